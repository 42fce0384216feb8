package unnamed;

/** Hands a target to a pending render when run; the kind only picks this role. */
public final class RunnableTask implements Runnable {
    public final PendingRender renderer;
    public final Object target;
    public final int kind;

    /**
     * The boolean argument is ignored; kind is stored but run never reads it.
     */
    public RunnableTask(PendingRender renderer, Object target, int kind, boolean unused) {
        this.renderer = renderer;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        renderer.render(target);
    }
}
