/*
 * An empty class whose only member is an empty companion object.
 */
package app.settings

class Constants {

    companion object
}
