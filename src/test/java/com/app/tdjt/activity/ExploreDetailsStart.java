/*
 * Creates an ExploreDetailsActivityTest only to call its server start and stop. It imports that
 * class's static helpers to open the screen and read its views.
 */
package com.app.tdjt.activity;

import static com.app.tdjt.activity.ExploreDetailsActivityTest.*;

import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.model.Marker;
import com.app.tdjt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens ExploreDetailsActivity with the title of -Dtitle (the hotel's when none is given)
 * against the server's stand-in, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreDetailsStart {
    @Test
    public void start() throws Exception {
        ExploreDetailsActivityTest host = new ExploreDetailsActivityTest();
        host.startServer();
        ExploreDetailsActivity activity = open(System.getProperty("title", HOTEL));
        System.out.println(text(activity, R.id.tvTitle) + "\n" + text(activity, R.id.tv_explore_details_describe));
        if (activity.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE) {
            System.out.println(text(activity, R.id.tv_no_data));
        }
        ListView list = list(activity);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are bound afresh through the adapter rather than read from the ListView, so
            // every entry prints, including rows off screen. "[x]" marks the activated, checked
            // company.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println((row.isActivated() ? "[x] " : "[ ] ") + text(row, android.R.id.text1) + "  " + text(row, android.R.id.text2));
        }
        for (Marker marker : map(activity).getMapScreenMarkers()) {
            // Each marker prints its snippet and the bottom text of its icon's source view.
            System.out.println("marker " + marker.getSnippet() + ": " + text(marker.getOptions().getIcon().getSource(), R.id.tv_marker_bottom));
        }
        host.stopServer();
    }
}
