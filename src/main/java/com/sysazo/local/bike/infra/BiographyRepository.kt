/*
 * Wraps BiographyApi timeline calls in safeCall, so each method returns a Result instead of the
 * raw API response. Searching turns the response into a list of timeline items. Delete, update and
 * register drop the response value and return Unit on success. Update and register each choose
 * between two API endpoints depending on whether image bytes are passed.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.infra.net.api.BiographyApi
import com.sysazo.local.bike.infra.net.response.safeCall
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class BiographyRepository(private val biographyApi: BiographyApi) {
	suspend fun searchTimeline(
		dataType: String,
		limit: Int,
		offset: Int,
		bikeId: Int?,
	): Result<List<BiographyTimelineItem>> {
		// A null items or a null timeline in the response becomes an empty list, so the caller
		// gets a successful empty result rather than null.
		return safeCall { biographyApi.searchTimeline(dataType, limit, offset, bikeId) }
			.map { it.items?.timeline ?: emptyList() }
	}

	suspend fun deleteTimeline(
		bikeId: String,
		biographyId: String,
		dataType: String,
		imageId: String? = null,
		imageName: String? = null,
		appliId: String? = null,
	): Result<Unit> {
		// Only success or failure matters to callers here, so the response value is replaced with
		// Unit.
		return safeCall {
			biographyApi.deleteTimeline(
				bikeId,
				biographyId,
				dataType,
				imageId,
				imageName,
				appliId,
			)
		}.map { Unit }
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
		return safeCall {
			// Upload with the image part only when image bytes are given
			val imagePart = imageBytes?.toRequestBody("application/octet-stream".toMediaTypeOrNull())
			// An empty byte array is still non-null, so it goes to the image endpoint as a
			// zero-length part.
			if (imagePart != null) {
				biographyApi.updateTimelineWithImage(
					bikeId,
					biographyId,
					dataType,
					titleName,
					biographyDate,
					textMemo,
					distance,
					fee,
					imageId,
					imageName,
					appliId,
					imagePart,
				)
			} else {
				// Without bytes, imageId and imageName are still forwarded unchanged, so the API
				// receives the same image fields either way.
				biographyApi.updateTimeline(
					bikeId,
					biographyId,
					dataType,
					titleName,
					biographyDate,
					textMemo,
					distance,
					fee,
					imageId,
					imageName,
					appliId,
				)
			}
		}.map { Unit }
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
		return safeCall {
			// Upload with the image part only when image bytes are given
			val imagePart = imageBytes?.toRequestBody("application/octet-stream".toMediaTypeOrNull())
			// Uses the same endpoint choice as updateTimeline, but sends no biographyId, imageId
			// or imageName.
			if (imagePart != null) {
				biographyApi.registerTimelineWithImage(
					bikeId,
					dataType,
					titleName,
					biographyDate,
					textMemo,
					distance,
					fee,
					appliId,
					imagePart,
				)
			} else {
				biographyApi.registerTimeline(
					bikeId,
					dataType,
					titleName,
					biographyDate,
					textMemo,
					distance,
					fee,
					appliId,
				)
			}
		}.map { Unit }
	}
}
