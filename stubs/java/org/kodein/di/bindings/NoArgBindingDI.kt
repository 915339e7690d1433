// Stand-in for the Kodein-DI 7.x name org.kodein.di.bindings.NoArgBindingDI over kodein-di 6.5.5: the receiver of a
// provider / singleton body is 6.5.5's NoArgBindingKodein.
package org.kodein.di.bindings

typealias NoArgBindingDI<C> = NoArgBindingKodein<C>
