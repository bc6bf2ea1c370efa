/*
 * Requests shop/free and passes the "free" int from the response's data object to onCreateOk.
 * Server errors go to onCreateFail.
 */
package com.app.tdjt.shop.biz;

import com.app.tdjt.biz.BaseBiz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 能否免费创建公司体验：free 为 1 时免费
 */
public class CheckFreeUseBiz extends BaseBiz {
    private final OnCreateListener mListener;

    public CheckFreeUseBiz(OnCreateListener listener) {
        mListener = listener;
    }

    public void request() {
        get("shop/free");
    }

    @Override
    protected void onSuccess(JSONObject json) throws JSONException {
        // A missing data or free key throws JSONException, which BaseBiz reports to onCreateFail
        // with the raw body and code -1.
        mListener.onCreateOk(json.getJSONObject("data").getInt("free"));
    }

    @Override
    protected void onFail(String errMsg, int errCode) {
        mListener.onCreateFail(errMsg, errCode);
    }

    public interface OnCreateListener {
        void onCreateOk(int free);

        void onCreateFail(String errMsg, int errCode);
    }
}
