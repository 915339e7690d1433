package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.fenmetia.Station;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.widget.list.StationSpotClickListener;

/**
 * Holds a station, a button type and a click listener for a search button. The description and
 * name text views are fixed at construction.
 */
public abstract class PeltaRiaButtonBinding3 extends androidx.databinding.ViewDataBinding {
  public final static int _localFieldCount = 0;

  public Station mStation;

  public PeltaRiaButtonType mButtonType;

  public StationSpotClickListener mClickListener;

  @NonNull
  public final TextView description;

  public final AbstractPeltaRiaButtonBinding viewModel;

  @NonNull
  public final TextView name;

  public PeltaRiaButtonBinding3(@NonNull View _root, @NonNull TextView description,
      @NonNull TextView name, AbstractPeltaRiaButtonBinding viewModel,
      androidx.databinding.DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.description = description;
    this.viewModel = viewModel;
    this.name = name;
  }

  public abstract void setButtonType(@Nullable PeltaRiaButtonType buttonType);

  public PeltaRiaButtonType getButtonType() {
    return mButtonType;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setStation(@Nullable Station station);

  public Station getStation() {
    return mStation;
  }
}
