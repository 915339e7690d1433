/*
 * Supplies data binding lookups for this package and lists four dependency mappers, one loaded by
 * class name. Its flag and key tables start empty. While they stay empty, both getDataBinder
 * overloads end in null after the tag check is skipped, and getLayoutId returns 0 for any key.
 */
package com.sysazo.intersectionmap;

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
        // SparseIntArray.get gives 0 for ids it does not hold, so only flagged layouts require the
        // view to carry a tag.
        int flags = flagsById.get(layoutId);
        if(flags > 0 && view.getTag() == null) {
            // view must have a tag
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Empty input returns null first, since the tag rule below reads views[0].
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
        // Absent keys return 0 instead of failing on an unboxed null.
        if(id == null) {
            return 0;
        }
        return id;
    }

}
