package unnamed;

import android.content.Context;

/** Syncs the reports of a package through the task runner. */
public record SyncTask(TaskRunner taskRunner, AdVersion version, String packageName, String name, Context context, ResponseParser parser, ReportWriter writer, Callback callback, SessionConfig3 sessionConfig) {
}
