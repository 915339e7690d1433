/*
 * Binds one navigation widget layout to six view models and five included sub-bindings. The
 * setters and the observable-field callbacks record what changed as bits in the shared mDirtyFlags
 * mask, under the object's lock, and then ask for a rebind. executeBindings takes a snapshot of
 * the mask and clears it, re-reads only the sources whose bits are set, updates the matching views
 * and then runs the included bindings. Button clicks come back through ClickListener instances
 * into onClick, which changes the map mode on mapModeViewModel. The init block must finish with
 * invalidateAll so that the first pass writes every view and attaches the click listeners.
 */
package app.databinding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickListener
import app.mapui.DefaultCopyrightViewModel
import app.mapui.MapCopyrightViewModel
import app.mapui.MapOrientationViewModel
import app.mapui.MapZoomViewModel
import app.galnolor.GuidePointAdapter
import app.galnolor.GuidePointAdapter2
import app.galnolor.MapMode2
import app.galnolor.MapModeViewModel
import app.galnolor.MapModeObserver
import app.galnolor.RouteSpotViewModel2
import app.navi.binding.ChangeRoadTypeBinding
import app.navi.guidance.setLaneImage
import app.navi.guidance.LaneInfoViewModel2
import app.navi.guidance.RoadCategoryViewModel
import app.ui.binding.setAdapterSafe
import com.sysazo.local.bike.R
import app.ui.binding.setVisible

/**
 * The superclass receives its views from the bindings array by slot index, and each nullable cast
 * lets an empty slot arrive as null. Slots 24–28 hold the included layouts listed in sIncludes,
 * cast to their binding types. Slots 29–32 come from sViewsWithIds and are not passed on.
 */
