/*
 * Binds a rainfall panel to a view model that exposes four ObservableFields (title, subtitle,
 * next-rainfall text and a show-information flag), plus an included seek-bar box whose binding
 * acts as a child. Each observable has its own local field id and dirty bit. executeBindings
 * re-reads only the fields whose bits, the state bit 0x40 or the invalidate-all bit 0x80 are set,
 * then sets text and visibility and finally runs the child's pending bindings. The show flag
 * drives valueText directly, and drives the seek-bar box and content layout through its negation.
 */
package app.navi.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rainfall.RainfallListener;
import app.rainfall.RainfallViewModel;
import com.sysazo.local.bike.R;
import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class RainfallSeekBarBinding extends BaseInfoBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public final TextView valueText;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Reserves seven slots; the root in slot 0 includes widget_rainfall_seek_bar_box, and that
    // layout's binding goes into slot 6.
    sIncludes.setIncludes(0, new String[] {"widget_rainfall_seek_bar_box"}, new int[] {6}, new int[] {R.layout.widget_rainfall_seek_bar_box});
  }

  public RainfallSeekBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
  }
  private RainfallSeekBarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (TextView) bindings[2]
      , (RecyclerBindingBase) bindings[6]
      , (TextView) bindings[3]
      , (LinearLayout) bindings[1]
      , (TextView) bindings[4]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.valueText = (TextView) bindings[5];
    this.valueText.setTag(null);
    this.titleView.setTag(null);
    ViewDataBinding includedBinding = this.iconHolder;
    if (includedBinding != null) {
      setContainedBinding(includedBinding);
    }
    this.valueView.setTag(null);
    this.contentLayout.setTag(null);
    this.unitView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with only the invalidate-all bit.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    // The child keeps its own flags, so it is invalidated separately.
    iconHolder.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts, because executeBindings finishes by running it.
    if (iconHolder.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setInfoItem(RainfallListener infoItem) {
    this.mInfoItem = infoItem;
  }
  @Override
  public final void setInfoState(RainfallViewModel infoState) {
    this.mInfoState = infoState;
    synchronized(this) {
        // 0x40 is in every per-field mask and in 0xc0, so a new state re-registers all four
        // observables and is pushed into the child's list items.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(317);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the registrations in executeBindings: 0 title, 2 subtitle, 3 show flag, 4
    // next rainfall; id 1 is the seek-bar child.
    switch (localFieldId) {
      case 0 :
        return onChangeInfoStateTitle((ObservableField) object, fieldId);
      case 1 :
        return onChangeSeekBar((RecyclerBindingBase) object, fieldId);
      case 2 :
        return onChangeInfoStateSubTitle((ObservableField) object, fieldId);
      case 3 :
        return onChangeInfoStateShowRainfallInformation((ObservableField) object, fieldId);
      case 4 :
        return onChangeInfoStateNextRainfall((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInfoStateTitle(ObservableField InfoStateTitle, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableField sends on set. Other ids return false
    // and schedule nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInfoStateShowRainfallInformation(ObservableField InfoStateShowRainfallInformation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInfoStateNextRainfall(ObservableField InfoStateNextRainfall, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSeekBar(RecyclerBindingBase SeekBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInfoStateSubTitle(ObservableField InfoStateSubTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    iconHolder.setLifecycleOwner(owner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps any flags set during the pass for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String infoStateSubTitleGet = null;
    String infoStateNextRainfallGet = null;
    ObservableField infoStateTitle = null;
    RainfallViewModel infoState = mInfoState;
    boolean infoStateShowRainfallInformationInverse = false;
    String infoStateTitleGet = null;
    ObservableField infoStateSubTitle = null;
    Boolean infoStateShowRainfallInformationGet = null;
    ObservableField infoStateShowRainfallInformation = null;
    ObservableField infoStateNextRainfall = null;

    // 0xdd joins the four field bits (0x1, 0x4, 0x8, 0x10) with 0x40 and 0x80.
    if ((dirtyFlags & 0xddL) != 0) {


      // 0xc1 means the title bit, a new state or invalidate-all. For example, a title change sets
      // 0x1, so only the title is re-read and titleView is re-set.
      if ((dirtyFlags & 0xc1L) != 0) {
        if (infoState != null) {
          // read infoState.title
          infoStateTitle = infoState.getTitle();
        }
        // Registering null when infoState is null removes the listener on the previous title
        // observable.
        updateRegistration(0, infoStateTitle);


        if (infoStateTitle != null) {
          // read infoState.title's value
          infoStateTitleGet = (String) infoStateTitle.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        if (infoState != null) {
          // read infoState.subTitle
          infoStateSubTitle = infoState.getSubTitle();
        }
        updateRegistration(2, infoStateSubTitle);


        if (infoStateSubTitle != null) {
          // read infoState.subTitle's value
          infoStateSubTitleGet = (String) infoStateSubTitle.get();
        }
      }
      // 0xc8 means the show-flag bit with 0x40 and 0x80. safeUnbox turns a null Boolean into
      // false, so TRUE gives a negation of false, while FALSE or null gives true.
      if ((dirtyFlags & 0xc8L) != 0) {
        if (infoState != null) {
          // read infoState.showRainfallInformation
          infoStateShowRainfallInformation = infoState.getShowRainfallInformation();
        }
        updateRegistration(3, infoStateShowRainfallInformation);


        if (infoStateShowRainfallInformation != null) {
          // read infoState.showRainfallInformation's value
          infoStateShowRainfallInformationGet = (Boolean) infoStateShowRainfallInformation.get();
        }

        // negated, unboxed value of infoState.showRainfallInformation
        infoStateShowRainfallInformationInverse = !ViewDataBinding.safeUnbox(infoStateShowRainfallInformationGet);
      }
      if ((dirtyFlags & 0xd0L) != 0) {
        if (infoState != null) {
          // read infoState.nextRainfall
          infoStateNextRainfall = infoState.getNextRainfall();
        }
        updateRegistration(4, infoStateNextRainfall);


        if (infoStateNextRainfall != null) {
          // read infoState.nextRainfall's value
          infoStateNextRainfallGet = (String) infoStateNextRainfall.get();
        }
      }
    }
    // Both visibility paths share 0xc8, so they change together. valueText receives the Boolean as
    // read, possibly null, while the box root and contentLayout receive its negation.
    if ((dirtyFlags & 0xc8L) != 0) {
      ViewBindings.setVisibleIfNotNull(this.valueText, infoStateShowRainfallInformationGet);
      ViewBindings.setVisible(this.iconHolder.getRoot(), infoStateShowRainfallInformationInverse);
      ViewBindings.setVisible(this.contentLayout, infoStateShowRainfallInformationInverse);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoStateTitleGet);
    }
    // 0xc0 fires only for a new state object or invalidate-all, so a change to a single field does
    // not push the state into the child again.
    if ((dirtyFlags & 0xc0L) != 0) {
      this.iconHolder.setListItems(infoState);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, infoStateNextRainfallGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, infoStateSubTitleGet);
    }
    // Runs the child's pending bindings last, after setListItems above may have changed its input.
    executeBindingsOn(this.iconHolder);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): infoState.title
      flag 1 (0x2L): seekBar
      flag 2 (0x4L): infoState.subTitle
      flag 3 (0x8L): infoState.showRainfallInformation
      flag 4 (0x10L): infoState.nextRainfall
      flag 6 (0x40L): infoState
      flag 7 (0x80L): invalidate all
    flag mapping end*/
}
