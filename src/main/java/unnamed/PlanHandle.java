package unnamed;

/** Links a compiled plan with its register lookup. */
public final class PlanHandle {
    /**
     * Both fields are mutable and stay null until assigned.
     */
    public CompiledPlan plan;
    public ViewAction lookup;
}
