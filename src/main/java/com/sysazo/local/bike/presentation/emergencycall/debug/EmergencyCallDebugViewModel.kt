/*
 * Backs a debug screen for emergency-call data by reading and writing debug log settings through
 * RecentLogRepository, clearing emergency-call state across several use cases, and converting
 * RecentLogValue to and from JSON with a Moshi adapter. Screen state lives in a StateFlow that
 * each operation updates by copying. One-off results such as toasts and exported JSON go out
 * through a SharedFlow of Action. Every public method launches its work in viewModelScope, so
 * calls return at once and their effects arrive later.
 */
package com.sysazo.local.bike.presentation.emergencycall.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.data.recentlog.RecentLogValue
import com.sysazo.local.bike.infra.RecentLogRepository
import com.sysazo.local.bike.usecase.EmergencyCallButtonStateUseCase
import com.sysazo.local.bike.usecase.EmergencyCallInfoUseCase
import com.sysazo.local.bike.usecase.EmergencyCallUseCase
import com.sysazo.local.bike.usecase.EmergencyHistoryUseCase
import com.sysazo.local.bike.usecase.GarageUseCase
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EmergencyCallDebugViewModel(
    private val recentLogRepository: RecentLogRepository,
    private val emergencyCallInfoUseCase: EmergencyCallInfoUseCase,
    private val emergencyCallUseCase: EmergencyCallUseCase,
    private val historyUseCase: EmergencyHistoryUseCase,
    private val garageUseCase: GarageUseCase,
    private val buttonStateUseCase: EmergencyCallButtonStateUseCase,
    moshi: Moshi,
) : ViewModel() {

    private val recentLogAdapter =
        moshi.adapter(RecentLogValue::class.java)
    
    private val _uiState = MutableStateFlow(EmergencyCallDebugUiState())
    val uiState: StateFlow<EmergencyCallDebugUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay or buffer, so an Action emitted while no collector is active is
     * dropped, and emit waits for active collectors to take it.
     */
    private val _action = MutableSharedFlow<Action>()
    val action = _action.asSharedFlow()

    init {
        // 检查是否已经导入了调试数据和当前设置
        checkDebugLogStatus()
    }
    
    /**
     * 検查导入的调试数据和当前设置
     */
    private fun checkDebugLogStatus() {
        viewModelScope.launch {
            val recentLog = recentLogRepository.getDebugRecentLog()
            val retentionPeriod = recentLogRepository.getDebugKeepDuration()

            // hasDebugLog is true only when the stored debug log has at least one record, so an
            // empty record list reads as no log.
            _uiState.value = uiState.value.copy(
                logRetentionMinutes = retentionPeriod,
                hasDebugLog = recentLog.records.isNotEmpty()
            )
        }
    }

    fun clearDebugSettings() {
        viewModelScope.launch {
            // 清除导入的调试日志和保持期间
            recentLogRepository.clearDebugSettings()
            
            // 重置默认保持期间的设定值
            _uiState.value = uiState.value.copy(
                logRetentionMinutes = DEFAULT_RETENTION_MINUTES,
                hasDebugLog = false
            )
            _action.emit(Action.ShowToast("インポートしたログ、保持期間をクリアしました"))
        }
    }

    fun clearEmergencyCallSettings() {
        viewModelScope.launch {
            
            // 清除最近的日志
            recentLogRepository.clearRecentLog()
            
            // 清除緊急通報詳細信息
            emergencyCallInfoUseCase.clearAll()
            
            // 清除緊急通報歷史
            emergencyCallUseCase.clearAll()
            historyUseCase.clearAll()
            
            // 清除 Garages 中的 safety 專用欄位（保持其他欄位）
            garageUseCase.clearAllSafetyOnlyFields()
            garageUseCase.setMainBike(null)
            
            _action.emit(Action.ShowToast("緊急通報関連の情報をクリアしました"))

            // 更新按钮状态
            buttonStateUseCase.refresh()
        }
    }
    
    fun exportRecentLog() {
        viewModelScope.launch {
            val recentLog = recentLogRepository.getRecentLog()
            // Serializes the live recent log, not the imported debug log, which is read with
            // getDebugRecentLog.
            val json = recentLogAdapter.toJson(recentLog)
            _action.emit(Action.ExportRecentLog(json))
        }
    }

    fun importRecentLog(json: String) {
        viewModelScope.launch {
            try {
                // A null parse result is turned into an exception so that it shares the failure
                // toast, with its exception message, with malformed JSON and repository errors.
                val recentLog = recentLogAdapter.fromJson(json)
                    ?: throw IllegalArgumentException("JSONの解析に失敗しました")

                // 保存调试数据
                recentLogRepository.saveDebugRecentLog(recentLog)
                
                // 更新状态
                checkDebugLogStatus()

                // This toast can be emitted before the status refresh finishes, because
                // checkDebugLogStatus launches its own coroutine rather than suspending here.
                _action.emit(Action.ShowToast("ログをインポートしました"))
            } catch (e: Exception) {
                _action.emit(Action.ShowToast("インポートに失敗しました: ${e.message}"))
            }
        }
    }

    /**
     * minutes is stored and shown as given; nothing here checks it for zero or negative values.
     */
    fun updateLogRetentionPeriod(minutes: Int) {
        viewModelScope.launch {
            recentLogRepository.saveDebugKeepDuration(minutes)
            
            // 更新状态
            _uiState.value = _uiState.value.copy(logRetentionMinutes = minutes)
            
            _action.emit(Action.ShowToast("保持期間を${minutes}分に変更しました"))
        }
    }

    sealed class Action {
        data class ShowToast(val message: String) : Action()
        data class ExportRecentLog(val json: String) : Action()
    }
    
    companion object {
        /**
         * Shown as the retention period after clearDebugSettings; it is only written to UI state,
         * not saved through the repository.
         */
        private const val DEFAULT_RETENTION_MINUTES = 30
    }
}
