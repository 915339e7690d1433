package com.sysazo.local.bike.presentation.webview.deviceaction

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.data.deviceaction.DeviceTag
import com.sysazo.local.bike.data.deviceaction.DeviceTagNativeContentsPageType
import com.sysazo.local.bike.data.deviceaction.DeviceTagParameter
import com.sysazo.local.bike.data.deviceaction.IntentActionTag
import com.sysazo.local.bike.infra.net.url.GoogleMapsShortUrlChecker
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.BackScreenDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.BackToTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.BillingDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.CloseOpeningPanelDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.DriveRouteDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.InAppReviewDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.OffPeekCampaignEntryDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.OpenBrowserDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.OpenNavigationSettingDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.OpenUserLocationMarkerStoreDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.RallyEntryDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.RestartApplicationDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.RouteCreateTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.RouteMyHomeDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.RouteResultAppFunctionDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.SelectUserLocationDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.ShowMapDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.UnsupportedDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.UserLocationDownloadDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.WebViewDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem.FenmeTiaSearchIntentDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem.PointIntentDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem.RouteResultIntentDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem.RouteShareDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem.TouringNoteDetailDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.intentactionitem.TouringRoadDetailDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.BiographyTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.CategoryResultDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.FaqDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.FeatureCourseDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.FenmeTiaResultDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.GroupDriveDetailDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.GroupDriveInviteJoinDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.GroupDriveTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.InquiryDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MemberPageDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MileageDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MyFolderDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MyPageDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.MyPageTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.NewsPageDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.OpenOffPeekCampaignPageDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.OpinionDetailDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.OpinionDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.PublishedRidersRouteTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.RouteSearchTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.ShareFromGMapDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.SpotDetailDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TouringNoteTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TouringRoadTopDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TrafficMapDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TravelRallyDetailActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.TravelTopActionItem
import timber.log.Timber
import app.util8.toCoord

/**
 * Holds no instance state; every entry point lives in the companion, so callers use it without
 * creating an instance.
 */
