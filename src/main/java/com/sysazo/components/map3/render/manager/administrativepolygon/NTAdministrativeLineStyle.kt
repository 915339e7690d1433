/*
 * Immutable value holding a line color and width, compared by value as a data class.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon

import app.util4.FloatColor

data class NTAdministrativeLineStyle(val color: FloatColor, val width: Float)
