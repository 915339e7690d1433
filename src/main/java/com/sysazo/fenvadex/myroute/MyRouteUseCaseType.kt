/*
 * Type token for MyRouteUseCase, used by the fragment's Kodein lookup.
 */
package com.sysazo.fenvadex.myroute

import com.sysazo.local.bike.usecase.MyRouteUseCase
import org.kodein.di.TypeReference

class MyRouteUseCaseType : TypeReference<MyRouteUseCase>()
