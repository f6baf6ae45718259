/*
 * A single callback that receives one view of type T.
 */
package func;

/**
 * Called with a view, such as the WebView whose page has committed or finished.
 */
public interface ViewCallback<T> {
    void invoke(T view);
}
