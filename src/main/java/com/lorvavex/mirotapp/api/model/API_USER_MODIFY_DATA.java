/*
 * Bundles a user-update request: the user index, a pass and prepass pair, and the profile fields,
 * all set once by the constructor, plus an access token. Its private fields have no getters, so
 * outside code reads them only through reflection-based serialization such as Gson.
 */
package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

public class API_USER_MODIFY_DATA {

    private int user_idx;
    private String pass;
    private String prepass;
    private String age;
    private String sex;
    private String children;
    private String children_age;
    private String nation;
    private String area;

    /**
     * Copied from MyInfo during construction, before the constructor body runs.
     */
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_USER_MODIFY_DATA(int user_idx, String pass, String prepass, String age, String sex, String children, String children_age, String nation, String area) {
        this.user_idx = user_idx;
        this.pass = pass;
        this.prepass = prepass;
        this.age = age;
        this.sex = sex;
        this.children = children;
        this.children_age = children_age;
        this.nation = nation;
        this.area = area;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }
}
