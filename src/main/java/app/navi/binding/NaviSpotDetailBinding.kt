/*
 * Binds a spot-detail panel to a SpotInfoViewModel. The title shows the address, a progress bar
 * covers address loading, a text shows the selected position's coordinates, the action button's
 * label follows the navigation-enabled flag, and three included icon-button layouts receive the
 * model's menu items. Setting the model, or a change in a registered observable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under a lock
 * and updates only the views whose mask matches. Clicks on contentLayout, menuIcon and
 * actionButton return through onItemClick and call into the model, while the three included
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package app.navi.binding

import android.content.res.Resources
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import com.google.android.material.button.MaterialButton
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.StringResourceIds
import app.resource2.ViewIds
import ui.listener.IndexedClickListener
import app.util4.MapPosition
import app.ui.binding.setExpandRotateAnimation
import app.ui.binding.setVisibilityAnimated
import app.ui.binding.setVisible
import app.map.ui2.MenuItemViewModel
import app.map.ui2.SpotInfoViewModel

/**
 * The array from mapBindings holds one slot per bound view, 14 in all. The base class receives ten
 * of them, slot 0 is the root, and slots 2 and 7 are kept as fields here.
 */
class NaviSpotDetailBinding private constructor(f: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>) : ControlPanelBinding(
    f,
    view,
    os[10] as ImageTextBinding?,
    os[12] as View?,
    os[8] as ImageView?,
    os[4] as ImageView?,
    os[6] as ConstraintLayout?,
    os[9] as ImageTextBinding?,
    os[1] as ConstraintLayout?,
    os[5] as MaterialButton?,
    os[3] as TextView?,
    os[11] as ImageTextBinding?), IndexedClickListener.ClickHandler {
  /**
   * Bit set of what must be rebound. Bits 0x1 to 0x80 follow the localFieldId cases in order,
   * 0x100 marks a new item model and 0x200 a full invalidation. It starts at -1, but the init
   * block's invalidateAll replaces that with 0x200.
   */
  @JvmField
  var mDirtyFlags:Long = -1L
  @JvmField
  val progressBar: ProgressBar
  @JvmField
  val coordinatesText: TextView
  @JvmField
  val mapCallback: IndexedClickListener
  @JvmField
  val menuCallback: IndexedClickListener
  @JvmField
  val quickGoCallback: IndexedClickListener

  /**
   * mapBindings walks the inflated view tree into 14 slots. It uses sIncludes for the three
   * included layouts and sViewsWithIds for the views that are found by id only.
   */
  constructor(f: androidx.databinding.DataBindingComponent?, view: View) : this(f, view, androidx.databinding.ViewDataBinding.mapBindings(f, view, 14, sIncludes, sViewsWithIds))

  init {
    // the scroll icon is not kept, only its type is checked
    os[13] as ImageView?
    val headerContaining: androidx.databinding.ViewDataBinding? = headerBinding
    // Registering each included binding as contained lets this binding drive it as a child.
    if (headerContaining != null) {
        setContainedBinding(headerContaining)
    }
    // The layout's binding tags were only needed to find these views in mapBindings, so they are
    // cleared once the views are held.
    closeIcon.setTag(null)
    menuIcon.setTag(null)
    contentLayout.setTag(null)
    (os[0] as ConstraintLayout).setTag(null)
    progressBar = os[2] as ProgressBar
    progressBar.setTag(null)
    coordinatesText = os[7] as TextView
    coordinatesText.setTag(null)
    val footerContaining: androidx.databinding.ViewDataBinding? = footerBinding
    if (footerContaining != null) {
        setContainedBinding(footerContaining)
    }
    bottomLayout.setTag(null)
    actionButton.setTag(null)
    titleText.setTag(null)
    val sideContaining: androidx.databinding.ViewDataBinding? = sideBinding
    if (sideContaining != null) {
        setContainedBinding(sideContaining)
    }
    // setRootTag links the root view back to this binding.
    setRootTag(view)
    // These ids pick the branch in onItemClick: contentLayout gets 3, menuIcon 1 and actionButton
    // 2.
    mapCallback = IndexedClickListener(this, 3)
    menuCallback = IndexedClickListener(this, 1)
    quickGoCallback = IndexedClickListener(this, 2)
    // Marks everything dirty so the first executeBindings fills every view, including the
    // contentLayout click listener that only a full invalidation attaches.
    invalidateAll()
  }

  /**
   * Sets only 0x200, but every mask tested in executeBindings includes that bit, so each view is
   * refreshed. The included bindings are invalidated too, then one rebind is requested.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x200L
    }
    footerBinding.invalidateAll()
    headerBinding.invalidateAll()
    sideBinding.invalidateAll()
    requestRebind()
  }
  /**
   * True when this binding or any of its three includes has unapplied changes. The own flags are
   * read under the same lock that executeBindings uses.
   */
  public override fun hasPendingBindings():Boolean {
    synchronized(this) {
        if(mDirtyFlags != 0L) {
            return true
        }
    }
    if(footerBinding.hasPendingBindings()) {
        return true
    }
    if(headerBinding.hasPendingBindings()) {
        return true
    }
    if(sideBinding.hasPendingBindings()) {
        return true
    }
    return false
  }
  /**
   * Stores the model and sets 0x100. Every mask in executeBindings except the click-listener one
   * covers that bit, so a new model, null included, re-reads and re-registers all its observables.
   * 317 is the property id announced to observers.
   */
  public override fun setItemModel(viewModel: SpotInfoViewModel?) {
    itemModel = viewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
    }
    notifyPropertyChanged(317)
    requestRebind()
  }
  /**
   * localFieldId is the slot passed to updateRegistration for that observable: 1 selectedPosition,
   * 2 isLocationReady, 3 addressName, 5 isNaviEnabled and 6 isAddressLoading. A true result tells
   * the framework to request a rebind.
   */
  public override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
    when(localFieldId) {
      0 -> {
        return onChangeFooterBindingObservableName(obj as ImageTextBinding?, fieldId)
      }
      1 -> {
        return onChangeItemModelObservableSelectedPosition(obj as androidx.databinding.ObservableField<*>?, fieldId)
      }
      2 -> {
        return onChangeItemModelIsLocationReady1(obj as ObservableBoolean?, fieldId)
      }
      3 -> {
        return onChangeItemModelObservableAddressName(obj as androidx.databinding.ObservableField<*>?, fieldId)
      }
      4 -> {
        return onChangeSideBindingObservableName(obj as ImageTextBinding?, fieldId)
      }
      5 -> {
        return onChangeItemModelIsNaviEnabled(obj as ObservableBoolean?, fieldId)
      }
      6 -> {
        return onChangeItemModelIsAddressLoading(obj as ObservableBoolean?, fieldId)
      }
      7 -> {
        return onChangeHeaderBindingObservableName(obj as ImageTextBinding?, fieldId)
      }
    }
    return false
  }
  /**
   * fieldId 0 means the whole observable changed, and only that sets the bit. Any other id returns
   * false and causes no rebind. The same holds for each handler below.
   */
  private fun onChangeFooterBindingObservableName(binding:ImageTextBinding?,
        fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        return true
    }
    return false
  }
  private fun onChangeItemModelObservableSelectedPosition(field:androidx.databinding.ObservableField<*>?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
        return true
    }
    return false
  }
  private fun onChangeItemModelIsLocationReady1(field:ObservableBoolean?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
        return true
    }
    return false
  }
  private fun onChangeItemModelObservableAddressName(field:androidx.databinding.ObservableField<*>?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
        return true
    }
    return false
  }
  private fun onChangeSideBindingObservableName(binding:ImageTextBinding?,
        fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
        return true
    }
    return false
  }
  private fun onChangeItemModelIsNaviEnabled(field:ObservableBoolean?,
        fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
        return true
    }
    return false
  }
  private fun onChangeItemModelIsAddressLoading(field:ObservableBoolean?,
        fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
        return true
    }
    return false
  }
  private fun onChangeHeaderBindingObservableName(binding:ImageTextBinding?,
        fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
        return true
    }
    return false
  }
  public override fun setLifecycleOwner(lifecycleOwner:androidx.lifecycle.LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    footerBinding.setLifecycleOwner(lifecycleOwner)
    headerBinding.setLifecycleOwner(lifecycleOwner)
    sideBinding.setLifecycleOwner(lifecycleOwner)
  }
  /**
   * The pending bits are copied and cleared under the lock. A change that arrives while views are
   * being set therefore ORs a fresh bit and gets its own pass.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0L
    }
    val viewModel = itemModel
    val footerMenuItem: MenuItemViewModel?
    val sideMenuItem: MenuItemViewModel?
    val headerMenuItem: MenuItemViewModel?
    val showScaleMenuTextRes: Int
    val hideScaleMenuTextRes: Int
    val locationReady: Boolean
    val locationNotReady: Boolean
    val location: NTGeoLocation?
    var addressName: String?
    val hasAddressName: Boolean
    val naviButtonText: String?
    val addressLoading: Boolean
    // 0x36e covers every bit that needs a model read: the model, a full invalidation and the five
    // model observables. Changes flagged only by the included bindings (0x1, 0x10, 0x80) skip
    // straight to the executeBindingsOn calls at the end.
    if ((dirtyFlags and 0x36eL) != 0L) {
        // Menu items are plain properties, read only when the model itself changed or everything
        // was invalidated. With a null model the includes get null items.
        if ((dirtyFlags and 0x300L) != 0L && viewModel != null) {
            // The includes in layout order (slots 9, 10, 11) hold the my-spot, around-search and
            // street-view buttons, the order the scrolled menu shows them in.
            footerMenuItem = viewModel.myPinButton
            sideMenuItem = viewModel.streetViewButton
            headerMenuItem = viewModel.aroundSearchButton
        } else {
            footerMenuItem = null
            sideMenuItem = null
            headerMenuItem = null
        }
        if ((dirtyFlags and 0x304L) != 0L) {
            val isLocationReady: ObservableBoolean?
            if (viewModel != null) {
                showScaleMenuTextRes = viewModel.showScaleMenuTextRes
                isLocationReady = viewModel.isLocationReady
                hideScaleMenuTextRes = viewModel.hideScaleMenuTextRes
            } else {
                isLocationReady = null
                showScaleMenuTextRes = 0
                hideScaleMenuTextRes = 0
            }
            // Passing the current observable, or null, moves the listener held in slot 2. A later
            // set on isLocationReady then arrives in onFieldChange as localFieldId 2.
            updateRegistration(2, isLocationReady)
            if (isLocationReady != null) {
                locationReady = isLocationReady.get()
            } else {
                locationReady = false
            }
            locationNotReady = !locationReady
        } else {
            showScaleMenuTextRes = 0
            locationReady = false
            hideScaleMenuTextRes = 0
            locationNotReady = false
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            val observableSelectedPosition: androidx.databinding.ObservableField<*>?
            if (viewModel != null) {
                observableSelectedPosition = viewModel.selectedPosition
            } else {
                observableSelectedPosition = null
            }
            updateRegistration(1, observableSelectedPosition)
            val selectedPosition: MapPosition?
            if (observableSelectedPosition != null) {
                selectedPosition = observableSelectedPosition.get() as MapPosition?
            } else {
                selectedPosition = null
            }
            // A missing model, observable or position all end as a null location, which clears the
            // coordinates text below.
            if (selectedPosition != null) {
                location = selectedPosition.location
            } else {
                location = null
            }
        } else {
            location = null
        }
        val addressFlags = dirtyFlags and 0x308L
        if (addressFlags != 0L) {
            val observableAddressName: androidx.databinding.ObservableField<*>?
            if (viewModel != null) {
                observableAddressName = viewModel.addressName
            } else {
                observableAddressName = null
            }
            updateRegistration(3, observableAddressName)
            if (observableAddressName != null) {
                addressName = observableAddressName.get() as String?
            } else {
                addressName = null
            }
            // TextUtils.isEmpty is true for both null and an empty string, so either case counts
            // as having no address.
            val empty = TextUtils.isEmpty(addressName)
            hasAddressName = !empty
            if (addressFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (!empty) 2048L else 1024L)
            }
        } else {
            addressName = null
            hasAddressName = false
        }
        val naviFlags = dirtyFlags and 0x320L
        if (naviFlags != 0L) {
            val isNaviEnabled: ObservableBoolean?
            if (viewModel != null) {
                isNaviEnabled = viewModel.isNaviEnabled
            } else {
                isNaviEnabled = null
            }
            updateRegistration(5, isNaviEnabled)
            val naviEnabled: Boolean
            if (isNaviEnabled != null) {
                naviEnabled = isNaviEnabled.get()
            } else {
                naviEnabled = false
            }
            if (naviFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (naviEnabled) 8192L else 4096L)
            }
            val resources: Resources
            val textId: Int
            // When navigation is enabled the button is labelled with map_scrolled_menu_set_spot,
            // and otherwise with map_scrolled_menu_quick_go. A null model or field reads as
            // disabled.
            if (naviEnabled) {
                resources = actionButton.getResources()
                textId = StringResourceIds.map_scrolled_menu_set_spot
            } else {
                resources = actionButton.getResources()
                textId = StringResourceIds.map_scrolled_menu_quick_go
            }
            naviButtonText = resources.getString(textId)
        } else {
            naviButtonText = null
        }
        if ((dirtyFlags and 0x340L) != 0L) {
            val isAddressLoading: ObservableBoolean?
            if (viewModel != null) {
                isAddressLoading = viewModel.isAddressLoading
            } else {
                isAddressLoading = null
            }
            updateRegistration(6, isAddressLoading)
            if (isAddressLoading != null) {
                addressLoading = isAddressLoading.get()
            } else {
                addressLoading = false
            }
        } else {
            addressLoading = false
        }
    } else {
        // No model input is dirty here, and every later write is guarded by a mask inside 0x36e.
        // These defaults therefore never reach a view.
        naviButtonText = null
        addressName = null
        footerMenuItem = null
        sideMenuItem = null
        headerMenuItem = null
        location = null
        addressLoading = false
        showScaleMenuTextRes = 0
        locationReady = false
        hideScaleMenuTextRes = 0
        locationNotReady = false
        hasAddressName = false
    }
    val addressTextFlags = dirtyFlags and 0x308L
    if (addressTextFlags != 0L) {
        // Example: an addressName of null or empty gives hasAddressName false, so the title shows
        // the no_data string. A non-empty name is kept as it is.
        if (!hasAddressName) {
            addressName = titleText.getResources().getString(StringResourceIds.no_data)
        }
    } else {
        addressName = null
    }
    // Everything here follows isLocationReady. The three include roots, bottomLayout, menuIcon and
    // actionButton are clickable only when ready, and closeIcon's rotation takes the opposite
    // state. bottomLayout is shown or hidden with an animation that receives the model's two
    // scale-menu text ids.
    if ((dirtyFlags and 0x304L) != 0L) {
        headerBinding.root.setClickable(locationReady)
        setExpandRotateAnimation(closeIcon, locationNotReady, true)
        androidx.databinding.adapters.ViewBindingAdapter.setOnClick(menuIcon, menuCallback, locationReady)
        footerBinding.root.setClickable(locationReady)
        bottomLayout.setClickable(locationReady)
        setVisibilityAnimated(bottomLayout, showScaleMenuTextRes, hideScaleMenuTextRes, locationReady, true)
        androidx.databinding.adapters.ViewBindingAdapter.setOnClick(actionButton, quickGoCallback, locationReady)
        sideBinding.root.setClickable(locationReady)
    }
    if ((dirtyFlags and 0x300L) != 0L) {
        headerBinding.setItemData(headerMenuItem)
        footerBinding.setItemData(footerMenuItem)
        sideBinding.setItemData(sideMenuItem)
    }
    if ((dirtyFlags and 0x200L) != 0L) {
        // The listener object never changes, so it is attached only on a full invalidation.
        contentLayout.setOnClickListener(mapCallback)
    }
    if ((dirtyFlags and 0x340L) != 0L) {
        // While the address loads, the progress bar shows and the title is INVISIBLE rather than
        // GONE, so the title keeps its space in the layout.
        setVisible(progressBar, addressLoading)
        titleText.setVisibility(if (addressLoading) View.INVISIBLE else View.VISIBLE)
    }
    if ((dirtyFlags and 0x302L) != 0L) {
        val view = coordinatesText
        if (location != null) {
            // coordinates are cut to a fixed width; a shorter part is shown whole
            val latitudeText = location.latitude.toString()
            // For 35.1234567 the text "35.1234567" becomes "35.123456", and 135.1234567 gives
            // "135.123456". A shorter text such as "35.5" is kept as it is.
            val latitude = if (latitudeText.length < 9) latitudeText else latitudeText.substring(0, 9)
            val longitudeText = location.longitude.toString()
            val longitude = if (longitudeText.length < 10) longitudeText else longitudeText.substring(0, 10)
            if (latitude != null && longitude != null) {
                // For 35.1234567 and 135.1234567 the view shows "35.123456, 135.123456". A sign
                // counts toward the width, so -35.1234567 appears as -35.12345.
                view.setText(latitude + ", " + longitude)
            }
        } else {
            view.setText(null)
        }
    }
    if ((dirtyFlags and 0x320L) != 0L) {
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, naviButtonText)
    }
    if (addressTextFlags != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, addressName)
    }
    // The included bindings are flushed last, after their item data was set above, so they bind
    // the new menu items in this same pass.
    executeBindingsOn(footerBinding)
    executeBindingsOn(headerBinding)
    executeBindingsOn(sideBinding)
  }
  // 1: spot detail, 2: quick go, 3: toggles isLocationReady
  override fun onItemClick(view:View?, sourceId:Int) {
    when(sourceId) {
      1 -> {
        val viewModel = itemModel
        // With no model set, a click does nothing.
        if (viewModel != null) {
            viewModel.onClickSpotDetail()
        }
      }
      2 -> {
        val viewModel = itemModel
        if (viewModel != null) {
            viewModel.onClickQuickGo()
        }
      }
      3 -> {
        val viewModel = itemModel
        if (viewModel != null) {
            val isLocationReady = viewModel.isLocationReady
            // Flipping the value notifies registration slot 2. That sets bit 0x4 and rebinds
            // clickability, closeIcon's rotation and bottomLayout's visibility.
            isLocationReady.set(!isLocationReady.get())
        }
      }
    }
  }
  companion object {
    @JvmField
    val sIncludes:androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(14)
    @JvmField
    val sViewsWithIds:SparseIntArray
    init {
        // Slot 1, the ConstraintLayout passed to the base class, contains three includes of the
        // same icon-button layout, bound into slots 9, 10 and 11.
        sIncludes.setIncludes(1, arrayOf(
                "item_vertical_icon_button_with_text",
                "item_vertical_icon_button_with_text",
                "item_vertical_icon_button_with_text"), intArrayOf(9, 10, 11), intArrayOf(LayoutRes.item_vertical_icon_button_with_text, LayoutRes.item_vertical_icon_button_with_text, LayoutRes.item_vertical_icon_button_with_text))
        // divider and icon_scroll carry ids but no binding expressions, and mapBindings stores
        // them in slots 12 and 13.
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(ViewIds.divider, 12)
        sViewsWithIds.put(ViewIds.icon_scroll, 13)
    }
  }
}
