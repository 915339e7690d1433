/*
 * Wraps one MapFunction reference so gesture code can reach the map through GestureState.holder.
 */
package app.map.tile;

public final class MapHolder {
    public final MapFunction map;

    public MapHolder(MapFunction map) {
        this.map = map;
    }

}
