/*
 * Binds a zoom control made of two image buttons, a scale text, a scale indicator and the
 * ZoomController container, driven by a ZoomButtonViewModel set as zoomInHandler and a
 * ZoomController2 set as zoomOutHandler. Five observables on zoomInHandler report through
 * onFieldChange and set bits in mDirtyFlags. executeBindings reads those observables, registers
 * them again and pushes visibility, enabled state, tint, scale text and scale info to the views.
 * Clicks and long presses arrive at onItemClick and onItemLongClick, which call zoomOutHandler or
 * post runners on zoomInHandler; executeBindings never reads zoomOutHandler.
 */
package app.navi.binding

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import app.ui.binding.setTintAlpha
import app.ui.binding.setViewEnabled
import app.ui.binding.setVisibleIfNotNull
import com.sysazo.naviparts.view.map.widget.ScaleIndicatorView
import com.sysazo.naviparts.view.map.widget.ZoomController
import com.sysazo.naviparts.view.map.widget.compose.ZoomControllerScaleTextView
import ui.listener.IndexedClickListener
import ui.listener.IndexedLongClickListener
import ui.listener.ModeTouchListener
import app.util4.ScaleInfo
import car.map.R
import app.map.ui2.ZoomButtonViewModel
import app.map.ui2.ZoomController2

/**
 * Slots from androidx.databinding.ViewDataBinding.R: 0 root LinearLayout, 1 zoomController, 2 and 5 the two buttons, 3
 * scaleText, 4 scaleIndicator.
 */
