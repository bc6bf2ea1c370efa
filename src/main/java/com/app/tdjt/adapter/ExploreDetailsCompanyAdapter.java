/*
 * List adapter over NearbyCompanyBean rows, each shown in the platform's two-line activated
 * layout. A row is drawn activated when its bean's isChecked is true, so a caller moves the
 * highlight by flipping isChecked and calling notifyDataSetChanged.
 */
package com.app.tdjt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.tdjt.bean.NearbyCompanyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 附近页面商铺列表，选中的一项高亮
 */
public class ExploreDetailsCompanyAdapter extends BaseAdapter {
    private final Context mContext;
    private List<NearbyCompanyBean> mDataSource = new ArrayList<>();

    public ExploreDetailsCompanyAdapter(Context context) {
        mContext = context;
    }

    public void setDataSource(List<NearbyCompanyBean> dataSource) {
        // Keeps the given list itself, so edits made through getDataSource show after
        // notifyDataSetChanged. The list must not be null, because getCount calls size on it.
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    public List<NearbyCompanyBean> getDataSource() {
        return mDataSource;
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public NearbyCompanyBean getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_activated_2, parent, false);
        }
        NearbyCompanyBean bean = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.store_name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.address);
        // Set on every bind, not only on inflate, because a recycled row keeps its last activated
        // state.
        convertView.setActivated(bean.isChecked);
        return convertView;
    }
}
