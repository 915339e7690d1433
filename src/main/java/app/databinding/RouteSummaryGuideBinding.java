/*
 * Abstract binding for a route-summary guide row: four final views (an icon button, an icon image,
 * a title and a distance text) and two variables, the guide item and a GuidePointIcClickListener,
 * each changed through its own abstract setter. The constructor passes zero observed-field slots,
 * so no observable inside the item is tracked by slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonSubLowFilledView;
import com.sysazo.local.bike.presentation.routesearch.result.detail.GuidePointIcClickListener;
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel;

public abstract class RouteSummaryGuideBinding extends ViewDataBinding {

    public RouteSummaryGuideItemViewModel.Ic guideItem;
    public GuidePointIcClickListener detailModel;
    public final IconButtonSubLowFilledView iconButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final AppCompatTextView distanceText;

    /**
     * The views arrive already located by the caller; the constructor only stores them, in the
     * same order as its parameters.
     */
    public RouteSummaryGuideBinding(DataBindingComponent bindingComponent, View root, IconButtonSubLowFilledView iconButton, ImageView iconView, TextView titleText, AppCompatTextView distanceText) {
        super(bindingComponent, root, 0);
        this.iconButton = iconButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.distanceText = distanceText;
    }

    public abstract void setDetailModel(GuidePointIcClickListener detailModel);

    public abstract void setGuideItem(RouteSummaryGuideItemViewModel.Ic guideItem);

}
