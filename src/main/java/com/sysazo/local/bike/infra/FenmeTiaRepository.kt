/*
 * Stores one sort-type choice as its string id in the "pref_free_word" store, using helper
 * extensions on the pref's context. Reading maps the stored id, or the default, back through
 * FenmeTiaSortType.findById.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.fenmetia.FenmeTiaSortType
import app.settings.RecommendedPrefs
import app.util8.clearPrefs
import app.util8.getPrefString
import app.util8.putPrefString

class FenmeTiaRepository(private val pref: RecommendedPrefs) {

    /**
     * With nothing saved, the default is RecommendedPrefs.RECOMMENDED_TAB_KEY. The pref name and key
     * must stay identical to saveFenmeTiaSortType.
     */
    fun isFenmeTiaSortType(): FenmeTiaSortType {
        val name = pref.context.getPrefString(
            name = "pref_free_word",
            pref = "pref_key_free_word_consider_distance_score",
            default = RecommendedPrefs.RECOMMENDED_TAB_KEY,
        )

        return FenmeTiaSortType.findById(name)
    }

    /**
     * Writes sort.id, the value isFenmeTiaSortType passes to findById.
     */
    fun saveFenmeTiaSortType(sort: FenmeTiaSortType) {
        pref.context.putPrefString(
            name = "pref_free_word",
            pref = "pref_key_free_word_consider_distance_score",
            value = sort.id,
        )
    }

    fun clear() {
        // Takes only the store name, with no key.
        pref.context.clearPrefs("pref_free_word")
    }
}
