/*
 * Collects an email address as one step of sign-up, then sends the sign-up request with the
 * profile fields carried in the MYINFO extra. A JOIN response saves the returned user index and
 * starts a login. The LOGIN response stores the access token and turns on auto-login, then
 * registers the push token. The SET_PUSH_TOKEN response switches the screen to the success result.
 * The email panel and the result panel share the screen; what Next and back do depends on which
 * panel is visible, and once the first sign-up is sent the system back key is ignored.
 */
package com.lorvavex.mirotapp.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.common.CommonUtil;
import com.lorvavex.mirotapp.util.common.TypeCheckUtil;

import org.json.JSONObject;

/**
 * Sign up - email input
 */
public class MemJoinSecondActivity extends BaseActivity implements View.OnClickListener {

	private EditText mEditEmail;
	private MyInfo myInfo;
	private View mLlEmail;
	private View mLlResult;
	private TextView mTvResult;
	private View btnBack;
	private ImageView mIvResult;
	private TextView mTvGuide;
	private Button btnFinish;
	/**
	 * Set to true only when the first sign-up request is sent from the email panel, and never
	 * cleared, so from then on onBackPressed swallows the system back key.
	 */
	private boolean mbJoin = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mem_join_second);
		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.ll_content).setOnClickListener(this);

		// Profile built by the caller (MemJoinThirdActivity passes it under MYINFO); the sign-up
		// call reads it and the responses write to it.
		myInfo = (MyInfo) getIntent().getSerializableExtra("MYINFO");

		mLlEmail = findViewById(R.id.ll_email);
		mEditEmail = (EditText) findViewById(R.id.editEmail);

		btnBack = findViewById(R.id.btnBack);
		mLlResult = findViewById(R.id.ll_result);
		mTvResult = (TextView) findViewById(R.id.tv_success);
		mIvResult = (ImageView) findViewById(R.id.iv_result);
		mTvGuide = (TextView) findViewById(R.id.tv_guide);

		// The screen starts on the email panel; the result panel stays hidden until showResult
		// runs.
		mLlEmail.setVisibility(View.VISIBLE);
		mLlResult.setVisibility(View.GONE);

		btnFinish = (Button) findViewById(R.id.btnNext);
		btnFinish.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Runs for every click, so tapping ll_content, which has no case below, only dismisses the
		// keyboard.
		CommonUtil.hideKeyboard(mEditEmail);

		switch (view.getId()) {
			case R.id.btnNext:
				mEditEmail.clearFocus();

				// An invalid address only shows a toast; nothing is stored or sent.
				if (TypeCheckUtil.EmailValidate(mEditEmail.getText().toString()) == false) {
					CommonUtil.showToast(MemJoinSecondActivity.this, R.string.inputValid_email);
				} else {
					// The email is stored before branching, so both the first send and a retry use
					// the current text.
					myInfo.setEmail(mEditEmail.getText().toString());
					// The result panel with visible success text means sign-up finished, so Next
					// returns RESULT_OK to the caller. INVISIBLE success text is the failure
					// state, where Next retries the same request.
					if (mLlResult.getVisibility() == View.VISIBLE) {
						if (mTvResult.getVisibility() == View.VISIBLE) {
							setResult(Activity.RESULT_OK);
							finish();
						} else {
							if (mPackMgr != null) {
								mPackMgr.sendSignUp(getApplicationContext(), myInfo.getId(), myInfo.getPw(), myInfo.getEmail()
										, "MR", myInfo.getAge(), myInfo.getSex(), myInfo.getChildren(), myInfo.getChildren_age()
										, myInfo.getNation(), myInfo.getArea());
							}
						}
					} else {
						mbJoin = true;
						if (mPackMgr != null) {
							mPackMgr.sendSignUp(getApplicationContext(), myInfo.getId(), myInfo.getPw(), myInfo.getEmail()
									, "MR", myInfo.getAge(), myInfo.getSex(), myInfo.getChildren(), myInfo.getChildren_age()
									, myInfo.getNation(), myInfo.getArea());
						}
					}
				}
				break;
			case R.id.btnBack:
				// Back on the result panel returns to email entry; back on the email panel closes
				// the screen. After success, showResult hides this button.
				if (mLlEmail.getVisibility() == View.GONE) {
					mLlEmail.setVisibility(View.VISIBLE);
					mLlResult.setVisibility(View.GONE);
				} else {
					finish();
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// Forwards an OK result from a child started with request code 255 to this activity's
			// caller and closes it.
			case 255:
				if (resultCode == Activity.RESULT_OK) {
					setResult(Activity.RESULT_OK);
					finish();
				}
				break;
		}
	}

	@Override
	public void Receive(SendCode cmd, JSONObject reciveJson) {
		try {
			switch (cmd) {
				case JOIN:
					// The user index is saved before logging in. Without a packet manager no login
					// can be sent, so the failure panel is shown.
					MemJoinSucess(reciveJson.getInt("user_idx"));
					if(mPackMgr != null){
						mPackMgr.sendLogin(MemJoinSecondActivity.this, myInfo.getId(), myInfo.getPw());
					}else{
						showResult(false);
					}
					break;

				case LOGIN :
					// Only the access token is taken from the parsed response, and it goes into
					// the shared MyInfo instance. The auto-login flag is set on the local profile,
					// which is then written out.
					MyInfo tmpInfo = (MyInfo) mGson.fromJson(reciveJson.toString(), new TypeToken<MyInfo>(){}.getType());

					MyInfo.getInstance(MemJoinSecondActivity.this).setAccessToken(tmpInfo.getAccessToken());

					myInfo.setAuto_login(true);
					myInfo.writeMyInfo(MemJoinSecondActivity.this);

					mPackMgr.sendPushToken(MemJoinSecondActivity.this);
					break;

				case SET_PUSH_TOKEN :
					// The push-token reply is the last step of the chain, so only here does the
					// success panel appear.
					showResult(true);
					break;
			}
		} catch (Exception e) {
			// Any JSON error is logged and the screen is left as it is. For example, a JOIN reply
			// without user_idx throws at getInt, so no login is sent and no result is shown.
			LogW.log(MemJoinSecondActivity.this, e);
		}
	}

	@Override
	public void onBackPressed() {
		if(mbJoin == false) {
			super.onBackPressed();
		}
	}

	/**
	 * Switches from email entry to the result panel. On success, back is hidden and Next becomes
	 * submit; on failure, the success text is made INVISIBLE, which onClick reads as the retry
	 * state.
	 */
	private void showResult(boolean isSuccess){
		mLlEmail.setVisibility(View.GONE);
		mLlResult.setVisibility(View.VISIBLE);
		if(isSuccess){
			mIvResult.setImageResource(R.drawable.ic_sign_success);
			mTvResult.setVisibility(View.VISIBLE);
			btnBack.setVisibility(View.GONE);
			btnFinish.setText(R.string.submit);
			mTvGuide.setText(R.string.join_sec_desc);
		}else{
			mIvResult.setImageResource(R.drawable.ic_sign_fail);
			mTvResult.setVisibility(View.INVISIBLE);
			btnBack.setVisibility(View.VISIBLE);
			btnFinish.setText(R.string.try_again);
			mTvGuide.setText(R.string.join_fail_desc);
		}
	}

	/**
	 * Stamps the login type and server index on the local profile and writes it out, then hands
	 * the profile to the shared MyInfo instance. setMyInfo is called even when myInfo is null.
	 */
	private void MemJoinSucess(int user_idx){
		if (myInfo != null) {
			myInfo.setLg_typ("MR"); // 로그인 방식
			myInfo.setUser_idx(user_idx);
			myInfo.writeMyInfo(MemJoinSecondActivity.this);
		}
		MyInfo.getInstance(MemJoinSecondActivity.this).setMyInfo(myInfo);
	}
}
