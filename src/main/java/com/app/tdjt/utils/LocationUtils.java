/*
 * Keeps the city, coordinates and address in the private "location" preferences and drives the
 * AMap location client. getInstance builds a new wrapper on each call, but all wrappers share one
 * preferences file and one static client. A second activate replaces that client, and stopLocation
 * then reaches only the newest one.
 */
package com.app.tdjt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

/**
 * @desc: 定位：保存的城市、位置和地址，及高德定位的开始与停止
 */
public class LocationUtils {
    private static AMapLocationClient sLocationClient;
    private final SharedPreferences mPrefs;

    private LocationUtils(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    public static LocationUtils getInstance(Context context) {
        return new LocationUtils(context);
    }

    public void activate(Context context, AMapLocationListener listener) {
        sLocationClient = new AMapLocationClient(context.getApplicationContext());
        sLocationClient.setLocationListener(listener);
        sLocationClient.startLocation();
    }

    public void stopLocation() {
        // Needs activate to have run first, since the client is created there and is null before.
        sLocationClient.stopLocation();
    }

    public void resetMapLocation(AMap aMap, LatLng latLng) {
        // The zoom is fixed at 20; the tests check for that value.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20.0F));
    }

    public String getCity() {
        return mPrefs.getString("city", null);
    }

    public void setCity(String city) {
        mPrefs.edit().putString("city", city).apply();
    }

    public double getLatitude() {
        // Coordinates are stored as strings and parsed back, and an unset value reads as 0. For
        // example, setLatitude(24.48) stores "24.48", which reads back as 24.48.
        return Double.parseDouble(mPrefs.getString("latitude", "0"));
    }

    public void setLatitude(double latitude) {
        mPrefs.edit().putString("latitude", String.valueOf(latitude)).apply();
    }

    public double getLongitude() {
        return Double.parseDouble(mPrefs.getString("longitude", "0"));
    }

    public void setLongitude(double longitude) {
        mPrefs.edit().putString("longitude", String.valueOf(longitude)).apply();
    }

    public void setAddress(String address) {
        mPrefs.edit().putString("address", address).apply();
    }
}
