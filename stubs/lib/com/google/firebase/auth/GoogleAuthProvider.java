// Stand-in for Firebase Authentication (not served): credentials from a Google sign-in.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    /**
     * A credential carrying the Google ID token, or the access token when there is no ID token.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
