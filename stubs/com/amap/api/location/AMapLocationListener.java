// Stand-in for AMap's location SDK: receives the fixes the device delivers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
