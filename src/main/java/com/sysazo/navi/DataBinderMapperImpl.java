/*
 * A data-binding mapper with no layouts of its own. Both binder lookups only check a tag flag and
 * then return null. Layout ids come from a name map that starts empty. collectDependencies gathers
 * the other mappers into a list.
 */
package com.sysazo.navi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutTagFlags
      = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for absent keys, and the array starts empty, so flag stays 0
    // unless entries are added.
    int flag = layoutTagFlags.get(layoutId);
    if (flag > 0 && (view.getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // The length test runs first so an empty array never reaches view[0].
    if (view.length != 0 && layoutTagFlags.get(layoutId) > 0 && (view[0].getTag() == null)) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    // Unknown tags yield 0 instead of unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapperNamed(result, "com.sysazo.common.DataBinderMapperImpl");
    result.add(new com.sysazo.data.DataBinderMapperImpl());
    return result;
  }

  public static final class LayoutIdLookup {

    public static final HashMap<String, Integer> layoutIdsByName;
    static {
      layoutIdsByName = new HashMap<String, Integer>(0);
    }
  }
}
