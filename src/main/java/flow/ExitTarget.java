package flow;

/**
 * What a back-press exit applies to.
 */
public interface ExitTarget {
}
