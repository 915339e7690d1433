/*
 * Turns a location into an address string by asking two boundary files which area contains it,
 * then walking the address records from area down to street. The constructor opens one record
 * reader and two boundary files. findAddress fills four shared record fields in place, and
 * getAddress joins their names, so its result reflects the most recent findAddress call.
 */
package com.sysazo.components.peltaria;

import com.sysazo.components.common.location.NTGeoLocation;

public final class AddressResolver {

	public AddressResolver(String dir) {
		ssraReader = new NTssraReader();
		ssraReader.open(dir, "spot/ssra");
		
		oazaBoundary = new NTAdminBoundary(dir, "spot/admin/admin_oaza.dat");
		koazaBoundary = new NTAdminBoundary(dir, "spot/admin/admin_koaza.dat");
	}
	
	/**
	 * A level that was cleared or never reached has an empty name, so a lookup that stopped at the
	 * city yields only the area plus the city.
	 */
	public final String getAddress() {
		String address = areaRecord.getName() +
				cityRecord.getName() +
				townRecord.getName() +
				streetRecord.getName();
		
		return address;
	}
	
	public final boolean findAddress(NTGeoLocation geo) {
		areaRecord.clear();
		cityRecord.clear();
		townRecord.clear();
		streetRecord.clear();

		// The koaza boundary is checked first, and the oaza boundary is consulted only when koaza
		// reports no match.
		NTAdminBoundary bounds = koazaBoundary;		
		boolean contains = bounds.containsLocation(geo);

		if (!contains) {
			bounds = oazaBoundary;
			contains = bounds.containsLocation(geo);

			if (!contains) {
				return false;
			}
		}

		int[] codes = bounds.blockCodes;

		int area = codes[0];
		int city = codes[1];
		int town = codes[2];
		int street = codes[3];

		// Each level is found by its code and then set as the block that scopes the next level's
		// search, so these steps must stay in this order. A failure leaves the earlier records
		// filled and the later ones cleared.
		if (!ssraReader.findRecord2(0, areaRecord, area)) return false;
		if (!ssraReader.setBlockRecord(0, areaRecord)) return false;

		if (!ssraReader.findRecord2(1, cityRecord, city)) return false;
		// A code of zero or less ends the address here, including the -1 that NTAdminBoundary puts
		// in every slot at construction.
		if (town <= 0) return true;
		if (!ssraReader.setBlockRecord(1, cityRecord)) return false;

		if (!ssraReader.findRecord2(2, townRecord, town)) return false;
		if (street <= 0) return true;
		if (!ssraReader.setBlockRecord(2, townRecord)) return false;

		if (!ssraReader.findRecord2(3, streetRecord, street)) return false;

		return true;
	}
	
	public NTssraReader ssraReader = null;
	public NTAdminBoundary oazaBoundary = null;
	public NTAdminBoundary koazaBoundary = null;
	
	public final NTssraReader.NTAddressRecord areaRecord = new NTssraReader.NTAddressRecord();
	public final NTssraReader.NTAddressRecord cityRecord = new NTssraReader.NTAddressRecord();
	public final NTssraReader.NTAddressRecord townRecord = new NTssraReader.NTAddressRecord();
	public final NTssraReader.NTAddressRecord streetRecord = new NTssraReader.NTAddressRecord();
}
