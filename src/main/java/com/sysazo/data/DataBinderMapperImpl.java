/*
 * Resolves data binding classes for layouts of this package and names the dependency mappers that
 * hold the rest. Both lookup tables start empty, so while they stay empty every getDataBinder call
 * returns null and every getLayoutId call returns 0.
 */
package com.sysazo.data;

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
        List<DataBinderMapper> mappers = new ArrayList<>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.sysazo.uicommon.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id missing from flagsById reads as 0, which skips the tag requirement.
        int flags = flagsById.get(layoutId);
        if(flags > 0 && view.getTag() == null) {
            // view must have a tag
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The length check guards views[0] below; only the first view of a group needs a tag.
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
        // A missing key returns 0 rather than unboxing null.
        if(id == null) {
            return 0;
        }
        return id;
    }

}
