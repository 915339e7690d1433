/*
 * Base for fragments that change the map held by MapController and must put it back when leaving.
 * When the view is created, the map is refreshed, its condition is saved and the subclass hook
 * initMapCondition runs. Each exit path here (navigating, popping the back stack, the back button
 * and the member page) calls restoreMap before leaving. restoreMap restores the saved condition
 * according to the four overridable flags and then runs the subclass hook restoreMapCondition.
 */
package com.sysazo.local.bike.presentation.compoundmap

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import app.map.control.MapController
import org.kodein.di.instance

/**
 * マップに関する設定を持つ [Fragment]
 */
abstract class CompoundMapFragment(@LayoutRes contentLayoutId: Int = 0) : DiFragment(contentLayoutId), OnBackPressedHandler {

    val mapStateController: MapController by instance()

    /**
     * These flags are passed to restoreMapCondition by restoreMap. By default only location is
     * restored and the center offset is animated.
     */
    open fun isRestoreLocation(): Boolean = true

    open fun isRestoreDirection(): Boolean = false

    open fun isRestoreZoomLevel(): Boolean = false

    open fun isCenterOffsetAnimation(): Boolean = true

    open fun initMapCondition() {}

    open fun restoreMapCondition() {}

    /**
     * マップを初期化
     */
    private fun initMap() {
        mapStateController.refreshMap()
        // Saves the condition that restoreMap later returns the map to.
        mapStateController.saveMapCondition()
        // The subclass hook runs last, so its settings apply after the refresh and the saved map condition.
        initMapCondition()
    }

    /**
     * [CompoundMapFragment]を表示した際のマップを初期化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMap()
    }

    /**
     * マップの状態をもとに戻して[CompoundMapFragment]から抜ける
     */
    fun navigateWithRestoreMapCondition(navDirections: NavDirections) {
        // Restoring before navigating means the next screen sees the map as it was before this
        // fragment changed it.
        restoreMap()
        findNavController().navigate(navDirections)
    }

    /**
     * マップの状態をもとに戻して[CompoundMapFragment]から抜ける
     */
    fun popBackStackWithRestoreMapCondition(destinationId: Int? = null, inclusive: Boolean = false): Boolean {
        restoreMap()
        // Returns the navigation controller's result; with no destination id, only the top entry
        // is popped.
        return if (destinationId != null) findNavController().popBackStack(destinationId, inclusive)
        else findNavController().popBackStack()
    }

    /**
     * [CompoundMapFragment]で変更したマップの状態をもとに戻す
     *
     */
    fun restoreMap() {
        mapStateController.restoreMapCondition(
            isRestoreLocation(),
            isRestoreDirection(),
            isRestoreZoomLevel(),
            isCenterOffsetAnimation()
        )
        // The subclass hook runs after the controller restore, so the restore does not overwrite
        // its changes.
        restoreMapCondition()
    }

    /**
     * 端末の戻るボタンを押下した際に発火する[onBackPressed]
     */
    override fun onBackPressed(): Boolean {
        restoreMap()
        // Returns false, so the back press is not reported as handled once the map has been
        // restored.
        return false
    }

    /**
     * マップ会員画面に遷移する際に利用する
     * 必要に応じてマップの状態をもとに戻す
     */
    fun navigateToMemberPageWithRestoreMapCondition(inductionType: MemberPageInductionType) {
        restoreMap()
        navigateToMemberPage(inductionType)
    }
}
