/*
 * Shows a map and a list of nearby companies of one category, chosen by the title in the launching
 * intent, and leads the user into the create-company or package flow. onCreate sets up the map,
 * centres it on the stored location or a fixed point, and calls initTitle, which picks the
 * category id and open type and sends the first nearby request. Results arrive in the listener
 * built in initialize, which fills mCompanyData and adds one avatar marker per company. List
 * clicks and marker clicks share the beans' isChecked flags to keep one selected entry in step
 * with the camera.
 */
package com.app.tdjt.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.app.library.activity.BaseFragmentActivity;
import com.app.library.utils.ToastUtil;
import com.app.library.widget.recyclerview.GlideCircleTransform;
import com.app.tdjt.R;
import com.app.tdjt.adapter.ExploreDetailsCompanyAdapter;
import com.app.tdjt.bean.NearbyCompanyBean;
import com.app.tdjt.biz.GetNearbyCompanyListBiz;
import com.app.tdjt.city.activity.CityCompanyDetailActivity;
import com.app.tdjt.db.DaoSharedPreferences;
import com.app.tdjt.mine.activity.MinePackageOpenActivity;
import com.app.tdjt.mine.activity.MinePaidPackageListAcitivity;
import com.app.tdjt.mine.biz.GetMineBuyPackageCountBiz;
import com.app.tdjt.setting.activity.SettingRealNameActivity;
import com.app.tdjt.shop.activity.CreateFeeCompanyActivity;
import com.app.tdjt.shop.bean.MyShopsBean;
import com.app.tdjt.shop.biz.CheckFreeUseBiz;
import com.app.tdjt.utils.CustomDialog;
import com.app.tdjt.utils.LocationUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.videogo.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 附近页面商铺详情
 */
public class ExploreDetailsActivity extends BaseFragmentActivity implements AMapLocationListener {
    private TextView mTvTitle, mTvDescribe, mTvNoData;
    private ImageView mIvIcon;
    private Button mBtnEnter;
    private LinearLayout mLlNoData;
    private ListView mListView;
    private TextureMapView mMapView;
    private LatLng mLatLng;
    private AMap mAMap;

    /**
     * Open type sent as "extra:from_where" and parsed to an int for the buy dialog; initTitle sets
     * "1" for the hotel title and "3" for the other two.
     */
    private String mOpenType = "1";
    /**
     * Page index passed to each nearby request; page 0 replaces the list and decides whether the
     * empty view shows, later pages append.
     */
    private int mPageNum = 0;
    private ExploreDetailsCompanyAdapter mCompanyAdapter;
    /**
     * Accumulated results handed to the adapter; selection is kept in each bean's isChecked flag
     * rather than in a separate index.
     */
    private ArrayList<NearbyCompanyBean> mCompanyData = new ArrayList<>();
    private GetNearbyCompanyListBiz mCompanyBiz;
    private GetMineBuyPackageCountBiz mGetMineBuyPackageCountBiz;

