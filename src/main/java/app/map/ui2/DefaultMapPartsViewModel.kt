/*
 * A concrete map parts view model that keeps all the base no-op hooks.
 */
package app.map.ui2

class DefaultMapPartsViewModel : BaseMapPartsViewModel() {

}
