package cookie;

/**
 * Cookieを表すクラス.
 */
@SuppressWarnings("javadoc")
public final class Cookie {

    /** Cookie ID. DB参照しないときはマイナス値. */
    public int id = -1;

    /** Cookie Version. */
    public int version = 101;

    /** Cookie Domain. */
    public String domain = null;

    /** Cookie Path. */
    public String path = null;

    /** Cookie Name. */
    public String name = null;

    /** Cookie Value. */
    public String value = null;

    /** Cookie Expires. */
    public long expires = Long.MAX_VALUE;

    /** Cookie Secure. */
    public int secure = 0;
}
