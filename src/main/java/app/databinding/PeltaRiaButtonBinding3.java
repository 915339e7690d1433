package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.fenmetia.Station;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

/**
 * Binding base of list_item_station_search: a station row of a search result list, holding a
 * station, a button type and a click listener for its included search button (quick_go_btn). The
 * description and name text views are fixed at construction.
 */
public abstract class PeltaRiaButtonBinding3 extends androidx.databinding.ViewDataBinding {
  public final static int _localFieldCount = 0;

  public Station mStation;

  public PeltaRiaButtonType mButtonType;

  public View.OnClickListener mClickListener;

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

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /** Inflates list_item_station_search.xml, whose generated binding is this class. */
  public static PeltaRiaButtonBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.list_item_station_search, root, attachToRoot);
  }

  public abstract void setStation(@Nullable Station station);

  public Station getStation() {
    return mStation;
  }
}
