/*
 * Combines local storage of checked-in rally spots with their upload through TravelInfoApi. The
 * database methods wrap one DAO call each in a Single or Completable, so the query runs only when
 * the stream is subscribed, on the subscriber's thread. An exception thrown by the DAO inside
 * these create blocks is delivered as onError. The upload path turns the list into a JSON string
 * with Moshi and hands that string to the API.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.travel.rally.SyncCheckInRallyListData
import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase
import com.sysazo.local.bike.infra.database.checkinrally.data.CheckedInSpotEntity
import com.sysazo.local.bike.infra.net.api.TravelInfoApi
import com.sysazo.local.bike.infra.net.response.travel.rally.CheckInListSavedResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import app.util8.completeIfActive
import app.util8.successIfActive

class TravelInfoRepository(
    private val travelInfoApi: TravelInfoApi,
    private val rallyDatabase: CheckInRallyDatabase
) {

    /**
     * チェックイン済みのスポット情報をDBから取得する
     *
     * @return 選択結果
     */
    fun select(): Single<List<CheckedInSpotEntity>> {
        // The query runs at subscription time, not when select() is called.
        return SingleCreate(
            SingleOnSubscribe<List<CheckedInSpotEntity>> { emitter ->
                emitter.successIfActive(rallyDatabase.checkInRally().select())
            }
        )
    }

    /**
     * 指定されたラリーIDに紐づくチェックイン済みのスポット情報をDBから取得する
     *
     * @param rallyId ラリーID
     * @return 選択結果
     */
    fun selectFromRallyId(rallyId: String): Single<List<CheckedInSpotEntity>> {
        // The query is the same as in select(), filtered by the given rallyId.
        return SingleCreate(
            SingleOnSubscribe<List<CheckedInSpotEntity>> { emitter ->
                emitter.successIfActive(rallyDatabase.checkInRally().selectFromRallyId(rallyId))
            }
        )
    }

    /**
     * チェックイン済みのスポット情報をDBに登録する
     *
     * @param checkedInSpotList スポット情報
     */
    fun insert(checkedInSpotList: CheckedInSpotEntity): Completable {
        // The DAO insert runs synchronously inside the subscription.
        return io.reactivex.internal.operators.completable.CompletableCreate(CompletableOnSubscribe { emitter ->
            rallyDatabase.checkInRally().insert(checkedInSpotList)
            // Completion is signalled only after the insert returns; a thrown exception skips this
            // line.
            emitter.completeIfActive()
        })
    }

    /**
     * チェックイン済みのスポット情報をDBから削除する
     *
     * @param rallySpotIds 削除対象のID一覧
     */
    fun delete(rallySpotIds: List<String>): Completable {
        return io.reactivex.internal.operators.completable.CompletableCreate(CompletableOnSubscribe { emitter ->
            rallyDatabase.checkInRally().delete(rallySpotIds)
            // Completion is signalled only after the DAO delete returns without an exception.
            emitter.completeIfActive()
        })
    }

    /**
     * チェックインラリーチェック済みスポット情報一覧のアップロード
     *
     * @param dataList チェックイン済みのスポット情報一覧
     */
    fun saveCheckInRallySpotList(
        dataList: List<SyncCheckInRallyListData>
    ): Single<CheckInListSavedResponse> {
        // An empty list produces "", and that empty string is still sent to the API.
        val json = listToJson(dataList)
        return travelInfoApi.saveCheckInRallySpotList(json)
    }

    /**
     * リストをJSON文字列に変換
     * 先頭要素がない場合は空文字を返す
     */
    private fun listToJson(list: List<Any>?): String {
        // A null or empty list falls through to the "" return.
        if (list != null) {
            val first = list.firstOrNull()
            // The element type comes from the first element's runtime class, so a list of
            // SyncCheckInRallyListData uses a List<SyncCheckInRallyListData> adapter; other
            // elements are serialized as that class.
            if (first != null) {
                // A new Moshi instance and adapter are built on every call.
                return Moshi.Builder().build()
                    .adapter<List<Any>>(Types.newParameterizedType(List::class.java, first::class.java))
                    .toJson(list)
            }
        }
        return ""
    }
}
