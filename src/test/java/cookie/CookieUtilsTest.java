/*
 * Checks the CookieUtils helpers: the host of a URL, a cookie value found by its whole name,
 * one-based token fields, and the folder part of a URL or path.
 */
package cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Reading the web API's cookies: host of a URL, a value by name, token fields and the cookie path. */
public class CookieUtilsTest {

    @Test
    public void hostIsBetweenTheSchemeAndTheFirstSlash() {
        assertEquals("www.sample.example", CookieUtils.getHost("http://www.sample.example/sample/"));
        assertEquals("api.example.com:8443", CookieUtils.getHost("https://api.example.com:8443"));
        // With no scheme there is no host, and the result is an empty string rather than null.
        assertEquals("", CookieUtils.getHost("www.sample.example/sample/"));
    }

    @Test
    public void valueByNameMatchesWholeNamesCaseInsensitivelyAndKeepsValueCase() {
        assertEquals("Xy", CookieUtils.getCookieValue("a=1; SID=Xy", "sid"));
        assertEquals("abc", CookieUtils.getCookieValue("sid=abc; a=1", "SID"));
        // A name that only ends in sid, with or without a space after the semicolon, does not
        // match, so the later sid is found.
        assertEquals("2", CookieUtils.getCookieValue("xsid=1;sid=2", "sid"));
        assertEquals("2", CookieUtils.getCookieValue("xsid=1; sid=2", "sid"));
        assertEquals("3", CookieUtils.getCookieValue("sidx=1; xsid=2; sid=3", "sid"));
        // A name that appears only as a value, or an empty header, gives null.
        assertNull(CookieUtils.getCookieValue("a=sid; b=1", "sid"));
        assertNull(CookieUtils.getCookieValue("", "sid"));
    }

    @Test
    public void tokensAreOneBasedAndTheLastRunsToTheEnd() {
        assertEquals("Jan", CookieUtils.splitToken("02-Jan-2011", 2, '-', false));
        assertEquals("2011", CookieUtils.splitToken("02-Jan-2011", 3, '-', false));
        // A field past the last one gives null; with trim true the spaces around a field are
        // dropped, with false they are kept.
        assertNull(CookieUtils.splitToken("02-Jan-2011", 4, '-', false));
        assertEquals("b", CookieUtils.splitToken(" a , b ", 2, ',', true));
        assertEquals(" b ", CookieUtils.splitToken(" a , b ", 2, ',', false));
    }

    @Test
    public void directoryPathDropsTheLastSegment() {
        assertEquals("/cgi/bin", CookieUtils.getDirectoryPath("https://www.example.com/cgi/bin/test.cgi"));
        // The query goes along with the last segment, and a bare path works like a full URL.
        assertEquals("/cgi", CookieUtils.getDirectoryPath("/cgi/test.cgi?a=b"));
    }
}
