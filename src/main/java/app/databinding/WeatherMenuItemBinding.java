/*
 * Binds one weather-map menu row from a WeatherMapType and a nullable Boolean enabled flag.
 * setEnabled sets bit 0x1, setWeatherMapType sets 0x2 and invalidateAll sets 0x4. executeBindings
 * tests mask 0x5 for the state driven by enabled (message visibility, clickability, alpha) and
 * mask 0x6 for the content driven by the type (icon, title, subtitle, message text). Bits 0x8 and
 * 0x10 only record which enabled branch was taken.
 */
package app.databinding;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.map.mapmenu.data.WeatherMapType;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WeatherMenuItemBinding extends WeatherMapItemBinding  {

	public final ConstraintLayout rootLayout;

	public final TextView titleView;

	public final TextView subtitleView;

	public long dirtyFlags;
	
	public WeatherMenuItemBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings returns five views: root at 0, icon at 1, title at 2, subtitle at 3 and the
		// message text at 4; indices 1 and 4 go to the superclass.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
	}

	private WeatherMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root, (ImageView) bindings[1], (TextView) bindings[4], bindingComponent);
		dirtyFlags = -1L;

		// titleText and iconView were passed to the superclass constructor, so only their tags are
		// cleared here.
		this.titleText.setTag(null);
		
		this.iconView.setTag(null);
		
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		
		this.titleView = (TextView) bindings[2];
		this.titleView.setTag(null);
		
		this.subtitleView = (TextView) bindings[3];
		this.subtitleView.setTag(null);
		
		setRootTag(root);
		
		invalidateAll();
	}


	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
				this.dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		default:
			return false;
		}
	}


	@Override
	public final void setEnabled(Boolean enabled) {
		this.mEnabled = enabled;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(128);
		requestRebind();
	}

	@Override
	public final void setWeatherMapType(WeatherMapType weatherMapType) {
		this.mWeatherMapType = weatherMapType;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(301);
		requestRebind();
	}


	@Override
	public final void executeBindings() {

		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		Boolean enabled = this.mEnabled;
		WeatherMapType weatherMapType = this.mWeatherMapType;

		boolean propertyEnabled = false;
		boolean propertyNotEnabled = false;
		float enabledAlphaResolved = 0.0f;

		if ((dirtyFlags & 5) != 0) {
			// safeUnbox maps a null enabled to false, so an unset flag renders the row as
			// disabled.
			propertyEnabled = ViewDataBinding.safeUnbox(enabled);
		}

		if ((dirtyFlags & 5) != 0) {
			if (propertyEnabled) {
				dirtyFlags |= 16;
			}
			else {
				dirtyFlags |= 8;
			}
		}

		if ((dirtyFlags & 5) != 0) {
			if (propertyEnabled) {
				enabledAlphaResolved = 1.0f;
			}
			else {
				// Example: enabled false gives alpha 0.3 on titleView and subtitleView, a
				// non-clickable root and a true message flag; enabled true gives alpha 1.0, a
				// clickable root and a false message flag.
				enabledAlphaResolved = 0.3f;
			}
		}

		if ((dirtyFlags & 5) != 0) {
			propertyNotEnabled = !propertyEnabled;
		}


		int weatherMapTypeIcon = 0;
		java.lang.Integer weatherMapTypeGetStartMonth = null;
		int weatherMapTypeTitle = 0;
		java.lang.String weatherMapTypeUnavailableMessageViewAndroidStringMapMenuWeatherUnavailableMessageWeatherMapTypeGetStartMonthWeatherMapTypeGetEndMonth = null;
		java.lang.Integer weatherMapTypeGetEndMonth = null;
		java.lang.String weatherMapTypeUnavailableMessageViewAndroidResourcesMapMenuWeatherUnavailableMessageViewString = null;

		boolean weatherMapTypeSubTitleNonNull = false;
		java.lang.Integer weatherMapTypeSubTitle = null;

		if ((dirtyFlags & 6) != 0) {

			if (weatherMapType != null) {

				weatherMapTypeIcon = weatherMapType.getIcon();
				weatherMapTypeGetStartMonth = weatherMapType.getStartMonth();
				weatherMapTypeGetEndMonth = weatherMapType.getEndMonth();
				weatherMapTypeTitle = weatherMapType.getTitle();
				weatherMapTypeSubTitle = weatherMapType.getSubTitle();
			}

			if ((dirtyFlags & 6) != 0) {
				// The message template is fetched and formatted on every type-driven pass, even
				// when the type is null, in which case both months are null.
				weatherMapTypeUnavailableMessageViewAndroidResourcesMapMenuWeatherUnavailableMessageViewString = this.titleText.getResources().getString(R.string.map_menu_weather_unavailable_message);
			}

			if ((dirtyFlags & 6) != 0) {
				// Fills the template with the start and end month Integers, in that order.
				weatherMapTypeUnavailableMessageViewAndroidStringMapMenuWeatherUnavailableMessageWeatherMapTypeGetStartMonthWeatherMapTypeGetEndMonth = java.lang.String.format(weatherMapTypeUnavailableMessageViewAndroidResourcesMapMenuWeatherUnavailableMessageViewString, weatherMapTypeGetStartMonth, weatherMapTypeGetEndMonth);
			}

			// The subtitle is an Integer resource id, and whether it is null alone decides the
			// subtitle's visibility flag.
			if (weatherMapTypeSubTitle != null) {
				weatherMapTypeSubTitleNonNull = true;
			}
		}

		if ((dirtyFlags & 6) != 0) {
			TextViewBindingAdapter.setText(this.titleText, weatherMapTypeUnavailableMessageViewAndroidStringMapMenuWeatherUnavailableMessageWeatherMapTypeGetStartMonthWeatherMapTypeGetEndMonth);
			ImageViewBindings.setImageResourceOrNull(this.iconView, weatherMapTypeIcon);
			// setText with an int loads the string resource named by getTitle; a null type leaves
			// that id at 0.
			this.titleView.setText(weatherMapTypeTitle);
			TextViewBindings.setTextResource(this.subtitleView, weatherMapTypeSubTitle);
			ViewBindings.setVisibleIfNotNull(this.subtitleView, weatherMapTypeSubTitleNonNull);
		}

		if ((dirtyFlags & 5) != 0) {
			// The unavailable message's visibility is the inverse of enabled.
			ViewBindings.setVisibleIfNotNull(this.titleText, propertyNotEnabled);
			this.rootLayout.setClickable(propertyEnabled);
		}

		if ((dirtyFlags & 5) != 0) {
			// setAlpha needs API level 11 (HONEYCOMB); on older devices the alpha step is skipped.
			if(ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				this.titleView.setAlpha(enabledAlphaResolved);
				this.subtitleView.setAlpha(enabledAlphaResolved);
			}
		}
	}
}
