package unnamed;

// Factory binding: a provider whose get() builds a new value from other providers
public interface k36 extends aa1 {
}
