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
import databinding.FragmentFenvadexLanrazoBinding
import extension.argumentsBundle
import extension.navigateTo
import extension.popBackStackInternal
import mydata.MySpinMySpotFragmentArgs
import mydata.MySpinMySpotNavigator
import mydata.MySpinMySpotViewModel
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * MySpin内のスポットリストを表すフラグメントです。
 */
internal class FenvaDexLanraZoFragment : FenvaDexBaseFragment(), MySpinMySpotNavigator {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Args are read first because folderId and folderName go into the ViewModel constructor.
        val args = MySpinMySpotFragmentArgs.fromBundle(argumentsBundle())
        return FragmentFenvadexLanrazoBinding.inflate(inflater, container, false).apply {
            // フォルダ情報とユースケースを渡してViewModelを生成するファクトリ
            val factory = object : ViewModelProvider.Factory {
                // Only MySpinMySpotViewModel passes the cast; any other class ends in
                // IllegalArgumentException. MyDataUseCase is resolved from kodein only when a new
                // ViewModel is built.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        modelClass.cast(
                            MySpinMySpotViewModel(
                                args.folderId,
                                args.folderName,
                                kodein.direct.instance<MyDataUseCase>(),
                                this@FenvaDexLanraZoFragment
                            )
                        )
                    }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
                }
            }
            // Inside apply, this is the binding, so the fragment is named explicitly as the
            // ViewModel owner.
            viewModel = ViewModelProvider(this@FenvaDexLanraZoFragment, factory)[MySpinMySpotViewModel::class.java]
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.fenvadex_spot_list).apply {
            setHasFixedSize(true)
            requestFocus()
        }
    }

    override fun onSpotSelected(spot: Spot) {
        // While isReady is false, a selected spot is ignored.
        if (!isReady) {
            return
        }
        navigateTo(FenvaDexLanraZoFragmentDirections.toRouteResult(spot))
    }

    override fun goBack() {
        popBackStackInternal()
    }
}
