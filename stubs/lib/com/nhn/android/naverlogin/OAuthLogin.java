// Stand-in for the Naver login SDK (not served): a Naver account login that cannot take place in
// this build (it has no Naver login page or app to hand over to). A login attempt fails with
// LOGIN_UNAVAILABLE; nobody is ever logged in, so the token getters give null / 0 and logout just
// clears the (empty) session.
package com.nhn.android.naverlogin;

import android.content.Context;

import com.nhn.android.naverlogin.data.OAuthErrorCode;

public class OAuthLogin {
    private static OAuthLogin sInstance;

    private String mClientName;

    private String mAccessToken;
    private String mRefreshToken;
    private long mExpiresAt;
    private String mTokenType;

    private OAuthErrorCode mLastErrorCode = OAuthErrorCode.NONE;
    private String mLastErrorDesc = "";

    private OAuthLogin() {
    }

    public static synchronized OAuthLogin getInstance() {
        if (sInstance == null) {
            sInstance = new OAuthLogin();
        }
        return sInstance;
    }

    /**
     * Sets the client (application) registration. Only the name is kept: the id and secret would
     * go to the Naver server, which this stand-in never contacts.
     */
    public synchronized void init(Context context, String clientId, String clientSecret, String clientName) {
        mClientName = clientName;
    }

    /**
     * Tries to log in and reports the outcome to handler. No login is possible here, so it records
     * LOGIN_UNAVAILABLE and reports failure.
     */
    public void startOauthLoginActivity(Context context, OAuthLoginHandler handler) {
        synchronized (this) {
            mLastErrorCode = OAuthErrorCode.LOGIN_UNAVAILABLE;
            mLastErrorDesc = "Naver login is not available for client " + mClientName;
        }
        handler.run(false);
    }

    public synchronized String getAccessToken(Context context) {
        return mAccessToken;
    }

    public synchronized String getRefreshToken(Context context) {
        return mRefreshToken;
    }

    public synchronized long getExpiresAt(Context context) {
        return mExpiresAt;
    }

    public synchronized String getTokenType(Context context) {
        return mTokenType;
    }

    public synchronized OAuthErrorCode getLastErrorCode(Context context) {
        return mLastErrorCode;
    }

    public synchronized String getLastErrorDesc(Context context) {
        return mLastErrorDesc;
    }

    /**
     * Ends the session on this device: the tokens are dropped.
     */
    public synchronized void logout(Context context) {
        mAccessToken = null;
        mRefreshToken = null;
        mExpiresAt = 0;
        mTokenType = null;
    }
}
