package unnamed;

import android.graphics.Matrix;

import java.util.Arrays;

/**
 * Position and direction state with a reusable rotation matrix.
 */
public final class TransformState {

    public final float[] position = new float[2];
    public final float[] direction = new float[2];
    public final Matrix matrix;

    public TransformState() {
        this.direction[0] = 1;
        this.matrix = new Matrix();
    }

    /**
     * Move the position perpendicular to the current direction.
     *
     * @param distance distance to move
     */
    public final void move(float distance) {
        var orthogonalAngle = (float) (Math.atan2(this.direction[1], this.direction[0]) + Math.PI / 2);
        this.position[0] = (float) (this.position[0] + distance * Math.cos(orthogonalAngle));
        this.position[1] = (float) (this.position[1] + distance * Math.sin(orthogonalAngle));
    }

    /**
     * Rotate the current transform.
     *
     * @param degrees rotation degrees
     */
    public final void rotate(float degrees) {
        var m = this.matrix;
        m.reset();
        m.setRotate(degrees);
        m.mapPoints(this.position);
        m.mapPoints(this.direction);
    }

    /**
     * Reset the transform to original state.
     */
    public final void reset() {
        Arrays.fill(this.position, 0);
        Arrays.fill(this.direction, 0);
        this.direction[0] = 1;
        this.matrix.reset();
    }

}