class DeviceActionAnalyzer {
    /**
     * Members here are called statically. The only state is the constant scheme, tag and extra-key
     * strings, which parsing compares exactly (case-sensitive) against incoming text.
     */
    companion object {
        // device: scheme文字列
        private const val DEVICE_TAG = "device:"

        // 新しいWebViewで開くためのnewwindow: scheme文字列
        private const val SCHEME_NEWWINDOW = "newwindow:"

        // function: scheme文字列
        private const val SCHEME_FUNCTION = "function:"

        // geo: scheme文字列
        private const val GEO_TAG = "geo:"

        // geo: scheme queryKey
        private const val QUERY_KEY = "q"

        // restart host エイリアス をマッピングする
        private const val RESTART_HOST_ALIAS = "restart"

        // deviceTagを格納するQuery Parameter
        private const val DEVICE_TAG_QUERY_PARAMETER = "deviceTag"

        // app function のQuery Parameter key
        private const val APP_FUNCTION_PARAMETER = "function"

        // app function type
        private const val APP_FUNCTION_ROUTE_RESULT = "routeresult"
        /**
         * These values are compared with the function query parameter after it has been
         * lowercased, so each must stay all lowercase or it can never match.
         */
        private const val APP_FUNCTION_TOURING_COURSE = "touringcourse"
        private const val APP_FUNCTION_BIKEJIN_COURSE = "bikejincourse"
        private const val APP_FUNCTION_SPOT = "spot"
        private const val APP_FUNCTION_SPOT_DETAIL = "spotdetail"
        private const val APP_FUNCTION_NOTIFICATION = "notification"

        // スポットカテゴリ検索のwordQuery Parameter
        private const val APP_CATEGORY_SEARCH_WORD_PARAMETER = "word"

        // FCMプッシュ通知のIntent extra key
        const val FCM_PUSH_KEY = "firebaseUrl"
        /**
         * Older push payloads mark themselves with this extra set to the string "true". The web
         * URL then comes from FCM_URL_KEY_OLD.
         */
        const val FCM_PUSH_KEY_OLD = "isFirebase"
        const val FCM_PUSH_SHOW_LAUNCH_CONTENTS = "isShowLaunchContents"
        /**
         * Read only when the FCM_PUSH_KEY_OLD flag equals "true".
         */
        private const val FCM_URL_KEY_OLD = "url"

        /**
         * device:スキームなどのURLをアプリ内で処理するためのDeviceActionItemへ変換する
         */
        fun createDeviceActionItem(
            url: String,
            isMember: Boolean = false,
            rootActivityViewModel: RootViewModel? = null,
        ): DeviceActionItem? {
            // newwindow:スキームの場合、新WebViewでURLを開いてもらう
            if (url.startsWith(SCHEME_NEWWINDOW)) {
                // Everything after the prefix is treated as the raw target URL and is not parsed
                // here.
                val apiUrl = url.removePrefix(SCHEME_NEWWINDOW)
                return WebViewDeviceActionItem(wrapAsUrlParameter(apiUrl))
            }
            // function:スキームの場合、スキーム文字列を除いた後のURLでアイテムを作成する
            if (url.startsWith(SCHEME_FUNCTION)) {
                // Stripping the prefix and recursing means function:device:xyz and device:xyz give
                // the same item, and the caller's membership flag and view model are passed along.
                val apiUrl = url.removePrefix(SCHEME_FUNCTION)
                return createDeviceActionItem(apiUrl, isMember, rootActivityViewModel)
            }
            // Any parse failure leaves uri null. Both scheme checks are then false, so the raw url
            // is used as the path below.
            val uri = try {
                Uri.parse(url)
            } catch (ignored: Throwable) {
                null
            }

            // deviceTagはアプリ起動schemeのquery内に入ってるので先にスキームチェックの判定
            val isLaunchSysazoScheme = uri?.scheme == "launchexamplebike"
            // Matches only the https scheme together with this exact host. Other https URLs fall
            // through to the else branch and are treated as a device path as they stand.
            val isTouringSupporterScheme = uri?.scheme == "https" && uri?.host == "deeplink.example"

            // The deviceTag value is used only for these two launch forms. An empty value counts
            // as absent, so the URL prefix stripping below applies instead.
            val deviceTagOrNull = if (uri != null && (isLaunchSysazoScheme || isTouringSupporterScheme)) {
                // クエリパラメータにdeviceTagがあればそれを使う
                uri.getQueryParameter(DEVICE_TAG_QUERY_PARAMETER).takeIf { !it.isNullOrEmpty() }
            } else {
                null
            }
            val path = deviceTagOrNull
                ?: when {
                    isLaunchSysazoScheme -> url.removePrefix("launchexamplebike://")
                    isTouringSupporterScheme -> url.removePrefix("https://deeplink.example/")
                    url.startsWith("launchexample://bike://") -> url.removePrefix("launchexample://bike://").removePrefix("app/")
                    url.startsWith("launchexample://bike/") -> url.removePrefix("launchexample://bike/").removePrefix("app/")
                    else -> url
                }

            // device:スキーム付きのURLからdevice://の形にする
            val preUrl = if (path.startsWith(DEVICE_TAG)) {
                // Already starts with device:, so it is kept unchanged.
                path
            } else {
                // A bare path such as nativecontents?page=p becomes device:nativecontents?page=p.
                DEVICE_TAG + path
            }
            val actionUrl = Uri.parse(
                if (preUrl.startsWith("$DEVICE_TAG//")) preUrl else preUrl.replace(DEVICE_TAG, "$DEVICE_TAG//"),
            )
            // Timber's tag applies only to the next log call on this thread, so it must come
            // directly before d().
            val logger = Timber.Forest
            logger.tag("DeviceAction")
            logger.d("invoked: url=$url actionUrl=$actionUrl actionString=$preUrl")

            // The restart alias is mapped onto the tag text of RESTART_APPLICATION. This lets
            // DeviceTag.findByTag resolve it like any other tag.
            val tagLabel = if (actionUrl.authority == RESTART_HOST_ALIAS) {
                DeviceTag.RESTART_APPLICATION.tag
            } else {
                actionUrl.authority
            }
            // A tag that maps to null, or a nativecontents page that yields null, falls through to
            // createIntentActionItem. That method matches on authority plus path instead of the
            // authority alone.
            return when (DeviceTag.findByTag(tagLabel)) {
                DeviceTag.NATIVE_CONTENTS -> createNativeContentsActionItem(actionUrl, isMember)
                DeviceTag.NEW_WEB_VIEW -> WebViewDeviceActionItem(actionUrl)
                DeviceTag.BACK_TO_TOP, DeviceTag.BACK_TOP -> BackToTopDeviceActionItem()
                // When called from the push path, rootActivityViewModel is null here, and the item
                // receives that null.
                DeviceTag.OPEN_BROWSER -> OpenBrowserDeviceActionItem(rootActivityViewModel, actionUrl)
                DeviceTag.BILLING -> BillingDeviceActionItem(actionUrl)
                DeviceTag.RALLY_ENTRY -> RallyEntryDeviceActionItem()
                DeviceTag.GROUP_DRIVE_INVITE_JOIN -> GroupDriveInviteJoinDeviceActionItem(actionUrl)
                DeviceTag.RESTART_APPLICATION -> RestartApplicationDeviceActionItem()
                DeviceTag.SHOW_MAP -> ShowMapDeviceActionItem(actionUrl)
                DeviceTag.BACK_SCREEN -> BackScreenDeviceActionItem()
                DeviceTag.ROUTE_MY_HOME -> RouteMyHomeDeviceActionItem()
                DeviceTag.IN_APP_REVIEW -> InAppReviewDeviceActionItem()
                DeviceTag.DOWNLOAD_USER_LOCATION_ICON -> UserLocationDownloadDeviceActionItem(actionUrl)
                DeviceTag.SELECT_USER_LOCATION_ICON -> SelectUserLocationDeviceActionItem(actionUrl)
                DeviceTag.OPEN_USER_LOCATION_MARKER_STORE -> OpenUserLocationMarkerStoreDeviceActionItem()
                DeviceTag.CLOSE_OPENING_PANEL -> CloseOpeningPanelDeviceActionItem(rootActivityViewModel)
                DeviceTag.OPEN_NAVIGATION_SETTING -> OpenNavigationSettingDeviceActionItem()
                // This tag is recognised but answered with an unsupported item carrying the tag
                // text. It does not fall back to the intent lookup.
                DeviceTag.FROM_DRIVE_LICENSE_APP -> UnsupportedDeviceActionItem(DeviceTag.FROM_DRIVE_LICENSE_APP.tag)
                DeviceTag.SET_HEADER_VALUES -> OffPeekCampaignEntryDeviceActionItem(rootActivityViewModel, actionUrl)
                DeviceTag.OPEN_OFF_PEEK_PAGE -> OpenOffPeekCampaignPageDeviceActionItem(actionUrl)
                // Both route-create tags lead to the same item.
                DeviceTag.ROUTE_CREATE,
                DeviceTag.ROUTE_CREATE_TOP,
                -> RouteCreateTopDeviceActionItem(actionUrl)
                DeviceTag.MILEAGE -> MileageDeviceActionItem()
                DeviceTag.ACCOUNT -> MemberPageDeviceActionItem(actionUrl)
                DeviceTag.FAQ -> FaqDeviceActionItem(actionUrl)
                else -> null
            } ?: createIntentActionItem(actionUrl)
        }

        /**
         * IntentのData(URL), 共有テキスト, ClipData, FCMのURLなどから設定されたDeviceActionItemを作成して返却する
         */
        fun createDeviceActionItem(
            intent: Intent,
            isMember: Boolean,
            rootActivityViewModel: RootViewModel,
        ): DeviceActionItem? {
            // オピニオンIDがあったら個別ページを開く
            try {
                // The opinion id overwrites intent.data before dataString is read. It therefore
                // takes priority over any URL the Intent already carried.
                intent.getStringExtra("opinion_id")?.let {
                    // The id is inserted into the query without encoding.
                    val deepLink = "device:nativecontents?page=opiniondetail&opinion_id=$it"
                    intent.data = Uri.parse(deepLink)
                }
            } catch (e: Exception) {
            }

            // URLが指定されている場合にはURLをもとにアイテムを作成する
            intent.dataString?.let {
                // The check is contains, not startsWith, so any data string with geo: anywhere
                // goes to the geo parser. Because of the return inside let, a data string always
                // ends the method here, even when the result is null. Share, clip and push extras
                // are then never consulted.
                return if (it.contains(GEO_TAG)) {
                    createGeoActionItem(it)
                } else {
                    createDeviceActionItem(it, isMember, rootActivityViewModel)
                }
            }
            // Google mapからgoogle mapsの短縮URLをもらった場合
            val title = intent.getStringExtra(Intent.EXTRA_SUBJECT) ?: intent.getStringExtra(Intent.EXTRA_TITLE)
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)
            // A title and a text are both required, and the text must pass the short-URL check.
            // Otherwise the flow continues to the clip data.
            if (title != null &&
                text != null &&
                GoogleMapsShortUrlChecker.isGoogleMapsShortUrl(text)
            ) {
                return ShareFromGMapDeviceActionItem(title, text)
            }

            // Only the first clip item is read. A clip whose text is null still returns null here,
            // which skips the push extras below.
            intent.clipData?.takeIf { it.itemCount > 0 }?.let {
                val clipText = it.getItemAt(0).text?.toString()
                return createClipDataFenmeTiaActionItem(clipText)
            }

            // FCMプッシュ通知のURL
            val firebaseUrl = intent.getStringExtra(FCM_PUSH_KEY)

            // The newer push key wins over the old flag. It is resolved without a view model, so
            // items that take rootActivityViewModel receive null.
            return if (firebaseUrl != null) {
                createDeviceActionItem(firebaseUrl, isMember)
            } else if (TextUtils.equals(intent.getStringExtra(FCM_PUSH_KEY_OLD), "true")) {
                // The old format without a url extra returns null.
                val url = intent.getStringExtra(FCM_URL_KEY_OLD) ?: return null
                val uri = try {
                    Uri.parse(DeviceTag.NEW_WEB_VIEW.tag)
                } catch (e: Exception) {
                    return null
                } ?: return null
                // Builds a string made of the NEW_WEB_VIEW tag text with the pushed URL appended
                // as an encoded url query parameter. Feeding it back through the URL overload lets
                // the device: rewrite and tag dispatch handle it like any web-view action.
                val actionInfo = uri
                    .buildUpon()
                    .appendQueryParameter(DeviceTagParameter.URL.parameter, url).toString()
                createDeviceActionItem(actionInfo, isMember)
            } else {
                null
            }
        }

