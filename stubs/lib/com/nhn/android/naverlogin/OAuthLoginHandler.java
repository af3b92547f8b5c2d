// Stand-in for the Naver login SDK (not served): receives the outcome of a login attempt.
package com.nhn.android.naverlogin;

/**
 * Called on the thread that started the login, with success false when no login took place.
 */
public abstract class OAuthLoginHandler {

    public abstract void run(boolean success);
}
