/*
 * Settings screen state: still loading, or loaded with emergency-call membership, registration and
 * phone number.
 */
package car.auto

sealed class AutoSettingsState {
    object Loading : AutoSettingsState()
    data class Loaded(
        val isSafetyMember: Boolean,
        val isRegistered: Boolean,
        val phoneNumber: String
    ) : AutoSettingsState()
}
