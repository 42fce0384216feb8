package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements LifecycleCallback {
    public final ObserverRegistry listener;

    public EmojiInitCallback(EmojiCompatInitializer emojiCompatInitializer, ObserverRegistry registry) {
        this.listener = registry;
    }

    /**
     * On resume, posts the emoji font load 500 ms later on the main looper, using an async handler from API
     * 28, then unregisters so this runs once.
     */
    @Override // unnamed.LifecycleCallback
    public final void onResume(LifecycleHost host) {
        (Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(() -> {
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load();
            }
        }, 500L);
        this.listener.removeObserver(this);
    }
}
