/*
 * Names the two kinds of registered area, each with a lowercase type string.
 */
package com.sysazo.local.bike.data.my

enum class MyAreaType(val typeName: String) {
    /** ホーム */
    HOME("home"),
    /**  会社・学校 */
    OFFICE("office"),
}
