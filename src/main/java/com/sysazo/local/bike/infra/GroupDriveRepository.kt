/*
 * Runs a group drive session and wraps the group-drive HTTP API calls (create, join, update,
 * leave, delete, fetch). startGroupDrive resets any earlier session and subscribes the map
 * controller's route-state streams through the shared MapStateSlots. It also saves the group code
 * and the user's name, schedules a limit reminder and starts a Timer. Each tick moves to the main
 * thread and fetches the group, diffing it against the stored snapshot for joins, leaves, goal and
 * limit changes. It then redraws the other members' markers and posts this device's position,
 * status and arrival time. stopGroupDrive undoes all of this, release only cancels work, and
 * restoreGroupDrive rejoins from the saved preferences.
 */
package com.sysazo.local.bike.infra

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.components.routesearch.route.NTRouteSpotLocation
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.deviceaction.DeviceTag
import com.sysazo.local.bike.data.deviceaction.DeviceTagNativeContentsPageType
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.groupdrive.GroupDriveRequestError
import com.sysazo.local.bike.data.groupdrive.GroupDriveRouteStatus
import com.sysazo.local.bike.data.groupdrive.GroupInfo
import com.sysazo.local.bike.data.groupdrive.GroupInfoResult
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.local.bike.data.notification.DriveNotificationChannel
import com.sysazo.local.bike.data.notification.NotificationPriorities
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.bike.infra.database.mydata.SpotHistoryFunction
import com.sysazo.local.bike.infra.database.route.data.PeltaRiaType
import com.sysazo.local.bike.infra.net.api.GroupDriveApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.presentation.mypage.top.compose.MyPageTopCallback
import com.sysazo.local.bike.presentation.mypage.top.compose.RouteArrivalCallback
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailSelectFunction
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailSheetFunction
import com.sysazo.local.bike.reciever.NotificationTimerReceiver
import com.sysazo.map.manager.marker.GroupDriveMemberMarker
import com.sysazo.map.manager.marker.MarkerCalloutListener
import com.sysazo.map.manager.marker.MarkerEventListener
import com.sysazo.map.manager.marker.MarkerType
import app.guidance.DispatchingCallback
import app.guidance.RouteChangeAnnouncer
import app.guidance.MapStateSlots
import notification2.DriveNotifier
import com.sysazo.local.bike.R.id as IdRes
import app.drawable2.StringRes
import app.settings.ContextOwner
import app.util8.CalendarFactory
import app.util8.clearPrefs
import app.util8.disposeIfNotDisposed
import app.util8.getPrefString
import app.util8.putPrefString
import app.util8.toast
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import io.reactivex.rxkotlin.subscribeBy

/**
 * Polling results and timer ticks are handled on the Android main thread, where the in-flight
 * flags and the group snapshot are checked and updated.
 */
