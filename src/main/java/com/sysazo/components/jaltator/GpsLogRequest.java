// The GPS-log library's log request, written from its callers (the library's source is not in the tree).
// Only the fields the app sets and reads.
package com.sysazo.components.jaltator;

public class GpsLogRequest {
    public boolean useRequestFilter;
    public LogConfig.LogFilter filter;
    public LogConfig.LogFilter appliedFilter;
}
