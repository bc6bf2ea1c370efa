/*
 * Robolectric tests for ExploreDetailsActivity, run against a local AppServer started before and
 * stopped after each test. Each test opens the screen with a title extra and waits for the
 * asynchronous answers by polling and idling the main looper. It then checks the list, the map's
 * markers and camera, and the dialogs and intents the screen produces. The helpers are static so
 * that ExploreDetailsStart can reuse them. AppServer's static boughtPackages and free steer its
 * answers.
 */
package com.app.tdjt.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.app.tdjt.R;
import com.app.tdjt.bean.NearbyCompanyBean;
import com.app.tdjt.biz.BaseBiz;
import com.app.tdjt.city.activity.CityCompanyDetailActivity;
import com.app.tdjt.mine.activity.*;
import com.app.tdjt.setting.activity.SettingRealNameActivity;
import com.app.tdjt.shop.activity.CreateFeeCompanyActivity;
import com.app.tdjt.shop.bean.MyShopsBean;
import com.app.tdjt.utils.LocationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.util.*;
import java.util.function.BooleanSupplier;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreDetailsActivityTest {
    /**
     * The title most tests open, and the default for ExploreDetailsStart.
     */
    static final String HOTEL = "天地集团数字酒店";

    @Before
    public void startServer() throws Exception {
        // The port is taken from SERVER_URL, so the app and the server agree without a second
        // constant.
        AppServer.start(new URL(BaseBiz.SERVER_URL).getPort());
    }

    @After
    public void stopServer() {
        AppServer.stop();
    }

    /** Opens the screen and lets the server's answers and Glide's markers arrive, 5 s at most. */
    static ExploreDetailsActivity open(String title) throws InterruptedException {
        // setup() drives the activity through create, start and resume.
        ExploreDetailsActivity activity = Robolectric.buildActivity(ExploreDetailsActivity.class,
                new Intent().putExtra("extra:title", title)).setup().get();
        // Done when every listed company has a marker, since markers arrive after the list, or
        // when the no-data view shows. After 5 s it returns anyway and the assertions report what
        // is there.
        await(() -> list(activity).getCount() > 0 && map(activity).getMapScreenMarkers().size() == list(activity).getCount()
                || activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each turn sleeps 50 ms for the request thread, then runs what it posted to the main
        // looper. 100 turns give the 5 s cap, and a condition that never holds ends the wait
        // without failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static AMap map(Activity activity) {
        return ((TextureMapView) activity.findViewById(R.id.map_explore_details)).getMap();
    }

    static ListView list(Activity activity) {
        return activity.findViewById(R.id.list_explore_details);
    }

    static String text(Object view, int id) {
        // Accepts an activity or a view, so one helper reads screen text, list rows and marker
        // icon views.
        View root = view instanceof Activity ? ((Activity) view).getWindow().getDecorView() : (View) view;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static NearbyCompanyBean entry(Activity activity, int position) {
        return (NearbyCompanyBean) list(activity).getItemAtPosition(position);
    }

    private static void assertCentredOn(Activity activity, double latitude, double longitude) {
        CameraPosition camera = map(activity).getCameraPosition();
        // Compares latitude, longitude and zoom in one list, so a failure shows all three; 20 is
        // the zoom resetMapLocation applies.
        assertEquals(Arrays.asList(latitude, longitude, 20f), Arrays.asList(camera.target.latitude, camera.target.longitude, camera.zoom));
    }

    private static void answer(int button) throws InterruptedException {
        // The dialog may only appear after a server answer, so this waits until it shows. Idling
        // after the click runs the work the click posted.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity, Class<?> screen) throws InterruptedException {
        // Peeking leaves the intent queued; getNextStartedActivity then removes it, so the next
        // call sees the following intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void enter(Activity activity) {
        activity.findViewById(R.id.btn_explore_details_enter).performClick();
    }

    @Test
    public void eachCategoryListsAndMarksItsCompaniesNearTheFallbackPoint() throws Exception {
        // Expected order is the list's order. In the last case the second company's store_id
        // prints as null, and the marker test finds its marker by a null snippet.
        assertCategory(HOTEL, R.string.explore_ytc_jiudian_synopsis, "103 中山酒店", "101 鹭江酒店", "102 海湾酒店");
        assertCategory("天地集团数字虚拟写字楼", R.string.explore_ytc_xiezilou_synopsis, "201 天地写字楼A座", "202 天地写字楼B座");
        assertCategory("天地集团幼儿园", R.string.explore_ytc_youeryuan_synopsis, "301 小天使幼儿园", "null 阳光幼儿园");
    }

    private void assertCategory(String title, int synopsis, String... companies) throws Exception {
        ExploreDetailsActivity activity = open(title);
        assertEquals(title, text(activity, R.id.tvTitle));
        assertEquals(activity.getString(synopsis), text(activity, R.id.tv_explore_details_describe));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list(activity).getCount(); i++) {
            shown.add(entry(activity, i).store_id + " " + entry(activity, i).store_name);
            // Only the first entry starts checked.
            assertEquals(i == 0, entry(activity, i).isChecked);
        }
        Set<String> markers = new HashSet<>();
        for (Marker marker : map(activity).getMapScreenMarkers()) {
            // Markers are keyed by snippet plus the text of their icon's source view. They are
            // compared as a set, because the order in which markers are added is not asserted.
            markers.add(marker.getSnippet() + " " + text(marker.getOptions().getIcon().getSource(), R.id.tv_marker_bottom));
        }
        assertEquals(Arrays.asList(companies), shown);
        assertEquals(new HashSet<>(shown), markers);
        // Centring is checked against the first entry's own coordinate strings, parsed to doubles.
        assertCentredOn(activity, Double.parseDouble(entry(activity, 0).latitude), Double.parseDouble(entry(activity, 0).longitude));
    }

    @Test
    public void aStoredPositionIsAskedAroundAndAnEmptyAnswerShowsNoData() throws Exception {
        // Stored coordinates replace the fallback point. The server answers empty around them, so
        // the screen must show the no-data text and hide the list.
        LocationUtils.getInstance(RuntimeEnvironment.getApplication()).setLatitude(-33.86);
        LocationUtils.getInstance(RuntimeEnvironment.getApplication()).setLongitude(151.21);
        ExploreDetailsActivity activity = open(HOTEL);
        assertCentredOn(activity, -33.86, 151.21);
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, "no,附近居然没有店铺~"), Arrays.asList(
                activity.findViewById(R.id.ll_no_data).getVisibility(), list(activity).getVisibility(), text(activity, R.id.tv_no_data)));
    }

    @Test
    public void anUnknownTitleOrNoServerLeavesTheScreenAsItWas() throws Exception {
        // An unrecognised title leaves the synopsis empty.
        ExploreDetailsActivity unknown = open("未知");
        assertEquals("", text(unknown, R.id.tv_explore_details_describe));
        // With the server down, the request's IOException reaches onFail with -1. The list stays
        // visible but empty, the no-data view stays hidden, and no markers are added.
        AppServer.stop();
        for (ExploreDetailsActivity activity : Arrays.asList(unknown, open(HOTEL))) {
            assertEquals(Arrays.asList(0, View.VISIBLE, View.GONE, 0), Arrays.asList(list(activity).getCount(),
                    list(activity).getVisibility(), activity.findViewById(R.id.ll_no_data).getVisibility(), map(activity).getMapScreenMarkers().size()));
        }
        startServer();
    }

    @Test
    public void aTapSelectsAndCentresAndATapOnTheCheckedEntryOpensItsDetails() throws Exception {
        ExploreDetailsActivity activity = open("天地集团幼儿园");
        // performItemClick(view, position, id): a tap on an unchecked row checks only that row and
        // centres the camera on it.
        list(activity).performItemClick(null, 1, 1);
        assertEquals(Arrays.asList(false, true), Arrays.asList(entry(activity, 0).isChecked, entry(activity, 1).isChecked));
        assertCentredOn(activity, 24.467559, 118.110283);
        // Tapping the now-checked second entry again starts nothing, while the same double tap on
        // the first entry opens its details.
        list(activity).performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        list(activity).performItemClick(null, 0, 0);
        list(activity).performItemClick(null, 0, 0);
        MyShopsBean shop = (MyShopsBean) started(activity, CityCompanyDetailActivity.class).getSerializableExtra("extra:shop_item");
        // The shop extra carries the tapped entry's store_name as name, plus its id, logo, company
        // id and address.
        assertEquals(Arrays.asList("小天使幼儿园", "301", entry(activity, 0).logo, "31", "厦门市思明区公园南路5号"),
                Arrays.asList(shop.name, shop.store_id, shop.logo, shop.company_id, shop.address));
    }

    @Test
    public void aMarkerTapSelectsScrollsAndCentresAndOnTheCheckedEntryOpensItsDetails() throws Exception {
        ExploreDetailsActivity activity = open("天地集团幼儿园");
        Marker first = null, second = null;
        for (Marker marker : map(activity).getMapScreenMarkers()) {
            // The first company's marker has snippet "301"; the second company's marker has a null
            // snippet.
            first = "301".equals(marker.getSnippet()) ? marker : first;
            second = marker.getSnippet() == null ? marker : second;
        }
        // The listener is read back from the map and invoked as a tap would invoke it.
        map(activity).getOnMarkerClickListener().onMarkerClick(second);
        // A marker tap also moves the list's selection to the same position.
        assertEquals(Arrays.asList(false, true, 1), Arrays.asList(entry(activity, 0).isChecked, entry(activity, 1).isChecked,
                list(activity).getSelectedItemPosition()));
        assertCentredOn(activity, second.getPosition().latitude, second.getPosition().longitude);
        // As with rows, the first tap on an unchecked company only selects it, and the second tap
        // opens its details.
        map(activity).getOnMarkerClickListener().onMarkerClick(first);
        assertNull(shadowOf(activity).getNextStartedActivity());
        map(activity).getOnMarkerClickListener().onMarkerClick(first);
        assertEquals("301", ((MyShopsBean) started(activity, CityCompanyDetailActivity.class).getSerializableExtra("extra:shop_item")).store_id);
    }

    @Test
    public void theEnterButtonAsksForRealNameThenFollowsTheFreeUseCheckAndBoughtPackages() throws Exception {
        ExploreDetailsActivity hotel = open(HOTEL);
        // With auth unset, enter first asks for real-name verification. Confirming starts
        // SettingRealNameActivity for a result, with request code 148 and sex "0".
        enter(hotel);
        answer(BUTTON_POSITIVE);
        assertEquals(148, shadowOf(hotel).getNextStartedActivityForResult().requestCode);
        assertEquals("0", started(hotel, SettingRealNameActivity.class).getStringExtra("extra:sex"));

        // auth 1 is written with commit so the next screen reads it at once. With two bought
        // packages, enter goes to the paid list with from_where "3" and no dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("auth", 1).commit();
        AppServer.boughtPackages = 2;
        ExploreDetailsActivity office = open("天地集团数字虚拟写字楼");
        enter(office);
        assertEquals("3", started(office, MinePaidPackageListAcitivity.class).getStringExtra("extra:from_where"));

        // With free use on, enter asks first: positive starts CreateFeeCompanyActivity, and
        // negative starts the paid list.
        AppServer.free = 1;
        enter(office);
        answer(BUTTON_POSITIVE);
        started(office, CreateFeeCompanyActivity.class);
        enter(office);
        answer(BUTTON_NEGATIVE);
        assertEquals("3", started(office, MinePaidPackageListAcitivity.class).getStringExtra("extra:from_where"));

        // With neither free use nor bought packages, confirming starts MinePackageOpenActivity
        // with from_where "1". Both fields end the test at 0.
        AppServer.free = 0;
        AppServer.boughtPackages = 0;
        hotel = open(HOTEL);
        enter(hotel);
        answer(BUTTON_POSITIVE);
        assertEquals("1", started(hotel, MinePackageOpenActivity.class).getStringExtra("extra:from_where"));
    }

    private static AMapLocation fix(String city, double latitude, double longitude) {
        // A hand-built fix lets a test call onLocationChanged directly.
        AMapLocation fix = new AMapLocation("gps");
        fix.setCity(city);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    @Test
    public void aLocationFixIsStoredInAnEmptyOrConfirmedOtherCity() throws Exception {
        ExploreDetailsActivity activity = open(HOTEL);
        LocationUtils stored = LocationUtils.getInstance(activity);
        // With no city stored, the first fix is saved without a dialog, and the map centres on it.
        activity.onLocationChanged(fix("厦门市", 24.48, 118.09));
        assertEquals("厦门市", stored.getCity());
        assertCentredOn(activity, 24.48, 118.09);

        // A fix in another city raises a dialog. Declining keeps the stored city and camera;
        // accepting stores the new city and coordinates and recentres the map.
        activity.onLocationChanged(fix("福州市", 26.07, 119.30));
        answer(BUTTON_NEGATIVE);
        assertEquals("厦门市", stored.getCity());
        assertCentredOn(activity, 24.48, 118.09);
        activity.onLocationChanged(fix("福州市", 26.07, 119.30));
        answer(BUTTON_POSITIVE);
        assertEquals(Arrays.asList("福州市", 26.07, 119.30), Arrays.asList(stored.getCity(), stored.getLatitude(), stored.getLongitude()));
        assertCentredOn(activity, 26.07, 119.30);

        // A further fix in the stored city raises no new dialog and leaves the stored latitude
        // exactly as it was.
        activity.onLocationChanged(fix("福州市", 26.1, 119.4));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(26.07, stored.getLatitude(), 0);
    }
}
