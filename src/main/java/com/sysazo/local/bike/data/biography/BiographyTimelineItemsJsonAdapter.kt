/*
 * Converts BiographyTimelineItems to and from a JSON object whose only key is "timeline", handing
 * the list to a Moshi adapter for List<BiographyTimelineItem>. fromJson records in a bit mask
 * whether the key was seen, then builds the object directly or, if the key was absent, through the
 * default-arguments constructor, which it looks up once and keeps in constructorRef.
 */
package com.sysazo.local.bike.data.biography

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BiographyTimelineItemsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BiographyTimelineItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeline")

  private val listOfBiographyTimelineItemAdapter: JsonAdapter<List<BiographyTimelineItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BiographyTimelineItem::class.java),
      emptySet(), "timeline")

  @Volatile
  private var constructorRef: Constructor<BiographyTimelineItems>? = null

  override fun fromJson(reader: JsonReader): BiographyTimelineItems {
    var timeline_value: List<BiographyTimelineItem>? = null
    // Bit 0 stays set while "timeline" is unread; starting at -1 sets every bit.
    var allFields = -1

    reader.beginObject()
    while(reader.hasNext()){
      val index = reader.selectName(options)
      when(index) {
        0-> {
          timeline_value = listOfBiographyTimelineItemAdapter.fromJson(reader)

          // An explicit JSON null is an error here rather than falling back to the empty default.
          if (timeline_value == null) {
            throw Util.unexpectedNull("timeline", "timeline", reader)
          }
          allFields = allFields and 0b1.inv()
        }

        -1-> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // -2 means only bit 0 was cleared, so the key was present.
    if (allFields == -2) {
      return BiographyTimelineItems(
        timeline = timeline_value as List<BiographyTimelineItem>,
      )
    }
    // Missing fields: let the default-arguments constructor fill them in
    val localConstructor = this.constructorRef
        ?: BiographyTimelineItems::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Mask -1 makes the constructor use emptyList() for timeline; the final null fills its marker
    // parameter.
    return localConstructor.newInstance(timeline_value, allFields, null)
  }

  override fun toJson(writer: JsonWriter, value_: BiographyTimelineItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeline")
    listOfBiographyTimelineItemAdapter.toJson(writer, value_.timeline)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BiographyTimelineItems").append(')')
    }
}
