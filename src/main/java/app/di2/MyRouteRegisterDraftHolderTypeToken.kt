/*
 * Captures MyRouteRegisterDraftHolder as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.MyRouteRegisterDraftHolder

class MyRouteRegisterDraftHolderTypeToken : org.kodein.di.TypeReference<MyRouteRegisterDraftHolder>()
