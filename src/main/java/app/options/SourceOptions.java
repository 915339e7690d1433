/*
 * Binds the source string given at construction to a base setting and a feature toggle setting,
 * both created fresh for each instance.
 */
package app.options;

import settings.BaseStarterSetting;
import settings.FeatureToggleSetting;

public final class SourceOptions {
    public final String source;
    public final BaseStarterSetting decoder = new BaseStarterSetting();
    public final FeatureToggleSetting reader = new FeatureToggleSetting();

    public SourceOptions(String source) {
        super();
        this.source = source;
    }
}
