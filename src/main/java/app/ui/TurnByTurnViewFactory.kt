package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.navi.binding.FrameImageBinding
import guide.via.LaneViewModel

/**
 * View factory for [AndroidView]: inflates the turn-by-turn [FrameImageBinding],
 * sets its [LaneViewModel] and enables it.
 */
class TurnByTurnViewFactory(
    private val inflater: LayoutInflater,
    private val viewModel: LaneViewModel,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        // There is no parent and no attach step, because AndroidView attaches the root itself.
        // Root layout params from the layout file are dropped.
        val binding = FrameImageBinding.inflate(inflater, null, false)
        binding.viewModel = viewModel
        binding.isEnabled = true
        return binding.root
    }
}
