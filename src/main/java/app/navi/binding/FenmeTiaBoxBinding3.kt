/*
 * Binds a free word box view and an included vics time binding to two view models. Setting the
 * word box model rewires the trailing icon and list click handlers. Setting the info model
 * forwards it to the included binding. A full invalidation loads fixed hint text, icons and
 * elevation from resources. The included binding is invalidated, given the lifecycle owner and
 * checked for pending work along with this one, and executeBindings flushes it at the end of each
 * pass.
 */
package app.navi.binding

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.DrawableIds
import com.sysazo.local.bike.R.layout as LayoutRes
import app.resource2.StringResourceIds
import app.map.ui2.FenmeTiaBoxViewModel2
import app.map.ui2.ScaleBarViewModel
import app.util8.putPrefBoolean
import com.sysazo.local.bike.compose.driveuicomponent.NoInputFenmeTiaBoxView

class FenmeTiaBoxBinding3(
    component: DataBindingComponent?,
    root: View, fenmeTiaBox: com.sysazo.local.bike.compose.driveuicomponent.NoInputFenmeTiaBoxView?,
    vicsTime: VicsTimeBinding
) : FenmeTiaBoxBinding2(component, root, fenmeTiaBox, vicsTime) {

    /**
     * Created on the first pass that has a model and reused afterwards; later passes only replace
     * its viewModel.
     */
    var trailingIconClick: TrailingIconClickHandler? = null

    var listClick: ListClickHandler? = null

    /**
     * Bits: 0x1 included binding changed, 0x2 word box model set, 0x4 info model set, 0x10 full
     * invalidation.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // This binding counts as pending while the included one still has unapplied changes.
        if (vicsTime.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 lies in both the 0x12 and 0x14 masks, so the handlers, the info and the static
            // resources are all reapplied.
            mDirtyFlags = 0x10L
        }
        vicsTime.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeVicsTime(`object` as VicsTimeBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeVicsTime(`object`: VicsTimeBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        vicsTime.setLifecycleOwner(lifecycleOwner)
    }

    override fun setWordBox(viewModel: FenmeTiaBoxViewModel2?) {
        this.mWordBox = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(72)
        requestRebind()
    }

    override fun setWordBoxInfo(searchState: ScaleBarViewModel?) {
        this.mWordBoxInfo = searchState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(316)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mWordBox
        val wordBoxInfo = this.mWordBoxInfo
        val viewModelDirtyFlags = dirtyFlags and 0x12L
        var trailingIconClickHandler: TrailingIconClickHandler? = null
        var listClickHandler: ListClickHandler? = null
        // 0x12 means a model change or full invalidation. With a null model the handlers stay null
        // and are still assigned below, which clears the view's click callbacks.
        if (viewModelDirtyFlags != 0L && viewModel != null) {
            trailingIconClickHandler = trailingIconClick
            if (trailingIconClickHandler == null) {
                trailingIconClickHandler = TrailingIconClickHandler()
                trailingIconClick = trailingIconClickHandler
            }
            // Each handler's viewModel is set before the handler reaches the view, so a click does
            // not read the lateinit property unassigned.
            trailingIconClickHandler.viewModel = viewModel

            listClickHandler = listClick
            if (listClickHandler == null) {
                listClickHandler = ListClickHandler()
                listClick = listClickHandler
            }
            listClickHandler.viewModel = viewModel
        }
        val wordBoxInfoDirtyFlags = dirtyFlags and 0x14L
        if ((dirtyFlags and 0x10L) != 0L) {
            fenmeTiaBox.hintText = fenmeTiaBox.getResources().getString(StringResourceIds.widget_free_word_box_search_hint)

            fenmeTiaBox.leadingIconDrawable = AppCompatResources.getDrawable(fenmeTiaBox.getContext(), DrawableIds.vector_search_gray)

            fenmeTiaBox.trailingIconDrawable = AppCompatResources.getDrawable(fenmeTiaBox.getContext(), DrawableIds.vector_microphone)

            val elevation = fenmeTiaBox.getResources().getDimension(DimenResources.navi_parts_elevation)
            // the view expects the elevation in dp
            fenmeTiaBox.elevationValue = elevation / fenmeTiaBox.getContext().getResources().getDisplayMetrics().density
        }
        if (viewModelDirtyFlags != 0L) {
            fenmeTiaBox.onClickTrailingIcon = trailingIconClickHandler
            fenmeTiaBox.onClickList = listClickHandler
        }
        if (wordBoxInfoDirtyFlags != 0L) {
            // A null info is passed on unchanged.
            vicsTime.setVicsInfo(wordBoxInfo)
        }
        // Runs on every pass, even with no bits set, so the included binding applies its own
        // pending changes now.
        executeBindingsOn(vicsTime)
    }

    // Listener Stub Implementations
    class TrailingIconClickHandler : () -> Unit {
        /**
         * Must be assigned before invoke; reading it earlier throws.
         */
        lateinit var viewModel: FenmeTiaBoxViewModel2

        override fun invoke() {
            val value = viewModel
            // The tutorial is hidden and the preference stored only while it is showing; the
            // listener, if present, is notified either way.
            if (value.isTutorialVisible.get()) {
                value.isTutorialVisible.set(false)
                value.appSettingPref.context.putPrefBoolean("app_info_v7", "pref_key_showed_free_word_box_tutorial_visible", true)
            }
            value.listener?.onFenmeTiaBoxTutorialDismissed()
        }
    }

    class ListClickHandler : () -> Unit {
        lateinit var viewModel: FenmeTiaBoxViewModel2

        override fun invoke() {
            val value = viewModel
            value.onClickFenmeTiaBox()
        }
    }

    companion object {
        @JvmField
        val sIncludes: IncludedLayouts = IncludedLayouts(3)
        init {
            sIncludes.setIncludes(0, arrayOf("widget_vics_time_view"), intArrayOf(2), intArrayOf(LayoutRes.widget_vics_time_view))
        }
    }
}
