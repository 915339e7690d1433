/*
 * Forwards saving, reading and clearing of a notification title, message and URL, plus a sent
 * flag, to one injected repository. Calls can come in any order; no value is checked or
 * transformed here, so empty strings and repeated saves go to the repository as given.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.ExperimentalRepository

/**
 * Pass-through to ExperimentalRepository for the Normero notification's title, message, URL and
 * sent flag. It keeps no state, so every value lives only in the repository.
 */
class ExperimentalUseCase(
    private val experimentalRepository: ExperimentalRepository
) {

    fun saveNormeroNotificationTitle(title: String) {
        experimentalRepository.saveNormeroNotificationTitle(title)
    }

    fun clearNormeroNotificationTitle() {
        experimentalRepository.clearNormeroNotificationTitle()
    }

    /**
     * Always returns a non-null String; what it yields after a clear is up to the repository.
     */
    fun getNormeroNotificationTitle(): String {
        return experimentalRepository.getNormeroNotificationTitle()
    }

    fun saveNormeroNotificationMessage(message: String) {
        experimentalRepository.saveNormeroNotificationMessage(message)
    }

    fun clearNormeroNotificationMessage() {
        experimentalRepository.clearNormeroNotificationMessage()
    }

    fun getNormeroNotificationMessage(): String {
        return experimentalRepository.getNormeroNotificationMessage()
    }

    fun saveNormeroNotificationUrl(url: String) {
        experimentalRepository.saveNormeroNotificationUrl(url)
    }

    fun clearNormeroNotificationUrl() {
        experimentalRepository.clearNormeroNotificationUrl()
    }

    fun getNormeroNotificationUrl(): String {
        return experimentalRepository.getNormeroNotificationUrl()
    }

    /**
     * Pairs with isSentNormeroNotification, which reads back the flag stored here.
     */
    fun saveSentNormeroNotification(sent: Boolean) {
        experimentalRepository.saveSentNormeroNotification(sent)
    }

    fun isSentNormeroNotification(): Boolean {
        return experimentalRepository.isSentNormeroNotification()
    }
}
