package app.compose2

import kotlin.jvm.internal.Lambda

/**
 * Each invoke builds a new StateHolder(0); no instance is cached or shared.
 */
class E2FactoryLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = StateHolder(0)
}
