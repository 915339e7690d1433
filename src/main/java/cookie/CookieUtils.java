/*
 * Static string helpers for cookie handling. They extract a URL's host and directory path, look up
 * one value in a "name=value; name=value" cookie string, and pick the n-th field of a separated
 * string. splitToken is the building block CookieExpiry uses to take an expires date apart.
 */
package cookie;

/**
 * Cookieの制御を行うユーティリティクラス.
 */
public final class CookieUtils {

    /**
     * URLのHost名を取得する. "http://www.sample.example/sample/"をセットした場合、 「www.sample.example」を返す.
     * ※プロトコルなしの場合は空文字を返す.
     *
     * @param url URL
     * @return ホスト名
     */
    public static String getHost(final String url) {
        int start = url.indexOf("://");
        if (start == -1) {
            return "";
        }
        else {
            start += 3;
        }
        final int end = url.indexOf('/', start);
        if (end == -1) {
            return url.substring(start);
        }
        else {
            return url.substring(start, end);
        }
    }

    /**
     * Cookie文字列からName,Valueの組み合わせに該当する値を取得する.
     *
     * @param strCookie Cookie文字列
     * @param strName 取得を行いたいName文字列
     * @return 取得したValue文字列/取得失敗時はnull
     */
    public static String getCookieValue(final String strCookie, final String strName) {

        // ----------------------------------------
        // 引数判定
        // ----------------------------------------
        if (strCookie == null || strCookie.length() <= 0) {
            return null;
        }
        if (strName.length() <= 0) {
            return null;
        }

        // ----------------------------------------
        // 文字列加工調整
        // ----------------------------------------
        final String strTarget = strCookie + ";"; // 文字列終端判定
        final String strLwTarget = strTarget.toLowerCase();
        final String strLwName = strName.toLowerCase();
        // The search ignores case, but the value is cut from the original-case string at the same
        // positions.
        int idxName = strLwTarget.indexOf(strLwName);
        if (idxName < 0) {
            return null;
        }

        // ----------------------------------------
        // 該当するName/Valueのみを抽出
        // ----------------------------------------
        int offset;
        String strSep;
        // Worked example with "SID=abc; lang=ja" and name "lang": the name is found at 9, not at
        // the start, so ";lang=" is searched from 8. That search fails because a space follows the
        // semicolon. The " lang=" retry matches at 8, so the value starts at 14 and ends at the
        // semicolon appended at 16, giving "ja".
        if (idxName == 0 && strLwTarget.startsWith(strLwName + "=")) {
            strSep = strLwName + "=";
            offset = idxName;
        }
        else {
            // Requiring a ';' or a space before the name keeps a match inside a longer name from
            // being taken: in "xlang=1;lang=2", the first hit is inside "xlang", but ";lang="
            // finds the real pair, giving "2".
            strSep = ";" + strLwName + "=";
            offset = idxName - 1;
        }
        int idxEqual = strLwTarget.indexOf(strSep, offset);
        if (idxEqual < 0 && offset != idxName) {
            strSep = " " + strLwName + "=";
            offset = idxName - 1;
            idxEqual = strLwTarget.indexOf(strSep, offset);
        }
        if (idxEqual < 0) {
            return null;
        }

        // ----------------------------------------------
        // Value値のみを抽出し、値を返す
        // ・次にある「;」の位置を検索
        // ----------------------------------------------
        final int idxValue = idxEqual + strSep.length();
        final int idxSemicolon = strLwTarget.indexOf(';', idxValue);
        if (idxSemicolon < idxValue) {
            return strTarget.substring(idxValue);
        }

        return strTarget.substring(idxValue, idxSemicolon);
    }

    /**
     * トークン分割.
     *
     * @param src 分割元
     * @param idx 出力対象インデックス
     * @param token セパレータ文字
     * @param remblanks 左右のスペース削除有無
     * @return 出力対象文字列（失敗時はnull）
     */
    public static String splitToken(final String src, final int idx, final char token, final boolean remblanks) {
        if (src == null) {
            return null;
        }
        int stpos = 0;
        int coma = -1;
        // idx is 1-based: for "a,b,c" with ',', idx 2 yields "b" and idx 3 yields "c", because the
        // last field runs to the end of the string. Asking for a field past the last one returns
        // null.
        for (int i = 0; i < idx; i++) {
            stpos = coma + 1;
            coma = src.indexOf(token, stpos);
            if (coma == -1) {
                if (i == idx - 1) {
                    coma = src.length();
                }
                else {
                    return null;
                }
            }
        }
        final String ret = src.substring(stpos, coma);
        return remblanks ? ret.trim() : ret;
    }

    /**
     * URLパスからディレクトリ部分のパスを取得.
     *
     * <pre>
     * URL:http://203.0.113.10:8080/cgi/test.cgi
     * 　→Path: "/cgi"（最後の"/"より前の部分）
     * </pre>
     *
     * @param url URL
     * @return Path文字列
     */
    public static String getDirectoryPath(final String url) {

        // ---------------------------------------
        // PATH部分を抽出する
        // ---------------------------------------
        String path;
        int nPos = url.indexOf("://");
        if (nPos != -1) {
            // For http and https the path starts at the first '/' after "://". For other schemes,
            // or when no slash follows the host, everything after "://" is kept.
            int slashPos;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                slashPos = url.indexOf('/', nPos + 3);
            }
            else {
                slashPos = -1;
            }
            if (slashPos == -1) {
                nPos = nPos + 3;
                path = url.substring(nPos);
            }
            else {
                path = url.substring(slashPos);
            }
        }
        else {
            path = url;
        }

        // ---------------------------------------
        // 最後の"/"の手前までを抽出
        // ---------------------------------------
        nPos = 0;
        int nLength = path.length();
        int strPos = path.indexOf('/', nPos + 1);

        while (strPos != -1) {
            nLength = strPos;
            nPos = strPos;
            strPos = path.indexOf('/', nPos + 1);
        }

        path = path.substring(0, nLength);

        return path;
    }

}
