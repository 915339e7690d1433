// Stand-in for the Kodein-DI 7.x name org.kodein.type.TypeReference over kodein-di 6.5.5: the same super-type
// capture as 6.5.5's org.kodein.di.TypeReference.
package org.kodein.type

typealias TypeReference<T> = org.kodein.di.TypeReference<T>
