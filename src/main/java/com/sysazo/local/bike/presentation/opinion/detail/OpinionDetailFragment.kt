/*
 * Shows an opinion reply page in a web view by posting request data to it. onCreate builds the
 * view model with this fragment as its navigator and reads the opinion id from the arguments.
 * onViewCreated then asks the view model to fetch the post data, which comes back through loadPage
 * and is posted to the reply URL for that id.
 */
package com.sysazo.local.bike.presentation.opinion.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.CheetosUrls
import com.sysazo.local.bike.presentation.webview.WebViewFragment
import com.sysazo.local.bike.usecase.OpinionUseCase
import org.kodein.di.instance
import app.util8.getArgumentsOrEmpty

class OpinionDetailFragment : WebViewFragment(), OpinionDetailNavigator {

    private val opinionUseCase: OpinionUseCase by instance()

    private lateinit var detailViewModel: OpinionDetailViewModel
    private lateinit var opinionId: String

    override fun getScreenNameResId(): Int =
        R.string.label_opinion_detail_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the fragment has no context; the null map is then passed on to the view model
        // unchanged.
        val requestHeaderMap = context?.let { requestHeader.contentsRequestHeader(it) }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    // A wrong target type makes the cast throw; runCatching rethrows it as the
                    // cause of an IllegalArgumentException.
                    modelClass.cast(OpinionDetailViewModel(this@OpinionDetailFragment, opinionUseCase, requestHeaderMap))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        detailViewModel = ViewModelProvider(this, factory)[OpinionDetailViewModel::class.java]
        // opinionId is lateinit and loadPage reads it, so it must be set here, before
        // onViewCreated triggers the fetch.
        opinionId = OpinionDetailFragmentArgs.fromBundle(getArgumentsOrEmpty()).opinionId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailViewModel.fetchPostData()
    }

    override fun backPage() {
        // The web view gets the back action first; the fragment navigates up only when
        // onBackPressed returns false.
        if (!webViewLayout.onBackPressed()) {
            findNavController().navigateUp()
        }
    }

    override fun loadPage(data: ByteArray?) {
        // Null data loads nothing and leaves the web view as it is.
        data ?: return
        // The outer post defers the call; the inner one sends data to the reply URL built from the
        // cheetos base URL and opinionId.
        webViewLayout.post { webViewLayout.post(CheetosUrls.OPINION_REPLY.createUrl(appUrls.cheetosUrl, opinionId), data) }
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_close -> {
                findNavController().navigateUp()
            }
        }
    }
}
