// Stand-in for Firebase Authentication (not served): credentials from a Facebook sign-in.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    /**
     * A credential carrying the Facebook access token.
     */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, accessToken);
    }
}
