/*
 * Marker type shared by the autocomplete suggestion kinds; it declares no members.
 */
package com.sysazo.local.bike.data.autocomplete

interface AutocompleteItem
