/*
 * Keeps a compass button in step with a MapOrientationViewModel. The view model's northUp,
 * direction and tilt observables choose the compass drawable, the image's rotation and the frame's
 * X-axis tilt. Observable callbacks and setViewModel only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock and updates only
 * the views whose bits are set. A click on the frame runs onClick, which steps the view model's
 * northUp and tilt, derives a MapDirection from them and sends it to the map controller; the
 * observable writes then return through the same dirty-flag path.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.callback.ClickListener
import app.map.overlay.MapController
import app.mapui.MapOrientationViewModel
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MapDirection

/**
 * The superclass receives slot 0, the clickable FrameLayout, and slot 1, the compass ImageView.
 */
class CompassButtonBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SapaListItemBinding(bindingComponent, root, bindings[0] as FrameLayout, bindings[1] as ImageView),
    ClickListener.ClickHandler {

    /**
     * Bits of pending work: 0x1 northUp, 0x2 direction, 0x4 tilt, 0x8 a new view model and 0x10 a
     * full rebind. The field starts with every bit set, and init's invalidateAll then narrows it
     * to 0x10.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val clickListener: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null))

    init {
        frameLayout.setTag(null)
        imageView.setTag(null)
        setRootTag(root)
        // The listener is created before invalidateAll, so it exists by the first pass that
        // attaches it.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Any nonzero bit means some view still has to be updated. The lock is the same one the
        // writers take.
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns the bits instead of ORing them. 0x10 alone is enough, because every
            // mask in executeBindings includes it, so every view is refreshed.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local ids match the slots used with updateRegistration in executeBindings: 0 is northUp,
        // 1 is direction and 2 is tilt. Any other id marks nothing and returns false.
        when (localFieldId) {
            0 -> return onChangeViewModelNorthUp(`object` as ObservableBoolean, fieldId)
            1 -> return onChangeViewModelDirection(`object` as ObservableInt, fieldId)
            2 -> return onChangeViewModelTilt(`object` as ObservableFloat, fieldId)
        }
        return false
    }

    private fun onChangeViewModelNorthUp(viewModelNorthUp: ObservableBoolean, fieldId: Int): Boolean {
        // Only field id 0 sets the bit and reports a change. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDirection(viewModelDirection: ObservableInt, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // A direction change reruns only the blocks masked by 0x1a, which read and apply
                // the rotation.
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTilt(viewModelTilt: ObservableFloat, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // A tilt change reruns only the blocks masked by 0x1c, which read and apply the
                // frame's rotationX.
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: MapOrientationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x8 is in each view-model mask (0x19, 0x1a and 0x1c). A new view model therefore
            // refreshes the drawable, rotation and tilt, and re-registers all three observables.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Bits are read and cleared in one locked step. A change that lands while the views are
        // updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // These are the fallbacks when the view model or an observable is null: direction 0 and
        // tilt 0. A missing northUp reads as false, which picks the needle drawable.
        var direction = 0
        var viewModelTilt: ObservableFloat? = null
        var compassDrawable: Drawable? = null
        var tilt = 0.0f

        if ((dirtyFlags and 0x1fL) != 0L) {
            // 0x19 covers a full rebind, a new view model or a northUp change. For example, flags
            // of 0x2 alone skip this block and leave the drawable untouched.
            val northUpDirty = dirtyFlags and 0x19L
            if (northUpDirty != 0L) {
                val viewModelNorthUp: ObservableBoolean? = viewModel?.northUp
                // Registering northUp under local id 0 routes its later changes into
                // onFieldChange.
                updateRegistration(0, viewModelNorthUp)
                val northUp = viewModelNorthUp?.get() ?: false
                if (northUpDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (northUp) 0x40L else 0x20L
                }
                compassDrawable = if (northUp) {
                    AppCompatResources.getDrawable(imageView.context, R.drawable.fenvadex_map_compass_northup)
                } else {
                    AppCompatResources.getDrawable(imageView.context, R.drawable.fenvadex_map_compass_needle)
                }
            } else {
                compassDrawable = null
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val viewModelDirection: ObservableInt? = viewModel?.direction
                updateRegistration(1, viewModelDirection)
                if (viewModelDirection != null) {
                    direction = viewModelDirection.get()
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                if (viewModel != null) {
                    viewModelTilt = viewModel.tilt
                }
                // The tilt observable is registered under local id 2 even when the view model is
                // null, in which case viewModelTilt is still null here.
                updateRegistration(2, viewModelTilt)
                if (viewModelTilt != null) {
                    tilt = viewModelTilt.get()
                }
            }
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            // The listener does not depend on the view model, so it is attached only on a full
            // rebind (0x10).
            frameLayout.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x1cL) != 0L && getBuildSdkInt() >= 11) {
            // Tilt becomes the frame's rotation about the X axis, in degrees. For example, the 45
            // set by onClick leans the button by 45 degrees.
            frameLayout.rotationX = tilt
        }
        if ((dirtyFlags and 0x1aL) != 0L && getBuildSdkInt() >= 11) {
            // The integer direction is used directly as degrees of rotation for the image.
            imageView.rotation = direction.toFloat()
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // This uses the same 0x19 mask as the drawable's computation, so the null from the
            // else branch is never set on the view.
            imageView.setImageDrawable(compassDrawable)
        }
    }

    // Cycles north-up -> heading-up 2D -> heading-up 3D -> north-up.
    override fun onClick(view: View?, option: Int) {
        val viewModel = this.viewModel
        // With no view model, a click does nothing.
        if (viewModel != null) {
            val tilt = viewModel.tilt
            val mapController = viewModel.mapApi
            val northUp = viewModel.northUp
            // Trace with tilt 0: northUp true becomes false, giving HeadingUp2D. Next, tilt 0
            // becomes 45, giving HeadingUp3D. Next, northUp true with tilt 0 gives NorthUp2D.
            if (northUp.get()) {
                northUp.set(false)
            } else if (tilt.get() == 0.0f) {
                tilt.set(45.0f)
            } else {
                northUp.set(true)
                tilt.set(0.0f)
            }
            // The direction is read back from the observables after the writes, so it matches the
            // state just set.
            val direction = if (northUp.get()) {
                MapDirection.NorthUp2D
            } else if (tilt.get() == 0.0f) {
                MapDirection.HeadingUp2D
            } else {
                MapDirection.HeadingUp3D
            }
            // mapController must be the map module's MapController, or this cast throws.
            val controller = mapController as MapController
            controller.setMapDirection(direction)
            when (direction) {
                MapDirection.NorthUp2D -> controller.mapView?.setTilt(0.0f, true)
                MapDirection.HeadingUp2D -> controller.mapView?.setTilt(0.0f, true)
                MapDirection.HeadingUp3D -> {
                    // The camera's 3D tilt is the largest tilt it allows.
                    val tilt3D = controller.mapView!!.mapCore.camera.maxTilt
                    // The view model keeps tilt at 45, which drives the button's rotationX. The
                    // map camera meanwhile gets maxTilt, so the two values can differ.
                    controller.mapView?.setTilt(tilt3D, true)
                }
                else -> {}
            }
        }
    }
}
