package app.di2

/**
 * It has the same lv.z_2 argument as SerializerTypeSecondary; only the class differs.
 */
class SerializerType : fz.f0_2<lv.z_2>()
