/*
 * Hosts one map container as this support Fragment's view and forwards lifecycle callbacks to it.
 * The container is built in onCreate and every later callback dereferences it, so onCreate has to
 * run before them. onStart marks the engine context as started, notifies each GL layer and
 * manager, and sets startRequested. Inner views that draw in the background are resumed in
 * onStart, and other inner views in onResume. onPause pauses the container, onStop calls its
 * resume method, and onDestroy destroys the map.
 */
package com.sysazo.components.map3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;

import app.map.MapCameraController;
import blink.GLLayer;
import app.map.view.MapContext2;
import app.map.view2.MapContainer;
import app.map.view2.MapView;

/**
 * 地図を表示するためのFragment
 */
public class NTMapFragment extends Fragment {
    public MapCameraController mapHost;
    public final MapViewHolder viewHolder = new MapViewHolder();

    @CallSuper
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentActivity activity = getActivity();

        MapViewHolder holder = this.viewHolder;
        // A container already in the holder is kept and not rebuilt.
        if (holder.mapView == null) holder.mapView = new MapContainer(activity);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same container instance is returned on every call; the inflater and parent are not
        // used.
        return this.viewHolder.mapView;
    }

    @Override
    public void onDestroy() {
        MapContainer mapView = this.viewHolder.mapView;
        // The map is destroyed before super.onDestroy runs.
        mapView.destroyMap();
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @CallSuper
    @Override
    public void onPause() {
        MapContainer mapView = viewHolder.mapView;
        mapView.pause();
        super.onPause();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        final MapContainer mapView = viewHolder.mapView;
        final MapView view = mapView.mapView;
        // A null inner view is skipped, but resumeRequested is still set on the next line.
        if (view != null && !view.backgroundDraw) view.resume();
        mapView.resumeRequested = true;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        final MapContainer mapView = viewHolder.mapView;
        final MapView view = mapView.mapView;
        if (view != null) {
            MapContext2 context = view.engine;
            // 描画エンジンのレイヤーとマネージャーに開始を通知する
            synchronized(context) {
                context.started = true;
                NTMapGLContext glContext = context.glContext;
                for (GLLayer layer : glContext.getRenderers().values()) {
                    layer.onStart();
                }
                for (NTAbstractGLManager acquireStream : glContext.getManagers().values()) {
                    acquireStream.onStart();
                }
            }
            // A view that draws in the background is resumed here instead of in onResume.
            if (view.backgroundDraw) view.resume();
        }
        // Set even when the inner view is null, so the container records the start request.
        mapView.startRequested = true;
    }

    @CallSuper
    @Override
    public void onStop() {
        MapContainer mapView = viewHolder.mapView;
        // MapContainer.resume() is its stop step: it drops the start request and stops the engine.
        mapView.resume();
        super.onStop();
    }

    public static final class MapViewHolder {
        public MapContainer mapView;
    }
}
