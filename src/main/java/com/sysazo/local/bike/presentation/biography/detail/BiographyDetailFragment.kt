/*
 * Hosts a Compose detail screen for one biography item passed in the navigation arguments. The
 * view model is built with that item's bike id and supplies the bike's image URL and nickname as
 * state. The screen gets the item, the two values and two callbacks: back pops the back stack, and
 * edit opens the edit destination with the same item.
 */
package com.sysazo.local.bike.presentation.biography.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import org.kodein.di.generic.instance
import app.drive.theme.ApplyDriveTheme
import app.util8.ViewModelFactories.provideViewModelWithKodein
import app.util8.navigateTo

class BiographyDetailFragment : DiFragment() {

    override fun getScreenNameResId() = R.string.label_biography

    /**
     * Resolved on first use; requireArguments throws if no arguments were set, so the item must
     * not be read before the fragment has them.
     */
    private val item by lazy(LazyThreadSafetyMode.NONE) {
        BiographyDetailFragmentArgs.fromBundle(requireArguments()).item
    }
    /**
     * The factory reads item, so creating the view model also forces the argument lookup.
     */
    private val viewModel: BiographyDetailViewModel by provideViewModelWithKodein {
        BiographyDetailViewModel(
            garageUseCase = instance(),
            bikeId = item.bikeId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        // Collection runs only while the lifecycle is at least STARTED; each new value recomposes
        // the screen.
        val bikeImageUrl = viewModel.bikeImageUrl.collectAsStateWithLifecycle()
        val bikeNickname = viewModel.bikeNickname.collectAsStateWithLifecycle()
        ApplyDriveTheme {
            BiographyDetailScreen(
                item,
                bikeImageUrl.value,
                bikeNickname.value,
                { findNavController().popBackStack() },
                { navigateTo(BiographyDetailFragmentDirections.toBiographyEdit(item)) }
            )
        }
    }
}
