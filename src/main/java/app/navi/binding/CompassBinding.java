package app.navi.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import app.map.ui2.MapDirectionListener;
import app.map.ui2.MapDirectionViewModel;
import app.resource2.DrawableIds;
import app.ui.binding.ViewBindings;
import com.sysazo.naviparts.view.map.widget.MapCompassView;
import ui.listener.IndexedClickListener;

/**
 * Bits 0x1 to 0x80 are sources and 0x100 is a full rebind. Higher bits are set only in the local
 * copy inside p() and are never stored back.
 */
public final class CompassBinding
  extends CompassBindingBase
  implements IndexedClickListener.ClickHandler
{
  public long mDirtyFlags = -1L;
  public final FrameLayout mboundView1;
  public final IndexedClickListener mCallback87;
  public final IndexedClickListener mCallback88;
  
  public CompassBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, androidx.databinding.ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }
  
  private CompassBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] mapBindings)
  {
    super(paramDataBindingComponent, paramView, (MapCompassView)mapBindings[0], (ImageView)mapBindings[2]);
    compassView.setTag(null);
    this.mboundView1 = ((FrameLayout)mapBindings[1]);
    this.mboundView1.setTag(null);
    northIndicator.setTag(null);
    setRootTag(paramView);
    // Id 2 goes on mboundView1 and id 1 on compassView. Both lead to the same cycleMapDirection
    // call.
    this.mCallback87 = new IndexedClickListener(this, 2);
    this.mCallback88 = new IndexedClickListener(this, 1);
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
      mDirtyFlags = 256L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Slot to bit: 0 headingOffset 0x1, 1 northUp 0x2, 2 headingAngle 0x4, 3 compassIconRes 0x8, 4
    // compassVisible 0x10.
    switch (localFieldId)
    {
    default: 
      return false;
    case 4: 
      return onChangeMapModeCompassVisible((ObservableBoolean)object, fieldId);
    case 3: 
      return onChangeMapModeCompassIconRes((androidx.databinding.ObservableField)object, fieldId);
    case 2: 
      return onChangeMapModeHeadingAngle((ObservableFloat)object, fieldId);
    case 1: 
      return onChangeMapModeNorthUp((ObservableBoolean)object, fieldId);
    case 0: 
      return onChangeMapModeHeadingOffset((ObservableInt)object, fieldId);
    }
  }
  
  @Override
  public final void onItemClick(View paramView, int paramInt)
  {
    // Ids 1 and 2 act alike: they call cycleMapDirection with the current cameraState. A click is
    // dropped while mapMode is null.
    if (paramInt != 1)
    {
      if (paramInt == 2)
      {
        MapDirectionListener localMapDirectionListener = cameraState;
        MapDirectionViewModel localMapDirectionViewModel = mapMode;
        if (localMapDirectionViewModel != null) {
          localMapDirectionViewModel.cycleMapDirection(localMapDirectionListener);
          return;
        }
      }
    }
    else
    {
      MapDirectionListener localMapDirectionListener = cameraState;
      MapDirectionViewModel localMapDirectionViewModel = mapMode;
      if (localMapDirectionViewModel != null) {
        localMapDirectionViewModel.cycleMapDirection(localMapDirectionListener);
      }
    }
  }
  
  @Override
  public final void setCompassVisible(Boolean paramBoolean)
  {
    this.compassVisible = paramBoolean;
    synchronized (this)
    {
      // 0x40 is the override Boolean. It is distinct from the model's compassVisible field, which
      // uses 0x10.
      this.mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
  
  @Override
  public final void setCameraState(MapDirectionListener paramMapDirectionListener)
  {
    this.cameraState = paramMapDirectionListener;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }
  
  @Override
  public final void setMapMode(MapDirectionViewModel paramMapDirectionViewModel)
  {
    this.mapMode = paramMapDirectionViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MapDirectionViewModel localMapDirectionViewModel = mapMode;
    Boolean localBoolean = compassVisible;
    MapDirectionListener localMapDirectionListener = cameraState;
    float f = 0.0F;
    int headingOffset;
    Drawable localDrawable;
    int tilted;
    int hasMapMode;
    boolean compassShown;
    // 0x1FF covers all nine stored bits, so any pending bit enters this block.
    if ((0x1FFL & l1) != 0L)
    {
      if ((l1 & 0x121L) != 0L)
      {
        ObservableInt offsetField;
        if (localMapDirectionViewModel != null) {
          offsetField = localMapDirectionViewModel.getHeadingOffset();
        } else {
          offsetField = null;
        }
        updateRegistration(0, offsetField);
        if (offsetField != null) {
          headingOffset = offsetField.get();
        } else {
          headingOffset = 0;
        }
      }
      else
      {
        headingOffset = 0;
      }
      // 0x122 means a full rebind, a new model or a northUp change.
      long l2 = l1 & 0x122L;
      if (l2 != 0L)
      {
        ObservableBoolean northUpField;
        if (localMapDirectionViewModel != null) {
          northUpField = localMapDirectionViewModel.getNorthUp();
        } else {
          northUpField = null;
        }
        updateRegistration(1, northUpField);
        boolean northUp;
        if (northUpField != null) {
          northUp = northUpField.get();
        } else {
          northUp = false;
        }
        if (l2 != 0L) {
          l1 |= northUp ? 65536L : 32768L;
        }
        // True picks the northup image, otherwise the needle. A missing field counts as false.
        localDrawable = northUp ? androidx.appcompat.content.res.AppCompatResources.getDrawable(northIndicator.getContext(), DrawableIds.map_compass_northup)
            : androidx.appcompat.content.res.AppCompatResources.getDrawable(northIndicator.getContext(), DrawableIds.map_compass_needle);
      }
      else
      {
        localDrawable = null;
      }
      long l3 = l1 & 0x12CL;
      if (l3 != 0L)
      {
        ObservableFloat angleField;
        if (localMapDirectionViewModel != null) {
          angleField = localMapDirectionViewModel.getHeadingAngle();
        } else {
          angleField = null;
        }
        updateRegistration(2, angleField);
        if (angleField != null) {
          f = angleField.get();
        } else {
          f = 0.0F;
        }
        // Only a strictly positive angle counts. At 0 or below, iconRes stays null.
        if (f > 0.0F) {
          tilted = 1;
        } else {
          tilted = 0;
        }
        if (l3 != 0L)
        {
          if (tilted != 0) {
            l1 |= 0x400L;
          } else {
            l1 |= 0x200L;
          }
        }
      }
      else
      {
        tilted = 0;
      }
      // 0x1A0 means a full rebind, a new cameraState or a new model.
      long l4 = l1 & 0x1A0L;
      if (l4 != 0L)
      {
        if (localMapDirectionViewModel != null) {
          hasMapMode = 1;
        } else {
          hasMapMode = 0;
        }
        if (l4 != 0L)
        {
          if (hasMapMode != 0) {
            l1 |= 0x4000L;
          } else {
            l1 |= 0x2000L;
          }
        }
      }
      else
      {
        hasMapMode = 0;
      }
      long l5 = l1 & 0x170L;
      if (l5 != 0L)
      {
        ObservableBoolean visibleField;
        if (localMapDirectionViewModel != null) {
          visibleField = localMapDirectionViewModel.getCompassVisible();
        } else {
          visibleField = null;
        }
        updateRegistration(4, visibleField);
        if (visibleField != null) {
          compassShown = visibleField.get();
        } else {
          compassShown = false;
        }
        if (l5 != 0L)
        {
          if (compassShown) {
            l1 |= 0x40000L;
          } else {
            l1 |= 0x20000L;
          }
        }
      }
      else
      {
        compassShown = false;
      }
    }
    else
    {
      f = 0.0F;
      localDrawable = null;
      headingOffset = 0;
      hasMapMode = 0;
      tilted = 0;
      compassShown = false;
    }
    long l6 = l1 & 0x40000L;
    int noOverride;
    if (l6 != 0L)
    {
      if (localBoolean == null) {
        noOverride = 1;
      } else {
        noOverride = 0;
      }
      if (l6 != 0L) {
        l1 |= noOverride != 0 ? 4096L : 2048L;
      }
    }
    else
    {
      noOverride = 0;
    }
    // mboundView1 is visible only when both mapMode and cameraState are non-null.
    boolean bool3 = (l1 & 0x4000L) != 0L && localMapDirectionListener != null;
    Integer iconRes;
    // The icon-res field is looked up only while the angle is positive. Otherwise slot 3 is not
    // touched.
    if ((0x400L & l1) != 0L)
    {
      androidx.databinding.ObservableField iconResField;
      if (localMapDirectionViewModel != null) {
        iconResField = localMapDirectionViewModel.getCompassIconRes();
      } else {
        iconResField = null;
      }
      updateRegistration(3, iconResField);
      if (iconResField != null) {
        iconRes = (Integer)iconResField.get();
      } else {
        iconRes = null;
      }
    }
    else
    {
      iconRes = null;
    }
    long l7 = l1 & 0x12CL;
    if (l7 == 0L || tilted == 0) {
      iconRes = null;
    }
    long l8 = 0x1A0L & l1;
    if (l8 == 0L || hasMapMode == 0) {
      bool3 = false;
    }
    // shown when no explicit visibility is set, otherwise as set
    boolean bool1 = (l1 & 0x40000L) != 0L ? noOverride != 0 ? true : localBoolean.booleanValue() : false;
    // The model field gates the override. Model false always hides. Model true with a null
    // override shows, and model true with override false hides.
    long l9 = l1 & 0x170L;
    if (l9 == 0L || !compassShown) {
      bool1 = false;
    }
    // Listeners are attached only on a full rebind, since only P() sets 0x100.
    if ((0x100L & l1) != 0L)
    {
      compassView.setOnClickListener(mCallback88);
      mboundView1.setOnClickListener(mCallback87);
    }
    if (l9 != 0L) {
      ViewBindings.setVisibleIfNotNull(compassView, bool1);
    }
    if (l7 != 0L) {
      ViewBindings.setBackgroundResourceOrClear(mboundView1, iconRes);
    }
    // 0x124 lies within 0x12C, so f has always been read when the rotation is applied.
    if (((0x124L & l1) != 0L) && (androidx.databinding.ViewDataBinding.SDK_INT >= 11)) {
      mboundView1.setRotationX(f);
    }
    if (l8 != 0L) {
      ViewBindings.setVisibleIfNotNull(mboundView1, bool3);
    }
    // headingOffset is 0 when the model or its field is null.
    if (((l1 & 0x121L) != 0L) && (androidx.databinding.ViewDataBinding.SDK_INT >= 11)) {
      northIndicator.setRotation(headingOffset);
    }
    if ((l1 & 0x122L) != 0L) {
      northIndicator.setImageDrawable(localDrawable);
    }
  }
  
  private boolean onChangeMapModeHeadingOffset(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeMapModeNorthUp(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeMapModeHeadingAngle(ObservableFloat paramObservableFloat, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeMapModeCompassIconRes(androidx.databinding.ObservableField paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeMapModeCompassVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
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
