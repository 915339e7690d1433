/*
 * A map fragment that builds a MapContext with its traffic, overlay, camera and route layers once
 * the host activity's lifecycle reaches CREATED. It then forwards start, resume, pause, stop,
 * configuration and destroy events to that MapContext. It observes the activity lifecycle from
 * onAttach until onDetach. Other code reaches the map and layers through find and the getters, and
 * getGLSurfaceView digs the GL surface out of the fragment's view after turning off focus across
 * its view groups.
 */
package com.sysazo.ui.fragment.map;

import fragment.BaseFragment;

import map.MapContext;

import maplayer.CameraLayer;
import maplayer.OverlayController;
import maplayer.RouteLayer;
import maplayer.TrafficLayer;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.bike.R;

public class MapFragment extends BaseFragment implements LifecycleEventObserver {

    private MapContext mapController;

    private TrafficLayer trafficLayer;

    private OverlayController overlayController;

    private CameraLayer cameraLayer;

    private RouteLayer routeLayer;

    /**
     * Casts whatever fragment sits in the R.id.map container; returns null when there is none.
     */
    public static MapFragment find(FragmentActivity activity) {
        return (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The null check makes setup run once, since both ON_CREATE and ON_STOP target CREATED.
        // The layers are built before mapController.init(), so each already holds the MapContext
        // when it initialises.
        if (event.getTargetState() == Lifecycle.State.CREATED && mapController == null) {
            mapController = new MapContext(getActivity());
            trafficLayer = new TrafficLayer(mapController);
            overlayController = new OverlayController(mapController);
            cameraLayer = new CameraLayer(mapController);
            routeLayer = new RouteLayer(mapController);
            mapController.init();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // Observing the activity rather than the fragment ties map creation to the activity's
            // CREATED state; onDetach removes the observer.
            getActivity().getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mapController != null) {
            mapController.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        // This and the start, resume, pause and stop callbacks call mapController without a null
        // check, so they rely on onStateChanged having built it first.
        mapController.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (getActivity() != null) {
            getActivity().getLifecycle().removeObserver(this);
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapController.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapController.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapController.onStop();
    }

    /**
     * 指定したViewGroupの子孫からGLSurfaceViewを再帰的に探す。
     *
     * @param parent 対象のViewグループ
     */
    private GLSurfaceView findGlSurfaceView(ViewGroup parent) {
        // Searches depth-first in child order and returns the first GLSurfaceView found, or null
        // if the tree has none.
        if (parent == null) {
            return null;
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof GLSurfaceView) {
                return (GLSurfaceView) view;
            } else if (view instanceof ViewGroup) {
                final GLSurfaceView glSurfaceView = findGlSurfaceView((ViewGroup) view);
                if (glSurfaceView != null) {
                    return glSurfaceView;
                }
            }
        }

        return null;
    }

    /**
     * 指定したViewGroupのフォーカスを禁止する。
     *
     * @param parent 対象のViewグループ
     */
    private void disableFocus(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        // Only ViewGroups are changed; leaf views keep their own focus settings.
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view instanceof ViewGroup) {
                disableFocus((ViewGroup) view);
            }
        }
    }

    public GLSurfaceView getGLSurfaceView() {
        // getView() is null before the view is created or after it is destroyed; both helpers then
        // return early, so the result is null.
        ViewGroup parent = (ViewGroup) getView();
        // フォーカスを無効化してからGLSurfaceViewを探す
        disableFocus(parent);
        return findGlSurfaceView(parent);
    }

    public MapContext getMapController() {
        return mapController;
    }

    public TrafficLayer getTrafficLayer() {
        return trafficLayer;
    }


    public CameraLayer getCameraLayer() {
        return cameraLayer;
    }

    public OverlayController getOverlayController() {
        return overlayController;
    }

    public RouteLayer getRouteLayer() {
        return routeLayer;
    }
}
