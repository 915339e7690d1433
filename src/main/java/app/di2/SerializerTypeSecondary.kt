package app.di2

/**
 * It has the same lv.z_2 argument as SerializerType; only the class differs.
 */
class SerializerTypeSecondary : fz.f0_2<lv.z_2>()
