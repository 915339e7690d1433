/*
 * Holds a serializable list of float latitude and longitude pairs.
 */
package com.sysazo.value

import java.io.Serializable

data class CoordinateFloatListValue(val coordList: List<CoordinateFloatValue>) : Serializable
