package app.di2

import app.di.bindings.TypeToken
import com.sysazo.local.bike.infra.net.api.UsersProfileApi

/**
 * Type token for UsersProfileApi, kept at runtime by being a subclass.
 */
class UsersProfileApiKey : TypeToken<UsersProfileApi>()
