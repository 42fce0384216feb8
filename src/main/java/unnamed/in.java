package unnamed;

// Consumer of the messages an actor takes from its queue
public interface in {
}
