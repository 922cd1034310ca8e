package com.dradatra.hqj.view.fragment.page;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.host.AppHost;
import com.dradatra.hqj.MainActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's pages as a person reaches them: its tab (0 home, 1 discover, 3 traceability,
 * 4 me), then a view of that page. The main screen lies under any screen opened on top of it.
 */
public final class MainPages {

    private static final String[] TABS = {"iv_page_home", "iv_page_nearby", "shop_car", "iv_page_from", "iv_page_me"};

    private MainPages() {
    }

    public static Fragment fragment(int page) {
        ViewPager pages = MainActivity.instance.findViewById(R.id.viewpage);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(page);
    }

    /** Taps the page's tab and returns the page's view. */
    public static View open(AppHost host, int page) {
        click(host, MainActivity.instance.findViewById(id(TABS[page])));
        return fragment(page).getView();
    }

    /** The view {@code idName} on the page. */
    public static View view(int page, String idName) {
        View view = fragment(page).getView().findViewById(id(idName));
        if (view == null) {
            throw new IllegalStateException("no view " + idName + " on page " + page);
        }
        return view;
    }

    /** Opens the page and clicks its view {@code idName}; returns the screen then shown. */
    public static Activity tap(AppHost host, int page, String idName) {
        open(host, page);
        return click(host, view(page, idName));
    }

    /** Clicks {@code view} and follows what it starts. */
    public static Activity click(AppHost host, View view) {
        view.performClick();
        host.settle();
        return host.follow();
    }

    /** The first view under {@code root} that shows exactly {@code text}. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Grants the location permission and gives the device a GPS fix, which the location SDK stand-ins report. */
    public static void locateAt(double lon, double lat) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lon);
        fix.setLatitude(lat);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    public static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
    }
}
