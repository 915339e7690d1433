package app.di2

/**
 * Same generic argument as JsonTypeToken; the two differ only by class.
 */
class JsonTypeTokenAlt : fz.f0_2<lv.z_2>()
