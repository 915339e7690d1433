/*
 * Maps layout resource ids to generated binding classes for two shared widget layouts.
 * getDataBinder looks the layout id up in viewTypeIds, insists that views of a known layout carry
 * a tag, and builds a binding only when the tag string also matches. getLayoutId is the reverse
 * path, from tag string to layout id through ViewIdRegistry. collectDependencies hands the base
 * adapters mapper to data binding so it can be searched as well.
 */
package com.sysazo.uicommon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the shared widgets: the current-position button (widget_fab_current) and the "search around
 * here" button (widget_search_around_button) the app's screens include; other layouts return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local type numbers 1 and 2; an unregistered id
   * reads as 0, the SparseIntArray default.
   */
  public static final SparseIntArray viewTypeIds = new SparseIntArray(2);
  static {
    viewTypeIds.put(com.sysazo.local.bike.R.layout.widget_fab_current, 1);
    viewTypeIds.put(com.sysazo.local.bike.R.layout.widget_search_around_button, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown layouts read 0 here and skip the tag check, so only the two registered layouts can
    // throw.
    if (viewTypeIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Both the type number and the exact tag must agree; a view of widget_fab_current tagged
    // otherwise falls through to null.
    if (viewTypeIds.get(layoutId) == 1 && "layout/widget_fab_current_0".equals(view.getTag())) {
      return new ui.binding.WidgetFabCurrentBindingImpl(bindingComponent, view);
    }
    if (viewTypeIds.get(layoutId) == 2 && "layout/widget_search_around_button_0".equals(view.getTag())) {
      return new ui.binding.WidgetSearchAroundButtonBindingImpl(bindingComponent, view);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    if (views.length == 0) {
      return null;
    }
    // Neither registered layout has a multi-view binding, so after the same tag check this variant
    // returns null.
    if (viewTypeIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A tag absent from the registry, including null, yields null from the HashMap and is reported
    // as 0.
    Integer id = ViewIdRegistry.idsByName.get(tag);
    if (id == null) {
      return 0;
    }
    return id.intValue();
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  public static final class ViewIdRegistry {
    /**
     * Holds the same two layouts as viewTypeIds, keyed by the "_0" tag strings that getDataBinder
     * compares against.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(1);
    static {
      idsByName.put("layout/widget_fab_current_0", com.sysazo.local.bike.R.layout.widget_fab_current);
      idsByName.put("layout/widget_search_around_button_0", com.sysazo.local.bike.R.layout.widget_search_around_button);
    }
  }
}
