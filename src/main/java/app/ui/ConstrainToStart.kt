package app.ui

class ConstrainToStart (val startRef: z3.j_2,val parentRef: z3.j_2) : Function1<z3.i_2, Unit> {
   /**
    * Links the edges of constraintScope to startRef, to its own c reference and to parentRef.
    * Every link uses a margin of 0 and flag value 6.
    */
   override fun invoke(constraintScope: z3.i_2) {
      constraintScope.c(
         z3.d0_2(z3.z_2.c)
      )
      z3.e0_2.a_2.a(
         constraintScope.e,
         this.startRef.e,
         0.0f,
         6
      )
      z3.e0_2.a_2.a(
         constraintScope.g,
         constraintScope.c.e,
         0.0f,
         6
      )
      z3.j0_2.a_2.a(
         constraintScope.d,
         this.parentRef.d,
         0.0f,
         6
      )
   }
}
