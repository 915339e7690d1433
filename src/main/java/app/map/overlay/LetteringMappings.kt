package app.map.overlay

import com.sysazo.components.map3.render.manager.elnorix.INTElnoRixLetteringStyleMapper
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringSimpleStyleMapper

fun NTElnoRixLetteringSimpleStyleMapper.putMapping(
    tags: List<String>,
    mapper: INTElnoRixLetteringStyleMapper,
    text: String? = null,
) {
    // Without text each tag is itself the pattern; with text the pattern is the tag followed by
    // the text (e.g. "_drive-through").
    tags.forEach { key ->
        val pattern = text
            ?.let { "$key$it" }
            ?: key
        putMapping(pattern, mapper)
    }
}
