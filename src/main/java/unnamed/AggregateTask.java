package unnamed;

/** A future made from several inputs. */
public abstract class AggregateTask extends AggregateState {
}
