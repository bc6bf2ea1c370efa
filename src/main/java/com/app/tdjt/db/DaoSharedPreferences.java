/*
 * Reads the "auth" int from the private "user" preferences on each call, returning 0 when it is
 * unset. It goes through App.getInstance, so it needs App.onCreate to have run.
 */
package com.app.tdjt.db;

import android.content.Context;

import com.app.tdjt.App;

/**
 * @desc: 用户信息。auth 为 1 表示已实名
 */
public class DaoSharedPreferences {
    private static final DaoSharedPreferences INSTANCE = new DaoSharedPreferences();

    public static DaoSharedPreferences getInstance() {
        return INSTANCE;
    }

    public int getAuth() {
        return App.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getInt("auth", 0);
    }
}
