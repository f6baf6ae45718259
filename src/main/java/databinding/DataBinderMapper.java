/*
 * Abstract lookup that builds a ViewDataBinding for a layout id, from either one view or an array
 * of views. It also maps binding ids to names and view tags to layout ids. collectDependencies
 * returns an empty list unless a subclass overrides it.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId);

    public abstract String convertBrIdToString(int id);

    public abstract int getLayoutId(String tag);
}
