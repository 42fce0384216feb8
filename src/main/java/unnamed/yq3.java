package unnamed;

// App-update component: q gives its one update manager, made on first use in the module's
// context.
public final class yq3 {
    public final cf2 q;

    public yq3(er3 module) {
        // The client is built in the supplier, not here, so making a yq3 builds none.
        this.q = new cf2(() -> new ReviewServiceClient(module.a));
    }
}
