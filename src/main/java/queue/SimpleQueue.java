/*
 * Minimal queue contract: offer reports acceptance as a boolean, alongside isEmpty, clear and
 * poll.
 */
package queue;

public interface SimpleQueue<T>  {

    public boolean isEmpty();

    public void clear();

    /**
     * poll() may throw any Throwable, so callers must catch or declare Throwable.
     */
    public T poll() throws Throwable;

    public boolean offer(T element);
}
