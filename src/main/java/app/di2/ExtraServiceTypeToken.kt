package app.di2

import app.settings.RecommendedPrefs

/**
 * Holds no state; fixes the generic argument to RecommendedPrefs.
 */
class ExtraServiceTypeToken : fz.f0_2<RecommendedPrefs>()
