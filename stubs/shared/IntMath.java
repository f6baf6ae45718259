// Stand-in: ExoPlayer's Util.ceilDivide, as BufferTable type 1 calls it.
package shared;

public class IntMath {
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
