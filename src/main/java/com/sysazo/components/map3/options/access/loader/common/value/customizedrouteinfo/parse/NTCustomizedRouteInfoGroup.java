package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo.parse;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One customized route information response: the ids of the routes that pass each requested
 * mesh, {"<mesh>": ["<route id>", ...], ...}.
 */
public class NTCustomizedRouteInfoGroup {

    private final Map<String, List<String>> mRouteInfoMap;

    private NTCustomizedRouteInfoGroup(Map<String, List<String>> routeInfoMap) {
        mRouteInfoMap = routeInfoMap;
    }

    /**
     * Returns null for null or empty text and for JSON that cannot be parsed.
     */
    public static NTCustomizedRouteInfoGroup create(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final Map<String, List<String>> map = new Gson().fromJson(json,
                    new TypeToken<Map<String, List<String>>>() { }.getType());
            return map != null ? new NTCustomizedRouteInfoGroup(map) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The route ids of the mesh; empty when the response names none for it.
     */
    public List<String> getRouteInfoList(String meshName) {
        final List<String> list = mRouteInfoMap.get(meshName);
        return list != null ? list : new ArrayList<String>();
    }
}
