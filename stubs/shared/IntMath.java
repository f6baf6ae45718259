// Stand-in: ExoPlayer's Util.ceilDivide, as BufferTable type 1 calls it (ExoPlayer is not served;
// Guava's IntMath divides with a RoundingMode instead).
package shared;

public class IntMath {
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
