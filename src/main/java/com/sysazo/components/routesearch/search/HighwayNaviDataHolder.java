/*
 * Process-wide singleton shared by every SearchRequestQueue, holding one request manager and the
 * list of queues currently registered to use it.
 */
package com.sysazo.components.routesearch.search;

import net.norvivia.RequestManager2;

import java.util.concurrent.CopyOnWriteArrayList;

/** 自身を検索に利用しているインスタンスの管理. */
public final class HighwayNaviDataHolder {

    public static final HighwayNaviDataHolder INSTANCE = new HighwayNaviDataHolder();

    public RequestManager2 manager;

    public final CopyOnWriteArrayList<Object> queues = new CopyOnWriteArrayList<>();

}
