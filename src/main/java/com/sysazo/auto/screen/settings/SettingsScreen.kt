/*
 * Builds the car-app settings screen as a ListTemplate with a back header action, an action strip
 * and one navigation section. The action strip's only action pushes FinishAutoAppMessageScreen.
 * Each onGetTemplate call rebuilds the section. It holds an optional row for removing the next via
 * spot, shown only when safeLibraService reports one, followed by two toggle rows. Each toggle's
 * checked state is read from AutoSettingsRepository, and each change is written back to it. At
 * click time the via row checks manager.libra again before pushing RemoveViaMessageScreen, and
 * shows a toast otherwise.
 */
package com.sysazo.auto.screen.settings

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.utils.safeLibraService
import com.sysazo.local.bike.R
import settings.AutoSettingsRepository

/**
 * 設定画面
 */
class SettingsScreen(carContext: CarContext, private val manager: AutoManager) : Screen(carContext) {

    /**
     * アプリの終了ボタン
     */
    private val finishAppAction = Action.Builder()
            .setTitle(carContext.getString(R.string.auto_finish_app_action_title))
            .setOnClickListener { screenManager.push(FinishAutoAppMessageScreen(carContext)) }
            .build()

    /**
     * ActionStrip
     */
    private fun createActionStrip(): ActionStrip {
        // The strip reuses finishAppAction, which is built once per screen instance, so every
        // template shares the same action object.
        return ActionStrip.Builder()
                .addAction(finishAppAction)
                .build()
    }

    /**
     * ガイドリスト
     * true のとき、ガイドリストの有効/無効
     */
    private fun createGuideListToggle(): Toggle {
        // The stored value is read on each template build, so a rebuilt template shows the current
        // setting. The listener saves each change as soon as the toggle flips.
        val isEnabled = AutoSettingsRepository.isGuideListEnabled(carContext)
        return Toggle.Builder { checked ->
            AutoSettingsRepository.setGuideListEnabled(carContext, checked)
        }
                .setChecked(isEnabled)
                .build()
    }

    /**
     * 目的地画像
     */
    private fun createTargetImageToggle(): Toggle {
        // This follows the same read-at-build and save-on-change pattern as the guide list toggle,
        // using the target image setting.
        val isEnabled = AutoSettingsRepository.isTargetImageEnabled(carContext)
        return Toggle.Builder { checked ->
            AutoSettingsRepository.setTargetImageEnabled(carContext, checked)
        }.setChecked(isEnabled).build()
    }

    /**
     * ナビ・メニューのリスト
     */
    private fun createNavigationMenuSectionedList(): SectionedItemList {
        val itemListBuilder = ItemList.Builder()
        // If safeLibraService is null, the safe call yields null and "== true" treats that as
        // false. When there is no service or no via spot, the row is left out entirely.
        if (safeLibraService?.hasViaSpot() == true) {
            itemListBuilder.addItem(
                    Row.Builder()
                            .setTitle(carContext.getString(R.string.auto_remove_next_via_message))
                            .setOnClickListener {
                                // The via state is checked again through manager.libra at tap
                                // time, because it may have changed since the list was built. If
                                // no via spot remains, a short toast is shown instead of
                                // navigating.
                                if (manager.libra.hasViaSpot()) {
                                    screenManager.push(RemoveViaMessageScreen(carContext, manager))
                                } else {
                                    CarToast.makeText(carContext, R.string.auto_via_not_setting_message, CarToast.LENGTH_SHORT).show()
                                }
                            }.build()
            )
        }
        // ガイドリストの有効/無効
        itemListBuilder.addItem(Row.Builder()
                .setTitle(carContext.getString(R.string.auto_setting_guide_list_title))
                .setToggle(createGuideListToggle())
                .build())
        // 目的地画像の有効/無効
        itemListBuilder.addItem(Row.Builder()
                .setTitle(carContext.getString(R.string.auto_setting_target_image_title))
                .setToggle(createTargetImageToggle())
                .build())

        // All rows go into a single section under the navigation header, in this order: the via
        // row if present, then guide list, then target image.
        return SectionedItemList.create(itemListBuilder.build(), carContext.getString(R.string.auto_setting_section_navigation))
    }

    /**
     * The host calls this whenever it needs a template. Building the section fresh each time makes
     * it re-read the via state and both stored toggle values.
     */
    override fun onGetTemplate(): Template {
        val listTemplateBuilder = ListTemplate.Builder()
        listTemplateBuilder.setTitle(carContext.getString(R.string.settings))
                .setActionStrip(createActionStrip())
                .addSectionedList(createNavigationMenuSectionedList())
                .setHeaderAction(Action.BACK)
        return listTemplateBuilder.build()
    }
}
