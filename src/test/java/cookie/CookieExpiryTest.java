/*
 * Checks that CookieExpiry.parseExpires reads a Netscape-style Expires date as GMT epoch
 * milliseconds, and that a date missing its weekday, its time or its seconds gives Long.MAX_VALUE,
 * so the cookie never expires.
 */
package cookie;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The Expires attribute of the web API's cookies, read as GMT; unreadable dates never expire. */
public class CookieExpiryTest {

    @Test
    public void netscapeStyleDateIsReadAsGmt() {
        // 1 293 926 400 s is midnight GMT on 2 Jan 2011, and 12:34:56 adds 45 296 s; dividing by
        // 1000 compares whole seconds.
        assertEquals(1_293_971_696L, CookieExpiry.parseExpires("Sun, 02-Jan-2011 12:34:56 GMT") / 1000);
        assertEquals(1_924_991_999L, CookieExpiry.parseExpires("Tue, 31-Dec-2030 23:59:59 GMT") / 1000);
    }

    @Test
    public void incompleteDatesCountAsNoExpiry() {
        assertEquals(Long.MAX_VALUE, CookieExpiry.parseExpires("02-Jan-2011 12:34:56 GMT"));
        assertEquals(Long.MAX_VALUE, CookieExpiry.parseExpires("Sun, 02-Jan-2011"));
        assertEquals(Long.MAX_VALUE, CookieExpiry.parseExpires("Sun, 02-Jan-2011 12:34 GMT"));
    }
}
