/*
 * Contract for objects that expose a FenvaDexController through a read-only store property.
 */
package app.di2

import app.fenvadex.FenvaDexController

interface ReferenceHolder {
    val store: FenvaDexController
}
