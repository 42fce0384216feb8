package unnamed;

import android.content.Intent;

/** An activity result: code and data. */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    /**
     * data may be null, since an activity result can arrive without an Intent.
     */
    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
