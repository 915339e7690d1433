/*
 * Fetches update version metadata as JSON and downloads update files as bytes through
 * RequestManager. Each public method returns a deferred value whose block builds and queues a
 * request and reports its outcome through an emitter. The version request is kept in a field, so a
 * later version fetch, or cancelAllRequest, cancels it while it is still loading. Download
 * requests are not kept. Listener callbacks turn completion into onSuccess and HTTP or content
 * failures into onError.
 */
package com.sysazo.ui.fragment.settings.shoei.update

import android.content.Context
import com.sysazo.net.request.BinaryRequest
import com.sysazo.net.request.HttpErrorStatus
import com.sysazo.net.request.JsonRequest
import com.sysazo.net.request.Request
import com.sysazo.net.request.RequestError
import java.io.IOException
import network.RequestManager
import of.u_2
import org.json.JSONObject

internal class UpdateRepository(private val context: Context) {

    /**
     * Holds only the most recent version request; it is replaced each time the version block runs.
     */
    private var updateDataVersionGetRequest: UpdateDataVersionGetRequest? = null

    /**
     * Has no effect for a null request or one that is no longer loading, so it can be called on
     * finished or never-created requests.
     */
    private fun cancelRequest(request: JsonRequest?) {
        if (request?.isLoading == true) {
            RequestManager.get(context).cancel(request)
        }
    }

    /**
     * Applies the same null and loading check to BinaryRequest instances.
     */
    private fun cancelRequest(request: BinaryRequest?) {
        if (request?.isLoading == true) {
            RequestManager.get(context).cancel(request)
        }
    }

    /**
     * Cancels only the version request; downloads started by createFileDownloadRequest are not
     * tracked here and keep running.
     */
    fun cancelAllRequest() {
        cancelRequest(updateDataVersionGetRequest)
    }

    /**
     * 更新データバージョン取得リクエストを生成する.
     *
     * @return 更新データバージョン情報を通知するSingle
     */
    fun createVersionGetRequest(): u_2<UpdateDataVersionInfo> = u_2.g<UpdateDataVersionInfo> { emitter ->
        cancelRequest(updateDataVersionGetRequest)
        // The field is assigned before the request is added, so a following call can cancel this
        // request if it is still loading.
        updateDataVersionGetRequest = UpdateDataVersionGetRequest(context,
            object : JsonRequest.Listener<JSONObject> {
                override fun onComplete(request: Request?, result: JSONObject) {
                    // An IOException or a data exception from parsing is passed to onError; other
                    // exceptions are not caught here.
                    try {
                        // Builds a new Moshi adapter for UpdateDataVersionInfo with
                        // KotlinJsonAdapterFactory on every completed response.
                        val adapter =
                            com.squareup.moshi.Moshi.Builder().a(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).c().c(
                                UpdateDataVersionInfo::class.java)
                        // The JSONObject is turned back into text so that Moshi can parse it.
                        val response = adapter.b(result.toString())
                        // If parsing yields null, neither success nor error is emitted.
                        if (response != null) {
                            emitter.onSuccess(response)
                        }
                    } catch (e: IOException) {
                        emitter.onError(e)
                    } catch (e: com.squareup.moshi.JsonDataException) {
                        emitter.onError(e)
                    }
                }

                override fun onBeforeConnect(request: Request) {
                    // nop
                }

                // A cancelled request emits nothing, so the emitter gets no result for it.
                override fun onCancel(request: Request) {
                    // nop
                }

                override fun onContentsFail(request: Request, errorValue: RequestError) {
                    // The RequestError is not passed on; a bare Throwable with no message is
                    // emitted.
                    emitter.onError(Throwable())
                }

                override fun onHttpFail(request: Request, errorStatus: HttpErrorStatus) {
                    // HTTP failures reach the subscriber as the Throwable built from the error
                    // status.
                    emitter.onError(errorStatus.toThrowable())
                }

            })
        RequestManager.get(context).add(updateDataVersionGetRequest)
    }.q(qf.a_2.a()).v(Mf.a_2.b())

    /**
     * 更新データファイルのダウンロードリクエストを生成する.
     *
     * @return ダウンロードしたデータを通知するSingle
     */
    fun createFileDownloadRequest(directoryUrl: String, fileName: String): u_2<ByteArray> = u_2.g<ByteArray> { emitter ->
        val updateDataDownloadRequest = UpdateDataDownloadRequest(context, directoryUrl, fileName,
            object : BinaryRequest.Listener<ByteArray> {
                // Emits the whole downloaded body as one ByteArray.
                override fun onComplete(request: Request, result: ByteArray) {
                    ai.a_2.a.g("SHOEI").f("FWアップデートチェック:onComplete %s", fileName)
                    emitter.onSuccess(result)
                }

                override fun onBeforeConnect(request: Request) {
                    ai.a_2.a.g("SHOEI").f("FWアップデートチェック:onBeforeConnect %s", fileName)
                }

                // As with the version request, cancellation emits nothing.
                override fun onCancel(request: Request) {

                }

                override fun onContentsFail(request: Request, errorValue: RequestError) {
                    ai.a_2.a.g("SHOEI").f("FWアップデートチェック:onContentsFail %s", fileName)
                    // A bare Throwable is emitted here too, so content failures carry no detail.
                    emitter.onError(Throwable())
                }

                override fun onHttpFail(request: Request, errorStatus: HttpErrorStatus) {
                    ai.a_2.a.g("SHOEI").f("FWアップデートチェック:onHttpFail %s", fileName)
                    emitter.onError(errorStatus.toThrowable())
                }
            })

        // Each call creates and queues a new download, so several can be in flight at once.
        RequestManager.get(context).add(updateDataDownloadRequest)
    }.q(qf.a_2.a()).v(Mf.a_2.b())
}
