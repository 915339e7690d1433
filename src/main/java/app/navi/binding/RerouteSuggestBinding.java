/*
 * Abstract base for a reroute-suggestion binding that holds its layout's views: two plain views,
 * two frames, a suggestion view, a progress bar and a realtime suggestion view. It also holds the
 * current RerouteMapViewModel, which subclasses set and bind through setRerouteState. The
 * constructor reserves seven observed-field slots in the base ViewDataBinding.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.navi.guidance.RerouteMapViewModel;
import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteSuggestView;

public abstract class RerouteSuggestBinding
  extends androidx.databinding.ViewDataBinding
{
  public static final int NO_VALUE = 0;
  public final View firstView;
  public final FrameLayout leftFrame;
  public final ProgressBar progressBar;
  public final FrameLayout rightFrame;
  public RerouteMapViewModel rerouteState;
  public final View secondView;
  public final View suggestView;
  public final RealtimeRerouteSuggestView suggestView2;
  
  public RerouteSuggestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View first, View second, FrameLayout left, FrameLayout right, View suggest, ProgressBar progress, RealtimeRerouteSuggestView realtimeSuggest)
  {
    super(bindingComponent, root, 7);
    firstView = first;
    secondView = second;
    leftFrame = left;
    rightFrame = right;
    suggestView = suggest;
    progressBar = progress;
    suggestView2 = realtimeSuggest;
  }
  
  public abstract void setRerouteState(RerouteMapViewModel rerouteState);
}
