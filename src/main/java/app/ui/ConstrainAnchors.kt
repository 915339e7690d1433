package app.ui

class ConstrainAnchors(
    val startRef: z3.j_2,
    val endRef: z3.j_2,
    val bottomRef: z3.j_2
) : Function1<z3.i_2, Unit> {

    /**
     * Links the edges of constraintScope to its own c reference, startRef, endRef and bottomRef.
     * Every link uses a margin of 0 and the same flag value 6.
     */
    override fun invoke(constraintScope: z3.i_2) {
        val chainStyle = z3.z_2.c
        androidx.viewpager.widget.b_2.b(
            constraintScope,
            z3.d0_2(chainStyle),
            chainStyle
        )
        z3.e0_2.a_2.a(
            constraintScope.e,
            constraintScope.c.c,
            0.0f,
            6
        )
        z3.e0_2.a_2.a(
            constraintScope.g,
            this.startRef.c,
            0.0f,
            6
        )
        z3.j0_2.a_2.a(
            constraintScope.d,
            this.endRef.d,
            0.0f,
            6
        )
        z3.j0_2.a_2.a(
            constraintScope.f,
            this.bottomRef.b,
            0.0f,
            6
        )
    }
}
