/*
 * Binds a date-and-time picker dialog layout to a view model. Values from the view model's
 * observables are read into the views in executeBindings. Clicks and time changes flow back
 * through ClickListener and TimeChangedListener objects, each created with a numeric id that
 * onClick and onTimeChanged route on. One dirtyFlags bitmask, guarded by synchronized(this), is
 * shared by the setter, onFieldChange and executeBindings: bits 0x1 to 0x20 mark single
 * observables, 0x40 a new view model and 0x80 a full invalidation. Construction claims the views,
 * creates the listeners and ends with invalidateAll, so the first pass pushes every value and
 * wires every listener.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.library.baseAdapters.BR
import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabLayoutBindings
import app.ui.binding.ViewBindings
import callback.ClickListener
import callback.TimeChangedListener
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.sysazo.local.bike.presentation.datepicker.DateTimePickerDialogViewModel
import com.sysazo.local.bike.presentation.routesearch.datepicker.RouteSearchDateTimePickerDialogViewModel

/**
 * Slots passed to the base constructor come from mapBindings. Slot 0 (the outside area) and slot 1
 * (the inner ConstraintLayout) are claimed in init instead, and slot 10 is found by id through
 * sViewsWithIds.
 */
class DateTimePickerBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : BaseDateTimePickerBinding(
  component,
  root,
  bindings[10] as View?,
  bindings[7] as ImageView?,
  bindings[4] as ViewPager?,
  bindings[8] as TextView?,
  bindings[5] as ImageButton?,
  bindings[9] as TextView?,
  bindings[3] as ImageButton?,
  bindings[2] as TabLayout?,
  bindings[6] as TimePicker?
), ClickListener.Listener, TimeChangedListener.Listener {

  companion object {
    /**
     * Maps layout ids of views without binding expressions to their slot in the array built by
     * mapBindings; date_selector_area and time_setting_view get slots 11 and 12 but are not passed
     * to the base class.
     */
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.bottom_divider, 10)
      sViewsWithIds.put(R.id.date_selector_area, 11)
      sViewsWithIds.put(R.id.time_setting_view, 12)
    }
  }

  /**
   * Starts at -1, so every bit is set until invalidateAll in init replaces it with 0x80;
   * executeBindings copies it and zeroes it under the lock.
   */
  var dirtyFlags: Long = -1

  /**
   * The tab listener last added to tabLayout, kept so it can be removed before another view
   * model's listener is added.
   */
  private var boundTabListener: TabLayout.OnTabSelectedListener? = null

  val outsideArea: FrameLayout

  /**
   * Each listener forwards to this binding with the id given in init: 1 outside, 2 previous day, 3
   * next day, 4 time change, 5 clear, 6 negative, 7 positive.
   */
  val clearListener: ClickListener

  val positiveListener: ClickListener

  val previousDayListener: ClickListener

  val negativeListener: ClickListener

  val outsideListener: ClickListener

  val timeChangedListener: TimeChangedListener

  val nextDayListener: ClickListener

  /**
   * mapBindings fills 13 slots, indexes 0 through 12.
   */
  constructor(component: DataBindingComponent?, root: View) :
    this(component, root, mapBindings(component, root, 13, null, sViewsWithIds))

  /**
   * True while any dirty bit is set, whether it came from a field change, a new view model or
   * invalidateAll.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (dirtyFlags != 0L) {
        true
      } else false
    }
  }

  /**
   * Replaces the flags rather than ORing into them; 0x80 alone is enough because every mask tested
   * in executeBindings includes it.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 128L
    }
    this.requestRebind()
  }

  /**
   * localFieldId is the slot given to updateRegistration in executeBindings: 0 past button, 1
   * hour, 2 basis, 3 minute, 4 selected position, 5 future button. It maps to bit 1 shl
   * localFieldId. Only a BR._all change marks the slot; other field ids and unknown slots return
   * false.
   */
  override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return if (fieldId == BR._all) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
          }
          true
        } else false
      }
      1 -> {
        return if (fieldId == BR._all) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
          }
          true
        } else false
      }
      2 -> {
        return if (fieldId == BR._all) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
          }
          true
        } else false
      }
      3 -> {
        return if (fieldId == BR._all) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
          }
          true
        } else false
      }
      4 -> {
        return if (fieldId == BR._all) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
          }
          true
        } else false
      }
      5 -> {
        return if (fieldId == BR._all) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
          }
          true
        } else false
      }
    }
    return false
  }

  /**
   * Routes clicks by the id each ClickListener was created with; id 4 belongs to the time listener
   * and arrives through onTimeChanged instead. With a null view model every click does nothing.
   */
  public override fun onClick(sourceView: View?, callbackId: Int) {
    when (callbackId) {
      1 -> {
        val viewModel: RouteSearchDateTimePickerDialogViewModel? = this.viewModel
        if (viewModel != null) {
          viewModel.onClickDialogOutside()
        }
      }
      2 -> {
        val viewModel: DateTimePickerDialogViewModel? = this.viewModel
        if (viewModel != null) {
          viewModel.previousDay()
        }
      }
      3 -> {
        val viewModel: DateTimePickerDialogViewModel? = this.viewModel
        if (viewModel != null) {
          viewModel.nextDay()
        }
      }
      5 -> {
        val viewModel: DateTimePickerDialogViewModel? = this.viewModel
        if (viewModel != null) {
          viewModel.clearDate()
        }
      }
      6 -> {
        val viewModel: RouteSearchDateTimePickerDialogViewModel? = this.viewModel
        if (viewModel != null) {
          viewModel.onClickNegativeButton()
        }
      }
      7 -> {
        val viewModel: RouteSearchDateTimePickerDialogViewModel? = this.viewModel
        if (viewModel != null) {
          viewModel.onClickPositiveButton()
        }
      }
    }
  }

  /**
   * Bit 0x40 is part of every view-model mask in executeBindings, so the next pass re-reads and
   * re-registers all observables of the new model.
   */
  override fun setViewModel(Value: RouteSearchDateTimePickerDialogViewModel?) {
    this.viewModel = Value
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x40L
    }
    notifyPropertyChanged(317)
    super.requestRebind()
  }

  /**
   * Passes the picker's hour and minute straight to setTime; nothing happens while no view model
   * is set.
   */
  public override fun onTimeChanged(
    hour: Int,
    minute: Int
  ) {
    val viewModel: DateTimePickerDialogViewModel? = this.viewModel
    if (viewModel != null) {
      viewModel.setTime(hour, minute)
    }
  }

  /**
   * Works on a snapshot of the flags that is taken and cleared under the lock, so changes arriving
   * during the pass set fresh bits for the next pass.
   */
  override fun executeBindings() {
    var localDirtyFlags = 0L
    synchronized(this) {
      localDirtyFlags = dirtyFlags
      dirtyFlags = 0
    }
    val viewModel = this.viewModel
    // Defaults used when the view model or an observable is null: buttons disabled, time 0:00,
    // basis ordinal 0, page 0, positiveText 0 and no tab listener.
    var viewModelEnablePastButtonGet = false
    var basisOrdinal = 0
    var positiveText = 0
    var viewModelMinuteGet = 0
    var viewModelEnableFutureButtonGet = false
    var viewModelHourGet = 0
    var selectedPosition = 0
    var listener: TabLayout.OnTabSelectedListener? = null

    // 0xFF covers every bit. Each inner mask pairs one observable bit with 0x40 and 0x80. For
    // example, a minute change sets 0x8, so only the 0xC8 block runs, while a new view model
    // passes all of them.
    if (localDirtyFlags and 0xFFL != 0L) {
      if (localDirtyFlags and 0xC1L != 0L) {
        val enablePastButton = viewModel?.enablePastButton
        // Registering slot 0 routes later changes of enablePastButton to onFieldChange(0, ...); a
        // null value drops the earlier registration.
        updateRegistration(0, enablePastButton)
        if (enablePastButton != null) {
          viewModelEnablePastButtonGet = enablePastButton.get()
        }
      }
      if (localDirtyFlags and 0xC2L != 0L) {
        val hour = viewModel?.hour
        updateRegistration(1, hour)
        if (hour != null) {
          viewModelHourGet = hour.get()
        }
      }
      if (localDirtyFlags and 0xC4L != 0L) {
        val basis = viewModel?.basis
        updateRegistration(2, basis)
        val timeBasis: RouteTimeBasis? = basis?.get()
        if (timeBasis != null) {
          // The tab index is the enum ordinal, so tab order must follow the order of the
          // RouteTimeBasis constants; a null basis selects tab 0.
          basisOrdinal = timeBasis.ordinal
        }
      }
      // positiveText and selectedListener are plain properties, not observables, so they refresh
      // only on a new view model or a full invalidation.
      if (localDirtyFlags and 0xC0L != 0L && viewModel != null) {
        positiveText = viewModel.positiveText
        listener = viewModel.selectedListener
      }
      if (localDirtyFlags and 0xC8L != 0L) {
        val minute = viewModel?.minute
        updateRegistration(3, minute)
        if (minute != null) {
          viewModelMinuteGet = minute.get()
        }
      }
      if (localDirtyFlags and 0xD0L != 0L) {
        val position = viewModel?.selectedPosition
        updateRegistration(4, position)
        if (position != null) {
          selectedPosition = position.get()
        }
      }
      if (localDirtyFlags and 0xE0L != 0L) {
        val enableFutureButton = viewModel?.enableFutureButton
        updateRegistration(5, enableFutureButton)
        if (enableFutureButton != null) {
          viewModelEnableFutureButtonGet = enableFutureButton.get()
        }
      }
    }
    // Listeners are set only on full invalidation; they read viewModel when they fire, so swapping
    // the view model needs no rewiring.
    if (localDirtyFlags and 0x80L != 0L) {
      this.iconView.setOnClickListener(clearListener)
      this.outsideArea.setOnClickListener(outsideListener)
      this.negativeButton.setOnClickListener(negativeListener)
      this.nextButton.setOnClickListener(nextDayListener)
      this.positiveButton.setOnClickListener(positiveListener)
      this.prevButton.setOnClickListener(previousDayListener)
      this.timePicker.setOnTimeChangedListener(timeChangedListener)
    }
    if (localDirtyFlags and 0xD0L != 0L) {
      pager.currentItem = selectedPosition
    }
    if (localDirtyFlags and 0xE0L != 0L) {
      ViewBindings.setViewEnabled(nextButton, viewModelEnableFutureButtonGet)
    }
    if (localDirtyFlags and 0xC0L != 0L) {
      positiveButton.setText(positiveText)
      // The previous listener is removed first so tabLayout never keeps one listener per view
      // model that was ever bound.
      boundTabListener?.let { tabLayout.removeOnTabSelectedListener(it) }
      boundTabListener = listener
      if (listener != null) {
        tabLayout.addOnTabSelectedListener(listener)
      }
    }
    if (localDirtyFlags and 0xC1L != 0L) {
      ViewBindings.setViewEnabled(prevButton, viewModelEnablePastButtonGet)
    }
    if (localDirtyFlags and 0xC4L != 0L) {
      TabLayoutBindings.setSelectedTabSafe(tabLayout, basisOrdinal)
    }
    // Hour and minute are applied separately, each under its own observable bit, so a minute-only
    // change leaves the hour alone.
    if (localDirtyFlags and 0xC2L != 0L) {
      // only touch the picker when the value really changed
      if (timePicker.hour != viewModelHourGet) {
        timePicker.hour = viewModelHourGet
      }
    }
    if (localDirtyFlags and 0xC8L != 0L) {
      if (timePicker.minute != viewModelMinuteGet) {
        timePicker.minute = viewModelMinuteGet
      }
    }
  }

  /**
   * The base-class views already exist here, so their tags can be cleared. outsideArea must be
   * assigned before its tag is touched, and the listeners must exist before invalidateAll
   * schedules the first pass that installs them.
   */
  init {
    this.iconView.setTag(null)
    this.pager.setTag(null)
    this.outsideArea = bindings[0] as FrameLayout
    this.outsideArea.setTag(null)
    (bindings[1] as ConstraintLayout).setTag(null)
    this.negativeButton.setTag(null)
    this.nextButton.setTag(null)
    this.positiveButton.setTag(null)
    this.prevButton.setTag(null)
    this.tabLayout.setTag(null)
    this.timePicker.setTag(null)
    setRootTag(root)
    clearListener = ClickListener(this, 5)
    positiveListener = ClickListener(this, 7)
    previousDayListener = ClickListener(this, 2)
    negativeListener = ClickListener(this, 6)
    outsideListener = ClickListener(this, 1)
    timeChangedListener = TimeChangedListener(this, 4)
    nextDayListener = ClickListener(this, 3)
    invalidateAll()
  }
}
