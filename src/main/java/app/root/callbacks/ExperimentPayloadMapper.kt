/*
 * Maps any Boolean input to the single experiment payload given at construction.
 */
package app.root.callbacks

import experiment.ExperimentPayload
import mapping.Mapper

internal class ExperimentPayloadMapper(
    private val payload: ExperimentPayload,
) : Mapper<Boolean, ExperimentPayload> {
    // 受け取った値に関わらず保持している値を返す
    override fun apply(value: Boolean): ExperimentPayload = payload
}
