/*
 * Creates two BufferSlot instances: the first around a new HighwayNaviUiState after update(0, 0),
 * the second around an Accessory built from the given display source.
 */
package app.pelreza;

import app.display.DisplaySource;

public final class CapturePair {
    public final BufferSlot first;
    public final BufferSlot second;

    public CapturePair(DisplaySource source) {
        HighwayNaviUiState uiState;

        uiState = new HighwayNaviUiState();
        uiState.update(0, 0);
        this.first = new BufferSlot(uiState);

        Accessory accessory = new Accessory(source);
        this.second = new BufferSlot(accessory);
    }
}
