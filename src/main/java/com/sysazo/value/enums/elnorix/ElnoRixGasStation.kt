/*
 * Defines the gas station brands that can appear as map spots. Each brand ties one tag string to a
 * name string, a map icon, a price drawable and a category key. Because the enum implements
 * ElnoRix, ElnoRixGroup.GAS_STATION takes all its values as details, and ALL_MAP_SPOT reads them
 * from that group. The companion lookup turns a category key back into its constant.
 */
package com.sysazo.value.enums.elnorix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * priceId and category are not part of ElnoRix. Code holding a plain ElnoRix must check for
 * ElnoRixGasStation and cast before it can read them.
 */
enum class ElnoRixGasStation(
    override val tags: List<String>,
    @StringRes override val nameId: Int,
    @DrawableRes override val iconId: Int,
    @DrawableRes val priceId: Int,
    override val initValue: Boolean,
    val category: String
) : ElnoRix {
    /**
     * Every constant in this enum has initValue true and exactly one tag, so all brands start
     * enabled.
     */
    IDEMITSU(
        tags = listOf("0801001002"),
        nameId = R.string.map_spot_idemitsu,
        iconId = R.drawable.ic_map_gas_station_idemitsu,
        priceId = R.drawable.ic_price_idemitsu,
        initValue = true,
        category = "idemitsu"
    ),
    ENEOS(
        tags = listOf("0801001003"),
        nameId = R.string.map_spot_eneos,
        iconId = R.drawable.ic_map_gas_station_eneos,
        priceId = R.drawable.ic_price_eneos,
        initValue = true,
        category = "eneos"
    ),
    COSMO(
        tags = listOf("0801001005"),
        nameId = R.string.map_spot_cosmo,
        iconId = R.drawable.ic_map_gas_station_cosmo,
        priceId = R.drawable.ic_price_cosmo,
        initValue = true,
        category = "cosmo"
    ),
    KYGNUS(
        tags = listOf("0801001007"),
        nameId = R.string.map_spot_kygnus,
        iconId = R.drawable.ic_map_gas_station_kygnus,
        priceId = R.drawable.ic_price_kygnus,
        initValue = true,
        category = "kygnus"
    ),
    SHOWA_SHELL(
        tags = listOf("0801001011"),
        nameId = R.string.map_spot_showa_shell,
        iconId = R.drawable.ic_map_gas_station_shell,
        priceId = R.drawable.ic_price_shell,
        initValue = true,
        category = "showaShell"
    ),
    /**
     * This constant's category key does not follow its constant name. Lookups must pass the key
     * exactly as written here; the lowercased constant name returns null.
     */
    SOLATO(
        tags = listOf("0801001013"),
        nameId = R.string.map_spot_solato,
        iconId = R.drawable.ic_map_gas_station_solato,
        priceId = R.drawable.ic_price_solato,
        initValue = true,
        category = "taiyo"
    ),
    JA_SS(
        tags = listOf("0801001016"),
        nameId = R.string.map_spot_ja_ss,
        iconId = R.drawable.ic_map_gas_station_jass,
        priceId = R.drawable.ic_price_jass,
        initValue = true,
        category = "jass"
    ),
    ITOCHU(
        tags = listOf("0801001017"),
        nameId = R.string.map_spot_itochu,
        iconId = R.drawable.ic_map_gas_station_itochu,
        priceId = R.drawable.ic_price_itochu,
        initValue = true,
        category = "itochu"
    ),
    USAMI(
        tags = listOf("0801001019"),
        nameId = R.string.map_spot_usami,
        iconId = R.drawable.ic_map_gas_station_usami,
        priceId = R.drawable.ic_price_usami,
        initValue = true,
        category = "usami"
    ),
    ENEXFLEET(
        tags = listOf("0801001020"),
        nameId = R.string.map_spot_enexfleet,
        iconId = R.drawable.ic_map_gas_station_enexfleet,
        priceId = R.drawable.ic_price_enexfleet,
        initValue = true,
        category = "enexfleet"
    ),
    TAIYO_KOYU(
        tags = listOf("0801001022"),
        nameId = R.string.map_spot_taiyo_koyu,
        iconId = R.drawable.ic_map_gas_station_taiyo_koyu,
        priceId = R.drawable.ic_price_taiyo_koyu,
        initValue = true,
        category = "taiyoKoyu"
    ),
    ENEOS_WING(
        tags = listOf("0801001023"),
        nameId = R.string.map_spot_eneos_wing,
        iconId = R.drawable.ic_map_gas_station_eneos_wing,
        priceId = R.drawable.ic_price_eneos_wing,
        initValue = true,
        category = "eneosWing"
    ),
    APOLLOSTATION(
        tags = listOf("0801001025"),
        nameId = R.string.map_spot_apollostation,
        iconId = R.drawable.ic_map_gas_station_apollostation,
        priceId = R.drawable.ic_price_apollostation,
        initValue = true,
        category = "apollostation"
    ),
    /**
     * OTHER is declared last, so it comes last in values() and in every list built from it. It
     * uses the generic gas station icon, which is the same drawable GAS_STATION uses as its group
     * icon.
     */
    OTHER(
        tags = listOf("0801001012"),
        nameId = R.string.map_spot_other,
        iconId = R.drawable.ic_map_gas_station,
        priceId = R.drawable.ic_price_other_gas_station,
        initValue = true,
        category = "other"
    );

    companion object {
        /**
         * Lets Java callers call ElnoRixGasStation.getGasStationBrand(...) without going through
         * Companion.
         */
        @JvmStatic
        fun getGasStationBrand(category: String): ElnoRixGasStation? {
            // Does a linear scan over values(), which allocates a fresh array on each call, and
            // compares with exact, case-sensitive equality. Each category here is distinct, so at
            // most one constant matches. For example, "other" returns OTHER, while "Other", an
            // empty string or an unknown key returns null, and callers must handle that.
            return values().firstOrNull { it.category == category }
        }
    }
}
