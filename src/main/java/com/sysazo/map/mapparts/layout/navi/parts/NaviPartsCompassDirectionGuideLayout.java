/*
 * Shows the destination marker's name, a compass pointing toward it and the straight-line distance
 * from the last known location. bindController takes the sensor, marker and location managers from
 * the controller, initializes the compass sub-view, looks up the text views, then draws once
 * through updateGuide. Later calls to updateGuide refresh the same views, and stopCompass resets
 * the compass. updateGuide does nothing while no destination marker exists.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import mapmanager.SensorManager;
import mapmanager.MarkerManager;
import mapmanager.MyLocationManager;

import mapcontrol.MapPartsViewer;

import marker.DestinationPoint;

import markertype.PoiType;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.map.mapparts.layout.navi.subparts.NaviSubpartsDirectionCompassLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * コンパス付き誘導レイアウト
 */
public final class NaviPartsCompassDirectionGuideLayout extends LinearLayout {

    private MapPartsViewer mapController;
    private TextView destinationNameText;
    private NaviSubpartsDirectionCompassLayout compassView;
    private TextView distanceValueText;
    private TextView distanceUnitText;
    private SensorManager sensorManager;
    private MarkerManager markerManager;
    private MyLocationManager myLocationManager;

    public NaviPartsCompassDirectionGuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks the unit by size. Under 1000 it shows whole meters. From 1,000,000 up it shows whole
     * kilometers by integer division, e.g. 1,234,567 shows 1234. In between it shows kilometers
     * with one decimal.
     */
    private void setDistance(int distance) {
        if (distance < 1000) {
            distanceValueText.setText(String.valueOf(distance));
            distanceUnitText.setText(R.string.compass_distance_unit_m);
        } else if (distance >= 1000 * 1000) {
            distanceValueText.setText(String.valueOf(distance / 1000));
            distanceUnitText.setText(R.string.compass_distance_unit_km);
        } else {
            // Rounds half-up to one decimal, e.g. 1250 gives 1.25, which becomes 1.3.
            double value = new BigDecimal(distance / 1000.0d).setScale(1, RoundingMode.HALF_UP).doubleValue();
            distanceValueText.setText(String.valueOf(value));
            distanceUnitText.setText(R.string.compass_distance_unit_km);
        }
    }

    /**
     * Needs bindController to have run first, since that is where compassView is found.
     */
    public void stopCompass() {
        compassView.reset();
    }

    public void bindController(MapPartsViewer controller) {
        mapController = controller;
        sensorManager = controller.getSensorManager();
        markerManager = controller.getMarkerManager();
        myLocationManager = controller.getMyLocationManager();

        compassView = findViewById(R.id.parts_navi_sub_parts_direction_view);
        compassView.initialize(controller);

        distanceValueText = findViewById(R.id.distance_text);
        distanceUnitText = findViewById(R.id.distance_unit_text);
        destinationNameText = findViewById(R.id.destination_name_text);

        updateGuide();
    }

    public void updateGuide() {
        // The DESTINATION marker is cast to DestinationPoint; without one, the views keep their
        // previous content.
        DestinationPoint point = (DestinationPoint)markerManager.getMarker(PoiType.DESTINATION);
        if (point == null) {
            return;
        }
        destinationNameText.setText(point.getName());
        NTGeoLocation destLocation = point.getLocation();
        NTGeoLocation myLocation = myLocationManager.getLocationState().getLastLocation();
        // Bearing from the current location to the destination; the compass combines it with the
        // sensor heading and GPS availability.
        float markerDirection = NTLocationUtil.getGPSDirection(myLocation, destLocation);
        compassView.update(myLocationManager.isGpsAvailable(), sensorManager.getHeading(), markerDirection);
        setDistance(NTLocationUtil.getDistance(destLocation, myLocation));
    }
}
