/*
 * Holds the signed-in user's profile, login state and tokens as one process-wide instance, and
 * mirrors most of it into the "myinfo" shared-data store. getInstance(context) builds the instance
 * by reading that store, writeMyInfo saves the fields back, and clearMyInfo blanks the fields and
 * then saves the blanks. The first getInstance call decides how the instance is filled: once one
 * exists, later calls with a context return it without reading the store again. setMyInfo can swap
 * the instance out.
 */
package com.lorvavex.mirotapp.app.data;

import android.content.Context;

import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import java.io.Serializable;

public class MyInfo implements Serializable {

    /**
     * The shared instance returned by both getInstance overloads; it is static, so Java
     * serialization of a MyInfo leaves it out.
     */
    private static MyInfo sMyInfo = null;

    private int user_idx;
    private String lg_typ;
    private String id;
    private String pw;
    private String email;
    private Integer sex;
    private Integer nation;
    private Integer area;
    private String ntn_name;
    private String area_name;
    private Integer age;
    private Integer children;
    private Integer children_age;

    /**
     * Default region kept when the store holds an empty region string; clearMyInfo does not reset
     * it.
     */
    private String region = "seoul";
    private boolean noti_use_yn = true;
    /**
     * fcmToken, imei, feed_use_yn and prepass are neither written by writeMyInfo nor read by
     * getMyInfoByFile, so they live only in memory.
     */
    private String fcmToken = "";
    private String AccessToken;
    private boolean auto_login;

    private String imei;
    private int feed_use_yn;

    private String prepass;


    /**
     * Creates an empty instance if none exists, so a later getInstance(context) returns it without
     * loading the stored values.
     */
    public static MyInfo getInstance() {
        if (sMyInfo == null) {
            sMyInfo = new MyInfo();
        }
        return sMyInfo;
    }
    public static MyInfo getInstance(Context context) {
        if (sMyInfo == null) {
            sMyInfo = new MyInfo(context);
        }
        return sMyInfo;
    }

    public MyInfo() {
    }

    /**
     * Instance method that replaces the static shared instance, not this object's fields; a
     * non-null argument is what later getInstance calls return until it is replaced.
     */
    public void setMyInfo(MyInfo myinfo) {
        sMyInfo = myinfo;
    }

