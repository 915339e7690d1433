/*
 * Persists the category tree serial as an int under CATEGORY_VERSION in the
 * CONFIG_CONTENTS_SETTINGS_V7 preference file.
 */
package com.sysazo.local.bike.infra

import app.settings.ContextHolder2
import app.util8.getPrefInt
import app.util8.putPrefInt
import app.util8.removePref

/**
 * コンテンツ設定
 */
class ContentsRepository(private val contentsPref: ContextHolder2) {

    /**
     * カテゴリーツリーシリアルの保存
     * @param serial 保存するシリアル
     */
    fun saveCategoryTreeSerial(serial: Int) {
        contentsPref.context.putPrefInt("CONFIG_CONTENTS_SETTINGS_V7", "CATEGORY_VERSION", serial)
    }

    /**
     * カテゴリーツリーシリアルのクリア
     */
    fun clearCategoryTreeSerial() {
        // After removal the getter falls back to 0, so a cleared serial reads the same as one
        // never saved.
        contentsPref.context.removePref("CONFIG_CONTENTS_SETTINGS_V7", "CATEGORY_VERSION")
    }

    /**カテゴリーツリーシリアルを取得*/
    fun getCategoryTreeSerial(): Int = contentsPref.context.getPrefInt("CONFIG_CONTENTS_SETTINGS_V7", "CATEGORY_VERSION", 0)
}
