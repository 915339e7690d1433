/*
 * View model state for the scale bar. isEnabled is read once from the presenter at construction,
 * is null without a presenter, and does not follow later changes here. lastUpdateTime starts empty
 * and visible starts true.
 */
package app.map.ui2;

import androidx.databinding.ObservableBoolean;

import java.util.Date;

import androidx.databinding.ObservableField;

import app.navi.map.TelriRoPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScaleBarViewModel extends BaseMapPartsViewModel {
	@Nullable
	public final TelriRoPresenter mapCallback;

	@NotNull
	public final ObservableField<Date> lastUpdateTime;

	@NotNull
	public final ObservableField<Boolean> isEnabled;

	@NotNull
	public final ObservableBoolean visible;

	public ScaleBarViewModel(@Nullable TelriRoPresenter mapCallback) {
		this.mapCallback = mapCallback;
		this.lastUpdateTime = new ObservableField<>();
		this.isEnabled = new ObservableField<>(mapCallback != null ? Boolean.valueOf(mapCallback.isEnabled()) : null);
		this.visible = new ObservableBoolean(true);
	}

}
