/*
 * Checks that stored filter keys read back to their enum values and that unknown keys fall back to
 * a default for each filter. It also checks that each fuel type picks its cash or member price
 * filter and sort order from the member-price choice.
 */
package com.sysazo.local.bike.data.gasprice;

import static org.junit.Assert.assertEquals;

import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchPriceTypeFilter;
import com.sysazo.local.bike.data.gasstation.GasPriceMapSearchSortType;

import org.junit.Test;

/** The gas-price map's filters: fuel, cash or member price, and price age, as stored and as searched. */
public class GasPriceFilterTest {

    private static final GasPriceMapMemberPriceFilterType CASH = GasPriceMapMemberPriceFilterType.CASH;
    private static final GasPriceMapMemberPriceFilterType MEMBER = GasPriceMapMemberPriceFilterType.MEMBER;

    @Test
    public void storedKeysReadBackAndUnknownKeysFallBack() {
        assertEquals(GasPriceMapFuelPriceFilterType.DIESEL, GasPriceMapFuelPriceFilterType.Companion.findByKey("diesel"));
        // An unknown fuel key gives REGULAR, an empty member key gives CASH, and an unknown age
        // key such as last_30_days gives LAST_7_DAYS.
        assertEquals(GasPriceMapFuelPriceFilterType.REGULAR, GasPriceMapFuelPriceFilterType.Companion.findByKey("kerosene"));
        assertEquals(MEMBER, GasPriceMapMemberPriceFilterType.Companion.findByKey(MEMBER.getKey()));
        assertEquals(CASH, GasPriceMapMemberPriceFilterType.Companion.findByKey(""));
        assertEquals(GasPriceMapSearchPriceUpdatedDateFilterType.LAST_3_DAYS,
                GasPriceMapSearchPriceUpdatedDateFilterType.Companion.findByKey("last_3_days"));
        assertEquals(GasPriceMapSearchPriceUpdatedDateFilterType.LAST_7_DAYS,
                GasPriceMapSearchPriceUpdatedDateFilterType.Companion.findByKey("last_30_days"));
    }

    @Test
    public void cashOrMemberChoiceSelectsTheMatchingFilterAndSortForEveryFuel() {
        // Runs over every fuel value, so each fuel must define all four mappings. The fuel name is
        // the failure message, showing which one broke.
        for (GasPriceMapFuelPriceFilterType fuel : GasPriceMapFuelPriceFilterType.values()) {
            assertEquals(fuel.name(), fuel.getCashFuelPriceTypeFilter(), fuel.getFilterTypeFromMemberPriceType(CASH));
            assertEquals(fuel.name(), fuel.getMemberFuelPriceTypeFilter(), fuel.getFilterTypeFromMemberPriceType(MEMBER));
            assertEquals(fuel.name(), fuel.getCashFuelTypeSort(), fuel.getSortTypeFromMemberPriceType(CASH));
            assertEquals(fuel.name(), fuel.getMemberFuelTypeSort(), fuel.getSortTypeFromMemberPriceType(MEMBER));
        }
        // The loop only compares each fuel with its own getters. These lines pin two concrete
        // results: diesel with member price and high octane with cash.
        assertEquals(GasPriceMapSearchPriceTypeFilter.MEMBER_DIESEL,
                GasPriceMapFuelPriceFilterType.DIESEL.getFilterTypeFromMemberPriceType(MEMBER));
        assertEquals(GasPriceMapSearchSortType.CASH_HIGH_OCTANE,
                GasPriceMapFuelPriceFilterType.HIGH_OCTANE.getSortTypeFromMemberPriceType(CASH));
    }
}
