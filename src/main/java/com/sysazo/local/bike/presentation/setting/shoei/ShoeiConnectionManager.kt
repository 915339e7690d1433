/*
 * Holds one HlHudContext for the HUD link, built in init and torn down in onDestroy. When the
 * context is built, it gets an adapter-state monitor, a GATT connection and a command sender,
 * stored in its pendingSessions map under string keys. The private getters and the public get
 * methods fetch them back by the same keys with a nullable cast. connectHud and disconnectHud
 * drive those parts, and the listener and map-controller methods store callbacks that the context
 * reads. After onDestroy the context is null, so the methods that use it return null or false, or
 * do nothing.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.bluetooth.BluetoothManager
import android.content.Context

import app.bluetooth.hud.BluetoothHudController
import app.guidance.nav.HudController
import app.util6.EventBusHelper
import app.ble.BleController
import app.ble.HudBleConnection
import timber.log.Timber
import app.map.control.MapController
import hudmodel.HlHudSettingsModel
import hudmodel.HlHudStateModel

import com.sysazo.local.bike.data.device.VehicleDevice
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel
import com.sysazo.local.bike.usecase.AnalyticsUserPropertyUseCase
import com.sysazo.shoei.HlHudContext
import com.sysazo.shoei.HlHudContext.HudResponseListener
import com.sysazo.shoei.HlHudContext.HudStateListener
import com.sysazo.shoei.domain.service.state.BluetoothAdapterStateMonitor

import java.lang.ref.WeakReference

class ShoeiConnectionManager(
  private val context: Context,
  private val analyticsUserPropertyUseCase: AnalyticsUserPropertyUseCase
) {
  private var hlHudContext: HlHudContext? = null
  private var mapStateControllerOwner: WeakReference<Any>? = null
  private var mapStateController: MapController? = null

  var settingViewModel: HlHudSettingViewModel? = null

  companion object {
    const val TAG_SHOEI = "SHOEI"
  }

  private fun createHlHudContext() {
    // createHlHudContext is called only from init, so once destroyHlHudContext has cleared the
    // field, no new context is made.
    if (hlHudContext != null) return

    // A lambda is passed in, not the value, so each time the context calls it, it gets the
    // controller that is attached at that moment.
    hlHudContext = HlHudContext(context) { mapStateController }.apply {
      running = true
      val adapterStateService = BluetoothAdapterStateMonitor()
      adapterStateService.hudContext = this
      // The nullable cast means a missing Bluetooth service gives null here instead of throwing.
      adapterStateService.bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
      // The monitor's isEnabled reads the adapter that connect fetches from the manager.
      adapterStateService.connect()
      adapterStateService.start()
      // These keys must match the ones used by the getters below exactly; if a key differs, the
      // getter returns null and the matching call does nothing.
      pendingSessions["BluetoothAdapterState"] = adapterStateService
      pendingSessions["BluetoothLeGattConnection"] = HudBleConnection(this)
      pendingSessions["BluetoothLeSendingCommand"] = HudController(this, mapMenuCallbacks)
      // This listener is registered so that connection changes update the analytics device
      // property.
      listeners.add(analyticsStateChangedListener)
    }
  }

  private val analyticsStateChangedListener = object : HudStateListener {
    override fun onHudConnectionChanged(state: HlHudSettingViewModel.ConnectionState?) {
      // A null state counts as not connected.
      analyticsUserPropertyUseCase.updateVehicleDevice(
        VehicleDevice.OPTICSON,
        state?.isConnected == true
      )
    }

    override fun onBatteryStateChanged(batteryRemain: Int) {}
    override fun onDisplayStateChanged(isShown: Boolean) {}
  }

  /**
   * Properties and init run in the order they are declared, so analyticsStateChangedListener is
   * set before this call. Moving init above it would register a null listener.
   */
  init {
    createHlHudContext()
  }

  private fun destroyHlHudContext() {
    this.hlHudContext?.takeIf { it.listeners.contains(analyticsStateChangedListener) }?.also {
      it.listeners.remove(analyticsStateChangedListener)
    }

    // Stops the context, unregisters it from the event bus, drops all listeners and releases each
    // stored component.
    this.hlHudContext?.let { hudContext ->
      Timber.tag(TAG_SHOEI)
      Timber.d("HlHudContext onDestroy called")
      hudContext.running = false
      EventBusHelper.unregister(hudContext)
      hudContext.listeners.clear()
      for (component in hudContext.pendingSessions.values) {
        component.release()
      }
    }
    this.hlHudContext = null
    // Reports the device as disconnected whether or not it was connected before.
    analyticsUserPropertyUseCase.updateVehicleDevice(VehicleDevice.OPTICSON, false)
  }

  /**
   *  Bluetoothを意図的に無効にした場合など本アプリが想定しない状態を監視するサービスを取得する
   */
  private val bluetoothAdapterStateService: BluetoothHudController?
    get() = this.hlHudContext?.pendingSessions?.get("BluetoothAdapterState") as BluetoothHudController?

  /**
   *  Bluetooth経由でデバイスに接続するサービスを取得する
   */
  private val bluetoothLeGattConnectionService: BleController?
    get() = this.hlHudContext?.pendingSessions?.get("BluetoothLeGattConnection") as BleController?

  /**
   *  アプリから送信するパケットを送信状態に応じて送信するサービスを取得する
   */
  private val bluetoothLeSendingCommandService: HudController?
    get() = this.hlHudContext?.pendingSessions?.get("BluetoothLeSendingCommand") as HudController?

  /**
   *  内部モデル変更に対するリスナを追加する
   */
  fun addOnHlHudStateChangedListener(listener: HudStateListener) {
    // If there is no context, the listener is dropped without notice.
    this.hlHudContext?.listeners?.add(listener)
  }

  /**
   *  応答の受信に対するリスナを設定する
   */
  fun setOnHlHudUpdateCommandReceivedListener(listener: HudResponseListener) {
    // Only one response listener is held, and a new one replaces the old.
    this.hlHudContext?.responseListener = listener
  }

  fun attachMapStateController(owner: Any, controller: MapController) {
    // A new attach replaces any earlier owner and controller.
    this.mapStateController = controller
    this.mapStateControllerOwner = WeakReference(owner)
  }

  fun detachMapStateController(owner: Any) {
    // The owner is compared by identity, so only the owner from the latest attach can detach. If
    // that owner has been garbage collected, get() is null and the controller stays until the next
    // attach.
    if (mapStateControllerOwner?.get() !== owner) return
    this.mapStateController = null
    this.mapStateControllerOwner = null
  }

  /**
   *  BLEによるデバイス通信接続を開始する
   */
  fun connectHud() {
    val stateService = bluetoothAdapterStateService ?: run {
      Timber.tag(TAG_SHOEI)
      Timber.d("StateServiceが見つかりませんでした")
      return
    }
    // If the monitor reports it is not connected, the method stops before it restarts anything.
    if (!stateService.isConnected) {
      Timber.tag(TAG_SHOEI)
      Timber.d("未対応端末です")
      return
    }

    // The monitor is restarted before isEnabled is checked, so the check reflects a fresh start.
    stateService.stop()
    stateService.start()

    if (!stateService.isEnabled) {
      Timber.tag(TAG_SHOEI)
      Timber.d("Bluetooth" + "がOFFのため接続しません")
      return
    }

    // The status value is thrown away; the only step here is running that property's getter.
    bluetoothLeGattConnectionService?.apply {
      status
    }
  }

  /**
   *  BLEによるデバイス通信を解除する
   */
  fun disconnectHud() {
    bluetoothLeGattConnectionService?.apply {
      // The GATT service is released and then disconnected. After that, connect on the monitor
      // fetches the adapter again.
      release()
      disconnect()
    }
    bluetoothAdapterStateService?.apply {
      connect()
    }
  }

  fun getBLEGattConnectionService(): BleController? {
    return this.hlHudContext?.pendingSessions?.get("BluetoothLeGattConnection") as BleController?
  }

  fun getBLESendingCommandService(): HudController? {
    return this.hlHudContext?.pendingSessions?.get("BluetoothLeSendingCommand") as HudController?
  }

  fun getConnectionState(): HlHudSettingViewModel.ConnectionState? {
    return this.hlHudContext?.connectionState
  }

  fun getHlHudSettingsModel(): HlHudSettingsModel? {
    return this.hlHudContext?.settingsModel
  }

  fun getHlHudStateModel(): HlHudStateModel? {
    return this.hlHudContext?.hudStatus
  }

  /**
   * @return 接続ステータスが接続中の場合にtrue
   */
  val isConnected: Boolean
    get() {
      // A missing context or a null connection state gives false.
      this.hlHudContext?.connectionState?.also {
        if (it.isConnected) return true
      }
      return false
    }

  val isCheckedNotification: Boolean
    get() = this.hlHudContext?.checkedNotification ?: false

  /**
   * This order matters: destroyHlHudContext clears the context, and after that the getters return
   * null. The stop command and disconnectHud must therefore run first.
   */
  fun onDestroy() {
    this.hlHudContext?.running = false
    bluetoothLeSendingCommandService?.sendNaviStopCommand()
    disconnectHud()
    destroyHlHudContext()
  }

  /**
   *  内部モデル変更に対するリスナを削除する
   */
  fun removeOnHlHudStateChangedListener(listener: HudStateListener) {
    this.hlHudContext?.let {
      if (it.listeners.contains(listener)) {
        it.listeners.remove(listener)
      }
    }
  }

  fun removeOnHlHudUpdateCommandReceivedListener(listener: HudResponseListener) {
    // The listener is cleared only if it is the same instance that is set now, so removing an
    // older listener leaves the current one in place.
    this.hlHudContext?.takeIf { it.responseListener === listener }?.responseListener = null
  }
}
