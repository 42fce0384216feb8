/*
 * Provides a checkable eye end icon for password fields. The icon defaults to design_password_eye
 * unless a nonzero resource id is passed. Clicks go to a ClickDispatcher built with 18 and this
 * delegate, and setEditText and setUp both refresh the icon through updateEndIcon. hidePassword
 * always applies PasswordTransformationMethod to an attached field, while ensurePasswordHidden
 * applies it only for certain input types.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import xyz.eutvpn.app.R;

public final class PasswordToggleDelegate extends EndIconDelegate {
   public EditText editText;
   public int endIconRes;
   public final ClickDispatcher clickListener;

   public PasswordToggleDelegate(EndIconHost host, int endIconRes) {
      super(host);
      // Default set first; a nonzero argument replaces it below.
      this.endIconRes = R.drawable.design_password_eye;
      this.clickListener = new ClickDispatcher(18, this);
      if (endIconRes != 0) {
         this.endIconRes = endIconRes;
      }

   }

   @Override
   public final void ensurePasswordHidden() {
    TextView editText = this.editText;
    if (editText != null) {
        int inputType = editText.getInputType();
        // These are the Android password variation values, compared against the full input type,
        // so only these exact numbers qualify.
        if (inputType == 16 || inputType == 128 || inputType == 144 || inputType == 224) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            return;
        }
    }

}

   @Override
   public final void hidePassword() {
      TextView editText = this.editText;
      if (editText != null) {
         editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }

   }

   @Override
   public final int getContentDescriptionResId() {
      return R.string.password_toggle_content_description;
   }

   @Override
   public final int getIconResId() {
      return this.endIconRes;
   }

   @Override
   public final View.OnClickListener getOnIconClickListener() {
      return this.clickListener;
   }

   @Override
   public final boolean isIconCheckable() {
      return true;
   }

   @Override
   public final boolean isPasswordHidden() {
      TextView editText = this.editText;
      boolean hidden;
      // Returns false while the password transformation is applied, and true when it is not or
      // when no EditText is attached.
      if (editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
         hidden = false;
      } else {
         hidden = true;
      }

      return hidden;
   }

   @Override
   public final void setEditText(EditText editText) {
      this.editText = editText;
      // Setting the field refreshes the icon right away, using the new field.
      this.updateEndIcon();
   }

   @Override
   public final void setUp() {
      this.updateEndIcon();
   }
}
