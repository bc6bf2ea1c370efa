// Stand-in for AMap's my-location style: accepts the settings.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;

    public void myLocationIcon(BitmapDescriptor icon) {
    }

    public void strokeWidth(float width) {
    }

    public void radiusFillColor(int color) {
    }

    public void myLocationType(int type) {
    }
}
