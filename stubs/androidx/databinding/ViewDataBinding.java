// Stand-in: androidx.databinding's ViewDataBinding, with the members the code reaches. The served
// databinding-runtime keeps them private (mRoot, mRebindRunnable, checkAndCastToBindingComponent)
// and binds through androidx.databinding.DataBinderMapper, not the tree's own
// databinding.DataBinderMapper.
package androidx.databinding;

import android.view.Choreographer;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import databinding.BindingFrameCallback;
import databinding.DataBindingComponent;

public abstract class ViewDataBinding {
    /** Runs the bindings that a variable change asked for. */
    public final Runnable mRebindRunnable = () -> {
        // The library waits until mRoot is attached to a window; this stub runs executeBindings at
        // once.
        pendingRebind = false;
        executeBindings();
    };
    /** The root view of the bound layout. */
    public final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    protected LifecycleOwner mLifecycleOwner;
    private boolean pendingRebind;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    /** The binding component given as an Object, checked. */
    public static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    /** The lifecycle owner that the bound layout lives in. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /** Runs the bindings on the next frame, once however many variables change before it. */
    protected void requestRebind() {
        // The library skips the rebind while the lifecycle owner is not started; this stub posts
        // it whatever the owner's state.
        if (!pendingRebind) {
            pendingRebind = true;
            Choreographer.getInstance().postFrameCallback(new BindingFrameCallback(this));
        }
    }

    protected abstract void executeBindings();
}
