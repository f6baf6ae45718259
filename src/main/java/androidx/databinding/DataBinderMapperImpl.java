/*
 * Keeps an ordered list of mappers and answers each lookup by asking them in list order, returning
 * the first real answer. The constructor seeds the list, and addMapper walks each mapper's
 * dependencies depth-first, so a mapper comes before any dependency it adds first and wins a
 * layout both could bind.
 */
package androidx.databinding;

import android.view.View;

import databinding.DataBinderMapper;
import databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's data binding mapper: the app module's mapper and, through their dependencies, every
 * mapper under it, each once; the first that knows a layout binds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public final List<DataBinderMapper> mappers = new ArrayList<>();
    /**
     * Holds runtime classes, not instances, so a second object of a class already seen is dropped,
     * and a dependency cycle stops instead of recursing forever.
     */
    public final Set<Class<?>> mapperClasses = new HashSet<>();

    public DataBinderMapperImpl() {
        addMapper(new com.gmail.ecogeo.coinlurker.DataBinderMapperImpl());
    }

    public final void addMapper(DataBinderMapper mapper) {
        // Set.add returns false for a class already seen, which skips both the list entry and the
        // recursion.
        if (mapperClasses.add(mapper.getClass())) {
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            // Zero means this mapper does not know the tag, so the loop tries the next one; if
            // none knows it, zero is returned as well.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }
}
