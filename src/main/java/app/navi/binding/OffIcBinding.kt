/*
 * Binds a GuidanceViewModel, set as scheduleInfo, to three text views: its distance goes to
 * titleView as a formatted distance, its text to subtitleView and its minutes to distanceView as
 * an hour-minute duration. Each of the three observables is registered in its own slot. A change
 * ORs a bit into mDirtyFlags: 0x1 for minutes, 0x2 for distance and 0x4 for text, while 0x8 marks
 * a new model and 0x10 a full invalidation. executeBindings clears the bits under a lock and
 * updates only the views whose mask matches.
 */
package app.navi.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import com.sysazo.naviparts.view.navi.widget.OffIcView
import app.resource2.StringResourceIds
import app.resource2.ViewIds
import app.navi.guidance.GuidanceViewModel
import app.ui.binding.setFormattedDistance
import app.ui.binding.setHourMinuteDuration
import app.ui.binding.setTextIfChanged

class OffIcBinding constructor(f: androidx.databinding.DataBindingComponent?, view: View, viewName: TextView?, subtitleView: TextView?, distanceView: TextView?, offIcView: OffIcView?) : OffIcViewBinding(f, view, viewName, subtitleView, distanceView, offIcView) {
  @JvmField
  var mDirtyFlags:Long = 0
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L
    }
    requestRebind()
  }
  /**
   * There are no included bindings, so this method and invalidateAll look only at this binding's
   * own flags.
   */
  public override fun hasPendingBindings():Boolean {
    synchronized(this) {
        if(mDirtyFlags == 0L) {
            return false
        }
    }
    return true
  }
  /**
   * A new model, including null, sets 0x8, which each of the three read masks contains. All three
   * observables are therefore re-read and re-registered.
   */
  public override fun setScheduleInfo(ScheduleInfo:GuidanceViewModel?) {
    this.scheduleInfo = ScheduleInfo
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(317)
    requestRebind()
  }
  /**
   * localFieldId matches the updateRegistration slot: 0 minutes, 1 distance and 2 text. Only
   * fieldId 0, a whole-value change, marks a bit and asks for a rebind.
   */
  public override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
    when(localFieldId) {
      0 -> {
        return onChangeScheduleInfoMinutes(obj as androidx.databinding.ObservableField<*>?, fieldId)
      }
      1 -> {
        return onChangeScheduleInfoDistance(obj as androidx.databinding.ObservableField<*>?, fieldId)
      }
      2 -> {
        return onChangeScheduleInfoText(obj as androidx.databinding.ObservableField<*>?, fieldId)
      }
    }
    return false
  }
  private fun onChangeScheduleInfoMinutes(field:androidx.databinding.ObservableField<*>?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        return true
    }
    return false
  }
  private fun onChangeScheduleInfoDistance(field:androidx.databinding.ObservableField<*>?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
        return true
    }
    return false
  }
  private fun onChangeScheduleInfoText(field:androidx.databinding.ObservableField<*>?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
        return true
    }
    return false
  }
  public override fun executeBindings() {
      var dirtyFlags: Long = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }

      val scheduleInfo = this.scheduleInfo
      val distanceGet: Int?
      val textGet: String?
      val minutesGet: Int?

      if ((dirtyFlags and 0x1fL) != 0L) {
          // Each read mask is the observable's own bit plus 0x8 and 0x10: 0x19 for minutes, 0x1a
          // for distance and 0x1c for text. A changed distance alone re-reads only distance and
          // touches only titleView.
          if ((dirtyFlags and 0x19L) != 0L) {
              val scheduleInfoMinutes: androidx.databinding.ObservableField<*>?
              if (scheduleInfo != null) {
                  scheduleInfoMinutes = scheduleInfo.minutes
              } else {
                  scheduleInfoMinutes = null
              }
              // Re-registering on every read moves the listener to the current model's observable,
              // or drops it when the model is null.
              updateRegistration(0, scheduleInfoMinutes);
              if (scheduleInfoMinutes != null) {
                  minutesGet = scheduleInfoMinutes.get() as Int?;
              } else {
                  minutesGet = null
              }
          } else {
              minutesGet = null
          }
          if ((dirtyFlags and 0x1aL) != 0L) {
              val scheduleInfoDistance: androidx.databinding.ObservableField<*>?
              if (scheduleInfo != null) {
                  scheduleInfoDistance = scheduleInfo.distance
              } else {
                  scheduleInfoDistance = null
              }
              updateRegistration(1, scheduleInfoDistance)
              if (scheduleInfoDistance != null) {
                  distanceGet = scheduleInfoDistance.get() as Int?;
              } else {
                  distanceGet = null
              }
          } else {
              distanceGet = null
          }
          if ((dirtyFlags and 0x1cL) != 0L) {
              val scheduleInfoText: androidx.databinding.ObservableField<*>?
              if (scheduleInfo != null) {
                  scheduleInfoText = scheduleInfo.text
              } else {
                  scheduleInfoText = null
              }
              updateRegistration(2, scheduleInfoText)
              if (scheduleInfoText != null) {
                  textGet = scheduleInfoText.get() as String?;
              } else {
                  textGet = null
              }
          } else {
              textGet = null
          }
      } else {
          textGet = null
          distanceGet = null
          minutesGet = null
      }
      if ((dirtyFlags and 0x1aL) != 0L) {
          // The distance value goes to titleView, and below the minutes go to distanceView.
          this.titleView.setFormattedDistance(distanceGet, false, false)
      }
      if ((dirtyFlags and 0x1cL) != 0L) {
          val view = subtitleView
          val emptyName = view.getResources().getString(StringResourceIds.navi_guide_point_empty_name);
          // Example: a null text sets null, an empty text shows the navi_guide_point_empty_name
          // string, and any other text is shown as is. setTextIfChanged receives the result.
          view.setTextIfChanged(if (textGet != null) (if (TextUtils.isEmpty(textGet)) emptyName else textGet) else null);
      }
      if ((dirtyFlags and 0x19L) != 0L) {
          this.distanceView.setHourMinuteDuration(minutesGet)
      }
  }
  companion object {
    @JvmField
    val sViewsWithIds:SparseIntArray = SparseIntArray()
    init {
        // off_ic_icon has no binding expression and is mapped by id into slot 4.
        sViewsWithIds.put(ViewIds.off_ic_icon, 4)
    }
  }
}
