/*
 * Shows the MyTop list. Its MySpinMyTopViewModel is built from a kodein MyDataUseCase with this
 * fragment as listener and bound to the layout. The ViewModel calls back here for three actions: a
 * spot selection opens its route, showAlert opens a folder destination with the given id and name,
 * and goBack may show a snackbar message before popping. Both forward moves are skipped while
 * isReady() is false.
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
import app.databinding.LanraZoListBinding
import app.lanrazo.folder.ToLanraZoArgs
import app.spot.ToRouteArgs
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import app.lanrazo.folder.SpotSelectionListener2
import mydata.MySpinMyTopViewModel
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * MySpin内のMyTopメニューを表すフラグメントです。
 */
internal class FenvaDexMyTopFragment : FenvaDexBaseFragment(), SpotSelectionListener2 {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<LanraZoListBinding>(inflater, R.layout.fragment_fenvadex_my_top, container, false).apply {
            // ユースケースを渡してViewModelを生成するファクトリ
            val factory = object : ViewModelProvider.Factory {
                // Only MySpinMyTopViewModel survives the cast. Any other requested class leads to
                // IllegalArgumentException wrapping the cast failure. The use case is resolved
                // only when a new instance is built.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        modelClass.cast(
                            MySpinMyTopViewModel(
                                kodein.direct.instance<MyDataUseCase>(),
                                this@FenvaDexMyTopFragment
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
            // The instance is kept in this fragment's ViewModelStore and reused across view
            // recreation.
            viewModel = ViewModelProvider(this@FenvaDexMyTopFragment, factory)[MySpinMyTopViewModel::class.java]
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list keeps a fixed size and takes first focus.
        view.findViewById<RecyclerView>(R.id.fenvadex_spot_list).apply {
            setHasFixedSize(true)
            requestFocus()
        }
    }

    override fun onSpotSelected(spot: Spot) {
        if (!isReady()) {
            return
        }
        navigateTo(ToRouteArgs(spot))
    }

    /**
     * Despite its name, this navigates rather than showing anything, and only when isReady() is
     * true.
     */
    override fun showAlert(folderId: String, folderName: String) {
        if (!isReady()) {
            return
        }
        navigateTo(ToLanraZoArgs(folderId, folderName))
    }

    override fun goBack(res: Int?) {
        // A null res means going back with no message. With a resource id, the snackbar shows only
        // if the view still exists, since view is null after it is destroyed.
        if (res != null) {
            view?.snack(res)
        }
        // The pop happens whether or not a message was shown.
        popBackStackInternal()
    }
}
