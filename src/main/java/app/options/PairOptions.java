/*
 * Holds two replaceable settings, distance and refresh rate, created fresh for each instance.
 */
package app.options;

import settings.DistanceStarterSetting;
import settings.RefreshRateSetting;

public final class PairOptions {
    public DistanceStarterSetting alpha = new DistanceStarterSetting();
    public RefreshRateSetting beta = new RefreshRateSetting();
}
