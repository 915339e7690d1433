/*
 * Maps a MapButtonBase to its value property, returned as Any?.
 */
package app.pager

object ExtractValueField : (MapButtonBase) -> Any? {
    override fun invoke(o: MapButtonBase) = o.value
}
