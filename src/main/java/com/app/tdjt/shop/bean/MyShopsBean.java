/*
 * Serializable store record, so it can travel as an Intent extra, as the tests read it back.
 */
package com.app.tdjt.shop.bean;

import java.io.Serializable;

/**
 * @desc: 店铺，交给店铺详情页
 */
public class MyShopsBean implements Serializable {
    public String name;
    public String store_id;
    public String logo;
    public String company_id;
    public String address;
}
