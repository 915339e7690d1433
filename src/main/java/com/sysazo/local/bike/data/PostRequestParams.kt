/*
 * Holds the request parameter keys for the dark-mode flag and the colour theme.
 */
package com.sysazo.local.bike.data

class PostRequestParams {
    companion object {
        const val IS_DARK_MODE = "isDark"
        const val COLOR_THEME = "theme"
    }
}
