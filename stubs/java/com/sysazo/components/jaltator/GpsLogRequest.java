// Stand-in for the GPS-log library's log request (the jaltator GPS-log library is served by no registry).
// Only the fields the app sets and reads.
package com.sysazo.components.jaltator;

public class GpsLogRequest {
    public boolean useRequestFilter;
    public LogConfig.LogFilter filter;
    public LogConfig.LogFilter appliedFilter;
}
