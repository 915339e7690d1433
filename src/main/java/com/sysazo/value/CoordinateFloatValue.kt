/*
 * Serializable latitude and longitude pair stored as float values.
 */
package com.sysazo.value

import java.io.Serializable

data class CoordinateFloatValue(val lat: Float, val lon: Float) : Serializable
