package usecase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import app.util8.getPrefString
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.value.masstouring.MassTouringGroupInfo
import com.sysazo.value.masstouring.MassTouringResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Inject

/**
 * The car app's mass touring status: polls the group's state with the own position while the user
 * is in a group (the group drive's saved group code), at the group drive's interval (remote config
 * group_drive_interval_time), and keeps the last group info the server sent.
 */
class MassTouringUseCase @Inject constructor(@ApplicationContext private val context: Context) {

    private val kodein by lazy { (context.applicationContext as KodeinAware).kodein }

    /**
     * The group drive's saved group code, from its preferences as GroupDriveRepository keeps it (that
     * repository is the phone map's: it needs the map screen's controller, which the car has not).
     */
    private fun savedGroupCode(): String = context.getPrefString("group_drive_v7", "group_drive_group_code", "")

    private val api: MassTouringApi by lazy {
        val baseUrl = kodein.direct.instance<AppUrls>().groupDriveBaseUrl
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            )
            .build()
            .create(MassTouringApi::class.java)
    }

    /** The group info of the last status; null before the first one and after clear. */
    var groupInfo: MassTouringGroupInfo? = null
        private set

    /** Polling makes sense only while the user is in a group. */
    fun isAvailable(): Boolean = savedGroupCode().isNotEmpty()

    /** The polling interval in ms; Int.MAX_VALUE (no polling) when none is set. */
    fun updateIntervalMillis(): Int {
        val interval = FirebaseRemoteConfig.getInstance().getLong(RemoteConfigKey.GROUP_DRIVE_INTERVAL_TIME.key)
        return if (interval in 1..Int.MAX_VALUE.toLong()) interval.toInt() else Int.MAX_VALUE
    }

    /** Sends the own position (lat/lon in milliseconds, display angle) and answers the group's status. */
    fun fetchStatus(lat: String, lon: String, dispAngle: String): Single<MassTouringResponse> =
        Single.fromCallable {
            val response = api.getStatus(
                // GroupDriveRepository's API key (the phone map's, from the start-up information) is not here: empty.
                "",
                savedGroupCode(),
                lat,
                lon,
                dispAngle
            ).execute()
            response.body() ?: throw retrofit2.HttpException(response)
        }.subscribeOn(Schedulers.io())

    fun updateGroup(groupInfo: MassTouringGroupInfo) {
        this.groupInfo = groupInfo
    }

    fun clear() {
        groupInfo = null
    }
}
