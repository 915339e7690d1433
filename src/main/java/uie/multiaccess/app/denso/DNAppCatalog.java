/*
 * Looks up applications in a remote web catalog and checks application IDs against it, running
 * each HTTP request in an AsyncTask and reporting to a listener on the main thread. checkAppID and
 * startApplicationDiscovery each start a task, store it under a random request ID in the shared
 * tasks map and return that ID, which cancelRequest uses to stop it. Both tasks call fetchJson to
 * download and parse a JSON object. A successful ID check stores the returned ID in a static
 * field, and later discovery requests that carry no AppID send it.
 */
package uie.multiaccess.app.denso;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uie.multiaccess.app.UMAAppCatalogAdapter;
import uie.multiaccess.app.UMAApplication;
import uie.multiaccess.app.UMAApplicationInfo;
import uie.multiaccess.app.UMAApplicationManager;
import uie.multiaccess.input.UMAHIDManager;
import uie.multiaccess.util.UMALog;

public class DNAppCatalog implements UMAAppCatalogAdapter {
    
    /**
     * Maps each request ID to its task. It is created on the first request, and entries are
     * removed by cancelRequest or when the task finishes.
     */
    private SparseArray tasks;
    /**
     * Static, so it is shared by every DNAppCatalog instance; it stays null until an ID check
     * returns a non-empty result.
     */
    private static String appId;
    
    private class CheckAppIdTask extends AsyncTask<Void, Void, Boolean> {
        private String appIdToCheck;
        private DNApplicationManager.CheckAppIdListener listener;
        private Exception error;
        
        public CheckAppIdTask(final String appId, final DNApplicationManager.CheckAppIdListener listener) {
            super();
            this.appIdToCheck = appId;
            this.listener = listener;
        }
        
        @Override
        protected Boolean doInBackground(final Void... params) {
            // Stays false unless the response holds a non-empty "check-result".
            Boolean result = false;
            
            URL url = null;
            try {
                url = new URL(String.format("%s://%s/viper/webapi/checkID?AppID=%s",
                        "https",
                        "catalog.example",
                        URLEncoder.encode(appIdToCheck, "UTF-8")));
                
                // fetchJson returns null when the download or parse fails, so this branch is
                // skipped and the task reports a plain false result.
                final JSONObject responseJson = fetchJson(url, error);
                if (responseJson != null) {
                    try {
                        final String appId = responseJson.getString("check-result");
                        if (appId != null && !appId.isEmpty()) {
                            // The server's returned value, not appIdToCheck, becomes the ID sent
                            // with later discovery requests.
                            setAppId(appId);
                            result = true;
                        }
                    } catch (final JSONException e) {
                        // A missing "check-result" is only logged, leaving the result false.
                        UMALog.w(e);
                    }
                }
            } catch (final IOException e) {
                // Only errors from building or encoding the URL reach here, because fetchJson
                // handles its own.
                error = e;
            }
            
            return result;
        }
        
