/*
 * Abstract binding that only holds the views of a detour-suggestion panel: an overlay, a linear
 * panel with start and end frames, a separator, a progress bar and the suggestion view. It has no
 * bind methods of its own, so anything shown in these views is set by subclasses or by code
 * holding the binding.
 */
package app.navi.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sysazo.naviparts.view.navi.widget.RealtimeRerouteSuggestView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetourSuggestBinding extends ViewDataBinding {

  // --- fields ---

  public final View overlay;
  public final LinearLayout panel;
  public final FrameLayout startContainer;
  public final FrameLayout endContainer;
  public final View separator;
  public final ProgressBar progress;
  public final RealtimeRerouteSuggestView suggestView;

  // --- constructor ---

  public DetourSuggestBinding(final DataBindingComponent bindingComponent, final View root,
                              final View overlay, final LinearLayout panel,
                              final FrameLayout startContainer, final FrameLayout endContainer,
                              final View separator, final ProgressBar progress,
                              final RealtimeRerouteSuggestView suggestView) {
    // Reserves six local observable slots for subclass updateRegistration calls. The views are
    // stored in constructor order and, being final, are never reassigned.
    super(bindingComponent, root, 0x6);
    this.overlay = overlay;
    this.panel = panel;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.separator = separator;
    this.progress = progress;
    this.suggestView = suggestView;
  }
}
