package bike.settings;

import com.sysazo.local.bike.data.setting.MapGasPrice;
import com.sysazo.local.bike.data.setting.ElnoRix;
import com.sysazo.local.bike.data.setting.ElnoRixSize;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Defaults are disabled, REGULAR, SMALL, catch copies shown and an empty selection.
 */
public final class MapDisplaySettings {
    public boolean enabled;
    @NotNull public MapGasPrice gasPrice = MapGasPrice.REGULAR;
    @NotNull public ElnoRixSize spotSize = ElnoRixSize.SMALL;
    /** How the tourism spots show their catch copy. */
    @NotNull public com.sysazo.value.elnorix.TourismIconStyle spotOption = com.sysazo.value.elnorix.TourismIconStyle.VISIBLE;
    /**
     * The reference is final, but its contents can change.
     */
    @NotNull public final ArrayList<ElnoRix> selectedItems = new ArrayList<>();
}
