/*
 * Binds four plain variables (a flag, a title, a subtitle and a regulation type) to a row that
 * holds an icon, a title and a subtitle inside a margined container. Each setter ORs its own bit
 * (subtitle 1, title 2, flag 4, type 8) and requests a rebind, and invalidateAll sets 16.
 * onFieldChange returns false because no observable is ever registered. executeBindings derives
 * the text sizes from the type and flag together, and the icon and margins from the type alone.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.setRightMargin
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.soldavo.SoldaVoType
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.binding.setImageResourceOrNull

class SoldaVoBinding3 private constructor(f: DataBindingComponent?, view: View, os: Array<Any?>) : SoldaVoBinding2(f, view, os[3] as TextView, os[4] as TextView) {
  @JvmField
  var dirtyFlags: Long = -1L

  @JvmField
  val iconView: ImageView

  @JvmField
  val container: LinearLayout

  /**
   * There are five slots: 0 is the root, 1 the icon, 2 the container, and 3 and 4 the title and
   * subtitle passed to the superclass.
   */
  constructor(f: DataBindingComponent?, view: View) : this(f, view, ViewDataBinding.mapBindings(f, view, 5, null, null))

  init {
    this.titleView.setTag(null)
    this.subtitleView.setTag(null)
    (os[0] as ConstraintLayout).setTag(null)
    this.iconView = os[1] as ImageView
    this.iconView.setTag(null)
    this.container = os[2] as LinearLayout
    this.container.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags == 0L) {
            return false
        }
    }
    return true
  }

  override fun invalidateAll(): Unit {
    synchronized(this) {
        // 16 lies inside the masks 0x1c, 0x18, 0x12 and 0x11, so the next pass reapplies the
        // texts, sizes, icon and margins.
        dirtyFlags = 16L
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setFlag(Flag: Boolean?): Unit {
    this.flag = Flag
    synchronized(this) {
        dirtyFlags = dirtyFlags or 4L
    }
    notifyPropertyChanged(85)
    requestRebind()
  }

  override fun setTitleText(TitleText: String?): Unit {
    this.titleText = TitleText
    synchronized(this) {
        dirtyFlags = dirtyFlags or 2L
    }
    notifyPropertyChanged(89)
    requestRebind()
  }

  override fun setSubtitleText(SubtitleText: String?): Unit {
    this.subtitleText = SubtitleText
    synchronized(this) {
        dirtyFlags = dirtyFlags or 1L
    }
    notifyPropertyChanged(90)
    requestRebind()
  }

  override fun setRegulationType(RegulationType: SoldaVoType?): Unit {
    this.regulationType = RegulationType
    synchronized(this) {
        dirtyFlags = dirtyFlags or 8L
    }
    notifyPropertyChanged(228)
    requestRebind()
  }

  override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val subtitleTextLocal = subtitleText
    val titleTextLocal = titleText
    val flagLocal = flag
    val regulationTypeLocal = regulationType
    // 0x1c covers flag, type and invalidation, which are the inputs that decide the text sizes.
    val typeFlags = dirtyFlags and 0x1cL
    var subtitleLarge = true
    var isCarWidth = false
    var isCarHeight = false
    var containerMargin = 0f
    var boardIcon = 0
    var containerTopMargin = 0f
    if (typeFlags != 0L) {
        isCarWidth = regulationTypeLocal == SoldaVoType.CAR_WIDTH
        isCarHeight = regulationTypeLocal == SoldaVoType.CAR_HEIGHT
        if (typeFlags != 0L) {
            dirtyFlags = dirtyFlags or (if (isCarWidth) 16384L else 8192L)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            dirtyFlags = dirtyFlags or (if (isCarHeight) 256L else 128L)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            if (isCarHeight) {
                // 0x200 records that the type is not CAR_HEIGHT, and it later decides whether the
                // flag affects the subtitle size.
                dirtyFlags = dirtyFlags or 0x400L
            } else {
                dirtyFlags = dirtyFlags or 0x200L
            }
        }
        // 0x18 covers only type and invalidation, so a flag change alone leaves the icon and
        // margins untouched.
        val iconFlags = dirtyFlags and 0x18L
        if (iconFlags != 0L) {
            val resources = container.resources
            // The container's right margin is 4dp for CAR_HEIGHT and 2dp for any other type,
            // including null.
            containerMargin = if (isCarHeight) {
                resources.getDimension(R.dimen.contents_margin_4dp)
            } else {
                resources.getDimension(R.dimen.contents_margin_2dp)
            }
        }
        if (iconFlags != 0L) {
            boardIcon = regulationTypeLocal?.detailIcon ?: 0
            val isCarWeight = regulationTypeLocal == SoldaVoType.CAR_WEIGHT
            if (iconFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isCarWeight) 65536L else 32768L)
            }
            // The top margin is 2dp for CAR_WEIGHT and 0dp otherwise.
            containerTopMargin = if (isCarWeight) {
                container.resources.getDimension(R.dimen.contents_margin_2dp)
            } else {
                container.resources.getDimension(R.dimen.contents_margin_0dp)
            }
        }
    }
    var titleSmall: Boolean
    var subtitleLargeWhenNotHeight: Boolean
    // 0x4000 marks CAR_WIDTH and 0x200 marks a type other than CAR_HEIGHT. Only in those cases is
    // the flag unboxed, with null read as false.
    if ((0x4200L and dirtyFlags) != 0L) {
        titleSmall = ViewDataBinding.safeUnbox(flagLocal)
        subtitleLargeWhenNotHeight = if ((dirtyFlags and 0x200L) != 0L) !titleSmall else false
    } else {
        titleSmall = false
        subtitleLargeWhenNotHeight = false
    }
    val sizeFlags = dirtyFlags and 0x1cL
    var titleTextSize = 0f
    var subtitleTextSize = 0f
    // The subtitle stays large for CAR_HEIGHT and otherwise is large only when the flag is false.
    // The title is small only for CAR_WIDTH with the flag true. For example, CAR_WIDTH with flag
    // true gives a small title and an xxsmall subtitle, while CAR_HEIGHT with flag true gives a
    // medium title and an xsmall subtitle.
    if (sizeFlags != 0L) {
        if (!isCarHeight) {
            subtitleLarge = subtitleLargeWhenNotHeight
        }
        if (!isCarWidth) {
            titleSmall = false
        }
        if (sizeFlags != 0L) {
            dirtyFlags = dirtyFlags or (if (subtitleLarge) 64L else 32L)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            dirtyFlags = dirtyFlags or (if (titleSmall) 4096L else 2048L)
        }
        subtitleTextSize = subtitleView.resources.getDimension(if (subtitleLarge) R.dimen.text_size_xsmall else R.dimen.text_size_xxsmall)
        titleTextSize = titleView.resources.getDimension(if (titleSmall) R.dimen.text_size_small else R.dimen.text_size_medium)
    }
    if ((0x12L and dirtyFlags) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleTextLocal)
    }
    if ((dirtyFlags and 0x1cL) != 0L) {
        // Pixels, which matches getDimension's pixel result.
        this.titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        this.subtitleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, subtitleTextSize)
    }
    if ((0x11L and dirtyFlags) != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleTextLocal)
    }
    if ((dirtyFlags and 0x18L) != 0L) {
        // A null type passes icon 0.
        setImageResourceOrNull(this.iconView, boardIcon)
        // apply the top margin only when the container uses margin layout params
        val view: View = this.container
        val layoutParams = view.layoutParams
        val params: ViewGroup.MarginLayoutParams? = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams
        } else {
            null
        }
        if (params != null) {
            // Only the top margin changes. Start, end and bottom are kept, and the params are
            // assigned back so the view picks up the new values.
            params.setMargins(params.marginStart, containerTopMargin.toInt(), params.marginEnd, params.bottomMargin)
            view.layoutParams = params
        }
        this.container.setRightMargin(containerMargin)
    }
  }
}
