/*
 * Holds one labelled snapshot of heap and system memory, in bytes. Every field is final and set
 * only by the constructor, so a snapshot never changes once built.
 */
package unnamed;

/** Heap and system memory figures in bytes when a crash happened. */
public final class MemoryStats {
    public final String label;
    public final long heapFree;
    public final long heapUsed;
    public final long heapTotal;
    public final long heapMax;
    public final long systemAvailable;
    public final long systemUsed;
    public final long systemTotal;

    /**
     * Arguments follow field order, heap values before system values; since all seven are longs,
     * swapping two of them still compiles.
     */
    public MemoryStats(String label, long heapFree, long heapUsed, long heapTotal, long heapMax, long systemAvailable, long systemUsed, long systemTotal) {
        this.label = label;
        this.heapFree = heapFree;
        this.heapUsed = heapUsed;
        this.heapTotal = heapTotal;
        this.heapMax = heapMax;
        this.systemAvailable = systemAvailable;
        this.systemUsed = systemUsed;
        this.systemTotal = systemTotal;
    }
}
