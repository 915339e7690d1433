package app.di2

/**
 * The API factories cast their resolved client to this same type.
 */
class KodeinTypeToken : fz.f0_2<mz.a0_2>()
