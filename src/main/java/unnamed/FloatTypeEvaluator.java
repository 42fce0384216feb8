/*
 * Interpolates between two Float values for an animator, forcing small or negative results to
 * zero.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class FloatTypeEvaluator implements TypeEvaluator {
    public final FloatEvaluator evaluator;

    public FloatTypeEvaluator() {
        super();
        this.evaluator = new FloatEvaluator();
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Float start = (Float)startValue;
        Float end = (Float)endValue;
        // The values must be Float, or the casts throw. For example, fraction 0.5 from 0 to 0.1
        // gives 0.05, which becomes 0; negative results also become 0.
        float value = this.evaluator.evaluate(fraction, start, end).floatValue();
        // Values below 0.1 snap to zero
        if(((double)value) < 0.1) {
            value = 0;
        }

        return Float.valueOf(value);
    }
}
