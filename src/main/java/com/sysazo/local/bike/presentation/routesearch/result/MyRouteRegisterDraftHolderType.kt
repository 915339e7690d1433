/*
 * Type token for MyRouteRegisterDraftHolder; unlike the others here, it extends
 * org.kodein.di.TypeReference.
 */
package com.sysazo.local.bike.presentation.routesearch.result

import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteRegisterDraftHolder
import org.kodein.di.TypeReference

class MyRouteRegisterDraftHolderType : TypeReference<MyRouteRegisterDraftHolder>()
