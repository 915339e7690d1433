/*
 * Holds a time as separate hour and minutes integers, Java-serializable.
 */
package com.sysazo.value.ridersroute.publishedridersroute

import java.io.Serializable

data class Time(
        val hour: Int,
        val minutes: Int
) : Serializable
