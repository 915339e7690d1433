package member

/**
 * A change of the member's course seen in a response's course-type header (RequestHeaderManager):
 * from the free data-management/no-member course, the member (pro) course, or the plus member
 * course to another of them. [code] travels as the MEMBER_STATUS_CHANGED broadcast's extra; it is
 * the constant's name.
 */
enum class MemberStatus {
    MEMBER_TO_FREE,
    PLUS_MEMBER_TO_FREE,
    PLUS_MEMBER_TO_MEMBER,
    FREE_TO_MEMBER,
    FREE_TO_PLUS_MEMBER,
    MEMBER_TO_PLUS_MEMBER,
    ;

    val code: String get() = name
}