public class NavigationWidgetBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : DriveStateBinding(bindingComponent, root,
    bindings[27] as ChangeRoadTypeBinding?,
    bindings[25] as SapaListItemBinding?,
    bindings[28] as ViewModelBinding?,
    bindings[2] as RecyclerView?,
    bindings[14] as TextView?,
    bindings[5] as ImageView?,
    bindings[9] as ProgressBar?,
    bindings[10] as TextView?,
    bindings[11] as ImageView?,
    bindings[8] as ConstraintLayout?,
    bindings[1] as ConstraintLayout?,
    bindings[6] as TextView?,
    bindings[3] as LinearLayout?,
    bindings[19] as ImageButton?,
    bindings[16] as ImageButton?,
    bindings[18] as ConstraintLayout?,
    bindings[20] as RecyclerView?,
    bindings[13] as TextView?,
    bindings[17] as ImageButton?,
    bindings[12] as TextView?,
    bindings[7] as TextView?,
    bindings[4] as ConstraintLayout?,
    bindings[21] as ConstraintLayout?,
    bindings[22] as ImageButton?,
    bindings[23] as RecyclerView?,
    bindings[24] as SimpleTextBinding2?,
    bindings[26] as NavigationState?), ClickListener.ClickHandler {

  /**
   * mapBindings walks the root view and fills 33 slots, guided by the companion's sIncludes and
   * sViewsWithIds. The private constructor then hands those slots to the superclass.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds))

  /**
   * Each bit marks work that still needs rebinding. Bits 0x1–0x20000 follow local field ids 0–17
   * from onFieldChange (bit = 1 shl id), 0x40000–0x800000 belong to the six setters, and 0x1000000
   * means a full refresh. The value starts with every bit set, and init's invalidateAll replaces
   * it with the refresh bit alone.
   */
  private var mDirtyFlags: Long = -1

  /**
   * Slot 15 is the parent of the included layouts and is visible only while the mode is NAVIGATION
   * or ROUTE_OVERALL.
   */
  private val rootLayout: ConstraintLayout

  /**
   * Attached to closeButton, so its clicks reach onClick with type 2.
   */
  private val mCallback2: ClickListener

  /**
   * Attached to buttonA, so its clicks reach onClick with type 3.
   */
  private val mCallback3: ClickListener

  /**
   * Attached to closeButton2, so its clicks reach onClick with type 4.
   */
  private val mCallback4: ClickListener

  /**
   * Attached to buttonB, so its clicks reach onClick with type 1.
   */
  private val mCallback1: ClickListener

  /**
   * All six setters follow the same steps: store the model, OR in its bit under the lock, notify
   * observers with the numeric property id, then request a rebind. The bit 0x100000 is part of
   * every route-spot mask in executeBindings, so a new model causes each of its observable fields
   * to be read again and registered again.
   */
  public override fun setRouteSpotViewModel(mapViewModel: RouteSpotViewModel2?) {
    this.routeSpotViewModel = mapViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x100000L
    }
    notifyPropertyChanged(82)
    super.requestRebind()
  }

  /**
   * Bit 0x400000 is tested only by the mask 0x1400000, which passes this model to sapaListItem.
   */
  public override fun setMapOrientationViewModel(routeInfo: MapOrientationViewModel?) {
    this.mapOrientationViewModel = routeInfo
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x400000L
    }
    notifyPropertyChanged(178)
    super.requestRebind()
  }

  /**
   * Bit 0x200000 is tested only by the mask 0x1200000, which passes this model to
   * viewModelBinding.
   */
  public override fun setMapCopyrightViewModel(laneInfo: MapCopyrightViewModel?) {
    this.mapCopyrightViewModel = laneInfo
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x200000L
    }
    notifyPropertyChanged(179)
    super.requestRebind()
  }

  /**
   * Bit 0x80000 is tested only by the mask 0x1080000, which passes this model to
   * transitPointState.setModel.
   */
  public override fun setDefaultCopyrightViewModel(vicsInfo: DefaultCopyrightViewModel?) {
    this.defaultCopyrightViewModel = vicsInfo
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x80000L
    }
    notifyPropertyChanged(182)
    super.requestRebind()
  }

  /**
   * Bit 0x40000 is tested only by the mask 0x1040000, which passes this model to navigationState.
   */
  public override fun setMapZoomViewModel(compassInfo: MapZoomViewModel?) {
    this.mapZoomViewModel = compassInfo
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x40000L
    }
    notifyPropertyChanged(183)
    super.requestRebind()
  }

  /**
   * Bit 0x800000 is part of the mode mask 0x1800008 and the adapter mask 0x1800000, so a new model
   * recomputes the mode visibilities and replaces the listView adapter.
   */
  public override fun setMapModeViewModel(navigationViewModel: MapModeViewModel?) {
    this.mapModeViewModel = navigationViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x800000L
    }
    notifyPropertyChanged(317)
    super.requestRebind()
  }

  /**
   * Clears the tags that were used to locate the views during mapping. It also registers each
   * included binding as contained in this one before any rebind happens.
   */
  init {
    (bindings[0] as ConstraintLayout?)?.setTag(null)
    this.rootLayout = bindings[15] as ConstraintLayout
    this.rootLayout.setTag(null)
    setContainedBinding(this.changeRoadType)
    setContainedBinding(this.sapaListItem)
    setContainedBinding(this.viewModelBinding)
    this.recyclerView.setTag(null)
    this.statusText.setTag(null)
    this.statusIcon.setTag(null)
    this.progressBar.setTag(null)
    this.label.setTag(null)
    this.icon.setTag(null)
    this.containerA.setTag(null)
    this.containerB.setTag(null)
    this.infoText.setTag(null)
    this.actionLayout.setTag(null)
    this.buttonA.setTag(null)
    this.buttonB.setTag(null)
    this.panelA.setTag(null)
    this.listView.setTag(null)
    this.panelTitle.setTag(null)
    this.closeButton.setTag(null)
    this.valueText1.setTag(null)
    this.valueText2.setTag(null)
    this.panelC.setTag(null)
    this.panelD.setTag(null)
    this.closeButton2.setTag(null)
    this.secondaryRecyclerView.setTag(null)
    setContainedBinding(this.transitPointState)
    setContainedBinding(this.navigationState)
    // Links the root view to this binding so the binding can be looked up from the view.
    setRootTag(root)
    // listeners
    mCallback2 = ClickListener(this, 2)
    mCallback3 = ClickListener(this, 3)
    mCallback4 = ClickListener(this, 4)
    mCallback1 = ClickListener(this, 1)
    // Runs last, after the four callbacks exist, so the first pass can attach them. It overwrites
    // the initial all-ones mask with 0x1000000, and every mask in executeBindings includes that
    // bit.
    invalidateAll()
  }

  /**
   * Sets only the refresh bit for this binding and invalidates each included binding first, so
   * that a single requestRebind covers all of them.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1000000L
    }
    transitPointState.invalidateAll()
    sapaListItem.invalidateAll()
    navigationState.invalidateAll()
    changeRoadType.invalidateAll()
    viewModelBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Checks this binding's own flags under the lock first, then each included binding in turn,
   * stopping at the first one with pending work. It returns false only when all six are clean.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (transitPointState.hasPendingBindings()) {
      return true
    }
    if (sapaListItem.hasPendingBindings()) {
      return true
    }
    if (navigationState.hasPendingBindings()) {
      return true
    }
    if (changeRoadType.hasPendingBindings()) {
      return true
    }
    if (viewModelBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Passes the same owner on to every included binding so that all of them share the owner of this
   * one.
   */
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    transitPointState.setLifecycleOwner(lifecycleOwner)
    sapaListItem.setLifecycleOwner(lifecycleOwner)
    navigationState.setLifecycleOwner(lifecycleOwner)
    changeRoadType.setLifecycleOwner(lifecycleOwner)
    viewModelBinding.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Each case casts to the type that executeBindings registered under that id and sets bit 1 shl
   * id. For example, id 9 is guideIconRes and maps to 0x200. An id outside 0–17 returns false and
   * leaves the mask unchanged.
   */
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeRoadTypeBinding(`object` as ChangeRoadTypeBinding?, fieldId)
      }
      1 -> {
        return onChangeMapViewModelGuideText(`object` as ObservableField<String>?, fieldId)
      }
      2 -> {
        return onChangeCopyrightBinding(`object` as ViewModelBinding?, fieldId)
      }
      3 -> {
        return onChangeNavigationViewModelMode(`object` as ObservableField<MapMode2>?, fieldId)
      }
      4 -> {
        return onChangeMapViewModelGuidePointListVisible(`object` as ObservableBoolean?, fieldId)
      }
      5 -> {
        return onChangeMapViewModelLanes(
            `object` as ObservableField<List<LaneInfoViewModel2.LaneItem>>?, fieldId)
      }
      6 -> {
        return onChangeMapViewModelGuideImage(`object` as ObservableField<Bitmap>?, fieldId)
      }
      7 -> {
        return onChangeMapViewModelInfoText(`object` as ObservableField<String>?, fieldId)
      }
      8 -> {
        return onChangeMapViewModelGuideProgress(`object` as ObservableInt?, fieldId)
      }
      9 -> {
        return onChangeMapViewModelGuideIconResource(`object` as ObservableField<Int>?, fieldId)
      }
      10 -> {
        return onChangeMapViewModelInfoDetailText(`object` as ObservableField<String>?, fieldId)
      }
      11 -> {
        return onChangeMapViewModelInfoSubText(`object` as ObservableField<String>?, fieldId)
      }
      12 -> {
        return onChangeMapViewModelGuideSubText(`object` as ObservableField<String>?, fieldId)
      }
      13 -> {
        return onChangeMapViewModelGuideImageText(`object` as ObservableField<String>?, fieldId)
      }
      14 -> {
        return onChangeVicsBinding(`object` as SimpleTextBinding2?, fieldId)
      }
      15 -> {
        return onChangeZoomBinding(`object` as NavigationState?, fieldId)
      }
      16 -> {
        return onChangeCompassBinding(`object` as SapaListItemBinding?, fieldId)
      }
      17 -> {
        return onChangeMapViewModelRoadTypeEnabled(`object` as ObservableBoolean?, fieldId)
      }
    }
    return false
  }

  /**
   * All eighteen handlers behave alike: only field id 0 sets the bit and returns true, and any
   * other field id returns false with the mask untouched.
   */
  private fun onChangeRoadTypeBinding(changeRoadType: ChangeRoadTypeBinding?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelGuideText(mapViewModelGuideText: ObservableField<String>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeCopyrightBinding(viewModelBinding: ViewModelBinding?, fieldId: Int):
      Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeNavigationViewModelMode(navigationViewModelMode:
      ObservableField<MapMode2>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelGuidePointListVisible(mapViewModelGuidePointListVisible:
      ObservableBoolean?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelLanes(mapViewModelLanes:
      ObservableField<List<LaneInfoViewModel2.LaneItem>>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelGuideImage(mapViewModelGuideImage: ObservableField<Bitmap>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelInfoText(mapViewModelInfoText: ObservableField<String>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelGuideProgress(mapViewModelGuideProgress: ObservableInt?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelGuideIconResource(mapViewModelGuideIconResource:
      ObservableField<Int>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelInfoDetailText(mapViewModelInfoDetailText:
      ObservableField<String>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelInfoSubText(mapViewModelInfoSubText: ObservableField<String>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelGuideSubText(mapViewModelGuideSubText:
      ObservableField<String>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1000L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelGuideImageText(mapViewModelGuideImageText:
      ObservableField<String>?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2000L
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 14 is transitPointState, so this handler marks bit 0x4000.
   */
  private fun onChangeVicsBinding(transitPointState: SimpleTextBinding2?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4000L
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 15 is navigationState, so this handler marks bit 0x8000.
   */
  private fun onChangeZoomBinding(navigationState: NavigationState?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x8000L
        }
        return true
      }
    }
    return false
  }

  /**
   * Local id 16 is sapaListItem, so this handler marks bit 0x10000.
   */
  private fun onChangeCompassBinding(sapaListItem: SapaListItemBinding?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x10000L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeMapViewModelRoadTypeEnabled(mapViewModelRoadTypeEnabled:
      ObservableBoolean?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x20000L
        }
        return true
      }
    }
    return false
  }

  /**
   * The type is the number given to each ClickListener in init: 1 is the navigation menu button, 2
   * the route overview menu button, 3 the navigation button and 4 the transit point menu button.
   * Every branch reads mapModeViewModel once and does nothing when it is null.
   */
  public override fun onClick(view: View, type: Int) {
    // Types 1–4 come from buttonB, closeButton, buttonA and closeButton2 in that order, as
    // attached in executeBindings. Any other type matches no branch and does nothing.
    when(type) {
      1
     -> {
        // localize variables for thread safety
        val navigationViewModel = mapModeViewModel
        if (navigationViewModel != null) {
          val navigationListener = navigationViewModel.listener
          // only return to the menu when the listener allows it
          if (navigationListener != null && navigationListener.isReady()) {
            navigationViewModel.setMode(MapMode2.MENU)
          }
        }
      }
      // Unlike type 1, this branch switches to MENU without the listener readiness check.
      2
     -> {
        val navigationViewModel = mapModeViewModel
        navigationViewModel?.setMode(MapMode2.MENU)
      }
      3
     -> {
        val navigationViewModel = mapModeViewModel
        // Switches straight to NAVIGATION. A later change to modeState comes back as local field
        // id 3 (bit 0x8) and re-runs the mode visibility block.
        navigationViewModel?.setMode(MapMode2.NAVIGATION)
      }
      4
     -> {
        val navigationViewModel = mapModeViewModel
        navigationViewModel?.setMode(MapMode2.MENU)
      }
    }
  }

  /**
   * The snapshot and clear happen under the lock, so a change that arrives during this pass sets a
   * fresh bit for the next pass instead of being lost.
   */
  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long  = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // Each model field is read once into a local, so the whole pass works with the same references
    // even if a setter runs meanwhile.
    val compassInfo = mapZoomViewModel
    val vicsInfo = defaultCopyrightViewModel
    val mapViewModel = routeSpotViewModel
    val laneInfo = mapCopyrightViewModel
    val routeInfo = mapOrientationViewModel
    val navigationViewModel = mapModeViewModel
    // These defaults apply when a block is skipped or a model or field is null: texts become null,
    // flags false and progress 0.
    var guideIconResource: Int? = null
    var guidePointAdapter: GuidePointAdapter? = null
    var guideText: String? = null
    var infoDetailText: String? = null
    var lanes: List<LaneInfoViewModel2.LaneItem>? = null
    var guideImageText: String? = null
    var roadTypeEnabled: Boolean = false
    var roadCategory: RoadCategoryViewModel? = null
    var transitPointAdapter: GuidePointAdapter2? = null
    var guideProgress: Int = 0
    var guidePointListVisible: Boolean = false
    var guidePointListHidden: Boolean = false
    var infoSubText: String? = null
    var guideSubText: String? = null
    var mapViewModelGuideImage: ObservableField<Bitmap>? = null
    var guideImage: Bitmap? = null
    var infoText: String? = null
    // 0x1123ff2 combines the route-spot field bits 0x2 and 0x10–0x2000, 0x20000, the setter bit
    // 0x100000 and the refresh bit. When none of them is set, no route-spot field is read at all.
    if ((dirtyFlags and 0x1123ff2L) != 0L) {
      if ((dirtyFlags and 0x1100002L) != 0L) {
        val mapViewModelGuideText = mapViewModel?.nextRoadName
        // Registering under id 1 makes later changes to this field arrive as local field id 1.
        // Registering null when the model is null drops the old registration.
        updateRegistration(1, mapViewModelGuideText)
        guideText = mapViewModelGuideText?.get() as String?
      }
      // These are plain properties, so they are read only when the model is replaced or on a
      // refresh. A null model leaves both adapters null, so recyclerView's adapter is set to null.
      if ((dirtyFlags and 0x1100000L) != 0L && mapViewModel != null) {
        roadCategory = mapViewModel.laneDelegate
        // The grouped guide-point rows are the view model's itemAdapter; its guidePointAdapter
        // holds the via/goal (transit point) rows.
        guidePointAdapter = mapViewModel.itemAdapter
        transitPointAdapter = mapViewModel.guidePointAdapter
      }
      if ((dirtyFlags and 0x1100050L) != 0L) {
        val mapViewModelGuidePointListVisible = mapViewModel?.hasLaneInfo
        updateRegistration(4, mapViewModelGuidePointListVisible)
        // A null model or a null field counts as not visible, which makes the list hidden.
        guidePointListVisible = mapViewModelGuidePointListVisible?.get() ?: false
        guidePointListHidden = !guidePointListVisible
        if (!guidePointListVisible) {
          // These bits exist only on the local copy and never reach mDirtyFlags. A hidden list
          // adds 0x40000000 and 0x4000000, which the guide-layout block tests. A visible list adds
          // 0x20000000 and 0x2000000, which no later mask tests.
          dirtyFlags = dirtyFlags or 0x44000000L
        }
        else {
          dirtyFlags = dirtyFlags or 0x22000000L
        }
      }
      if ((dirtyFlags and 0x1100020L) != 0L) {
        val mapViewModelLanes = mapViewModel?.guideLanes
        updateRegistration(5, mapViewModelLanes)
        lanes = mapViewModelLanes?.get() as List<LaneInfoViewModel2.LaneItem>?
      }
      if ((dirtyFlags and 0x1100040L) != 0L) {
        mapViewModelGuideImage = mapViewModel?.guideImage
        updateRegistration(6, mapViewModelGuideImage)
        guideImage = mapViewModelGuideImage?.get() as Bitmap?
      }
      if ((dirtyFlags and 0x1100080L) != 0L) {
        val mapViewModelInfoText = mapViewModel?.totalTimeText
        updateRegistration(7, mapViewModelInfoText)
        infoText = mapViewModelInfoText?.get() as String?
      }
      if ((dirtyFlags and 0x1100100L) != 0L) {
        val mapViewModelGuideProgress = mapViewModel?.guideProgress
        updateRegistration(8, mapViewModelGuideProgress)
        // The elvis operator covers only a null model or field, because ObservableInt.get returns
        // a primitive.
        guideProgress = mapViewModelGuideProgress?.get() ?: 0
      }
      if ((dirtyFlags and 0x1100200L) != 0L) {
        val mapViewModelGuideIconResource = mapViewModel?.guideIconRes
        updateRegistration(9, mapViewModelGuideIconResource)
        guideIconResource = mapViewModelGuideIconResource?.get() as Int?
      }
      if ((dirtyFlags and 0x1100400L) != 0L) {
        val mapViewModelInfoDetailText = mapViewModel?.nextArrivalTimeText
        updateRegistration(10, mapViewModelInfoDetailText)
        infoDetailText = mapViewModelInfoDetailText?.get() as String?
      }
      if ((dirtyFlags and 0x1100800L) != 0L) {
        val mapViewModelInfoSubText = mapViewModel?.nextDistanceText
        updateRegistration(11, mapViewModelInfoSubText)
        infoSubText = mapViewModelInfoSubText?.get() as String?
      }
      if ((dirtyFlags and 0x1101000L) != 0L) {
        val mapViewModelGuideSubText = mapViewModel?.nextRoadDistance
        updateRegistration(12, mapViewModelGuideSubText)
        guideSubText = mapViewModelGuideSubText?.get() as String?
      }
      if ((dirtyFlags and 0x1102000L) != 0L) {
        val mapViewModelGuideImageText = mapViewModel?.meterText
        updateRegistration(13, mapViewModelGuideImageText)
        guideImageText = mapViewModelGuideImageText?.get() as String?
      }
      if ((dirtyFlags and 0x1120000L) != 0L) {
        val mapViewModelRoadTypeEnabled = mapViewModel?.isGuideVisible
        updateRegistration(17, mapViewModelRoadTypeEnabled)
        roadTypeEnabled = mapViewModelRoadTypeEnabled?.get() ?: false
      }
    }
    var menuVisible: Boolean = false
    var routeOverallVisible: Boolean = false
    var transitPointListVisible: Boolean = false
    var menuAdapter: MapModeObserver? = null
    var navigationVisible: Boolean = false
    // Runs when modeState changes (0x8), when mapModeViewModel is replaced (0x800000) or on a
    // refresh. For example, ROUTE_OVERALL sets only routeOverallVisible, and a null mode leaves
    // all four flags false.
    if ((dirtyFlags and 0x1800008L) != 0L) {
      val navigationViewModelMode = navigationViewModel?.modeState
      updateRegistration(3, navigationViewModelMode)
      val mode = navigationViewModelMode?.get() as MapMode2?
      menuVisible = mode == MapMode2.MENU
      routeOverallVisible = mode == MapMode2.ROUTE_OVERALL
      transitPointListVisible = mode == MapMode2.TRANSIT_POINT_LIST
      navigationVisible = mode == MapMode2.NAVIGATION
      dirtyFlags = dirtyFlags or (if (navigationVisible) 0x10000000L else 0x8000000L)
      // The inner mask leaves out 0x8, so the mapCondition adapter is read only when the model is
      // replaced or on a refresh, matching the mask used where listView's adapter is set.
      if ((dirtyFlags and 0x1800000L) != 0L && navigationViewModel != null) {
        menuAdapter = navigationViewModel.mapCondition
      }
    }
    var guideIconLayoutVisible: Boolean = false
    var guideImageLayoutVisible: Boolean = false
    // This block runs only for a hidden list, because only that branch sets these bits. It
    // re-reads guideImage because a change to hasLaneInfo alone (0x10) skips the earlier image
    // block. For example, a hidden list with a null image shows panelC, and with an image it shows
    // containerA instead.
    if ((dirtyFlags and 0x44000000L) != 0L) {
      if (mapViewModel != null) {
        mapViewModelGuideImage = mapViewModel.guideImage
      }
      updateRegistration(6, mapViewModelGuideImage)
      if (mapViewModelGuideImage != null) {
        guideImage = mapViewModelGuideImage.get() as Bitmap?
      }
      guideIconLayoutVisible = (dirtyFlags and 0x40000000L) != 0L && guideImage == null
      guideImageLayoutVisible = (dirtyFlags and 0x4000000L) != 0L && guideImage != null
    }
    var navigationContainerVisible: Boolean = false
    if ((dirtyFlags and 0x1800008L) != 0L) {
      // The container is shown in NAVIGATION and ROUTE_OVERALL, while MENU and TRANSIT_POINT_LIST
      // hide both rootLayout and containerB.
      navigationContainerVisible = navigationVisible || routeOverallVisible
    }
    // the guide layouts are only shown while the guide point list is hidden
    if ((dirtyFlags and 0x1100050L) != 0L) {
      // A visible guide point list forces both guide layouts off. When the list bits are not set,
      // the else branch also clears them, although they are applied only under the same mask.
      if (!guidePointListHidden) {
        guideImageLayoutVisible = false
        guideIconLayoutVisible = false
      }
    }
    else {
      guideImageLayoutVisible = false
      guideIconLayoutVisible = false
    }
    // For example, in MENU mode only panelA turns visible, while rootLayout, containerB, buttonB,
    // closeButton and panelD are all hidden.
    if ((dirtyFlags and 0x1800008L) != 0L) {
      setVisible(rootLayout, navigationContainerVisible)
      setVisible(containerB, navigationContainerVisible)
      setVisible(buttonB, navigationVisible)
      setVisible(panelA, menuVisible)
      setVisible(closeButton, routeOverallVisible)
      setVisible(panelD, transitPointListVisible)
    }
    if ((dirtyFlags and 0x1120000L) != 0L) {
      changeRoadType.setEnabled(roadTypeEnabled)
    }
    // The road-type binding receives the whole model together with its laneDelegate. Both list
    // adapters are reassigned only on model replacement or a refresh.
    if ((dirtyFlags and 0x1100000L) != 0L) {
      changeRoadType.setRoadTypeState(mapViewModel)
      changeRoadType.setRoadTypeInfo(roadCategory)
      recyclerView.setAdapter(guidePointAdapter)
      setAdapterSafe(secondaryRecyclerView, transitPointAdapter)
    }
    if ((dirtyFlags and 0x1400000L) != 0L) {
      sapaListItem.setViewModel(routeInfo)
    }
    if ((dirtyFlags and 0x1200000L) != 0L) {
      viewModelBinding.setViewModel(laneInfo)
    }
    // recyclerView and actionLayout always take opposite visibility here. The lanes block further
    // down runs later in the same pass and can override actionLayout again.
    if ((dirtyFlags and 0x1100010L) != 0L) {
      setVisible(recyclerView, guidePointListVisible)
      setVisible(actionLayout, guidePointListHidden)
    }
    if ((dirtyFlags and 0x1100400L) != 0L) {
      TextViewBindingAdapter.setText(statusText, infoDetailText)
    }
    if ((dirtyFlags and 0x1100200L) != 0L) {
      // hide the icon while no resource is set
      val imageView = statusIcon
      // INVISIBLE keeps the icon's space in the layout, while the guide image view uses GONE and
      // gives up its space.
      if (guideIconResource == null) {
        imageView.setImageDrawable(null)
        imageView.setVisibility(View.INVISIBLE)
      }
      else {
        imageView.setImageResource(guideIconResource)
        imageView.setVisibility(View.VISIBLE)
      }
    }
    if ((dirtyFlags and 0x1100100L) != 0L) {
      progressBar.setProgress(guideProgress)
    }
    if ((dirtyFlags and 0x1102000L) != 0L) {
      TextViewBindingAdapter.setText(label, guideImageText)
    }
    if ((dirtyFlags and 0x1100040L) != 0L) {
      // a recycled bitmap cannot be drawn, so it is treated like a missing one
      val imageView = icon
      // A null image and a recycled image take the same path, which clears the view and sets it to
      // GONE.
      if (guideImage != null && !guideImage.isRecycled()) {
        imageView.setImageBitmap(guideImage)
        imageView.setVisibility(View.VISIBLE)
      }
      else {
        imageView.setImageDrawable(null)
        imageView.setVisibility(View.GONE)
      }
    }
    if ((dirtyFlags and 0x1100050L) != 0L) {
      setVisible(containerA, guideImageLayoutVisible)
      setVisible(panelC, guideIconLayoutVisible)
    }
    if ((dirtyFlags and 0x1100002L) != 0L) {
      TextViewBindingAdapter.setText(this.infoText, guideText)
    }
    if ((dirtyFlags and 0x1100020L) != 0L) {
      // one image per lane, or hide the layout when there are no lanes
      val layout = actionLayout
      // The layout is rebuilt from scratch on each lane change, so views from earlier passes never
      // pile up.
      layout.removeAllViews()
      if (lanes != null && !lanes.isEmpty()) {
        // Reads hasLaneInfo directly because guidePointListVisible is computed only when its own
        // bits are set, and a change to lanes alone (0x20) would leave it false. For example,
        // three lanes with hasLaneInfo false show the layout with three images, while null or
        // empty lanes make it GONE.
        setVisible(layout, mapViewModel?.hasLaneInfo?.get() != true)
        // Every lane image is a square with this dimension as both its width and height.
        val laneSize = layout.getResources()
            .getDimensionPixelSize(R.dimen.fenvadex_navigation_lane_size)
        for (lane in lanes) {
          val laneView = ImageView(layout.getContext())
          setLaneImage(laneView, lane)
          layout.addView(laneView, LinearLayout.LayoutParams(laneSize, laneSize))
        }
      }
      else {
        layout.setVisibility(View.GONE)
      }
    }
    // Listeners are attached only on a refresh; since the callbacks are fixed final fields, once
    // per invalidateAll is enough.
    if ((dirtyFlags and 0x1000000L) != 0L) {
      buttonA.setOnClickListener(mCallback3)
      buttonB.setOnClickListener(mCallback1)
      closeButton.setOnClickListener(mCallback2)
      closeButton2.setOnClickListener(mCallback4)
    }
    if ((dirtyFlags and 0x1800000L) != 0L) {
      setAdapterSafe(listView, menuAdapter)
    }
    if ((dirtyFlags and 0x1100800L) != 0L) {
      TextViewBindingAdapter.setText(panelTitle, infoSubText)
    }
    if ((dirtyFlags and 0x1100080L) != 0L) {
      TextViewBindingAdapter.setText(valueText1, infoText)
    }
    if ((dirtyFlags and 0x1101000L) != 0L) {
      TextViewBindingAdapter.setText(valueText2, guideSubText)
    }
    if ((dirtyFlags and 0x1080000L) != 0L) {
      transitPointState.setModel(vicsInfo)
    }
    if ((dirtyFlags and 0x1040000L) != 0L) {
      navigationState.setViewModel(compassInfo)
    }
    // The included bindings run after receiving their models above, so they show the new values
    // within this same pass.
    executeBindingsOn(transitPointState)
    executeBindingsOn(sapaListItem)
    executeBindingsOn(navigationState)
    executeBindingsOn(changeRoadType)
    executeBindingsOn(viewModelBinding)
  }

  companion object {
    /**
     * Uses 33 slots, the same count passed to mapBindings. The five included layouts sit inside
     * slot 15 and fill slots 24–28 in the order listed.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts
    private val sViewsWithIds: SparseIntArray
    init {
      sIncludes = ViewDataBinding.IncludedLayouts(33)
      sIncludes.setIncludes(15,
          arrayOf("widget_map_vics_view", "widget_map_compass_view",
              "widget_map_zoom_view", "widget_change_road_type_view", "widget_map_copyright_view"
          ),
          intArrayOf(24, 25, 26, 27, 28), intArrayOf(R.layout.widget_map_vics_view,
          R.layout.widget_map_compass_view, R.layout.widget_map_zoom_view,
          R.layout.widget_change_road_type_view, R.layout.widget_map_copyright_view))
      // These four views are found by id rather than by tag and take slots 29–32, none of which
      // the superclass receives.
      sViewsWithIds  =  SparseIntArray()
      sViewsWithIds.put(R.id.fenvadex_navigation_distance_gage, 29)
      sViewsWithIds.put(R.id.fenvadex_navigation_distance_gage_zero, 30)
      sViewsWithIds.put(R.id.fenvadex_navigation_route_info, 31)
      sViewsWithIds.put(R.id.fenvadex_transitpoint_title, 32)
    }
  }
}
