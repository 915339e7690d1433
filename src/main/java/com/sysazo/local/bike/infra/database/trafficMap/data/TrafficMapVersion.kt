/*
 * Pairs an integer id with a traffic map version string.
 */
package com.sysazo.local.bike.infra.database.trafficMap.data

class TrafficMapVersion(
    val id: Int,
    val version: String,
)