        /**
         * geo:... URIからDeviceActionItemを作成する
         */
        private fun createGeoActionItem(url: String): DeviceActionItem? {
            // geo:lat,lon?q=... is opaque to Uri, so // is inserted to make it hierarchical and
            // allow getQueryParameter to read q.
            val preUrl = url.replace(GEO_TAG, "$GEO_TAG//")
            val actionUrl = Uri.parse(preUrl) ?: return null
            // Without a q parameter, no item is produced.
            val geoLocation = actionUrl.getQueryParameter(QUERY_KEY) ?: return null
            // matches requires the whole value to fit: two integer digits, then three before the
            // comma's counterpart, then a parenthesised name. For example, 35.6,139.7(Cafe)
            // matches and yields spot name Cafe.
            val spotNameOrNull = if (geoLocation.matches("""\d{2}.\d+,\d{3}.\d+\(.*\)""".toRegex())) {
                try {
                    // 括弧内のスポット名を取り出す
                    if (geoLocation.contains("(") && geoLocation.contains(")")) {
                        // Takes the text from just after the first ( up to, but not including, the
                        // last character. The regex guarantees that the last character is ).
                        geoLocation.substring(geoLocation.indexOf("(") + 1, geoLocation.length - 1)
                    } else {
                        null
                    }
                } catch (exception: StringIndexOutOfBoundsException) {
                    null
                }
            } else {
                null
            }

            // Strips the parenthesised name. For example, 35.6,139.7(Cafe) becomes 35.6,139.7,
            // which createCoord can split.
            val geoLocationValues = if (geoLocation.matches("""\d{2}.\d+,\d{3}.\d+\(.*\)""".toRegex())) {
                geoLocation.substring(0, geoLocation.indexOf("("))
            } else {
                geoLocation
            }

            // When a coordinate string fails createCoord, the let returns null and the method
            // returns null. It does not fall back to a word search.
            return when {
                // 位置情報+スポット名の場合(50.68619592110671,140.6493107412873(スポット名))
                geoLocation.matches("""\d{2}.\d+,\d{3}.\d+\(.*\)""".toRegex()) -> {
                    createCoord(geoLocationValues)?.let {
                        SpotDetailDeviceActionItem(spotNameOrNull, it)
                    }
                }
                // 位置情報のみの場合(50.68619592110671,140.6493107412873)
                geoLocationValues.matches("""\d{2}.\d+,\d{3}.\d+""".toRegex()) -> {
                    createCoord(geoLocationValues)?.let {
                        SpotDetailDeviceActionItem(null, it)
                    }
                }
                // 上記以外は検索ワードとして取り扱う
                else -> {
                    // The raw q value, which getQueryParameter has already decoded, is used as
                    // free-word search text.
                    FenmeTiaResultDeviceActionItem(geoLocation)
                }
            }
        }

