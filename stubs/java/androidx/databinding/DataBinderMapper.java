// Stand-in for androidx.databinding:databinding-runtime (DataBinderMapper): maps a layout id to the generated
// binding class for a module; each module's DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for the layout layoutId inflated as view, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a <merge> layout whose roots are views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root view's "layout/name_0" tag, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    /**
     * Adds to mappers the mapper of the module whose generated mapper class has that name, when that module is
     * in the app (a dependency listed by name, as MergedDataBinderMapper.addMapper(String) does).
     */
    protected static void addMapperNamed(List<DataBinderMapper> mappers, String className) {
        try {
            Class<?> mapperClass = Class.forName(className);
            if (DataBinderMapper.class.isAssignableFrom(mapperClass)) {
                mappers.add((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException ignored) {
            // Not in this build.
        }
    }
}
