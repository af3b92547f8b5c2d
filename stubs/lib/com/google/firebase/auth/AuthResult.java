// Stand-in for Firebase Authentication (not served): the outcome of a successful sign-in.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser mUser;

    AuthResult(FirebaseUser user) {
        mUser = user;
    }

    /**
     * The user who signed in.
     */
    public FirebaseUser getUser() {
        return mUser;
    }
}
