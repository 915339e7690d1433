/*
 * Groups a replaceable timeout setting, a final dynamic setting and a reassignable image format
 * that starts as BMP.
 */
package app.options;

import app.carlocation.MapImageFormat;
import settings.DynamicSetting;
import settings.TimeoutStarterSetting;

public final class ParserOptions {
    public TimeoutStarterSetting parser = new TimeoutStarterSetting();
    public final DynamicSetting tokens = new DynamicSetting();
    public MapImageFormat encoding = MapImageFormat.BMP;
}
