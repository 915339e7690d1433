/*
 * Toggleable node whose click calls onCheckedChange with the opposite of checked, and which
 * exposes checked to semantics as an on/off toggle state.
 */
package ui.toggle

import app.compose.interaction.InteractionState
import app.compose.semantics.SemanticsConfigurator
import app.compose.semantics.SemanticsHolder
import app.compose.semantics.SemanticsPropertyReceiver
import app.compose.state.ToggleState
import app.compose2.InteractionSource
import app.compose2.ToggleableNodeBase

class ToggleSwitch(
	var checked: Boolean,
	interactionState: InteractionState,
	interactionSource: InteractionSource,
	enabled: Boolean,
	semanticsConfigurator: SemanticsConfigurator?,
	var onCheckedChange: (Boolean) -> Unit
) : ToggleableNodeBase(
	interactionState,
	interactionSource,
	enabled,
	null,
	semanticsConfigurator,
	{
		/**
		 * This lambda sits in a constructor argument, so it captures the constructor parameters
		 * and does not see later reassignments of checked or onCheckedChange.
		 */
		onCheckedChange(!checked)
	}
) {
	// Reads the properties through this, so unlike the constructor lambda it uses their current
	// values.
	val toggleAction: () -> Unit = {
		this.onCheckedChange(!this.checked)
	}

	override fun applySemantics(semantics: SemanticsPropertyReceiver) {
		val state = if (checked) ToggleState.On else ToggleState.Off
		semantics.set(SemanticsHolder.toggleableStateKey, state)
	}
}
