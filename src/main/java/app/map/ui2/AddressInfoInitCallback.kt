/*
 * Ignores the given error and re-runs the owner's address info initialization.
 */
package app.map.ui2

class AddressInfoInitCallback(val owner: SpotInfoViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        owner.initAddressInfo()
    }
}
