package com.sysazo.components.map3.options.access.loader.online.satellite.internal;

import android.net.Uri;
import android.text.TextUtils;

import app.util4.RectPayload;

/**
 * Builds the spec URL and tile URLs of the form base/size/z/y/x.jpg. For example, size "256" with
 * z=10, y=5, x=3 gives base/256/10/5/3.jpg.
 */
public class NTMapSatelliteUriBuilder {

    private static final String URL_SPEC_PATH = "spec";

    private static final String JPG_EXTENSION = ".jpg";

    private final String mBaseUrl;
    private final String mSpeckUrl;
    private String mRequestTileSize;

    public NTMapSatelliteUriBuilder(String baseUrl) {
        mBaseUrl = Uri.parse(baseUrl).toString();
        mSpeckUrl = Uri.parse(baseUrl).buildUpon()
                .appendEncodedPath(URL_SPEC_PATH).build().toString();
    }

    public String getSpeckUrl() {
        return mSpeckUrl;
    }

    public String makeTileURL(RectPayload elem) {
        // The tile is already in the server's tiling (Web Mercator, row 0 at the north), so its
        // z/y/x go into the URL as they are.
        RectPayload newElem = elem;
        // Returns null until setRequestTileSize supplies a non-empty size.
        if (TextUtils.isEmpty(mRequestTileSize)) {
            return null;
        }
        final StringBuilder tileUrl = new StringBuilder();
        tileUrl.append(mBaseUrl)
                .append("/").append(mRequestTileSize)
                .append("/").append(newElem.zoom).append("/")
                .append(newElem.y).append("/");
        tileUrl.append(newElem.x).append(JPG_EXTENSION);
        return tileUrl.toString();
    }

    public void setRequestTileSize(String tileSize) {
        mRequestTileSize = tileSize;
    }
}
