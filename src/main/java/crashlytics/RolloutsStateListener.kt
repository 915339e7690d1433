package crashlytics

import android.util.Log
import metadata.AutoValue_RolloutAssignment
import metadata.RolloutAssignment
import metadata.RolloutsStateWriteTask
import metadata.UserMetadata
import rollouts.RolloutsState
import rollouts.RolloutsStateSubscriber

/**
 * Copies the rollout assignments of each rollouts state change into the user metadata.
 */
class RolloutsStateListener(val userMetadata: UserMetadata) : RolloutsStateSubscriber {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val rolloutAssignments: List<RolloutAssignment> = rolloutsState.rolloutAssignments.map {
            var parameterValue = it.parameterValue
            // Parameter values are cut to at most 256 characters.
            if (parameterValue.length > 256) {
                // For example, a 300-character value keeps only its first 256 characters.
                parameterValue = parameterValue.substring(0, 256)
            }
            // Each assignment is rebuilt with every field unchanged except the shortened parameter
            // value.
            AutoValue_RolloutAssignment(
                it.rolloutId,
                it.parameterKey,
                parameterValue,
                it.variantId,
                it.templateVersion
            )
        }
        // The update and the read share the list's lock, so the write task gets the list exactly
        // as this update left it.
        synchronized(userMetadata.rolloutAssignmentList) {
            // Only a changed list is handed on to the worker.
            if (userMetadata.rolloutAssignmentList.updateRolloutAssignmentList(rolloutAssignments)) {
                val updatedAssignments = userMetadata.rolloutAssignmentList.getRolloutAssignmentList()
                userMetadata.crashlyticsWorkers.diskWrite.submit(RolloutsStateWriteTask(userMetadata, updatedAssignments))
            }
        }
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }
}
