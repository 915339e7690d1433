/*
 * Shows the phone-number keypad screen and is the navigator its view model calls back into. Search
 * opens the result screen with the typed number, snack shows a message on the view, and back pops
 * the stack. The binding is bound to the view model in onViewCreated. It is bound again to a
 * freshly inflated layout on every configuration change.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.top

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.resource.viewBinding
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import com.sysazo.local.bike.R
import app.databinding.PhoneNumberTopBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import app.util8.ViewModelFactories.provideViewModelWithKodein

internal class PhoneNumberTopFragment :
    DiFragment(R.layout.fragment_phone_number_top), PhoneNumberTopNavigator,
    OnContentsPageHandler {

    override fun getScreenNameResId(): Int = R.string.label_phone_number_search_top
    override fun canShowInDriving(): Boolean = false

    private val binding: PhoneNumberTopBinding by viewBinding()

    /**
     * Passing this fragment in as navigator lets the view model trigger navigation; the view model
     * drops it in onCleared.
     */
    private val viewModel: PhoneNumberTopViewModel by provideViewModelWithKodein { PhoneNumberTopViewModel(this@PhoneNumberTopFragment) }

    override fun searchPhoneNumber(number: String) {
        navigateTo(PhoneNumberTopFragmentDirections.toPhoneNumberResult(number))
    }

    override fun snack(@StringRes messageResId: Int) {
        view.snack(messageResId)
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        /**
         * 構成変更時にレイアウト再構築
         */
        (view as ViewGroup).run {
            // Old views are removed first because the new layout is inflated with attachToParent
            // true; otherwise both layouts would be stacked in the same parent.
            removeAllViews()
            // Binding the same view model instance keeps the typed number, since only the layout
            // is rebuilt.
            with(PhoneNumberTopBinding.inflate(layoutInflater, this, true)) { setViewModel(this@PhoneNumberTopFragment.viewModel) }
        }
    }
}
