/*
 * Lets a Choreographer frame callback trigger a data-binding rebind: on each frame it is posted
 * for, doFrame runs the held binding's mRebindRunnable.
 */
package databinding;

import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;

public class BindingFrameCallback implements Choreographer.FrameCallback {
    public final ViewDataBinding binding;

    public BindingFrameCallback(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        binding.mRebindRunnable.run();
    }
}
