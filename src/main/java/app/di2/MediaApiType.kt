package app.di2

import com.sysazo.local.bike.infra.net.api.MediaApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument MediaApi given to TypeReference.
 */
class MediaApiType : TypeReference<MediaApi>()
