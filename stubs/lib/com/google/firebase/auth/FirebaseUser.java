// Stand-in for Firebase Authentication (not served): the signed-in user.
package com.google.firebase.auth;

/**
 * A user signed in through a provider; the uid is derived from the provider and its token.
 */
public class FirebaseUser {
    private final String mUid;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }
}
