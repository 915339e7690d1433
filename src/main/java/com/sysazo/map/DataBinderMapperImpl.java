/*
 * Creates data bindings for four balloon layouts and maps each binding tag back to its layout. The
 * static layoutIds table turns a layout resource id into a local index from 1 to 4. getDataBinder
 * then checks that the root view's tag is the exact string expected for that layout. It collects
 * three views with ViewDataBinding.mapBindings, builds the matching binding class and marks it
 * fully dirty. getLayoutId does the reverse lookup through TagIdMap. collectDependencies lists the
 * mappers of other modules, which can handle layouts this class does not know.
 */
package com.sysazo.map;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.routesearch.result.detail.TabConfigurator;

import app.zalrolix.ZalroLixBindingA;
import app.zalrolix.ZalroLixBindingB;
import app.zalrolix.ZalroLixBindingC;
import app.zalrolix.ZalroLixBindingD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sysazo.local.bike.R;
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Resource id to local switch index. SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout does not belong to this mapper.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.widget_hook_turn_balloon_bottom_left, 1);
        layoutIds.put(R.layout.widget_hook_turn_balloon_bottom_right, 2);
        layoutIds.put(R.layout.widget_hook_turn_balloon_top_left, 3);
        layoutIds.put(R.layout.widget_hook_turn_balloon_top_right, 4);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Unlike its neighbours, this mapper is added by its class name rather than constructed
        // directly.
        addMapperNamed(result, "com.sysazo.common.DataBinderMapperImpl");
        result.add(new com.sysazo.data.DataBinderMapperImpl());
        result.add(new com.sysazo.uicommon.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For any layout not in layoutIds this is 0, so the method falls through and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A null tag is an error here, even though an unknown layout returns null quietly.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal this exact string. Any other non-null tag throws
                    // IllegalArgumentException, whose message is built from the received tag.
                    if ("layout/widget_hook_turn_balloon_bottom_left_0".equals(tag)) {
                        // [0] はルートの LinearLayout、残りはアイコンとテキスト
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ZalroLixBindingA.turnIdMap);
                        // The ImageView is taken from slot 2 and the TextView from slot 1. The
                        // order depends on the turnIdMap of each binding class.
                        ZalroLixBindingA binding = new ZalroLixBindingA(view, (ImageView) bindings[2], (TextView) bindings[1], component);
                        // -1L sets every bit of the dirty mask, so every bound expression counts
                        // as changed on the first pass.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        // Stores the binding on the root view, which now has a cleared tag, so the
                        // binding can be found again from that view.
                        binding.setRootTag(view);
                        // Schedules the first full rebind after the binding has been fully set up.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            TabConfigurator.concat(tag, "The tag for widget_hook_turn_balloon_bottom_left is invalid. Received: ")
                    );
                case 2:
                    if ("layout/widget_hook_turn_balloon_bottom_right_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ZalroLixBindingB.turnIdMap);
                        // ImageView at index 1 and TextView at index 2, the reverse of
                        // ZalroLixBindingA.
                        ZalroLixBindingB binding = new ZalroLixBindingB(view, (ImageView) bindings[1], (TextView) bindings[2], component);
                        // The steps here follow case 1: mark all dirty, clear the root
                        // LinearLayout's tag, attach the binding to the view, then invalidate.
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            TabConfigurator.concat(tag, "The tag for widget_hook_turn_balloon_bottom_right is invalid. Received: ")
                    );
                case 3:
                    if ("layout/widget_hook_turn_balloon_top_left_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ZalroLixBindingC.turnIdMap);
                        // Uses the same view order as case 1: ImageView from slot 2, TextView from
                        // slot 1.
                        ZalroLixBindingC binding = new ZalroLixBindingC(view, (ImageView) bindings[2], (TextView) bindings[1], component);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(
                            TabConfigurator.concat(tag, "The tag for widget_hook_turn_balloon_top_left is invalid. Received: ")
                    );
                case 4:
                    if ("layout/widget_hook_turn_balloon_top_right_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ZalroLixBindingD.turnIdMap);
                        // Uses the same view order as case 2: ImageView from slot 1, TextView from
                        // slot 2.
                        ZalroLixBindingD binding = new ZalroLixBindingD(view, (ImageView) bindings[1], (TextView) bindings[2], component);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(TabConfigurator.concat(tag, "The tag for widget_hook_turn_balloon_top_right is invalid. Received: "));
            }
        }
        // Reached only for layouts not listed in layoutIds, since every listed case either returns
        // or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null. Only the first view's tag is checked, and even a known
        // layout with a tag ends in null.
        if (views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A HashMap accepts a null key, so a null or unknown tag yields null here and the method
        // returns 0.
        Integer tmpVal = TagIdMap.tagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static final class TagIdMap {

        /**
         * Binding tag to layout resource id. Each key follows the pattern "layout/<name>_0" that
         * case 1 to case 4 compare against.
         */
        public static final HashMap<String, Integer> tagIds = new HashMap<>(4);

        static {
            tagIds.put("layout/widget_hook_turn_balloon_bottom_left_0", R.layout.widget_hook_turn_balloon_bottom_left);
            tagIds.put("layout/widget_hook_turn_balloon_bottom_right_0", R.layout.widget_hook_turn_balloon_bottom_right);
            tagIds.put("layout/widget_hook_turn_balloon_top_left_0", R.layout.widget_hook_turn_balloon_top_left);
            tagIds.put("layout/widget_hook_turn_balloon_top_right_0", R.layout.widget_hook_turn_balloon_top_right);
        }
    }
}
