/*
 * Pairs a parsed section with a blurred line stroke style, and compares both values.
 */
package com.sysazo.components.map3.render.manager.lannono

import app.map.stroke.NTBlurredLineStrokeStyle
import com.sysazo.components.map3.options.access.loader.common.value.lannono.parse.NTLannoNoSection

data class NTLannoNoInformationSettings(val section: NTLannoNoSection, val lineStyle: NTBlurredLineStrokeStyle)
