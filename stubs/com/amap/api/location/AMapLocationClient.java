/*
 * Stand-in for the AMap location SDK (com.amap.api.location), which can't be had here:
 * AMapLocationClient. startLocation() reports once, on the main thread, the location that
 * Android's LocationManager holds (the last known GPS fix, else the network one; a run or a
 * Robolectric test can set it), with the city from Android's Geocoder when the option asks for an
 * address and the Geocoder has one; or, when LocationManager holds none, a failure (error code 12
 * without the location permission, else 13). The coordinates are reported as Android holds them.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        Location fix;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return new AMapLocation(LocationManager.NETWORK_PROVIDER, 13, "no LocationManager");
            }
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            return new AMapLocation(LocationManager.NETWORK_PROVIDER, 12, "no location permission");
        } catch (IllegalArgumentException e) {
            fix = null;
        }
        if (fix == null) {
            return new AMapLocation(LocationManager.NETWORK_PROVIDER, 13, "no location fix");
        }
        AMapLocation location = new AMapLocation(fix);
        if (option != null && option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    location.city = addresses.get(0).getLocality();
                }
            } catch (Exception e) {
                // No address: the city stays null.
            }
        }
        return location;
    }
}
