package app.di2

/**
 * Same generic argument as JsonTypeTokenAlt; the two differ only by class.
 */
class JsonTypeToken : fz.f0_2<lv.z_2>()
