/*
 * Callback for a chosen Spot, which must not be null, and for going back.
 */
package app.lanrazo.folder;

import com.sysazo.local.bike.data.Spot;

import org.jetbrains.annotations.NotNull;

public interface SpotSelectionListener {
    void onSpotSelected(@NotNull Spot spot);

    void goBack();
}
