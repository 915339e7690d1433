/*
 * Invoking this pushes owner's changeRoadType category and toll flag to the view model.
 */
package app.navi

class CenterPositionAction(val owner: RideModeComponents, val listener: RideModeViewModel) : () -> Unit {
    override fun invoke() {
        listener.setRoadCategorySelected(owner.changeRoadType.roadCategory, owner.changeRoadType.isTollRoad)
    }
}
