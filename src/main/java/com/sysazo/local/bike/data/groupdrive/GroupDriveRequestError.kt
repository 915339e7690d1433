/*
 * Lists the error codes a group drive request can report; each constant's code string is its own
 * name.
 */
package com.sysazo.local.bike.data.groupdrive

enum class GroupDriveRequestError(
    val code: String,
) {
    E000("E000"),
    E001("E001"),
    E002("E002"),
    E011("E011"),
    E012("E012"),
    E013("E013"),
    E014("E014"),
    E015("E015"),
    E016("E016"),
    E017("E017"),
    E018("E018"),
    E019("E019")
}
