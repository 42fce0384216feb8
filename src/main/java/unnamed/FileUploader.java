package unnamed;

import android.content.Context;

/** Uploads a report file for a package, with its settings, logger and timer. */
public record FileUploader(Context context, String packageName, String name, ConnectionInfo connection, PrefStore prefStore, UploadSettings settings, Logger2 logger, Timer timer, long value) {
}
