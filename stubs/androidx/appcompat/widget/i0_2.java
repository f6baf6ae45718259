// Stand-in: an R8 string outline in appcompat's package: a prefix followed by a number.
package androidx.appcompat.widget;

public final class i0_2 {
    public static String a(String prefix, int number) {
        return prefix + number;
    }
}
