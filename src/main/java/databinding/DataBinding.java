/*
 * Static entry point that passes binder lookups to one shared mapper and casts the result to the
 * caller's binding type.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public class DataBinding {
    public static DataBinderMapper mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getDataBinder(DataBindingComponent component,
            View v, int resId) {
        // The cast is unchecked, so a mismatched T fails with ClassCastException at the caller's
        // assignment.
        return (T) mapper.getDataBinder(component, v, resId);
    }
}
