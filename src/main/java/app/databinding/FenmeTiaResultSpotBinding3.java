/*
 * Abstract binding for the FenmeTia spot result page. It exposes the result RecyclerView and a
 * FenmeTiaResultSpotViewModel with an abstract setter. Its inflate goes through
 * ViewDataBinding.inflateInternal for the free_word_result_spot_fragment layout.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FenmeTiaResultSpotBinding3 extends ViewDataBinding {
  public final RecyclerView resultList;

  public FenmeTiaResultSpotViewModel mViewModel;

  public FenmeTiaResultSpotBinding3(DataBindingComponent _bindingComponent, View _root, RecyclerView resultList) {
    super(_bindingComponent, _root, 0);
    this.resultList = resultList;
  }

  public abstract void setViewModel(FenmeTiaResultSpotViewModel viewModel);

  public FenmeTiaResultSpotViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes a null DataBindingComponent straight to inflateInternal instead of going through
   * DataBindingUtil, so no component is applied.
   */
  public static FenmeTiaResultSpotBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.sysazo.local.bike.R.layout.free_word_result_spot_fragment, root, attachToRoot, null);
  }
}
