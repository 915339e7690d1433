package app.map.overlay

import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringSimpleStyleMapper
import util.AppUrlBuilder

fun NTElnoRixLetteringSimpleStyleMapper.putMapping(
    tags: List<String>,
    mapper: INTElnoRixLetteringStyleMapper,
    text: String? = null,
) {
    // Without text each tag is itself the pattern; with text the pattern is
    // AppUrlBuilder.build(tag, text).
    tags.forEach { key ->
        val pattern = text
            ?.let { AppUrlBuilder.build(key, text) }
            ?: key
        putMapping(pattern, mapper)
    }
}
