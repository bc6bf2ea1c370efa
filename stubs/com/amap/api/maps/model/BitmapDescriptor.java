// Stand-in for AMap's marker image: what it was made from (a resource id or a view), not drawn.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
