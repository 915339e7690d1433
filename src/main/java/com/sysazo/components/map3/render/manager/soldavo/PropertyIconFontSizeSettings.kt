/*
 * Text sizes for the integer, first decimal and second decimal parts.
 */
package com.sysazo.components.map3.render.manager.soldavo

data class PropertyIconFontSizeSettings(var integerFontSize: Float, var firstDecimalFontSize: Float,
    var secondDecimalFontSize: Float)
