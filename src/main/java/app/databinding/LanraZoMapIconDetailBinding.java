/*
 * Declares the views of the map icon detail settings screen: an included switch header, a recycler
 * list, an included toolbar binding and an extra root-level view. A view model is set by
 * subclasses, and a static helper inflates the matching layout.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.setting.mapicon.detail.SettingLanraZoMapIconDetailViewModel;

public abstract class LanraZoMapIconDetailBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates fragment_setting_my_spot_map_icon_detail.xml, whose generated binding is this class. */
    public static LanraZoMapIconDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_setting_my_spot_map_icon_detail, root, attachToRoot);
    }

    public SettingLanraZoMapIconDetailViewModel viewModel;

    /**
     * A separate view passed in by the constructor, stored apart from the binding's own root.
     */
    public final View rootView;

    public final SwitchLabelBaseBinding headerView;

    public final RecyclerView listView;

    /**
     * Assigned from the included toolbar binding passed to the constructor.
     */
    public final ToolbarBinding emptyView;

    public LanraZoMapIconDetailBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, View rootView,
                                      SwitchLabelBaseBinding headerView, RecyclerView listView, ToolbarBinding toolbarBinding) {
        // Three local field ids are reserved for observables that subclasses may register.
        super(dataBindingComponent, root, 3);
        this.rootView = rootView;
        this.headerView = headerView;
        this.listView = listView;
        this.emptyView = toolbarBinding;
    }

    public abstract void setViewModel(SettingLanraZoMapIconDetailViewModel viewModel);

    public static final int DEFAULT_INDEX = 0;
}
