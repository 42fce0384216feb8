package unnamed;

// A method's laid-out instructions and the number of registers they use
public final class gy extends mb0 {
    public final int registerCount;

    public gy(int size, int registerCount) {
        super(size);
        // Counts registers, apart from the size, which counts instructions.
        this.registerCount = registerCount;
    }
}
