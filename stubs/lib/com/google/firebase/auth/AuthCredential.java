// Stand-in for Firebase Authentication (not served): a sign-in proof from an identity provider.
package com.google.firebase.auth;

/**
 * A token issued by a provider (made by FacebookAuthProvider or GoogleAuthProvider).
 */
public class AuthCredential {
    final String mProviderId;
    final String mToken;

    AuthCredential(String providerId, String token) {
        mProviderId = providerId;
        mToken = token;
    }
}
