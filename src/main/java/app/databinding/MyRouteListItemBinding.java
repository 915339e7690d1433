/*
 * Binds a route list item: a title, a detail text and three included copies of the icon-and-text
 * row, used for start, goal and description. Seven setters each store a field, OR their own bit
 * into mDirtyFlags and request a rebind. executeBindings then pushes each changed value to its
 * view or included row. The included bindings are contained children, so invalidation, pending
 * checks, the lifecycle owner and binding execution are all forwarded to them, and they run only
 * after the parent's own pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;

import app.ui.binding.ViewBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * mDirtyFlags starts at -1 so every bit reads as dirty. The constructor's invalidateAll then sets
 * it to 0x80, the full-rebind bit that is part of every mask in executeBindings.
 */
public final class MyRouteListItemBinding extends TextFieldsBinding {
  /**
   * Declares three includes of my_route_list_text_with_icon_item under the root in slot 0, placed
   * in slots 3, 4 and 5 of a 6-entry bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
            new String[] {"my_route_list_text_with_icon_item", "my_route_list_text_with_icon_item", "my_route_list_text_with_icon_item"},
            new int[] {3, 4, 5},
            new int[] {R.layout.my_route_list_text_with_icon_item,
              R.layout.my_route_list_text_with_icon_item,
              R.layout.my_route_list_text_with_icon_item});
  }

  // views
  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageTextBinding descriptionRow;

  @NonNull
  public final ImageTextBinding goalRow;

  @NonNull
  public final ImageTextBinding startRow;

  @NonNull
  public final TextView titleText;

  // Total change flags represents bit-or combination of invalidation flags of all bound variables.
  public long mDirtyFlags = -1L;

  public MyRouteListItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    super(root, 0, bindingComponent);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null);
    this.detailText = (TextView) bindings[2];
    this.detailText.setTag(null);
    this.descriptionRow = (ImageTextBinding) bindings[5];
    // Only a non-null include is made a contained child, which ties its rebinding to this binding.
    if (this.descriptionRow != null) {
      setContainedBinding(this.descriptionRow);
    }
    this.goalRow = (ImageTextBinding) bindings[4];
    if (this.goalRow != null) {
      setContainedBinding(this.goalRow);
    }
    this.startRow = (ImageTextBinding) bindings[3];
    if (this.startRow != null) {
      setContainedBinding(this.startRow);
    }
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if any included row has some, because their passes run inside this
    // binding's executeBindings.
    if (startRow.hasPendingBindings()) {
      return true;
    }
    if (goalRow.hasPendingBindings()) {
      return true;
    }
    if (descriptionRow.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x80L;
    }
    // The included rows are invalidated too, so a full rebind also redraws their own content.
    startRow.invalidateAll();
    goalRow.invalidateAll();
    descriptionRow.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each included row gets the same lifecycle owner so it can observe its own data.
    startRow.setLifecycleOwner(lifecycleOwner);
    goalRow.setLifecycleOwner(lifecycleOwner);
    descriptionRow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setSubtitle(@Nullable final String Title) {
    // setSubtitle stores into mHint, which executeBindings writes to goalRow's text under bit
    // 0x40.
    this.mHint = Title;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(79);
    requestRebind();
  }
  @Override
  public final void setEnabled(@Nullable final Boolean Enabled) {
    // setEnabled stores into mVisible, which sets descriptionRow's visibility under bit 0x1.
    this.mVisible = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(167);
    requestRebind();
  }
  @Override
  public final void setLabel(@Nullable final String Label) {
    // setLabel stores into mValue, which is written to descriptionRow's text under bit 0x20.
    this.mValue = Label;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(189);
    requestRebind();
  }
  @Override
  public final void setHint(@Nullable final String Hint) {
    // setHint stores into mSubtitle, which is written to detailText under bit 0x10.
    this.mSubtitle = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(232);
    requestRebind();
  }
  @Override
  public final void setVisible(@Nullable final Boolean Visible) {
    // setVisible stores into mEnabled, which sets detailText's visibility under bit 0x4.
    this.mEnabled = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(233);
    requestRebind();
  }
  @Override
  public final void setValue(@Nullable final String Value) {
    // setValue stores into mLabel, which is written to startRow's text under bit 0x8.
    this.mLabel = Value;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(262);
    requestRebind();
  }
  @Override
  public final void setDescription(@Nullable final String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(284);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The local names follow the fields, not the setters: Visible comes from setEnabled and
    // Enabled comes from setVisible.
    final Boolean Visible = mVisible;
    final String Description = mDescription;
    final Boolean Enabled = mEnabled;
    final String Value = mLabel;
    final String Hint = mSubtitle;
    final String Label = mValue;
    final String Title = mHint;
    // For example, after only setValue, dirtyFlags is 0x8, so 0x88 matches and only startRow's
    // text is refreshed.
    if ((dirtyFlags & 0x88L) != 0) {
      this.startRow.setText(Value);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // The three row backgrounds never depend on a variable, so they are loaded only on a full
      // rebind.
      this.startRow.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.vector_route_start_medium));
      this.goalRow.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.vector_route_goal_medium));
      this.descriptionRow.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.vector_description));
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      this.goalRow.setText(Title);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.descriptionRow.setText(Label);
    }
    if ((dirtyFlags & 0x81L) != 0) {
      ViewBindings.setVisibleIfNotNull(this.descriptionRow.getRoot(), Visible);
    }
    if ((dirtyFlags & 0x82L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, Description);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, Hint);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      ViewBindings.setVisibleIfNotNull(this.detailText, Enabled);
    }
    // These run after the calls above, so each included row flushes the text and background this
    // pass just gave it.
    executeBindingsOn(this.startRow);
    executeBindingsOn(this.goalRow);
    executeBindingsOn(this.descriptionRow);
  }
}
