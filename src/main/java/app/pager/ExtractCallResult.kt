/*
 * Maps a MapButtonBase to the result of reading its source.
 */
package app.pager

object ExtractCallResult : (MapButtonBase) -> Any? {
    override fun invoke(o: MapButtonBase) = o.source.read()
}
