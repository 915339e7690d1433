/*
 * Decides whether map spots and spot groups are shown by reading booleans through getPrefBoolean
 * from the file named "config", passing a computed default as the third argument. A single spot is
 * keyed by its joined tags and takes its default from isDefaultVisible, while a group is keyed by
 * its toString and takes its default from an inline table. The companion also publishes a table
 * pairing string keys with spot constants, and a list of OneToManyTarget entries that ties every
 * EV station constant to the EV_STATION group.
 */
package app.settings

import android.content.Context
import app.util8.getPrefBoolean
import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.data.setting.ElnoRixBikeShop
import com.sysazo.local.bike.data.setting.ElnoRixCafe
import com.sysazo.local.bike.data.setting.ElnoRixConveni
import com.sysazo.local.bike.data.setting.ElnoRixDiner
import com.sysazo.local.bike.data.setting.ElnoRixEvStation
import com.sysazo.local.bike.data.setting.ElnoRixFastFood
import com.sysazo.local.bike.data.setting.ElnoRixGasStation
import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.data.setting.ElnoRixTop
import com.sysazo.local.bike.data.setting.ElnoRixTourism

class ElnoRixSettings(val context: Context) {
    fun isSpotVisible(spot: ElnoRix): Boolean {
        // Tags are joined with dots, so a spot tagged [a, b] is stored under the key "a.b"; tag
        // order therefore changes the key.
        val tagsKey = spot.tags.joinToString(".")
        // The third argument is this spot's per-type default from isDefaultVisible below.
        return context.getPrefBoolean(MAP_SPOT_PREFERENCE_NAME, tagsKey, isDefaultVisible(spot))
    }

    fun isGroupVisible(spot: ElnoRixGroup): Boolean {
        // Groups are keyed by toString, a different key scheme from the dotted tags used for
        // single spots, although both live in the same file.
        val key = spot.toString()
        return context.getPrefBoolean(
            MAP_SPOT_PREFERENCE_NAME,
            key,
            when (spot) {
                ElnoRixGroup.EV_STATION -> false
                ElnoRixGroup.BIKE_SHOP -> false
                ElnoRixGroup.DINER -> false
                ElnoRixGroup.FAST_FOOD -> false
                ElnoRixGroup.CONVENIENCE_STORE -> true
                ElnoRixGroup.GAS_STATION -> true
                ElnoRixGroup.CAFE -> false
            }
        )
    }

