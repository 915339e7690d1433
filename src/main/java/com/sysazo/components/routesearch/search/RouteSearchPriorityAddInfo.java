package com.sysazo.components.routesearch.search;

import java.io.Serializable;

/**
 * 検索優先度付加情報: extra information a car section holds for one search priority
 * (NTCarSection.setRouteSearchPriorityAddInfo / getRouteSearchPriorityAddInfo). It is kept in the
 * section's priority map, so it is serialized with the section.
 */
public class RouteSearchPriorityAddInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public RouteSearchPriorityAddInfo() {
    }
}
