/*
 * Builds HUD commands from navigation, clock, settings and battery data, sends them through the
 * inherited sendCommand, and reacts to connection, GATT and notification events from the head-up
 * display. A session starts when GATT services are fixed or when the display reports it can
 * receive again: startSession subscribes to the map controller's streams, then sends settings, the
 * clock and the phone battery level. While connected, the main-looper speedHandler sends
 * speed-only guide data and empty route data every second. The reroute, navi start/stop and
 * periodic speed paths first ask getPermittedStateOfCommandQueuing, which needs a connected GATT
 * session and a send availability of 1. Notifications from the HUD are dispatched on their first
 * byte to skip a via spot, cancel resends, store battery and availability state, and forward
 * responses to the context's response listener.
 */
package app.guidance.nav

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.ble.BleController
import app.ble.BleSession
import app.ble.message.AckMessage
import app.ble.message.CounterMessage
import app.ble.message.DateTimeMessage
import app.ble.message.IntervalMessage
import app.ble.message.SettingsMessage
import app.ble.message.SmartPhoneBatteryMessage
import app.guidepoint.CurrentLocation
import app.guidepoint.PassingPoint
import app.map.control.MapController
import app.unit.OptionalFloat
import bluetooth.event.BluetoothAdapterStateEvent
import bluetooth.event.CharacteristicEvent
import bluetooth.event.DescriptorEvent
import characteristic.BleCharacteristic
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaResultCallback
import com.sysazo.local.bike.presentation.opinion.newspot.NewSpotOpinionActionHandler
import com.sysazo.local.bike.presentation.setting.shoei.model.HlHudSettingViewModel
import com.sysazo.shoei.HlHudContext
import com.sysazo.shoei.domain.receiver.BatteryStateReceiver
import formatter.CharacteristicFormatter
import hudmodel.GuideCommand
import hudmodel.HlHudSettingsModel
import hudmodel.HlHudSettingsModel.SettingKey as NotificationType
import hudmodel.HlHudStateModel
import hudmodel.RouteInfoCommand
import hudstatus.BatteryStatus
import hudstatus.SendAvailability
import navinfo.DistanceMeters
import navinfo.Speed
import navinfo.TimeOfDay
import navinfo.TurnDirection
import java.util.Calendar
import java.util.UUID
import io.reactivex.rxkotlin.subscribeBy

/**
 * HLHUD コマンド送信処理のメインクラスです。
 */
