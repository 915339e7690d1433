/*
 * Backs a location menu dialog for one address by exposing observable fields for data binding and
 * routing each tap through a nullable navigator. applyLanraZoInfo looks up a saved LanraZo entry
 * matching the address name and coord, and fills lanraZo and isLanraZo. onClickLanraZo then edits
 * that entry when one was found, or registers the address as a new spot. Non-members are sent to
 * the member page instead. Most handlers dismiss the dialog as well as opening the next screen.
 */
package com.sysazo.local.bike.presentation.mylocationmenu

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase

import kotlinx.coroutines.launch

import androidx.databinding.ObservableField

class MyLocationMenuDialogViewModel(
    private var navigator: MyLocationMenuDialogNavigator?,
    private val address: AddressItem?,
    private val memberUseCase: MemberUseCase,
    private val myDataUseCase: MyDataUseCase
) : ViewModel() {

    val lanraZo = ObservableField<LanraZo>()
    val addressName = ObservableField<String>()
    val isLanraZo = ObservableBoolean(false)

    /**
     * Yields null when address is null or when the lookup result is a failure, since getOrNull
     * discards the error.
     */
    private suspend fun getLanraZo(): LanraZo? {
        return address?.run {
            myDataUseCase.findLanraZoByNameAndCoord(name, coord).getOrNull()
        }
    }

    /**
     * The edit screen opens only when lanraZo holds a value, but the dialog is dismissed in both
     * cases.
     */
    private fun editLanraZo() {
        lanraZo.get()?.let { navigator?.showLanraZoEdit(it) }
        navigator?.dismiss()
    }

    /**
     * When address or its coord is null, nothing happens, not even a dismiss, so the dialog stays
     * open.
     */
    private fun registerLanraZo() {
        address?.coord?.let { coord ->
            val spot = Spot(
                addressName = address.name,
                coord = coord,
                name = address.name
            )
            navigator?.registerLanraZo(spot)
            navigator?.dismiss()
        }
    }

    fun applyLanraZoInfo() {
        viewModelScope.launch {
            // Both fields are set from the same result so isLanraZo always matches whether lanraZo
            // holds a value.
            getLanraZo().also {
                lanraZo.set(it)
                isLanraZo.set(it != null)
            }
        }
    }

    fun onClickClose() {
        navigator?.dismiss()
    }

    fun onClickMyLocationIconType() {
        navigator?.dismiss()
        navigator?.showMyLocationIcon()
    }

    /**
     * Membership is checked before isLanraZo, so a non-member never reaches registering or
     * editing.
     */
    fun onClickLanraZo() {
        if (!memberUseCase.isMember) {
            navigator?.dismiss()
            navigator?.showMemberPage(MemberPageInductionType.LANRAZO)
            return
        }

        when {
            // isLanraZo stays false until applyLanraZoInfo finishes its lookup, so a tap before then
            // registers a new spot instead of editing.
            isLanraZo.get() -> {
                editLanraZo()
            }
            else -> {
                registerLanraZo()
            }
        }
    }

    fun onClickSpotDetail() {
        // With no coord this tap does nothing. Otherwise the spot gets a new Coord built from the
        // same lat and lon.
        address?.coord?.let { coord ->
            navigator?.dismiss()
            navigator?.showSpotDetail(
                Spot(
                    name = address.name,
                    coord = Coord(coord.lat, coord.lon)
                )
            )
        }
    }

    /**
     * The name comes from the argument, not the constructor's address, and a null argument clears
     * the field.
     */
    fun setAddressName(address: AddressItem?) {
        this.addressName.set(address?.name)
    }
}
