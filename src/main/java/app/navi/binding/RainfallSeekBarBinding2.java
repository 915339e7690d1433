/*
 * Binds a rainfall panel to a RainfallViewModel. The model's observable title, subtitle, show flag
 * and next-rainfall text fill three text views and toggle two views. The model is also handed to
 * an included seek-bar box binding as its list items. setInfoState and the field callbacks set
 * bits in mDirtyFlags under the lock. executeBindings takes and clears them, re-registers and
 * reads only the dirty fields, then writes the affected views and runs the included binding
 * iconHolder. Invalidation, pending checks and the lifecycle owner are forwarded to iconHolder.
 */
package app.navi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rainfall.RainfallListener;
import app.rainfall.RainfallViewModel;
import com.sysazo.local.bike.R;
import app.resource2.ViewIds;
import app.ui.binding.ViewBindings;

public final class RainfallSeekBarBinding2
  extends BaseInfoBinding
{
  /**
   * Eight slots. Slot 1 hosts the include of widget_rainfall_seek_bar_box, whose binding is placed
   * in slot 6.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Besides the field bits listed at onFieldChange, 0x40 comes from setInfoState and 0x80 from
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView1;
  public final TextView mboundView5;
  
  static
  {
    String[] layoutNames = { "widget_rainfall_seek_bar_box" };
    sIncludes.setIncludes(1, layoutNames, new int[] { 6 }, new int[] { R.layout.widget_rainfall_seek_bar_box });
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(ViewIds.rainfall_time_box, 7);
  }
  
  public RainfallSeekBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  private RainfallSeekBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapBindings)
  {
    super(bindingComponent, root, (TextView)mapBindings[2], (RecyclerBindingBase)mapBindings[6], (TextView)mapBindings[3], (LinearLayout)mapBindings[7], (TextView)mapBindings[4]);
    ((ConstraintLayout)mapBindings[0]).setTag(null);
    this.mboundView1 = ((ConstraintLayout)mapBindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView5 = ((TextView)mapBindings[5]);
    this.mboundView5.setTag(null);
    titleView.setTag(null);
    // link the included layout's binding to this one
    androidx.databinding.ViewDataBinding localBinding = iconHolder;
    if (localBinding != null) {
      setContainedBinding(localBinding);
    }
    valueView.setTag(null);
    unitView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (iconHolder.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 0x80 lies in every mask of executeBindings, so this forces a full re-read.
      mDirtyFlags = 128L;
    }
    iconHolder.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Slot to bit: 0 title 0x1, 1 seek bar box 0x2, 2 unit 0x4, 3 visible 0x8, 4 value 0x10.
    // Only property id 0 marks a bit.
    switch (localFieldId)
    {
    default: 
      return false;
    case 4: 
      return onChangeInfoStateValue((androidx.databinding.ObservableField)object, fieldId);
    case 3: 
      return onChangeInfoStateVisible((androidx.databinding.ObservableField)object, fieldId);
    case 2: 
      return onChangeInfoStateUnit((androidx.databinding.ObservableField)object, fieldId);
    case 1: 
      return onChangeInfoState((RecyclerBindingBase)object, fieldId);
    case 0: 
      return onChangeInfoStateTitle((androidx.databinding.ObservableField)object, fieldId);
    }
  }
  
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    iconHolder.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final void setInfoItem(RainfallListener infoItem)
  {
    // Only stores the listener. It sets no dirty bit, sends no notification and requests no
    // rebind, and executeBindings never reads mInfoItem.
    this.mInfoItem = infoItem;
  }
  
  @Override
  public final void setInfoState(RainfallViewModel infoState)
  {
    this.mInfoState = infoState;
    synchronized (this)
    {
      // 0x40 lies in every read mask, so a new model re-reads and re-registers all four fields.
      this.mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(317);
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
    RainfallViewModel infoState = this.mInfoState;
    boolean hidden = false;
    String valueText = null;
    String titleText;
    Boolean visible;
    String unitText;
    // 0xDD covers invalidateAll, setInfoState and the four field bits. The included binding's bit
    // 0x2 is not among them.
    if ((dirtyFlags & 0xDDL) != 0L)
    {
      if ((dirtyFlags & 0xC1L) != 0L)
      {
        androidx.databinding.ObservableField titleField;
        if (infoState != null) {
          titleField = infoState.getTitle();
        } else {
          titleField = null;
        }
        updateRegistration(0, titleField);
        if (titleField != null) {
          titleText = (String)titleField.get();
        } else {
          titleText = null;
        }
      }
      else
      {
        titleText = null;
      }
      if ((dirtyFlags & 0xC4L) != 0L)
      {
        androidx.databinding.ObservableField unitField;
        if (infoState != null) {
          // The model's subtitle is what ends up in unitView.
          unitField = infoState.getSubTitle();
        } else {
          unitField = null;
        }
        updateRegistration(2, unitField);
        if (unitField != null) {
          unitText = (String)unitField.get();
        } else {
          unitText = null;
        }
      }
      else
      {
        unitText = null;
      }
      if ((dirtyFlags & 0xC8L) != 0L)
      {
        androidx.databinding.ObservableField visibleField;
        if (infoState != null) {
          visibleField = infoState.getShowRainfallInformation();
        } else {
          visibleField = null;
        }
        updateRegistration(3, visibleField);
        if (visibleField != null) {
          visible = (Boolean)visibleField.get();
        } else {
          visible = null;
        }
        // safeUnbox turns null into false, so a missing model or field gives hidden true.
        hidden = !androidx.databinding.ViewDataBinding.safeUnbox(visible);
      }
      else
      {
        visible = null;
      }
      if ((dirtyFlags & 0xD0L) != 0L)
      {
        androidx.databinding.ObservableField valueField;
        if (infoState != null) {
          valueField = infoState.getNextRainfall();
        } else {
          valueField = null;
        }
        updateRegistration(4, valueField);
        if (valueField != null) {
          // valueText keeps its initial null when the model or the field is missing.
          valueText = (String)valueField.get();
        }
      }
    }
    else
    {
      valueText = null;
      visible = null;
      titleText = null;
      unitText = null;
    }
    if ((dirtyFlags & 0xC8L) != 0L)
    {
      // The two views are driven oppositely. visible true gives mboundView1 false and mboundView5
      // true; visible false gives the reverse. With visible null, mboundView1 gets true and
      // mboundView5 gets null.
      ViewBindings.setVisibleIfNotNull(mboundView1, hidden);
      ViewBindings.setVisibleIfNotNull(mboundView5, visible);
    }
    if ((dirtyFlags & 0xC1L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
    }
    if ((dirtyFlags & 0xC0L) != 0L) {
      // Passes the whole model to the included binding only when the model is replaced or
      // everything is invalidated. Field changes do not resend it.
      iconHolder.setListItems(infoState);
    }
    if ((dirtyFlags & 0xD0L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(valueView, valueText);
    }
    if ((dirtyFlags & 0xC4L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(unitView, unitText);
    }
    // The included binding's pending work runs at the end of every pass.
    executeBindingsOn(iconHolder);
  }
  
  /**
   * Marks 0x2 when the included binding changes. executeBindings has no view write for that bit,
   * but the rebind still runs executeBindingsOn(iconHolder).
   */
  private boolean onChangeInfoState(RecyclerBindingBase infoState, int fieldId)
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
  
  private boolean onChangeInfoStateTitle(androidx.databinding.ObservableField infoStateTitle, int fieldId)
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
  
  private boolean onChangeInfoStateUnit(androidx.databinding.ObservableField infoStateUnit, int fieldId)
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
  
  private boolean onChangeInfoStateVisible(androidx.databinding.ObservableField infoStateVisible, int fieldId)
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
  
  private boolean onChangeInfoStateValue(androidx.databinding.ObservableField infoStateValue, int fieldId)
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
