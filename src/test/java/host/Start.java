package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import backend.Backend;

import hotspot.ProxyService;

import net.alrolin.openvpn.OpenVPNService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): starts the backend stand-in on loopback and points the keys stand-in at it,
 * creates BaseApplication from the manifest and starts the launcher activity, or the activity named
 * by the system property start.activity, under Robolectric. It idles the main looper, writes a PNG
 * of the screen to target/screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("keys.backend", backend.url());
        try {
            show();
        } finally {
            backend.stop();
        }
    }

    private static void show() throws Exception {
        String name = System.getProperty("start.activity", "");
        Application context = RuntimeEnvironment.getApplication();
        bindOwnServices(context);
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

    /** Hands the screens the binders of the app's own bound services, as Android does on a device. */
    private static void bindOwnServices(Application app) {
        Intent vpn = new Intent(app, OpenVPNService.class).setAction(OpenVPNService.ACTION_BIND);
        shadowOf(app).setComponentNameAndServiceForBindService(vpn.getComponent(),
                Robolectric.buildService(OpenVPNService.class, vpn).create().get().onBind(vpn));
        Intent proxy = new Intent(app, ProxyService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(proxy.getComponent(),
                Robolectric.buildService(ProxyService.class, proxy).create().get().onBind(proxy));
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