    public MyInfo(Context context) {
        getMyInfoByFile(context);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getUser_idx() {
        return user_idx;
    }

    /**
     * Takes an Integer but stores it into an int field, so passing null throws
     * NullPointerException on unboxing.
     */
    public void setUser_idx(Integer user_idx) {
        this.user_idx = user_idx;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getChildren() {
        return children;
    }

    public void setChildren(Integer children) {
        this.children = children;
    }


    public boolean isNoti_use_yn() {
        return noti_use_yn;
    }

    public void setNoti_use_yn(boolean noti_use_yn) {
        this.noti_use_yn = noti_use_yn;
    }

    public boolean isAuto_login() {
        return auto_login;
    }

    public void setAuto_login(boolean auto_login) {
        this.auto_login = auto_login;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getLg_typ() {
        return lg_typ;
    }

    public void setLg_typ(String lg_typ) {
        this.lg_typ = lg_typ;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    /**
     * Integer fields are saved as decimal strings, or null when unset, so getShareIntData can turn
     * them back into null. user_idx is saved as an int and the two booleans as booleans. Some keys
     * differ from the field names (pw under "pass", noti_use_yn under "recv_noti", lg_typ under
     * "type_login"), and getMyInfoByFile must use the same keys.
     */
    public void writeMyInfo(Context context) {
        ShareData.setSharString(context, "myinfo", "id", id);
        ShareData.setSharString(context, "myinfo", "email", email);
        ShareData.setSharString(context, "myinfo", "pass", pw);

        ShareData.setSharString(context, "myinfo", "sex", sex != null ? (sex + "") : null);
        ShareData.setSharString(context, "myinfo", "age", age != null ? (age + "") : null);
        ShareData.setSharString(context, "myinfo", "nation", nation != null ? (nation + "") : null);
        ShareData.setSharString(context, "myinfo", "area", area != null ? (area + "") : null);
        ShareData.setSharString(context, "myinfo", "ntn_name", ntn_name);
        ShareData.setSharString(context, "myinfo", "area_name", area_name);
        ShareData.setSharString(context, "myinfo", "children", children != null ? (children + "") : null);
        ShareData.setSharString(context, "myinfo", "children_age", children_age != null ? (children_age + "") : null);

        ShareData.setSharBoolean(context, "myinfo", "recv_noti", noti_use_yn);
        ShareData.setSharString(context, "myinfo", "region", region);
        ShareData.setSharBoolean(context, "myinfo", "auto_login", auto_login);

        ShareData.setSharString(context, "myinfo", "type_login", lg_typ);
        ShareData.setSharString(context, "myinfo", "AccessToken", AccessToken);
        ShareData.setSharInt(context, "myinfo", "user_idx", user_idx);
    }

    /**
     * Overwrites every persisted field from the "myinfo" store, passing false and 0 as the
     * defaults for auto_login and user_idx.
     */
    public void getMyInfoByFile(Context context) {
        id = ShareData.getSharString(context, "myinfo", "id");
        email = ShareData.getSharString(context, "myinfo", "email");
        pw = ShareData.getSharString(context, "myinfo", "pass");
        // Integer fields go through getShareIntData so that a stored empty string comes back as
        // null rather than failing in parseInt.
        sex = getShareIntData(context, "myinfo", "sex");
        age = getShareIntData(context, "myinfo", "age");
        nation = getShareIntData(context, "myinfo", "nation");
        area = getShareIntData(context, "myinfo", "area");
        ntn_name = ShareData.getSharString(context, "myinfo", "ntn_name");
        area_name = ShareData.getSharString(context, "myinfo", "area_name");
        children = getShareIntData(context, "myinfo", "children");
        children_age = getShareIntData(context, "myinfo", "children_age");

        noti_use_yn = ShareData.getSharBoolean(context, "myinfo", "recv_noti");
        // Reads region twice; an empty stored value keeps the current field, which on a fresh
        // instance is "seoul".
        region = !ShareData.getSharString(context, "myinfo", "region").equals("") ? ShareData.getSharString(context, "myinfo", "region") : region;
        auto_login = ShareData.getSharBoolean(context, "myinfo", "auto_login", false);
        lg_typ = ShareData.getSharString(context, "myinfo", "type_login");

        AccessToken = ShareData.getSharString(context, "myinfo", "AccessToken");
        user_idx = ShareData.getSharInt(context, "myinfo", "user_idx", 0);
    }

    /**
     * Resets the persisted fields to null, 0 or false but leaves region, fcmToken, imei,
     * feed_use_yn and prepass as they are; region is then written back unchanged.
     */
    public void clearMyInfo(Context context) {
        user_idx = 0;
        id = null;
        pw = null;
        sex = null;
        age = null;
        children = null;
        children_age = null;
        email = null;

        nation = null;
        area = null;
        ntn_name = null;
        area_name = null;

        noti_use_yn = false;
        auto_login = false;
        lg_typ = null;
        AccessToken = null;

        // Also resets the stored theme mode, kept in the same "myinfo" store, to
        // BaseActivity.THEME_WHITE.
        ShareData.setSharInt(context, "myinfo", "THEME_MODE", BaseActivity.THEME_WHITE);
        // Must run after the fields are reset so the cleared values overwrite the stored ones.
        writeMyInfo(context);
    }

    /**
     * Reads a string value and converts it: "" gives null, "12" gives 12, and any non-numeric text
     * makes Integer.parseInt throw NumberFormatException.
     */
    public Integer getShareIntData(Context context, String type, String key) {
        String value = ShareData.getSharString(context, type, key);
        return !value.equals("") ? Integer.parseInt(value) : null;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String token) {
        this.fcmToken = token;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getFeed_use_yn() {
        return feed_use_yn;
    }

    public void setFeed_use_yn(int feed_use_yn) {
        this.feed_use_yn = feed_use_yn;
    }

    public Integer getChildren_age() {
        return children_age;
    }

    public void setChildren_age(Integer children_age) {
        this.children_age = children_age;
    }

    public Integer getNation() {
        return nation;
    }

    public void setNation(Integer nation) {
        this.nation = nation;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public String getNtn_name() {
        return ntn_name;
    }

    public void setNtn_name(String ntn_name) {
        this.ntn_name = ntn_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getPrepass() {
        return prepass;
    }

    public void setPrepass(String prepass) {
        this.prepass = prepass;
    }


}
