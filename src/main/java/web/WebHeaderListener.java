package web;

import java.util.Map;

/**
 * Supplies the HTTP headers a web request sends (the app's own request header: user agent,
 * client and session values). Requests ask for it each time they are sent.
 */
public interface WebHeaderListener {

    Map<String, String> getHeaders();
}
