/*
 * Lists the spots of one folder. The folder id and name come from the fragment arguments and, with
 * a MyDataUseCase from kodein and this fragment as selection listener, build a
 * FolderSpotListViewModel that the layout binds to. When a spot is selected, the screen navigates
 * to a route for it unless isReady() is false, and goBack pops the back stack. The fragment must
 * be created with arguments, or onCreateView throws.
 */
package com.sysazo.fenvadex.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.fenvadex.FenvaDexBaseFragment
import androidx.databinding.DataBindingUtil
import app.databinding.SearchResultListBinding
import app.lanrazo.folder.FolderSpotListViewModel
import app.lanrazo.folder.SpotFolderArgs
import app.lanrazo.folder.SpotSelectionListener
import app.spot.ToRouteArgs
import app.util8.navigateTo
import app.util8.popBackStackInternal
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * MySpin内のスポットリストを表すフラグメントです。
 */
internal class FenvaDexLanraZoFragment : FenvaDexBaseFragment(), SpotSelectionListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException if no bundle was set; fromBundle yields
        // the folderId and folderName the factory captures.
        val args = SpotFolderArgs.fromBundle(requireArguments())
        return DataBindingUtil.inflate<SearchResultListBinding>(inflater, R.layout.fragment_fenvadex_lanrazo, container, false).apply {
            // フォルダ情報とユースケースを渡してViewModelを生成するファクトリ
            val factory = object : ViewModelProvider.Factory {
                // Only FolderSpotListViewModel passes the cast; any other class ends in
                // IllegalArgumentException. MyDataUseCase is resolved from kodein only when a new
                // ViewModel is built.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        modelClass.cast(
                            FolderSpotListViewModel(
                                args.folderId,
                                args.folderName,
                                kodein.direct.instance<MyDataUseCase>(),
                                this@FenvaDexLanraZoFragment
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
            // The ViewModel is scoped to this fragment, so after recreation the stored instance is
            // returned and the factory does not run. Args read on that later pass never reach it.
            viewModel = ViewModelProvider(this@FenvaDexLanraZoFragment, factory)[FolderSpotListViewModel::class.java]
            // Bound data updates the layout only while this view's lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fixed-size list skips re-measuring on adapter changes, and it takes initial focus.
        view.findViewById<RecyclerView>(R.id.fenvadex_spot_list).apply {
            setHasFixedSize(true)
            requestFocus()
        }
    }

    override fun onSpotSelected(spot: Spot) {
        // Selection is ignored while isReady() is false.
        if (!isReady()) {
            return
        }
        // The selected spot is wrapped in ToRouteArgs, which navigateTo receives.
        navigateTo(ToRouteArgs(spot))
    }

    /**
     * Popping happens without the isReady() check.
     */
    override fun goBack() {
        popBackStackInternal()
    }
}
