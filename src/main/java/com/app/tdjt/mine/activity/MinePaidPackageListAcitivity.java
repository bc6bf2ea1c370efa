package com.app.tdjt.mine.activity;

import android.app.Activity;

/**
 * @desc: 大应用中的页面，这里只打开
 */
public class MinePaidPackageListAcitivity extends Activity {
}
