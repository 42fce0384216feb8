/*
 * Shows a summary of a finished session from the intent extras: server name, IP address, flag,
 * duration, and upload and download totals. Each number counts up over one second from half its
 * value to the full value. All three animators report their end to one shared TaskRunner holding a
 * one-element counter, which lets that runner tell when every animation has finished.
 */
package app;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.CounterEndListener;
import unnamed.CounterUpdateListener;
import unnamed.TaskRunner;

import xyz.eutvpn.app.R;

public class ConnectionSummaryActivity extends BaseActivity {
    public static final int initialFlag = 0;

    public TextView serverNameText, ipAddressText, durationText, uploadTotalText, downloadTotalText;
    public ImageView flagImage,closeButton;
    public CircularProgressIndicator loader;

    public Handler handler;

    /**
     * Gives textView a CounterUpdateListener and hands runner to a CounterEndListener, the same
     * pair used for duration but in mode 1 rather than 0.
     */
    public static void animateCounter(long from, long to, TextView textView, TaskRunner runner) {
        // Floats keep totals above 2 GB, which an int cannot hold.
        ValueAnimator va = ValueAnimator.ofFloat(from, to);
        va.setDuration(1000);
        va.addUpdateListener(new CounterUpdateListener(textView, 1));
        va.addListener(new CounterEndListener(runner, 1));
        va.start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_connection_summary);
        BannerAdLoader.load(this);
        handler = new Handler(Looper.getMainLooper());
        flagImage = findViewById(R.id.flag);
        serverNameText = findViewById(R.id.server_name);
        ipAddressText = findViewById(R.id.ip_address);
        durationText = findViewById(R.id.duration);
        uploadTotalText = findViewById(R.id.upload_total);
        downloadTotalText = findViewById(R.id.download_total);
        loader = findViewById(R.id.loader);
        closeButton = findViewById(R.id.close_activity);

        closeButton.setOnClickListener(new ClickDispatcher(6, this));
        Intent intent = getIntent();
        String serverName = intent.getStringExtra("server_name");
        String ipAddress = intent.getStringExtra("ip_address");
        // server_code must be present: a missing extra gives null and toLowerCase throws. For
        // example, "US" selects flags/flag_us.png.
        String serverCode = intent.getStringExtra("server_code").toLowerCase();
        long duration = intent.getLongExtra("duration", 0L);
        long uploadTotal = intent.getLongExtra("upload_total", 0L);
        long downloadTotal = intent.getLongExtra("download_total", 0L);

        try {
            InputStream inputStream = this.getAssets().open("flags/flag_" + serverCode + ".png");
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            flagImage.setImageDrawable(drawable);
        } catch (IOException e) {
            flagImage.setImageResource(R.drawable.sharehub);
        }

        serverNameText.setText(serverName);

        boolean isGamingServer = AppHelper.getPreferences(this).getBoolean("server_is_gaming", false);
        ipAddressText.setText(isGamingServer ? (ipAddress != null ? ipAddress.replaceFirst("\\d+$", "\u2715") : "N/A") : ipAddress);

        // An array rather than a plain int, so the single TaskRunner shared by all three animators
        // can update one count.
        int[] animationsCompleted = {0};
        TaskRunner checkCompletion = new TaskRunner(5, this, animationsCompleted);

        // Duration is animated as an int; a duration of 120 counts from 60 to 120.
        ValueAnimator durationAnimator = ValueAnimator.ofInt((int) (duration / 2), (int) duration);
        durationAnimator.setDuration(1000);
        durationAnimator.addUpdateListener(new CounterUpdateListener(durationText, 0));
        durationAnimator.addListener(new CounterEndListener(checkCompletion, 0));
        durationAnimator.start();

        animateCounter(uploadTotal / 2, uploadTotal, uploadTotalText, checkCompletion);

        animateCounter(downloadTotal / 2, downloadTotal, downloadTotalText, checkCompletion);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops anything still posted to handler when the screen closes.
        handler.removeCallbacksAndMessages(null);
    }
}
