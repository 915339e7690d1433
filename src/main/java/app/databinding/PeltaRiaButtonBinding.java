/*
 * Fills a card with a label, a description, a count shown in an action text, and an included
 * quick_go_btn button binding whose type and click listener come from this binding. Each setter
 * sets its own dirty bit (type 0x2, count 0x4, selector 0x8, subtitle 0x10, title 0x20), and
 * invalidateAll sets 0x40 while also invalidating the included button. executeBindings snapshots
 * and clears the bits under the lock and updates only the views whose own bit or the full bit is
 * set. It then always runs the included binding's pending bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;
import com.sysazo.local.bike.presentation.lanrazo.myfolderlist.MyFolderListCardClickListener;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class PeltaRiaButtonBinding extends SpotButtonBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Six binding slots; slot 1 (the ConstraintLayout) includes quick_go_btn, and the included
    // binding lands in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    final String[] includeLayoutNames_button = {"quick_go_btn"};
    final int[] includeLayouts_button = {R.layout.quick_go_btn};
    sIncludes.setIncludes(1, includeLayoutNames_button, new int[] {5}, includeLayouts_button);
  }

  public final FrameLayout frameLayout;

  public long dirtyFlags;

  public PeltaRiaButtonBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(
        bindingComponent, root, 6, sIncludes, null));
  }

  // The mapped views are needed by the base constructor, so they are resolved first.
  private PeltaRiaButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slot order here is 3 label, 2 description, 5 included button and 4 action text; slots 0 and
    // 1 are the FrameLayout and the ConstraintLayout.
    super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2],
        (AbstractPeltaRiaButtonBinding) bindings[5], (TextView) bindings[4]);
    this.dirtyFlags = -1L;
    this.labelView.setTag(null);
    this.descriptionView.setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.button);
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    final ConstraintLayout viewRoot = (ConstraintLayout) bindings[1];
    viewRoot.setTag(null);
    this.actionTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
    }
    // The included button is invalidated too, so a full rebind also refreshes it.
    button.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included button counts as pending here as well.
    if (button.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setTitle((String) variable);
    }
    else if (20 == variableId) {
      setType((PeltaRiaButtonType) variable);
    }
    else if (31 == variableId) {
      setFolderSelector((View.OnClickListener) variable);
    }
    else if (52 == variableId) {
      setCount((Integer) variable);
    }
    else if (284 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding is tied to the same lifecycle owner as this one.
    this.button.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setTitle(final String title) {
    // The title is stored in mSubtitle, which executeBindings reads back as title for labelView
    // under bit 0x20.
    this.mSubtitle = title;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void setType(final PeltaRiaButtonType buttonType) {
    this.mType = buttonType;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public final void setFolderSelector(final View.OnClickListener onClickListener) {
    // Because of this cast, the listener must be a MyFolderListCardClickListener; any other
    // OnClickListener throws ClassCastException.
    this.mFolderSelector = (MyFolderListCardClickListener) onClickListener;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final void setCount(final Integer count) {
    this.mCount = count;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public final void setSubtitle(final String subtitle) {
    // The subtitle is stored in mTitle and reaches descriptionView under bit 0x10.
    this.mTitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included button binding.
        return onChangeButton((AbstractPeltaRiaButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeButton(final AbstractPeltaRiaButtonBinding Button, final int fieldId) {
    switch (fieldId) {
      // 0 reports a change of all properties of the included binding
      case 0: {
        synchronized(this) {
          // Bit 0x1 is not in any mask of executeBindings; the included button is refreshed
          // through executeBindingsOn regardless.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final PeltaRiaButtonType buttonType = this.mType;
    final Integer count = this.mCount;
    final MyFolderListCardClickListener folderSelector = this.mFolderSelector;
    final String subtitle = this.mTitle;
    final String title = this.mSubtitle;
    // Each mask pairs one setter bit with the full bit 0x40; for example, 0x60 fires after
    // setTitle (0x20) or after invalidateAll.
    if ((dirtyFlags & 0x60L) != 0) {
      TextViewBindingAdapter.setText(this.labelView, title);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, subtitle);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.button.setButtonType(buttonType);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      this.button.setClickListener(folderSelector);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // safeUnbox turns a null count into 0, so the flag passed is false for both null and 0; a
      // count of 3 passes true.
      ViewBindings.setVisibleIfNotNull(this.actionTextView, safeUnbox(count) != 0);
      TextViewBindings.setDistanceWithSuffix(this.actionTextView, count, null);
    }
    // Runs on every pass, even when no bit was set, so changes inside the included binding still
    // reach its views.
    executeBindingsOn(button);
  }
}
