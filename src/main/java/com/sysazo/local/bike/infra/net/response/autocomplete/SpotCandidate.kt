/*
 * Holds one candidate entry of a parsed response and maps it to a Spot through convertToSpot.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * coord falls back to Coord() when absent, but categories has neither a default nor a nullable
 * type, so JSON lacking it cannot become a SpotCandidate.
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class SpotCandidate(
	val code: String?,
	val name: String?,
	val coord: Coord = Coord(),
	val categories: List<CategoryItem>,
	@Json(name = "address_code") val addressCode: String?,
	@Json(name = "address_name") val addressName: String?,
) {
	/**
	 * Each field goes to Spot's field of the same name; values pass through unchanged.
	 */
	fun convertToSpot(): Spot = Spot(
		addressCode = addressCode,
		name = name,
		code = code,
		addressName = addressName,
		coord = coord,
		categories = categories,
	)
}
