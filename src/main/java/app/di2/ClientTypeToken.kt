package app.di2

import app.settings.ServiceContextHolder

/**
 * Holds no state; fixes the generic argument to ServiceContextHolder.
 */
class ClientTypeToken : fz.f0_2<ServiceContextHolder>()
