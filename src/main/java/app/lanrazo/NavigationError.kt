/*
 * Throwable whose message comes from a sealed Reason, so callers can branch on the cause: no
 * location yet, no home area found, or a wrapped throwable.
 */
package app.lanrazo

class NavigationError(
        val reason: Reason
) : Throwable(reason.description) {
    sealed class Reason {
        abstract val description: String

        object NoLocationReason : Reason() {
            val message = "have not gotten any location yet."
            override val description: String
                get() = message
        }

        object HomeAreaNotFoundReason : Reason() {
            val message = "not found my home area."
            override val description: String
                get() = message
        }

        data class Exception(
                val t: Throwable
        ) : Reason() {
            /**
             * Falls back to toString when localizedMessage is null, so the description is never
             * null.
             */
            val message: String = t.localizedMessage ?: t.toString()
            override val description: String
                get() = message
        }
    }
}