        @Override
        protected void onPostExecute(final Boolean result) {
            // Runs on the main thread after doInBackground, so the entry is dropped before the
            // listener sees the result.
            removeTask(this);
            // With no error, even a missing or unparseable response is passed on as
            // onSuccess(false).
            if (error == null) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(1, error.getMessage());
            }
        }
    }
    
    /**
     * Returns the parsed response body, or null when the connection, the read or the JSON parse
     * fails.
     */
    private JSONObject fetchJson(final URL url, final Exception error)
    {
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        JSONObject json = null;
        
        try
        {
            // The connection is wrapped by Firebase Performance Monitoring so the request is
            // recorded.
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Request an uncompressed response.
            urlConnection.setRequestProperty("Accept-Encoding", "identify");
            in = urlConnection.getInputStream();
            final BufferedInputStream ins = new BufferedInputStream(in);
            final ByteArrayBuffer baf = new ByteArrayBuffer(2048);

            // The body is read in 2048-byte chunks until read reports end of stream with -1.
            final byte[] read = new byte[2048];
            
            while (true) {
                final int buffer = ins.read(read);
                if (buffer <= 0) {
                    break;
                }
                baf.append(read, 0, buffer);
            }
            
            // The bytes are decoded with the platform's default charset.
            final String string = new String(baf.toByteArray());
            json = new JSONObject(string);
        } catch (final IOException e) {
            if (in != null) {
                try {in.close();} catch (final IOException ignored) {
                }
            }
        } catch (final JSONException e) {
            // A body that is not a JSON object is logged and null is returned.
            UMALog.e(e);
        } finally {
            // The connection is released whether or not the request succeeded.
            if (urlConnection != null) urlConnection.disconnect();
        }
        return json;
    }
    
    private class DiscoveryTask extends AsyncTask<Void, Void, List> {
        private Map requestParams;
        private Exception error;
        private UMAApplicationManager.DiscoveryListener listener;
        
        public DiscoveryTask(final Map params, final UMAApplicationManager.DiscoveryListener listener) {
            super();
            requestParams = params;
            this.listener = listener;
        }
        
        @Override
        protected List doInBackground(final Void... params) {
            // Logged at error level, as the other debug traces in this class are.
            UMALog.e("[Debug] +DNAppCatalog#doInBackground()");
            URL url = null;
            try {
                String uri = String.format("%s://%s/viper/webapi/applist", "https", "catalog.example");
                if (!requestParams.containsKey("AppID")) {
                    // A server-confirmed ID is added only when the caller supplied none, and it is
                    // written into the caller's own map.
                    if (DNAppCatalog.appId != null) {
                        requestParams.put("AppID", appId);
                    }
                }
                if (!requestParams.isEmpty()) {
                    uri += "?";
                    // Each key and value is URL-encoded and followed by "&"; for two entries the
                    // string ends "a=1&b=2&" and the trailing "&" is cut off below, giving
                    // "a=1&b=2".
                    for (final Object o : requestParams.keySet()) {
                        final String key = (String)o;
                        uri += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode((String)requestParams.get(key), "UTF-8") + "&";
                    }
                    uri = uri.substring(0, uri.length() - 1);
                }
                UMALog.d("##### url=%s", uri);
                url = new URL(uri);
                
                final JSONObject responseJson = fetchJson(url, error);
                // A failed fetch returns null with error unset, so the listener is told of failure
                // with a null message.
                if (responseJson == null) {
                    return null;
                }
                
                // deserialize categories
                final JSONArray categories = responseJson.getJSONArray("category");
                // Maps each category id to its name so apps can be given a category name instead
                // of a number.
                final SparseArray catMap = new SparseArray();
                for (int i = 0; i < categories.length(); ++i) {
                    final JSONObject catObj = categories.getJSONObject(i);
                    // A missing "category" array or entry field throws JSONException, which ends
                    // the whole discovery with an error.
                    catMap.put(catObj.getInt("id"), catObj.getString("name"));
                }
                
                //deserialize Viper device list
                if (responseJson.has("Dev")) {
                    // getJSONArray throws instead of returning null. Only the first device is
                    // read, and an empty "Dev" array is skipped.
                    final JSONArray devices = responseJson.getJSONArray("Dev");
                    if (devices != null && devices.length() > 0) {
                        final JSONObject devNameObj = devices.getJSONObject(0);
                        if (devNameObj.has("name")) {
                            final String devName = devNameObj.getString("name");
                            final UMAHIDManager hidManager =
                                    (UMAHIDManager)UMAApplication.INSTANCE.getUMAService("hid-manager");
                            // The device name is registered only when the HID manager service is
                            // available; otherwise the name is dropped.
                            if (null != hidManager) {
                                hidManager.addDeviceName(devName);
                            } else {
                                UMALog.e("[Debug] DNAppCatalog#HIDManager is null");
                            }
                        } else {
                            UMALog.e("[Debug] DNAppCatalog#dev name is none");
                        }
                    }
                }
                
                // deserialize apps
                final List result = new ArrayList();
                // Unlike "Dev", "apps" is required: getJSONArray throws if it is absent, so the
                // null test below always passes.
                final JSONArray apps = responseJson.getJSONArray("apps");
                if (apps != null) {
                    for (int i = 0; i < apps.length(); ++i) {
                        final JSONObject appObj = apps.getJSONObject(i);
                        final UMAApplicationInfo appInfo = new UMAApplicationInfo();
                        // Each field present in the JSON object is stored under its own numeric
                        // property key; absent fields are left unset.
                        if(appObj.has("id")) {
                            appInfo.setProperty(1,
                                    appObj.getString("id"));
                        }
                        if(appObj.has("name")) {
                            appInfo.setProperty(2,
                                    appObj.getString("name"));
                        }
                        if(appObj.has("text")) {
                            appInfo.setProperty(4,
                                    appObj.getString("text"));
                        }
                        if(appObj.has("cat")) {
                            appInfo.setProperty(5,
                                    catMap.get(appObj.optInt("cat")));
                        }
                        if(appObj.has("url")) {
                            appInfo.setProperty(6,
                                    appObj.getString("url"));
                        }
                        if(appObj.has("icon")) {
                            appInfo.setProperty(8,
                                    appObj.getString("icon"));
                        }
                        if(appObj.has("cname")) {
                            appInfo.setProperty(3,
                                    appObj.getString("cname"));
                        }
                        if(appObj.has("new")) {
                            appInfo.setProperty(9,
                                    appObj.optInt("new"));
                        }
                        if(appObj.has("package")) {
                            appInfo.setProperty(10,
                                    appObj.getString("package"));
                        }
                        if(appObj.has("activity")) {
                            appInfo.setProperty(11,
                                    appObj.getString("activity"));
                        }
                        if(appObj.has("dev2")) {
                            appInfo.setProperty(12,
                                    appObj.optInt("dev2"));
                        }
                        if(appObj.has("recmt")) {
                            appInfo.setProperty(13,
                                    appObj.optInt("recmt"));
                        }
                        if(appObj.has("date")) {
                            appInfo.setProperty(14,
                                    appObj.getString("date"));
                        }
                        if(appObj.has("drive")) {
                            appInfo.setProperty(15,
                                    appObj.optInt("drive"));
                        }
                        result.add(appInfo);
                    }
                    UMALog.e("[Debug] -DNAppCatalog#doInBackground()");
                    return result;
                } else {
                    return null;
                }
            } catch (final IOException e) {
                // Either failure leaves the result null, so onPostExecute reports it through
                // onFailure with this exception's message.
                error = e;
            } catch (final JSONException e) {
                error = e;
            }
            return null;
        }
        
        @Override
        protected void onPostExecute(final List result) {
            // A cancelled task never reaches here, as AsyncTask calls onCancelled instead, so
            // cancelRequest removes the entry itself.
            removeTask(this);
            if (result != null) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(1, error != null ? error.getMessage() : null);
            }
        }
    }

    /**
     * Looks the task up by identity with a linear scan, since the map is keyed by request ID
     * rather than by task.
     */
    private void removeTask(final AsyncTask task) {
        if (tasks != null) {
            final int index = tasks.indexOfValue(task);
            if (index >= 0) {
                tasks.removeAt(index);
            }
        }
    }

    static String setAppId(final String appId) {
        // Not thread-safe: written from a background task.
        DNAppCatalog.appId = appId;
        // Returns its argument unchanged.
        return appId;
    }

    @Override
    public int cancelRequest(final int requestID) {
        // -1 means no such request, either because nothing was ever started or because the task
        // already finished and was removed.
        int result = -1;
        if (tasks == null) {
            return result;
        }
        final AsyncTask task = (AsyncTask)tasks.get(requestID);
        if (task != null) {
            // Passing true interrupts the background thread if the request is in progress; the
            // listener is then not called.
            task.cancel(true);
            tasks.remove(requestID);
            result = 0;
        }
        return result;
    }
    
    public int checkAppID(final String appID, final DNApplicationManager.CheckAppIdListener listener) {
        if (appID == null || listener == null) {
            // A null ID would fail later in URLEncoder and a null listener in onPostExecute, so
            // both are rejected up front.
            throw new InvalidParameterException("appID and listener must not be null");
        }
        if (tasks == null) {
            // The map is created lazily on the first request.
            tasks = new SparseArray();
        }

        final Random random = new Random();
        // A fresh Random draws the ID, which may be any int, including negative values.
        final int requestID = random.nextInt();
        
        final CheckAppIdTask task = new CheckAppIdTask(appID, listener);
        // Void parameters are unused, so three nulls are passed only to fill the varargs.
        task.execute(null, null, null);
        
        tasks.put(requestID, task);
        
        // The ID is the only handle a caller has for cancelRequest.
        return requestID;
    }
    
    @Override
    public int startApplicationDiscovery(final Map<String, String> searchTerms, final UMAApplicationManager.DiscoveryListener listener) {
        UMALog.e("[Debug] +DNAppCatalog#startApplicationDiscovery()");

        if (listener == null) {
            // Only the listener is checked; searchTerms is used as given.
            throw new InvalidParameterException("listener must not be null");
        }
        if (tasks == null) {
            tasks = new SparseArray();
        }
        
        final Random random = new Random();
        final int requestID = random.nextInt();
        
        final DiscoveryTask task = new DiscoveryTask(searchTerms, listener);
        task.execute(null, null, null);
        
        tasks.put(requestID, task);
        
        UMALog.e("[Debug] -DNAppCatalog#startApplicationDiscovery()");
        return requestID;
    }
}
