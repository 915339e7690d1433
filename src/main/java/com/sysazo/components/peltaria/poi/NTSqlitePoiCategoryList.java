package com.sysazo.components.peltaria.poi;

import com.sysazo.components.common.database.sqlite.NTSqliteDatabase;

import java.util.Vector;

/**
 * A class to get category from SQLite POI database.
 */
public class NTSqlitePoiCategoryList {

    /**
     * Static initializations.
     */
    static {
        // Both native libraries must load before any native method here is called. A missing
        // library makes class initialization fail with UnsatisfiedLinkError.
        System.loadLibrary("sqlite3");
        System.loadLibrary("Poi");
    }

    /**
     * Get a descending hierarchy of categories that has the input category code
     * as it's parent in the category hierarchy.
     *
     * @param db
     *            SQLite database that contains category informations.
     * @param code
     *            parent category
     * @return a Vector of categories that has the input category code as it's
     *         parent in the category hierarchy.
     */
    public Vector<NTSpotCategory> getChildCategories(
            NTSqliteDatabase db, String code) {
        // A null database gives null, not an empty Vector.
        if (null == db) {
            return null;
        }

        return getChildCategories(db.getNativeInstance(), code);
    }

    /**
     * Get the category that has the input category id.
     *
     * @param db
     *            SQLite database that contains category informations.
     * @param id
     *            category identifier
     * @return the category that has the input category id
     */
    public NTSpotCategory getCategory(NTSqliteDatabase db, int id) {
        if (null == db) {
            return null;
        }

        return getCategory(db.getNativeInstance(), id);
    }

    /**
     * Get a Vector of all categories that do not have a parent category.
     *
     * @param db
     *            SQLite database that contains category informations.
     *
     * @return a Vector of large categories
     */
    public Vector<NTSpotCategory> getLargeCategories(NTSqliteDatabase db) {
        // A null code asks for the top-level categories. db must not be null here.
        return getChildCategories(db.getNativeInstance(), null);
    }

    private native NTSpotCategory getCategory(long objId, int id);

    /**
     * Both native methods take the handle from NTSqliteDatabase.getNativeInstance, not the wrapper
     * object.
     */
    private native Vector<NTSpotCategory> getChildCategories(long objId, String code);
}
