/*
 * Loads spots; an empty result leaves the screen's previous spots unchanged.
 */
package app.mirifen

class LoadSpotsLambda(private val screen: SearchScreen) {
    suspend operator fun invoke() {
        val spots = screen.myFolderSpotUseCase.loadSpots()
        if (spots.isNotEmpty()) screen.spots = spots
    }
}
