/*
 * Passes biography timeline search, registration, update and deletion through to
 * BiographyRepository as suspend calls that return a Result. Only the two fetch methods change
 * anything before delegating: fetchInitialTimeline supplies fixed filter and paging values, and
 * fetchTimeline converts the bike id from text to a number. The write methods forward every
 * argument by name and otherwise leave them untouched.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.infra.BiographyRepository

class BiographyUseCase(private val biographyRepository: BiographyRepository) {
    companion object {
        /**
         * Data type filter that fetchInitialTimeline sends in place of a caller-chosen type.
         */
        private const val DATA_TYPE_ALL = "-1"
        /**
         * The first page is 20 items starting at offset 0; later pages come through fetchTimeline
         * with caller-supplied limit and offset.
         */
        private const val INITIAL_FETCH_LIMIT = 20
        private const val INITIAL_FETCH_OFFSET = 0
    }

    suspend fun fetchInitialTimeline(): Result<List<BiographyTimelineItem>> {
        // Passes null for the bike id, the same value fetchTimeline produces when it gets no
        // usable id.
        return biographyRepository.searchTimeline(DATA_TYPE_ALL, INITIAL_FETCH_LIMIT, INITIAL_FETCH_OFFSET, null)
    }

    suspend fun fetchTimeline(
        dataType: String,
        limit: Int,
        offset: Int,
        bikeId: String?,
    ): Result<List<BiographyTimelineItem>> {
        // A null or non-numeric id such as "abc" becomes null rather than throwing, while "12"
        // becomes 12.
        val bikeIdInt = bikeId?.toIntOrNull()
        return biographyRepository.searchTimeline(dataType, limit, offset, bikeIdInt)
    }

    suspend fun registerTimeline(
        bikeId: String,
        dataType: String,
        titleName: String,
        biographyDate: String,
        textMemo: String,
        distance: String? = null,
        fee: String? = null,
        appliId: String? = null,
        imageBytes: ByteArray? = null,
    ): Result<Unit> {
        // Every argument is passed by name, so reordering the repository's many String parameters
        // cannot silently swap values such as titleName and textMemo.
        return biographyRepository.registerTimeline(
            bikeId = bikeId,
            dataType = dataType,
            titleName = titleName,
            biographyDate = biographyDate,
            textMemo = textMemo,
            distance = distance,
            fee = fee,
            appliId = appliId,
            imageBytes = imageBytes,
        )
    }

    suspend fun updateTimeline(
        bikeId: String,
        biographyId: String,
        dataType: String,
        titleName: String,
        biographyDate: String,
        textMemo: String,
        distance: String? = null,
        fee: String? = null,
        imageId: String? = null,
        imageName: String? = null,
        appliId: String? = null,
        imageBytes: ByteArray? = null,
    ): Result<Unit> {
        // Same by-name forwarding as registerTimeline, plus biographyId and the imageId and
        // imageName pair.
        return biographyRepository.updateTimeline(
            bikeId = bikeId,
            biographyId = biographyId,
            dataType = dataType,
            titleName = titleName,
            biographyDate = biographyDate,
            textMemo = textMemo,
            distance = distance,
            fee = fee,
            imageId = imageId,
            imageName = imageName,
            appliId = appliId,
            imageBytes = imageBytes,
        )
    }

    suspend fun deleteTimeline(
        bikeId: String,
        biographyId: String,
        dataType: String,
        imageId: String? = null,
        imageName: String? = null,
        appliId: String? = null,
    ): Result<Unit> {
        return biographyRepository.deleteTimeline(
            bikeId = bikeId,
            biographyId = biographyId,
            dataType = dataType,
            imageId = imageId,
            imageName = imageName,
            appliId = appliId,
        )
    }
}
