/*
 * Binds a NoInputFenmeTiaBoxView and an included VICS time binding to a box view model and a
 * scale-bar view model. Setters record bits in dirtyFlags, and invalidateAll sets 0x10 for a full
 * pass. On a full pass, executeBindings applies the static hint, icons and elevation. It also
 * points two reusable click actions at the current box view model, then hands the scale-bar model
 * to the included binding and flushes it. Pending state, invalidation and the lifecycle owner are
 * all passed on to the included binding, so the two rebind as one.
 */
package app.navi.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.sysazo.local.bike.compose.driveuicomponent.NoInputFenmeTiaBoxView
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.DrawableIds
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.StringResourceIds
import drawables.DrawableLoader
import app.map.ui2.FenmeTiaBoxViewModel2
import app.map.ui2.ScaleBarViewModel
import app.util8.putPrefBoolean

class FenmeTiaBoxBinding(
    component: DataBindingComponent?,
    root: View?,
    fenmeTiaBox: NoInputFenmeTiaBoxView?,
    vicsTimeBinding: VicsTimeBinding,
) : FenmeTiaBoxBinding2(component, root, fenmeTiaBox, vicsTimeBinding) {

    /**
     * Bits: 0x1 observable under local id 0, 0x2 box view model, 0x4 scale-bar model, 0x10 full
     * rebind. They are guarded by the instance lock.
     */
    @JvmField
    var dirtyFlags = 0L

    /**
     * The action is created once and then reused, with only its model swapped on later passes, so
     * the view keeps the same handler object.
     */
    var clickAction: FenmeTiaBoxClickAction? = null

    var tutorialAction: TutorialShownAction? = null

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                // Field id 0 stands for "all properties changed".
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                false
            }
            else -> false
        }
    }

    /**
     * The binding is pending while either its own flags or the included binding still have work to
     * do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return vicsTime.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // A full rebind here must also invalidate the included binding; otherwise the included
            // binding keeps its stale state.
            dirtyFlags = 0x10L
        }
        vicsTime.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding observes LiveData with the same owner as this binding.
        vicsTime.lifecycleOwner = lifecycleOwner
    }

    override fun setWordBox(viewModel: FenmeTiaBoxViewModel2?) {
        this.mWordBox = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(72)
        super.requestRebind()
    }

    override fun setWordBoxInfo(scaleBarViewModel: ScaleBarViewModel?) {
        this.mWordBoxInfo = scaleBarViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(316)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val viewModel: FenmeTiaBoxViewModel2? = this.mWordBox
        val scaleBarViewModel: ScaleBarViewModel? = this.mWordBoxInfo
        // 0x12 combines the box view model bit (0x2) and the full-rebind bit (0x10); either one
        // means the click actions must be refreshed.
        val viewModelFlags = dirtyFlags and 0x12L

        var trailingIconAction: TutorialShownAction? = null
        var fenmeTiaBoxAction: FenmeTiaBoxClickAction? = null

        // With a null view model, both actions stay null, so the view's click handlers are cleared
        // further down.
        if (viewModelFlags != 0L && viewModel != null) {
            var tutorial = tutorialAction
            if (tutorial == null) {
                tutorial = TutorialShownAction()
                tutorialAction = tutorial
            }
            tutorial.model = viewModel
            trailingIconAction = tutorial

            var click = clickAction
            if (click == null) {
                click = FenmeTiaBoxClickAction()
                clickAction = click
            }
            click.model = viewModel
            fenmeTiaBoxAction = click
        }

        if (dirtyFlags and 0x10L != 0L) {
            fenmeTiaBox.hintText = fenmeTiaBox.resources.getString(StringResourceIds.widget_free_word_box_search_hint)
            fenmeTiaBox.leadingIconDrawable = DrawableLoader.loadDrawable(
                    fenmeTiaBox.context,
                    DrawableIds.vector_search_gray
                )
            fenmeTiaBox.trailingIconDrawable = DrawableLoader.loadDrawable(
                    fenmeTiaBox.context,
                    DrawableIds.vector_microphone
                )
            // The pixel dimension divided by display density gives a dp value; for example, 8 px
            // at density 2.0 becomes 4.0.
            fenmeTiaBox.elevationValue = fenmeTiaBox.resources.getDimension(DimenResources.navi_parts_elevation) / fenmeTiaBox.context.resources.displayMetrics.density
        }
        if (viewModelFlags != 0L) {
            this.fenmeTiaBox.onClickTrailingIcon = trailingIconAction
            this.fenmeTiaBox.onClickList = fenmeTiaBoxAction
        }
        // 0x14 combines the scale-bar bit (0x4) and the full-rebind bit (0x10).
        if (dirtyFlags and 0x14L != 0L) {
            vicsTime.setVicsInfo(scaleBarViewModel)
        }
        // The included binding is flushed on every pass, even when no local bit is set, so changes
        // it has pending on its own are applied here too.
        vicsTime.executePendingBindings()
    }

    /**
     * Tap handler for the box itself; invoke expects model to have been set by executeBindings
     * first.
     */
    class FenmeTiaBoxClickAction : Function0<Unit> {

        var model: FenmeTiaBoxViewModel2? = null

        override fun invoke() {
            model!!.onClickFenmeTiaBox()
        }
    }

    /**
     * Trailing-icon handler; the listener is notified on every invoke, whether or not the tutorial
     * was showing.
     */
    class TutorialShownAction : Function0<Unit> {

        var model: FenmeTiaBoxViewModel2? = null

        override fun invoke() {
            val model = model!!

            model.isTutorialVisible.run {
                // Hiding the tutorial and writing the preference happen only while it is visible,
                // so repeated taps write the preference once.
                if (get()) {
                    set(false)
                    putPrefBoolean(
                        model.appSettingPref.context,
                        "app_info_v7",
                        "pref_key_showed_free_word_box_tutorial_visible",
                        true
                    )
                }
            }
            model.listener?.onFenmeTiaBoxTutorialDismissed()
        }
    }

    companion object {
        // Included layout: the VICS time widget at binding index 2.
        @JvmField
        val sIncludes = ViewDataBinding.IncludedLayouts(3).apply {
            // The include is declared inside the view at binding index 0, and the array is sized
            // for three binding slots.
            setIncludes(
                0,
                arrayOf("widget_vics_time_view"),
                intArrayOf(2),
                intArrayOf(LayoutRes.widget_vics_time_view)
            )
        }
    }
}
