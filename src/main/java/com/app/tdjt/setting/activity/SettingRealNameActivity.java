package com.app.tdjt.setting.activity;

import android.app.Activity;

/**
 * @desc: 大应用中的页面，这里只打开
 */
public class SettingRealNameActivity extends Activity {
}