class GroupDriveRepository(
  private val context: Context,
  private val groupDriveApi: GroupDriveApi,
  private val groupDrivePref: ContextOwner,
  private val groupDriveMapStateController: MapStateSlots,
  private val appUrls: AppUrls
) {
  
  /**
   * グループドライブパラメータ
   */
  var apiKey: String = ""
  
  /**
   * グループドライブ用のUUID
   */
  private var uuId: String? = null
  
  /**
   * グループのメンバーのルートステータス
   */
  private var myGroupDriveStatus = GroupDriveRouteStatus.BEFORE
  
  /**
   * グループの来訪予定時刻
   */
  private var arrivalTime: String? = null
  
  /**
   * 現在のグループ情報
   */
  private var currentGroupInfo: GroupInfo? = null
  
  /**
   * 定期通信のタイマー
   */
  private var termTimer: Timer? = null
  /**
   * Incremented on each timer tick and reset to 0 by stopGroupDrive.
   */
  private var termCount: Int = 0
  
  /**
   * 再開処理
   */
  private var restoreDisposable: io.reactivex.disposables.Disposable? = null
  
  /**
   * 定期リクエストの送信中フラグ
   */
  private var isRequestingGroupInfo = false
  private var isRequestingGroupRouteInfo = false
  /**
   * Set while a location update is in flight, so a tick that arrives before it finishes sends
   * nothing. Cleared by both outcomes and by stopGroupDrive and release.
   */
  private var isRequestingLocationInfo = false
  
  /**
   * リクエスト送信
   */
  private var groupInfoDisposable: io.reactivex.disposables.Disposable? = null
  private var groupRouteInfoDisposable: io.reactivex.disposables.Disposable? = null
  /**
   * Handle for the latest location update. It is disposed before a new update is sent and on stop
   * or release.
   */
  private var locationDisposable: io.reactivex.disposables.Disposable? = null
  
  /**
   * 定期通信の回数
   */
  private val termConnectCount: Long = FirebaseRemoteConfig.getInstance().getLong(RemoteConfigKey.GROUP_DRIVE_TERM_CONNECT_COUNT.key)
  
  /**
   * 現地点をルート更新
   */
  private var updateMyRouteDisposable: io.reactivex.disposables.Disposable? = null
  
  /**
   * 通知のキャンセル
   */
  private fun cancelGroupLimitNotification(context: Context) {
    // The PendingIntent is rebuilt with the same receiver class and request code 30000 that
    // setGroupLimitNotification passes to scheduleNotification, so Android matches it to the
    // scheduled reminder. Cancelling both the intent and the alarm removes it.
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, NotificationTimerReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
      /* context = */ context,
      /* requestCode = */ 30000,
      /* intent = */ intent,
      /* flags = */ PendingIntent.FLAG_IMMUTABLE
    )
    pendingIntent.cancel()
    alarmManager.cancel(pendingIntent)
  }
  
  /**
   * 追加されたグループメンバー
   */
  private fun checkAddedGroupMemberInfo(beforeGroupInfo: GroupInfo, afterGroupInfo: GroupInfo) {
    // Diffs by memberId, not by name: each member of the new list that is missing from the old one
    // is reported. Example: before [A, B] and after [B, C] gives one toast naming C. Nothing is
    // shown when no one was added.
    val addedMemberNames = mutableListOf<String?>()
    afterGroupInfo.memberList.forEach { member ->
      val found = beforeGroupInfo.memberList.firstOrNull { it.memberId == member.memberId }
      if (found == null) {
        addedMemberNames += member.memberName
      }
    }
    if (addedMemberNames.isNotEmpty()) {
      val message = context.getString(R.string.group_drive_added_new_member, addedMemberNames.joinToString(","))
      context.toast(message)
    }
  }
  
  /**
   * 目的地行が変更された場合、他のメンバーが目的地を変更した場合におこなう
   */
  private fun checkGroupGoalChanged(groupInfo: GroupInfo) {
    // The goal check runs only while isTrafficEnabled() is true on the map controller.
    if (groupDriveMapStateController.mapStateController.isTrafficEnabled()) {
      val goalLat = groupInfo.goalLat?.toInt()
      val goalLon = groupInfo.goalLon?.toInt()
      // Compares against currentGroupInfo, which still holds the previous poll's snapshot because
      // searchCurrentGroupInfo calls this before replacing it. A new goal therefore triggers a
      // single reroute, not one per poll.
      if (!isSameGroupGoal(goalLat, goalLon)) {
        val goalSpotName = groupInfo.goalSpotName
        val goalSpotCode = groupInfo.goalSpotCode
        val goalLatMillSec = groupInfo.goalLat?.toInt()
        val goalLonMillSec = groupInfo.goalLon?.toInt()
        val mapStateController = groupDriveMapStateController.mapStateController
        // All four goal fields must be present; otherwise no reroute is started.
        if (goalSpotName != null && goalSpotCode != null && goalLatMillSec != null && goalLonMillSec != null) {
          // The current position comes from the selected spot info and becomes the origin. Without
          // it, or without a current route section, nothing happens.
          val location = mapStateController.getSelectedSpotInfo()?.location
          if (location != null) {
            val section = mapStateController.currentRoute?.section
            if (section != null) {
              val originSpot = section.originSpot
              originSpot.setSpotName(PeltaRiaType.CURRENT.typeName)
              originSpot.setLocation(NTRouteSpotLocation(location))
              val destinationSpot = section.destinationSpot
              destinationSpot.setSpotName(goalSpotName)
              destinationSpot.setSpotID(goalSpotCode)
              destinationSpot.setLocation(NTRouteSpotLocation(NTGeoLocation(goalLatMillSec, goalLonMillSec)))
              // The existing section is edited in place and then handed to the reroute search. The
              // origin becomes the current position under the CURRENT type name, and the
              // destination becomes the group goal.
              mapStateController.startChangeGoalRerouteRouteSearch(section)
            }
          }
        }
      }
    }
  }
  
  /**
   * グループドライブの時間リミット
   */
  private fun checkGroupLimit(beforeGroupInfo: GroupInfo?, afterGroupInfo: GroupInfo) {
    // Reschedules only when the period time changed and the new one is non-null. Because
    // beforeGroupInfo is nullable, a missing previous value counts as a change.
    val periodTime1 = beforeGroupInfo?.periodTime
    val periodTime2 = afterGroupInfo.periodTime
    if (periodTime1 != periodTime2 && periodTime2 != null) {
      val date = DateFormat.DATETIME_ISO8601.toDate(periodTime2)
      // A limit already in the past is ignored. A limit still ahead is passed on even when less
      // than an hour remains; in that case the reminder time computed by setGroupLimitNotification
      // is already behind the clock.
      if (date != null && Calendar.getInstance().timeInMillis <= CalendarFactory.create(date).timeInMillis) {
        setGroupLimitNotification(context, date)
      }
    }
  }
  
  /**
   * 退会したメンバーの通知
   */
  private fun checkLeavedGroupMemberInfo(beforeGroupInfo: GroupInfo, afterGroupInfo: GroupInfo) {
    // Mirror of checkAddedGroupMemberInfo: members of the old list whose memberId is missing from
    // the new one are named in one toast. Example: before [A, B] and after [B, C] names A.
    val leavedMemberNames = mutableListOf<String?>()
    beforeGroupInfo.memberList.forEach { member ->
      val found = afterGroupInfo.memberList.firstOrNull { it.memberId == member.memberId }
      if (found == null) {
        leavedMemberNames += member.memberName
      }
    }
    if (leavedMemberNames.isNotEmpty()) {
      val message = context.getString(R.string.group_drive_leaved_member, leavedMemberNames.joinToString(","))
      context.toast(message)
    }
  }
  
  /**
   * リクエストボディの作成
   */
  private fun createBody(
    groupCode: String? = null,
    groupName: String? = null,
    explanation: String? = null,
    spotName: String? = null,
    spotCode: String? = null,
    lat: String? = null,
    lon: String? = null,
    userName: String? = null,
    extend: Boolean? = null,
    serviceType: String? = null,
    uuid: String? = null,
    appVer: String,
    contentUrl: String? = null
  ): Map<String, String> {
    // Only non-null arguments become entries, through the private MutableMap.set below; appVer,
    // osType and serviceProvider are always present. Example: createGroup supplies name,
    // serviceType, uuid, appVer and contentUrl, so its body has 7 keys.
    val body = mutableMapOf<String, String>()
    
    body.set(KEY_APP_VER, appVer)
    body.set(KEY_OS_TYPE, DEFAULT_VALUE_OS_TYPE)
    body.set(KEY_SERVICE_PROVIDER, DEFAULT_VALUE_SERVICE_PROVIDER)
    body.set(KEY_GROUP_CODE, groupCode)
    body.set(KEY_GROUP_NAME, groupName)
    body.set(KEY_GROUP_EXPLANATION, explanation)
    body.set(KEY_SPOT_NAME, spotName)
    body.set(KEY_SPOT_CODE, spotCode)
    body.set(KEY_LAT, lat)
    body.set(KEY_LON, lon)
    body.set(KEY_USER_NAME, userName)
    // extend is sent as the text "true" or "false", or left out when null.
    body.set(KEY_EXTEND, extend?.toString())
    body.set(KEY_SERVICE_TYPE, serviceType)
    body.set(KEY_UUID, uuid)
    body.set(KEY_CONTENT_URL, contentUrl)
    
    return body
  }
  
  /**
   * グループドライブ終了のスキーマ
   */
  private fun createHGroupLimitDeviceTag(): String {
    val tag = DeviceTag.NATIVE_CONTENTS.tag
    val parameter = DeviceTagParameter.PAGE.parameter
    val type = DeviceTagNativeContentsPageType.GROUP_DRIVE_DETAIL.type
    return "device:$tag?$parameter=$type"
  }
  
  /**
   * 定期通信を継続できるステータスか
   */
  private fun enableTermConnectGroupStatus(code: String?): Boolean {
    // Returns false only for the six listed error codes, and callers end the group drive in that
    // case. Any other code, including null, keeps polling.
    return code != GroupDriveRequestError.E011.code
      && code != GroupDriveRequestError.E012.code
      && code != GroupDriveRequestError.E013.code
      && code != GroupDriveRequestError.E014.code
      && code != GroupDriveRequestError.E015.code
      && code != GroupDriveRequestError.E019.code
  }
  
  /**
   * グループコードとユーザー名の保存
   */
  private fun saveTemporaryGroupInfo(groupInfo: GroupInfo) {
    // Stores the group code, then the name of the member whose memberId equals uuId. If that
    // member is absent, the saved name is left as it was.
    saveGroupCode(groupInfo.groupCode)
    groupInfo.memberList.firstOrNull { it.memberId == uuId }
      ?.memberName
      ?.let { saveGroupUserName(it) }
  }
  
  /**
   * グループの情報を取得
   */
  private fun searchCurrentGroupInfo() {
    // Copied into a local so the lambdas below keep the snapshot taken before the request; the
    // diff checks compare against it.
    val currentGroupInfo = this.currentGroupInfo
    // Skips the tick when no session is running or the previous fetch has not finished, so at most
    // one fetch is in flight.
    if (currentGroupInfo == null || isRequestingGroupInfo) {
      return
    }
    
    groupInfoDisposable.disposeIfNotDisposed()
    val groupInfoRequest = getGroupInfo(
      groupCode = currentGroupInfo.groupCode,
      appVer = "4.6.0",
      userName = getSavedGroupUserName(),
      contentUrl = appUrls.baseUrl
    )
    // SingleObserveOn delivers the result on the Android main thread, while subscribeOn runs the
    // network call on the IO scheduler. The other requests in this class are built the same way.
    val request = io.reactivex.internal.operators.single.SingleObserveOn(groupInfoRequest, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    isRequestingGroupInfo = true
    // rxkotlin's subscribeBy takes onError first, so the first lambda handles failures by only
    // clearing the in-flight flag.
    groupInfoDisposable = request.subscribeBy(
      { isRequestingGroupInfo = false },
      { result: GroupInfoResult ->
        val groupInfo = result.groupInfo
        if (groupInfo != null) {
          // The four checks compare the old snapshot with the new one, so they must run before
          // currentGroupInfo is replaced below.
          checkGroupGoalChanged(groupInfo)
          checkAddedGroupMemberInfo(currentGroupInfo, groupInfo)
          checkLeavedGroupMemberInfo(currentGroupInfo, groupInfo)
          checkGroupLimit(currentGroupInfo, groupInfo)
          
          this.currentGroupInfo = groupInfo
          
          // The user's own entry is dropped by uuId, so only other members get markers.
          val memberList = groupInfo.memberList.filter { it.memberId != uuId }
          val mapStateController = groupDriveMapStateController.mapStateController
          // All member markers are removed and rebuilt on every successful poll rather than moved.
          mapStateController.clearGroupDriveMembers()
          memberList.forEach { memberInfo ->
            val memberMarkers = mapStateController.mCurrentState.mapFragment.getGroupDriveMemberMarkers()
            val mapContext = memberMarkers.mMapContext
            val scale = memberMarkers.garageLayer.garageMarker.scale
            // Missing coordinates fall back to 0, which places the marker at NTGeoLocation(0, 0).
            val latMillSec = memberInfo.latitude?.toInt() ?: 0
            val lonMillSec = memberInfo.longitude?.toInt() ?: 0
            val location = NTGeoLocation(latMillSec, lonMillSec)
            
            // アイコン色に一致する色がなければGSET1を使う
            val iconColor = memberInfo.iconColor
            val matchedColor = GroupDriveMemberMarker.IconColor.values().firstOrNull { it.colorCode == iconColor }
            // Example: an iconColor that equals no IconColor.colorCode, or a null one, gets the
            // GSET1 icon.
            val iconResId = if (matchedColor != null) matchedColor.iconResId else GroupDriveMemberMarker.IconColor.GSET1.iconResId
            
            val marker = GroupDriveMemberMarker(
              mapContext,
              MarkerType.GROUP_DRIVE_MEMBER_LOCATION,
              location,
              iconResId
            )
            marker.setDragable(false)
            marker.setRotateble(true)
            marker.setScale(scale)
            marker.setProjectionEnabled(true)
            marker.setClickable(true)
            memberInfo.angle?.let { marker.setDirection(it.toFloat()) }
            marker.setOnMarkerClickListener(MarkerEventListener(marker))
            
            val zoomTable = MapConfig.ZOOM_TABLE
            // Keeps the marker visible across the whole ZOOM_TABLE, from its first entry to its
            // last.
            marker.setZoomRange(NTZoomRange(zoomTable.first(), zoomTable.last()))
            marker.setOnMarkerCalloutListener(MarkerCalloutListener(marker))
            
            val calloutView = marker.calloutView
            calloutView.findViewById<TextView>(IdRes.map_layout_group_drive_callout_member_name).text = memberInfo.memberName
            
            val statusView = calloutView.findViewById<TextView>(IdRes.map_layout_group_drive_callout_member_status)
            val routeStatus = memberInfo.routeStatus
            // A null route status shows the BEFORE text.
            if (routeStatus != null) {
              statusView.text = statusView.context.getText(GroupDriveRouteStatus.convertValueToStringRes(routeStatus))
            } else {
              statusView.text = statusView.context.getText(GroupDriveRouteStatus.BEFORE.resId)
            }
            
            val arrivalTimeView = calloutView.findViewById<TextView>(IdRes.map_layout_group_drive_callout_member_arrival_time)
            if (memberInfo.arrivalTime != null) {
              arrivalTimeView.text = arrivalTimeView.context.getString(StringRes.group_drive_call_out_arrival_time, memberInfo.arrivalTime)
            } else {
              // Without an arrival time, the same format string is filled with the placeholder
              // --:--.
              arrivalTimeView.text = arrivalTimeView.context.getString(StringRes.group_drive_call_out_arrival_time, "--:--")
            }
            
            val frameView = calloutView.findViewById<ImageView>(IdRes.map_layout_group_drive_callout_frame)
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            // runCatching turns that into null, so the frame keeps its untinted background; the
            // SRC_IN mode below is set either way.
            runCatching { Color.parseColor(memberInfo.iconColor) }.getOrNull()?.let {
              androidx.core.graphics.drawable.DrawableCompat.setTint(frameView.background, it)
            }
            androidx.core.graphics.drawable.DrawableCompat.setTintMode(frameView.background, PorterDuff.Mode.SRC_IN)
            
            // The marker is cached by memberId in the member marker layer, then added to the
            // marker manager.
            memberMarkers.cache.put(memberInfo.memberId, marker)
            memberMarkers.markerManager.addMarker(marker)
          }
        } else {
          // With no group in the result, a terminal error code ends the whole session before the
          // server's message is shown.
          if (!enableTermConnectGroupStatus(result.code)) {
            stopGroupDrive()
          }
          
          val message = result.convertMessage(result.message)
          if (message != null) {
            context.toast(message)
          }
        }
        // Cleared last. If stopGroupDrive ran above, it has already cleared the flag, and this
        // keeps it false.
        isRequestingGroupInfo = false
      }
    )
  }
  
  private fun MutableMap<String, String>.set(key: String, value: String?) {
    // Null values are skipped, so optional request fields are left out of the body instead of
    // being sent as text.
    if (value == null) {
      return
    }
    put(key, value)
  }
  
  private fun setGroupLimitNotification(context: Context, limitTime: Date) {
    // The old reminder is cancelled first, so a changed period time leaves only one reminder
    // scheduled.
    cancelGroupLimitNotification(context)
    val calendar = CalendarFactory.create(limitTime)
    // DEFAULT_BEFORE_LIMIT_TIME is 3,600,000 ms (60 × 60 × 1000). Example: a limit at 18:00
    // schedules the reminder for 17:00.
    calendar.timeInMillis = calendar.timeInMillis - DEFAULT_BEFORE_LIMIT_TIME
    
    DriveNotifier(
      channel = DriveNotificationChannel.GROUP_DRIVE_LIMIT,
      notifyId = 700,
      title = context.getString(R.string.group_drive_limit_notification_title),
      message = context.getString(R.string.group_drive_limit_notification_message),
      deviceTagUrl = createHGroupLimitDeviceTag(),
      priority = NotificationPriorities.MAX
    )
      .scheduleNotification(context, calendar.time, 30000)
  }
  
  private fun updateGroupMemberInfo(
    groupCode: String,
    userName: String,
    arrivalTime: String?,
    lat: String,
    lon: String,
    angle: String,
    routeStatus: String,
    uuid: String,
    appVer: String
  ): io.reactivex.Completable {
    // Member fields are passed as separate arguments rather than through createBody, together with
    // the current apiKey.
    return groupDriveApi.updateGroupMemberInfo(
      apiKey = apiKey,
      groupCode = groupCode,
      userName = userName,
      arrivalTime = arrivalTime,
      memberLat = lat,
      memberLon = lon,
      angle = angle,
      routeStatus = routeStatus,
      uuid = uuid,
      appVer = appVer
    )
  }
  
  /**
   * ログイン中のユーザーの現在地を更新
   */
  private fun updateMyLocationInfo() {
    // Needs a running session and a uuId set by startGroupDrive. It skips while a previous update
    // is still in flight.
    val currentGroupInfo = this.currentGroupInfo ?: return
    val uuId = this.uuId
    if (uuId == null || isRequestingLocationInfo) {
      return
    }
    
    locationDisposable.disposeIfNotDisposed()
    val mapStateController = groupDriveMapStateController.mapStateController
    // Position and heading come from the map's selected spot info. routeStatus and arrivalTime are
    // the values last written by onStartGroupDriveStatus.
    val request = updateGroupMemberInfo(
      groupCode = currentGroupInfo.groupCode,
      userName = getSavedGroupUserName(),
      arrivalTime = arrivalTime,
      lat = mapStateController.getSelectedSpotInfo()?.location?.latitudeMillSec.toString(),
      lon = mapStateController.getSelectedSpotInfo()?.location?.longitudeMillSec.toString(),
      angle = mapStateController.getSelectedSpotInfo()?.source?.positioningData?.direction.toString(),
      routeStatus = myGroupDriveStatus.value,
      uuid = uuId,
      appVer = "4.6.0"
    )
    val scheduledRequest = io.reactivex.internal.operators.completable.CompletableObserveOn(request, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    isRequestingLocationInfo = true
    // Error and completion both only clear the in-flight flag. A failed update is not retried
    // until the next tick.
    locationDisposable = scheduledRequest.subscribeBy(
      { isRequestingLocationInfo = false },
      { isRequestingLocationInfo = false }
    )
  }
  
  /**
   * Disposes the seven route-state subscriptions that startGroupDrive stores in the shared
   * MapStateSlots. Both stopGroupDrive and release use it.
   */
  private fun disposeRouteStateSlots() {
    val slots = groupDriveMapStateController
    slots.routeStatusDisposable.disposeIfNotDisposed()
    slots.routeSearchDisposable.disposeIfNotDisposed()
    slots.guidanceDisposable.disposeIfNotDisposed()
    slots.arrivalDisposable.disposeIfNotDisposed()
    slots.guidanceEndDisposable.disposeIfNotDisposed()
    slots.rerouteDisposable.disposeIfNotDisposed()
    slots.leaderDisposable.disposeIfNotDisposed()
  }

  fun clearGroupDriveSetting() {
    // Clears the whole PREF_NAME preferences file, removing both the saved group code and the user
    // name.
    groupDrivePref.context.clearPrefs(PREF_NAME)
  }
  
  /**
   * グループの作成
   */
  fun createGroup(userName: String, uuId: String, appVer: String, contentUrl: String): io.reactivex.Single<GroupInfoResult> {
    // The body carries the user name, the fixed service type, uuid, app version and content URL,
    // plus the fixed OS and provider entries.
    return groupDriveApi.createGroup(
      apiKey = apiKey,
      body = createBody(userName = userName, serviceType = DEFAULT_VALUE_SERVICE_TYPE, uuid = uuId, appVer = appVer, contentUrl = contentUrl)
    )
  }
  
  /**
   * グループ終了
   */
  fun deleteGroup(groupCode: String, appVer: String): io.reactivex.Completable {
    return groupDriveApi.deleteGroup(
      apiKey = apiKey,
      groupCode = groupCode,
      appVer = appVer
    )
  }
  
  fun getGroupInfo(groupCode: String, appVer: String, userName: String, contentUrl: String): io.reactivex.Single<GroupInfoResult> {
    // The polling loop calls this with the saved user name and the base URL as contentUrl.
    return groupDriveApi.getGroupInfo(
      apiKey = apiKey,
      groupCode = groupCode,
      appVer = appVer,
      contentUrl = contentUrl,
      userName = userName
    )
  }
  
  fun getSavedGroupCode(): String {
    // Returns an empty string when nothing is saved, for example after stopGroupDrive has cleared
    // the file.
    return groupDrivePref.context.getPrefString(PREF_NAME, "group_drive_group_code", "")
  }
  
  fun getSavedGroupUserName(): String {
    return groupDrivePref.context.getPrefString(PREF_NAME, "group_drive_group_user_name", "")
  }
  
  fun isSameGroupGoal(latMillSec: Int?, lonMillSec: Int?): Boolean {
    // Returns false when there is no snapshot, when the stored goalLat or goalLon is null, or when
    // either differs after toInt(). Example: a stored goal converting to (128000000, 503000000)
    // with those same arguments gives true. A null argument never matches a stored value.
    val currentGroupInfo = this.currentGroupInfo ?: return false
    currentGroupInfo.goalLat?.takeIf { it.toInt() == latMillSec } ?: return false
    return currentGroupInfo.goalLon?.takeIf { it.toInt() == lonMillSec } != null
  }
  
  fun joinGroup(groupCode: String, userName: String, uuid: String, appVer: String, contentUrl: String?): io.reactivex.Single<GroupInfoResult> {
    // restoreGroupDrive also uses this to rejoin with the saved code and name. A null contentUrl
    // is left out of the body.
    return groupDriveApi.joinGroup(
      apiKey = apiKey,
      body = createBody(groupCode = groupCode, userName = userName, uuid = uuid, appVer = appVer, contentUrl = contentUrl)
    )
  }
  
  fun leaveGroup(groupCode: String, uuId: String, appVer: String): io.reactivex.Completable {
    return groupDriveApi.leaveGroup(apiKey, groupCode, uuId, appVer)
  }
  
  /**
   * Unlike stopGroupDrive, this keeps the saved preferences, member markers, map mode and limit
   * notification. It only cancels the timer, pending requests and route-state subscriptions.
   */
  fun release() {
    termTimer?.cancel()
    disposeRouteStateSlots()
    // The flags are reset by hand because disposing a request runs neither of its callbacks. Left
    // set, they would make every later tick skip its request.
    isRequestingGroupInfo = false
    isRequestingLocationInfo = false
    termTimer = null
    restoreDisposable.disposeIfNotDisposed()
    locationDisposable.disposeIfNotDisposed()
    groupInfoDisposable.disposeIfNotDisposed()
    groupRouteInfoDisposable.disposeIfNotDisposed()
    updateMyRouteDisposable.disposeIfNotDisposed()
  }
  
  fun restoreGroupDrive(uuId: String) {
    // The previous restore attempt is disposed, so only the latest rejoin result is handled.
    restoreDisposable.disposeIfNotDisposed()
    // The saved code and name are read here, before startGroupDrive runs. startGroupDrive calls
    // stopGroupDrive, which clears that file, and then saves them again.
    val joinRequest = joinGroup(getSavedGroupCode(), getSavedGroupUserName(), uuId, "4.6.0", appUrls.baseUrl)
    val request = io.reactivex.internal.operators.single.SingleObserveOn(joinRequest, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    // The onError lambda comes first: any failure shows the default error message without stopping
    // the session.
    restoreDisposable = request.subscribeBy(
      { context.toast(R.string.group_drive_error_message_default) },
      { result: GroupInfoResult ->
        val groupInfo = result.groupInfo
        if (groupInfo != null) {
          startGroupDrive(groupInfo, uuId)
        } else {
          // Same handling as a poll without group data in searchCurrentGroupInfo.
          if (!enableTermConnectGroupStatus(result.code)) {
            stopGroupDrive()
          }
          val message = result.convertMessage(result.message)
          if (message != null) {
            context.toast(message)
          }
        }
      }
    )
  }
  
  fun saveGroupCode(groupCode: String) {
    groupDrivePref.context.putPrefString(PREF_NAME, "group_drive_group_code", groupCode)
  }
  
  fun saveGroupUserName(userName: String) {
    groupDrivePref.context.putPrefString(PREF_NAME, "group_drive_group_user_name", userName)
  }
  
  fun startGroupDrive(groupInfo: GroupInfo, uuId: String) {
    // Starts from a clean state: stopGroupDrive cancels the old timer, reminder, markers and
    // subscriptions and clears the saved preferences. saveTemporaryGroupInfo writes those
    // preferences again below.
    stopGroupDrive()
    this.uuId = uuId
    currentGroupInfo = groupInfo
    
    // Computed once from leaderUuId at start and handed to RouteChangeAnnouncer below.
    val isLeader = groupInfo.leaderUuId == uuId
    // Every route-state callback updates the status sent with the next location update
    // (onStartGroupDriveStatus). The callbacks cast it to GroupDriveStatusFunction.
    val onChangeState = GroupDriveStatusFunction(this)
    
    val slots = groupDriveMapStateController
    val mapStateController = slots.mapStateController
    // Each slot's old subscription is disposed before it is replaced, so no stream delivers to two
    // handlers.
    slots.routeStatusDisposable.disposeIfNotDisposed()
    slots.routeStatusDisposable = mapStateController.routeStatusObservable.subscribeBy(onNext = DispatchingCallback(onChangeState, 0))
    slots.routeSearchDisposable.disposeIfNotDisposed()
    slots.routeSearchDisposable = mapStateController.routeSearchObservable.subscribeBy(onNext = SpotDetailSelectFunction(onChangeState, 1)::invoke)
    slots.guidanceDisposable.disposeIfNotDisposed()
    slots.guidanceDisposable = mapStateController.guidanceObservable.subscribeBy(onNext = SpotDetailSheetFunction(onChangeState, 2)::invoke)
    slots.arrivalDisposable.disposeIfNotDisposed()
    slots.arrivalDisposable = mapStateController.arrivalObservable.subscribeBy(onNext = MyPageTopCallback(onChangeState, 1)::invoke)
    slots.guidanceEndDisposable.disposeIfNotDisposed()
    slots.guidanceEndDisposable = mapStateController.guidanceEndObservable.subscribeBy(onNext = RouteArrivalCallback(1, slots, onChangeState)::invoke)
    slots.rerouteDisposable.disposeIfNotDisposed()
    slots.rerouteDisposable = mapStateController.rerouteObservable.subscribeBy(onNext = SpotHistoryFunction(onChangeState, 1)::invoke)
    slots.leaderDisposable.disposeIfNotDisposed()
    slots.leaderDisposable = mapStateController.leaderObservable.subscribeBy(onNext = RouteChangeAnnouncer(isLeader, slots))
    mapStateController.setGroupDriveMode(true)
    
    saveTemporaryGroupInfo(groupInfo)
    val periodTime = groupInfo.periodTime ?: return
    val date = DateFormat.DATETIME_ISO8601.toDate(periodTime)
    if (date != null) {
      setGroupLimitNotification(context, date)
    }
    
    // The same remote-config interval is used as both the first delay and the period, in
    // milliseconds. Timer.schedule throws IllegalArgumentException if the period is not positive.
    val intervalTime: Long = FirebaseRemoteConfig.getInstance().getLong(RemoteConfigKey.GROUP_DRIVE_INTERVAL_TIME.key)
    val timer = Timer()
    termTimer = timer
    // Timer runs TermConnectionTask on its own background thread.
    timer.schedule(TermConnectionTask(), intervalTime, intervalTime)
  }
  
  fun stopGroupDrive() {
    // Can be called with no session running. It does not reset myGroupDriveStatus, arrivalTime or
    // uuId.
    termTimer?.cancel()
    termTimer = null
    termCount = 0
    clearGroupDriveSetting()
    currentGroupInfo = null
    
    val mapStateController = groupDriveMapStateController.mapStateController
    // Removes the other members' markers and turns group-drive mode off on the map.
    mapStateController.clearGroupDriveMembers()
    mapStateController.setGroupDriveMode(false)
    
    cancelGroupLimitNotification(context)
    disposeRouteStateSlots()
    isRequestingGroupInfo = false
    isRequestingLocationInfo = false
    restoreDisposable.disposeIfNotDisposed()
    restoreDisposable.disposeIfNotDisposed()
    locationDisposable.disposeIfNotDisposed()
    groupInfoDisposable.disposeIfNotDisposed()
    groupRouteInfoDisposable.disposeIfNotDisposed()
    updateMyRouteDisposable.disposeIfNotDisposed()
  }
  
  fun updateGroupInfo(
    groupCode: String,
    userName: String,
    groupName: String?,
    explanation: String?,
    spotName: String?,
    spotCode: String?,
    lat: String?,
    lon: String?,
    extend: Boolean,
    uuid: String,
    appVer: String,
    contentUrl: String?
  ): io.reactivex.Single<GroupInfoResult> {
    // extend is required here, so the body always holds the extend entry as "true" or "false". The
    // other nullable fields appear only when set.
    return groupDriveApi.updateGroupInfo(
      apiKey = apiKey,
      body = createBody(
        groupCode = groupCode,
        groupName = groupName,
        explanation = explanation,
        spotName = spotName,
        spotCode = spotCode,
        lat = lat,
        lon = lon,
        userName = userName,
        extend = extend,
        uuid = uuid,
        appVer = appVer,
        contentUrl = contentUrl
      )
    )
  }
  
  /**
   * 定期通信
   */
  inner class TermConnectionTask : TimerTask() {
    override fun run() {
      // Timer fires on its background thread. scheduleDirect moves the work to the main thread,
      // where the request flags and snapshot are also handled by the Rx callbacks.
      io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect {
        termCount++
        searchCurrentGroupInfo()
        // Runs right after the fetch is started, so the position update does not wait for the
        // group fetch to return.
        updateMyLocationInfo()
      }
    }
  }
  
  companion object {
    /**
     * Preferences file holding the saved group code and user name. clearGroupDriveSetting wipes it
     * as a whole.
     */
    private const val PREF_NAME = "group_drive_v7"
  
    private const val KEY_APP_VER = "appVer"
    private const val KEY_OS_TYPE = "osType"
    private const val KEY_SERVICE_PROVIDER = "serviceProvider"
    private const val KEY_GROUP_CODE = "groupCode"
    private const val KEY_GROUP_NAME = "groupName"
    private const val KEY_GROUP_EXPLANATION = "explanation"
    private const val KEY_SPOT_NAME = "spotName"
    private const val KEY_SPOT_CODE = "spotCode"
    private const val KEY_LAT = "lat"
    private const val KEY_LON = "lon"
    /**
     * The user name goes into the request body under the key name.
     */
    private const val KEY_USER_NAME = "name"
    private const val KEY_EXTEND = "extend"
    private const val KEY_SERVICE_TYPE = "serviceType"
    private const val KEY_UUID = "uuid"
    private const val KEY_CONTENT_URL = "contentUrl"
  
    private const val DEFAULT_VALUE_OS_TYPE = "android"
    private const val DEFAULT_VALUE_SERVICE_PROVIDER = "ntj"
    private const val DEFAULT_VALUE_SERVICE_TYPE = "BIKE"
    private const val DEFAULT_BEFORE_LIMIT_TIME = 3_600_000 // 1時間前

    /** A route-state change during group drive. A null date keeps the previous arrival time. */
    @JvmStatic
    fun onStartGroupDriveStatus(repository: GroupDriveRepository, status: GroupDriveRouteStatus, date: Date?) {
      // The status written here is what updateMyLocationInfo sends on the next tick.
      repository.myGroupDriveStatus = status
      if (date != null) {
        // Stored as text formatted by TIME_SPLIT_COLON and sent unchanged in location updates.
        repository.arrivalTime = DateFormat.TIME_SPLIT_COLON.toString(date)
      }
    }
  }
}
