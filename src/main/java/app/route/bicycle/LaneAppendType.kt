package app.route.bicycle

/**
 * Which side an appended lane opens to: right-turning codes to the right, left-turning codes to
 * the left, and the rest (straight, right-and-left, U-turn, unknown) straight on.
 */
enum class LaneAppendType {
    LEFT,
    RIGHT,
    STRAIGHT,
}
