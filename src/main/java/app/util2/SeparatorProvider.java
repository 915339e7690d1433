package app.util2;

/**
 * The separators UrlBuilder puts between the parts of a route search request, by the code its
 * callers pass: 2 between the parameters of one request block (rsp1), 3 between a key and its
 * value, 5 between the items of a value list (as in "longitude,latitude"), 6 between the values of
 * one item (as the request's own "_"-joined multi_assigntime), 7 between an attribute's name and
 * its value inside an item ("from:any").
 */
public final class SeparatorProvider {

    private SeparatorProvider() {
    }

    public static String get(int type) {
        switch (type) {
            case 2:
                return "&";
            case 3:
                return "=";
            case 5:
                return ",";
            case 6:
                return "_";
            case 7:
                return ":";
            default:
                throw new IllegalArgumentException("unknown separator type: " + type);
        }
    }
}
