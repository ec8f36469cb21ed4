// Stand-in for the location SDK's LocationClient: the place comes from the app's asset location.properties
// (latitude, longitude, city, ...) and reaches the listeners on start().
package com.baidu.location;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final String ASSET = "location.properties";
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        // Stored but never read, so the scan span and GPS settings have no effect here, unlike in
        // the real SDK.
        this.option = option;
    }

    /** Starts and delivers the configured location once, on this thread. */
    public void start() {
        BDLocation location = readLocation();
        if (location == null) {
            return;
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    /** Nothing repeats here, so there is nothing to stop. */
    public void stop() {
    }

    private BDLocation readLocation() {
        Properties p = new Properties();
        try (InputStream in = context.getAssets().open(ASSET)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("LocationClient", "cannot read asset " + ASSET, e);
            return null;
        }
        BDLocation location = new BDLocation();
        // A missing latitude or longitude becomes 0, and a missing address part stays null.
        location.latitude = Double.parseDouble(p.getProperty("latitude", "0"));
        location.longitude = Double.parseDouble(p.getProperty("longitude", "0"));
        location.country = p.getProperty("country");
        location.province = p.getProperty("province");
        location.city = p.getProperty("city");
        location.district = p.getProperty("district");
        location.street = p.getProperty("street");
        return location;
    }
}