    companion object {
        /**
         * A single file name shared by both spot flags and group flags.
         */
        private const val MAP_SPOT_PREFERENCE_NAME = "config"

        // Keys paired with the map spot each one stands for
        val LEGACY_KEY_SPOTS: List<Pair<String, ElnoRix>> = listOf(
            "0804005001" to ElnoRixTop.ROAD_STATION,
            "0101017001" to ElnoRixTop.EVENT,
            "orbis" to ElnoRixTop.ORBIS,
            "police-trap" to ElnoRixTop.POLICE_TRAP,
            "drive-through" to ElnoRixTop.DRIVE_THROUGH,
            "sapa" to ElnoRixTop.SAPA,
            "0604.0606" to ElnoRixTop.HOT_SPRING,
            "0205001001" to ElnoRixTop.SHOPPING_MALL,
            "0702" to ElnoRixTop.NOTABLE_PLACE,
            "0708003.0806004" to ElnoRixTop.RENTAL_BIKE,
            "0807007" to ElnoRixBikeShop.OTHER,
            "0201001001" to ElnoRixConveni.SEVEN,
            "0201001004" to ElnoRixConveni.DAILY_YAMAZAKI,
            "0201001005" to ElnoRixConveni.MINI_STOP,
            "0201001006" to ElnoRixConveni.FAMILYMART,
            "0201001009" to ElnoRixConveni.LOWSON,
            "0201001011" to ElnoRixConveni.SEICOMART,
            "0201001012" to ElnoRixConveni.NEW_DAYS,
            "0206018002" to ElnoRixConveni.LAWSON_STORE_100,
            "0302001001" to ElnoRixDiner.DENNYS,
            "0302001002" to ElnoRixDiner.GUSTO,
            "0302001003" to ElnoRixDiner.JONATHAN,
            "0302001004" to ElnoRixDiner.ROYALHOST,
            "0302001005" to ElnoRixDiner.COCOS,
            "0302001006" to ElnoRixDiner.BIKKURI_DONKEY,
            "0302001007" to ElnoRixDiner.SAIZERIYA,
            "0302001009" to ElnoRixDiner.SATO,
            "0302001013" to ElnoRixDiner.BAMIYAN,
            "0302001012" to ElnoRixDiner.OTHER_DINER,
            "0303002001" to ElnoRixFastFood.YOSHINOYA,
            "0303002002" to ElnoRixFastFood.MATSUYA,
            "0303002003" to ElnoRixFastFood.SUKIYA,
            "0303002004" to ElnoRixFastFood.NAKAU,
            "0303002005" to ElnoRixFastFood.TENYA,
            "0303001001" to ElnoRixFastFood.MAC,
            "0303001011" to ElnoRixFastFood.ZETTERIA,
            "0303001003" to ElnoRixFastFood.FIST_KITCHEN,
            "0303001004" to ElnoRixFastFood.MOS,
            "0303001006" to ElnoRixFastFood.FRESHNESS,
            "0303001007" to ElnoRixFastFood.KFC,
            "0303001008" to ElnoRixFastFood.SUBWAY,
            "0303001009" to ElnoRixFastFood.MISTER_DONUT,
            "0301002001" to ElnoRixCafe.STARBUCKS,
            "0301002002" to ElnoRixCafe.DOUTOR,
            "0301002003" to ElnoRixCafe.PRONTO,
            "0301002004" to ElnoRixCafe.GINZA_RENOIR,
            "0301002005" to ElnoRixCafe.KOHIKAN,
            "0301002006" to ElnoRixCafe.TULLYS,
            "0301002007" to ElnoRixCafe.CAFE_DE_CRIE,
            "0301002009" to ElnoRixCafe.VELOCE,
            "0801001002" to ElnoRixGasStation.IDEMITSU,
            "0801001003" to ElnoRixGasStation.ENEOS,
            "0801001005" to ElnoRixGasStation.COSMO,
            "0801001007" to ElnoRixGasStation.KYGNUS,
            "0801001011" to ElnoRixGasStation.SHOWA_SHELL,
            "0801001013" to ElnoRixGasStation.SOLATO,
            "0801001016" to ElnoRixGasStation.JA_SS,
            "0801001017" to ElnoRixGasStation.ITOCHU,
            "0801001019" to ElnoRixGasStation.USAMI,
            "0801001020" to ElnoRixGasStation.ENEXFLEET,
            "0801001022" to ElnoRixGasStation.TAIYO_KOYU,
            "0801001023" to ElnoRixGasStation.ENEOS_WING,
            "0801001025" to ElnoRixGasStation.APOLLOSTATION,
            "0801001012" to ElnoRixGasStation.OTHER
        )

        // Keys that stand for several spots at once
        val ONE_TO_MANY_TARGETS: List<OneToManyTarget> = listOf(
            OneToManyTarget(ElnoRixEvStation.values().toList(), ElnoRixGroup.EV_STATION)
        )

        /**
         * Order matters only for readability; each ElnoRix type gets one fixed default. Any other
         * ElnoRix type falls through to false.
         */
        fun isDefaultVisible(spot: ElnoRix): Boolean {
            // For ElnoRixTop the default depends on the constant; every other matched type returns
            // one answer for all of its constants.
            if (spot is ElnoRixTop) {
                val spot1 = spot as ElnoRixTop
                // Listing every constant forces a new ElnoRixTop value to get a branch here. Only
                // PARKING is visible by default.
                when (spot1) {
                    ElnoRixTop.PARKING -> return true
                    // Empty branches leave the when and reach the return false after it.
                    ElnoRixTop.POLICE_TRAP -> {}
                    ElnoRixTop.ROAD_STATION -> {}
                    ElnoRixTop.EVENT -> {}
                    ElnoRixTop.ORBIS -> {}
                    ElnoRixTop.DRIVE_THROUGH -> {}
                    ElnoRixTop.HOT_SPRING -> {}
                    ElnoRixTop.SAPA -> {}
                    ElnoRixTop.SHOPPING_MALL -> {}
                    ElnoRixTop.NOTABLE_PLACE -> {}
                    ElnoRixTop.RENTAL_BIKE -> {}
                }
                return false
            }
            // Gas station, convenience store, diner, fast food, bike shop and cafe spots all
            // default to visible, while isGroupVisible defaults the diner, fast food, bike shop
            // and cafe groups to hidden.
            if (spot is ElnoRixGasStation) {
                return true
            }
            if (spot is ElnoRixConveni) {
                return true
            }
            if (spot is ElnoRixDiner) {
                return true
            }
            if (spot is ElnoRixFastFood) {
                return true
            }
            if (spot is ElnoRixBikeShop) {
                return true
            }
            if (spot is ElnoRixCafe) {
                return true
            }
            // EV stations are the only non-Top type handled here that defaults to hidden, which
            // matches the false default of the EV_STATION group.
            if (spot is ElnoRixEvStation) {
                return false
            }
            // Tourism spots default to visible.
            return if (spot is ElnoRixTourism) {
                true
            } else false
        }

        /**
         * A value type that binds a list of spots to an optional group; equals, hashCode and
         * toString are written by hand over the legacy key, the spot list and the group.
         */
        class OneToManyTarget(
            val spots: List<ElnoRix>,
            val spotGroup: ElnoRixGroup?
        ) {
            /**
             * Every instance gets the same value, so the comparison of this field in equals never
             * tells two targets apart.
             */
            private val legacyKey = "0810"

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                // List equality compares elements in order, so two targets built from the same EV
                // station constants in the same order, with the same group, are equal.
                if (other is OneToManyTarget && legacyKey == other.legacyKey && spots == other.spots) {
                    return spotGroup == other.spotGroup
                }
                return false
            }

            override fun hashCode(): Int {
                // Hashes the literal "0810", which equals legacyKey, so equal targets still hash
                // alike; a null group contributes 0 before the final sum.
                return (("0810".hashCode() * 31 + spots.hashCode()) * 31 + if (spotGroup != null) spotGroup.hashCode() else 0)
            }

            override fun toString(): String {
                return "OneToManyTarget(legacyKey=$legacyKey, spots=$spots, spotGroup=$spotGroup)"
            }
        }
    }
}
