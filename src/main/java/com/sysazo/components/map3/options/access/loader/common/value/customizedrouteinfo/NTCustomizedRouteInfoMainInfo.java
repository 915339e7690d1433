package com.sysazo.components.map3.options.access.loader.common.value.customizedrouteinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the customized routes that pass one mesh.
 */
public class NTCustomizedRouteInfoMainInfo {

    private final List<String> mRouteIdList;

    private NTCustomizedRouteInfoMainInfo(List<String> routeIdList) {
        mRouteIdList = routeIdList;
    }

    /**
     * A null list gives an empty one, so every requested mesh gets a cache entry.
     */
    public static NTCustomizedRouteInfoMainInfo create(List<String> routeIdList) {
        return new NTCustomizedRouteInfoMainInfo(routeIdList != null ? routeIdList : new ArrayList<String>());
    }

    public List<String> getRouteIdList() {
        return mRouteIdList;
    }
}
