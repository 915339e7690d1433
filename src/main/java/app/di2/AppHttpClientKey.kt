package app.di2

import app.di.bindings.f0_2
import mz.a0_2

/**
 * Type argument a0_2, the type the Api providers cast their clients to.
 */
class AppHttpClientKey : f0_2<a0_2>()
