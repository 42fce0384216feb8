package unnamed;

/** A view that lays out its step labels whenever its indicator draws. */
public interface IndicatorDrawListener extends OnDrawListener {
}
