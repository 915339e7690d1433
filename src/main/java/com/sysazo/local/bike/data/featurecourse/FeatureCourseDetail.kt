/*
 * Bundles a feature course's texts, its spot list and optional nested magazine, route, link and
 * caution objects, and flattens the whole tree into one Android Parcel. writeToParcel emits three
 * strings, a spot count with each spot, then, for each optional object, an int flag followed by
 * that object's fields only when it is present. Creator.createFromParcel reads the same sequence
 * back and hands nested parts to their own CREATORs. Both sides must keep the same field order, or
 * every later value is read misaligned.
 */
package com.sysazo.local.bike.data.featurecourse

import android.os.Parcel
import android.os.Parcelable

data class FeatureCourseDetail(
        val title: String? = null,
        val description: String? = null,
        val routeImageUrl: String? = null,
        val spotList: List<FeatureCourseSpot> = emptyList(),
        val magazineInfo: FeatureCourseMagazine? = null,
        val normalRoute: FeatureCourseRoute? = null,
        val reverseRoute: FeatureCourseRoute? = null,
        val link: FeatureCourseLink? = null,
        val caution: FeatureCourseCaution? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureCourseDetail> = Creator()
    }

    class Creator : Parcelable.Creator<FeatureCourseDetail> {
        override fun newArray(size: Int): Array<FeatureCourseDetail?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FeatureCourseDetail {
            return FeatureCourseDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (parcel).run {
                        (0 until parcel.readInt()).mapTo(arrayListOf()) {
                            FeatureCourseSpot.CREATOR.createFromParcel(parcel)
                        }
                    },
                    if (parcel.readInt() == 0) null
                    else FeatureCourseMagazine.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else FeatureCourseRoute.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else FeatureCourseRoute.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else FeatureCourseLink.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else FeatureCourseCaution.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(routeImageUrl)
        // Size first, then each spot, matching the reader in Creator
        parcel.writeInt(spotList.size)
        for (spot in spotList) {
            spot.writeToParcel(parcel, flags)
        }

        // Writes 0 for an absent object, or 1 followed by the object. For example, with
        // magazineInfo null and a link present, the parcel gets 0 here and later gets 1 followed
        // by the link's label and url.
        if (magazineInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            magazineInfo.writeToParcel(parcel, flags)
        }

        if (normalRoute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            normalRoute.writeToParcel(parcel, flags)
        }

        if (reverseRoute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reverseRoute.writeToParcel(parcel, flags)
        }

        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }

        if (caution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            caution.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0
}