        /**
         * Splits on commas and converts each part. The return inside map exits createCoord with
         * null as soon as any part is not a number.
         */
        private fun createCoord(latLonString: String): Coord? {
            val latLonList = latLonString.split(",").map {
                it.toDoubleOrNull() ?: return null
            }

            // Callers pass only strings that matched the coordinate regexes, so at least two parts
            // exist here.
            val lat = latLonList[0]
            val lon = latLonList[1]
            // The parsed pair is passed through NTLocationUtil.changedLocationTokyo before being
            // turned into the returned Coord.
            val location = NTLocationUtil.changedLocationTokyo(
                NTGeoLocation(
                    lat,
                    lon,
                ),
            )
            return location.toCoord()
        }

        /**
         * actionUrlからIntentActionTagを判断してDeviceActionItemを作成して返却する
         */
        private fun createIntentActionItem(actionUrl: Uri): DeviceActionItem? {
            val authority = actionUrl.authority.orEmpty()
            val path = actionUrl.path.orEmpty()
            val actionUrlString = authority + path
            return when (IntentActionTag.findByPath(actionUrlString)) {
                IntentActionTag.FENMETIA_SEARCH -> FenmeTiaSearchIntentDeviceActionItem(actionUrl)
                IntentActionTag.POINT_INTENT -> PointIntentDeviceActionItem(actionUrl)
                // WEBVIEW and the two APP_WEB_VIEW tags all produce the same web-view item.
                IntentActionTag.WEBVIEW -> WebViewDeviceActionItem(actionUrl)
                // Intent-tag browser items are always built without a view model, unlike the
                // DeviceTag.OPEN_BROWSER branch.
                IntentActionTag.BROWSER -> OpenBrowserDeviceActionItem(
                    rootActivityViewModel = null,
                    actionUri = actionUrl,
                )
                IntentActionTag.ROUTE_RESULT,
                IntentActionTag.ROUTE_MAP,
                -> RouteResultIntentDeviceActionItem(actionUrl)
                IntentActionTag.MASS_TOURING_TOP -> GroupDriveTopDeviceActionItem()
                IntentActionTag.BIOGRAPHY_TOP -> BiographyTopDeviceActionItem()
                IntentActionTag.MY_PAGE_TOP -> MyPageTopDeviceActionItem()
                IntentActionTag.PUBLISHED_RIDERS_ROUTE_TOP -> PublishedRidersRouteTopDeviceActionItem()
                IntentActionTag.APP_BROWSER -> OpenBrowserDeviceActionItem(
                    rootActivityViewModel = null,
                    actionUri = actionUrl,
                )
                IntentActionTag.APP_WEB_VIEW,
                IntentActionTag.APP_WEB_VIEW_FOR_ACCOUNT,
                -> WebViewDeviceActionItem(actionUrl)
                IntentActionTag.TOURING_NOTE_TOP -> TouringNoteTopDeviceActionItem()
                IntentActionTag.TOURING_NOTE_DETAIL -> TouringNoteDetailDeviceActionItem(actionUrl)
                IntentActionTag.TOURING_ROAD_DETAIL -> TouringRoadDetailDeviceActionItem(actionUrl)
                IntentActionTag.TOURING_ROAD_TOP -> TouringRoadTopDeviceActionItem()
                IntentActionTag.APP_ROUTE_SHARE -> RouteShareDeviceActionItem(actionUrl)
                IntentActionTag.APP_REVIEW -> InAppReviewDeviceActionItem()
                IntentActionTag.APP_CATEGORY_SEARCH -> createAppCategorySearchActionItem(actionUrl)
                IntentActionTag.APP_FUNCTION -> createAppFunctionActionItem(actionUrl)
                // Extracts a nested action from the url= parameter of the raw, still
                // percent-encoded query. Everything after the first url= up to the end of the
                // query is taken. For example, x=1&url=/spot&y=2 yields spot&y=2.
                IntentActionTag.ACTION -> {
                    val encodedUrlQuery = actionUrl.encodedQuery.orEmpty()
                    encodedUrlQuery.indexOf(
                        DeviceTagParameter.URL.parameter + "=",
                    ).takeIf {
                        it != -1
                    }?.let {
                        val result = encodedUrlQuery.substring(
                            it + (DeviceTagParameter.URL.parameter + "=").length,
                        ).takeIf { url ->
                            url.isNotEmpty()
                        }

                        // A leading slash is removed so the nested value reads as a device path
                        // rather than an absolute path.
                        if (result?.startsWith("/") == true) {
                            result.removePrefix("/")
                        } else {
                            result
                        }
                    }?.let {
                        // Recurses with default arguments, so membership is treated as false and
                        // no view model is passed. The return exits createIntentActionItem, so its
                        // result, null included, is final.
                        return createDeviceActionItem(it)
                    }
                    // An empty or missing url= value yields no item.
                    null
                }
                else -> null
            }
        }

