/*
 * Abstract data-binding base for a row of three ChipDefaultView chips (area, category and sort),
 * plus three view model variables, one each for area, category and sort. The static inflate helper
 * creates the generated subclass through DataBindingUtil. That subclass implements the three
 * setters, and the getters here return whatever the m-prefixed fields currently hold.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaAreaFilterViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaCategoryFilterViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaSortFilterViewModel;

public abstract class FenmeTiaFilterBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public FenmeTiaSortFilterViewModel mSortViewModel;
    public FenmeTiaCategoryFilterViewModel mCategoryViewModel;
    public FenmeTiaAreaFilterViewModel mAreaViewModel;
    public final ChipDefaultView areaChip;
    public final ChipDefaultView categoryChip;
    public final ChipDefaultView sortChip;

    static {
        // Assigning DEFAULT_VALUE in the static block, not at its declaration, keeps it from being
        // a compile-time constant, so other classes read it at run time instead of inlining it.
        DEFAULT_VALUE = 0;
    }

    public FenmeTiaFilterBinding(
        DataBindingComponent bindingComponent,
        View root,
        ChipDefaultView areaChip,
        ChipDefaultView categoryChip,
        ChipDefaultView sortChip
    ) {
        // Declares eight observable local fields to ViewDataBinding, which keeps one observer slot
        // per field. This count is separate from the three view model variables.
        super(bindingComponent, root, 8);
        this.areaChip = areaChip;
        this.categoryChip = categoryChip;
        this.sortChip = sortChip;
    }

    /** Inflates free_word_spot_filter_layout.xml, whose generated binding is this class. */
    public static FenmeTiaFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.free_word_spot_filter_layout, root, attachToRoot);
    }

    /**
     * Returns mAreaViewModel as it is; it is null until something assigns the field. The category
     * and sort getters below work the same way.
     */
    public FenmeTiaAreaFilterViewModel getAreaViewModel() {
        return mAreaViewModel;
    }

    public FenmeTiaCategoryFilterViewModel getCategoryViewModel() {
        return mCategoryViewModel;
    }

    public FenmeTiaSortFilterViewModel getSortViewModel() {
        return mSortViewModel;
    }

    public abstract void setAreaViewModel(
        FenmeTiaAreaFilterViewModel areaViewModel
    );

    public abstract void setCategoryViewModel(
        FenmeTiaCategoryFilterViewModel categoryViewModel
    );

    public abstract void setSortViewModel(
        FenmeTiaSortFilterViewModel sortViewModel
    );
}
