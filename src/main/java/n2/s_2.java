package n2;

public interface s_2<T> {
    x8.b_2 a(z8.b_2<? super T> succeeding);

    /**
     * Same as a, plus a callback that receives any failure.
     */
    x8.b_2 b(z8.b_2<? super T> succeeding, z8.b_2<? super Throwable> failing);
}
