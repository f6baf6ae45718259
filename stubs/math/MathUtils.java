// Stand-in: the R8 outline that interpolator's lookup table calls for its linear step.
package math;

public final class MathUtils {
    /** (a - b) * t + c; called as lerp(next, cur, t, cur), which interpolates from cur to next. */
    public static float lerp(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }
}
