// The GPS-log library's log settings, written from its callers (the library's source is not in the tree).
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
