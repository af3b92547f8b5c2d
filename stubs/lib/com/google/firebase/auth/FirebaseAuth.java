// Stand-in for Firebase Authentication (not served): a local sign-in service with no server.
// signInWithCredential accepts any credential that carries a token and signs in a user whose uid is
// derived from the provider and token; a credential without a token fails. The user is kept in
// memory until signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.nio.charset.Charset;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth sInstance;

    private FirebaseUser mCurrentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    /**
     * Signs in the user of the credential. The returned task is already complete.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.mToken == null || credential.mToken.isEmpty()) {
            return Tasks.forException(new FirebaseException("credential has no token"));
        }
        String uid = UUID.nameUUIDFromBytes((credential.mProviderId + ":" + credential.mToken)
                .getBytes(Charset.forName("UTF-8"))).toString();
        mCurrentUser = new FirebaseUser(uid);
        return Tasks.forResult(new AuthResult(mCurrentUser));
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public synchronized FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public synchronized void signOut() {
        mCurrentUser = null;
    }
}
