/*
 * Groups three optional lists of partnerships (tenant, gateway and relation), which Moshi reads
 * from JSON and Android passes as a Parcelable. Each list is parcelled as a presence int, then, if
 * present, its size and each element's own parcel data. writeToParcel and createFromParcel must
 * both handle the lists in the order tenant, gateway, relation. hasChildTenant reports whether any
 * tenant is marked as a child.
 */
package com.sysazo.local.bike.data.partnership

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerShips (
    val tenant: List<TenantPartnership>? = null,
    val gateway: List<GatewayPartnership>? = null,
    val relation: List<RelationPartnership>? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerShips> {
            override fun newArray(size: Int): Array<PartnerShips?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PartnerShips {

                var tenants: MutableList<TenantPartnership>? = null
                // A zero flag means the list was null, which stays distinct from an empty list
                // (flag 1, count 0).
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    tenants = mutableListOf()
                    for (i in 0 until count) {
                        // Tenants are read through the creator that parcelableCreator looks up;
                        // the other two lists use each class's CREATOR field. Each element must
                        // consume exactly what its writeToParcel wrote, or every later list is
                        // misaligned.
                        tenants.add(parcelableCreator<TenantPartnership>().createFromParcel(parcel))
                    }
                }

                var gateways: MutableList<GatewayPartnership>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    gateways = mutableListOf()
                    for (i in 0 until count) {
                        gateways.add(GatewayPartnership.CREATOR.createFromParcel(parcel))
                    }
                }

                var relations: MutableList<RelationPartnership>? = null
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    relations = mutableListOf()
                    for (i in 0 until count) {
                        relations.add(RelationPartnership.CREATOR.createFromParcel(parcel))
                    }
                }

                return PartnerShips(
                    tenants,
                    gateways,
                    relations
                )
            }

        }
    }

    override fun describeContents(): Int {

        return 0
    }

    /**
     * Returns false when the tenant list is null or empty, and true at the first tenant whose
     * isChild is set.
     */
    fun hasChildTenant(): Boolean {
        tenant?.forEach {
            if (it.isChild) return true
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the presence flag, then the size, then the elements, which is the layout
        // createFromParcel expects for each list.
        if (tenant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tenant.size)
            tenant.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (gateway == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gateway.size)
            gateway.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (relation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relation.size)
            relation.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
