/*
 * Maps three layouts to their generated bindings in two steps. First, the layout resource ID is
 * turned into a small local number through a sparse array. Then the view's tag is checked against
 * the one expected tag before the binding is built. getLayoutId goes the other way, from tag text
 * to resource ID, and collectDependencies returns the base adapters mapper as this mapper's one
 * dependency.
 */
package com.sysazo.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.binding.CommonBalloonBinding;
import ui.binding.IncludedProgressBinding;
import ui.binding.ProgressOverlayViewModelImpl;

/**
 * The common module's mapper, which the app's mapper loads by name: the progress overlays that many screens include
 * (widget_progress_over_view, widget_progress_over_view_with_message), and the tutorial balloon of the map screens
 * (widget_common_balloon).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder reads as a layout this mapper does not know.
     */
    private static final int LAYOUT_WIDGETPROGRESSOVERVIEW = 1;

    private static final int LAYOUT_WIDGETPROGRESSOVERVIEWWITHMESSAGE = 2;

    private static final int LAYOUT_WIDGETCOMMONBALLOON = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    /**
     * Keyed by the tag text "layout/<name>_0"; only getLayoutId reads it.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_progress_over_view, LAYOUT_WIDGETPROGRESSOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_progress_over_view_with_message,
                LAYOUT_WIDGETPROGRESSOVERVIEWWITHMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_common_balloon, LAYOUT_WIDGETCOMMONBALLOON);
        LAYOUT_IDS_BY_TAG.put("layout/widget_progress_over_view_0", R.layout.widget_progress_over_view);
        LAYOUT_IDS_BY_TAG.put("layout/widget_progress_over_view_with_message_0",
                R.layout.widget_progress_over_view_with_message);
        LAYOUT_IDS_BY_TAG.put("layout/widget_common_balloon_0", R.layout.widget_common_balloon);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.widget_common_balloon gives 3 and goes on to the tag check. Any
        // other layout ID gives 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag, the view cannot be matched to its layout, so it is rejected at once.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_WIDGETPROGRESSOVERVIEW:
                    // Only this exact tag is accepted; any other tag on a known layout throws
                    // instead of returning null.
                    if ("layout/widget_progress_over_view_0".equals(tag)) {
                        return new IncludedProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_progress_over_view is invalid. Received: " + tag);
                case LAYOUT_WIDGETPROGRESSOVERVIEWWITHMESSAGE:
                    if ("layout/widget_progress_over_view_with_message_0".equals(tag)) {
                        return new ProgressOverlayViewModelImpl(component, view);
                    }
                    throw new IllegalArgumentException(
                            "The tag for widget_progress_over_view_with_message is invalid. Received: " + tag);
                case LAYOUT_WIDGETCOMMONBALLOON:
                    if ("layout/widget_common_balloon_0".equals(tag)) {
                        return new CommonBalloonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_common_balloon is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * This mapper builds no binding from several root views, so it always returns null here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same value that stands for a missing key in the
        // sparse array.
        Integer id = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> mappers = new ArrayList<>(1);
        // The fully qualified name is needed because that class has the same simple name as this
        // one.
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }
}
