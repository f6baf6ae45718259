package y2;

/**
 * Hears one value at a time: a line read from a stream, or a file to hand on.
 */
public interface b_2 {
    void h(Object value);
}
