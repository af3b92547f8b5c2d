// Stand-in for the Naver login SDK (not served): the code of the last failed login.
package com.nhn.android.naverlogin.data;

public enum OAuthErrorCode {
    NONE(""),
    LOGIN_UNAVAILABLE("login_unavailable");

    private final String mCode;

    OAuthErrorCode(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
