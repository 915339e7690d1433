/*
 * Shows a grid of menu items for adding a via point. The items come from ScreenType in declaration
 * order with MY_ROUTE left out, so five of the six constants appear. Tapping an item pushes the
 * matching screen with the same AutoManager, and items flagged isParkedOnly respond only while
 * parked. System back presses go to popToNavigation with the manager instead of a plain pop.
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
import com.sysazo.auto.R
import com.sysazo.auto.ext.getCarIcon
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.category.CategoryConvenienceScreen
import com.sysazo.auto.screen.category.CategoryGasScreen
import com.sysazo.auto.screen.category.CategoryParkingScreen
import com.sysazo.auto.screen.fenmetia.FenmetiaTopScreen
import com.sysazo.auto.screen.myroute.MyRouteScreen
import com.sysazo.auto.screen.lanrazo.LanraZoListScreen
import com.sysazo.auto.utils.ScreenManagerExt.popToNavigation

/**
 * 経由地を追加する画面.
 * @property manager [com.sysazo.auto.manager.AutoManager]
 */
class AddViaMenuScreen(
    carContext: CarContext,
    private val manager: AutoManager,
) : Screen(carContext) {

    /**
     * The callback is registered with this screen as lifecycle owner, so it is active only while
     * this screen is. Because it is created enabled, it takes back presses away from the default
     * pop.
     */
    init {
        carContext.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = screenManager.popToNavigation(manager)
            }
        )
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
        // Mapping to nullable items and then dropping the nulls skips one constant and keeps the
        // order of the rest: FREE_WORD, MY_SPOT, CONVENIENCE_STORE, PARKING, GAS_STAND.
        ScreenType.values()
            .map {
                if (it == ScreenType.MY_ROUTE) {
                    // マイルートは選択肢に出さない
                    return@map null
                }
                val gridItem = GridItem.Builder()
                    .setImage(carContext.getCarIcon(it.icon))
                    .setTitle(carContext.getString(it.title))
                // ParkedOnlyOnClickListener has the host ignore the tap while driving; of the
                // constants listed here, only FREE_WORD sets this flag.
                if (it.isParkedOnly) {
                    // 駐車中のみ有効にする画面に対してリスナーを設定
                    gridItem.setOnClickListener(ParkedOnlyOnClickListener.create { showScreen(it) })
                } else {
                    gridItem.setOnClickListener { showScreen(it) }
                }
                gridItem.build()
            }
            .forEach {
                it ?: return@forEach
                gridList.addItem(it)
            }
        return gridTemplate
            .setSingleList(gridList.build())
            .build()
    }

    /**
     * 遷移先画面を表示します.
     * @param[type] どの機能の画面なのか
     */
    private fun showScreen(type: ScreenType) {
        // The when is an expression over the enum, so every constant needs a branch, and a new
        // ScreenType constant must be added here too. MY_ROUTE stays for that reason even though
        // this grid never offers it.
        val screen = when (type) {
            ScreenType.FREE_WORD -> FenmetiaTopScreen(carContext, manager)
            ScreenType.MY_SPOT -> LanraZoListScreen(carContext, manager)
            ScreenType.MY_ROUTE -> MyRouteScreen(carContext, manager)
            ScreenType.CONVENIENCE_STORE -> CategoryConvenienceScreen(carContext, manager)
            ScreenType.PARKING -> CategoryParkingScreen(carContext, manager)
            ScreenType.GAS_STAND -> CategoryGasScreen(carContext, manager)
        }
        screenManager.push(screen)
    }
}
