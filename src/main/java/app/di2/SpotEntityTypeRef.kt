package app.di2

import app.settings.AuthPrefs

/**
 * Type key for AuthPrefs; the generic argument is what keys it.
 */
class SpotEntityTypeRef : fz.f0_2<AuthPrefs>()
