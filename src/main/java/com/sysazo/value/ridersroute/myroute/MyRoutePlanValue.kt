/*
 * Pairs a list of route plans with a request error; either may be null.
 */
package com.sysazo.value.ridersroute.myroute

import com.sysazo.net.request.RequestError

import java.io.Serializable

class MyRoutePlanValue(
    val items: List<MyRoutePlan>?,
    val contentsError: RequestError?
) : Serializable
