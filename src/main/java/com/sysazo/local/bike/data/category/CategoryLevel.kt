/*
 * Names five category levels; declaration order sets each constant's ordinal, NONE first.
 */
package com.sysazo.local.bike.data.category

enum class CategoryLevel {
    NONE,
    LARGE,
    MIDDLE,
    SMALL,
    DETAIL
}
