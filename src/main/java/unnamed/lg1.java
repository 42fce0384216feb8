package unnamed;

// A consent store that operations are applied to
public interface lg1 extends kp3 {
}
