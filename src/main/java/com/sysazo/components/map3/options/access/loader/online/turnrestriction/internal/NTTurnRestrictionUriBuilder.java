package com.sysazo.components.map3.options.access.loader.online.turnrestriction.internal;

import android.net.Uri;

/**
 * Builds the turn restriction request URLs: the meta URL, and a main URL for one mesh.
 */
public class NTTurnRestrictionUriBuilder {

    private static final String URL_PARAM_MESH = "mesh";

    private final Uri.Builder mBuilder;

    public NTTurnRestrictionUriBuilder(String url) {
        mBuilder = Uri.parse(url).buildUpon();
    }

    /**
     * The main URL of one mesh's turn restrictions.
     */
    public String makeURL(String meshName) {
        return mBuilder.build().buildUpon().appendQueryParameter(URL_PARAM_MESH, meshName).build().toString();
    }

    /**
     * The meta URL: the base URL as it is.
     */
    public String makeMetaDataURL() {
        return mBuilder.build().toString();
    }
}
