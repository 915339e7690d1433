/*
 * Shows a RecyclerView of guide points and keeps it in step with a GuidePointPanelViewModel.
 * Binding happens on attach, or when a view model is set while the view is attached. Unbinding
 * happens on detach or replacement, and saves the first visible row and its offset into the view
 * model for the next bind to restore. A selectedIndex change, or the first child attached to an
 * empty list, posts scrollToPending to scroll to the selection. Touches on the list set the view
 * model's visible flag and restart its reset job.
 */
package com.sysazo.naviparts.view.navi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.databinding.Observable
import com.sysazo.local.bike.widget.CustomLayoutManager
import kotlinx.coroutines.launch
import app.navi.guidance.GuidePointListScrollPosition
import app.navi.guidance.GuidePointPanelViewModel
import app.navi.guidance.GuidePointRefresher
import app.navi.guidance.ResetIndexCoroutine
import app.resource2.ViewIds

/**
 * 案内中経由地リスト表示用レイアウト
 */
class GuidePointListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 経由地リスト
     */
    var recyclerView: RecyclerView? = null
        /**
         * Set only in onFinishInflate, so it is null for a view that was not inflated from XML;
         * every use checks for null.
         */
        private set
    /**
     * ViewModel と結合済みか
     */
    private var bound: Boolean = false
    /**
     * Changed only by setGuidePointListViewModel, which unbinds the old one first so its scroll
     * position is saved into it.
     */
    private var viewModel: GuidePointPanelViewModel? = null

    /**
     * スクロール待ちか
     */
    private var pendingScroll: Boolean = false
    /**
     * [RecyclerView] の Adapter が削除されたか
     */
    private var clearedAdapter: Boolean = false

    private val propertyChangedCallback = PropertyCallback(this)
    private val touchListener = TouchListener(this)
    private val attachListener = ChildAttachListener(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViewModel()
    }

    override fun onDetachedFromWindow() {
        // Unbinding runs before the adapter is removed, because removing the adapter drops the
        // children that the saved position is read from.
        unbindViewModel()
        if (recyclerView?.adapter != null) {
            recyclerView?.adapter = null
            // Tells the next bind to put viewModel.adapter back on the list.
            clearedAdapter = true
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 経由地リスト初期化

        recyclerView = findViewById<RecyclerView>(ViewIds.gp_list).also {
            val lm = CustomLayoutManager(context).apply {
                assertNotInLayoutOrScroll(null)
                // フラグ t が立っていれば解除して再レイアウト
                if (reverseLayout) {
                    // Forces top-to-bottom order, and asks for a new layout only when the flag was
                    // set.
                    reverseLayout = false
                    requestLayout()
                }
            }
            it.layoutManager = lm
            val anim = it.itemAnimator
            if (anim is SimpleItemAnimator) {
                anim.supportsChangeAnimations = false
            }
            it.addOnItemTouchListener(touchListener)
            it.addOnChildAttachStateChangeListener(attachListener)
        }
    }

    /**
     * [RecyclerView]へViewModelを設定します
     */
    fun setGuidePointListViewModel(viewModel: GuidePointPanelViewModel?) {
        // Identity check: setting the same instance again does nothing, and null just unbinds.
        if (this.viewModel !== viewModel) {
            unbindViewModel()
            this.viewModel = viewModel
            if (isAttachedToWindow) {
                bindViewModel()
            }
        }
    }

    /**
     * ViewModel と View を結合します
     */
    private fun bindViewModel() {
        if (!bound) {
            viewModel?.let {
                bound = true

                // The adapter is restored only after a detach has cleared it.
                if (clearedAdapter) {
                    clearedAdapter = false
                    recyclerView?.let {
                        it.adapter = viewModel?.adapter
                    }
                }

                it.selectedIndex.addOnPropertyChangedCallback(propertyChangedCallback)
                it.pendingItem?.let { pos ->
                    (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos.index, pos.offset)
                }
                // Binding scrolls to the selection only while visible is false; a touch down sets
                // it to true.
                if (!it.visible.get()) {
                    scrollToPending()
                }
            }
        }
    }

    /**
     * ViewModel と View の結合を解きます.
     */
    private fun unbindViewModel() {
        if (bound) {
            bound = false
            recyclerView?.let { rv ->
                // 現在の表示位置を保存する
                (rv.layoutManager as? LinearLayoutManager)?.let {
                    val index = it.findFirstVisibleItemPosition()
                    if (index != RecyclerView.NO_POSITION) {
                        val view = it.findViewByPosition(index)
                        // For example, a child top of 40 px with 16 px top padding saves 24, which
                        // the next bind passes to scrollToPositionWithOffset.
                        val offset = view?.let { child -> child.top - rv.paddingTop } ?: 0
                        viewModel?.pendingItem = GuidePointListScrollPosition(index, offset)
                    }
                }
            }
            pendingScroll = false
            viewModel?.selectedIndex?.removeOnPropertyChangedCallback(propertyChangedCallback)
        }
    }

    /**
     * 選択中のインデックスにスクロール
     */
    fun scrollToPending() {
        recyclerView?.let { rv ->
            viewModel?.let { vm ->
                vm.selectedIndex?.get()?.let {
                    if (it >= 0) {
                        if (rv.isComputingLayout) {
                            // During layout, the scroll is deferred by posting a
                            // GuidePointRefresher for this view.
                            rv.post(GuidePointRefresher(this))
                        } else {
                            if (rv.childCount == 0) {
                                // With no rows yet, ChildAttachListener repeats this call once the
                                // first child attaches.
                                pendingScroll = true
                            } else {
                                rv.smoothScrollToPosition(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false for every event, so it only observes touches and the list still scrolls.
     */
    class TouchListener(private val pointListView: GuidePointListView) : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    pointListView.viewModel?.apply {
                        // A down cancels the pending reset job; an up or cancel replaces it with a
                        // new ResetIndexCoroutine on the view model scope, so each new job cancels
                        // the last.
                        createResetJob?.cancel(null)
                        visible.set(true)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    pointListView.viewModel?.apply {
                        createResetJob?.cancel(null)
                        createResetJob = viewModelScope.launch { ResetIndexCoroutine(this@apply).run() }
                    }
                }
                else -> {
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    class PropertyCallback(private val pointListView: GuidePointListView) :
        Observable.OnPropertyChangedCallback() {
        /**
         * Any selectedIndex change posts the scroll to run later on the UI thread rather than
         * inside the callback.
         */
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            pointListView.recyclerView?.post {
                pointListView.scrollToPending()
            }
        }
    }

    class ChildAttachListener(private val pointListView: GuidePointListView) :
        RecyclerView.OnChildAttachStateChangeListener {

        override fun onChildViewAttachedToWindow(view: View) {
            if (pointListView.pendingScroll) {
                // Cleared before posting, so only the first attached child triggers the retry.
                pointListView.pendingScroll = false
                pointListView.recyclerView?.post {
                    pointListView.scrollToPending()
                }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
        }

    }

    companion object {

        /**
         * Zero means no default style attribute.
         */
        const val DEFAULT_INT = 0
    }
}
