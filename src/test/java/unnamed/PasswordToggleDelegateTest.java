/*
 * Checks PasswordToggleDelegate against a recording EndIconHost and real EditText views.
 * ensurePasswordHidden masks the input-type-128 field with a PasswordTransformationMethod. Each
 * icon click switches that masking off or on while keeping the selection. The input-type-1 field
 * is left unmasked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasswordToggleDelegateTest {
    /**
     * Records each host callback in order, so the test can compare the whole sequence of update
     * and refresh calls.
     */
    private final List<String> hostCalls = new ArrayList<>();
    private final EndIconHost host = new EndIconHost() {
        public void updateEndIcon(EndIconDelegate delegate) { hostCalls.add("update"); }
        public void refreshIconState(EndIconDelegate delegate) { hostCalls.add("refresh"); }
    };

    /**
     * Builds a field that already holds text and has its transformation cleared, so any masking
     * seen later comes from the delegate alone.
     */
    private EditText field(int inputType) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText("secret");
        editText.setInputType(inputType);
        editText.setTransformationMethod(null);
        return editText;
    }

    @Test
    public void passwordFieldsStartMaskedAndTheIconTogglesKeepingTheCursor() {
        PasswordToggleDelegate toggle = new PasswordToggleDelegate(host, 0);
        EditText password = field(128);
        toggle.setEditText(password);
        toggle.ensurePasswordHidden();
        // The cursor is placed at 3 before the first click, so the click can be checked for
        // leaving it there.
        password.setSelection(3);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(toggle.isPasswordHidden());

        toggle.getOnIconClickListener().onClick(null);
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        assertTrue(toggle.isPasswordHidden());
        toggle.getOnIconClickListener().onClick(null);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(List.of("update", "refresh", "refresh"), hostCalls);

        // A plain text field is left readable.
        EditText plain = field(1);
        // The same delegate is pointed at a second field, so the check also covers switching
        // fields.
        toggle.setEditText(plain);
        toggle.ensurePasswordHidden();
        assertNull(plain.getTransformationMethod());
    }
}
