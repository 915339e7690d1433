/*
 * Holds the digits typed on the keypad and decides what search does. Fewer than ten characters
 * shows a hint snackbar; otherwise the number goes to the navigator.
 */
package com.sysazo.local.bike.presentation.phonenumbersearch.top

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import androidx.databinding.ObservableField

class PhoneNumberTopViewModel(
    private var navigator: PhoneNumberTopNavigator?,
) : ToolbarViewModel(navigator) {

    /**
     * 検索番号
     */
    val numbers = ObservableField("")

    fun onClickDeleteBack() {
        // Empty or null text is left unchanged; for example "0312" becomes "031".
        numbers.get()?.takeIf(String::isNotEmpty)?.dropLast(1)?.let(numbers::set)
    }

    fun onClickNumber(num: String) {
        numbers.set(numbers.get() + num)
    }

    fun onClickSearch() {
        val number = numbers.get() ?: ""
        // Length counts characters, so 9 digits shows the hint and 10 searches.
        when (number.length < MINIMUM_PHONE_NUMBER_COUNT) {
            true -> navigator?.snack(R.string.phone_number_search_hint)
            false -> navigator?.searchPhoneNumber(number)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After this, navigator calls become no-ops through the safe call.
        navigator = null
    }

    companion object {
        private const val MINIMUM_PHONE_NUMBER_COUNT = 10
    }
}
