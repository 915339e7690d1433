/*
 * One pager page. newInstance stores the info in the arguments, and onCreate builds the view model
 * from them through a custom factory. onViewCreated then hands the view model to the data-bound
 * layout and scrolls its list to the top.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.page

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.databinding.SapaInfoDetailBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.trafficmap.sapa.model.DisplaySapaInfo
import app.resource.viewBinding
import app.util8.getArgumentsOrEmpty

class TrafficSapaInfoDetailFragment : DiFragment(R.layout.traffic_sapa_info_detail_fragment) {

    private val binding by viewBinding<SapaInfoDetailBinding>()
    private lateinit var viewModel: SapaInfoDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider reuses this fragment's existing view model, so the factory reads the
        // argument only when none exists yet. A missing or non-DisplaySapaInfo argument gives a
        // null info.
        viewModel = ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Any failure, such as a cast to an unexpected modelClass, is rethrown as
                    // IllegalArgumentException with the cause attached.
                    return runCatching {
                        modelClass.cast(
                            SapaInfoDetailViewModel(
                                this@TrafficSapaInfoDetailFragment.getArgumentsOrEmpty()
                                    .get(BUNDLE_KEY_DISPLAY_INFO) as? DisplaySapaInfo
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[SapaInfoDetailViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Forces a new layout pass each time the page resumes.
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Every newly created view starts its list at the first row.
        binding.sapaList.scrollToPosition(0)
    }

    companion object {
        private const val BUNDLE_KEY_DISPLAY_INFO = "BUNDLE_KEY_DISPLAY_INFO"

        @JvmStatic
        fun newInstance(info: DisplaySapaInfo): TrafficSapaInfoDetailFragment {
            return TrafficSapaInfoDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_DISPLAY_INFO, info)
                }
            }
        }
    }
}
