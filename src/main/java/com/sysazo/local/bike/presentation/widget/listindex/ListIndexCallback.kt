/*
 * Receives the index string of a row clicked in a list index.
 */
package com.sysazo.local.bike.presentation.widget.listindex

interface ListIndexCallback {
    fun onClick(index: String)
}
