/*
 * Immutable pair of NTGeoLocation endpoints, s and t.
 */
package app.util8

import com.sysazo.components.common.location.NTGeoLocation

data class NTGeoLine(
    val s: NTGeoLocation,
    val t: NTGeoLocation,
) {
    /**
     * Hand-built text in data-class form, "NTGeoLine(s=…, t=…)", with each endpoint printed by its
     * own toString.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("NTGeoLine(")
        builder.append("s=")
        builder.append(s)
        builder.append(", ")
        builder.append("t=")
        builder.append(t)
        builder.append(")")
        return builder.toString()
    }
}
