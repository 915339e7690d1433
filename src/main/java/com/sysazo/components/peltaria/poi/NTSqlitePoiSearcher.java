package com.sysazo.components.peltaria.poi;

import android.util.Pair;

import com.sysazo.components.common.database.sqlite.NTSqliteDatabase;
import com.sysazo.components.common.location.NTGeoRect;

import java.util.Vector;

/**
 * SQLite database access POI searching class, POI is short for point of
 * interest.
 */
public class NTSqlitePoiSearcher {

    /**
     * These initial values are the "no condition" state. clearConditions must reset every field to
     * exactly these values.
     */
    private String mKeyword = null;
    private boolean mMatchBegin = false;
    private String mPhoneNumber = null;
    /**
     * 0 is the same value as NTSpotCategory.CATEGORY_ID_NONE.
     */
    private int mCategoryId = 0;
    private String mCategoryCode = null;
    private boolean mContainChildren = false;
    /**
     * -1 means no area or city code is set.
     */
    private int mAreaCode = -1;
    private int mCityCode = -1;
    private Vector<NTGeoRect> mRanges = new Vector<NTGeoRect>();

    /**
     * Static initializations.
     */
    static {
        // All three libraries must be present before any native call. A missing one fails class
        // initialization.
        System.loadLibrary("Location");
        System.loadLibrary("sqlite3");
        System.loadLibrary("Poi");
    }

    /**
     * The native methods receive only the database handle. The conditions set on this object are
     * not passed as arguments.
     */
    private native Vector<NTSpot> searchSpot(long objId, int limit, int offset);

    private native int countSpot(long objId);

    /**
     * Get Vector of NTSpot objects that contain the keyword in name field and
     * has latitudes and longitudes fall inside one of geographic ranges set.
     *
     * @param db
     *            the database that contains POI informations
     * @param limit
     *            limit to the spot information returned by searchSpot.
     *
     * @return a Vector of NTSpot objects that contain the keyword in name field
     *         and has latitudes and longitudes fall inside one of geographic
     *         ranges set.
     */
    public Vector<NTSpot> searchSpot(NTSqliteDatabase db, int limit) {
        // Same as searching with an offset of 0.
        return searchSpot(db, limit, 0);
    }

    /**
     * Get Vector of NTSpot objects that contain the keyword in name field and
     * has latitudes and longitudes fall inside one of geographic ranges set.
     *
     * @param db
     *            the database that contains POI informations.
     * @param limit
     *            limit to the spot information returned by searchSpot.
     * @param offset
     *            number of spot informations to skip.
     *
     * @return a Vector of NTSpot objects that contain the keyword in name field
     *         and has latitudes and longitudes fall inside one of geographic
     *         ranges set.
     */
    public Vector<NTSpot> searchSpot(NTSqliteDatabase db, int limit, int offset) {
        // A null database gives null here, while countSpot gives 0 instead.
        if (null == db) {
            return null;
        }

        return searchSpot(db.getNativeInstance(), limit, offset);
    }

    /**
     * Each Pair holds a city code as its first member.
     */
    private native Vector<Pair<Integer, Integer>> countSpotForEachCity(long objId);

    /**
     * Count the number of NTSpot objects that contain the keyword in name field
     * and has latitudes and longitudes fall inside one of geographic ranges
     * set.
     *
     * @param db
     *            the database that contains POI informations
     *
     * @return number of NTSpot objects that contain the keyword in name field
     *         and has latitudes and longitudes fall inside one of geographic
     *         ranges set
     */
    public int countSpot(NTSqliteDatabase db) {
        if (null == db) {
            return 0;
        }

        return countSpot(db.getNativeInstance());
    }

    /**
     * Count the number of NTSpot objects that match each city code and
     * contain the keyword in name field and has latitudes and longitudes fall
     * inside one of geographic ranges set.
     *
     * @param db
     *            the database that contains POI informations
     *
     * @return a Vector of number of NTSpot objects that contain the keyword in
     *         name field and has latitudes and longitudes fall inside one of
     *         geographic ranges set, with matching city code, the city code
     *         can be found inside the first member of the Pair class
     */
    public Vector<Pair<Integer, Integer>> countSpotForEachCity(NTSqliteDatabase db) {
        if (null == db) {
            return null;
        }

        return countSpotForEachCity(db.getNativeInstance());
    }

