/*
 * Abstract data-binding base for a traffic map information sheet. It holds the title and message
 * texts, the coordinator, info and toolbar layouts, a tab layout, a bottom sheet view pager, and
 * the binding of an included summary layout. A subclass implements setViewModel, and the five
 * slots passed to the super constructor are for the observable fields it registers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.BottomSheetViewPager;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaInfoViewModel;

public abstract class TrafficMapSapaInfoBinding extends androidx.databinding.ViewDataBinding {

    public TrafficMapSapaInfoViewModel mViewModel;

    public final TextView messageText;
    public final TextView titleText;
    /**
     * These fields are final and come only from the constructor arguments, so screen code always
     * reaches the views the subclass passed in.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.LinearLayout sapaInfoLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout sapaInfoToolbarLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.sysazo.local.bike.presentation.BottomSheetViewPager viewPager;
    /**
     * The included layout is kept as its own binding object, so its views are reached through
     * sapaSummary.
     */
    public final TrafficMapSapaInfoBinding2 sapaSummary;

    public TrafficMapSapaInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView messageText, TextView titleText, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.LinearLayout sapaInfoLayout, androidx.constraintlayout.widget.ConstraintLayout sapaInfoToolbarLayout, com.google.android.material.tabs.TabLayout tabLayout, com.sysazo.local.bike.presentation.BottomSheetViewPager viewPager, TrafficMapSapaInfoBinding2 sapaSummary) {
        // Five observable-field slots are reserved for the subclass's registrations.
        super(bindingComponent, root, 5);
        this.messageText = messageText;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.sapaInfoLayout = sapaInfoLayout;
        this.sapaInfoToolbarLayout = sapaInfoToolbarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.sapaSummary = sapaSummary;
    }

    public abstract void setViewModel(TrafficMapSapaInfoViewModel viewModel);
}
