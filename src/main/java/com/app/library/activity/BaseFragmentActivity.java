/*
 * Base screen: onCreate passes subclasses the launching intent's "extra:from" string, which is
 * null when the extra is absent. Every setContentView(int) call then runs findView and then
 * initialize once the layout is in place, so initialize can use the views already found.
 */
package com.app.library.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * @desc: 页面基类。setContentView 返回前已执行 findView 和 initialize
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, getIntent().getStringExtra("extra:from"));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findView();
        initialize();
    }

    protected abstract void onCreate(Bundle savedInstanceState, String from);

    protected abstract void findView();

    protected abstract void initialize();
}