    private String mType;
    /**
     * Category id sent with the nearby request; the default 3 is the same value the hotel case
     * sets.
     */
    private int mCompanyClassId = 3;
    /**
     * Package total from the count request; it decides between the paid package list and the
     * buy-package dialog.
     */
    private int mBuyPackageCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState, String from) {
        setContentView(R.layout.activity_explore_details);

        // mMapView is only assigned in findView, so findView must have run before this point;
        // activate registers this activity as the location listener, which leads to
        // onLocationChanged.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
            LocationUtils.getInstance(this).activate(this, this);
        }

        // These are the stored coordinates from LocationUtils, not a fresh fix; a new fix arrives
        // later through onLocationChanged.
        double lat = LocationUtils.getInstance(this).getLatitude();
        double longi = LocationUtils.getInstance(this).getLongitude();
        // Only an unset stored position (both coordinates zero) counts as no fix, so the map falls
        // back to a fixed point.
        if (lat != 0 || longi != 0) {
            mLatLng = new LatLng(LocationUtils.getInstance(this).getLatitude(), LocationUtils.getInstance(this).getLongitude());
        } else {
            mLatLng = new LatLng(24.467559, 118.116183);
        }

        //move map
        mMapView.onCreate(savedInstanceState);
        // This first camera position is replaced by the first company's position once a non-empty
        // first page arrives.
        moveSelectPoint(mLatLng);

        // Only total is kept. mBuyPackageCount stays 0 until this request succeeds, and also after
        // a failure.
        mGetMineBuyPackageCountBiz = new GetMineBuyPackageCountBiz(new GetMineBuyPackageCountBiz.Callback() {
            @Override
            public void onSuccess(int page, int total, int count) {
                mBuyPackageCount = total;
            }

            @Override
            public void onFailure(String errMsg, int errCode) {
            }
        });
        // The count arrives asynchronously, so a tap on the enter button before it returns still
        // sees 0 and gets the buy-package dialog.
        mGetMineBuyPackageCountBiz.request();
        // initTitle calls requestData, which uses mCompanyBiz, so initialize must have run before
        // this call.
        initTitle();
        // The marker listener is set on mAMap, so this must follow the map setup above.
        initListener();
    }

    @Override
    protected void findView() {
        mTvTitle = findViewById(R.id.tvTitle);
        mIvIcon = findViewById(R.id.iv_explore_details_icon);
        mTvDescribe = findViewById(R.id.tv_explore_details_describe);
        mBtnEnter = findViewById(R.id.btn_explore_details_enter);

        mLlNoData = findViewById(R.id.ll_no_data);
        mTvNoData = findViewById(R.id.tv_no_data);
        mMapView = findViewById(R.id.map_explore_details);
        mListView = findViewById(R.id.list_explore_details);
    }

    @Override
    protected void initialize() {
        // One listener serves first and later pages, and mPageNum tells it which case it is in.
        mCompanyBiz = new GetNearbyCompanyListBiz(new GetNearbyCompanyListBiz.OnGetNearbyCompanyListListener() {
            @Override
            public void onNearbyListSuccess(List<NearbyCompanyBean> data) {
                // On the first page old entries are dropped; an empty result shows the no-data
                // panel, otherwise the camera moves to the first company and that entry is
                // selected.
                if (mPageNum == 0) {
                    mCompanyData.clear();
                    if (CollectionUtil.isEmpty(data)) {
                        showNoData(true);
                    } else {
                        // Coordinates come as strings and are parsed to doubles before the camera
                        // moves.
                        moveSelectPoint(new LatLng(Double.parseDouble(data.get(0).latitude), Double.parseDouble(data.get(0).longitude)));
                        mCompanyData.addAll(data);

                        // The first entry starts selected to match the camera, so tapping it once
                        // opens its details.
                        mCompanyData.get(0).isChecked = true;
                        showNoData(false);
                    }
                } else {
                    // An empty later page only toasts and returns before the marker and adapter
                    // updates.
                    if (CollectionUtil.isEmpty(data)) {
                        ToastUtil.show(ExploreDetailsActivity.this, "没有更多了");
                        return;
                    } else {
                        mCompanyData.addAll(data);
                    }
                }
                // Markers are added only for the newly received page, so markers from earlier
                // pages stay on the map.
                if (!CollectionUtil.isEmpty(data)) {
                    addCompanyMapMark(data);
                }
                // The adapter gets the whole accumulated list, not just the new page.
                mCompanyAdapter.setDataSource(mCompanyData);
            }

            @Override
            public void onNearbyListFail(String errMsg, int errCode) {
                // A failure only shows the message; the list and the empty panel keep their
                // current state.
                ToastUtil.show(ExploreDetailsActivity.this, errMsg);
            }
        });
    }

    /**
     * 根据标题设置描述，并请求对应类别的数据
     */
    private void initTitle() {
        // The same title extra is both the visible heading and the key of the switch below.
        mType = getIntent().getStringExtra("extra:title");
        mTvTitle.setText(mType);
        mCompanyAdapter = new ExploreDetailsCompanyAdapter(this);
        mListView.setAdapter(mCompanyAdapter);
        // For example, "天地集团数字虚拟写字楼" sets open type "3" and category 31, then requests page 0
        // around mLatLng.
        switch (mType) {
            case "天地集团数字酒店":
                mTvDescribe.setText(getString(R.string.explore_ytc_jiudian_synopsis));
                mCompanyClassId = 3;
                mOpenType = "1";
                mTvNoData.setText("no,附近居然没有店铺~");
                requestData();
                break;
            case "天地集团数字虚拟写字楼":
                mTvDescribe.setText(getString(R.string.explore_ytc_xiezilou_synopsis));
                mTvNoData.setText("no,附近居然没有公司~");
                mOpenType = "3";
                mCompanyClassId = 31;
                requestData();
                break;
            case "天地集团幼儿园":
                mTvDescribe.setText(getString(R.string.explore_ytc_youeryuan_synopsis));
                mTvNoData.setText("no,附近居然没有幼儿园~");
                mOpenType = "3";
                mCompanyClassId = 30;
                requestData();
                break;
            // Any other title sends no request, so the list stays empty and the description is not
            // set.
            default:
                break;
        }
    }

    private void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading from the adapter's data source keeps the position in step with the rows
                // shown.
                NearbyCompanyBean companyBean = mCompanyAdapter.getDataSource().get(position);
                // A tap on the already selected entry opens its details; an entry with a null
                // store_id can be selected but never opened this way.
                if (companyBean.isChecked) {
                    if (companyBean.store_id != null) {
                        startCompanyDetailsActivity(companyBean);
                    }
                } else {
                    // All flags are cleared before the tapped one is set, so exactly one entry
                    // stays checked.
                    for (int i = 0; i < mCompanyAdapter.getDataSource().size(); i++) {
                        mCompanyAdapter.getDataSource().get(i).isChecked = false;
                    }
                    companyBean.isChecked = true;
                    mCompanyAdapter.getDataSource().set(position, companyBean);
                    mCompanyAdapter.notifyDataSetChanged();
                    // The camera follows the new selection; markers are left as they are.
                    moveSelectPoint(new LatLng(Double.parseDouble(companyBean.latitude), Double.parseDouble(companyBean.longitude)));
                }
            }
        });
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // index stays -1 when no entry matches the marker, so the list is not scrolled.
                int index = -1;
                for (int i = 0; i < mCompanyAdapter.getDataSource().size(); i++) {
                    NearbyCompanyBean companyBean = mCompanyAdapter.getDataSource().get(i);
                    // Markers are matched to entries through the snippet, which addMapMark sets to
                    // the store_id (null for a company without one). Clicking the marker of the
                    // selected entry opens its details. Any other marker click selects that entry
                    // and scrolls the list to it.
                    if (TextUtils.equals(companyBean.store_id, marker.getSnippet())) {
                        if (companyBean.isChecked) {
                            startCompanyDetailsActivity(companyBean);
                            return true;
                        } else {
                            index = i;
                            companyBean.isChecked = true;
                        }
                    } else {
                        companyBean.isChecked = false;
                    }
                }
                // Every entry's flag was rewritten in the loop, so the adapter is refreshed once
                // afterwards.
                mCompanyAdapter.notifyDataSetChanged();
                if (index > -1) {
                    mListView.setSelection(index);
                }
                // The camera moves to the marker even when no list entry matched it.
                moveSelectPoint(marker.getPosition());
                // Returning true marks the marker click as handled by this listener.
                return true;
            }
        });
        mBtnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an auth value of 1 goes on to the free-use check; any other value shows the
                // real-name dialog.
                if (DaoSharedPreferences.getInstance().getAuth() == 1) {
                    CheckFreeUseBiz checkFreeUseBiz = new CheckFreeUseBiz(new CheckFreeUseBiz.OnCreateListener() {

                        @Override
                        public void onCreateOk(int free) {
                            // Not free: the paid package list when mBuyPackageCount is above
                            // zero, else the buy-package dialog. Free: the free-company dialog.
                            if (free != 1) {// 不是免费
                                // For example, free 0 with a total of 2 opens the paid package
                                // list with "extra:from_where" set to mOpenType; with a total of 0
                                // the buy-package dialog opens instead.
                                if (mBuyPackageCount > 0) {
                                    Intent i = new Intent(ExploreDetailsActivity.this, MinePaidPackageListAcitivity.class);
                                    i.putExtra("extra:from_where", mOpenType);
                                    startActivity(i);
                                } else {
                                    showBuyPackageDialog(Integer.parseInt(mOpenType));
                                }
                            } else {
                                showFeeCompanyDialog();
                            }
                        }

                        @Override
                        public void onCreateFail(String errMsg, int errCode) {
                            ToastUtil.show(ExploreDetailsActivity.this, errMsg);
                        }
                    });
                    // The outcome arrives in onCreateOk or onCreateFail above.
                    checkFreeUseBiz.request();
                } else {
                    showRealNameDialog();
                }
            }
        });
    }

    // 是否创建免费公司
    private void showFeeCompanyDialog() {
        // Confirming opens the free-company screen; cancelling opens the paid package list only
        // when mBuyPackageCount is above zero, otherwise it just closes.
        new CustomDialog.Builder(this)
                .setMessage("您是否要快速创建免费公司进行体验？")
                .setTitle("温馨提示")
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(ExploreDetailsActivity.this, CreateFeeCompanyActivity.class);
                        startActivity(i);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mBuyPackageCount > 0) {
                            Intent i = new Intent(ExploreDetailsActivity.this, MinePaidPackageListAcitivity.class);
                            i.putExtra("extra:from_where", mOpenType);
                            startActivity(i);
                        }
                    }
                })
                .create()
                .show();
    }

    private void showRealNameDialog() {
        new CustomDialog.Builder(this)
                .setMessage("您尚未实名，请前往实名认证！")
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(ExploreDetailsActivity.this, SettingRealNameActivity.class);
                        i.putExtra("extra:sex", "0");
                        // The real-name screen is started for a result with request code 148 and
                        // "extra:sex" set to "0".
                        startActivityForResult(i, 148);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * type is the open type as an int and is turned back into a string for the extra, so "3"
     * becomes 3 and then "3" again.
     */
    private void showBuyPackageDialog(final int type) {
        new CustomDialog.Builder(this)
                .setMessage("您未开通套餐，是否前往开通？")
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(ExploreDetailsActivity.this, MinePackageOpenActivity.class);
                        i.putExtra("extra:from_where", type + "");
                        startActivity(i);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void requestData() {
        // Coordinates are sent as strings built by concatenation, with "distance" passed as the
        // sort argument and mCompanyClassId as the category.
        mCompanyBiz.nearbyCompany(mPageNum, 1500, "" + mLatLng.latitude, "" + mLatLng.longitude, "distance", 0, mCompanyClassId);
    }

    private void startCompanyDetailsActivity(NearbyCompanyBean companyBean) {
        // Only name, store id, logo, company id and address are copied into the shop item given to
        // the detail screen.
        MyShopsBean myShopsBean = new MyShopsBean();
        myShopsBean.name = companyBean.store_name;
        myShopsBean.store_id = companyBean.store_id;
        myShopsBean.logo = companyBean.logo;
        myShopsBean.company_id = companyBean.company_id;
        myShopsBean.address = companyBean.address;

        Intent startIntent = new Intent(this, CityCompanyDetailActivity.class);
        startIntent.putExtra("extra:shop_item", myShopsBean);
        startActivity(startIntent);
    }

    /**
     * 移动map中心
     * @param latLng
     */
    private void moveSelectPoint(LatLng latLng) {
        // Every camera move uses the fixed zoom level 20, whether it comes from a selection, a
        // marker or a result.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20.0F));
    }

    /**
     * 显示地图
     */
    private void setUpMap() {
        // With gestures off the user cannot pan or zoom, so the camera only moves through
        // moveSelectPoint and location resets.
        mAMap.getUiSettings().setAllGesturesEnabled(false);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示

        // This later call wins over the line above, so the location button stays hidden.
        mAMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        mAMap.getUiSettings().setLogoBottomMargin(-100);// 隐藏logo

        mAMap.setMyLocationEnabled(true);  //显示我的位置

        mAMap.setTrafficEnabled(false);  //不显示实时交通状况
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.showMapText(true);
        mAMap.showBuildings(true);
        mAMap.setCustomMapStylePath("/sdcard/custom_config");
        mAMap.getUiSettings().setZoomControlsEnabled(false);// 设置缩放按钮是否显示
        // The location style is applied after the other map settings.
        setupLocationStyle();
    }

    /**
     * 自定义定位显示
     */
    private void setupLocationStyle() {
        // The location dot uses a custom icon with no accuracy-circle border and a transparent
        // fill; LOCATION_TYPE_SHOW places it once without following the user.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.discover_didain_icon));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        //只定位一次
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map view can store its own state with the activity's.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Location is stopped on the first callback, so one update is handled per activation.
        LocationUtils.getInstance(this).stopLocation();
        // A callback with no city is ignored, leaving stored values and the map unchanged.
        if (null != amapLocation && !TextUtils.isEmpty(amapLocation.getCity())) {
            String localCity = LocationUtils.getInstance(this).getCity();
            // With stored city A and a fix in B the user is asked whether to switch; with no
            // stored city the fix is saved and the map recentred silently; with the same city
            // nothing changes.
            if (!TextUtils.isEmpty(localCity) && !amapLocation.getCity().equals(localCity)) {
                showChoiceCityDialog(amapLocation);
            } else {
                if (TextUtils.isEmpty(localCity)) {
                    LocationUtils.getInstance(this).setCity(amapLocation.getCity());
                    LocationUtils.getInstance(this).setLatitude(amapLocation.getLatitude());
                    LocationUtils.getInstance(this).setLongitude(amapLocation.getLongitude());
                    LocationUtils.getInstance(this).setAddress(amapLocation.getAddress());
                    mLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    LocationUtils.getInstance(this).resetMapLocation(mAMap, mLatLng);
                }
            }
        }
    }

    private void addCompanyMapMark(List<NearbyCompanyBean> companyBeans) {
        // Each bean in the given page gets its own marker; coordinates are parsed from strings as
        // in the list handlers.
        for (NearbyCompanyBean bean : companyBeans) {
            LatLng latLng = new LatLng(Double.parseDouble(bean.latitude), Double.parseDouble(bean.longitude));
            addMapMark(latLng, bean.store_id, bean.logo, bean.store_name);
        }
    }

    private void addMapMark(final LatLng latLng, final String id, String avatar, final String storeName) {
        // An empty avatar falls back to the default head drawable; the image loads asynchronously
        // and the marker is added only once the circular bitmap is ready, so markers can appear
        // after the list.
        Glide.with(this)
                .load(TextUtils.isEmpty(avatar) ? R.drawable.com_default_head_ic : avatar)
                .asBitmap()
                .transform(new GlideCircleTransform(this))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        View marker = getMapView(resource, storeName);
                        // The snippet carries the store id that the marker click listener compares
                        // with each bean, and the icon is rendered from the inflated marker view.
                        mAMap.addMarker(new MarkerOptions().position(latLng)
                                .snippet(id)
                                .setInfoWindowOffset(-550, -550)
                                .icon(BitmapDescriptorFactory.fromView(marker)));
                    }
                });
    }

    private void showChoiceCityDialog(final AMapLocation newlocation) {
        String newCity = newlocation.getCity();
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setMessage("定位显示您在" + newCity + "，是否切换到\n\r当前城市？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting saves the new city, coordinates and address and recentres the
                        // map; cancelling keeps the stored location.
                        LocationUtils.getInstance(ExploreDetailsActivity.this).setCity(newlocation.getCity());
                        LocationUtils.getInstance(ExploreDetailsActivity.this).setLatitude(newlocation.getLatitude());
                        LocationUtils.getInstance(ExploreDetailsActivity.this).setLongitude(newlocation.getLongitude());
                        LocationUtils.getInstance(ExploreDetailsActivity.this).setAddress(newlocation.getAddress());
                        mLatLng = new LatLng(newlocation.getLatitude(), newlocation.getLongitude());
                        LocationUtils.getInstance(ExploreDetailsActivity.this).resetMapLocation(mAMap, mLatLng);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Exactly one of the list and the no-data panel is visible after each call.
     */
    private void showNoData(boolean isShow) {
        if (isShow) {
            mListView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.VISIBLE);
            mLlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 生成带头像和名称的地图标记视图
     *
     */
    protected View getMapView(Bitmap bitmap, String storeName) {

        // The view is inflated without a parent because it is only rendered into a marker icon.
        View marker = LayoutInflater.from(this).inflate(R.layout.explore_details_marker, null);
        TextView tv = marker.findViewById(R.id.tv_marker_bottom);
        ImageView iv = marker.findViewById(R.id.iv_marker);

        iv.setImageBitmap(bitmap);
        // The name label is hidden when the store name is empty, leaving only the avatar.
        if (!TextUtils.isEmpty(storeName)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(storeName);
        } else {
            tv.setVisibility(View.GONE);
            tv.setText(storeName);
        }
        return marker;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Location updates stop with the activity, and the accumulated results are cleared.
        LocationUtils.getInstance(this).stopLocation();
        mCompanyAdapter = null;
        mCompanyData.clear();
    }
}
