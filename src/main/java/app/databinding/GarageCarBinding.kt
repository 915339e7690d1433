/*
 * Binds a garage car item: an icon, a background view, a colored label, and a car image with a
 * placeholder. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings clears the bits under lock and runs only the blocks whose mask shares a bit with
 * them. The bits are 0x1 label color, 0x4 icon, 0x8 reset, 0x10 car image and 0x20 full
 * invalidation.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.ui.binding.setImageResourceOrNull
import app.ui.binding.setTextColorRes
import app.ui.binding.setViewEnabled
import com.sysazo.local.bike.R

public class GarageCarBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : GarageBindingBase(bindingComponent, root, bindings[3] as ImageView, bindings[6] as FrameLayout,
    bindings[4] as ImageView, bindings[5] as TextView) {
  /**
   * Starts at -1, with every bit set, until invalidateAll in init narrows it to 0x20. It is read
   * and written only under synchronized(this).
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  @JvmField
  public val carImage: ImageView

  @JvmField
  public val placeholderImage: ImageView

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  /**
   * 0x20 appears in every mask tested in executeBindings, so this one bit refreshes every view.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 32
    }
    requestRebind()
  }

  /**
   * Nothing here is observed, so field changes never schedule work.
   */
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    return false
  }

  public override fun setIconRes(resId: Int?): Unit {
    this.iconRes = resId
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(32)
    super.requestRebind()
  }

  public override fun setImage(image: Int?): Unit {
    this.image = image
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(110)
    super.requestRebind()
  }

  /**
   * Takes no argument and always stores false. The next pass therefore passes false to
   * setViewEnabled for imageBackground.
   */
  public override fun resetImage(): Unit {
    this.resetImage = false
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(146)
    super.requestRebind()
  }

  public override fun setLabelColor(resId: Int?): Unit {
    this.labelColor = resId
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(200)
    super.requestRebind()
  }

  protected override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val labelColor = labelColor
    val iconRes = iconRes
    val resetImage = resetImage
    val image = image
    // True only when a label pass runs with a non-null color, so the label is enabled exactly when
    // a color is set.
    val labelColorJavaLangIntegerNull: Boolean = (dirtyFlags and 0x21L) != 0L && labelColor != null
    val carImageDirtyFlags = dirtyFlags and 0x22L
    if (carImageDirtyFlags != 0L && carImageDirtyFlags != 0L) {
      dirtyFlags = dirtyFlags or 0x80L
    }
    if ((dirtyFlags and 0x24L) != 0L) {
      setImageResourceOrNull(this.iconView, iconRes)
    }
    if ((dirtyFlags and 0x28L) != 0L) {
      setViewEnabled(this.imageBackground, resetImage)
    }
    // Example: setLabelColor(null) leaves the current text color as it is and passes false to
    // setViewEnabled for the label.
    if ((dirtyFlags and 0x21L) != 0L) {
      labelColor?.let { this.label.setTextColorRes(it) }
      setViewEnabled(this.label, labelColorJavaLangIntegerNull)
    }
    if ((dirtyFlags and 0x30L) != 0L) {
      setImageResourceOrNull(this.carImage, image)
    }
    // Of the methods here, only invalidateAll sets a bit in 0x22. On that pass the car image is
    // made visible and the placeholder is emptied and disabled.
    if ((dirtyFlags and 0x22L) != 0L) {
      this.carImage.setVisibility(View.VISIBLE)
      this.placeholderImage.setImageBitmap(null)
      setViewEnabled(this.placeholderImage, false)
    }
  }

  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // Slot 6 is the FrameLayout handed to the parent, found by its layout id.
      sViewsWithIds.put(R.id.garage_car_image, 6)
    }
  }

  /**
   * Slots 0–2 are the root and the two image views this class owns. Slots 3–6 are passed to the
   * parent.
   */
  init {
    this.iconView.setTag(null)
    this.imageBackground.setTag(null)
    this.label.setTag(null)
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    rootLayout.setTag(null)
    carImage = bindings[1] as ImageView
    carImage.setTag(null)
    placeholderImage = bindings[2] as ImageView
    placeholderImage.setTag(null)
    setRootTag(root)
    // invalidate all
    invalidateAll()
  }

  /**
   * Maps 7 slots from the root view, finding slot 6 by id, then delegates to the private
   * constructor.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))
}
