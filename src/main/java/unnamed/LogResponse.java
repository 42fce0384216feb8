/*
 * Holds the wait time a log response asks for before the next request, read from a JSON object by
 * parse; equality and hash use only that value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /**
     * Reads names in order and returns on the first nextRequestWaitMillis, skipping the values of
     * all other names; a number sent as a string, as in {"x":1,"nextRequestWaitMillis":"5000"},
     * also yields 5000. A missing field throws IOException, and the finally block closes the
     * JsonReader whether parsing returns or throws.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    long nextRequestWaitMillis;
                    if (jsonReader.peek() == JsonToken.STRING) {
                        nextRequestWaitMillis = Long.parseLong(jsonReader.nextString());
                    } else {
                        nextRequestWaitMillis = jsonReader.nextLong();
                    }
                    return new LogResponse(nextRequestWaitMillis);
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof LogResponse) && this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the high 32 bits of the value into the low ones, then XORs with 1000003.
        return (int) (j ^ (j >>> 32)) ^ 1000003;
    }

    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
