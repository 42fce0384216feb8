package unnamed;

/** A suspend function with a receiver: invoked with the receiver and the continuation to resume. */
public interface Function {
    /**
     * completion is the continuation that is resumed with the result.
     */
    Object invoke(Object receiver, Object completion);
}
