/*
 * Declares a job interface whose single method returns an untyped result.
 */
package work;

public final class WorkRunner {
    private WorkRunner() {
    }

    /**
     * A unit of work that gives a result.
     */
    public interface Job {
        Object execute();
    }
}
