package com.app.tdjt.shop.activity;

import android.app.Activity;

/**
 * @desc: 大应用中的页面，这里只打开
 */
public class CreateFeeCompanyActivity extends Activity {
}
