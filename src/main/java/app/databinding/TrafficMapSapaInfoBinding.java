package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.BottomSheetViewPager;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;

/**
 * Abstract binding that holds the views of the traffic-map rest area info layout. The view
 * references are final and set once in the constructor. Only viewModel can change later, and the
 * subclass's setViewModel decides which views refresh.
 */
public abstract class TrafficMapSapaInfoBinding extends androidx.databinding.ViewDataBinding {

    public TrafficMapSapaInfoViewModel viewModel;

    public final TextView titleText;
    public final TextView timeText;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.LinearLayout routeSummaryLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.sysazo.local.bike.presentation.BottomSheetViewPager viewPager;
    /**
     * The included layout is kept as its own binding object, so its views are reached through
     * includedBinding.
     */
    public final TrafficMapSapaInfoBinding2 includedBinding;

    public TrafficMapSapaInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleText, TextView timeText, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.LinearLayout routeSummaryLayout, androidx.constraintlayout.widget.ConstraintLayout constraintRoot, com.google.android.material.tabs.TabLayout tabLayout, com.sysazo.local.bike.presentation.BottomSheetViewPager viewPager, TrafficMapSapaInfoBinding2 includedBinding) {
        super(bindingComponent, root, 5);
        this.titleText = titleText;
        this.timeText = timeText;
        this.coordinatorLayout = coordinatorLayout;
        this.routeSummaryLayout = routeSummaryLayout;
        this.constraintRoot = constraintRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.includedBinding = includedBinding;
    }

    public abstract void setViewModel(TrafficMapSapaInfoViewModel ViewModel);
}
