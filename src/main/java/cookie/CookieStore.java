/*
 * Stores Cookie objects in a content provider and reads back those that match a host and path.
 * getContentUri derives the provider URI from CookieDatabaseProvider.authority, and save and
 * getCookies return early with false or null when no URI is available. save updates the row with
 * the same name, domain and path, or inserts a new one. getCookies queries the matching rows and
 * converts each one with fromCursor.
 */
package cookie;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sysazo.cookie.CookieDatabaseProvider;

import java.util.ArrayList;

/**
 * Cookie保存クラス.
 */
public final class CookieStore {

    /**
     * Cookie形式に変換.
     *
     * @param cursor カーソル
     * @return Cookie
     */
    public static Cookie fromCursor(final Cursor cursor) {
        // Reads by position, so the cursor's columns must come in the order id, version, domain,
        // path, name, value, expires, secure, which is how getCookies requests them.
        final Cookie cookie = new Cookie();
        cookie.id = cursor.getInt(0);
        cookie.version = cursor.getInt(1);
        cookie.domain = cursor.getString(2);
        cookie.path = cursor.getString(3);
        cookie.name = cursor.getString(4);
        cookie.value = cursor.getString(5);
        cookie.expires = cursor.getLong(6);
        cookie.secure = cursor.getInt(7);
        return cookie;
    }

    /** DBコンテントURI. */
    public static Uri getContentUri() {

        if (CookieDatabaseProvider.authority == null) {
            return null;
        }
        return Uri.parse("content://" + CookieDatabaseProvider.authority);
    }

    /**
     * Cookie保存.
     *
     * @param context コンテキスト
     * @param cookie name・domain・path、expires,value,version,secureを設定したCookie
     * @return true:成功/false:失敗
     */
    public static boolean save(final Context context, final Cookie cookie) {
        // Only a cookie without a database id (-1) has its name, value, domain and path checked
        // for null; a cookie that carries an id skips this check.
        if (cookie.id == -1) {
            if (cookie.name == null || cookie.value == null || cookie.domain == null || cookie.path == null) {
                return false;
            }
        }

        final Uri uri = getContentUri();
        if (uri == null) {
            return false;
        }

        // Only version 101, the Cookie default, is accepted; any other version is rejected before
        // the provider is used.
        if (cookie.version != 101) {
            return false;
        }

        final ContentValues values = new ContentValues();
        values.put("version", cookie.version);
        values.put("domain", cookie.domain);
        values.put("path", cookie.path);
        values.put("name", cookie.name);
        values.put("value", cookie.value);
        values.put("expires", cookie.expires);
        values.put("secure", cookie.secure);

        // 既存Cookieを更新
        final String where = "name=? AND domain=? AND path=?";
        final String[] whereArgs = new String[] { cookie.name, cookie.domain, cookie.path };

        // Updating first means a cookie with the same name, domain and path replaces the stored
        // one instead of being added twice. After an update, the cookie's id field is left
        // unchanged.
        final int count = context.getContentResolver().update(uri, values, where, whereArgs);
        if (count <= 0) {
            // 該当なしなら追加
            final Uri insertUri = context.getContentResolver().insert(uri, values);
            // The new row id is read from the last path segment of the returned URI;
            // ContentUris.parseId gives -1 when that segment is missing. A null URI also counts as
            // a failure.
            final int id = (insertUri == null) ? -1 : (int) ContentUris.parseId(insertUri);

            if (id == -1) {
                return false;
            }
            cookie.id = id;
        }

        return true;
    }

    /**
     * ドメイン/パスに該当するCookie取得.
     *
     * @param context コンテキスト
     * @param domain URL-Host
     * @param path URL-Path
     * @return Cookieリスト（該当するCookieなければnull）
     */
    public static ArrayList<Cookie> getCookies(final Context context, final String domain, final String path) {
        final Uri uri = getContentUri();
        if (uri == null) {
            return null;
        }

        final String[] columns = new String[] { "id", "version", "domain", "path", "name", "value", "expires",
                "secure" };

        // Joined, this reads "? like '%' || domain and (? like path || '%' or path like '/')": the host
        // must end with the stored domain, and the request path must start with the stored path or the
        // stored path must be exactly "/".
        final String[] wheres = new String[] { "? like '%' || ", "domain", " and (? like ", "path", " || '%' or ",
                "path", " like '", "/", "')" };
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < wheres.length; i++) {
            sb.append(wheres[i]);
        }

        final String[] szPath = new String[3];
        szPath[0] = sb.toString();
        // A null domain or path is treated as an empty string.
        szPath[1] = (domain == null ? "" : domain.trim());
        szPath[2] = (path == null ? "" : path.trim());

        ArrayList<Cookie> cookies = null;
        Cursor cursor = context.getContentResolver().query(uri, columns, szPath[0], new String[] { szPath[1], szPath[2] }, null);
        try {
            // A null cursor or one without columns leaves the result null, and an empty result set
            // is turned into null too, so callers never receive an empty list.
            if (cursor != null && cursor.getColumnCount() != 0) {
                cookies = new ArrayList<>();

                while (cursor.moveToNext()) {
                    cookies.add(fromCursor(cursor));
                }

                if (cookies.size() == 0) {
                    cookies = null;
                }
            }
        }
        finally {
            // The finally block closes the cursor even if fromCursor throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return cookies;
    }

}
