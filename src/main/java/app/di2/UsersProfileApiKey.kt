/*
 * Type token for UsersProfileApi; subclassing TypeReference keeps the type argument readable.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.net.api.UsersProfileApi

class UsersProfileApiKey : TypeReference<UsersProfileApi>()
