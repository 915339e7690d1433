/*
 * Gives, for each of up to six via points, the names of the parameters that hold its name,
 * latitude, longitude and spot codes.
 */
package com.sysazo.local.bike.data.deviceaction

enum class DeviceTagDriveViaParameter(
    val paramName: String,
    val paramLat: String,
    val paramLon: String,
    val paramSpotCodes: List<String>
) {
    /**
     * VIA_1 accepts both "vspotcode" and "vspotcode1". Every other entry lists a single spot-code
     * name.
     */
    VIA_1(
        "vNm",
        "vLat",
        "vLon",
        listOf("vspotcode", "vspotcode1")
    ),
    VIA_2("vNm2", "vLat2", "vLon2", listOf("vspotcode2")),
    VIA_3("vNm3", "vLat3", "vLon3", listOf("vspotcode3")),
    VIA_4("vNm4", "vLat4", "vLon4", listOf("vspotcode4")),
    VIA_5("vNm5", "vLat5", "vLon5", listOf("vspotcode5")),
    VIA_6("vNm6", "vLat6", "vLon6", listOf("vspotcode6")),
}
