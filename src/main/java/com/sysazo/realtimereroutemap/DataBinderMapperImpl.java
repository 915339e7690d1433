/*
 * Data-binding mapper for this module: it owns no layouts of its own, so both getDataBinder
 * overloads only enforce the view-tag check and then return null, while collectDependencies hands
 * the framework the mappers of the base adapters and three other modules. getLayoutId resolves a
 * tag through the ViewIdRegistry map and falls back to 0 for unknown tags.
 */
package com.sysazo.realtimereroutemap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout ids to flags; SparseIntArray.get returns 0 for absent keys, so a layout with no
     * entry never triggers the tag check.
     */
    public static final SparseIntArray viewTagFlags = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 4 matches the four mappers added below.
        List<DataBinderMapper> collection = new ArrayList<>(4);
        collection.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This mapper is added by class name rather than constructed directly like the other
        // three.
        addMapperNamed(collection, "com.sysazo.common.DataBinderMapperImpl");
        collection.add(new com.sysazo.data.DataBinderMapperImpl());
        collection.add(new com.sysazo.map.DataBinderMapperImpl());
        return collection;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts flagged in viewTagFlags require a tagged root view.
        if (viewTagFlags.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null means this mapper supplies no binding for the layout.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first, so an empty array never reaches views[0].
        if (views.length != 0 && viewTagFlags.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal = ViewIdRegistry.idsByName.get(tag);
        // Unboxing a null Integer would throw, so an unknown tag maps to 0 here.
        int viewId = tmpVal == null ? 0 : tmpVal;
        return viewId;
    }

    public static final class ViewIdRegistry {

        public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
    }
}
