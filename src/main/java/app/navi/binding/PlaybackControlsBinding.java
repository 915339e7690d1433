/*
 * Declares the data-binding base for a playback controls layout. It holds eight views: three
 * texts, three images, a seek bar and a linear container. It also holds three view models for
 * route progress, street name and via panel state, each stored by an abstract setter that a
 * subclass implements.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.navi.guidance.RouteProgressViewModel;
import app.navi.guidance.StreetNameViewModel;

import guide.via.ViaViewModel;

public abstract class PlaybackControlsBinding extends androidx.databinding.ViewDataBinding {
    public RouteProgressViewModel routeState;

    public StreetNameViewModel laneState;

    public ViaViewModel panelState;

    public final TextView titleView;

    public final LinearLayout containerLayout;

    public final TextView subtitleView;

    public final ImageView iconView;

    public final ImageView arrowView;

    public final AppCompatSeekBar seekBar;

    public final ImageView closeIcon;

    public final TextView durationView;

    public PlaybackControlsBinding(androidx.databinding.DataBindingComponent component, View view, TextView textView, LinearLayout linearLayout, TextView textView3, ImageView imageView, ImageView imageView2, AppCompatSeekBar appCompatSeekBar, ImageView imageView3, TextView textView4) {
        // Reserves seven observable slots for a subclass to register.
        super(component, view, 7);
        this.titleView = textView;
        this.containerLayout = linearLayout;
        this.subtitleView = textView3;
        this.iconView = imageView;
        this.arrowView = imageView2;
        this.seekBar = appCompatSeekBar;
        this.closeIcon = imageView3;
        this.durationView = textView4;
    }

    public abstract void setPanelState(ViaViewModel viaViewModel);

    public abstract void setLaneState(StreetNameViewModel streetNameViewModel);

    public abstract void setRouteState(RouteProgressViewModel routeProgressViewModel);
}