    private native Vector<Pair<Integer, Integer>> countSpotForEachCategory(long objId);

    /**
     * Count the number of NTSpot objects that match each category code and
     * contain the keyword in name field and has latitudes and longitudes fall
     * inside one of geographic ranges set.
     *
     * @param db
     *            the database that contains POI informations
     *
     * @return a Vector of number of NTSpot objects that contain the keyword in
     *         name field and has latitudes and longitudes fall inside one of
     *         geographic ranges set, with matching category code
     */
    public Vector<Pair<Integer, Integer>> countSpotForEachCategory(NTSqliteDatabase db) {
        if (null == db) {
            return null;
        }

        return countSpotForEachCategory(db.getNativeInstance());
    }

    /**
     * Get Vector of NTSpot objects that contain the keyword in name field and
     * has latitudes and longitudes fall inside one of geographic ranges set.
     *
     * @param db
     *            the database that contains POI informations
     *
     * @return a Vector of NTSpot objects that contain the keyword in name field
     *         and has latitudes and longitudes fall inside one of geographic
     *         ranges set
     */
    public Vector<NTSpot> searchSpot(NTSqliteDatabase db) {
        // Passes -1 as the limit, unchanged, to the native search.
        return searchSpot(db, -1, 0);
    }

    /**
     * Set the category code.
     *
     * @param code
     *            The category code.
     */
    public void setCategoryCode(String code) {
        // Child categories are excluded with this overload.
        setCategoryCode(code, false);
    }

    /**
     * Set a keyword for searching the spot name field.
     *
     * @param keyword
     *            The keyword for searching the spot name field.
     */
    public void setKeyword(String keyword) {
        // matchBegin is passed as false.
        setKeyword(keyword, false);
    }

    /**
     * Set a geographic range for searching the NTSpot objects latitudes and
     * longitudes.
     *
     * @param range
     *            a geographic of NTGeoRect to be added to the ranges set.
     */
    public void addRange(NTGeoRect range) {
        // Ranges accumulate: each call adds one more, and duplicates are kept. Only
        // clearConditions removes them.
        mRanges.add(range);
    }

    /**
     * Clear all constraints.
     */
    public void clearConditions() {
        mKeyword = null;
        mMatchBegin = false;
        mPhoneNumber = null;
        mCategoryId = 0;
        mCategoryCode = null;
        mContainChildren = false;
        mAreaCode = -1;
        mCityCode = -1;
        // The list is cleared in place, not replaced.
        mRanges.clear();
    }

    /**
     * Set the area code.
     *
     * @param code
     *            area code
     */
    public void setAreaCode(int code) {
        mAreaCode = code;
    }

    /**
     * Set the category identifier.<br />
     * Set category id.
     *
     * @param id
     *            The category identifier.
     */
    public void setCategoryId(int id) {
        // Category id and category code exclude each other. Setting one clears the other, so the
        // last setter wins.
        mCategoryId = id;
        mCategoryCode = null;
    }

    /**
     * Set the city code.
     *
     * @param code
     *            city code
     */
    public void setCityCode(int code) {
        mCityCode = code;
    }

    /**
     * Set the category code.
     *
     * @param code
     *            The category code.
     * @param isAddChildren
     *            True if children are also included.
     */
    public void setCategoryCode(String code, boolean isAddChildren) {
        // code must not be null, since new String throws NullPointerException on a null argument.
        mCategoryCode = new String(code);
        mContainChildren = isAddChildren;
        // 0 clears any earlier id, mirroring setCategoryId.
        mCategoryId = 0;
    }

    /**
     * Set a keyword for searching the spot name field.
     *
     * @param keyword
     *            The keyword for searching the spot name field.
     * @param matchBegin
     *            not used.
     */
    public void setKeyword(String keyword, boolean matchBegin) {
        // keyword must not be null, for the same reason as in setCategoryCode.
        mKeyword = new String(keyword);
    }

    /**
     * Set a keyword for searching the spot phone number field.
     *
     * @param phoneNumber
     *            phone number
     */
    public void setPhoneNumber(String phoneNumber) {
        // phoneNumber must not be null.
        mPhoneNumber = new String(phoneNumber);
    }
}
