package unnamed;

/** A dispatch node queued with a priority (0 default, 1 overlay). */
public interface PriorityNode extends DispatchNode {
}
