package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Appends records, one JSON line each, to a file named by the store's kind. */
public final class EventStore {
    private final File file;

    public EventStore(Context context, int kind) {
        // For example, kind 2 writes to events_2.jsonl in the app's files directory.
        this.file = new File(context.getFilesDir(), "events_" + kind + ".jsonl");
    }

    public synchronized void record(LocationRecord record) throws IOException {
        // Opened in append mode and closed after each record, even on failure.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(record.toJson().toString());
            writer.write('\n');
        } catch (org.json.JSONException e) {
            // JSON failures surface as IOException, with the original kept as the cause.
            throw new IOException(e);
        }
    }
}
