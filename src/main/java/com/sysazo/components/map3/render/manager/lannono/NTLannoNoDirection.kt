package com.sysazo.components.map3.render.manager.lannono

/**
 * Included in NTLannoNoData equality, so the same line in two directions gives distinct
 * entries.
 */
enum class NTLannoNoDirection {
    BOTH, UP, DOWN
}
