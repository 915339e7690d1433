/*
 * A key and value pair; FirstBootUserLocalPushData holds an optional list of these.
 */
package com.sysazo.local.bike.data.localpush

data class DeviceTagParam(
    val key: String,
    val value: String
)
