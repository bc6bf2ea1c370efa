// Stand-in for AMap's camera moves: a move is the position it moves to.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraPosition newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraPosition(latLng, zoom);
    }
}
