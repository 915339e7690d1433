/*
 * Handles a user status check response: it stores the member information, runs startup work
 * guarded by the isFirstLaunch flag, refreshes folders and starts migrations, then reacts if the
 * course type differs from the one given at construction. A course change switches, trims or
 * clears member data and sends the UI back to its first screen. Afterwards it launches the status
 * notification, closes the web view and, for a non-member on the first app boot, schedules a local
 * push from a JSON setting held in remote config.
 */
package app.root.callbacks

import androidx.lifecycle.viewModelScope
import app.util8.getPrefInt
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sysazo.local.bike.R
import com.sysazo.local.bike.activity.root.checkEmergencySetting
import com.sysazo.local.bike.activity.root.clearEmergencyCall
import com.sysazo.local.bike.activity.root.migrateGarage
import com.sysazo.local.bike.activity.root.migrateSpotHistory
import com.sysazo.local.bike.activity.root.notifyUserStatus
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.account.UserStatusCheckResponse
import com.sysazo.local.bike.data.localpush.FirstBootUserLocalPushData
import com.sysazo.local.bike.data.member.CourseType
import com.sysazo.local.bike.data.member.StatusCheckIdentifier
import com.sysazo.local.bike.data.remoteconfig.RemoteConfigKey
import com.squareup.moshi.Moshi
import java.util.Calendar
import kotlinx.coroutines.launch

internal class MemberStatusCheckHandler(
    private val activity: RootViewModel,
    private val courseType: CourseType,
    private val statusCheckIdentifier: StatusCheckIdentifier,
) : (UserStatusCheckResponse) -> Unit {
    override fun invoke(userStatusCheckResponse: UserStatusCheckResponse) {
        val memberUseCase = activity.memberUseCase
        memberUseCase.saveMemberInformation(userStatusCheckResponse)
        memberUseCase.saveNotificationTokenChanged(false)
        // The flag acts as a done marker: startup work runs only while it is false, and it is set
        // before that work so later responses skip it until a course change clears it below.
        if (!activity.isFirstLaunch) {
            activity.isFirstLaunch = true
            val isMember = memberUseCase.isMember
            activity.mapController?.setMemberMode(isMember)
            activity.mapController?.updateMemberState()
            // Keeps the subscription in the shared composite disposable; startup info goes to
            // StartupInfoHandler together with this response, errors go to StartupErrorLogger.
            activity.compositeDisposable.add(
                activity.initializeUseCase.gettingStarted()
                    .subscribe(
                        StartupInfoConsumer(
                            StartupInfoHandler(
                                activity,
                                userStatusCheckResponse
                            )
                        ),
                        { StartupErrorLogger()(it) }
                    )
            )
            activity.viewModelScope.launch { migrateSpotHistory(activity) }
        }
        // These run on every response, not only the first; the two migrations launch as separate
        // coroutines in the view model scope and are not awaited.
        activity.apply {
            refreshMyFolders()
            navigationSettingRepository.migrateVelocityGuidanceSetting()
            viewModelScope.launch { migrateGarage(this@apply) }
            viewModelScope.launch { clearEmergencyCall(this@apply) }
        }
        // courseType is the value given at construction, while memberCourseType is read from the
        // use case after the response was saved above.
        val memberCourseType = memberUseCase.courseType
        if (courseType != memberCourseType) {
            // Clearing the flag lets the next status response rerun the startup work for the new
            // course.
            activity.isFirstLaunch = false
            var isClearReferList = false
            // Branches on the new course. Example: a BIKE_PRO_PLUS member now reported as BIKE_PRO
            // clears the extra data and marks the list for reload, while any other change into
            // BIKE_PRO or BIKE_PRO_PLUS switches to member mode. Courses not listed clear all
            // member data.
            when (memberUseCase.courseType) {
                CourseType.BIKE_PRO, CourseType.BIKE_PRO_PLUS -> {
                    if (courseType == CourseType.BIKE_PRO_PLUS) {
                        activity.clearExMyData()
                        isClearReferList = true
                    } else {
                        activity.switchToMember()
                    }
                }

                CourseType.AHAMO -> {
                    activity.switchToMember()
                }

                CourseType.SMART -> {
                    activity.switchToMember()
                    // SMART additionally launches an emergency setting check.
                    activity.viewModelScope.launch { checkEmergencySetting(activity) }
                }

                else -> {
                    activity.clearMemberData()
                    isClearReferList = true
                }
            }

            // isClearReferList is true only when data was cleared, and only then is the loading
            // indicator shown after returning to the first screen.
            activity.rootView?.apply {
                showSnack(R.string.account_status_changed)
                popBackStackToFirst()
                if (isClearReferList) {
                    showLoadingIndicator()
                }
            }
        }
        // Runs for every response, whether or not the course changed.
        activity.viewModelScope.launch { notifyUserStatus(activity, statusCheckIdentifier) }
        activity.rootView?.closeWebView()
        // An appli_boot_count of exactly 1 in the app_info_v7 preference, read as 0 when absent,
        // is taken as the first boot.
        if (getPrefInt(
                activity.appSettingPref.context,
                "app_info_v7",
                "appli_boot_count",
                0
            ) == 1 && !memberUseCase.isMember
        ) {
            // 初回起動の非会員向けにローカルプッシュを予約する
            val remoteConfigValue =
                FirebaseRemoteConfig.getInstance()
                    .getString(RemoteConfigKey.DATE_LOCAL_PUSH_FIRST_WEEKEND.key)
            // An empty string means no setting, so nothing is scheduled.
            if (remoteConfigValue.isNotEmpty()) {
                // Any parse or scheduling failure is swallowed, leaving the push unscheduled.
                try {
                    val calendar: Calendar = Calendar.getInstance()
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                    val todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                    val setting = Moshi.Builder().build()
                        .adapter(FirstBootUserLocalPushData::class.java)
                        .fromJson(remoteConfigValue)
                    if (setting != null) {
                        val firstBootPushDay = setting.dayOfTheWeek
                        // Moves the date to the configured weekday of this week, then one week
                        // ahead if that day has already passed. Example: today Thursday (5) with a
                        // setting of 7 gives diff -2, so two days are added; today Monday (2) with
                        // a setting of 1 gives diff 1, so one day back then seven forward.
                        val diff: Int = todayDayOfWeek - firstBootPushDay
                        // Field 5 is Calendar.DATE, so the shift is in whole days.
                        calendar.add(5, -diff)
                        // A diff of zero keeps today as the push day.
                        if (diff > 0) {
                            calendar.add(5, 7)
                        }
                        // 通知時間は18時に固定
                        calendar.set(11, 18)
                        // Field 12 is MINUTE; seconds and milliseconds keep the values they had
                        // when the calendar was created.
                        calendar.set(12, 0)
                        activity.rootView?.scheduleFirstBootPush(setting, calendar)
                    }
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }
}
