/*
 * Requests mine/package/count and hands page, total and count from the response's "data" object to
 * the callback on the main thread.
 */
package com.app.tdjt.mine.biz;

import com.app.tdjt.biz.BaseBiz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 已购买的套餐数
 */
public class GetMineBuyPackageCountBiz extends BaseBiz {
    private final Callback mCallback;

    public GetMineBuyPackageCountBiz(Callback callback) {
        mCallback = callback;
    }

    public void request() {
        get("mine/package/count");
    }

    @Override
    protected void onSuccess(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        // All three keys are required: a missing or non-integer one throws JSONException, which
        // BaseBiz turns into onFailure with the raw body and -1.
        mCallback.onSuccess(data.getInt("page"), data.getInt("total"), data.getInt("count"));
    }

    @Override
    protected void onFail(String errMsg, int errCode) {
        mCallback.onFailure(errMsg, errCode);
    }

    public interface Callback {
        void onSuccess(int page, int total, int count);

        void onFailure(String errMsg, int errCode);
    }
}
