package member

/**
 * A request to lead a rider who is no member to the membership page, made where a member-only
 * function was asked for.
 */
class MemberInduction {

    class Request(val type: Type) {
        /** The member-only function that was asked for. */
        enum class Type {
            /** The travel log (DorveRen). */
            DORVEREN,
        }
    }
}
