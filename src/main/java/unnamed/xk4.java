package unnamed;

// The app-update manager; ReviewServiceClient implements it
public interface xk4 {
}
