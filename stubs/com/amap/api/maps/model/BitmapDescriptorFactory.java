// Stand-in for AMap's marker images.
package com.amap.api.maps.model;

import android.view.View;

/**
 * Keeps the resource id or view as given; unlike AMap, it decodes and draws nothing.
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
