// Stand-in for AMap's location client, a device service: it starts and stops and delivers nothing by
// itself; a test or the start hands a fix to the listener, as the device would.
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
    }

    public void startLocation() {
    }

    public void stopLocation() {
    }
}
