/*
 * Declares an empty class whose only member is an empty companion object, which companion
 * extension functions can target.
 */
package notification2

class DriveNotifierHolder {
    companion object
}
