package unnamed;

import android.os.Bundle;

/** Sends a request bundle over the messenger and answers with the task of its response. */
public interface MessengerResponseParser {
    /**
     * The answer comes later, through the returned task.
     */
    Task request(Bundle data);
}
