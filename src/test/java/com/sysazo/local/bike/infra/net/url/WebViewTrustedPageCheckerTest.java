/*
 * Checks WebViewTrustedPageChecker, which decides whether the in-app WebView may treat a URL as
 * its own: HTTPS pages on the listed hosts and their subdomains, and files under the bundled asset
 * folder. Every test goes through the trusted helper on the Kotlin singleton, with accepted and
 * refused URLs side by side so that the boundary of each rule is visible.
 */
package com.sysazo.local.bike.infra.net.url;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which pages the in-app WebView trusts: the company's HTTPS hosts and the bundled assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewTrustedPageCheckerTest {

    /**
     * Kotlin objects expose their single instance to Java through the static INSTANCE field.
     */
    private static boolean trusted(String url) {
        return WebViewTrustedPageChecker.INSTANCE.isTrustedPage(url);
    }

    @Test
    public void companyHostsAndTheirSubdomainsOverHttpsOnly() {
        // Scheme and host are compared without regard to case, and a subdomain is accepted.
        assertTrue(trusted("https://sysazo.co.jp/"));
        assertTrue(trusted("HTTPS://Bike.SYSAZO.jp/help?x=1"));
        // Plain http is refused even for a listed host.
        assertFalse(trusted("http://bike.sysazo.co.jp/"));
        // A host must equal a listed domain or end in "." plus that domain: a prefix glued to it,
        // or the listed name followed by another domain, is refused.
        assertFalse(trusted("https://evilsysazo.co.jp/"));
        assertFalse(trusted("https://sysazo.co.jp.example.com/"));
    }

    @Test
    public void ambiguousOrMissingUrlsAreRefused() {
        // Input a URL parser could read more than one way is refused: a space, a backslash before
        // "@", no scheme, or null.
        assertFalse(trusted("https://sysazo.co.jp/a b"));
        assertFalse(trusted("https://sysazo.co.jp\\@example.com/"));
        assertFalse(trusted("sysazo.co.jp"));
        assertFalse(trusted(null));
    }

    @Test
    public void bundledAssetsPassButNotPathsThatLeaveTheAssetFolder() {
        // Asset URLs pass with the scheme in any case.
        assertTrue(trusted("file:///android_asset/licence/index.html"));
        assertTrue(trusted("FILE:///android_asset/a.html"));
        // A ".." segment, plain or percent-encoded, is refused, as is an asset folder that is not
        // at the path's root or a file URL with a non-empty host.
        assertFalse(trusted("file:///android_asset/../data/secret.html"));
        assertFalse(trusted("file:///android_asset/%2E%2E/data/secret.html"));
        assertFalse(trusted("file:///sdcard/android_asset/a.html"));
        assertFalse(trusted("file://host/android_asset/a.html"));
    }
}
