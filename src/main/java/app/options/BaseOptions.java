/*
 * Abstract base that gives each instance a replaceable primary setting and a final secondary
 * setting.
 */
package app.options;

import settings.FallbackDynamicSetting;
import settings.TrafficInfoStarterSetting;

public abstract class BaseOptions {
    public TrafficInfoStarterSetting primary = new TrafficInfoStarterSetting();
    public final FallbackDynamicSetting secondary = new FallbackDynamicSetting();
}
