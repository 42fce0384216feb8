/*
 * Holds two integer constants; nothing in this class reads or uses them.
 */
package com.google.android.material.navigation.qj.khzkgietegoeningfdittgf;

public final class pysqrmwmybprmqauyusyrbmpvbljs {

    public static final int DYNBSGFEYT = -462393848;
    public static final int QDKXNLBKKB = 1526278839;
}
