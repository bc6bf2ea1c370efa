/*
 * Only a named subclass of the platform AlertDialog.Builder; it adds no behaviour.
 */
package com.app.tdjt.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * @desc: 提示框
 */
public class CustomDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
