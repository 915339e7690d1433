/*
 * Abstract binding for a constraint layout that embeds a nested ThreeDimensionIntersectionBinding
 * as its header. Subclasses receive a Boolean flag and a TargetGuideImageViewModel through setFlag
 * and setModel.
 */
package app.navi.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navi.guidance.TargetGuideImageViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

  // --- fields ---

  public static final int DEFAULT_VALUE;
  
  public Boolean flag;
  public final ConstraintLayout root;
  public final ThreeDimensionIntersectionBinding header;
  public TargetGuideImageViewModel model;
  
  // --- public methods ---
  
  public abstract void setFlag(final Boolean flag);
  public abstract void setModel(final TargetGuideImageViewModel model);
  
  // --- constructor ---
  
  public ConstraintBinding(final DataBindingComponent bindingComponent, final View view,
                           final ConstraintLayout root, final ThreeDimensionIntersectionBinding header) {
    // Reserves one local observable slot for subclass registrations. The constructor does not set
    // flag or model, so both start null.
    super(bindingComponent, view, 0x1);
    this.root = root;
    this.header = header;
  }
  
  static {
    DEFAULT_VALUE = 0;
  }
}
