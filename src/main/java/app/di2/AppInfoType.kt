package app.di2

import app.offline2.LocalStorage

/**
 * RequestHeaderFactory looks up LocalStorage under this class to read offlineVersion.
 */
class AppInfoType : fz.f0_2<LocalStorage>()
