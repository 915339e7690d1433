package app.carlocation;

import android.content.Context;

import java.util.Map;

/**
 * Supplies the request headers that the route and map services send with each request.
 */
public interface HeaderProvider2 {

    Map<String, String> buildHeaders(Context context);
}
