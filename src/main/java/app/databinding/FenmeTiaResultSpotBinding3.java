package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.fenmetia.result.page.spot.FenmeTiaResultSpotViewModel;

import j5.f_2;
import j5.s_2;

/**
 * Result list and view model for the spot results of a free-word search. Zero local fields are
 * passed to the base.
 */
public abstract class FenmeTiaResultSpotBinding3 extends s_2 {
  public final RecyclerView resultList;

  public FenmeTiaResultSpotViewModel mViewModel;

  public FenmeTiaResultSpotBinding3(f_2 _bindingComponent, View _root, RecyclerView resultList) {
    super(_root, 0, _bindingComponent);
    this.resultList = resultList;
  }

  public abstract void setViewModel(FenmeTiaResultSpotViewModel viewModel);
}
