/*
 * Maps layout ids and layout keys to data binding classes for this package. It delegates to the
 * mappers listed by collectDependencies. flagsById and idsByKey start empty, so while they stay
 * empty both getDataBinder overloads return null and getLayoutId returns 0.
 */
package com.sysazo.customwidget.tileimagemap;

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
        List<DataBinderMapper> mappers = new ArrayList<>(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapperNamed(mappers, "com.sysazo.common.DataBinderMapperImpl");
        mappers.add(new com.sysazo.data.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent id, so a layout with no flags skips the tag
        // check.
        int flags = flagsById.get(layoutId);
        if(flags > 0 && view.getTag() == null) {
            // view must have a tag
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read; for other arrays only the first
        // view's tag is checked.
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
        // Unknown keys map to 0 instead of unboxing a null Integer.
        if(id == null) {
            return 0;
        }
        return id;
    }

}
