package app.di2

import com.sysazo.local.bike.syvinex.SyviNexManager
import app.di.bindings.f0_2

/**
 * Its only content is the type argument SyviNexManager given to f0_2.
 */
class SyviNexManagerKey2 : f0_2<SyviNexManager>()
