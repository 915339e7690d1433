/*
 * Declares the views of the route search date and time picker dialog: icon, title and subtitle,
 * previous and next buttons, tabs, a pager and a TimePicker. It also holds the dialog's view
 * model, with setViewModel left to a concrete generated binding. inflate creates the layout and
 * returns this binding for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.bike.presentation.routesearch.datepicker.RouteSearchDateTimePickerDialogViewModel;

public abstract class RouteSearchDateTimePickerBinding extends androidx.databinding.ViewDataBinding {

   /** Inflates route_search_dialog_date_time_picker.xml, whose generated binding is this class. */
   public static RouteSearchDateTimePickerBinding inflate(android.view.LayoutInflater inflater) {
      // With a null parent and attach set to false, the root gets no layout params from a parent
      // and is added to no view. The caller must place it itself, for example as dialog content.
      return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.route_search_dialog_date_time_picker, null, false);
   }
   public static final int DEFAULT_VALUE;
   public final View root;
   public final ImageView iconView;
   public final ViewPager pager;
   public final TextView titleView;
   public final ImageButton prevButton;
   public final TextView subtitleView;
   public final ImageButton nextButton;
   public final TabLayout tabLayout;
   public final TimePicker timePicker;
   public RouteSearchDateTimePickerDialogViewModel viewModel;

   static {
      DEFAULT_VALUE = 0;
   }

   public RouteSearchDateTimePickerBinding(androidx.databinding.DataBindingComponent component, View view, View root, ImageView iconView, ViewPager pager, TextView titleView, ImageButton prevButton, TextView subtitleView, ImageButton nextButton, TabLayout tabLayout, TimePicker timePicker) {
      // 6 is the number of observable fields the concrete binding can register.
      super(component, view, 6);
      this.root = root;
      this.iconView = iconView;
      this.pager = pager;
      this.titleView = titleView;
      this.prevButton = prevButton;
      this.subtitleView = subtitleView;
      this.nextButton = nextButton;
      this.tabLayout = tabLayout;
      this.timePicker = timePicker;
   }

   public abstract void setViewModel(RouteSearchDateTimePickerDialogViewModel viewModel);
}
