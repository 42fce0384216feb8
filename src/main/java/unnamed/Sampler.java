package unnamed;

/** A part a Service is built from, supplied by its factory's providers. */
public interface Sampler {
}
