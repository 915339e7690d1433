package com.sysazo.local.bike.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import res.R

/**
 * Gas station brands as map spots of the settings family (minScale, as the other ElnoRix* enums
 * of this package). The map's price markers use com.sysazo.value.enums.elnorix.ElnoRixGasStation,
 * which carries the price images and category keys; the two are separate versions. Tags, names
 * and icons follow the map_icon_gas_station_<tag> / map_icon_<tag>_0801001 resources. The map
 * shows gas stations from the same zoom as convenience stores, so they take minScale 2. OTHER
 * has no brand icon and takes the plain gas station icon.
 */
enum class ElnoRixGasStation(
    override val tags: List<String>,
    @param:StringRes override val nameId: Int,
    @param:DrawableRes override val iconId: Int,
    override val minScale: Int = 2,
) : ElnoRix {
    IDEMITSU(
        tags = listOf("0801001002"),
        nameId = R.string.map_icon_gas_station_0801001002,
        iconId = R.drawable.map_icon_0801001002_0801001,
    ),
    ENEOS(
        tags = listOf("0801001003"),
        nameId = R.string.map_icon_gas_station_0801001003,
        iconId = R.drawable.map_icon_0801001003_0801001,
    ),
    COSMO(
        tags = listOf("0801001005"),
        nameId = R.string.map_icon_gas_station_0801001005,
        iconId = R.drawable.map_icon_0801001005_0801001,
    ),
    KYGNUS(
        tags = listOf("0801001007"),
        nameId = R.string.map_icon_gas_station_0801001007,
        iconId = R.drawable.map_icon_0801001007_0801001,
    ),
    SHOWA_SHELL(
        tags = listOf("0801001011"),
        nameId = R.string.map_icon_gas_station_0801001011,
        iconId = R.drawable.map_icon_0801001011_0801001,
    ),
    SOLATO(
        tags = listOf("0801001013"),
        nameId = R.string.map_icon_gas_station_0801001013,
        iconId = R.drawable.map_icon_0801001013_0801001,
    ),
    JA_SS(
        tags = listOf("0801001016"),
        nameId = R.string.map_icon_gas_station_0801001016,
        iconId = R.drawable.map_icon_0801001016_0801001,
    ),
    ITOCHU(
        tags = listOf("0801001017"),
        nameId = R.string.map_icon_gas_station_0801001017,
        iconId = R.drawable.map_icon_0801001017_0801001,
    ),
    USAMI(
        tags = listOf("0801001019"),
        nameId = R.string.map_icon_gas_station_0801001019,
        iconId = R.drawable.map_icon_0801001019_0801001,
    ),
    ENEXFLEET(
        tags = listOf("0801001020"),
        nameId = R.string.map_icon_gas_station_0801001020,
        iconId = R.drawable.map_icon_0801001020_0801001,
    ),
    TAIYO_KOYU(
        tags = listOf("0801001022"),
        nameId = R.string.map_icon_gas_station_0801001022,
        iconId = R.drawable.map_icon_0801001022_0801001,
    ),
    ENEOS_WING(
        tags = listOf("0801001023"),
        nameId = R.string.map_icon_gas_station_0801001023,
        iconId = R.drawable.map_icon_0801001023_0801001,
    ),
    APOLLOSTATION(
        tags = listOf("0801001025"),
        nameId = R.string.map_icon_gas_station_0801001025,
        iconId = R.drawable.map_icon_0801001025_0801001,
    ),
    OTHER(
        tags = listOf("0801001012"),
        nameId = R.string.map_icon_gas_station_0801001012,
        iconId = R.drawable.map_icon_0801001,
    ),
}
