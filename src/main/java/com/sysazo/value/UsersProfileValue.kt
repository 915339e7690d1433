/*
 * Holds one user's profile as exchanged with Gson, each property bound to a snake_case JSON key
 * through @SerializedName, with iconPath the only property typed as nullable.
 */
package com.sysazo.value

import com.google.gson.annotations.SerializedName

/**
 * Register time, update time and total distance are all kept as strings, so turning them into
 * dates or numbers is left to callers.
 */
data class UsersProfileValue(@SerializedName("sysazo_id")
                             val sysazoId: String,
                             @SerializedName("service_type")
                             val serviceType: String,
                             @SerializedName("public_user_id")
                             val publicUserId: String,
                             @SerializedName("nickname")
                             val nickname: String,
                             @SerializedName("icon_path")
                             val iconPath: String?,
                             @SerializedName("register_time")
                             val registerTime: String,
                             @SerializedName("update_time")
                             val updateTime: String,
                             @SerializedName("total_distance")
                             val totalDistance: String)
