/*
 * Presents the top-level menu grid with one item for each of the six ScreenType constants, in
 * declaration order. Each item opens its feature screen, pushed with the shared AutoManager.
 * showScreen logs an analytics event for the chosen item before each push. Items flagged
 * isParkedOnly respond only while parked. Both the back handler and a lifecycle-started coroutine
 * push a NavigationScreen on top, so this menu stays on the stack beneath navigation instead of
 * being popped.
 */
package com.sysazo.auto.screen.menu

import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.lifecycle.lifecycleScope
import com.sysazo.auto.ext.getCarIcon
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.category.CategoryConvenienceScreen
import com.sysazo.auto.screen.category.CategoryGasScreen
import com.sysazo.auto.screen.category.CategoryParkingScreen
import com.sysazo.auto.screen.fenmetia.FenmetiaTopScreen
import com.sysazo.auto.screen.myroute.MyRouteScreen
import com.sysazo.auto.screen.lanrazo.LanraZoListScreen
import com.sysazo.auto.screen.navigation.NavigationScreen
import app.analytics.AnalyticsLogger

/**
 * 一覧メニュー画面.
 * @property manager [com.sysazo.auto.manager.AutoManager]
 */
class MenuScreen(
    carContext: CarContext,
    val manager: AutoManager,
) : Screen(carContext) {

    /**
     * Back pushes a fresh NavigationScreen rather than popping, so each back press adds another
     * navigation screen above the menu. The launchWhenStarted block runs once, when this screen's
     * lifecycle first reaches STARTED, not at construction time.
     */
    init {
        carContext.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    screenManager.push(NavigationScreen(carContext, manager))
                }
            }
        )
        // ライフサイクルに合わせてナビゲーション画面を表示
        lifecycleScope
            .launchWhenStarted { screenManager.push(NavigationScreen(carContext, manager)) }
    }

    /**
     * テンプレートを返します.
     * @return [Template]
     */
    override fun onGetTemplate(): Template {
        val gridTemplate = GridTemplate.Builder()
            .setTitle(carContext.getString(R.string.menu_list_title))
            .setHeaderAction(Action.BACK)
        val gridList = ItemList.Builder()
        // Nothing is filtered here, so all six constants become items, MY_ROUTE included, unlike
        // the via-point menu, which drops it.
        ScreenType.values()
            .map {
                val gridItem = GridItem.Builder()
                    .setImage(carContext.getCarIcon(it.icon))
                    .setTitle(carContext.getString(it.title))
                // Only FREE_WORD currently takes this branch, so the other five items open their
                // screens even while driving.
                if (it.isParkedOnly) {
                    // 駐車中のみ有効にする画面に対してリスナーを設定
                    gridItem.setOnClickListener(ParkedOnlyOnClickListener.create { showScreen(it) })
                } else {
                    gridItem.setOnClickListener { showScreen(it) }
                }
                gridItem.build()
            }
            .forEach { gridList.addItem(it) }
        return gridTemplate
            .setSingleList(gridList.build())
            .build()
    }

    /**
     * 遷移先画面を表示します.
     * @param[type] どの機能の画面なのか
     */
    private fun showScreen(type: ScreenType) {
        // Each branch logs its own event string before building the screen, so every tap that
        // reaches here is recorded once. The when must stay exhaustive over ScreenType, so a new
        // constant needs its own branch and event.
        val screen = when (type) {
            ScreenType.FREE_WORD -> {
                AnalyticsLogger.logEvent("AA_Menu_Fenmetia")
                FenmetiaTopScreen(carContext, manager)
            }
            ScreenType.MY_SPOT -> {
                AnalyticsLogger.logEvent("AA_Menu_Home_Lanrazo")
                LanraZoListScreen(carContext, manager)
            }
            ScreenType.MY_ROUTE -> {
                AnalyticsLogger.logEvent("AA_Menu_Save_Route")
                MyRouteScreen(carContext, manager)
            }
            ScreenType.CONVENIENCE_STORE -> {
                AnalyticsLogger.logEvent("AA_Menu_Convenience_Store")
                CategoryConvenienceScreen(carContext, manager)
            }
            ScreenType.PARKING -> {
                AnalyticsLogger.logEvent("AA_Menu_Parking")
                CategoryParkingScreen(carContext, manager)
            }
            ScreenType.GAS_STAND -> {
                AnalyticsLogger.logEvent("AA_Menu_Gas_Stand")
                CategoryGasScreen(carContext, manager)
            }
        }
        screenManager.push(screen)
    }
}
