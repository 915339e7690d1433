/*
 * Binds a BitmapGuideViewModel's image to a ThreeDimensionIntersectionView and decides whether the
 * view is shown. The view is visible only when the visible property, the model's hasImage and its
 * imageVisible are all true, and each later observable is read and registered only when the one
 * before it holds. Bits 0x1, 0x2 and 0x4 mark changes of image, imageVisible and hasImage, 0x8 and
 * 0x10 mark new visible and viewData values, and 0x20 marks a full invalidation. executeBindings
 * adds branch bits, 0x40/0x80 for visible false/true and 0x100/0x200 for hasImage false/true, to
 * steer the later reads.
 */
package app.navi.binding

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.ObservableBoolean
import com.sysazo.naviparts.view.navi.widget.ThreeDimensionIntersectionView
import app.navi.guidance.BitmapGuideViewModel

class ThreeDimensionIntersectionBinding2 constructor(f: androidx.databinding.DataBindingComponent?, view: View, intersection: ThreeDimensionIntersectionView?) : ThreeDimensionIntersectionBinding(f, view, intersection) {
  @JvmField
  var mDirtyFlags:Long = 0
  /**
   * 0x20 lies in both masks used below (0x3e and 0x31), so a full invalidation recomputes both the
   * image and the visibility.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L
    }
    requestRebind()
  }
  public override fun hasPendingBindings():Boolean {
    synchronized(this) {
        if(mDirtyFlags == 0L) {
            return false
        }
    }
    return true
  }
  /**
   * A null Visible later unboxes to false, which hides the view. 264 is the property id announced
   * to observers.
   */
  public override fun setVisible(Visible:Boolean?) {
    this.visible = Visible
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(264)
    requestRebind()
  }
  public override fun setViewData(ViewData:BitmapGuideViewModel?) {
    this.viewData = ViewData
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(317)
    requestRebind()
  }
  /**
   * The slots follow updateRegistration: 0 image, 1 imageVisible and 2 hasImage.
   */
  public override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
    when(localFieldId) {
      0 -> {
        return onChangeViewDataObservableImage(obj as androidx.databinding.ObservableField<*>?, fieldId)
      }
      1 -> {
        return onChangeViewDataImageVisible(obj as ObservableBoolean?, fieldId)
      }
      2 -> {
        return onChangeViewDataHasImage(obj as androidx.databinding.ObservableField<*>?, fieldId)
      }
    }
    return false
  }
  private fun onChangeViewDataObservableImage(field:androidx.databinding.ObservableField<*>?,
        fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        return true
    }
    return false
  }
  private fun onChangeViewDataImageVisible(field:ObservableBoolean?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
        return true
    }
    return false
  }
  private fun onChangeViewDataHasImage(field:androidx.databinding.ObservableField<*>?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
        return true
    }
    return false
  }
  public override fun executeBindings() {
    var dirtyFlags:Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    val isVisible = visible
    val viewData1 = viewData
    // 0x3e is every input bit except the image one, since the visibility chain does not depend on
    // the bitmap.
    val visibleFlags = dirtyFlags and 0x3eL
    var imageShown = false
    val visibleValue:Boolean
    if(visibleFlags != 0L) {
        // safeUnbox turns a null Boolean into false.
        visibleValue = androidx.databinding.ViewDataBinding.safeUnbox(isVisible)
        if(visibleFlags != 0L) {
            if(visibleValue) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            else {
                dirtyFlags = dirtyFlags or 0x40L
            }
        }
    }
    else {
        visibleValue = false
    }
    var viewDataImageVisible:ObservableBoolean? = null
    val viewDataObservableImageObservableImage:Bitmap?
    if((dirtyFlags and 0x31L) != 0L) {
        // The bitmap is re-read for an image change, a new viewData or a full invalidation (0x31),
        // regardless of visibility.
        val viewDataObservableImage:androidx.databinding.ObservableField<*>?
        if(viewData1 != null) {
            viewDataObservableImage = viewData1.image
        }
        else {
            viewDataObservableImage = null
        }
        updateRegistration(0, viewDataObservableImage)
        if(viewDataObservableImage != null) {
            viewDataObservableImageObservableImage = viewDataObservableImage.get() as Bitmap?
        }
        else {
            viewDataObservableImageObservableImage = null
        }
    }
    else {
        viewDataObservableImageObservableImage = null
    }
    var viewDataHasImageValue:Boolean
    // 0x80 is set above only when visible is true, so hasImage is read and registered only then.
    if((0x80L and dirtyFlags) != 0L) {
        val viewDataHasImage:androidx.databinding.ObservableField<*>?
        if(viewData1 != null) {
            viewDataHasImage = viewData1.hasImage
        }
        else {
            viewDataHasImage = null
        }
        updateRegistration(2, viewDataHasImage)
        viewDataHasImageValue = androidx.databinding.ViewDataBinding.safeUnbox(if (viewDataHasImage != null) viewDataHasImage.get() as Boolean? else null)
    }
    else {
        viewDataHasImageValue = false
    }
    val hasImageFlags = dirtyFlags and 0x3eL
    if(hasImageFlags != 0L) {
        // A hidden view forces hasImage to false, so 0x100 is chosen and imageVisible is not read.
        if(!visibleValue) {
            viewDataHasImageValue = false
        }
        if(hasImageFlags != 0L) {
            if(viewDataHasImageValue) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            else {
                dirtyFlags = dirtyFlags or 0x100L
            }
        }
    }
    else {
        viewDataHasImageValue = false
    }
    val imageVisible:Boolean
    // imageVisible is read and registered only when hasImage held and set 0x200.
    if((dirtyFlags and 0x200L) != 0L) {
        if(viewData1 != null) {
            viewDataImageVisible = viewData1.imageVisible
        }
        updateRegistration(1, viewDataImageVisible)
        if(viewDataImageVisible != null) {
            imageVisible = viewDataImageVisible.get()
        }
        else {
            imageVisible = false
        }
    }
    else {
        imageVisible = false
    }
    val bindFlags = dirtyFlags and 0x3eL
    // Example: visible true, hasImage true and imageVisible false give imageShown false. Visible
    // false gives false without reading the other two.
    if(bindFlags != 0L && viewDataHasImageValue) {
        imageShown = imageVisible
    }
    if((dirtyFlags and 0x31L) != 0L) {
        // The bitmap is set whether or not the view ends up shown.
        this.intersectionView.setImageBitmap(viewDataObservableImageObservableImage)
    }
    if(bindFlags != 0L) {
        // Runs for any bit in 0x3e, including a full invalidation, and applies the combined result
        // of the three conditions.
        app.ui.binding.setVisible(this.intersectionView, imageShown)
    }
  }
}
