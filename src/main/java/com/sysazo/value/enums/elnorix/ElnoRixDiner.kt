/*
 * Lists ten spot types as ElnoRix constants. Each is matched by one exact tag code under the
 * shared 0302001 prefix, with initValue false and the default marker, offset and radius.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class ElnoRixDiner(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    override val initValue: Boolean
) : ElnoRix {

    /**
     * Declaration order is the order getElnoRixByTag scans when these entries are the types list.
     * Each code appears once, so reordering changes no match.
     */
    DENNYS(
        listOf("0302001001"),
        R.string.spot_restaurant_dennys_name,
        R.drawable.vector_spot_marker_restaurant_dennys,
        false
    ),
    GUSTO(
        listOf("0302001002"),
        R.string.spot_restaurant_gusto_name,
        R.drawable.vector_spot_marker_restaurant_gusto,
        false
    ),
    JONATHAN(
        listOf("0302001003"),
        R.string.spot_restaurant_jonathan_name,
        R.drawable.vector_spot_marker_restaurant_jonathan,
        false
    ),
    ROYALHOST(
        listOf("0302001004"),
        R.string.spot_restaurant_royalhost_name,
        R.drawable.vector_spot_marker_restaurant_royalhost,
        false
    ),
    COCOS(
        listOf("0302001005"),
        R.string.spot_restaurant_cocos_name,
        R.drawable.vector_spot_marker_restaurant_cocos,
        false
    ),
    BIKKURI_DONKEY(
        listOf("0302001006"),
        R.string.spot_restaurant_bikkuri_donkey_name,
        R.drawable.vector_spot_marker_restaurant_bikkuri,
        false
    ),
    SAIZERIYA(
        listOf("0302001007"),
        R.string.spot_restaurant_saizeriya_name,
        R.drawable.vector_spot_marker_restaurant_saizeriya,
        false
    ),
    SATO(
        listOf("0302001009"),
        R.string.spot_restaurant_sato_name,
        R.drawable.vector_spot_marker_restaurant_sato,
        false
    ),
    /**
     * Its code 0302001013 is declared before the entry holding 0302001012, so entries order is not
     * code order.
     */
    BAMIYAN(
        listOf("0302001013"),
        R.string.spot_restaurant_bamiyan_name,
        R.drawable.vector_spot_marker_restaurant_bamiyan,
        false
    ),
    /**
     * An ordinary entry despite its name: getElnoRixByTag compares whole strings, so it matches
     * only 0302001012, not codes that no other entry holds.
     */
    OTHER(
        listOf("0302001012"),
        R.string.spot_restaurant_other_name,
        R.drawable.vector_spot_marker_restaurant_other,
        false
    );
}
