/*
 * Asks for one page of nearby companies and turns the "data" array into NearbyCompanyBean objects
 * in the server's order. The resulting list goes to the listener on the main thread, and BaseBiz
 * failures pass to the listener unchanged.
 */
package com.app.tdjt.biz;

import com.app.tdjt.bean.NearbyCompanyBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 附近的公司：某类公司在某点一定距离（米）内的一页
 */
public class GetNearbyCompanyListBiz extends BaseBiz {
    private final OnGetNearbyCompanyListListener mListener;

    public GetNearbyCompanyListBiz(OnGetNearbyCompanyListListener listener) {
        mListener = listener;
    }

    /**
     * Values are concatenated into the query unencoded, so latitude, longitude and sort must
     * already be URL-safe. For example, page 1 and distance 5000 give
     * nearby/company?page=1&distance=5000&…
     */
    public void nearbyCompany(int page, int distance, String latitude, String longitude, String sort, int flag, int companyClassId) {
        get("nearby/company?page=" + page + "&distance=" + distance + "&latitude=" + latitude + "&longitude=" + longitude
                + "&sort=" + sort + "&flag=" + flag + "&class_id=" + companyClassId);
    }

    @Override
    protected void onSuccess(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("data");
        List<NearbyCompanyBean> data = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            NearbyCompanyBean bean = new NearbyCompanyBean();
            // optString with a null fallback leaves a field null when its key is missing from the
            // item.
            bean.store_id = item.optString("store_id", null);
            bean.store_name = item.optString("store_name", null);
            bean.logo = item.optString("logo", null);
            bean.company_id = item.optString("company_id", null);
            bean.address = item.optString("address", null);
            bean.latitude = item.optString("latitude", null);
            bean.longitude = item.optString("longitude", null);
            // isChecked is never set here, so every bean starts unchecked.
            data.add(bean);
        }
        // Runs on the main thread via BaseBiz, so the listener may update views directly.
        mListener.onNearbyListSuccess(data);
    }

    @Override
    protected void onFail(String errMsg, int errCode) {
        mListener.onNearbyListFail(errMsg, errCode);
    }

    public interface OnGetNearbyCompanyListListener {
        void onNearbyListSuccess(List<NearbyCompanyBean> data);

        void onNearbyListFail(String errMsg, int errCode);
    }
}
