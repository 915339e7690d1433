/*
 * Declares one private string constant visible only within this file.
 */
package com.sysazo.local.bike.presentation.routearrange

private const val STREET_VIEW_HEADING = "0"
