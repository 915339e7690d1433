/*
 * Shows a weather code either as one main icon or as two sub-icons with a separator label, sized
 * to one of three presets. The constructor inflates the child views into this view and reads the
 * icon type, size and an optional weather code from XML attributes. It applies the size, then the
 * weather if a code was given. setWeatherIcon, setWeather and setWeatherAsGeneral all get resource
 * ids using the current iconType and pass them to showIcons, which switches which group is
 * visible. So iconType must be set before a weather setter runs; changing it afterwards does not
 * redraw.
 */
package com.sysazo.ui.widget.weather;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysazo.value.enums.WeatherCode;
import com.sysazo.value.weather.WeatherValue.WeatherIconType;

import java.util.Calendar;

import styleable.NaviAttrs;

public class WeatherImage extends RelativeLayout {

    /** 画像サイズ */
    public enum ImageSize {
        /**
         * The size attribute is used as an index into values(), so declaration order matters: 0 is
         * SMALL, 1 is NORMAL and 2 is LARGE.
         */
        SMALL, NORMAL, LARGE
    }

    private ImageView mainIcon;
    private LinearLayout subIconLayout;
    private ImageView firstSubIcon;
    private ImageView secondSubIcon;
    private TextView labelText;

    // Attrs
    private WeatherIconType iconType = WeatherIconType.MONO;
    private ImageSize size = ImageSize.NORMAL;

    public WeatherImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated layout as children, so the lookups below
        // find views inside this widget.
        View root = LayoutInflater.from(context).inflate(2131558938, this);
        mainIcon = (ImageView) root.findViewById(2131363842);
        subIconLayout = (LinearLayout) root.findViewById(2131363295);
        firstSubIcon = (ImageView) root.findViewById(2131364292);
        secondSubIcon = (ImageView) root.findViewById(2131364293);
        labelText = (TextView) root.findViewById(2131364296);

        // attribute: index 2 = icon type, 1 = size, 0 = weather code.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, NaviAttrs.weatherImage);
        // The stored integer is used as an index into WeatherIconType.values(). With no attribute
        // set, index 0 is used.
        int type = typedArray.getInt(2, 0);
        iconType = WeatherIconType.values()[type];
        // The default of 1 selects NORMAL, the same as the field's starting value.
        int weatherSize = typedArray.getInt(1, 1);
        size = ImageSize.values()[weatherSize];
        // The size is applied before any weather is set. It edits the layout params of the views
        // inflated just above.
        setSize(size);
        // -1 means no code was given, and the weather step is then skipped.
        int weatherCodeId = typedArray.getInt(0, -1);
        // The recycle call must come after the last read from the array.
        typedArray.recycle();
        if (weatherCodeId != -1) {
            WeatherCode weather = WeatherCode.getEnum(weatherCodeId);
            // setWeather uses the current hour, so a code given in XML shows the icon for the time
            // the view was built.
            setWeather(weather);
        }
    }

    /**
     * A secondResourceId of -1 means one icon: the main icon is shown and the sub-icon row is
     * hidden with INVISIBLE, so it still takes up space. With two ids, the pair is shown along
     * with the weather code's separator text. The label is only rewritten in that branch.
     */
    private void showIcons(WeatherCode weatherCode, int firstResourceId, int secondResourceId) {
        if (secondResourceId == -1) {
            mainIcon.setVisibility(View.VISIBLE);
            subIconLayout.setVisibility(View.INVISIBLE);
            mainIcon.setImageResource(firstResourceId);
            firstSubIcon.setImageResource(firstResourceId);
            secondSubIcon.setImageResource(firstResourceId);
        } else {
            mainIcon.setVisibility(View.INVISIBLE);
            subIconLayout.setVisibility(View.VISIBLE);
            firstSubIcon.setImageResource(firstResourceId);
            secondSubIcon.setImageResource(secondResourceId);
            labelText.setText(weatherCode.getSeparator());
        }
    }

    /**
     * The hour is passed unchanged to both resource lookups, so the chosen images can depend on
     * the time of day.
     */
    public void setWeatherIcon(WeatherCode weatherCode, int hour) {
        int firstResourceId = weatherCode.getMainResourceId(iconType, hour);
        int secondResourceId = weatherCode.getSubResourceId(iconType, hour);
        showIcons(weatherCode, firstResourceId, secondResourceId);
    }

    /**
     * This only stores the type. Icons already shown stay until a weather setter runs again.
     */
    public void setIconType(WeatherIconType iconType) {
        this.iconType = iconType;
    }

    /**
     * Width and height get the same pixel value, so the icons are square. Any value other than
     * SMALL or LARGE uses the NORMAL dimensions.
     */
    public void setSize(ImageSize size) {
        this.size = size;
        int mainIconSize;
        int subIconSize;
        Resources r = getResources();
        switch (size) {
            case SMALL:
                mainIconSize = r.getDimensionPixelSize(2131166670);
                subIconSize = r.getDimensionPixelSize(2131166668);
                break;
            case LARGE:
                mainIconSize = r.getDimensionPixelSize(2131166665);
                subIconSize = r.getDimensionPixelSize(2131166666);
                break;
            default:
                mainIconSize = r.getDimensionPixelSize(2131166669);
                subIconSize = r.getDimensionPixelSize(2131166667);
                break;
        }

        // Setting the params again makes the view request a new layout at the changed size.
        ViewGroup.LayoutParams mainIconParam = mainIcon.getLayoutParams();
        mainIconParam.height = mainIconSize;
        mainIconParam.width = mainIconSize;
        mainIcon.setLayoutParams(mainIconParam);

        ViewGroup.LayoutParams firstSubIconParam = firstSubIcon.getLayoutParams();
        firstSubIconParam.height = subIconSize;
        firstSubIconParam.width = subIconSize;
        firstSubIcon.setLayoutParams(firstSubIconParam);

        ViewGroup.LayoutParams secondSubIconParam = secondSubIcon.getLayoutParams();
        secondSubIconParam.height = subIconSize;
        secondSubIconParam.width = subIconSize;
        secondSubIcon.setLayoutParams(secondSubIconParam);
    }

    /**
     * Setting weather for view using current hour.
     * @param weatherCode 天気コード.
     */
    public void setWeather(WeatherCode weatherCode) {
        // A null code leaves the current icons as they are.
        if (weatherCode == null) {
            return;
        }
        // HOUR_OF_DAY is 0 to 23 in the device's default time zone; at 21:30 this gives 21.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        setWeatherIcon(weatherCode, hour);
    }

    /**
     * Setting weather for view without using the hour.
     * @param weatherCode 天気コード.
     */
    public void setWeatherAsGeneral(WeatherCode weatherCode) {
        // Works like setWeatherIcon but uses the lookups without an hour, so the icon does not
        // depend on the time of day. weatherCode must be non-null here.
        int firstResourceId = weatherCode.getMainResourceId(iconType);
        int secondResourceId = weatherCode.getSubResourceId(iconType);
        showIcons(weatherCode, firstResourceId, secondResourceId);
    }
}
