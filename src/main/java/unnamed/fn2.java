package unnamed;

// Factory of the consent sender, from the binding that builds it
public final class fn2 implements j36 {
    private final aa1 sender;

    public fn2(aa1 sender) {
        this.sender = sender;
    }

    @Override
    public nu1 d_2() {
        // Calls get each time; whether the sender is new depends on the binding.
        return (nu1) sender.get();
    }
}
