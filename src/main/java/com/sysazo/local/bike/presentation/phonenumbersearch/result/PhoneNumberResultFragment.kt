/*
 * Shows the results of a phone-number spot search and serves as the navigator that its ViewModel
 * calls back into. The ViewModel is built lazily by a custom factory from Kodein dependencies, the
 * number in the navigation arguments, and two activity-scoped holders. onViewCreated binds the
 * ViewModel to the layout and adds an endless-scroll listener that asks the ViewModel for further
 * pages. The navigator methods turn ViewModel requests into back-stack pops, navigation actions, a
 * choice dialog, toasts and snackbars.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.result

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import app.databinding.PhoneNumberResultBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveGoalSettingHolder
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import org.kodein.di.direct
import org.kodein.di.generic.instance
import recyclerview.DividerDecoration
import recyclerview.EndlessScrollListener
import app.resource.viewBinding
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.openUrl
import app.util8.popBackStackInternal
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack
import app.util8.toast

/**
 * 電話番号検索Fragment
 */
class PhoneNumberResultFragment : DiFragment(R.layout.fragment_phone_number_result), PhoneNumberResultNavigator, OnContentsPageHandler {

    override fun getScreenNameResId(): Int =
        R.string.label_phone_number_search_result

    /**
     * 参照
     */
    private val binding: PhoneNumberResultBinding by viewBinding()

    /**
     * ViewModel
     */
    private val viewModel: PhoneNumberResultViewModel by lazy {
        // The factory runs only when the fragment's ViewModelStore has no
        // PhoneNumberResultViewModel yet; later accesses get the stored instance. The first access
        // is in onViewCreated, so the fragment is attached and requireActivity succeeds.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure inside, such as a missing Kodein binding or a failed cast, is
                // rethrown as IllegalArgumentException with the original cause.
                val created = runCatching {
                    val dkodein = kodein.direct
                    val arg = PhoneNumberResultFragmentArgs.fromBundle(getArgumentsOrEmpty())
                    // Both holders come from the activity's ViewModelStore, so the same instances
                    // are shared with other fragments of that activity and outlive this fragment.
                    val holder = ViewModelProvider(requireActivity())[RouteSpotHolder::class.java]
                    val goalHolder = ViewModelProvider(requireActivity())[GroupDriveGoalSettingHolder::class.java]

                    // modelClass.cast throws ClassCastException if the requested class cannot hold
                    // a PhoneNumberResultViewModel; runCatching wraps it.
                    modelClass.cast(PhoneNumberResultViewModel(
                            this@PhoneNumberResultFragment,
                            dkodein.instance(),
                            dkodein.instance(),
                            dkodein.instance(),
                            dkodein.instance(),
                            dkodein.instance(),
                            arg.number,
                            holder,
                            goalHolder,
                            dkodein.instance()
                    ))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        })[PhoneNumberResultViewModel::class.java]
    }

    /**
     * 初期化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelをバインド
        binding.setViewModel(viewModel)

        // The item view cache is sized to one page of results (viewModel.searchLimit).
        binding.resultListView.apply {
            setHasFixedSize(true)
            // キャッシュを広げる
            setItemViewCacheSize(viewModel.searchLimit)
            // 区切り線
            addItemDecoration(DividerDecoration(requireContext()))
            // スクロールイベントのリスナー
            addOnScrollListener(object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
                // Called when the scroll nears the end; the current item count becomes the offset
                // for the next page.
                override fun onEndlessScrolled() {
                    // 現在表示しているアイテム数を取得
                    val count = adapter?.itemCount ?: return
                    // Fewer items than one page means the last response was short, so there is
                    // nothing more to fetch. With searchLimit 20, 13 items returns here, while 40
                    // items calls loadMore(40).
                    if (count < viewModel.searchLimit) {
                        return
                    }
                    // 次ページのデータを取得
                    viewModel.loadMore(count)
                }
            })
        }
    }

    /**
     * 前のページに戻る
     */
    override fun backPage() {
        popBackStackInternal()
    }

    /**
     * 一番前のページに戻る
     */
    override fun backToFirst() {
        // Pops the back stack down to the map destination instead of pushing a new one.
        popBackStackInternal(R.id.fragment_show_map)
    }

    /**
     * ブラウザを開く
     *
     * @param url URL(文字列)
     */
    override fun openBrowser(url: String) {
        openUrl(url)
    }

    /**
     * グループドライブ編集画面へ
     */
    override fun showGroupDriveEdit() {
        // Returns to an existing group drive edit entry on the back stack rather than opening a
        // new screen.
        popBackStackInternal(R.id.fragment_group_drive_edit)
    }

    /**
     * ルート検索結果画面
     */
    override fun showRouteResult(param: RouteSearchParam) {
        navigateTo(PhoneNumberResultFragmentDirections.toRouteSearchResult(param))
    }

    /**
     * ルート検索画面へ
     */
    override fun showRouteSearchTop() {
        navigateTo(PhoneNumberResultFragmentDirections.toRouteSearchTop())
    }

    /**
     * 「ここに行く」「ここを経由」選択ダイアログ
     *
     * @param goSpot 目的地設定コールバック
     * @param addVia 経由地設定コールバック
     */
    override fun showSelectSpotType(spot: Spot, goSpot: () -> Unit, addVia: () -> Unit) {
        // The positive button runs goSpot to set the spot as the goal, and the negative button
        // runs addVia to add it as a via point.
        showDefaultDialog(true) {
            content(R.string.navigation_select_spot_type)
            positiveText(R.string.navigation_select_goal)
            onPositive { _, _ -> goSpot() }
            negativeText(R.string.navigation_select_via)
            onNegative { _, _ -> addVia() }
        }
    }

    /**
     * スポット詳細画面
     *
     * @param spot スポット
     */
    override fun showSpotDetail(spot: Spot) {
        navigateTo(PhoneNumberResultFragmentDirections.toSpotDetail(spot))
    }

    /**
     * テナント一覧画面
     *
     * @param spotCode スポットコード
     */
    override fun showTenantList(spotCode: String) {
        navigateTo(PhoneNumberResultFragmentDirections.toTenantList(spotCode))
    }

    /**
     * トーストを表示
     *
     * @param messageResId メッセージリソースID
     */
    override fun showToast(messageResId: Int) {
        // Without a view (before onCreateView or after onDestroyView), the toast is skipped.
        if (view == null) {
            return
        }
        context.toast(messageResId)
    }

    /**
     * スナックを表示する
     *
     * @param messageResId メッセージのリソースID
     */
    override fun snack(messageResId: Int) {
        // The snackbar is anchored to the fragment's current root view.
        view.snack(messageResId)
    }
}
