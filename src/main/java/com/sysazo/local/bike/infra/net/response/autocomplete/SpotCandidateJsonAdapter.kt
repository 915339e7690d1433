/*
 * Converts between JSON objects and SpotCandidate, matching six keys against an options table and
 * delegating strings, Coord and the CategoryItem list to adapters from Moshi. fromJson tracks in a
 * bit mask whether coord was read. If it was, the primary constructor is called; otherwise a
 * reflected defaults constructor, cached in constructorRef, supplies Coord(). toJson writes the
 * same six keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.sysazo.local.bike.data.CategoryItem
import com.sysazo.local.bike.data.Coord
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpotCandidateJsonAdapter(moshi: Moshi) : JsonAdapter<SpotCandidate>() {

	/**
	 * The order here fixes the indices selectName returns in fromJson, so reordering names without
	 * updating the when branches would route values to the wrong fields.
	 */
	private val options = JsonReader.Options.of(
		"code",
		"name",
		"coord",
		"categories",
		"address_code",
		"address_name"
	)

	private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")

	private val coordAdapter = moshi.adapter<Coord>(Coord::class.java, emptySet(), "coord")

	private val listOfCategoryItemAdapter = moshi.adapter<List<CategoryItem>>(
		Types.newParameterizedType(List::class.java, CategoryItem::class.java),
		emptySet(),
		"categories"
	)

	/**
	 * Looked up on the first object missing coord and reused afterwards. It is volatile so a
	 * reference stored by one thread is visible to others.
	 */
	@Volatile
	private var constructorRef: Constructor<SpotCandidate>? = null

	override fun fromJson(reader: JsonReader): SpotCandidate {
		var code: String? = null
		var name: String? = null
		var coord: Coord? = null
		var categories: List<CategoryItem>? = null
		var addressCode: String? = null
		var addressName: String? = null

		// A set bit marks a constructor parameter that should take its default. Only bit 2 (value
		// 4, coord) is ever cleared, so -1 means coord was absent and -5 means it was read.
		var mask0 = -1

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> code = nullableStringAdapter.fromJson(reader)
				1 -> name = nullableStringAdapter.fromJson(reader)
				2 -> {
					// An explicit JSON null for coord throws instead of falling back to the
					// default.
					coord = coordAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"coord", "coord", reader
					)

					mask0 = mask0 and -5
				}

				// An explicit null for categories throws here; a missing key is caught later by
				// missingProperty.
				3 -> categories = listOfCategoryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"categories",
					"categories",
					reader
				)

				4 -> addressCode = nullableStringAdapter.fromJson(reader)
				5 -> addressName = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// For example, {"categories":[]} leaves mask0 at -1, so the else branch runs and coord
		// becomes Coord(). Adding a coord gives -1 and -5 = -5, which takes this direct call.
		return if (mask0 == -5) {
			SpotCandidate(
				code = code,
				name = name,
				coord = coord as Coord,
				categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
				addressCode = addressCode,
				addressName = addressName,
			)
		} else {
			val localConstructor = this.constructorRef
				?: SpotCandidate::class.java.getDeclaredConstructor(
					String::class.java, String::class.java, Coord::class.java,
					List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				).also { this.constructorRef = it }
			// The trailing mask and null marker fill the extra Int and marker parameters of the
			// constructor looked up above.
			localConstructor.newInstance(
				/* code = */ code,
				/* name = */ name,
				/* coord = */ coord,
				/* categories = */ categories ?: throw Util.missingProperty("categories", "categories", reader),
				/* addressCode = */ addressCode,
				/* addressName = */ addressName,
				/* mask = */ mask0,
				/* constructorMarker = */ null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: SpotCandidate?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("code")
		nullableStringAdapter.toJson(writer, value_.code)

		writer.name("name")
		nullableStringAdapter.toJson(writer, value_.name)

		writer.name("coord")
		coordAdapter.toJson(writer, value_.coord)

		writer.name("categories")
		listOfCategoryItemAdapter.toJson(writer, value_.categories)

		writer.name("address_code")
		nullableStringAdapter.toJson(writer, value_.addressCode)

		writer.name("address_name")
		nullableStringAdapter.toJson(writer, value_.addressName)

		writer.endObject()
	}

	override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter").append('(').append("SpotCandidate").append(')')
	}
}
