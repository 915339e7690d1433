/*
 * Shows the trial check as a car-app MessageTemplate whose text and buttons follow currentMessage
 * and trialType. In onCreate it builds a TrialViewModel with itself as the TrialNavigator. The
 * view model then calls back into the show methods and goNavigation to change state or leave the
 * screen. Cancel and OK both cancel the view model's work, clear any restoration route section and
 * pop; the trial button asks the view model to start the trial. The view model exists only between
 * onCreate and onDestroy, so each use of it is null-safe.
 */
package com.sysazo.auto.screen.trial

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sysazo.auto.manager.AutoManager
import com.sysazo.auto.screen.navigation.NavigationScreen
import app.routesearch.RouteSearchSession
import repository.TrialRepository
import kotlinx.coroutines.CoroutineScope
import app.analytics.AnalyticsLogger

/**
 * 車載試用チェック画面
 */
class TrialCheckScreen(
    carContext: CarContext,
    val manager: AutoManager?,
    val route: RouteSearchSession?
) : Screen(carContext), TrialNavigator {
    /**
     * Null before onCreate and after onDestroy; the template then shows no spinner because
     * isLoading falls back to false.
     */
    private var viewModel: TrialViewModel? = null

    // 画面種別
    private enum class TrialType {
        /** ローディング画面 */
        LOADING,

        /** 制限表示画面 */
        RESTRICTION,

        /** 試用表示画面 */
        TRIAL,

        /** 期限切れ画面 */
        EXPIRATION,

        /** 試用中ローディング画面 */
        USE_LOADING,
    }

    /** 表示メッセージ */
    private var currentMessage: String = carContext.getString(R.string.trial_title_loading)

    /** 画面種別 */
    private var trialType: TrialType = TrialType.LOADING

    /** キャンセルアクション */
    private val cancelAction = Action.Builder()
        .setTitle(carContext.getString(R.string.common_cancel))
        .setOnClickListener {
            // Acts only while a TrialCheckScreen is on top, so a late click does not pop some
            // other screen.
            if (screenManager.top is TrialCheckScreen) {
                viewModel?.cancel()
                deleteRouteSection()
                screenManager.pop()
            }
        }.build()

    /** OKアクション */
    private val okAction = Action.Builder()
        .setTitle(carContext.getString(R.string.common_ok))
        .setOnClickListener {
            if (screenManager.top is TrialCheckScreen) {
                viewModel?.cancel()
                deleteRouteSection()
                screenManager.pop()
            }
        }.build()

    /** 試用アクション */
    private val navigationAction = Action.Builder()
        .setTitle(carContext.getString(R.string.trial_navigation_title))
        .setOnClickListener {
            // USE_LOADING is set first so the next template drawn has no buttons while useTrial
            // runs.
            currentMessage = carContext.getString(R.string.trial_wait_using)
            trialType = TrialType.USE_LOADING
            viewModel?.useTrial()

            AnalyticsLogger.logEvent("AA_Trial_Start")
        }.build()

    /**
     * コンストラクタ
     */
    init {
        // ライフサイクルオブザーバ登録
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                // The view model's init runs the license and via-spot checks at once, so navigator
                // callbacks can fire before this assignment finishes; viaSpotSize is null when
                // there is no route or section, which skips the via-spot limit.
                viewModel = TrialViewModel(
                    navigator = this@TrialCheckScreen,
                    repo = TrialRepository(carContext),
                    viaSpotSize = route?.section?.viaSpotList?.size
                )
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                viewModel = null
            }
        })
    }

    /**
     * 経路セクションを削除
     */
    private fun deleteRouteSection() {
        // Does nothing when manager or libra is null, and deletes only an existing restoration
        // section.
        manager?.libra?.apply {
            if (hasRestorationRouteSection()) {
                deleteRestorationRouteSection()
            }
        }
    }

    /** コルーチンスコープ */
    override fun getCoroutineScope(): CoroutineScope = lifecycleScope

    /**
     * ナビゲーション開始
     */
    override fun goNavigation() {
        // With a route the stack is reset to root and a NavigationScreen is pushed before guidance
        // starts; manager must be non-null here because of the !! assertion.
        val r = route
        if (r != null) {
            screenManager.popToRoot()
            screenManager.push(NavigationScreen(carContext, manager!!))
            manager?.libra?.startNavigation(route)
        } else {
            // Without a route only this screen is removed, and earlier guidance resumes if needed.
            screenManager.pop()

            // 経路がない場合は必要に応じて案内を再開
            manager?.libra?.restartNavigationIfNeed()
        }
    }

    /**
     * 描画處理
     * @return 表示するテンプレート
     */
    override fun onGetTemplate(): Template {
        // The template is rebuilt from currentMessage and trialType on each call, so the show
        // methods only need to change those two fields.
        val builder = MessageTemplate.Builder(currentMessage)
            .setLoading(viewModel?.isLoading ?: false)
        when (trialType) {
            TrialType.LOADING -> {
                builder.addAction(cancelAction)
            }
            TrialType.TRIAL -> {
                builder.addAction(cancelAction)
                builder.addAction(navigationAction)
            }
            TrialType.RESTRICTION -> {
                builder.addAction(okAction)
            }
            TrialType.EXPIRATION -> {
                builder.addAction(okAction)
            }
            TrialType.USE_LOADING -> {
                // 試用中ローディングの場合は処理なし
            }
        }
        return builder.build()
    }

    /**
     * エラーダイアログを表示
     */
    override fun showErrorMessage() {
        // Guarded like the actions, and clears the restoration section before leaving.
        if (screenManager.top is TrialCheckScreen) {
            CarToast.makeText(
                carContext, R.string.default_alert_sentence,
                CarToast.LENGTH_SHORT
            ).show()
            deleteRouteSection()
            screenManager.pop()
        }
    }

    /**
     * ViaPoint上限エラーダイアログを表示
     */
    override fun showViaMaxAlertAndBack() {
        // Unlike showErrorMessage, this pops without the top-screen check and keeps the
        // restoration route section.
        CarToast.makeText(
            carContext, R.string.route_search_overflow_way,
            CarToast.LENGTH_SHORT).show()
        screenManager.pop()
    }

    /**
     * 試用を行う
     * @param message 表示メッセージ
     */
    override fun showTrialMessage(message: String){
        currentMessage = message
        trialType = TrialType.TRIAL
    }

    /**
     * 試用期限切れメッセージを表示
     * @param message 表示メッセージ
     */
    override fun showExpirationMessage(message: String) {
        currentMessage = message
        trialType = TrialType.EXPIRATION
        AnalyticsLogger.logEvent("AA_Trial_Expired")
    }

    /**
     * 試用不可を表示
     */
    override fun showRestrictionMessage(){
        // Uses a fixed resource string, while the trial and expiration states show the message
        // from the check result.
        currentMessage = carContext.getString(R.string.trial_state_restriction)
        trialType = TrialType.RESTRICTION
    }
}
