/*
 * Base for fragments whose layout holds a bottom sheet over the map: it inflates the subclass's
 * binding, attaches a Material BottomSheetBehavior to the view the subclass names, and keeps the
 * map's vertical offset in step with the sheet. setupBottomSheet runs on first creation and again
 * on every configuration change, where the root's children are replaced by a fresh inflation. The
 * last state seen by the callback is kept in currentBottomSheetState, so after the swap the sheet
 * returns to it rather than to firstBottomSheetState. Once the sheet has a measured height, and on
 * each later state change, updateOffsetRatio turns status bar height, peek or half-expanded height
 * and screen height into a percentage passed to mapStateController. Subclasses tune the sheet
 * through the open properties and react through the onStateChanged, onSlide and
 * onCompleteBottomSheetSetUp hooks.
 */
package com.sysazo.local.bike.presentation.bottomsheet

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import kotlin.math.roundToInt
import app.util8.clearRecyclerAdapters
import app.util8.disposeComposeViews
import app.util8.getBottomSheetHalfExpandRatio
import util.getDisplaySizeWithoutStatus
import app.util8.isLandscape

/**
 * BottomSheetのlayoutに対応できるFragment
 * @param T BottomSheetのlayoutのbinding class
 */
abstract class BottomSheetFragment<T : ViewDataBinding> : CompoundMapFragment(),
    BottomSheetNavigator {

    /**
     * Its counter, the status bar height, is read in updateOffsetRatio as the top of the map's
     * free area; the sheet's peek or half-expanded height is its bottom.
     */
    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * Bindingを作成
     * @param inflater [LayoutInflater]
     * @param container [ViewGroup]
     * @param attachToParent 親ViewにAddするかどうか
     */
    abstract fun createFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): T

    /**
     * bindingからbottom sheetのviewを取得
     * @return BottomSheetのview
     */
    abstract fun getBottomSheet(binding: T): View

    /**
     * 最初のBottomSheet状態を返却
     * @return BottomSheetの状態
     */
    open val firstBottomSheetState: Int
        get() {
            // Read only when no earlier state has been recorded; landscape starts expanded,
            // portrait half-expanded.
            return when {
                isLandscape() -> {
                    BottomSheetBehavior.STATE_EXPANDED
                }

                else -> {
                    BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        }

    /**
     * BottomSheetがHideになるかどうかを返却
     * @return BottomSheetがhideableかどうか
     */
    open val isHideable: Boolean
        get() {
            return true
        }

    /**
     * BottomSheetのsize sizeがアイテムのサイズに合わせて伸縮されるかどうか
     * @return BottomSheetがfit to contentsかどうか
     */
    open val isFitToContents: Boolean
        get() {
            return false
        }

    /**
     * BottomSheetのswipeが可能かどうかを返却
     */
    open val isSwipeEnable: Boolean
        get() {
            return true
        }

    /**
     * Landscapeモード時、collapseにできるかどうかを返却
     * @return landscapeモード時、collapsedにできるかどうか
     */
    open val isAllowedCollapseLandscape: Boolean
        get() {
            return true
        }

    /**
     * ResourcesからBottomSheetの半分の高さの比率を返却
     */
    open val halfExpandedRatio: Float
        get() = resources.getBottomSheetHalfExpandRatio()

    /**
     * BottomSheetBehavior
     *  e.g. BottomSheetの状態を検知
     */
    private var behavior: BottomSheetBehavior<View>? = null

    /**
     * BottomSheetの状態を返却
     * @return BottomSheetの状態
     */
    val bottomSheetState: Int?
        get() {
            return behavior?.state
        }

    /**
     * Last state reported by the behavior callback; it outlives the view swap in
     * onConfigurationChanged so setupBottomSheet can restore it, and it stays null until the first
     * callback.
     */
    private var currentBottomSheetState: Int? = null

    /**
     * BottomSheetの高さを保持
     */
    private var bottomSheetHeight: Int = 0

    /**
     * BottomSheetの半分展開時の高さ
     */
    fun halfExpandHeight(): Float {
        // Zero until the sheet has been measured; for example, an 1800 px sheet at ratio 0.5 gives
        // 900.
        return bottomSheetHeight * halfExpandedRatio
    }

    /**
     * Offset比率のアニメーションが可能かどうかの判断
     * @return アニメーションが可能かどうか
     */
    open fun canOffsetRatioAnimation(): Boolean {
        return true
    }

    /**
     * BottomSheetのpeekの高さを設定
     * @param peekHeight peekの高さのdimenリソースID
     */
    override fun setPeekHeight(@DimenRes peekHeight: Int) {
        // Converts the dimension resource to whole pixels; does nothing before setupBottomSheet
        // has created the behavior.
        behavior?.peekHeight = resources.getDimensionPixelOffset(peekHeight)
    }

    /**
     * BottomSheetのpeekの高さを返却
     * @return BottomSheetのpeekの高さ
     */
    fun peekHeight(): Float {
        // Reports 0 while no behavior exists.
        return (behavior?.peekHeight ?: 0).toFloat()
    }

    /**
     * BottomSheetの状態が変わった時に呼ばれるメソッド
     * @param newState 新しいBottomSheetの状態
     */
    open fun onStateChanged(newState: Int) = Unit

    /**
     * BottomSheetの状態 (BottomSheetのオフセット(`0~1の間の値`))を返却
     * @param slideOffset BottomSheetのスライドのオフセット
     */
    open fun onSlide(slideOffset: Float) = Unit

    /**
     * layoutが完成し、BottomSheetのviewをSetUpし、BottomSheetBehaviorに設定された直後呼ばれるメソッド
     */
    open fun onCompleteBottomSheetSetUp() = Unit

    /**
     * offsetRatioX 地図のオフセット比率(x軸)
     * @return 地図のオフセット比率(x軸)
     */
    open fun getOffsetRatioX(): Int {
        return 0
    }

    /**
     * BottomSheetの状態を設定
     * @param state 設定するBottomSheetの状態
     */
    override fun setBottomSheetState(state: Int) {
        // When swiping is disabled the requested state is dropped, so state changes made from code
        // are ignored too.
        if (isSwipeEnable) {
            behavior?.state = state
        }
    }

    /**
     * Bindingを作成し、BottomSheetを設定してViewを返却する
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root itself.
        val binding = createFragmentBinding(inflater, container, false)
        setupBottomSheet(binding)
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The existing root becomes the container: its old children are cleaned up and removed,
        // then the binding is inflated again under the new configuration and attached to it.
        val viewGroup = view as ViewGroup
        viewGroup.disposeComposeViews()
        viewGroup.clearRecyclerAdapters()
        viewGroup.removeAllViews()

        val binding = createFragmentBinding(layoutInflater, viewGroup, true)
        // Builds a new behavior for the new sheet view; the stored state carries the sheet's
        // position across from the previous configuration.
        setupBottomSheet(binding)
    }

    /**
     * BottomSheetの設定
     * @param binding fragmentのbDataBinding
     */
    private fun setupBottomSheet(binding: T) {
        val bottomSheet = getBottomSheet(binding)

        // A sheet already laid out with no pending layout has a valid height now; otherwise the
        // height is read on the next layout pass.
        if (bottomSheet.isLaidOut && bottomSheet.isLayoutRequested.not()) {
            bottomSheetHeight = bottomSheet.height
            // Runs only when a behavior already exists; on first creation it does not, because
            // behavior is assigned further down.
            bottomSheetState?.let {
                updateOffsetRatio(behavior?.state ?: it, canOffsetRatioAnimation())
            }
            onCompleteBottomSheetSetUp()
        } else {
            bottomSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so this setup runs once, not on every later resize.
                    v.removeOnLayoutChangeListener(this)
                    bottomSheetHeight = v.height
                    bottomSheetState?.let {
                        updateOffsetRatio(behavior?.state ?: it, canOffsetRatioAnimation())
                    }
                    onCompleteBottomSheetSetUp()
                }
            })
        }

        // Configures the behavior in this order: content fitting and hiding, the callback, the
        // half-expanded ratio, the starting state, the swipe lock when the behavior is a
        // LockableBottomSheetBehavior, and finally the onStateChanged hook.
        behavior = BottomSheetBehavior.from(bottomSheet).apply {
            this.isFitToContents = this@BottomSheetFragment.isFitToContents
            this.isHideable = this@BottomSheetFragment.isHideable
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    this@BottomSheetFragment.onSlide(slideOffset)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Events arriving after the fragment is no longer added change neither the
                    // stored state nor the map.
                    if (isAdded.not()) return

                    currentBottomSheetState = newState
                    this@BottomSheetFragment.onStateChanged(newState)
                    updateOffsetRatio(newState)
                }
            })
            // The Material behavior accepts only a ratio strictly between 0 and 1.
            halfExpandedRatio = this@BottomSheetFragment.halfExpandedRatio
            state = when {
                // In landscape a half-expanded state is shown collapsed instead; when collapsing
                // is not allowed there, the sheet always opens expanded.
                isLandscape() && isAllowedCollapseLandscape.not() -> BottomSheetBehavior.STATE_EXPANDED
                isLandscape() -> {
                    if (currentBottomSheetState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        currentBottomSheetState ?: firstBottomSheetState
                    }
                }

                else -> currentBottomSheetState ?: firstBottomSheetState
            }
            (this as? LockableBottomSheetBehavior<*>)?.setLocked(this@BottomSheetFragment.isSwipeEnable.not())
            // Tells the subclass the starting state directly; this neither records it in
            // currentBottomSheetState nor moves the map.
            this@BottomSheetFragment.onStateChanged(state)
        }
    }

    /**
     * Offset比率を更新
     * @param newState BottomSheetの状態
     */
    private fun updateOffsetRatio(newState: Int, isAnimation: Boolean = true) {
        // Nothing happens while the fragment has no activity or the behavior has not been created
        // yet.
        val activity = activity ?: return
        val screenHeight = activity.getDisplaySizeWithoutStatus()
        val rootHeight = rootActivityViewModel.counter
        val peekHeight = behavior?.peekHeight ?: return
        // Landscape時と非表示時はオフセットなし
        val offsetRatio = when {
            isLandscape() -> 0
            // The free area's centre off the screen's, in percent of half the screen height (down is
            // positive). For example, a status bar of 50, a peek of 450 and a screen of 2000 give -20.
            newState == BottomSheetBehavior.STATE_COLLAPSED ->
                ((rootHeight - peekHeight) / screenHeight.toDouble() * 100).roundToInt()

            newState == BottomSheetBehavior.STATE_HIDDEN -> 0

            // For example, a status bar of 60, a half-expanded height of 900 and a screen of 2000
            // give -42.
            newState == BottomSheetBehavior.STATE_HALF_EXPANDED ->
                ((rootHeight - halfExpandHeight()) / screenHeight.toDouble() * 100).roundToInt()

            else -> null
        }

        // Expanded, dragging and settling states give null and leave the map as it is; otherwise
        // the x ratio, y ratio and animation flag are passed on.
        offsetRatio?.run {
            mapStateController.updateMapState(getOffsetRatioX(), offsetRatio, isAnimation)
        }
    }
}
