/*
 * Maps a transport value to the route-search identifier class for walking, bicycle or car, and
 * writes an identifier to a directory as JSON with Gson.
 */
package app.carlocation;

import android.text.TextUtils;

import com.sysazo.components.routesearch.route.NTBicycleRouteSummary;
import com.sysazo.components.routesearch.route.NTCarRouteSummary;
import com.sysazo.components.routesearch.route.NTRouteSummary;
import com.sysazo.components.routesearch.route.NTWalkRouteSummary;
import com.sysazo.components.routesearch.search.TransportType;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

public final class RouteIdentifierUtils {

	public static final int CAR_TRANSPORT = 0;

	/**
	 * Chooses the switch case by the ordinal of TransportType.fromValue(flag), with ordinal 0 giving the car
	 * identifier. Any other ordinal throws IllegalArgumentException.
	 */
	public static Class<? extends NTRouteSummary.RouteSearchIdentifier> identifierClassFor(int flag) {
		switch (TransportType.fromValue(flag).ordinal()) {
			default:
				throw new IllegalArgumentException("Unsupported transport value: " + flag);
			case 1:
				return NTWalkRouteSummary.WalkSearchIdentifier.class;
			case 2:
				return NTBicycleRouteSummary.BicycleSearchIdentifier.class;
			case 0:
				return NTCarRouteSummary.CarSearchIdentifier.class;
		}
	}

	/**
	 * Returns false for a null or empty directory, or when serializing or writing throws, which is
	 * logged; returns true once the file is written.
	 */
	public static boolean saveIdentifier(NTRouteSummary.RouteSearchIdentifier identifier, String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		try {
			// Serializing by the runtime class keeps the fields of the concrete subclass, not only
			// those of the declared type.
			final Class<? extends NTRouteSummary.RouteSearchIdentifier> type = identifier.getClass();
			String json = new Gson().toJson(identifier, type);
			// The file name is fixed and the stream is opened without append, so each save
			// replaces the earlier identifier in that directory.
			File file = new File(path, "navigation_identifier.json");
			FileOutputStream outputStream = new FileOutputStream(file, false);
			try {
				outputStream.write(json.getBytes());
			} finally {
				outputStream.close();
			}
			return true;
		} catch (Exception e) {
			android.util.Log.e("t1", "save(): error.", e);
			return false;
		}
	}

}
