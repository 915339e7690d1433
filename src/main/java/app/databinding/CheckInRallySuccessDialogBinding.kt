/*
 * Binds a check-in success dialog: a circular spot image, three texts taken from the view model's
 * checked-in spot data, and two image views whose enabled state follows the view model's
 * orientation. Setters and the observable callback only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock and refreshes only
 * the views those bits cover. Bit 0x1 means the orientation changed, 0x2 means a new view model
 * was set, and 0x4 means a full invalidation. A tap on either image reaches onClick through a
 * ClickListener and asks the view model to close.
 */
package app.databinding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import app.resource4.DrawableResourceIds
import app.ui.binding.setViewEnabled
import com.bumptech.glide.Glide
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.travel.rally.CheckedInSpotData
import com.sysazo.local.bike.presentation.checkin.CheckInSuccessDialogViewModel
import kotlin.math.min

/**
 * Slots 0–6 of the mapped array go to the parent in the order its constructor expects. Slots 7–9
 * hold the id-only views from sViewsWithIds, for 10 slots in all.
 */
public class CheckInRallySuccessDialogBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : CheckInSuccessDialogBinding(bindingComponent, root, bindings[1] as ImageView, bindings[0] as ScrollView,
    bindings[4] as TextView, bindings[2] as TextView, bindings[3] as TextView,
    bindings[6] as ImageView, bindings[5] as ImageView), ClickListener.ClickHandler {
  /**
   * Bitmask of pending work, read and written only inside synchronized(this). It starts at -1,
   * with every bit set, until invalidateAll in init narrows it to 0x4.
   */
  @JvmField
  public var mDirtyFlags: Long = -1

  /**
   * Attached to rightImage, and reports id 1 to onClick.
   */
  @JvmField
  public val rightImageClickListener: ClickListener

  /**
   * Attached to leftImage, and reports id 2 to onClick.
   */
  @JvmField
  public val leftImageClickListener: ClickListener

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
   * Sets only 0x4, which is enough for a full refresh because every mask tested in executeBindings
   * includes 0x4.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 4
    }
    requestRebind()
  }

  /**
   * Local field 0 is the orientation ObservableInt registered in executeBindings. Any other id
   * reports no change.
   */
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelOrientation(`object` as ObservableInt?, fieldId)
    }
    return false
  }

  private fun onChangeViewModelOrientation(
    Object: ObservableInt?,
    fieldId: Int,
  ): Boolean {
    // Only a whole-object change (field 0) marks 0x1. Other field ids return false and schedule
    // nothing.
    when (fieldId) {
      // BR._all
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x2 makes the next pass re-read both the spot data and the orientation.
   */
  public override fun setViewModel(viewModel: CheckInSuccessDialogViewModel?): Unit {
    this.mViewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(317)
    super.requestRebind()
  }

  /**
   * Both ids lead to onClickClose, so either image closes the dialog. With no view model set, a
   * tap does nothing.
   */
  override fun onClick(sourceView: View?, viewId: Int): Unit {
    when (viewId) {
      1 -> {
        val viewModel = mViewModel
        if (viewModel != null) {
          viewModel.onClickClose()
        }
      }
      2 -> {
        val viewModel1 = mViewModel
        if (viewModel1 != null) {
          viewModel1.onClickClose()
        }
      }
    }
  }

  /**
   * The flags are copied and cleared under the lock before any view is touched. A setter that runs
   * during this pass sets fresh bits and causes another pass, so its change is not lost.
   */
  protected override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var viewModelObjImageUrl: String? = null
    var viewModelObjSpotPr: String? = null
    var viewModelObjRallyTitle: String? = null
    var viewModelObjSpotName: String? = null
    var viewModelOrientationObj: ObservableInt? = null
    var isHorizontal: Boolean = false
    var isVertical: Boolean = false
    val viewModel = mViewModel

    // Orientation is re-read on any bit. The spot data is re-read only on 0x2 or 0x4, because its
    // fields are not observed.
    if ((dirtyFlags and 0x7L) != 0L) {
      if ((dirtyFlags and 0x6L) != 0L) {
        var viewModelData: CheckedInSpotData? = null
        if (viewModel != null) {
          // read viewModel.data
          viewModelData = viewModel.data
        }
        if (viewModelData != null) {
          viewModelObjImageUrl = viewModelData.imageUrl
          viewModelObjSpotPr = viewModelData.spotPr
          viewModelObjSpotName = viewModelData.spotName
          viewModelObjRallyTitle = viewModelData.rallyTitle
        }
      }
      if (viewModel != null) {
        // read viewModel.orientation
        viewModelOrientationObj = viewModel.orientation
      }
      // Re-registering slot 0 moves the listener to the current ObservableInt, or drops it when
      // there is no view model, so later orientation changes come back through onFieldChange.
      updateRegistration(0, viewModelOrientationObj)

      var viewModelOrientationObjGet: Int = 0
      if (viewModelOrientationObj != null) {
        viewModelOrientationObjGet = viewModelOrientationObj.get()
      }
      // Example: orientation 2 enables leftImage and disables rightImage, and 1 does the reverse.
      // A null view model leaves the value at 0, which disables both.
      isHorizontal = viewModelOrientationObjGet == 2
      isVertical = viewModelOrientationObjGet == 1
    }
    if ((dirtyFlags and 0x6L) != 0L) {
      run {
        val imageUrl = viewModelObjImageUrl

        // A non-empty URL loads through Glide with a circle crop, and on error falls back to the
        // circle-cropped placeholder drawable. A null or empty URL draws the same placeholder by
        // hand, right away.
        if (!imageUrl.isNullOrEmpty()) {
          Glide.with(this.imageIcon)
            .load(imageUrl)
            .circleCrop()
            .error(Glide.with(this.imageIcon)
                .load(DrawableResourceIds.common_no_image)
                .circleCrop())
            .into(this.imageIcon)
        } else {
          val context = this.imageIcon.context ?: return@run
          val original =
              BitmapFactory.decodeResource(this.imageIcon.resources, DrawableResourceIds.common_no_image)
          // Example: a 300×200 bitmap gives size 200, x = 50 and y = 0, so a 200×200 square is cut
          // from the middle of the width.
          val size = min(original.width, original.height)
          val x = (original.width - size) / 2
          val y = (original.height - size) / 2

          // raw image -> square image cut from its center
          val cropped = Bitmap.createBitmap(original, x, y, size, size)
          // createBitmap can return the source itself when the square already covers the whole
          // bitmap. The source is recycled only when a separate copy was made.
          if (cropped != original) original.recycle()

          val circle = Bitmap.createBitmap(size, size, original.config ?: Bitmap.Config.ARGB_8888)
          val canvas = Canvas(circle)
          val paint = Paint().apply {
            shader = BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
          }
          // The shader paints the square's pixels only inside a circle of radius size/2 centred in
          // the new bitmap, leaving the corners unpainted.
          canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
          cropped.recycle()
          this.imageIcon.setImageBitmap(circle)
        }
      }

      // The texts change only on 0x2 or 0x4. When the view model or its data is null, all three
      // receive null.
      TextViewBindingAdapter.setText(this.titleText, viewModelObjRallyTitle)
      TextViewBindingAdapter.setText(this.subtitleText, viewModelObjSpotName)
      TextViewBindingAdapter.setText(this.messageText, viewModelObjSpotPr)
    }
    // The listeners are attached on the full invalidation from init and are not touched again
    // afterwards.
    if ((dirtyFlags and 0x4L) != 0L) {
      this.leftImage.setOnClickListener(leftImageClickListener)
      this.rightImage.setOnClickListener(rightImageClickListener)
    }
    // Enabled state reacts to every bit, so an orientation change alone updates just these two
    // views.
    if ((dirtyFlags and 0x7L) != 0L) {
      setViewEnabled(this.leftImage, isHorizontal)
      setViewEnabled(this.rightImage, isVertical)
    }
  }

  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // These three layout ids are placed by mapBindings into slots 7–9, though nothing in this
      // class binds them.
      sViewsWithIds.put(R.id.check_in_rally_success_dialog, 7)
      sViewsWithIds.put(R.id.check_in_rally_success_dialog_title, 8)
      sViewsWithIds.put(R.id.check_in_rally_success_dialog_section_text, 9)
    }
  }

  /**
   * Clears the binding tags and creates both listeners before invalidateAll. The first pass
   * therefore finds both listeners assigned.
   */
  init {
    this.imageIcon.setTag(null)
    this.scrollContainer.setTag(null)
    this.titleText.setTag(null)
    this.subtitleText.setTag(null)
    this.messageText.setTag(null)
    this.leftImage.setTag(null)
    this.rightImage.setTag(null)
    setRootTag(root)
    // listeners
    rightImageClickListener = ClickListener(this, 1)
    leftImageClickListener = ClickListener(this, 2)
    // invalidate all
    invalidateAll()
  }

  /**
   * Builds the 10-slot array from the root view, finding id-only views through sViewsWithIds, then
   * hands it to the private constructor.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds))
}
