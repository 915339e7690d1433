package com.sysazo.components.routesearch.guidance;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.util2.NtLog;
import config.ConfigSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

/**
 * オンライン用のメディアローダー: the guidance's images (junction images, road signboards) come from the navigation's
 * server, the request configuration's base URL with the path "image" ("id" the image id, "format" the loader's image
 * format), sent with the configuration's headers. An image is fetched the first time it is asked for and kept by its
 * id; a failed fetch keeps nothing, so the next call asks again. Name voices are not loaded online (no voice file).
 */
public final class OnlineMediaLoader extends NTMediaLoader {
    private static final String TAG = "OnlineMediaLoader";
    /** Request timeout in milliseconds (20 seconds, as the weather loader's). */
    private static final int TIMEOUT_DEFAULT = 20000;

    private final ConfigSource mRequestConfig;

    public OnlineMediaLoader(Context context, ConfigSource requestConfig, GuideImageConfig config) {
        super(context, config);
        this.mRequestConfig = requestConfig;
    }

    @Override
    public Bitmap getImageData(int imageId) {
        synchronized (this) {
            if (mImageMap != null && !mImageMap.containsKey(imageId) && mRequestConfig != null) {
                byte[] data = download(imageId);
                if (data != null) {
                    mImageMap.put(imageId, new ImageData(data));
                }
            }
        }
        return super.getImageData(imageId);
    }

    /** The image's bytes as the server answers them, or null when it answers no image. */
    private byte[] download(int imageId) {
        String url = Uri.parse(mRequestConfig.getBaseUrl()).buildUpon()
                .appendPath("image")
                .appendQueryParameter("id", String.valueOf(imageId))
                .appendQueryParameter("format", mConfig.format.name().toLowerCase(Locale.US))
                .build().toString();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_DEFAULT);
            connection.setReadTimeout(TIMEOUT_DEFAULT);
            for (Map.Entry<String, String> header : mRequestConfig.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            NtLog.logWarningException(TAG, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public File getVoiceFile(int voiceFileId) {
        return null;
    }

    @Override
    public boolean preloadMediaData(NTNvGuidanceResult guidanceInfo, PreloadOptions options, int reserved) {
        return false;
    }

    @Override
    public void clearMediaData() {
        synchronized (this) {
            if (mImageMap != null) {
                mImageMap.clear();
            }
        }
    }
}
