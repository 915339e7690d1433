package browser;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the web view's renderer under Robolectric (named in src/test/resources/robolectric.properties): on top of
 * Robolectric's web view, which only records what it is asked to load, a page of the local API stand-in (a URL under
 * the base URL in the system property bike.appurls.local) is really requested, GET for loadUrl with the extra headers
 * and POST (a form body) for postUrl, with the headers of the page loaded before (as a form on that page posts), and
 * its status and HTML are kept. A redirect is handed to the client's shouldOverrideUrlLoading, and followed when the
 * client leaves it to the view; with Robolectric's switch for page-load callbacks (performSuccessfulPageLoadClientCallbacks)
 * each page got then reports its start and finish to the client. Nothing is drawn and no script runs; any other URL is
 * only recorded, so no host that the code names is called.
 */
@Implements(WebView.class)
public class ShadowLocalWebView extends ShadowWebView {

    @RealObject
    private WebView realView;
    private boolean reportsPageLoads;

    private int lastStatus;
    private String lastPage;
    private byte[] lastPostData;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        fetch(url, additionalHttpHeaders, null);
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        Map<String, String> headers = getLastAdditionalHttpHeaders();
        super.loadUrl(url, headers);
        lastPostData = postData;
        fetch(url, headers, postData);
    }

    @Override
    public void performSuccessfulPageLoadClientCallbacks() {
        reportsPageLoads = true;
    }

    /** The HTTP status of the last page fetched from the stand-in (0 when none was). */
    public int getLastStatus() {
        return lastStatus;
    }

    /** The HTML of the last page fetched from the stand-in (null when none was). */
    public String getLastPage() {
        return lastPage;
    }

    public byte[] getLastPostData() {
        return lastPostData;
    }

    private void fetch(String url, Map<String, String> headers, byte[] postData) {
        String local = System.getProperty("bike.appurls.local");
        if (url == null || local == null || !url.startsWith(local)) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            if (headers != null) {
                headers.forEach(connection::setRequestProperty);
            }
            if (postData != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(postData);
                }
            }
            lastStatus = connection.getResponseCode();
            InputStream in = lastStatus < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(body);
                }
            }
            lastPage = body.toString(StandardCharsets.UTF_8);
            String location = lastStatus / 100 == 3 ? connection.getHeaderField("Location") : null;
            if (location != null || reportsPageLoads) {
                new Handler(Looper.getMainLooper()).post(() -> afterFetch(url, headers, location));
            }
        } catch (IOException e) {
            lastStatus = 0;
            lastPage = null;
        }
    }

    /** What the view does once a page has come: a redirect goes to the client first (its String form, to which the request form hands on by default). */
    private void afterFetch(String url, Map<String, String> headers, String location) {
        WebViewClient client = getWebViewClient();
        if (location != null) {
            String target = resolve(url, location);
            if (client == null || !client.shouldOverrideUrlLoading(realView, target)) {
                realView.loadUrl(target, headers == null ? Map.of() : headers);
            }
        } else if (client != null) {
            client.onPageStarted(realView, url, null);
            client.onPageFinished(realView, url);
        }
    }

    private static String resolve(String base, String location) {
        try {
            return new URL(new URL(base), location).toString();
        } catch (IOException e) {
            return location;
        }
    }
}
