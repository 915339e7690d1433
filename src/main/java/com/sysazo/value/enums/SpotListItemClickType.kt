/*
 * Distinguishes two kinds of click on a spot list item: BODY and ACTION.
 */
package com.sysazo.value.enums

enum class SpotListItemClickType {
    BODY,

    ACTION,
}
