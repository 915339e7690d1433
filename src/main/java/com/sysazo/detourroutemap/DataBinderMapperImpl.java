/*
 * Lookup point for data binding classes in this package. collectDependencies names four mappers
 * from other modules, one of them only by class name. flagsById and idsByKey are created empty, so
 * while nothing is added the binder lookups return null and getLayoutId returns 0.
 */
package com.sysazo.detourroutemap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static final SparseIntArray flagsById = new SparseIntArray(0);

    public static final class InnerBrLookup {

        public static final HashMap<String, Integer> idsByKey = new HashMap<>(0);

    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> mappers = new ArrayList<>(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapperNamed(mappers, "com.sysazo.common.DataBinderMapperImpl");
        mappers.add(new com.sysazo.data.DataBinderMapperImpl());
        mappers.add(new com.sysazo.map.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not in flagsById yields flags 0, so no tag is demanded and null is returned.
        int flags = flagsById.get(layoutId);
        if(flags > 0 && view.getTag() == null) {
            // view must have a tag
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning before the lookup avoids reading views[0] on an empty array; the tag rule only
        // looks at the first view.
        if(views.length == 0) {
            return null;
        }
        int flags = flagsById.get(layoutId);
        if(flags > 0 && views[0].getTag() == null) {
            // view must have a tag
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String key) {
        Integer id = InnerBrLookup.idsByKey.get(key);
        // Keys not in idsByKey give 0, so the lookup never unboxes a null Integer.
        if(id == null) {
            return 0;
        }
        return id;
    }

}
