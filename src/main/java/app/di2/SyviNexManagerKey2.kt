package app.di2

import com.sysazo.local.bike.syvinex.SyviNexManager
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument SyviNexManager given to TypeReference.
 */
class SyviNexManagerKey2 : TypeReference<SyviNexManager>()
