/*
 * Shows one stargazing forecast row: the forecast date and the sunrise and sunset times, each
 * formatted with DateFormat, with dashed placeholders when a value is missing. setForecast stores
 * the forecast, marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2. executeBindings
 * clears both bits under lock and redraws all three texts whenever either bit is set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.ui.binding.setTextIfChanged
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.stargazing.StargazingForecast
import com.sysazo.local.bike.data.stargazing.SunTime
import java.util.Date

public class StargazingSunTimeBinding(
  bindingComponent: DataBindingComponent?,
  root: View,
  firstTextInput: TextView,
  secondTextInput: TextView,
  thirdTextInput: TextView,
) : StargazingForecastBinding(bindingComponent, root, firstTextInput, secondTextInput, thirdTextInput)
    {
  /**
   * Starts at 0, so hasPendingBindings reports false until setForecast or invalidateAll sets a
   * bit.
   */
  @JvmField
  public var mDirtyFlags: Long = 0

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 2
    }
    requestRebind()
  }

  /**
   * Only id 259 is accepted, and it goes to setForecast. Any other id returns false and stores
   * nothing.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (259 == variableId) {
      setForecast(variable as StargazingForecast?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    return false
  }

  public override fun setForecast(forecast: StargazingForecast?): Unit {
    this.forecast = forecast
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(259)
    super.requestRebind()
  }

  protected override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val forecast = forecast
    var forecastDatetime: Date? = null
    var forecastSunRise: Date? = null
    var forecastSunSet: Date? = null

    // A null forecast leaves all three dates null. A forecast without sun data leaves only the two
    // times null.
    if ((dirtyFlags and 0x3L) != 0L) {
      var forecastSun: SunTime? = null
      if (forecast != null) {
        // read forecast.sun
        forecastSun = forecast.sun
        // read forecast.datetime
        forecastDatetime = forecast.datetime
      }
      if (forecastSun != null) {
        // read forecast.sun.rise
        forecastSunRise = forecastSun.rise
        // read forecast.sun.set
        forecastSunSet = forecastSun.set
      }
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      // Example: a null datetime shows "----/--/--", and a null rise or set shows "--:--".
      if (forecastDatetime != null) {
        this.firstText.setTextIfChanged(DateFormat.DATE_SPLIT_SLASH.toString(forecastDatetime))
      } else {
        this.firstText.setTextIfChanged("----/--/--")
      }
      if (forecastSunRise != null) {
        this.secondText.setTextIfChanged(DateFormat.TIME_SPLIT_COLON.toString(forecastSunRise))
      } else {
        this.secondText.setTextIfChanged("--:--")
      }
      if (forecastSunSet != null) {
        this.thirdText.setTextIfChanged(DateFormat.TIME_SPLIT_COLON.toString(forecastSunSet))
        // Returning here only skips the placeholder below, because setting the third text is the
        // last step of the pass.
        return
      }
      this.thirdText.setTextIfChanged("--:--")
    }
  }

  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    /**
     * Maps the sunrise and sunset title ids to slots 4 and 5.
     */
    init {
      sViewsWithIds.put(R.id.sunrise_title, 4)
      sViewsWithIds.put(R.id.sunset_title, 5)
    }
  }
}
