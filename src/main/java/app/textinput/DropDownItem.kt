/*
 * Holds one drop-down entry as a numeric id with its display name.
 */
package app.textinput

data class DropDownItem(val id: Int, val name: String)
