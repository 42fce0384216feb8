/*
 * Mutable holder for pinch and drag gesture state; scale starts at 1.0.
 */
package unnamed;

public final class ZoomState {

    public float focusX;

    public float scale = 1.0f;

    public int pointerId;

    public float focusY;

    public float startX;

    public float startY;

    public boolean dragging;
}
