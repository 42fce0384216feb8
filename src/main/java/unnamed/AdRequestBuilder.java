package unnamed;

import android.os.Bundle;

/** Collects an ad request's settings (kind 0: a plain request with no extras). */
public final class AdRequestBuilder {
    public final int kind;
    /**
     * Starts empty; a request copies it when built.
     */
    public final Bundle extras = new Bundle();

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
