/*
 * One nearby store from the server, with its coordinates kept as strings; isChecked marks the
 * list's selected row.
 */
package com.app.tdjt.bean;

/**
 * @desc: 附近的公司（店铺）
 */
public class NearbyCompanyBean {
    public String store_id;
    public String store_name;
    public String logo;
    public String company_id;
    public String address;
    public String latitude;
    public String longitude;
    public boolean isChecked;
}
