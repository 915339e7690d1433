/*
 * Binds a speed display of three text views, an icon and a VelocityView, reacting to five observed
 * slots through bits in mDirtyFlags. executeBindings reads no model values. For each dirty slot it
 * replaces the registration with null and writes a fixed value to the matching view: a null text,
 * a text size resource of 0, or a false visibility. invalidateAll sets 0x40, which every mask
 * includes, so the first pass clears all five registrations and writes every fixed value.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;
import com.sysazo.naviparts.view.navi.widget.VelocityView;

public final class SpeedViewBinding
  extends VelocityBindingBase
{
  public long mDirtyFlags = -1L;
  public final ImageView mboundView1;
  
  public SpeedViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Five slots: slot 0 is the VelocityView, slot 1 the icon, slots 2 to 4 the texts.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }
  
  private SpeedViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapBindings)
  {
    super(bindingComponent, root, (TextView)mapBindings[2], (TextView)mapBindings[3], (TextView)mapBindings[4], (VelocityView)mapBindings[0]);
    ImageView localImageView = (ImageView)mapBindings[1];
    this.mboundView1 = localImageView;
    localImageView.setTag(null);
    firstText.setTag(null);
    secondText.setTag(null);
    thirdText.setTag(null);
    velocityView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 0x40 lies in every mask in executeBindings.
      mDirtyFlags = 64L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Slot to bit: 0 gives 0x1, 1 gives 0x2, 2 gives 0x4, 3 gives 0x8, 4 gives 0x10. Each handler
    // acts only on property id 0.
    switch (localFieldId)
    {
    default: 
      return false;
    case 4: 
      return onChangeVelocityFormatViewModelVisibleIcon((ObservableBoolean)object, fieldId);
    case 3: 
      return onChangeVelocityFormatBackgroundColor((ObservableInt)object, fieldId);
    case 2: 
      return onChangeVelocityFormatFirstColor((ObservableInt)object, fieldId);
    case 1: 
      return onChangeVelocityFormatThirdText((ObservableInt)object, fieldId);
    case 0: 
      return onChangeVelocityFormatSecondText((androidx.databinding.ObservableField)object, fieldId);
    }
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
    if ((dirtyFlags & 0x7FL) != 0L)
    {
      if ((dirtyFlags & 0x61L) != 0L) {
        // Passing null unregisters whatever observable the slot held. After a pass that touches a
        // slot, that slot's change callback no longer fires.
        updateRegistration(0, (androidx.databinding.Observable) null);
      }
      if ((dirtyFlags & 0x62L) != 0L) {
        updateRegistration(1, (androidx.databinding.Observable) null);
      }
      if ((dirtyFlags & 0x64L) != 0L) {
        updateRegistration(2, (androidx.databinding.Observable) null);
      }
      if ((dirtyFlags & 0x68L) != 0L) {
        updateRegistration(3, (androidx.databinding.Observable) null);
      }
      if ((dirtyFlags & 0x70L) != 0L) {
        updateRegistration(4, (androidx.databinding.Observable) null);
      }
    }
    // Bit to view: 0x10 the icon's visibility, 0x1 firstText's text, 0x4 firstText's size, 0x8
    // secondText's size, 0x2 thirdText's size.
    if ((dirtyFlags & 0x70L) != 0L) {
      ViewBindings.setVisibleIfNotNull(mboundView1, Boolean.valueOf(false));
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(firstText, null);
    }
    if ((dirtyFlags & 0x64L) != 0L) {
      TextViewBindings.setTextSizeRes(firstText, Integer.valueOf(0));
    }
    if ((dirtyFlags & 0x68L) != 0L) {
      TextViewBindings.setTextSizeRes(secondText, Integer.valueOf(0));
    }
    if ((dirtyFlags & 0x62L) != 0L) {
      TextViewBindings.setTextSizeRes(thirdText, Integer.valueOf(0));
    }
  }
  
  private boolean onChangeVelocityFormatSecondText(androidx.databinding.ObservableField velocityFormatSecondText, int fieldId)
  {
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
  
  private boolean onChangeVelocityFormatThirdText(ObservableInt velocityFormatThirdText, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeVelocityFormatFirstColor(ObservableInt velocityFormatFirstColor, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeVelocityFormatBackgroundColor(ObservableInt velocityFormatBackgroundColor, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeVelocityFormatViewModelVisibleIcon(ObservableBoolean velocityFormatViewModelVisibleIcon, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
}
