/*
 * Converts MyDataResult to and from a JSON object with Moshi. fromJson walks the object's keys and
 * matches each one against options by index. It hands the value to the element adapter built for
 * that property and clears that index's bit in a mask. The mask then picks between the plain
 * constructor and a cached defaults constructor. toJson writes all six names in a fixed order
 * through the same adapters, and constructorRef is the only mutable state.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MyDataResultJsonAdapter(moshi: Moshi) : JsonAdapter<MyDataResult>() {
    /**
     * Each name's position here is the index selectName returns and the bit fromJson clears, so
     * reordering or inserting names means changing the matching when branch and mask constant too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "myHome",
            "myOffice",
            "lanraZoList",
            "myFolderList",
            "myRouteList",
            "spotHistoryList"
        )
    
    /**
     * One adapter serves both myHome and myOffice, since both are MyArea?.
     */
    private val nullableMyAreaAdapter: JsonAdapter<MyArea?> =
        moshi.adapter(MyArea::class.java, emptySet(), "myHome")
    
    /**
     * Types.newParameterizedType makes Moshi resolve an adapter for List<LanraZo> rather than a
     * raw List, and the three list adapters below work the same way.
     */
    private val nullableListOfLanraZoAdapter: JsonAdapter<List<LanraZo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LanraZo::class.java),
            emptySet(),
            "lanraZoList"
        )
    
    private val nullableListOfMyFolderAdapter: JsonAdapter<List<MyFolder>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MyFolder::class.java),
            emptySet(),
            "myFolderList"
        )
    
    private val nullableListOfMyRouteListItemAdapter: JsonAdapter<List<MyRouteListItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MyRouteListItem::class.java),
            emptySet(),
            "myRouteList"
        )
    
    private val nullableListOfSpotHistoryAdapter: JsonAdapter<List<SpotHistory>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SpotHistory::class.java),
            emptySet(),
            "spotHistoryList"
        )
    
    /**
     * The reader must be positioned at a JSON object. A key whose value is JSON null still counts
     * as read and stores null, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): MyDataResult {
        var myHome: MyArea? = null
        var myOffice: MyArea? = null
        var lanraZoList: List<LanraZo>? = null
        var myFolderList: List<MyFolder>? = null
        var myRouteList: List<MyRouteListItem>? = null
        var spotHistoryList: List<SpotHistory>? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    myHome = nullableMyAreaAdapter.fromJson(reader)
                    // Bit 0 belongs to myHome; 0xfffffffe keeps every other bit, and each later
                    // branch clears the next bit up.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    myOffice = nullableMyAreaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    lanraZoList = nullableListOfLanraZoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    myFolderList = nullableListOfMyFolderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    myRouteList = nullableListOfMyRouteListItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    spotHistoryList = nullableListOfSpotHistoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // An unknown key makes selectName return -1, so both the name and its whole
                    // value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with bits 0 to 5 cleared, meaning all six keys appeared. A body holding
        // only myHome leaves 0xfffffffe and takes the else branch.
        return if (mask0 == 0xffffffc0.toInt()) {
            MyDataResult(
                myHome,
                myOffice,
                lanraZoList,
                myFolderList,
                myRouteList,
                spotHistoryList
            )
        } else {
            // The defaults constructor takes the six properties, the mask and a marker. It is
            // looked up once and cached, so later partial bodies skip the reflective lookup.
            val constructorRef = this.constructorRef ?: MyDataResult::class.java.getDeclaredConstructor(
                MyArea::class.java,
                MyArea::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Set bits make the constructor use each property's default, which is null for all
            // six, and the trailing null fills the marker parameter.
            constructorRef.newInstance(
                *arrayOf(
                    myHome,
                    myOffice,
                    lanraZoList,
                    myFolderList,
                    myRouteList,
                    spotHistoryList,
                    mask0,
                    null
                )
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyDataResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not; whether a null one appears as a key depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("myHome")
        nullableMyAreaAdapter.toJson(writer, value_.myHome)
        writer.name("myOffice")
        nullableMyAreaAdapter.toJson(writer, value_.myOffice)
        writer.name("lanraZoList")
        nullableListOfLanraZoAdapter.toJson(writer, value_.lanraZoList)
        writer.name("myFolderList")
        nullableListOfMyFolderAdapter.toJson(writer, value_.myFolderList)
        writer.name("myRouteList")
        nullableListOfMyRouteListItemAdapter.toJson(writer, value_.myRouteList)
        writer.name("spotHistoryList")
        nullableListOfSpotHistoryAdapter.toJson(writer, value_.spotHistoryList)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the text: a 21-character prefix, the 12-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(MyDataResult)") }

    @Volatile
    private var constructorRef: Constructor<MyDataResult>? = null
}
