// Stand-in for Kodein-DI 7.x names (org.kodein.di: DI, DIAware, instance) over kodein-di 6.5.5, which the build
// uses: DI is the 6.5.5 Kodein container, a DIAware is a KodeinAware whose container is `di`, and instance() is the
// 6.5.5 generic instance().
package org.kodein.di

import org.kodein.di.generic.instance as genericInstance

typealias DI = Kodein

interface DIAware : KodeinAware {
    val di: DI

    override val kodein: Kodein
        get() = di
}

/** The instance bound to T (and tag), resolved on first read of the property. */
inline fun <reified T : Any> KodeinAware.instance(tag: Any? = null): KodeinProperty<T> = genericInstance(tag)

/** The instance bound to T (and tag), resolved now. */
inline fun <reified T : Any> DKodein.instance(tag: Any? = null): T = genericInstance(tag)
