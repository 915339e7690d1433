/*
 * Binds the settings top screen, a scalable top app bar over a scroll view of setting entries, to
 * a SettingTopViewModel. The view model's shouldShowTopBarShadow and scrollOffset observables are
 * watched as local fields 0 and 1; their callbacks, setViewModel and invalidateAll only OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes and clears those bits and updates
 * only the shadow, the app bar's scroll offset and the scroll listener that depend on them. Each
 * entry's ClickListener carries a handler id that onClick turns into the matching view model call.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.ScalableTitleTopAppBarView
import com.sysazo.local.bike.presentation.setting.top.SettingTopViewModel
import app.ui.binding.setVisibleIfNotNull

/**
 * Index 1 of the mapped array is the app bar handed to the base class; the other slots are read in
 * init.
 */
class SettingTopBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : SettingTopBinding(
    bindingComponent,
    root,
    os[1] as ScalableTitleTopAppBarView), ClickListener.ClickHandler {
    // Dirty bits: 1 = top bar shadow, 2 = scroll offset, 4 = view model, 8 = one-time bindings
    var mDirtyFlags: Long = -1L

    /**
     * Handler ids: 1 application, 2 route, 3 map, 4 navigation, 5 data manage, 6 Android Auto, 7
     * the helmet HUD entry.
     */
    val routeCallback: ClickListener
    val mapCallback: ClickListener
    val applicationCallback: ClickListener
    val shoeiHudCallback: ClickListener
    val dataManageCallback: ClickListener
    val androidAutoCallback: ClickListener
    val navigationCallback: ClickListener
    val androidAutoButton: TextView
    val shoeiHudButton: TextView
    val topBarShadowCard: CardView
    val settingScrollView: ScrollView
    val applicationButton: TextView
    val routeButton: TextView
    val mapButton: TextView
    val navigationButton: TextView
    val dataManageButton: TextView

    /**
     * 12 array slots, with no id-mapped views, so every slot comes from a tagged view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null)
    )

    /**
     * Clearing the tags drops the markers data binding used to locate these views.
     */
    init {
        (os[0] as ConstraintLayout).tag = null
        this.androidAutoButton = os[10] as TextView
        this.androidAutoButton.tag = null
        this.shoeiHudButton = os[11] as TextView
        this.shoeiHudButton.tag = null
        this.topBarShadowCard = os[2] as CardView
        this.topBarShadowCard.tag = null
        this.settingScrollView = os[3] as ScrollView
        this.settingScrollView.tag = null
        (os[4] as LinearLayout).tag = null
        this.applicationButton = os[5] as TextView
        this.applicationButton.tag = null
        this.routeButton = os[6] as TextView
        this.routeButton.tag = null
        this.mapButton = os[7] as TextView
        this.mapButton.tag = null
        this.navigationButton = os[8] as TextView
        this.navigationButton.tag = null
        this.dataManageButton = os[9] as TextView
        this.dataManageButton.tag = null
        appBar.tag = null
        setRootTag(root)

        this.routeCallback = ClickListener(this, 2)
        this.mapCallback = ClickListener(this, 3)
        this.applicationCallback = ClickListener(this, 1)
        this.shoeiHudCallback = ClickListener(this, 7)
        this.dataManageCallback = ClickListener(this, 5)
        this.androidAutoCallback = ClickListener(this, 6)
        this.navigationCallback = ClickListener(this, 4)
        // Replaces the initial -1 with the one-time bit 8, so the first pass binds everything.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * 0 is shouldShowTopBarShadow and 1 is scrollOffset, matching the updateRegistration ids in
     * executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelShouldShowTopBarShadow(`object` as ObservableBoolean?, fieldId)
            1 -> onChangeViewModelScrollOffset(`object` as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelShouldShowTopBarShadow(viewModelShouldShowTopBarShadow: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelScrollOffset(viewModelScrollOffset: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * The view model is read at click time, so a click with no view model set does nothing.
     */
    override fun onClick(v: View, clickHandlerId: Int) {
        when (clickHandlerId) {
            1 -> {
                val settingTopViewModel = viewModel
                settingTopViewModel?.onClickApplication()
            }
            2 -> {
                val settingTopViewModel2 = viewModel
                settingTopViewModel2?.onClickRoute()
            }
            3 -> {
                val settingTopViewModel3 = viewModel
                settingTopViewModel3?.onClickMap()
            }
            4 -> {
                val settingTopViewModel4 = viewModel
                settingTopViewModel4?.onClickNavigation()
            }
            5 -> {
                val settingTopViewModel5 = viewModel
                settingTopViewModel5?.onClickDataManage()
            }
            6 -> {
                val settingTopViewModel6 = viewModel
                settingTopViewModel6?.onClickAndroidAutoSetting()
            }
            7 -> {
                val settingTopViewModel7 = viewModel
                settingTopViewModel7?.onClickShoeiHudSetting()
            }
        }
    }

    override fun setViewModel(variable: SettingTopViewModel?) {
        viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // 317 is the id this class reports for its view model property.
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock, so changes made during binding mark bits for the next
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val settingTopViewModelVar = viewModel
        var mScrollOffset = 0f
        var shouldShowTopBarShadowValue = false
        var scrollListener: View.OnScrollChangeListener? = null
        // 0xf covers every dirty bit, so the view model is read only when something changed.
        if ((0xfL and dirtyFlags) != 0L) {
            // 0xd = 1|4|8: the shadow flag is reread on its own change, a new view model or a full
            // rebind.
            if ((0xdL and dirtyFlags) != 0L) {
                val isTopBarShadowVisible = settingTopViewModelVar?.shouldShowTopBarShadow
                updateRegistration(0, isTopBarShadowVisible)
                if (isTopBarShadowVisible != null) {
                    shouldShowTopBarShadowValue = isTopBarShadowVisible.get()
                }
            }
            // 0xe = 2|4|8: the offset is reread on its own change, a new view model or a full
            // rebind.
            if ((0xeL and dirtyFlags) != 0L) {
                val scrollOffset = settingTopViewModelVar?.scrollOffset
                updateRegistration(1, scrollOffset)
                // A missing field or null value leaves the offset at 0f, so the app bar is treated
                // as unscrolled.
                val offset = scrollOffset?.get() as Float?
                if (offset != null) {
                    mScrollOffset = offset
                }
            }
            // 0xc = 4|8: the scroll listener is not observable, so it is refreshed only when the
            // view model is set or on a full rebind.
            if ((0xcL and dirtyFlags) != 0L && settingTopViewModelVar != null) {
                scrollListener = settingTopViewModelVar.scrollListener
            }
        }
        // Bit 8 alone marks the one-time setup of click listeners and the app bar title.
        if ((8L and dirtyFlags) != 0L) {
            androidAutoButton.setOnClickListener(this.androidAutoCallback)
            shoeiHudButton.setOnClickListener(this.shoeiHudCallback)
            applicationButton.setOnClickListener(this.applicationCallback)
            routeButton.setOnClickListener(this.routeCallback)
            mapButton.setOnClickListener(this.mapCallback)
            navigationButton.setOnClickListener(this.navigationCallback)
            dataManageButton.setOnClickListener(this.dataManageCallback)
            appBar.title = appBar.resources.getString(R.string.setting_top)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            setVisibleIfNotNull(this.topBarShadowCard, shouldShowTopBarShadowValue)
        }
        if ((0xcL and dirtyFlags) != 0L) {
            // With no view model, scrollListener stays null and the scroll view's listener is
            // cleared.
            this.settingScrollView.setOnScrollChangeListener(scrollListener)
        }
        if ((0xeL and dirtyFlags) != 0L) {
            // Pushes the view model's offset into the app bar so its title scaling tracks the
            // scroll position.
            appBar.scrollOffsetPx = mScrollOffset
        }
    }
}
