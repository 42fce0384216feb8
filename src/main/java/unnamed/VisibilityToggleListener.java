/*
 * Checkbox listener that hides a layout when checked and shows it again when unchecked, moving
 * focus to a text field.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import net.alrolin.openvpn.OpenVPNBaseActivity;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LinearLayout layout;
    public final TextInputEditText input;

    public VisibilityToggleListener(LinearLayout layout, TextInputEditText input) {
        this.layout = layout;
        this.input = input;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        ActivityTracker tracker = OpenVPNBaseActivity.activityTracker;
        View layout = this.layout;
        // Checked hides the layout; unchecked shows it again and focuses the input
        if (isChecked) {
            // 8 and 0 are View.GONE and View.VISIBLE; GONE also releases the space the layout took
            // in its parent.
            layout.setVisibility(8);
            return;
        }
        input.requestFocus();
        layout.setVisibility(0);
    }
}
