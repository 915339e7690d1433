/*
 * Reads and writes the emergency contact's name, mail addresses and phone number through the
 * repository. It combines the contact's completeness with the garage's to report a setting status,
 * restores fields from a backup and formats phone numbers.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.emergencycall.EmergencySettingStatus
import com.sysazo.local.bike.data.emergencycall.UserInfo
import com.sysazo.local.bike.infra.EmergencyCallInfoRepository

class EmergencyCallInfoUseCase(
    private val repository: EmergencyCallInfoRepository,
    private val garageUseCase: GarageUseCase,
) {
    fun clearAll() {
        repository.clearAll()
    }

    fun getFullName(): String {
        return repository.getFullName()
    }

    fun getMailAddresses(): List<String> {
        return repository.getMailAddresses()
    }

    fun getPhoneNumber(): String {
        return repository.getPhoneNumber()
    }

    suspend fun getSettingStatus(): EmergencySettingStatus {
        val isConfigured = isConfigured()
        val isGarageConfigured = garageUseCase.isConfiguredEmergency()
        return when {
            // A mismatch, such as a name and phone with no garage setup, gives INCONSISTENCY.
            isConfigured && isGarageConfigured -> EmergencySettingStatus.REGISTERED
            !isConfigured && !isGarageConfigured -> EmergencySettingStatus.INITIAL
            else -> EmergencySettingStatus.INCONSISTENCY
        }
    }

    fun saveFullName(name: String) {
        repository.saveFullName(name)
    }

    fun saveMailAddresses(addresses: List<String>) {
        // Blank entries are dropped, so ["a", " "] stores only ["a"].
        repository.saveMailAddresses(addresses.filter { it.isNotBlank() })
    }

    fun savePhoneNumber(number: String) {
        repository.savePhoneNumber(number)
    }

    fun saveUserInfoFromBackup(userInfo: UserInfo) {
        // Null backup fields are skipped and keep the stored value; present ones overwrite it.
        userInfo.notificationMailAddressList?.let(::saveMailAddresses)
        userInfo.contactName?.let(::saveFullName)
        userInfo.msisdn?.let(::savePhoneNumber)
    }

    private fun isConfigured(): Boolean {
        val name = getFullName()
        val phone = getPhoneNumber()
        // Mail addresses do not count here; only the name and the phone must both be non-blank.
        return !name.isBlank() && !phone.isBlank()
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        if (phoneNumber.isEmpty()) return ""

        // 數字以外を除去
        val digits = phoneNumber.filter { it.isDigit() }
        // Input with no digits, such as "abc", yields an empty string.
        if (digits.isEmpty()) return ""

        // For example, "090 1234 5678" gives the 11 digits "09012345678", which take the else
        // branch and become "090-1234-5678"; "12345" becomes "123-45".
        return when {
            digits.length <= PHONE_FIRST_PART_LENGTH -> {
                // 3桁以下はそのまま
                digits
            }

            digits.length <= PHONE_FIRST_PART_LENGTH + PHONE_SECOND_PART_LENGTH -> {
                // 7桁以下は "###-####" まで
                val first = digits.substring(0, PHONE_FIRST_PART_LENGTH)
                val second = digits.substring(PHONE_FIRST_PART_LENGTH)
                "$first-$second"
            }

            else -> {
                // 8桁以上は "###-####-####"
                val first = digits.substring(0, PHONE_FIRST_PART_LENGTH)
                val second = digits.substring(PHONE_FIRST_PART_LENGTH, PHONE_FIRST_PART_LENGTH + PHONE_SECOND_PART_LENGTH)
                // The third part takes all remaining digits with no upper limit, so 13 digits give
                // a six-digit last part.
                val third = digits.substring(PHONE_FIRST_PART_LENGTH + PHONE_SECOND_PART_LENGTH)
                "$first-$second-$third"
            }
        }
    }

    companion object {
        private const val PHONE_FIRST_PART_LENGTH = 3
        private const val PHONE_SECOND_PART_LENGTH = 4
    }
}
