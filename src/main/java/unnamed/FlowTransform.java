package unnamed;

/** Transforms the values a flow emits. */
public interface FlowTransform {
}
