/*
 * Immutable pair of a guide point's official and popular road ids, as read by RoadIdsLoader.
 */
package app.guidepoint;

public final class RoadIds {

    public final int officialRoadId;

    public final int popularRoadId;

    public RoadIds(int officialRoadId, int popularRoadId) {
        this.officialRoadId = officialRoadId;
        this.popularRoadId = popularRoadId;
    }
}
