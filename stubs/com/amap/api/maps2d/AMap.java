/*
 * Stand-in for the AMap 2D map SDK (com.amap.api.maps2d), which can't be had here: AMap, a map
 * that draws nothing and keeps what the code sets (markers, camera, listeners, style). As the SDK
 * does, enabling the location layer activates the LocationSource set on it (and disabling it
 * deactivates it); the fixes handed back become the map's location. Moving the camera tells the
 * OnCameraChangeListener (change, then finish).
 */
package com.amap.api.maps2d;

import android.location.Location;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every setting in fields and draws nothing; the marker-click, map-click and info-window
 * hooks are stored but never called, unlike the SDK, which calls them on taps and when a marker's
 * window shows.
 */
public final class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private Location myLocation;
    private MyLocationStyle myLocationStyle;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;

    private final LocationSource.OnLocationChangedListener locationChangedListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Only stores the fix: the OnMyLocationChangeListener is not called, unlike
                    // the SDK, which passes each new location to it.
                    myLocation = location;
                }
            };

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (locationActive && source != locationSource) {
            locationActive = false;
            locationSource.deactivate();
        }
        locationSource = source;
        updateLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    private void updateLocationSource() {
        if (myLocationEnabled && locationSource != null && !locationActive) {
            locationActive = true;
            locationSource.activate(locationChangedListener);
        } else if (!myLocationEnabled && locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /**
     * Does nothing, as nothing is drawn.
     */
    public void invalidate() {
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(target, zoom);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }
}
