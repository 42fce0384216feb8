package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.ResourceStore;

/**
 * The start (README): starts the backend stand-in on loopback and points the keys stand-in and, as
 * host.BackendRule does, the geolocation service the app asks directly at it, creates
 * BaseApplication from the manifest and starts the launcher activity under Robolectric, or, as a try
 * of a screen behind the licence check (the first resources fetch done), the activity named by the
 * system property start.activity. It idles the main looper, writes a PNG
 * of the screen to target/screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("keys.backend", backend.url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(backend.url()).getPort()));
        try {
            show();
        } finally {
            backend.stop();
        }
    }

    private static void show() throws Exception {
        String name = System.getProperty("start.activity", "");
        // bindService creates and binds the app's own services, as Android does on a device.
        System.setProperty("robolectric.bindRealServices", "true");
        Application context = RuntimeEnvironment.getApplication();
        if (!name.isEmpty() && !name.equals(MainActivity.class.getName())) fetchResources();
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(root);
        System.out.println("Screen: target/screen.png");
    }

    /**
     * Behind the licence check: MainActivity's passing path, the first resources fetch that
     * MainScreenHolder runs, waited for up to 20 s before the named screen starts.
     */
    private static void fetchResources() throws InterruptedException {
        AppSteps.startFetch();
        for (int i = 0; i < 200 && ResourceStore.getLatest("SERVER") == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100); // lets the fetch's background threads run
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
