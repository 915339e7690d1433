// Stand-in for the GPS-log library's log settings (the jaltator GPS-log library is served by no registry).
// Only the fields the app sets and reads.
package com.sysazo.components.jaltator;

import java.util.ArrayList;

import logcore.TargetType;

public class LogSettings {
    public LogConfig.LogMode logMode = LogConfig.LogMode.FOREGROUND;
    public int intervalMillis;
    public int minTimeMillis;
    public LogConfig.LogFilter filter;
    public ArrayList location;
    public TargetType targetType;
    public String targetCompanyId;
}
