/*
 * Zip-based request that keeps a "header.json" entry as text and every ".mesh" entry as a named
 * buffer. The parse callbacks fill the two fields, and getSuccessResponse wraps whatever they hold
 * at that moment. Retries are limited to two.
 */
package com.sysazo.components.map3.options.access.loader.online.common;

import web.WebHeaderListener;

import com.android.volley.DefaultRetryPolicy;

import request.CancelCallbacks;
import request.ZipRequest;

import net.norvivia.NetworkRequest2;

import java.util.LinkedList;
import java.util.List;

/**
 * Vformatのリクエスト
 */
public class NTMapMeshRequest extends ZipRequest<NTMapMeshRequest.NTMapMeshResponse> {

    public static class NTMapMeshResponse {

        private final String mHeaderJson;
        private final List<NTMeshWithBuffer> mMeshList;

        public NTMapMeshResponse(String headerJson, List<NTMeshWithBuffer> meshList) {
            mHeaderJson = headerJson;
            mMeshList = meshList;
        }

        public String getHeaderJson() {
            return mHeaderJson;
        }

        public List<NTMeshWithBuffer> getMeshList() {
            return mMeshList;
        }
    }

    public static class NTMeshWithBuffer {

        private final String mName;
        private final byte[] mBuffer;

        public NTMeshWithBuffer(String name, byte[] buffer) {
            mName = name;
            mBuffer = buffer;
        }

        public byte[] getBuffer() {
            return mBuffer;
        }

        public String getName() {
            return mName;
        }
    }

    private static final String HEADER_CHARSET = "UTF-8";
    private static final String HEADER_ENTRY = "header.json";

    private static final String MESH_SUFFIX = ".mesh";

    /**
     * Used as the maximum retry count in Volley's DefaultRetryPolicy.
     */
    private static final int VFORMAT_MAX_RETRIES = 2;

    /**
     * The response wraps this very list, not a copy of it.
     */
    private final List<NTMeshWithBuffer> mMeshList = new LinkedList<>();
    /**
     * Stays null if the archive has no "header.json" entry.
     */
    private String mHeaderJson;

    public NTMapMeshRequest(String url, WebHeaderListener headerListener, NetworkRequest2.SuccessListener<NTMapMeshResponse> responseListener, NetworkRequest2.ErrorListener errorListener, CancelCallbacks.CancelListener cancelListener
    ) {
        super(url, headerListener, responseListener, errorListener, cancelListener
        );
        // Sets a 2500 ms timeout per attempt; with a backoff multiplier of 1.0, every retry keeps
        // the same 2500 ms timeout.
        super.setRetryPolicy(new DefaultRetryPolicy(2500, VFORMAT_MAX_RETRIES, 1.0F));
    }

    @Override
    public NTMapMeshResponse getSuccessResponse() {
        return new NTMapMeshResponse(mHeaderJson, mMeshList);
    }

    @Override
    public void onParseStart() {
    }

    @Override
    public boolean onParseEntry(String entry, byte[] buffer) {
        // Only an exact top-level name matches; an entry such as "x/header.json" is not treated as
        // the header.
        if (entry.compareTo(HEADER_ENTRY) == 0) {
            try {
                mHeaderJson = new String(buffer, HEADER_CHARSET);
            } catch (Exception e) {
                // Decoding failure of the header returns false; every other entry path returns
                // true.
                return false;
            }
        } else if (entry.endsWith(MESH_SUFFIX)) {
            // The buffer's name is the entry name with ".mesh" removed, for example "5339.mesh"
            // becomes "5339".
            mMeshList.add(new NTMeshWithBuffer(entry.replace(MESH_SUFFIX, ""), buffer));
        }
        return true;
    }

}
