/*
 * Looks up one bike once, when constructed, in the locally stored garage list. It publishes the
 * bike's image path and nickname as read-only state flows, which start as empty strings.
 */
package com.sysazo.local.bike.presentation.biography.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.usecase.GarageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BiographyDetailViewModel(
    private val garageUseCase: GarageUseCase,
    private val bikeId: String?
) : ViewModel() {

    private val _bikeImageUrl = MutableStateFlow("")
    val bikeImageUrl: StateFlow<String> = _bikeImageUrl.asStateFlow()

    private val _bikeNickname = MutableStateFlow("")
    val bikeNickname: StateFlow<String> = _bikeNickname.asStateFlow()

    init {
        loadBike()
    }

    private fun loadBike() {
        // The id arrives as a string and is compared as an Int: "12" becomes 12, while null or
        // "abc" returns early and leaves both values empty.
        val id = bikeId?.toIntOrNull() ?: return
        viewModelScope.launch {
            // If no bike matches, both flows are set to empty strings.
            val bike = garageUseCase.getGarageListFromLocal().firstOrNull { it.bikeId == id }
            _bikeImageUrl.value = bike?.imagePath ?: ""
            _bikeNickname.value = bike?.nickname ?: ""
        }
    }
}
