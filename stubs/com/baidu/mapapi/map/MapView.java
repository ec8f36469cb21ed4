// Stand-in for the map SDK's MapView: a plain FrameLayout with no map tiles. Like the SDK's view it starts with
// four children (info-window layer, logo, scale, zoom controls), which callers remove by index.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private final View zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout infoWindowLayer = new LinearLayout(context);
        infoWindowLayer.setOrientation(LinearLayout.VERTICAL);
        addView(infoWindowLayer);
        addView(new ImageView(context));
        addView(new View(context));
        zoomControls = new LinearLayout(context);
        addView(zoomControls);
        map = new BaiduMap(infoWindowLayer);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.hideInfoWindow();
    }
}
