package unnamed;

public interface StateHolder {

    boolean isEnabled();

    Policy getPolicy();

    boolean isRunning();
}
