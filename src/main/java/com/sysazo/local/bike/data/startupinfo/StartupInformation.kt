/*
 * Holds the startup payload: a Moshi-generated adapter builds it from JSON, and it is passed
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and Creator.createFromParcel reads them back in exactly that order, so adding, removing
 * or reordering a field means changing both methods together. Each nullable object is preceded by
 * an int flag, 1 when present and 0 when null. Lists are read back as a flag, then a count, then
 * that many elements. newEncryptNid is the one field without a flag.
 */
package com.sysazo.local.bike.data.startupinfo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.sysazo.local.bike.data.account.Appeal
import com.sysazo.local.bike.data.account.GroupDriveInformation
import com.sysazo.local.bike.data.account.OpeningPanel
import com.sysazo.local.bike.data.detourroutead.DetourRouteAd
import com.sysazo.local.bike.data.experimental.GeofenceResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import parcel.ParcelCollectionUtil

@JsonClass(generateAdapter = true)
data class StartupInformation(
    val copyright: CopyrightInfo? = null,
    val inAppPromotionInfo: InAppPromotionInfo? = null,
    val campaignInformation: List<OpeningPanel>? = null,
    val appealList: List<Appeal>? = null,
    @Json(name = "groupDriveInformation")
    val groupDriveInfo: GroupDriveInformation? = null,
    @Json(name = "normeroInfo")
    val normeroInfo: GeofenceResponse? = null,
    val detourData: List<DetourRouteAd>? = null,
    val newEncryptNid: String? = null,
    @Json(name = "staticPageURLs")
    val staticPageUrls: StaticPageUrls? = null,
    @Json(name = "avoidTunnelList")
    val avoidTunnelList: AvoidTunnelList? = null,
    @Json(name = "strongWindBridgeList")
    val strongWindBridgeList: StrongWindBridgeList? = null,
    val areaFeature: AreaFeatureInfo? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartupInformation> = Creator()
    }

    class Creator : Parcelable.Creator<StartupInformation> {
        override fun createFromParcel(parcel: Parcel): StartupInformation {
            // Only a flag of exactly 0 means null; any other value makes the nested creator
            // consume that object's bytes from the current parcel position.
            val copyright = if (parcel.readInt() == 0) null else parcelableCreator<CopyrightInfo>().createFromParcel(
                parcel
            )
            val inAppPromotionInfo =
                if (parcel.readInt() == 0) null else InAppPromotionInfo.CREATOR.createFromParcel(
                    parcel
                )
            val campaignInformation =
                if (parcel.readInt() == 0) null else {
                    // A present list is read as a count followed by that many elements, so a flag
                    // of 1 and a count of 0 gives an empty list, keeping empty and null distinct;
                    // a negative count makes the ArrayList constructor throw.
                    val size = parcel.readInt()
                    val list = ArrayList<OpeningPanel>(size)
                    var index = 0
                    // The loop stops when index equals size, so each element is read exactly once,
                    // in the order it was written.
                    while (index != size) {
                        list.add(OpeningPanel.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                }
            val appealList =
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Appeal>(size)
                    var index = 0
                    while (index != size) {
                        list.add(Appeal.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                }
            val groupDriveInfo =
                if (parcel.readInt() == 0) null else GroupDriveInformation.CREATOR.createFromParcel(
                    parcel
                )
            // The field is still called normeroInfo here, although its JSON key and type differ
            // only in spelling from other fields, and its type is GeofenceResponse.
            val normeroInfo =
                if (parcel.readInt() == 0) null else parcelableCreator<GeofenceResponse>().createFromParcel(
                    parcel
                )
            val detourData =
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<DetourRouteAd>(size)
                    var index = 0
                    while (index != size) {
                        list.add(DetourRouteAd.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                }
            // No flag precedes this string; readString returns null for a null written by
            // writeString at the matching position.
            val newEncryptNid = parcel.readString()
            val staticPageUrls =
                if (parcel.readInt() == 0) null else parcelableCreator<StaticPageUrls>().createFromParcel(
                    parcel
                )
            val avoidTunnelList =
                if (parcel.readInt() == 0) null else AvoidTunnelList.CREATOR.createFromParcel(
                    parcel
                )
            val strongWindBridgeList =
                if (parcel.readInt() == 0) null else parcelableCreator<StrongWindBridgeList>().createFromParcel(
                    parcel
                )
            val areaFeature =
                if (parcel.readInt() == 0) null else AreaFeatureInfo.CREATOR.createFromParcel(
                    parcel
                )
            // Arguments are positional and must follow the constructor's declaration order, or
            // values land in the wrong properties.
            return StartupInformation(
                copyright,
                inAppPromotionInfo,
                campaignInformation,
                appealList,
                groupDriveInfo,
                normeroInfo,
                detourData,
                newEncryptNid,
                staticPageUrls,
                avoidTunnelList,
                strongWindBridgeList,
                areaFeature
            )
        }

        override fun newArray(integer: Int): Array<StartupInformation?> {
            // Returns an array of the requested length filled with nulls, as Parcelable.Creator
            // requires.
            return arrayOfNulls(integer)
        }
    }

    override fun describeContents(): Int {
        // Zero means no special objects such as file descriptors are declared in the contents.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag-and-object pair here must sit at the same position as its read in
        // createFromParcel.
        if (copyright != null) {
            dest.writeInt(1)
            copyright.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (inAppPromotionInfo != null) {
            dest.writeInt(1)
            inAppPromotionInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (campaignInformation != null) {
            // The helper gets flag 1 and the list, and the elements it returns are each written
            // here; its output must match the reader's flag, count and elements layout.
            ParcelCollectionUtil.writeHeaderAndIterate(dest, 1, campaignInformation).forEach {
                it.writeToParcel(
                    dest,
                    flags
                )
            }
        } else {
            dest.writeInt(0)
        }

        if (appealList != null) {
            ParcelCollectionUtil.writeHeaderAndIterate(dest, 1, appealList).forEach {
                it.writeToParcel(
                    dest,
                    flags
                )
            }
        } else {
            dest.writeInt(0)
        }
        if (groupDriveInfo != null) {
            dest.writeInt(1)
            groupDriveInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (normeroInfo != null) {
            dest.writeInt(1)
            normeroInfo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (detourData != null) {
            ParcelCollectionUtil.writeHeaderAndIterate(dest, 1, detourData).forEach {
                it.writeToParcel(
                    dest,
                    flags
                )
            }
        } else {
            dest.writeInt(0)
        }

        // writeString accepts null directly, which is why this field needs no presence flag.
        dest.writeString(newEncryptNid)

        if (staticPageUrls != null) {
            dest.writeInt(1)
            staticPageUrls.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (avoidTunnelList != null) {
            dest.writeInt(1)
            avoidTunnelList.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (strongWindBridgeList != null) {
            dest.writeInt(1)
            strongWindBridgeList.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // The last field written must also be the last one read, or every later parcel read will
        // be misaligned.
        if (areaFeature != null) {
            dest.writeInt(1)
            areaFeature.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