        /**
         * nativecontentsの種類によってアクションアイテムを変える
         */
        private fun createNativeContentsActionItem(actionUri: Uri, isMember: Boolean): DeviceActionItem? {
            // A missing or unknown page value reaches else and gives null. The caller then tries
            // createIntentActionItem on the same Uri.
            return when (DeviceTagNativeContentsPageType.findByType(actionUri.getQueryParameter(DeviceTagParameter.PAGE.parameter))) {
                DeviceTagNativeContentsPageType.TOP_MENU -> ShowMapDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.SPOT_DETAIL -> SpotDetailDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.ROUTE_RESULT -> DriveRouteDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.MEMBER -> MemberPageDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.ROUTE_SEARCH_TOP -> RouteSearchTopDeviceActionItem(actionUri)
                // Traffic map requires membership; non-members are sent to the member page with
                // the same Uri.
                DeviceTagNativeContentsPageType.TRAFFIC -> {
                    if (isMember) {
                        TrafficMapDeviceActionItem()
                    } else {
                        MemberPageDeviceActionItem(actionUri)
                    }
                }
                DeviceTagNativeContentsPageType.OPINION -> OpinionDeviceActionItem()
                DeviceTagNativeContentsPageType.MY_PAGE -> MyPageDeviceActionItem()
                // Uses the same membership gate as TRAFFIC.
                DeviceTagNativeContentsPageType.MY_FOLDER -> {
                    when (isMember) {
                        true -> MyFolderDeviceActionItem()
                        false -> MemberPageDeviceActionItem(actionUri)
                    }
                }
                DeviceTagNativeContentsPageType.AROUND_GAS_STATION -> CategoryResultDeviceActionItem(CategoryTopType.GAS)
                DeviceTagNativeContentsPageType.AROUND_PARKING -> CategoryResultDeviceActionItem(CategoryTopType.PARKING)
                // Unlike the geo path, which passes a word, this builds the search item from the
                // whole Uri.
                DeviceTagNativeContentsPageType.FREE_WORD -> FenmeTiaResultDeviceActionItem(actionUri)
                DeviceTagNativeContentsPageType.NEWS_PAGE -> NewsPageDeviceActionItem()
                DeviceTagNativeContentsPageType.GROUP_DRIVE_DETAIL -> GroupDriveDetailDeviceActionItem()
                DeviceTagNativeContentsPageType.TRAVEL_TOP -> TravelTopActionItem(actionUri)
                DeviceTagNativeContentsPageType.TRAVEL_RALLY_DETAIL -> TravelRallyDetailActionItem(actionUri)
                DeviceTagNativeContentsPageType.SUPPORT_MAIL -> InquiryDeviceActionItem()
                DeviceTagNativeContentsPageType.OPINION_DETAIL -> OpinionDetailDeviceActionItem(actionUri)
                else -> null
            }
        }