class ZoomControllerBinding2 private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ZoomControllerBinding(
    bindingComponent,
    root,
    bindings[1] as ZoomController,
    bindings[5] as ImageButton,
    bindings[2] as ImageButton,
    bindings[3] as ZoomControllerScaleTextView
), IndexedClickListener.ClickHandler,
    IndexedLongClickListener.LongClickHandler {

    /**
     * Bits: 0x1 inEnabled, 0x2 scaleText, 0x4 outEnabled, 0x8 visible, 0x10 scaleInfo, 0x20
     * zoomOutHandler, 0x40 zoomInHandler, 0x80 full refresh.
     */
    var mDirtyFlags = -1L
    val scaleIndicator: ScaleIndicatorView
    /**
     * Callbacks 1 to 3 are attached to zoomOutButton and 4 to 6 to zoomInButton in
     * executeBindings. The click cases 1 and 4 and the long-press cases 2 and 5 in the handlers
     * below match these indices.
     */
    val mCallback6: ModeTouchListener
    val mCallback4: IndexedClickListener
    val mCallback2: IndexedLongClickListener
    val mCallback5: IndexedLongClickListener
    val mCallback3: ModeTouchListener
    val mCallback1: IndexedClickListener

    /**
     * Six views are mapped, with no includes and no id-only views.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) :
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    init {
        (bindings[0] as LinearLayout).setTag(null)
        scaleIndicator = bindings[4] as ScaleIndicatorView
        this.scaleIndicator.setTag(null)
        this.zoomController.setTag(null)
        this.zoomInButton.setTag(null)
        this.zoomOutButton.setTag(null)
        this.scaleText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback6 = ModeTouchListener(this, 6)
        mCallback4 = IndexedClickListener(this, 4)
        mCallback2 = IndexedLongClickListener(this, 2)
        mCallback5 = IndexedLongClickListener(this, 5)
        mCallback3 = ModeTouchListener(this, 3)
        mCallback1 = IndexedClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed. 0x80 lies in every mask that executeBindings tests, so one pass
            // rewrites all views and attaches the listeners.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeZoomInHandlerInEnabled(
                    `object` as ObservableBoolean?,
                    fieldId
                )
            }

            1 -> {
                return onChangeZoomInHandlerScaleText(
                    `object` as androidx.databinding.ObservableField<*>?,
                    fieldId
                )
            }

            2 -> {
                return onChangeZoomInHandlerOutEnabled(
                    `object` as ObservableBoolean?,
                    fieldId
                )
            }

            3 -> {
                return onChangeZoomInHandlerVisible(
                    `object` as ObservableBoolean?,
                    fieldId
                )
            }

            4 -> {
                return onChangeZoomInHandlerScaleInfo(
                    `object` as androidx.databinding.ObservableField<*>?,
                    fieldId
                )
            }
        }
        return false
    }

    private fun onChangeZoomInHandlerInEnabled(
        ZoomInHandlerInEnabled: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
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

    private fun onChangeZoomInHandlerScaleText(
        ZoomInHandlerScaleText: androidx.databinding.ObservableField<*>?,
        fieldId: Int
    ): Boolean {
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

    private fun onChangeZoomInHandlerScaleInfo(
        ZoomInHandlerScaleInfo: androidx.databinding.ObservableField<*>?,
        fieldId: Int
    ): Boolean {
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

    private fun onChangeZoomInHandlerVisible(
        ZoomInHandlerVisible: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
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

    private fun onChangeZoomInHandlerOutEnabled(
        ZoomInHandlerOutEnabled: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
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

    /**
     * Once zoomInHandler is set, zoomOutHandler must also be non-null, or the !! throws.
     */
    override fun onItemClick(view: View, clickElement: Int) {
        // Element 1, the zoomOutButton click, calls zoomIn. Element 4, the zoomInButton click,
        // calls zoomOut. With zoomInHandler null, clicks do nothing.
        when (clickElement) {
            1 -> {
                val listener = zoomOutHandler
                if (zoomInHandler != null) {
                    listener!!.zoomIn()
                }
            }

            4 -> {
                val listener = zoomOutHandler
                if (zoomInHandler != null) {
                    listener!!.zoomOut()
                }
            }
        }
    }

    override fun setZoomOutHandler(ZoomOutHandler: ZoomController2?) {
        this.zoomOutHandler = ZoomOutHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(319)
        // Bit 0x20 is outside every mask tested in executeBindings, so this setter changes no
        // view; the new handler is used on the next click or long press.
        requestRebind()
    }

    override fun setZoomInHandler(ZoomInHandler: ZoomButtonViewModel?) {
        this.zoomInHandler = ZoomInHandler
        synchronized(this) {
            // 0x40 is in every field mask, so a new handler causes all five fields to be read and
            // registered again and the views to be rewritten from them.
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(320)
        requestRebind()
    }

    /**
     * Returning true consumes the long press. Without zoomInHandler it returns false and nothing
     * is posted.
     */
    override fun onItemLongClick(clickElement: Int): Boolean {
        when (clickElement) {
            2 -> {
                val listener = zoomOutHandler
                val zoomInHandler = this.zoomInHandler
                if (zoomInHandler != null) {
                    // The !! runs before any flag is changed, so a null zoomOutHandler throws with
                    // the handler's state untouched.
                    val zoomListener = listener!!
                    // keeps zooming in while the button is held
                    zoomInHandler.isZoomingOut = false
                    zoomInHandler.isZoomingIn = true
                    zoomInHandler.mapController = zoomListener
                    zoomInHandler.handler.post(zoomInHandler.zoomInRunner)
                    return true
                }
            }

            5 -> {
                val listener = zoomOutHandler
                val zoomInHandler = this.zoomInHandler
                if (zoomInHandler != null) {
                    val zoomListener = listener!!
                    // keeps zooming out while the button is held
                    zoomInHandler.isZoomingOut = true
                    zoomInHandler.isZoomingIn = false
                    zoomInHandler.mapController = zoomListener
                    zoomInHandler.handler.post(zoomInHandler.zoomOutRunner)
                    return true
                }
            }
        }
        return false
    }

    public override fun executeBindings() {
        var DirtyFlags = 0L
        synchronized(this) {
            DirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val zoomInHandler = this.zoomInHandler
        // 0xc5 covers both enabled-state masks, 0xc4 and 0xc1, so whenever setTintAlpha runs below
        // it gets the color resource and never the 0 fallback.
        val iconTint = if ((DirtyFlags and 0xc5L) != 0L)
            R.color.button_map_low_filled_text_icon else 0
        var scaleInfo: ScaleInfo? = null
        var inEnabled = false
        var scaleLabel: String? = null
        var outEnabled = false
        var visible = false
        // 0xdf is every bit except 0x20, so a change of zoomOutHandler alone rereads no field of
        // zoomInHandler.
        if ((DirtyFlags and 0xdfL) != 0L) {
            if ((DirtyFlags and 0xc1L) != 0L) {
                val inEnabledField = zoomInHandler?.isInEnable
                // With a null zoomInHandler every field stays at its default: false, or a null
                // label and scale info.
                updateRegistration(0, inEnabledField)
                if (inEnabledField != null) {
                    inEnabled = inEnabledField.get()
                }
            }
            if ((DirtyFlags and 0xc2L) != 0L) {
                val scaleTextField = zoomInHandler?.scaleTxt
                updateRegistration(1, scaleTextField)
                if (scaleTextField != null) {
                    scaleLabel = scaleTextField.get() as String?
                }
            }
            if ((DirtyFlags and 0xc4L) != 0L) {
                val outEnabledField = zoomInHandler?.isOutEnable
                updateRegistration(2, outEnabledField)
                if (outEnabledField != null) {
                    outEnabled = outEnabledField.get()
                }
            }
            if ((DirtyFlags and 0xc8L) != 0L) {
                val visibleField = zoomInHandler?.visible
                updateRegistration(3, visibleField)
                if (visibleField != null) {
                    visible = visibleField.get()
                }
            }
            if ((DirtyFlags and 0xd0L) != 0L) {
                val scaleInfoField = zoomInHandler?.scaleInfo
                updateRegistration(4, scaleInfoField)
                if (scaleInfoField != null) {
                    scaleInfo = scaleInfoField.get() as ScaleInfo?
                }
            }
        }
        if ((DirtyFlags and 0xd0L) != 0L) {
            // The indicator takes the new scale info, and invalidate() asks for a redraw.
            this.scaleIndicator.mScaleInfo = scaleInfo
            this.scaleIndicator.invalidate()
        }
        if ((DirtyFlags and 0xc8L) != 0L) {
            setVisibleIfNotNull(this.zoomController, visible)
        }
        if ((DirtyFlags and 0xc4L) != 0L) {
            // zoomInButton follows isOutEnable, matching onItemClick, where zoomInButton calls
            // zoomOut.
            setViewEnabled(this.zoomInButton, outEnabled)
            this.zoomInButton.setTintAlpha(iconTint, outEnabled)
        }
        if ((DirtyFlags and 0x80L) != 0L) {
            // The listeners are attached only on the full-refresh pass.
            this.zoomInButton.setOnClickListener(mCallback4)
            this.zoomInButton.setOnLongClickListener(mCallback5)
            this.zoomInButton.setOnTouchListener(mCallback6)
            this.zoomOutButton.setOnClickListener(mCallback1)
            this.zoomOutButton.setOnLongClickListener(mCallback2)
            this.zoomOutButton.setOnTouchListener(mCallback3)
        }
        if ((DirtyFlags and 0xc1L) != 0L) {
            setViewEnabled(this.zoomOutButton, inEnabled)
            this.zoomOutButton.setTintAlpha(iconTint, inEnabled)
        }
        if ((DirtyFlags and 0xc2L) != 0L) {
            // A null label clears the text.
            this.scaleText.text = scaleLabel
        }
    }
}
