/*
 * Shows a menu screen whose ViewModel gets this fragment as its navigation listener and is bound
 * into the inflated layout. The ViewModel then calls the four navigation callbacks or goBack, and
 * each callback moves to one destination or pops the back stack. The four forward callbacks do
 * nothing while isReady() returns false. onCreateView must assign the viewModel field before the
 * binding reads it.
 */
package com.sysazo.fenvadex.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.bike.R
import com.sysazo.fenvadex.FenvaDexBaseFragment
import app.databinding.SpotListBinding2
import app.navigation.MapMenu as MySpinMenuViewModel
import app.navigation.NavigationListener as MySpinMenuNavigator
import app.util8.navigateTo
import app.util8.popBackStackInternal

/**
 * MySpin内のMySpinメニューを表すフラグメントです。
 */
internal class FenvaDexMenuFragment : FenvaDexBaseFragment(), MySpinMenuNavigator {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MySpinMenuViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // フラグメント自身をナビゲーターとして渡してViewModelを生成するファクトリ
        val factory = object : ViewModelProvider.Factory {
            // Any class other than MySpinMenuViewModel makes the cast fail, which runCatching
            // turns into the cause of this IllegalArgumentException.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // If the cast fails, runCatching catches the ClassCastException and it becomes the
                // cause of the rethrown exception.
                return runCatching {
                    modelClass.cast(MySpinMenuViewModel(this@FenvaDexMenuFragment))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The factory runs only when this fragment's ViewModelStore has no instance yet; otherwise
        // the stored one is returned and pointed at this fragment.
        viewModel = ViewModelProvider(this, factory)[MySpinMenuViewModel::class.java].also { it.navigationListener = this }
        // The binding gets the same instance as the field. Using viewLifecycleOwner means bound
        // data updates the layout only while this view exists.
        return DataBindingUtil.inflate<SpotListBinding2>(inflater, R.layout.fragment_fenvadex_menu, container, false).apply {
            viewModel = this@FenvaDexMenuFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setHasFixedSize lets adapter changes skip a re-measure of the list itself, and
        // requestFocus gives the list the screen's first focus.
        view.findViewById<RecyclerView>(R.id.fenvadex_menu_list).apply {
            setHasFixedSize(true)
            requestFocus()
        }
    }

    override fun onRetry() {
        // When isReady() is false, the callback is dropped and no navigation happens.
        if (!isReady()) {
            return
        }
        // onRetry leads to the category destination; each callback below pairs with exactly one
        // direction.
        navigateTo(FenvaDexMenuFragmentDirections.toCategory())
    }

    override fun onClose() {
        if (!isReady()) {
            return
        }
        navigateTo(FenvaDexMenuFragmentDirections.toMyRoute())
    }

    override fun onDismiss() {
        if (!isReady()) {
            return
        }
        navigateTo(FenvaDexMenuFragmentDirections.toHistory())
    }

    override fun onConfirm() {
        if (!isReady()) {
            return
        }
        navigateTo(FenvaDexMenuFragmentDirections.toMyTop())
    }

    /**
     * Unlike the four forward callbacks, going back skips the isReady() check.
     */
    override fun goBack() {
        popBackStackInternal()
    }
}
