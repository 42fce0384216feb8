package unnamed;

import android.content.Context;

/** Handles the extra settings of an ad request for the named config entry. */
public record ExtraHandler(Context context, AdVersion version, ExtraInfo extras, String entryName) {
}
