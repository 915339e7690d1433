/*
 * Abstract binding for a time display split into day, hour, minute and second text views and bound
 * to a TimeTextViewModel through an abstract setter; the static inflate builds it through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.presentation.widget.text.TimeTextViewModel;

public abstract class TimeTextBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates widget_time_text_view.xml, whose generated binding is this class. */
    public static TimeTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.widget_time_text_view, root, attachToRoot);
    }

   public TimeTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView dayView, TextView hourView, TextView minuteView, TextView secondView) {
      // Reserves 8 local observable slots for the concrete subclass's registrations.
      super(_bindingComponent, _root, 8);
      this.dayView = dayView;
      this.hourView = hourView;
      this.minuteView = minuteView;
      this.secondView = secondView;
   }

   public TimeTextViewModel viewModel;
   public final TextView dayView;
   public final TextView hourView;
   public final TextView minuteView;
   public final TextView secondView;
   public abstract void setViewModel(TimeTextViewModel viewModel);
}
