/*
 * Feeds the first item of an address lookup response into a SpotInfoViewModel: its name, or null
 * when the list is empty, becomes the address name, and loading ends either way.
 */
package app.map.ui2

import com.sysazo.local.bike.data.ContentsResponse
import com.sysazo.local.bike.data.address.AddressItem

class AddressLoadCallback(
        private val viewModel: SpotInfoViewModel
) : (ContentsResponse<AddressItem>) -> Unit {
    override fun invoke(response: ContentsResponse<AddressItem>) {
        val item = response.items.getOrNull(0)
        if (item == null) {
            viewModel.addressName.set(null)
            viewModel.isAddressLoading.set(false)
        } else {
            viewModel.addressName.set(item.name)
            viewModel.isAddressLoading.set(false)
        }
    }
}
