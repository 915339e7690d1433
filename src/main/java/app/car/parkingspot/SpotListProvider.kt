/*
 * Bundles the parking-specific parts of a spot screen: a searcher bound to the given coordinate
 * and use cases, the capacity row decorator and the status icon creator.
 */
package app.car.parkingspot

import app.auto.spots.ItemCreator
import app.auto.spots.ListIconCreator
import app.auto.spots.SpotScreenFactory
import app.auto.spots.SpotSearcher
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase

internal class SpotListProvider constructor(
    coord: Coord,
    spotUseCase: SpotUseCase,
    memberUseCase: MemberUseCase,
) : SpotScreenFactory {
    /**
     * Each provider creates its own searcher, so its pending search is separate from other
     * providers'.
     */
    override val searcher: SpotSearcher =
        ParkingSpotSearcher(
            coord = coord,
            spotUseCase = spotUseCase,
            memberUseCase = memberUseCase
        )
    override val itemCreator: ItemCreator = CapacityRowDecorator()
    override val listIconCreator: ListIconCreator = ParkingStatusIconCreator()
}