class HudController(
    context: HlHudContext,
    private val mapStateControllerProvider: () -> MapController?
) : HudBluetoothController(context),
        HlHudContext.HudStateListener {

    // ナビ状態（-1 のときはナビ中ではない）
    var navState: Int = -1

    // ナビ開始状態
    var navStarted = false

    // 現在地情報
    var navigationInfo: CurrentLocation? = null

    // スレッド制御用ロックオブジェクト
    val lock = Any()

    // Subscription
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    // 接続後に速度情報のみを定期送信するハンドラー
    internal val speedHandler: Handler = UiHandler()

    //============================================================================================
    init {
        // Adds this controller to the context's listener list, so the context can call the
        // HudStateListener overrides below, including onDisplayStateChanged when the display
        // on/off notification changes availability.
        context.listeners.add(this)
    }

    //============================================================================================
    /**
     * BluetoothGattCharacteristic を BleCharacteristic として扱うラッパー
     */
    class CharacteristicWrapper(
        val characteristic: BluetoothGattCharacteristic
    ) : BleCharacteristic {
        /**
         * Only getUuid and getValue reach the wrapped characteristic; readable and writable are
         * fixed at false and properties and permissions at 0, so a formatter describing the
         * wrapper gets its UUID and bytes.
         */
        override fun isReadable(): Boolean {
            return false
        }

        override fun getProperties(): Int {
            return 0
        }

        override fun getPermissions(): Int {
            return 0
        }

        override fun isWritable(): Boolean {
            return false
        }

        override fun getUuid(): UUID {
            return characteristic.uuid
        }

        override fun getValue(): ByteArray {
            return characteristic.value
        }
    }

    /**
     * Reacts only to DISCONNECTED and CONNECTED; any other state is logged and nothing else
     * happens.
     */
    override fun onHudConnectionChanged(state: HlHudSettingViewModel.ConnectionState) {
        val logger = timber.log.Timber.Forest
        logger.tag("SHOEI")
        logger.i("接続状態が変わりました。[%s]", state.name)

        // Removing message 1 stops the repeating speed-only loop in UiHandler, which would
        // otherwise keep rescheduling itself every second after the link is gone.
        if (state == HlHudSettingViewModel.ConnectionState.DISCONNECTED) {
            speedHandler.removeMessages(1)
        }

        if (state == HlHudSettingViewModel.ConnectionState.CONNECTED) {
            // Removing first keeps a single loop, because a second CONNECTED event would otherwise
            // start a second chain of message 1 and double the send rate. The first speed-only
            // send comes 2000 ms after connection, then one every 1000 ms.
            speedHandler.removeMessages(1)
            speedHandler.sendEmptyMessageDelayed(1, 2000)

            //　ナビ中ではないので処理なし
            if (navState == -1) {
                logger.tag("SHOEI")
                logger.i("HUD接続完了：ナビ中ではないためナビ開始コマンドは送信しません。")
                return
            }
            logger.tag("SHOEI")
            logger.i("HUD接続完了：ナビ中のためdelay後ナビ開始コマンド送信。")

            //　ナビ中であるためナビ開始コマンドを送信する
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs 50 ms later on the main thread; sendNaviStartCommand still returns without
                // sending if the queuing check fails at that moment.
                sendNaviStartCommand()
            }, 50)
        }
    }

    /**
     * Nothing is done for context battery changes; HUD battery notifications are stored through
     * updateBatteryLevel in onCharacteristicChanged instead.
     */
    override fun onBatteryStateChanged(level: Int) {}

    /**
     * Only a change to available starts a session, which resubscribes and resends settings, clock
     * and phone battery; an unavailable report does nothing here.
     */
    override fun onDisplayStateChanged(available: Boolean) {
        if (!available) return

        startSession()
    }

    /** 時刻設定情報を送信 */
    fun sendClockTime(hour: Int, minute: Int) {
        // Year, month and day come from their no-argument constructors, so only the hour and
        // minute given by the caller carry data. Sent without the queuing check, from onTimeTick
        // and startSession.
        val holder = DateTimeMessage.Holder().apply {
            val now = DateTimeMessage.DateTimeFields()
            now.year = DateTimeMessage.Year()
            now.month = DateTimeMessage.Month()
            now.day = DateTimeMessage.Day()
            dateTime = now
            now.hour = DateTimeMessage.Hour(hour)
            now.minute = DateTimeMessage.Minute(minute)
        }
        sendCommand(DateTimeMessage(holder), false)
    }

    /** ナビ情報1を送信 */
    fun sendGuideCommand(command: GuideCommand): Int {
        // ---------------------------------------------------------
        // ナビ情報1
        // ---------------------------------------------------------
        val builder = IntervalMessage.Builder()
        // Copies each value of the command's info into the IntervalMessage builder's settings
        // under the message's own field names and returns the sendCommand result code. There is no
        // queuing check here, so callers decide when sending is allowed.
        val info = command.info
        val logger = timber.log.Timber.Forest

        logger.tag("SHOEI")
        logger.i("コマンド生成 ======================================")

        val serialNo = info.serialNo
        logger.tag("SHOEI")
        logger.i("シリアルNo.[%d]", serialNo)
        val flags = builder.settings
        flags.flagA = serialNo

        val direction = info.direction
        logger.tag("SHOEI")
        logger.i("TBT方向[%s]", TurnDirection.nameOf(direction))
        // Turn directions go out one lower than their value, so 16 from applyTurnByTurn is sent as
        // 15 and the default 1 as 0.
        flags.flagB = direction - 1

        val remainDistance = info.remainDistance
        logger.tag("SHOEI")
        logger.i("TBT残距離[%dm]", remainDistance.value())
        flags.upperBound = remainDistance.value()

        val nextDirection = info.nextDirection
        logger.tag("SHOEI")
        logger.i("次の次TBT方向[%s]", TurnDirection.nameOf(nextDirection))
        // The same one-lower offset applies to the turn after next.
        flags.flagD = nextDirection - 1

        val nextRemainDistance = info.nextRemainDistance
        logger.tag("SHOEI")
        logger.i("次の次TBT残距離[%dm]", nextRemainDistance.value())
        flags.lowerBound = nextRemainDistance.value()

        val laneCount = info.laneCount
        logger.tag("SHOEI")
        logger.i("走行レーン数[%d]", laneCount.value())
        flags.mask = laneCount.value()

        val recommendedRoute = info.recommendedRoute
        logger.tag("SHOEI")
        logger.i("推奨レーン[0b%8s]", Integer.toBinaryString(recommendedRoute.value()).replace(" ", "0"))
        flags.threshold = recommendedRoute.value()

        val speedLimit = info.speedLimit
        logger.tag("SHOEI")
        logger.i("速度制限情報[%dkm/h]", speedLimit.kph)
        // 0～255 に丸める
        flags.flagH = when {
            speedLimit.kph > 255 -> 255
            speedLimit.kph < 0 -> 0
            else -> speedLimit.kph
        }

        val speed = info.speed
        logger.tag("SHOEI")
        // 1023 以外は 0～999 に丸める
        val speedKph = when {
            speed.kph == 1023 -> 1023
            speed.kph > 999 -> 999
            speed.kph < 0 -> 0
            else -> speed.kph
        }
        logger.i("速度[%dkm]", speedKph)
        flags.limit = speedKph

        return sendCommand(IntervalMessage(builder), false)
    }

    /** ナビ情報2を送信 */
    fun sendRouteInfoCommand(command: RouteInfoCommand): Int {
        // Starts the CounterMessage from fixed field values, then fills serial number, distances,
        // packed arrival times and traffic data from the command's info. Like sendGuideCommand it
        // sends without the queuing check and returns the sendCommand code.
        val holder = CounterMessage.Holder().apply {
            settings = CounterMessage.CounterFields().apply {
                mode = 0x00
                primary = 0xFFFFFF
                secondary = 0xFFF
                tertiary = 0xFFFFFF
                quaternary = 0xFFF
                flagF = 0x0
                flagG = 0x0
                count = 0x3FFF
            }
        }
        val fields = holder.settings
        val info = command.info
        val logger = timber.log.Timber.Forest

        logger.tag("SHOEI")
        logger.i("コマンド生成 ======================================")

        val serialNo = info.serialNo
        logger.tag("SHOEI")
        logger.i("シリアルNo.[%d]", serialNo)
        fields.mode = serialNo

        val distance = info.routeRemainDistance
        logger.tag("SHOEI")
        logger.i("経由地残距離[%dm]", distance.value())
        fields.primary = distance.value()

        val arrivalTime = info.arrivalTime
        logger.tag("SHOEI")
        logger.i("経由地到着予想時刻[%1\$d:%2\$d]", arrivalTime.hour(), arrivalTime.minute())
        //　経由地到着予想時刻 bit.0～5　：分　bit6～11：時
        fields.secondary = (arrivalTime.minute() and 0x3F) + ((arrivalTime.hour() and 0x3F) shl 6)

        val destDistance = info.destDistance
        logger.tag("SHOEI")
        logger.i("目的地残距離[%dm]", destDistance.value())
        fields.tertiary = destDistance.value()

        val destEta = info.destArrival
        logger.tag("SHOEI")
        logger.i("目的地到着予想時刻[%1\$d:%2\$d]", destEta.hour(), destEta.minute())
        //　目的地到着予想時刻 bit.0～5　：分　bit6～11：時
        fields.quaternary = (destEta.minute() and 0x3F) + ((destEta.hour() and 0x3F) shl 6)

        val trafficFlag = info.trafficFlag
        logger.tag("SHOEI")
        logger.i("交通情報インデックス[%d]", trafficFlag)
        fields.flagF = trafficFlag

        val traffic = info.trafficInfo
        logger.tag("SHOEI")
        logger.i("交通情報[0x%s]", Integer.toBinaryString(if (traffic.level == 2 || traffic.level == 1) 1 else 0))
        // Only traffic levels 1 and 2 set the flag; every other level, 0 included, sends 0. The
        // log line above prints the same bit.
        fields.flagG = if (traffic.level != 2 && traffic.level != 1) 0 else 1

        val trafficRemainDistance = info.trafficRemainDistance
        logger.tag("SHOEI")
        // 16383 以外は 10000 を上限とする
        val trafficRemainMeters = when {
            trafficRemainDistance.meters == 16383 -> 16383
            trafficRemainDistance.meters > 10000 -> 10000
            else -> trafficRemainDistance.meters
        }
        logger.i("交通情報残距離[%dm]", trafficRemainMeters)
        fields.count = trafficRemainMeters

        return sendCommand(CounterMessage(holder), false) // 送信して success/failed を分岐
    }

    /**　接続中にリルートしたらコマンド送信 */
    fun sendRerouteIfNeed() {
        // リルートが発生したらコマンドを送信
        val logger = timber.log.Timber.Forest
        // Sends AckMessage(3) only when the queuing check passes. A blocked call is only logged,
        // and no reroute command is kept for later.
        logger.tag("SHOEI")
        logger.d("SHOEIREROUTE:sendRerouteIfNeed start")
        if (!getPermittedStateOfCommandQueuing()) {
            logger.tag("SHOEI")
            logger.d("SHOEIREROUTE:sendRerouteIfNeed isEnabledCommandQueuing == false return")
            return
        }
        val resultCode = sendCommand(AckMessage(3), false)
        logger.tag("SHOEI")
        logger.d("リルートコマンド送信要求結果 : %1\$d", resultCode)
        logger.tag("SHOEI")
        logger.d("SHOEIREROUTE:sendRerouteIfNeed end:$resultCode")
    }

    /** スマホのバッテリー情報 */
    fun sendBatteryLevel(smartPhoneRemainedBattery: OptionalFloat): Int {
        // The given value goes into the message fields unchanged; there is no queuing check here.
        val builder = SmartPhoneBatteryMessage.builder()
        builder.fields.remainedBattery = smartPhoneRemainedBattery
        return sendCommand(builder.build(), false)
    }

    /** 設定通知フラグの送信 */
    override fun sendNotificationSettings(settings: HlHudSettingsModel?): Int {
        // With null settings the SettingsMessage is still sent, carrying whatever the builder
        // starts with. Otherwise pitch, unit, style, level and guide are copied directly, and each
        // remaining field takes the on/off flag that settings.flag returns for one setting key.
        val builder = SettingsMessage.Builder()
        if (settings != null) {
            val pitch = settings.pitch
            val builder1 = builder.settings
            builder1.pitch = pitch
            builder1.unit = settings.unit
            builder1.style = settings.style
            builder1.level = settings.level
            builder1.range = settings.flag(NotificationType.PHONE_NOTIFICATION)
            builder1.guide = settings.guide
            builder1.sensorA = settings.flag(NotificationType.VICS_NOTIFICATION)
            builder1.sensorB = settings.flag(NotificationType.BATTERY_ALERT_NOTIFICATION)
            builder1.sensorC = settings.flag(NotificationType.VOLUME_LEVEL_NOTIFICATION)
            builder1.sensorD = settings.flag(NotificationType.GOAL_ARRIVAL_TIME)
            builder1.sensorE = settings.flag(NotificationType.GOAL_DISTANCE)
            builder1.sensorF = settings.flag(NotificationType.VIA_ARRIVAL_TIME)
            builder1.sensorG = settings.flag(NotificationType.VIA_DISTANCE)
            builder1.sensorH = settings.flag(NotificationType.NEXT_GUIDE_POINT_NAME)
            builder1.sensorI = settings.flag(NotificationType.AFTER_NEXT_GUIDE_POINT_NOTIFY)
            builder1.sensorJ = settings.flag(NotificationType.CLOCK)
            builder1.sensorK = settings.flag(NotificationType.BATTERY_STATUS)
            builder1.sensorL = settings.flag(NotificationType.SMART_PHONE_BATTERY_STATUS)
        }
        return sendCommand(SettingsMessage(builder), false)
    }

    /**
     * Sends AckMessage(1) when the queuing check passes and otherwise returns silently, so a start
     * blocked here is not retried by this method. onHudConnectionChanged calls it again after
     * connection when navState is not -1.
     */
    fun sendNaviStartCommand() {
        if (!getPermittedStateOfCommandQueuing()) {
            return
        }

        val resultCode = sendCommand(AckMessage(1), false)
        val logger = timber.log.Timber.Forest
        logger.tag("SHOEI")
        logger.d("ナビ開始コマンド送信要求結果 : %1\$d", resultCode)
    }

    /**
     * Works like sendNaviStartCommand, but sends AckMessage(2).
     */
    override fun sendNaviStopCommand() {
        if (!getPermittedStateOfCommandQueuing()) {
            return
        }
        val resultCode = sendCommand(AckMessage(2), false)
        val logger = timber.log.Timber.Forest
        logger.tag("SHOEI")
        logger.d("ナビ終了コマンド送信要求結果 : %1\$d", resultCode)
    }

    /** 本コントローラーの終了処理を行う */
    override fun release() {
        // Superclass cleanup runs first, then every map subscription made by startSession is
        // disposed. A CompositeDisposable disposed this way also disposes anything added to it
        // afterwards.
        super.release()
        subscriptions.dispose()
    }

    //============================================================================================
    /**
     * 状態別送信検証処理(有効／無効)
     */
    fun getPermittedStateOfCommandQueuing(): Boolean {
        // Three gates are checked in order: a BleController stored under BluetoothLeGattConnection
        // in pendingSessions, that controller being connected, and a send availability of 1. The
        // first gate that fails logs why and returns false. The availability value is changed by
        // the display on/off notification handled in onCharacteristicChanged.
        val hudContext = context
        val logger = timber.log.Timber.Forest
        // 存在しないのかBleSessionが生成されていないため false
        val session = hudContext.pendingSessions.get("BluetoothLeGattConnection") as BleController?
        if (session == null) {
            logger.tag("SHOEI")
            logger.i("getPermittedStateOfCommandQueuing 接続準備が出来ていません。")
            logger.tag("SHOEI")
            logger.i("コマンド送信要求が許可されていません。")
            return false
        }

        // BleSessionが生成されているが切断済みのため　false
        if (!session.isConnected) {
            logger.tag("SHOEI")
            logger.i("getPermittedStateOfCommandQueuing BLEGattに接続されていません。")
            logger.tag("SHOEI")
            logger.i("コマンド送信要求が許可されていません。")
            return false
        }

        // 送信可能状態
        if (hudContext.hudStatus.state.sendAvailability.value == 1) {
            return true
        }

        // 強制OFFのためコマンド送信不可
        logger.tag("SHOEI")
        logger.i("getPermittedStateOfCommandQueuing 強制OFF状態です。")
        logger.tag("SHOEI")
        logger.i("コマンド送信要求が許可されていません。")
        return false
    }

    /** スマホのバッテリー状態が変化した際にバッテリー情報を送信 */
    override fun onBatteryInfo(
        powerSource: BatteryStateReceiver.PowerSource,
        level: BatteryStateReceiver.BatteryLevel
    ) {
        // The powerSource and level arguments are not read. The level is taken from the battery
        // intent held by the receiver singleton and sent without a queuing check.
        val batteryLevel = BatteryStateReceiver.toBatteryLevel(BatteryStateReceiver.getInstance().batteryIntent)
        sendBatteryLevel(OptionalFloat(batteryLevel))
    }

    override fun onAdapterStateChanged(
        previousState: BluetoothAdapterStateEvent.AdapterState,
        currentState: BluetoothAdapterStateEvent.AdapterState
    ) {
        // Only forwards to the superclass.
        super.onAdapterStateChanged(previousState, currentState)
    }

    override fun onCharacteristicChanged(
        eventType: CharacteristicEvent.CharacteristicEventType,
        characteristic: BluetoothGattCharacteristic,
        statusCode: Int
    ) {
        // WRITE events are write results: each is reported through SendResultReporter, and a
        // written value whose first byte is 0xB2 also notifies the response listener. CHANGED
        // events are notifications from the HUD, dispatched on their first byte. The code reads
        // byte 2, and byte 3 for 0x0D, so those notifications must be at least that long.
        val hudContext = context
        if (eventType == CharacteristicEvent.CharacteristicEventType.WRITE) {
            // Posting moves the report off the GATT callback thread onto handler's thread. The
            // description is built now from the wrapped characteristic's UUID and value.
            handler.post(
                SendResultReporter(
                    CharacteristicFormatter.describe(CharacteristicWrapper(characteristic)),
                    statusCode,
                    this
                )
            )

            if ((characteristic.value[0].toInt() and 0xFF) == 0xB2) {
                hudContext.responseListener?.onUpdateDataReceived()
            }
        }

        // HUD からの通知の処理
        if (eventType == CharacteristicEvent.CharacteristicEventType.CHANGED) {
            val value = characteristic.value
            val status = value[0].toInt() and 0xFF
            val logger = timber.log.Timber.Forest
            if (status == 0x0C) {
                // Only the low four bits of byte 2 are used, and value 1 requests the skip.
                val targetControl = value[2].toInt() and 0x0F
                logger.tag("SHOEI")
                logger.i("Notify:経由地スキップ : [0x%02x]", targetControl)

                // 経由地スキップ
                if (targetControl == 1) {
                    val mapState = mapStateControllerProvider()
                    // The first via spot is removed only when a map controller exists and its
                    // route has at least one via spot (removeViaSpot does nothing otherwise).
                    // Otherwise the skip notice is only logged.
                    mapState?.removeViaSpot(0)
                }
            }

            // データ受信応答
            if (status == 0x0D) {
                // Bit 0 of byte 2 says whether a resend is pending, and byte 3 holds the command
                // code the response is for.
                val reSend = value[2].toInt() and 0x01
                logger.tag("SHOEI")
                logger.i("Notify:データ受信応答（再送要否） : [0x%02x]", reSend)
                val command = value[3].toInt() and 0xFF
                logger.tag("SHOEI")
                logger.i("Notify:データ受信応答（対象コマンド） : [0x%02x]", command)

                // 再送キャンセル
                if (reSend == 0x01) {
                    val retryQueue = queue
                    logger.tag("SHOEI")
                    logger.i("再送キャンセル [0x%1\$02x]", command)
                    // Messages on the retry handler whose what equals the command code are
                    // removed; with no queue or retry handler nothing happens.
                    retryQueue?.retryHandler?.removeMessages(command)
                }

                // GetHUDVersion
                if (command == 0x22) {
                    // The whole notification array, status byte included, goes to the listener.
                    hudContext.responseListener?.onGetHudVersionCommandResponseReceived(value)
                }
            }

            if (status == 0x0E) {
                val batteryStatus = value[2].toInt() and 0x0F
                logger.tag("SHOEI")
                logger.i("Notify:BatteryStatus : [0x%02x]", batteryStatus)
                // The low four bits of byte 2 are stored as the HUD battery level.
                hudContext.updateBatteryLevel(batteryStatus)
            }

            if (status == 0x0F) {
                val onOff = value[2].toInt() and 0x0F
                logger.tag("SHOEI")
                logger.i("Notify:DisplayOnOff : [0x%02x]", onOff)

                // 0x01 in the low bits means sending is possible; any other value means it is not.
                val isImproveComplete = onOff == 0x01
                val isCurrentState = hudContext.hudStatus.state.sendAvailability.value == 1
                // 前回と異なる通知ならstateを更新する
                if (isImproveComplete != isCurrentState) {
                    val builder = HlHudStateModel.builder()
                    val currentState = hudContext.hudStatus.state
                    builder.batteryStatus = BatteryStatus(currentState.batteryStatus.level)
                    builder.sendAvailability = SendAvailability(if (isImproveComplete) 1 else 0)
                    hudContext.hudStatus = HlHudStateModel(builder)
                    logger.tag("SHOEI")
                    logger.i(
                        "HlHUdState : BatteryStatus=%1\$d, AvailableSend=%2\$b",
                        hudContext.hudStatus.batteryLevel,
                        hudContext.hudStatus.state.sendAvailability.value == 1
                    )

                    // リスナーがあるなら通知
                    if (!hudContext.listeners.isNullOrEmpty()) {
                        // Null entries in the list are skipped by the safe call.
                        for (listener in hudContext.listeners) {
                            listener?.onDisplayStateChanged(
                                hudContext.hudStatus.state.sendAvailability.value == 1
                            )
                        }
                    }
                }
            }

            if (status == 0xBA) {
                // The full value is passed on for the listener to parse.
                hudContext.responseListener?.onUpdateCommandResponseReceived(value)
            }
        }
    }

    override fun onDescriptorEvent(
        eventType: DescriptorEvent.DescriptorEventType,
        descriptor: BluetoothGattDescriptor,
        value: Int
    ) {
        // Descriptor results are handled on the main-thread handler rather than on the GATT callback
        // thread.
        handler.post(DescriptorEventAction(this, value))
    }

    override fun onServicesDiscovered(
        eventType: BleSession.GattServiceEvent,
        gatt: BluetoothGatt,
        value: Int
    ) {
        // The superclass handles discovery first. Only GATT_SERVICES_FIXED starts a session; other
        // service events end here.
        super.onServicesDiscovered(eventType, gatt, value)
        if (eventType == BleSession.GattServiceEvent.GATT_SERVICES_FIXED) {
            startSession()
        }
    }

    override fun onTimeTick() {
        // 時刻情報送信
        Calendar.getInstance().also {
            // The local calendar is read once, so hour and minute come from the same moment.
            sendClockTime(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
        }
    }

    /**　位置情報と速度情報を受け取ったら送信 */
    private fun sendEmptyNavigationInfoIfNeed(locationInformation: CurrentLocation?) {
        // Provides the speed-only guide data and empty route data for the once-per-second loop.
        // Nothing is sent while the queuing check fails.
        if (!getPermittedStateOfCommandQueuing()) {
            return
        }

        val logger = timber.log.Timber.Forest

        // 位置情報が取得できた場合は速度情報を送信する
        val guideBuilder = GuideCommand.builder()
        if (locationInformation != null) {
            // Velocity is multiplied by 9, divided by 25 and truncated to Int, so 50 gives 18.
            // Without a location the builder's default speed is sent.
            guideBuilder.speed = Speed((locationInformation.velocity * 9 / 25).toInt())
        }
        sendGuideCommand(GuideCommand(guideBuilder)).also { result ->
            logger.tag("SHOEI")
            logger.d("ナビゲーション情報1コマンド(速度情報のみ)送信要求結果 : %1\$d", result)
        }

        // The RouteInfoCommand comes from an unfilled builder, so every field takes the builder's
        // default.
        sendRouteInfoCommand(RouteInfoCommand(RouteInfoCommand.builder())).also { result ->
            logger.tag("SHOEI")
            logger.d("ナビゲーション情報2コマンド(空データ)送信要求結果 : %1\$d", result)
        }
    }

    /**
     * 地図状態を購読し、設定・時刻・バッテリー情報を送信します。
     */
    fun startSession() {
        // Called on GATT_SERVICES_FIXED and whenever the display becomes available, so it may run
        // many times. With no map controller yet, subscribing is skipped, but settings, clock and
        // battery are still sent.
        val mapStateController = mapStateControllerProvider()
        val logger = timber.log.Timber.Forest

        if (mapStateController == null) {
            logger.tag("SHOEI")
            logger.i("MapStateController が未確定のため購読をスキップします。")
        } else {
            val disposables = subscriptions
            // clear disposes the earlier subscriptions but, unlike dispose, leaves the composite
            // usable, so each stream gets one subscriber from this controller.
            disposables.clear()
            // Navigation start: the start command goes out unless navigation had already started.
            val onNaviStarted = FenmeTiaResultCallback(this, 1)
            disposables.add(mapStateController.didStartNavi.subscribeBy(onNext = { onNaviStarted(it) }))
            // Navigation end: the guide point index is cleared and the stop command goes out.
            disposables.add(mapStateController.appUrlsStore.subscribeBy(onNext = ResetGuidanceAction(this)))
            disposables.add(mapStateController.gasSubject.subscribeBy(onNext = HudValueConsumer(this, 0)))
            // Reroute results: the guide point is sent again and the reroute command goes out.
            val onRerouteCompleted = GuidanceCallbackFunction(this, 0)
            disposables.add(mapStateController.mapPrefAltStore.subscribeBy(onNext = { onRerouteCompleted(it) }))
            disposables.add(mapStateController.cameraSubject.subscribeBy(onNext = NewSpotOpinionActionHandler(this, 1)))
            disposables.add(mapStateController.layer1.subscribeBy(onNext = RouteResultHandler(mapStateController, this)))
        }

        // Sent without the queuing check, like the clock and battery messages that follow.
        sendNotificationSettings(context.settingsModel)

        // 時刻情報送信
        Calendar.getInstance().also {
            sendClockTime(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
        }

        // バッテリーレベルの送信
        val receiver = BatteryStateReceiver.getInstance()
        val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
        // Registering a null receiver for BATTERY_CHANGED returns the current sticky battery
        // intent without registering anything, so the startup level is read at once.
        val batteryLevel = BatteryStateReceiver.toBatteryLevel(receiver.context.registerReceiver(null, filter))
        logger.tag("SHOEI")
        logger.i("Execute startup battery level = %1\$f", batteryLevel)
        sendBatteryLevel(OptionalFloat(batteryLevel))
    }

    /**
     * Runs on the main looper. Message 1 sends speed-only data from the latest navigationInfo and
     * schedules itself again after 1000 ms, so the loop runs until onHudConnectionChanged removes
     * message 1. Other message codes are ignored.
     */
    private inner class UiHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                val logger = timber.log.Timber.Forest
                logger.tag("SHOEI")
                logger.d("速度情報のみの送信")
                sendEmptyNavigationInfoIfNeed(navigationInfo)
                sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    companion object {

        /** 残り秒数から到着予想時刻を求める（負値なら未設定） */
        fun arrivalTimeOf(point: PassingPoint): TimeOfDay {
            // Negative forecast seconds give an empty TimeOfDay. Otherwise the truncated seconds
            // are added to the current local time, so 900 s at 13:50 gives 14:05, and 1200 s at
            // 23:50 rolls past midnight to 0:10.
            val seconds = point.forecastPassSeconds.toInt()
            if (seconds < 0) {
                return TimeOfDay()
            }
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.SECOND, seconds)
            return TimeOfDay(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        }

        /** 案内地点の種別と進行方向から TBT 方向と残距離を設定する */
        fun applyTurnByTurn(builder: GuideCommand.Builder, point: PassingPoint, isNext: Boolean) {
            // Without a guide point the builder is left untouched. Types 1 and 2 give 16 and 15
            // whatever the heading. Otherwise the first matching type in the chain below may pick
            // a direction, and if it picks none, the next traveling direction 0..7 chooses one.
            // Anything still unmatched stays 1.
            val guidePoint = point.guidePoint ?: return
            val guidePointTypes = guidePoint.guidePointTypes
            val nextTravelingDirection = guidePoint.nextTravelingDirection
            var direction = 1
            if (guidePointTypes.contains(1)) {
                direction = 16
            } else if (guidePointTypes.contains(2)) {
                direction = 15
            } else {
                // 種別から決まる方向（0 のときは進行方向から決める）
                var typeDirection = 0
                // Several types decide only for certain headings. Example: type 4 with heading 2
                // gives 7, but type 3 with heading 4 leaves typeDirection 0, and the heading table
                // below turns 4 into 9.
                if (guidePointTypes.contains(3)) {
                    if (nextTravelingDirection == 0 || nextTravelingDirection == 255) {
                        typeDirection = 12
                    }
                } else if (guidePointTypes.contains(4)) {
                    when (nextTravelingDirection) {
                        0 -> typeDirection = 13
                        2 -> typeDirection = 7
                        5 -> typeDirection = 3
                        255 -> typeDirection = 13
                    }
                } else if (guidePointTypes.contains(65537)) {
                    if (nextTravelingDirection == 0 || nextTravelingDirection == 255) {
                        typeDirection = 12
                    }
                } else if (guidePointTypes.contains(8)) {
                    when (nextTravelingDirection) {
                        2 -> typeDirection = 7
                        5 -> typeDirection = 3
                        255 -> typeDirection = 10
                    }
                } else if (guidePointTypes.contains(65539)) {
                    if (nextTravelingDirection == 0 || nextTravelingDirection == 255) {
                        typeDirection = 1
                    }
                } else if (guidePointTypes.contains(65538)) {
                    if (nextTravelingDirection == 0 || nextTravelingDirection == 255) {
                        typeDirection = 1
                    }
                } else if (guidePointTypes.contains(5) || guidePointTypes.contains(6)) {
                    typeDirection = 14
                } else if (guidePointTypes.contains(17)) {
                    typeDirection = 11
                }

                if (typeDirection != 0) {
                    direction = typeDirection
                } else {
                    // Headings outside 0..7, such as 255, keep the default 1 in this branch.
                    when (nextTravelingDirection) {
                        0 -> direction = 2
                        1 -> direction = 6
                        2 -> direction = 8
                        3 -> direction = 7
                        4 -> direction = 9
                        5 -> direction = 4
                        6 -> direction = 3
                        7 -> direction = 5
                    }
                }
            }

            // isNext chooses the pair of builder fields: nextDirection and nextRemainDistance for
            // the point after next, direction and remainDistance otherwise. point.distanceMeters
            // is used as it is.
            if (isNext) {
                builder.nextDirection = direction
            } else {
                builder.direction = direction
            }
            val distance = DistanceMeters(point.distanceMeters)
            if (isNext) {
                builder.nextRemainDistance = distance
                return
            }
            builder.remainDistance = distance
        }
    }

}
