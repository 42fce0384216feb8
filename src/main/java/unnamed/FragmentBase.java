package unnamed;

import android.content.Intent;

/** A fragment that can receive an activity result. */
public interface FragmentBase {
    /**
     * requestCode is the code the request was started with, and data may be null.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