        /**
         * ClipDataのテキストからhttpで始まる行を除いてフリーワード検索のアイテムを作成
         */
        private fun createClipDataFenmeTiaActionItem(clipText: String?): FenmeTiaResultDeviceActionItem? {
            return clipText?.let {
                val actualClipText = it.split("\n").filter { splitText ->
                    !splitText.startsWith("http")
                }.joinToString(separator = " ")
                FenmeTiaResultDeviceActionItem(actualClipText)
            }
        }

        private fun createAppFunctionActionItem(actionUrl: Uri): DeviceActionItem? {
            // Lowercasing makes the comparison case-insensitive, so Spot and SPOT both match the
            // lowercase constants.
            return when (actionUrl.getQueryParameter(APP_FUNCTION_PARAMETER)?.lowercase()) {
                APP_FUNCTION_ROUTE_RESULT -> RouteResultAppFunctionDeviceActionItem(actionUrl)
                APP_FUNCTION_TOURING_COURSE,
                APP_FUNCTION_BIKEJIN_COURSE,
                -> FeatureCourseDeviceActionItem(actionUrl)
                APP_FUNCTION_SPOT, APP_FUNCTION_SPOT_DETAIL -> SpotDetailDeviceActionItem(actionUrl)
                APP_FUNCTION_NOTIFICATION -> NewsPageDeviceActionItem()
                else -> UnsupportedDeviceActionItem(IntentActionTag.APP_FUNCTION.path)
            }
        }

        private fun createAppCategorySearchActionItem(actionUrl: Uri): DeviceActionItem? {
            val word = actionUrl.getQueryParameter(APP_CATEGORY_SEARCH_WORD_PARAMETER)
            // A null or empty word opens the route-search top screen instead of running an empty
            // search.
            return if (word.isNullOrEmpty()) {
                RouteSearchTopDeviceActionItem()
            } else {
                FenmeTiaResultDeviceActionItem(word)
            }
        }

        /**
         * URLをurlパラメータとして持つUriを作成する
         */
        private fun wrapAsUrlParameter(rawUrl: String): Uri {
            // The built Uri has no scheme, authority or path, only the url query parameter, and
            // the builder percent-encodes its value.
            return Uri.Builder()
                .appendQueryParameter(DeviceTagParameter.URL.parameter, rawUrl)
                .build()
        }
    }
}
