/*
 * Creates the frame container view for AndroidView: each call inflates a FrameContainerBinding,
 * sets its target guide image, signboard image and pin variables, stores the binding in
 * resultState and passes it to onCreated before returning its root view. Code holding the same
 * state, such as ViewBoundUpdater, reaches the binding through resultState.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.MutableState
import app.navi.binding.FrameContainerBinding
import app.navi.guidance.LaneInfoViewModel
import app.navi.guidance.SecondaryHolder
import app.navi.guidance.SignboardImageViewModel
import app.navi.guidance.TargetGuideImageViewModel
import app.navi.guidance.TertiaryHolder
import app.navi.guidance.WrongEntryTargetViewModel
import app.navi3.PinViewModel

class GuideListViewFactory(
    private val inflater: LayoutInflater,
    wrongEntryTarget: WrongEntryTargetViewModel,
    secondaryHolder: SecondaryHolder,
    tertiaryHolder: TertiaryHolder,
    laneInfo: LaneInfoViewModel,
    private val guideData: TargetGuideImageViewModel,
    private val listState: SignboardImageViewModel,
    private val pointListener: PinViewModel,
    private val resultState: MutableState<FrameContainerBinding?>,
    private val onCreated: (FrameContainerBinding) -> Unit,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val binding = FrameContainerBinding.inflate(inflater)
        binding.targetGuideImageViewModel = guideData
        binding.signboardImageViewModel = listState
        binding.pinViewModel = pointListener
        // Stored before onCreated runs, so the callback and every reader of resultState see the
        // same, already bound instance.
        resultState.value = binding
        onCreated(binding)
        return binding.root
    }
}
