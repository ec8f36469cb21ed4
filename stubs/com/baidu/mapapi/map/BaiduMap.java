// Stand-in for the map SDK's BaiduMap: keeps the status; shown info windows are the views of the MapView's first
// child (a LinearLayout), so they can be seen and tapped.
package com.baidu.mapapi.map;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final LinearLayout infoWindowLayer;
    private OnMapStatusChangeListener statusListener;
    private MapStatus mapStatus = new MapStatus(null, 12);
    private float maxZoom = 21;
    private float minZoom = 4;

    BaiduMap(LinearLayout infoWindowLayer) {
        this.infoWindowLayer = infoWindowLayer;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Moves the map at once and tells the listener (start, change, finish) on this thread. */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus target = update.status;
        float zoom = Math.max(minZoom, Math.min(maxZoom, target.zoom));
        mapStatus = new MapStatus(target.target != null ? target.target : mapStatus.target, zoom);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(mapStatus);
            statusListener.onMapStatusChange(mapStatus);
            statusListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        return new Overlay();
    }

    public void showInfoWindows(List<InfoWindow> windows) {
        hideInfoWindow();
        for (InfoWindow window : windows) {
            if (window.getView().getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getView().getParent()).removeView(window.getView());
            }
            infoWindowLayer.addView(window.getView());
        }
    }

    public void hideInfoWindow() {
        infoWindowLayer.removeAllViews();
    }
}
