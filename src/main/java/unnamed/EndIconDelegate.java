/*
 * Base for an end icon's behaviour: subclasses supply the icon's resources, click handling and
 * password state, while the two final methods hand this delegate back to its host so the host can
 * redraw or refresh it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/** Behaviour of a text field's end icon (its resources, click, checked state) for the host showing it. */
public abstract class EndIconDelegate {
    /**
     * Set once in the constructor; both update requests go through it.
     */
    public final EndIconHost host;

    protected EndIconDelegate(EndIconHost host) {
        this.host = host;
    }

    public final void updateEndIcon() {
        host.updateEndIcon(this);
    }

    public final void refreshState() {
        host.refreshIconState(this);
    }

    public abstract void setUp();

    public abstract void setEditText(EditText editText);

    public abstract int getIconResId();

    public abstract int getContentDescriptionResId();

    public abstract View.OnClickListener getOnIconClickListener();

    public abstract boolean isIconCheckable();

    public abstract boolean isPasswordHidden();

    public abstract void hidePassword();

    public abstract void ensurePasswordHidden();
}
