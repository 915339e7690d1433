package usecase

import com.sysazo.value.masstouring.MassTouringResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The mass touring (group touring) status call of the car app: sends the own position and gets the
 * group's state back. The path "masstouring/getstatus" under the group drive base URL and the query
 * names (groupCode, lat, lon, dispAngle) are the plain names the callers use.
 */
interface MassTouringApi {
    @GET("masstouring/getstatus")
    fun getStatus(
        @Header("x-api-key") apiKey: String,
        @Query("groupCode") groupCode: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String,
        @Query("dispAngle") dispAngle: String,
        @Query("osType") osType: String = "android",
    ): Call<MassTouringResponse>
}
