/*
 * Serves as an AndroidView factory: it inflates the map emergency call button layout through data
 * binding with the supplied inflater, sets the given view state as its model and returns the root
 * view.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import databinding.WidgetMapEmergencyCallButtonBinding
import emergencycall.EmergencyCallViewState

class EmergencyCallButtonFactory(
    private val inflater: LayoutInflater,
    private val viewState: EmergencyCallViewState,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val binding = WidgetMapEmergencyCallButtonBinding.inflate(inflater)
        binding.setModel(viewState)
        return binding.root
    }
}
