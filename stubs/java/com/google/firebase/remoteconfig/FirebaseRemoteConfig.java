// Stand-in for Firebase Remote Config: no Remote Config backend is reachable here. While the app's servers
// point at the local stand-in server (the system property bike.appurls.local, see AppUrlsLocal), a fetch asks
// that server (remoteconfig/fetch, apiserver.RemoteConfigApi) and keeps its entries; activate makes them the
// values read, over the in-app defaults (the XML given to setDefaultsAsync). Otherwise a fetch brings
// nothing. The Application comes from the process (ActivityThread), as the code never passes a Context.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    /** The system property that holds the local stand-in server's base URL while the app's servers point at it. */
    private static final String LOCAL_SERVER = "bike.appurls.local";
    private static FirebaseRemoteConfig instance;

    private final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    private final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    private final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    /** The parameter reader. */
    private final ConfigGetParameterHandler handler = new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);

    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /** The etag of the configs last fetched. */
    private volatile String etag;
    /** A defaults resource that could not be read yet because the Application did not exist. */
    private volatile int pendingDefaultsResId = 0;

    FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Reads the defaults file, <defaultsMap><entry><key/><value/></entry>..., from the app's resources. */
    @NonNull
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        pendingDefaultsResId = resourceId;
        try {
            loadPendingDefaults();
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        defaultConfigsCache.put(new ConfigContainer(values, System.currentTimeMillis()));
        pendingDefaultsResId = 0;
        return Tasks.forResult(null);
    }

    /**
     * Asks the local stand-in server for the configs (all of them; the entries of the last fetch's etag are not sent
     * again) and keeps them as the fetched set. Without that server nothing is fetched: the task succeeds and the
     * fetched set stays as it was. An unreachable server or a broken answer fails the task.
     */
    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String server = System.getProperty(LOCAL_SERVER);
        if (server == null) {
            Log.d(TAG, "fetch(" + minimumFetchIntervalInSeconds + "): no Remote Config backend; nothing fetched");
            return Tasks.forResult(null);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "remoteconfig/fetch").openConnection();
            if (etag != null) {
                connection.setRequestProperty("If-None-Match", etag);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            JSONObject answer = new JSONObject(body);
            JSONObject entries = answer.optJSONObject("entries");
            if (entries != null) {
                Map<String, String> values = new HashMap<>();
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, entries.getString(key));
                }
                fetchedConfigsCache.put(new ConfigContainer(values, System.currentTimeMillis()));
            }
            etag = answer.optString("etag", null);
            return Tasks.forResult(null);
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /** Makes the last fetched configs the active ones; true when that changed the active set. */
    @NonNull
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchedConfigsCache.getBlocking();
        ConfigContainer activated = activatedConfigsCache.getBlocking();
        if (fetched == null || fetched == activated
                || (activated != null && fetched.getFetchTimeMillis() <= activated.getFetchTimeMillis())) {
            return Tasks.forResult(false);
        }
        activatedConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }

    @NonNull
    public String getString(@NonNull String key) {
        loadPendingDefaults();
        return handler.getString(key);
    }

    public boolean getBoolean(@NonNull String key) {
        loadPendingDefaults();
        return handler.getBoolean(key);
    }

    public long getLong(@NonNull String key) {
        loadPendingDefaults();
        return handler.getLong(key);
    }

    public double getDouble(@NonNull String key) {
        loadPendingDefaults();
        return handler.getDouble(key);
    }

    @NonNull
    public FirebaseRemoteConfigSettings getSettings() {
        return settings;
    }

    private synchronized void loadPendingDefaults() {
        int resId = pendingDefaultsResId;
        if (resId == 0) {
            return;
        }
        Application application = currentApplication();
        if (application == null) {
            return;
        }
        defaultConfigsCache.put(new ConfigContainer(parseDefaults(application, resId), System.currentTimeMillis()));
        pendingDefaultsResId = 0;
    }

    @NonNull
    private static Map<String, String> parseDefaults(@NonNull Application application, int resId) {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = application.getResources().getXml(resId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        } else if (key != null) {
                            // An entry with an empty <value/> holds the empty string.
                            defaults.put(key, "");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read Remote Config defaults resource " + resId, e);
        } finally {
            parser.close();
        }
        return defaults;
    }

    @Nullable
    private static Application currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Application) application;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
