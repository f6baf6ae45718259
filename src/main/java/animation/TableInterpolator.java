/*
 * Maps an input between 0 and 1 onto a table of evenly spaced samples, interpolating linearly
 * between the two samples either side of the input.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class TableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        int index = Math.min((int) (((float) (this.values.length - 1)) * input), this.values.length - 2);
        float step = this.step;
        float value = this.values[index];
        return (this.values[index + 1] - value) * ((input - (((float) index) * step)) / step) + value;
    }
}
