package app;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.CopyTextLongClickListener;

import xyz.eutvpn.app.R;

/**
 * About the app: its name, version and the device's serial, each copied to the clipboard when
 * tapped or long-pressed, and a Back button.
 */
public class AboutActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int initialFlag = 0;
    public static final int mode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = AppHelper.dpToPx(this, 24);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(pad, pad, pad, pad);
        for (String line : new String[]{getString(R.string.app), AppHelper.getVersionLabelFull(this),
                "Serial: " + AppHelper.deHasHas(this)}) {
            TextView text = new TextView(this);
            text.setText(line);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, pad / 3, 0, pad / 3);
            text.setOnClickListener(new ClickDispatcher(1, text));
            text.setOnLongClickListener(new CopyTextLongClickListener(text));
            column.addView(text);
        }
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new ClickDispatcher(0, this));
        column.addView(back);
        setContentView(column);
    }
}
