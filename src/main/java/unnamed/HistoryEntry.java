/*
 * Immutable row holder whose constructor copies its eleven arguments into final fields in the same
 * order.
 */
package unnamed;

/** One row of the history table, column by column. */
public final class HistoryEntry {
    public final String id;
    public final String t;
    public final long firstTime;
    public final long lastTime;
    public final String la;
    public final String lo;
    public final String c;
    public final String s;
    public final String ha;
    public final String va;
    public final String p;

    /**
     * Callers must pass the columns in this exact order, with the two long times third and fourth,
     * between t and la, since the String parameters can be swapped without a compile error.
     */
    public HistoryEntry(String id, String t, long firstTime, long lastTime, String la, String lo, String c, String s, String ha, String va, String p) {
        this.id = id;
        this.t = t;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.la = la;
        this.lo = lo;
        this.c = c;
        this.s = s;
        this.ha = ha;
        this.va = va;
        this.p = p;
    }
}
