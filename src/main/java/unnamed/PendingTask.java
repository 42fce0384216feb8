package unnamed;

/** A Task handed back by a client before its answer has arrived. */
public class PendingTask extends Task {
}
