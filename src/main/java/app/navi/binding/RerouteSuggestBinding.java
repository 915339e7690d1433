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
  
  /**
   * The first View is the root passed up. The next two become firstView and secondView, and the
   * frames go left then right. Same-typed arguments compile in any order.
   */
  public RerouteSuggestBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView1, View paramView2, View paramView3, FrameLayout paramFrameLayout1, FrameLayout paramFrameLayout2, View paramView4, ProgressBar paramProgressBar, RealtimeRerouteSuggestView paramRealtimeRerouteSuggestView)
  {
    super(paramDataBindingComponent, paramView1, 7);
    firstView = paramView2;
    secondView = paramView3;
    leftFrame = paramFrameLayout1;
    rightFrame = paramFrameLayout2;
    suggestView = paramView4;
    progressBar = paramProgressBar;
    suggestView2 = paramRealtimeRerouteSuggestView;
  }
  
  public abstract void setRerouteState(RerouteMapViewModel paramRerouteMapViewModel);
}
