/*
 * Runnable that holds three untyped slots and a kind, and runs one of seven unrelated actions
 * chosen by the kind, casting each slot to the type that action needs. Kinds 0 to 5 have their own
 * case, and any other kind runs the location-tracker evaluation. A slot of the wrong type for the
 * chosen kind throws ClassCastException when the runnable runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.AppHelper;
import app.MainActivity;
import app.RemoveAdsUnlockPro;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.SSLSocket;

public final class MultiActionRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * The argument order differs from the field order: the three objects come first and the kind
     * last.
     */
    public MultiActionRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AppHelper.dismissDialogIfShowing((ProgressDialogFragment) this.first);
                Context context = (Context) this.second;
                // Restarting MainActivity as a new task clears the existing back stack; the
                // message travels as the INTENT_MESSAGE extra.
                Intent intent = Intent.makeRestartActivityTask(new Intent(context, MainActivity.class).getComponent());
                String message = (String) this.third;
                if (intent != null) {
                    intent.putExtra("INTENT_MESSAGE", message);
                }
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
                Runtime.getRuntime().exit(0);
                return;
            case 1:
                EmojiConfig config = (EmojiConfig) this.first;
                LoadCallback callback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    EmojiConfig fontConfig = DescriptorKind.lookup(config.context);
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) fontConfig.loader;
                    // The executor is set while holding the loader's lock, so other code using the
                    // same lock sees a consistent value.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = threadPoolExecutor;
                    }
                    fontConfig.loader.load(new ExecutorShutdownListener(callback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    // Any failure, including the missing font provider, goes to callback.fail, and
                    // the executor is shut down so its threads can end.
                    callback.fail(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 2:
                FirebaseMessagingService messagingService = (FirebaseMessagingService) this.first;
                Intent messageIntent = (Intent) this.second;
                ReportSender sender = (ReportSender) this.third;
                try {
                    messagingService.b(messageIntent);
                } finally {
                    // Runs even if messagingService.b throws, so the sender is always completed.
                    sender.complete(null);
                }
                return;
            case 3:
                RemoveAdsUnlockPro removeAdsUnlockPro = (RemoveAdsUnlockPro) this.first;
                List<Purchase> list = (List) this.second;
                PurchaseResult billingResult = (PurchaseResult) this.third;
                // When nothing is stored under PKEY_15 the key is an empty string, and
                // findPurchase matches that string against the list.
                String str2 = removeAdsUnlockPro.prefs.getString("PKEY_15", "");
                Purchase purchase = RemoveAdsUnlockPro.findPurchase(str2, list);
                // The UI task is scheduled only when a purchase is found and the response code is
                // 0; otherwise nothing happens.
                if (purchase != null && billingResult.responseCode == 0) {
                    removeAdsUnlockPro.runOnUiThread(new UiTask(removeAdsUnlockPro, str2, "", removeAdsUnlockPro, purchase, 2));
                    return;
                }
                return;
            case 4:
                SocketRelay relay = (SocketRelay) this.first;
                Socket socket = (Socket) this.second;
                SSLSocket sslSocket = (SSLSocket) this.third;
                // Both sockets are closed after pipe returns, on this same thread.
                SocketRelay.pipe(socket, sslSocket);
                relay.closeQuietly(socket);
                relay.closeQuietly(sslSocket);
                return;
            case 5:
                CrashReporter crashReporter = (CrashReporter) this.first;
                Thread thread = (Thread) this.second;
                Throwable uncaught = (Throwable) this.third;
                try {
                    // The crash goes to the stored default handler on whatever thread runs this
                    // runnable, not on the thread that crashed.
                    crashReporter.defaultHandler.uncaughtException(thread, uncaught);
                } catch (Throwable ignored) {
                    // Failures of the default handler are ignored
                }
                return;
            default:
                LocationTracker tracker = (LocationTracker) this.first;
                List requests = (List) this.second;
                LocationSnapshot state = (LocationSnapshot) this.third;
                Clock clock = tracker.clock;
                try {
                    // Evaluation and dispatch happen in one try block, so a failure in either one
                    // is dropped.
                    Clock.dispatch(clock, Clock.evaluate(clock, requests, state));
                } catch (Throwable ignored) {
                    // Failures are ignored
                }
                return;
        }
    }
}
