package com.sysazo.components.routesearch.route;

/**
 * One highway entrance or exit of a sub-route. NTNvSubRoute reads it through the engine with the
 * sub-route handle and the entrance index.
 */
public class NTNvHighwayEntrance {

    public native int ndkNvHighwayEntranceGetIcId(long handle, int index);

    public native int ndkNvHighwayEntranceGetPassedLinkIndex(long handle, int index);

    public native boolean ndkNvHighwayEntranceIsExit(long handle, int index);
}
