package belvera.android.library;

/**
 * The crash reporter's state: c is 2 while started, f the crash-screen configuration, h whether
 * crashes are also handed to the handler that was installed before.
 */
public final class c {
    public int c;
    public BelveRa.Configuration f;
    public boolean h;
}
