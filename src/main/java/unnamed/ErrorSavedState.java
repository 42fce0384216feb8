/*
 * Parcelable saved state that carries a text field's error message and whether error display is
 * on, layered over the state kept by SavedStateBase.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ErrorSavedState extends SavedStateBase {

    /**
     * Rebuilding from a parcel goes through a ParcelCreators instance.
     */
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new ParcelCreators(12);
    public CharSequence error;
    public boolean errorEnabled;

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        // Reads mirror writeToParcel: base state first, then the error text, then the flag as an
        // int where 1 means true.
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.errorEnabled = parcel.readInt() == 1;
    }

    @Override // unnamed.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.error, parcel, i);
        parcel.writeInt(this.errorEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextInputLayout.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" error=");
        // errorEnabled is left out of the string.
        sb.append((Object) this.error);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Wraps a superclass state; error stays null and errorEnabled false until assigned.
     */
    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
