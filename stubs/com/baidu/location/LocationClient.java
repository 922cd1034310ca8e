/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which can't be had here: LocationClient.
 * start() reports once, on the main thread, the location that Android's LocationManager holds (the
 * last known GPS fix, else the network one; a run or a Robolectric test can set it), with the city
 * from Android's Geocoder when the option asks for an address and the Geocoder has one; or, when
 * LocationManager holds none, a failure (loc type 62). The coordinates are reported as Android
 * holds them, with no conversion.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        Location fix = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                location.locType = BDLocation.TypeGpsLocation;
                if (fix == null) {
                    fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    location.locType = BDLocation.TypeNetWorkLocation;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            fix = null;
        }
        if (fix == null) {
            location.locType = BDLocation.TypeCriteriaException;
            return location;
        }
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        location.radius = fix.getAccuracy();
        location.direction = fix.getBearing();
        if (option != null && option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    location.city = addresses.get(0).getLocality();
                    location.district = addresses.get(0).getSubLocality();
                }
            } catch (Exception e) {
                // No address: city and district stay null.
            }
        }
        return location;
    }
}
