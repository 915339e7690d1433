/*
 * Builds FeatureCourseDetailViewModel on demand from this fragment's args and resources plus
 * Kodein bindings. It has to run while the fragment is attached, because it reads requireContext,
 * resources and args. The requested modelClass only serves to cast the result, so this factory
 * always builds the same view model type.
 */
package com.sysazo.local.bike.presentation.featurecourse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import app.map.ui2.MapDirectionViewModel
import app.map.ui2.ZoomButtonViewModel
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.settings.MapSettingsStore

internal class FeatureCourseDetailViewModelFactory(private val kodeinAware: KodeinAware, private val fragment: FeatureCourseDetailFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure here, such as a binding Kodein cannot resolve or a modelClass this view
        // model cannot be cast to, becomes the IllegalArgumentException below with the original
        // exception as its cause.
        return runCatching {
            // Each instance() below picks its binding from the type of the view model constructor
            // parameter at that position, so reordering that constructor changes which bindings
            // are looked up.
            val directKodein = kodeinAware.kodein.direct
            // cast throws ClassCastException when modelClass cannot hold this view model, and
            // runCatching turns that into the wrapped exception.
            modelClass.cast(
                FeatureCourseDetailViewModel(
                    fragment.args.courseId,
                    fragment.args.isNaviFree,
                    fragment.args.isFerry,
                    directKodein.instance(),
                    directKodein.instance(),
                    directKodein.instance(),
                    directKodein.instance(),
                    MapDirectionViewModel(MapSettingsStore(fragment.requireContext())),
                    ZoomButtonViewModel(),
                    fragment.resources.getDimension(R.dimen.margin),
                    fragment.estimateMapPartsRightMarginPx(),
                    fragment.resources.getDimension(R.dimen.toolbar_height)
                )
            )
        }.getOrElse { throw IllegalArgumentException("Could not create ${modelClass.name}", it) }
    }
}
