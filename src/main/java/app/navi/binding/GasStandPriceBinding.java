/*
 * Binds a gas-stand price panel to plain values supplied through setters. The panel has five text
 * views, an icon and an included button layout. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the lock, notifies its property id and requests a rebind. executeBindings
 * takes and clears the bits at once and writes only the views whose bits are set. The included
 * layout's binding, childHolder, is kept in step: invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to it.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class GasStandPriceBinding
  extends BaseTextBinding
{
  /**
   * Ten view slots. Slot 1, a ConstraintLayout, hosts one include of quick_route_search_btn, whose
   * binding lands in slot 8.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
  /**
   * Maps the view id gas_stand_price_unit to slot 9, so mapBindings finds that view by its id.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bits: 0x1 child change, 0x2 setCountValue, 0x4 setSubtitleText, 0x8 setIconResId, 0x10
   * setTitleText, 0x20 setColorResId, 0x40 setFooterText, 0x80 setDetailText, 0x100 invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public final FrameLayout mboundView0;
  
  static
  {
    String[] layoutNames = { "quick_route_search_btn" };
    sIncludes.setIncludes(1, layoutNames, new int[] { 8 }, new int[] { R.layout.quick_route_search_btn });
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(ViewIds.gas_stand_price_unit, 9);
  }
  
  public GasStandPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  
  private GasStandPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapBindings)
  {
    super(bindingComponent, root, (TextView)mapBindings[6], (TextView)mapBindings[7], (TextView)mapBindings[3], (TextView)mapBindings[4], (TextView)mapBindings[5], (ImageView)mapBindings[2], (ClickableImageBindingBase)mapBindings[8]);
    // the price unit label is only type-checked, it is not bound
    TextView priceUnitView = (TextView)mapBindings[9];
    primaryView.setTag(null);
    secondaryView.setTag(null);
    tertiaryView.setTag(null);
    quaternaryView.setTag(null);
    quinaryView.setTag(null);
    this.mboundView0 = ((FrameLayout)mapBindings[0]);
    this.mboundView0.setTag(null);
    ((ConstraintLayout)mapBindings[1]).setTag(null);
    iconView.setTag(null);
    // link the included layout's binding to this one
    androidx.databinding.ViewDataBinding localBinding = childHolder;
    if (localBinding != null) {
      setContainedBinding(localBinding);
    }
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Pending work exists if this binding has bits set or the included binding reports work of
      // its own.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (childHolder.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 256L;
    }
    // Invalidates the included binding too, so its next pass also rebinds everything.
    childHolder.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed;
    switch (localFieldId)
    {
    default: 
      changed = false;
      break;
    case 0: 
      // Only slot 0 is observed, and it holds the included binding itself.
      changed = onChangeChildHolder((ClickableImageBindingBase)object, fieldId);
    }
    return changed;
  }
  
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    childHolder.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final void setTitleText(String titleText)
  {
    // Setter and field names do not pair by name here. This setter fills mFooterText, which
    // executeBindings writes into primaryView on bit 0x10.
    this.mFooterText = titleText;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
  
  @Override
  public final void setCountValue(Integer countValue)
  {
    this.mCountValue = countValue;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }
  
  @Override
  public final void setColorResId(int colorResId)
  {
    this.mColorResId = colorResId;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }
  
  @Override
  public final void setDetailText(String detailText)
  {
    // Fills mSubtitleText, which is written into quaternaryView on bit 0x80.
    this.mSubtitleText = detailText;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(222);
    requestRebind();
  }
  
  @Override
  public final void setIconResId(int iconResId)
  {
    this.mIconResId = iconResId;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(223);
    requestRebind();
  }
  
  @Override
  public final void setSubtitleText(String subtitleText)
  {
    // Fills mTitleText, which is written into tertiaryView on bit 0x4.
    this.mTitleText = subtitleText;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(258);
    requestRebind();
  }
  
  @Override
  public final void setFooterText(String footerText)
  {
    // Fills mDetailText, which is written into quinaryView on bit 0x40.
    this.mDetailText = footerText;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(309);
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Integer countValue = mCountValue;
    String titleText = mTitleText;
    int iconResId = mIconResId;
    String footerText = mFooterText;
    int colorResId = mColorResId;
    String detailText = mDetailText;
    String subtitleText = mSubtitleText;
    // Each mask pairs one setter bit with 0x100. A full invalidation therefore rewrites every
    // view, while a single setter touches only its own view.
    long countDirty = 0x102L & dirtyFlags;
    // The icon is visible exactly when countValue is non-null.
    boolean iconVisible = countDirty != 0L && countValue != null;
    long titleDirty = 0x104L & dirtyFlags;
    long iconDirty = dirtyFlags & 0x108L;
    long colorDirty = dirtyFlags & 0x120L;
    long detailDirty = dirtyFlags & 0x140L;
    long subtitleDirty = dirtyFlags & 0x180L;
    if ((dirtyFlags & 0x110L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(primaryView, footerText);
    }
    if (colorDirty != 0L) {
      // The value from setColorResId reaches secondaryView through setFormattedDistance, not
      // through a color setter.
      TextViewBindings.setFormattedDistance(secondaryView, colorResId, false, false);
    }
    if (titleDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(tertiaryView, titleText);
    }
    if (subtitleDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(quaternaryView, subtitleText);
    }
    if (iconDirty != 0L) {
      // quaternaryView takes its text from setDetailText and its start drawable from setIconResId.
      // Each part updates on its own bit.
      TextViewBindings.setStartDrawable(quaternaryView, iconResId);
    }
    if (detailDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(quinaryView, detailText);
    }
    if (countDirty != 0L)
    {
      // countValue is used as the image resource for iconView, and null is passed through to
      // setImageResourceOrNull.
      ImageViewBindings.setImageResourceOrNull(iconView, countValue);
      ViewBindings.setVisibleIfNotNull(iconView, iconVisible);
    }
    // Runs the included binding's pending work after this binding's own, on every pass.
    executeBindingsOn(childHolder);
  }
  
  private boolean onChangeChildHolder(ClickableImageBindingBase childHolder, int fieldId)
  {
    // Marks 0x1 only for property id 0. No view write reads 0x1, but returning true still
    // schedules a rebind, and that rebind runs executeBindingsOn(childHolder).
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
}
