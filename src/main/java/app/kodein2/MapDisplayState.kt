package app.kodein2

/**
 * What a map state shows of the member functions: the root screen turns them on when the user
 * becomes a member and off when the member data is cleared.
 */
class MapDisplayState {

    /** True while the member functions are shown on the map. */
    var isMemberFunctionEnabled = false
        private set

    fun setMemberFunctionEnabled(enabled: Boolean) {
        isMemberFunctionEnabled = enabled
    }
}
