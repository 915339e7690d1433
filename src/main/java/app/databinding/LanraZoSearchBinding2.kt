/*
 * Binds a LanraZoViewModel to one NoInputFenmeTiaBoxView. Setters and invalidateAll only record
 * pending work as bits in dirtyFlags and request a rebind. executeBindings later uses those bits
 * to apply the hint text, both icon drawables and two tap callbacks. The callbacks are small
 * Function0 objects that hold the current view model and forward taps to it.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.NoInputFenmeTiaBoxView
import com.sysazo.local.bike.presentation.lanrazo.top.spot.LanraZoViewModel
import drawables.DrawableLoader

class LanraZoSearchBinding2(
    bindingComponent: DataBindingComponent?,
    root: View?,
) : LanraZoBinding(root, 0, bindingComponent) {

    /**
     * Created on the first pass that has a view model and then reused; later passes only replace
     * its value.
     */
    var fenmeTiaBoxListener: FenmeTiaBoxClickListener? = null

    var fenmeTiaMicListener: FenmeTiaMicClickListener? = null

    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; invalidateAll in init overwrites the
     * initial -1 with 2.
     */
    var dirtyFlags: Long = -1

    val fenmeTiaBox: NoInputFenmeTiaBoxView =
        mapBindings(bindingComponent, root, 1, null, null)[0] as NoInputFenmeTiaBoxView

    init {
        fenmeTiaBox.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, which drops a pending 0x1; nothing is lost because 0x2
            // also passes the 0x3 test that rebinds the callbacks.
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(viewModel: LanraZoViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var androidxDatabindingFunction0FenmeTiaBoxClickListener: FenmeTiaBoxClickListener? = null
        var androidxDatabindingFunction0FenmeTiaMicClickListener: FenmeTiaMicClickListener? = null

        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass.
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = viewModel
        // With a null view model both locals stay null, so the block at the end clears the box's
        // tap callbacks.
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                var fenmeTiaBoxListenerJavaLangObjectNull = fenmeTiaBoxListener
                if (fenmeTiaBoxListenerJavaLangObjectNull == null) {
                    fenmeTiaBoxListenerJavaLangObjectNull = FenmeTiaBoxClickListener().also { fenmeTiaBoxListener = it }
                }
                fenmeTiaBoxListenerJavaLangObjectNull.value = viewModel

                androidxDatabindingFunction0FenmeTiaBoxClickListener =
                    fenmeTiaBoxListenerJavaLangObjectNull
                var fenmeTiaMicListenerJavaLangObjectNull = fenmeTiaMicListener
                if (fenmeTiaMicListenerJavaLangObjectNull == null) {
                    fenmeTiaMicListenerJavaLangObjectNull = FenmeTiaMicClickListener().also { fenmeTiaMicListener = it }
                }
                fenmeTiaMicListenerJavaLangObjectNull.value = viewModel

                androidxDatabindingFunction0FenmeTiaMicClickListener =
                    fenmeTiaMicListenerJavaLangObjectNull
            }
        }

        // Hint and icons depend only on resources, so only a full refresh reapplies them.
        if (dirtyFlags and 0x2L != 0L) {
            fenmeTiaBox.hintText = fenmeTiaBox.resources.getString(R.string.my_spot_search_hint)
            fenmeTiaBox.leadingIconDrawable = DrawableLoader.loadDrawable(
                fenmeTiaBox.context,
                R.drawable.vector_search_gray,
            )
            fenmeTiaBox.trailingIconDrawable = DrawableLoader.loadDrawable(
                fenmeTiaBox.context,
                R.drawable.vector_mic_gray,
            )
        }

        if (dirtyFlags and 0x3L != 0L) {
            fenmeTiaBox.onClickTrailingIcon = androidxDatabindingFunction0FenmeTiaMicClickListener
            fenmeTiaBox.onClickList = androidxDatabindingFunction0FenmeTiaBoxClickListener
        }
    }

    /**
     * invoke forwards to the view model in value, which executeBindings sets before passing this
     * object to the view.
     */
    class FenmeTiaBoxClickListener : Function0<Unit> {
        var value: LanraZoViewModel? = null
        override fun invoke() {
            value!!.onClickFenmeTiaBox()
        }
    }

    class FenmeTiaMicClickListener : Function0<Unit> {
        var value: LanraZoViewModel? = null
        override fun invoke() {
            value!!.onClickFenmeTiaMic()
        }
    }
}
