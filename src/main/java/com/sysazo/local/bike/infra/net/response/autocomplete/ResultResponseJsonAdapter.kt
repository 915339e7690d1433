/*
 * Reads and writes a ResultResponse as a JSON object with a single "items" key, handing the
 * SpotCandidate list to an adapter taken from the given Moshi instance. Any other key is skipped
 * on read.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResultResponse>() {

	private val options = JsonReader.Options.of("items")

	private val nullableListOfSpotCandidateAdapter = moshi.adapter<List<SpotCandidate>?>(
		Types.newParameterizedType(List::class.java, SpotCandidate::class.java),
		emptySet(),
		"items"
	)

	/**
	 * A missing "items" key or an explicit null leaves items null. If the key appears twice, the
	 * last value wins.
	 */
	override fun fromJson(reader: JsonReader): ResultResponse {
		var items: List<SpotCandidate>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> items = nullableListOfSpotCandidateAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ResultResponse(
			items = items
		)
	}

	/**
	 * Unlike reading, a null ResultResponse is rejected here, though its items list may itself be
	 * null.
	 */
	override fun toJson(writer: JsonWriter, value_: ResultResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("items")
		nullableListOfSpotCandidateAdapter.toJson(writer, value_.items)

		writer.endObject()
	}

	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter").append('(').append("ResultResponse").append(')')
	}
}
