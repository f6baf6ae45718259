package queue;

public interface ClearableSequence<T>  {

    public boolean isEmpty();

    public void clear();

    /**
     * next() may throw any Throwable, so callers must catch or declare Throwable.
     */
    public T next() throws Throwable;

    public boolean contains(T element);
}
