package xu

/**
 * Whether one item is shown on the helmet HUD, with the int it is stored under in the app's
 * preferences (an absent key reads 1, shown).
 */
enum class DisplayState(val prefValue: Int) {
    HIDDEN(0),
    SHOWN(1);

    companion object {
        /** A stored value that matches no entry is read as [SHOWN], the default. */
        @JvmStatic
        fun fromPrefValue(prefValue: Int): DisplayState = values().find { it.prefValue == prefValue } ?: SHOWN
    }
}
