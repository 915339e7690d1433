/*
 * Does the same view hosting for a framework android.app.Fragment: it builds one container in
 * onCreate, returns it from onCreateView, and forwards pause, resume and destroy. It has no
 * onStart or onStop, so engine layers and managers get no start notice here. onDestroyView takes
 * the container out of its parent so the same instance can be attached again.
 */
package com.sysazo.components.map3;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map.view2.MapContainer;
import app.map.view2.MapView;

@Deprecated
public class NTMapOSFragment extends Fragment {
    public final OsMapViewHolder holder = new OsMapViewHolder();

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = this.getActivity();
        OsMapViewHolder holder = this.holder;
        // The container is built only when the holder has none.
        if (holder.mapView == null) holder.mapView = new MapContainer(activity);
    }

    @Override public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return this.holder.mapView;
    }

    @Override public final void onDestroy() {
        MapContainer view = this.holder.mapView;
        view.destroyMap();
        super.onDestroy();
    }

    @Override public final void onDestroyView() {
        OsMapViewHolder holder = this.holder;
        MapContainer view = holder.mapView;
        ViewGroup parent = (ViewGroup) view.getParent();
        // Detaching here lets the next onCreateView hand back the same view, because a view can be
        // attached to only one parent at a time.
        parent.removeView(view);
        super.onDestroyView();
    }

    @Override public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override public final void onPause() {
        OsMapViewHolder holder = this.holder;
        MapContainer map = holder.mapView;
        map.pause();
        super.onPause();
    }

    @Override public final void onResume() {
        super.onResume();
        final OsMapViewHolder holder = this.holder;
        final MapContainer map = holder.mapView;
        final MapView view = map.mapView;
        // Views with backgroundDraw set are not resumed here.
        if (view != null && !view.backgroundDraw) {
            view.resume();
        }
        map.resumeRequested = true;
    }

    @Override public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public static final class OsMapViewHolder {
        public MapContainer mapView;
    }
}
