package unnamed;

/** Routes the events of an ad request to their listeners. */
public interface EventRouter {
}
