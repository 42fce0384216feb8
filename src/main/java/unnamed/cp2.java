package unnamed;

// Network dispatcher thread; s is set when it is told to quit
public class cp2 extends Thread {
    /**
     * volatile so the loop sees a quit request set from another thread.
     */
    public volatile boolean s;
}
