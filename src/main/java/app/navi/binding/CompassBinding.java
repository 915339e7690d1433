/*
 * Binds a compass widget to a MapDirectionViewModel. The model's observable heading offset,
 * north-up flag, heading angle, icon resource and visibility drive three views: the rotation and
 * image of northIndicator, the rotation, background and visibility of the frame mboundView1, and
 * the visibility of compassView. Setters and field callbacks only OR bits into mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes and clears those bits in one
 * synchronized step, re-reads only the model values whose bits are set, and writes only the
 * affected views. Clicks on compassView and on the frame both go through onItemClick to
 * cycleMapDirection with the current cameraState.
 */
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

public final class CompassBinding
  extends CompassBindingBase
  implements IndexedClickListener.ClickHandler
{
  /**
   * Pending work as a bit set, guarded by synchronized(this). Bits 0x1 to 0x10 come from the five
   * observed model fields, 0x20 from setMapMode, 0x40 from setCompassVisible, 0x80 from
   * setCameraState and 0x100 from invalidateAll. Higher bits are added only inside
   * executeBindings, to record derived conditions. The field starts at -1, but the constructor's
   * invalidateAll replaces that with 0x100.
   */
  public long mDirtyFlags = -1L;
  public final FrameLayout mboundView1;
  /**
   * mCallback87 carries source id 2 and is installed on mboundView1. mCallback88 carries id 1 and
   * is installed on compassView. The ids let onItemClick tell the two views apart.
   */
  public final IndexedClickListener mCallback87;
  public final IndexedClickListener mCallback88;
  
  public CompassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    // Asks the library to collect three views from the layout. Slot 0 is the compass view, slot 1
    // the frame and slot 2 the north indicator, matching the casts in the private constructor.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  
  private CompassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapBindings)
  {
    super(bindingComponent, root, (MapCompassView)mapBindings[0], (ImageView)mapBindings[2]);
    // Clears the tags that mapBindings used to locate these views.
    compassView.setTag(null);
    this.mboundView1 = ((FrameLayout)mapBindings[1]);
    this.mboundView1.setTag(null);
    northIndicator.setTag(null);
    setRootTag(root);
    this.mCallback87 = new IndexedClickListener(this, 2);
    this.mCallback88 = new IndexedClickListener(this, 1);
    // Marks a full bind (0x100), so the first executeBindings reads every model field and installs
    // the click listeners.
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
      // Assigns rather than ORs. Because 0x100 lies in every mask in executeBindings, this bit
      // alone makes every input count as stale.
      mDirtyFlags = 256L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The local field ids match the updateRegistration slots in executeBindings: 0 offset, 1
    // north-up, 2 angle, 3 icon resource, 4 visibility.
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
  public final void onItemClick(View view, int sourceId)
  {
    // Source 1 (compassView) and source 2 (the frame) lead to the same call. Any other id is
    // ignored, and nothing happens while mapMode is null. cameraState is passed as it is, even
    // when null.
    if (sourceId != 1)
    {
      if (sourceId == 2)
      {
        MapDirectionListener mapDirectionListener = cameraState;
        MapDirectionViewModel mapDirectionViewModel = mapMode;
        if (mapDirectionViewModel != null) {
          mapDirectionViewModel.cycleMapDirection(mapDirectionListener);
          return;
        }
      }
    }
    else
    {
      MapDirectionListener mapDirectionListener = cameraState;
      MapDirectionViewModel mapDirectionViewModel = mapMode;
      if (mapDirectionViewModel != null) {
        mapDirectionViewModel.cycleMapDirection(mapDirectionListener);
      }
    }
  }
  
  @Override
  public final void setCompassVisible(Boolean compassVisible)
  {
    // This value overrides the model's visibility only when the model itself reports visible; see
    // executeBindings.
    this.compassVisible = compassVisible;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x40L;
    }
    // Notifies observers of this binding under the variable's property id, then schedules
    // executeBindings.
    notifyPropertyChanged(2);
    requestRebind();
  }
  
  @Override
  public final void setCameraState(MapDirectionListener cameraState)
  {
    this.cameraState = cameraState;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(33);
    requestRebind();
  }
  
  @Override
  public final void setMapMode(MapDirectionViewModel mapMode)
  {
    // Replacing the model sets 0x20, which lies in every read mask, so all five fields are re-read
    // and re-registered against the new model.
    this.mapMode = mapMode;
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
    long dirtyFlags;
    synchronized (this)
    {
      // Copying and clearing under the lock means a change that arrives during the bind sets fresh
      // bits and triggers another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MapDirectionViewModel mapDirectionViewModel = mapMode;
    Boolean compassVisibleOverride = compassVisible;
    MapDirectionListener mapDirectionListener = cameraState;
    float headingAngle = 0.0F;
    int headingOffset;
    Drawable northIndicatorDrawable;
    int tilted;
    int hasMapMode;
    boolean compassShown;
    // 0x1FF covers every input bit. When none is set, every derived value takes its default and
    // only the output masks below decide what is written.
    if ((0x1FFL & dirtyFlags) != 0L)
    {
      // 0x121 means invalidateAll, setMapMode or an offset change. A null model or a null field
      // yields an offset of 0.
      if ((dirtyFlags & 0x121L) != 0L)
      {
        ObservableInt offsetField;
        if (mapDirectionViewModel != null) {
          offsetField = mapDirectionViewModel.getHeadingOffset();
        } else {
          offsetField = null;
        }
        // updateRegistration swaps the observable watched in slot 0. A later change to the offset
        // then calls onFieldChange with local id 0, while passing null stops observing.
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
      long northUpDirty = dirtyFlags & 0x122L;
      if (northUpDirty != 0L)
      {
        ObservableBoolean northUpField;
        if (mapDirectionViewModel != null) {
          northUpField = mapDirectionViewModel.getNorthUp();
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
        if (northUpDirty != 0L) {
          // Records the north-up branch in bit 0x10000 or 0x8000. No later step reads these bits.
          dirtyFlags |= northUp ? 65536L : 32768L;
        }
        // true selects map_compass_northup. false, including a missing model or field, selects
        // map_compass_needle, so the indicator shows the needle even with no model.
        northIndicatorDrawable = northUp ? androidx.appcompat.content.res.AppCompatResources.getDrawable(northIndicator.getContext(), DrawableIds.map_compass_northup)
            : androidx.appcompat.content.res.AppCompatResources.getDrawable(northIndicator.getContext(), DrawableIds.map_compass_needle);
      }
      else
      {
        northIndicatorDrawable = null;
      }
      // 0x12C adds the icon-resource bit 0x8 to the angle triggers. A new icon resource therefore
      // forces the angle to be re-read, and the angle decides whether the icon applies.
      long headingAngleDirty = dirtyFlags & 0x12CL;
      if (headingAngleDirty != 0L)
      {
        ObservableFloat angleField;
        if (mapDirectionViewModel != null) {
          angleField = mapDirectionViewModel.getHeadingAngle();
        } else {
          angleField = null;
        }
        updateRegistration(2, angleField);
        if (angleField != null) {
          headingAngle = angleField.get();
        } else {
          headingAngle = 0.0F;
        }
        // Only a strictly positive angle counts. An angle of 12.5 gives tilted 1 and bit 0x400; 0
        // or -3 give tilted 0 and bit 0x200.
        if (headingAngle > 0.0F) {
          tilted = 1;
        } else {
          tilted = 0;
        }
        if (headingAngleDirty != 0L)
        {
          if (tilted != 0) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
      }
      else
      {
        tilted = 0;
      }
      // 0x1A0 covers setMapMode, setCameraState and invalidateAll. Bit 0x4000 then means a model
      // is present.
      long mapModeDirty = dirtyFlags & 0x1A0L;
      if (mapModeDirty != 0L)
      {
        if (mapDirectionViewModel != null) {
          hasMapMode = 1;
        } else {
          hasMapMode = 0;
        }
        if (mapModeDirty != 0L)
        {
          if (hasMapMode != 0) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
      }
      else
      {
        hasMapMode = 0;
      }
      // 0x170 covers setMapMode, setCompassVisible, the model's visibility field and
      // invalidateAll. Bit 0x40000 records that the model field read true.
      long compassShownDirty = dirtyFlags & 0x170L;
      if (compassShownDirty != 0L)
      {
        ObservableBoolean visibleField;
        if (mapDirectionViewModel != null) {
          visibleField = mapDirectionViewModel.getCompassVisible();
        } else {
          visibleField = null;
        }
        updateRegistration(4, visibleField);
        if (visibleField != null) {
          compassShown = visibleField.get();
        } else {
          compassShown = false;
        }
        if (compassShownDirty != 0L)
        {
          if (compassShown) {
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x20000L;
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
      headingAngle = 0.0F;
      northIndicatorDrawable = null;
      headingOffset = 0;
      hasMapMode = 0;
      tilted = 0;
      compassShown = false;
    }
    // noOverride is evaluated only when the model reported visible. Bits 0x1000 and 0x800 record
    // the outcome but are not read later.
    long compassShownFlag = dirtyFlags & 0x40000L;
    int noOverride;
    if (compassShownFlag != 0L)
    {
      if (compassVisibleOverride == null) {
        noOverride = 1;
      } else {
        noOverride = 0;
      }
      if (compassShownFlag != 0L) {
        dirtyFlags |= noOverride != 0 ? 4096L : 2048L;
      }
    }
    else
    {
      noOverride = 0;
    }
    // The frame is shown only when both a model and a camera state are set. For example,
    // setMapMode(m) while cameraState is still null hides it.
    boolean indicatorVisible = (dirtyFlags & 0x4000L) != 0L && mapDirectionListener != null;
    Integer iconRes;
    // The icon resource is fetched and registered only when the angle was re-read and found
    // positive (bit 0x400). Otherwise the registration in slot 3 is left as it was.
    if ((0x400L & dirtyFlags) != 0L)
    {
      androidx.databinding.ObservableField iconResField;
      if (mapDirectionViewModel != null) {
        iconResField = mapDirectionViewModel.getCompassIconRes();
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
    long iconDirty = dirtyFlags & 0x12CL;
    // Also nulls iconRes when the angle is not positive, so a compass that is not tilted passes
    // null to setBackgroundResourceOrClear.
    if (iconDirty == 0L || tilted == 0) {
      iconRes = null;
    }
    long indicatorDirty = 0x1A0L & dirtyFlags;
    if (indicatorDirty == 0L || hasMapMode == 0) {
      indicatorVisible = false;
    }
    // shown when no explicit visibility is set, otherwise as set
    boolean compassViewVisible = (dirtyFlags & 0x40000L) != 0L ? noOverride != 0 ? true : compassVisibleOverride.booleanValue() : false;
    // An override of true still hides the compass when the model's field is false or missing. For
    // example, model false plus setCompassVisible(true) gives false.
    long compassViewDirty = dirtyFlags & 0x170L;
    if (compassViewDirty == 0L || !compassShown) {
      compassViewVisible = false;
    }
    // Listeners are attached only on a full bind (bit 0x100), which the constructor guarantees
    // once.
    if ((0x100L & dirtyFlags) != 0L)
    {
      compassView.setOnClickListener(mCallback88);
      mboundView1.setOnClickListener(mCallback87);
    }
    if (compassViewDirty != 0L) {
      ViewBindings.setVisibleIfNotNull(compassView, compassViewVisible);
    }
    if (iconDirty != 0L) {
      ViewBindings.setBackgroundResourceOrClear(mboundView1, iconRes);
    }
    // 0x124 lies within 0x12C, so headingAngle has always been read when the rotation is applied.
    if (((0x124L & dirtyFlags) != 0L) && (androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)) {
      // Rotates the frame about its horizontal axis by the heading angle, in degrees.
      mboundView1.setRotationX(headingAngle);
    }
    if (indicatorDirty != 0L) {
      ViewBindings.setVisibleIfNotNull(mboundView1, indicatorVisible);
    }
    if (((dirtyFlags & 0x121L) != 0L) && (androidx.databinding.ViewDataBinding.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)) {
      // setRotation takes degrees clockwise, so an offset of 90 turns the indicator a quarter
      // turn.
      northIndicator.setRotation(headingOffset);
    }
    if ((dirtyFlags & 0x122L) != 0L) {
      // Applies the needle or north-up drawable chosen above whenever the north-up inputs are
      // dirty.
      northIndicator.setImageDrawable(northIndicatorDrawable);
    }
  }
  
  /**
   * Each of the five handlers maps its slot to one bit: offset 0x1, north-up 0x2, angle 0x4, icon
   * 0x8, visibility 0x10. A handler acts only on property id 0. Returning true lets the library
   * schedule a rebind; false ignores the change.
   */
  private boolean onChangeMapModeHeadingOffset(ObservableInt mapModeHeadingOffset, int fieldId)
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
  
  private boolean onChangeMapModeNorthUp(ObservableBoolean mapModeNorthUp, int fieldId)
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
  
  private boolean onChangeMapModeHeadingAngle(ObservableFloat mapModeHeadingAngle, int fieldId)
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
  
  private boolean onChangeMapModeCompassIconRes(androidx.databinding.ObservableField mapModeCompassIconRes, int fieldId)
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
  
  private boolean onChangeMapModeCompassVisible(ObservableBoolean mapModeCompassVisible, int fieldId)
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
