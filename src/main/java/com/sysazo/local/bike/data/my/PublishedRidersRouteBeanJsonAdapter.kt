/*
 * Converts PublishedRidersRouteBean to and from a JSON object with snake_case keys. fromJson reads
 * keys in any order into local variables and rejects an explicit null for any non-null property.
 * It also keeps a bit mask recording which properties with defaults were present. If all of them
 * were present it calls the constructor directly; otherwise it calls the bean's synthetic
 * default-argument constructor, looked up by reflection and cached in constructorRef. toJson
 * writes all seventeen keys in one fixed order through the same per-type adapter fields, which are
 * set once at construction and shared by both directions.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor

import app.text.ViewModelLookup
import app.text.TextBuilder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PublishedRidersRouteBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishedRidersRouteBean>() {
  /**
   * The position of each key here is the index selectName returns, which picks the when branch in
   * fromJson and the mask bit that branch clears. Inserting or reordering a key means renumbering
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "public_route_id",
      "route_key",
      "title",
      "description",
      "org_name",
      "org_latlng",
      "dest_name",
      "dest_latlng",
      "route_path",
      "author",
      "is_public",
      "is_owner",
      "displacement",
      "favorite_count",
      "update_time",
      "thumbnail_path",
      "route_shape_points_id",
  )

  /**
   * Serves the four non-null string properties; fromJson turns a null from this adapter into an
   * error, which is why nullable strings use a separate field.
   */
  private val stringAdapter: JsonAdapter<String> = ViewModelLookup.getViewModel(
      moshi,
      String::class.java,
      "publicRouteId",
      "adapter(...)",
  )

  /**
   * Requested with the primitive long type; a JSON null for route_key comes back as null and
   * fromJson throws.
   */
  private val longAdapter: JsonAdapter<Long> =
      ViewModelLookup.getViewModel(moshi, Long::class.javaPrimitiveType!!,
          "routeKey", "adapter(...)")

  private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.getViewModel(
      moshi,
      String::class.java,
      "description",
      "adapter(...)",
  )

  private val booleanAdapter: JsonAdapter<Boolean> =
      ViewModelLookup.getViewModel(moshi, Boolean::class.javaPrimitiveType!!,
          "isPublic", "adapter(...)")

  /**
   * Requested with the boxed Integer type so that a JSON null for displacement or favorite_count
   * becomes a null Int instead of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      ViewModelLookup.getViewModel(moshi, Int::class.javaObjectType, "displacementCc", "adapter(...)")

  /**
   * Volatile makes a stored constructor visible to other threads. Two threads racing on first use
   * may each look it up, and either one stores an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<PublishedRidersRouteBean>? = null

  /**
   * Unknown keys are skipped and a repeated key overwrites the earlier value. Missing required
   * keys are reported only after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): PublishedRidersRouteBean {
    var publicRouteId: String? = null
    // The values 0L here and false for isPublic and isOwner reach a constructor only when their
    // key was absent. In that case the mask bit is still set and the synthetic constructor uses
    // the declared default instead.
    var routeKey: Long? = 0L
    var title: String? = null
    var description: String? = null
    var orgName: String? = null
    var orgLatlng: String? = null
    var destName: String? = null
    var destLatlng: String? = null
    var routePath: String? = null
    var author: String? = null
    var isPublic: Boolean? = false
    var isOwner: Boolean? = false
    var displacementCc: Int? = null
    var favoritesCount: Int? = null
    var updatedAt: String? = null
    var thumbnailUrl: String? = null
    var shapePointsId: String? = null
    // All bits start set. Each property with a default clears the bit equal to its option index
    // when its key appears. Bits 0, 2, 4 and 6, for the four required strings, are never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options, so both the name and its value are
      // discarded.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null for a required string throws at once, naming both the Kotlin
        // property and the JSON key.
        0 -> publicRouteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "publicRouteId",
            "public_route_id",
            reader,
        )

        1 -> {
          routeKey = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeKey",
              "route_key", reader)

          // Example: route_key is option index 1, so this clears bit 1, whose value is 2.
          mask = mask and 2.inv()
        }

        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)

        3 -> {
          // The bit is cleared even when the JSON value is null, so an explicit null overrides the
          // default instead of being replaced by it.
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }

        4 -> orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgName",
            "org_name", reader)

        5 -> {
          orgLatlng = nullableStringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }

        6 -> destName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destName",
            "dest_name", reader)

        7 -> {
          destLatlng = nullableStringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }

        8 -> {
          routePath = nullableStringAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }

        9 -> {
          author = nullableStringAdapter.fromJson(reader)
          mask = mask and 512.inv()
        }

        10 -> {
          isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
              "is_public", reader)

          mask = mask and 1024.inv()
        }

        11 -> {
          isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
              "is_owner", reader)

          mask = mask and 2048.inv()
        }

        12 -> {
          displacementCc = nullableIntAdapter.fromJson(reader)
          mask = mask and 4096.inv()
        }

        13 -> {
          favoritesCount = nullableIntAdapter.fromJson(reader)
          mask = mask and 8192.inv()
        }

        14 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
          mask = mask and 16384.inv()
        }

        15 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 32768.inv()
        }

        16 -> {
          shapePointsId = nullableStringAdapter.fromJson(reader)
          mask = mask and 65536.inv()
        }
      }
    }
    reader.endObject()
    // -130987 is -1 with the thirteen default bits cleared (2 + 8 + 32 + … + 65536 = 130986). It
    // matches only when every property with a default appeared, so no defaults are needed.
    if (mask == -130987) {
      return PublishedRidersRouteBean(
          publicRouteId = publicRouteId ?: throw Util.missingProperty("publicRouteId",
              "public_route_id", reader),
          routeKey = routeKey!!,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description,
          orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader),
          orgLatlng = orgLatlng,
          destName = destName ?: throw Util.missingProperty("destName", "dest_name", reader),
          destLatlng = destLatlng,
          routePath = routePath,
          author = author,
          isPublic = isPublic!!,
          isOwner = isOwner!!,
          displacementCc = displacementCc,
          favoritesCount = favoritesCount,
          updatedAt = updatedAt,
          thumbnailUrl = thumbnailUrl,
          shapePointsId = shapePointsId,
      )
    } else {
      // These parameter types must match the bean's primary constructor in order, followed by the
      // Int mask and the marker type that select Kotlin's synthetic default-argument constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PublishedRidersRouteBean> =
          this.constructorRef ?: PublishedRidersRouteBean::class.java.getDeclaredConstructor(
              String::class.java,
              Long::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Integer::class.java,
              Integer::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
          ).also { this.constructorRef = it }
      // Required properties are checked here so that an absent key throws missingProperty instead
      // of passing null into the reflective call.
      val publicRouteId = publicRouteId ?: throw Util.missingProperty("publicRouteId",
          "public_route_id", reader)

      val title = title ?: throw Util.missingProperty("title", "title", reader)

      val orgName = orgName ?: throw Util.missingProperty("orgName", "org_name", reader)

      val destName = destName ?: throw Util.missingProperty("destName", "dest_name", reader)

      // Example: if only "author" is absent, bit 9 stays set and mask is -130987 + 512 = -130475.
      // The constructor then uses author's default and takes every other argument as given. The
      // final null fills the marker slot.
      return localConstructor.newInstance(
          publicRouteId,
          routeKey,
          title,
          description,
          orgName,
          orgLatlng,
          destName,
          destLatlng,
          routePath,
          author,
          isPublic,
          isOwner,
          displacementCc,
          favoritesCount,
          updatedAt,
          thumbnailUrl,
          shapePointsId,
          mask,
          null
       )
    }
  }

  /**
   * Keys are written in the same order as options. A null bean is rejected instead of being
   * written, and the message points to nullSafe for nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: PublishedRidersRouteBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("public_route_id")
    this.stringAdapter.toJson(writer, value_.publicRouteId)
    writer.name("route_key")
    this.longAdapter.toJson(writer, value_.routeKey)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value_.description)
    writer.name("org_name")
    this.stringAdapter.toJson(writer, value_.orgName)
    writer.name("org_latlng")
    this.nullableStringAdapter.toJson(writer, value_.orgLatlng)
    writer.name("dest_name")
    this.stringAdapter.toJson(writer, value_.destName)
    writer.name("dest_latlng")
    this.nullableStringAdapter.toJson(writer, value_.destLatlng)
    writer.name("route_path")
    this.nullableStringAdapter.toJson(writer, value_.routePath)
    writer.name("author")
    this.nullableStringAdapter.toJson(writer, value_.author)
    writer.name("is_public")
    this.booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("is_owner")
    this.booleanAdapter.toJson(writer, value_.isOwner)
    writer.name("displacement")
    this.nullableIntAdapter.toJson(writer, value_.displacementCc)
    writer.name("favorite_count")
    this.nullableIntAdapter.toJson(writer, value_.favoritesCount)
    writer.name("update_time")
    this.nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("thumbnail_path")
    this.nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("route_shape_points_id")
    this.nullableStringAdapter.toJson(writer, value_.shapePointsId)
    writer.endObject()
  }

  /**
   * The capacity 46 equals the length of the returned text.
   */
  override fun toString(): String =
      TextBuilder.newStringWithCapacity(46, "GeneratedJsonAdapter(PublishedRidersRouteBean)")
}
