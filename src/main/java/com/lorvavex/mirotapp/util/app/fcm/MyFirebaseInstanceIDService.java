package com.lorvavex.mirotapp.util.app.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 *
 * @	파일명		: MyFirebaseInstanceIDService.java
 * @	파일설명	: FireBase Token 정보 받는 Service
 * @ 참고		: -
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
	private static final String TAG = "MyFirebaseIIDService";
	
	@Override
	public void onTokenRefresh() {
		// Get updated InstanceID token.
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		// The refreshed token is only logged; this class neither stores nor sends it.
		Log.d(TAG, "Refreshed token: " + refreshedToken);
	}
}
