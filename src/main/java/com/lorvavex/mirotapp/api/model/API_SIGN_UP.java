/*
 * Bundles the fields of a sign-up request, all held as strings and set once by the constructor,
 * together with an access token. The fields are private and have no getters, so outside code can
 * read them only through reflection, such as the Gson serialization in PackManager.SendMsg.
 */
package com.lorvavex.mirotapp.api.model;

import com.lorvavex.mirotapp.app.data.MyInfo;

public class API_SIGN_UP {

    private String id;
    private String pass;
    private String email;
    private String user_type;
    private String age;
    private String sex;
    private String children;
    private String children_age;
    private String nation;
    private String area;
    /**
     * Field initializers run before the constructor body, so the token is copied from MyInfo when
     * the object is built; a later token change reaches this object only through setAccessToken.
     */
    private String AccessToken = MyInfo.getInstance().getAccessToken();

    public API_SIGN_UP(String id, String pass, String email, String user_type, String age, String sex, String children, String children_age, String nation, String area) {
        this.id = id;
        this.pass = pass;
        this.email = email;
        this.user_type = user_type;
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
