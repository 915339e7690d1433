package com.sysazo.local.bike.usecase

import action.LocationDisabledAction
import action.LocationEnabledAction
import action.PositioningLogDisabledAction
import com.sysazo.local.bike.infra.DataSettingRepository
import com.sysazo.local.bike.infra.MemberRepository
import com.sysazo.map.manager.swept.AbsDraveLinDataProvider
import dispatcher.ActionDispatcher
import kotlin.concurrent.withLock
import app.map.control.MapController as MapStateController
import io.reactivex.Completable
import io.reactivex.Single
import app.util8.completeIfActive
import dravelin.store.DraveLinDatabase

/**
 * 設定系定数をまとめたビジネスロジックを表すクラスです。
 *
 * @constructor 各種Repositoryを指定して作る [DataSettingUseCase] のインスタンス。
 * @param memberRepository [MemberRepository] のインスタンス
 * @param repository [DataSettingRepository] のインスタンス
 * @param mapStateController [MapStateController] のインスタンス
 */
class DataSettingUseCase(
    private val memberRepository: MemberRepository,
    private val repository: DataSettingRepository,
    private val mapStateController: MapStateController
) {

    /** 走行軌跡データベースが有効か (its content Uri exists and the disk is not marked full) */
    fun isSweptDatabaseActive(): Single<Boolean> = Single.fromCallable { DraveLinDatabase.hasDraveLinSource() }

    /** 地図でスマートフォンの位置を表示するか */
    val isLocationInformationEnabled: Boolean
        get() = repository.isLocationInformationEnabled()

    /**
     *
     * 走行ログの権限が必要かの設定値を取得する
     * 必要 : true
     * 不要 : false
     */
    fun isDriveLogPermissionRequired(): Boolean {
        return repository.isDriveLogPermissionRequired()
    }

    /**
     *
     * 走行ログの権限が必要かの設定値を設定する
     * 必要 : true
     * 不要 : false
     */
    fun setDriveLogPermissionRequired(isRequired: Boolean): Completable =
        Completable.create { emitter ->
            repository.saveDriveLogPermissionRequired(isRequired)
            emitter.completeIfActive()
        }

    fun isDriveLogEnabled(): Boolean {
        // Non-members always get false, whatever value is stored.
        return if (memberRepository.isMember()) repository.isDriveLogEnabled() else false
    }

    fun isSweptPathEnabled(): Single<Boolean> {
        // Single.just reads membership and the stored flag when this method is called, not when
        // the Single is subscribed.
        return Single.just(
            if (!memberRepository.isMember()) false else repository.isSweptReservedEnabled()
        )
    }

    fun isSelroRixEnabled(): Boolean {
        return repository.isSelroRixEnabled()
    }

    fun setDriveLogEnabled(isSetting: Boolean): Completable {
        return Completable.create { emitter ->
            repository.saveDriveLogEnabled(isSetting)
            emitter.completeIfActive()
        }
    }

    fun setSweptPathEnabled(isSetting: Boolean): Completable {
        return Completable.create { emitter ->
            repository.saveSweptReservedEnabled(isSetting)
            // The saved flag and the garage layer flag are set from the same value, so they stay
            // in step after this runs.
            mapStateController.mCurrentState.mapFragment.garageLayer.isTrafficEnabled = isSetting
            emitter.completeIfActive()
        }
    }

    fun setSelroRixEnabled(isSetting: Boolean): Completable {
        return Completable.create { emitter ->
            repository.saveSelroRixEnabled(isSetting)
            // Enabling starts positioning logging. Disabling dispatches
            // PositioningLogDisabledAction instead.
            if (isSetting) {
                mapStateController.logPositioning()
            } else {
                mapStateController.mCurrentState.naviApis.positioningManager
                ActionDispatcher.getInstance().dispatch(PositioningLogDisabledAction())
            }
            emitter.completeIfActive()
        }
    }

    fun setLocationInformationEnabled(isSetting: Boolean): Completable {
        return Completable.create { emitter ->
            repository.saveLocationInformationEnabled(isSetting)
            val holder = mapStateController.mCurrentState
            if (isSetting) {
                holder.naviApis.networkAttachTask
                ActionDispatcher.getInstance().dispatch(LocationEnabledAction())
            } else {
                val networkAttachTask = holder.naviApis.networkAttachTask
                // LocationDisabledAction is dispatched while the task is still marked attached.
                ActionDispatcher.getInstance().dispatch(LocationDisabledAction())
                networkAttachTask.attached = false
            }
            emitter.completeIfActive()
        }
    }

    fun clearDriveLog() {
        repository.clearDriveLog()
    }

    fun clearSettings(): Completable {
        return Completable.create { emitter ->
            repository.clear()
            emitter.completeIfActive()
        }
    }

    /**
     * Both steps run inside one Completable, so nothing happens until it is subscribed, and
     * everything runs again on each new subscription.
     */
    fun destroyDraveLin(): Completable = Completable.create { emitter ->
        val garageLayer = mapStateController.mCurrentState.mapFragment.garageLayer
        // Clearing and redrawing happen under one lock (setSweptPasses is synchronized on the swept
        // path), so code that also locks sweptPathCondition never sees the passes cleared but not
        // yet redrawn. Before the layer has built its path there are no passes to clear.
        garageLayer.sweptPathCondition?.setSweptPasses(emptyList<Any>())
        val context = garageLayer.mapContext
        // Locking on the DraveLinDatabase class object serializes this delete with any other
        // block that locks on that same object.
        synchronized(DraveLinDatabase::class.java) {
            val uri = AbsDraveLinDataProvider.getContentUri()
            // With no content URI the delete is skipped, and the Completable still completes.
            if (uri != null) {
                try {
                    // A null selection and null arguments make this delete ask for every row under
                    // uri. Any exception is dropped, so a failed delete still reports completion.
                    context.contentResolver.delete(uri, null, null)
                } catch (ignore: Exception) {
                    // no operation
                }
            }
        }
        emitter.completeIfActive()
    }
}
