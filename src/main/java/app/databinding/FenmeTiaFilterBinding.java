package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.compose.driveuicomponent.ChipDefaultView;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaAreaFilterViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaCategoryFilterViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaSortFilterViewModel;

/**
 * Three filter chips for area, category and sort, each with its own view model and setter.
 */
public abstract class FenmeTiaFilterBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public FenmeTiaSortFilterViewModel sortViewModel;
    public FenmeTiaCategoryFilterViewModel categoryViewModel;
    public FenmeTiaAreaFilterViewModel areaViewModel;
    public final ChipDefaultView areaChip;
    public final ChipDefaultView categoryChip;
    public final ChipDefaultView sortChip;

    static {
        DEFAULT_VALUE = 0;
    }

    public FenmeTiaFilterBinding(
        DataBindingComponent bindingComponent,
        View root,
        ChipDefaultView areaChip,
        ChipDefaultView categoryChip,
        ChipDefaultView sortChip
    ) {
        // Eight local field slots, shared across the three view models.
        super(bindingComponent, root, 8);
        this.areaChip = areaChip;
        this.categoryChip = categoryChip;
        this.sortChip = sortChip;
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
