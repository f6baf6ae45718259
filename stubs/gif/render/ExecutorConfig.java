// Stands in for the marker class that android-gif-drawable's GifRenderingExecutor takes in its
// private constructor (GifRenderingExecutor$1); it carries nothing.
package gif.render;

public final class ExecutorConfig {
    private ExecutorConfig() {
    }
}
