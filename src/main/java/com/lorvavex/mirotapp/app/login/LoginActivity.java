/*
 * Drives the login screen, which starts as a logo view with a bottom bar and swaps to an
 * ID/password panel on request. An ID/password login is sent through the inherited packet manager.
 * A successful LOGIN reply is copied into the shared MyInfo instance and saved, then a push-token
 * request follows; however that request ends, startCtrlPage opens the device screen. Sign-up is
 * started for a result under MEMJOIN_RESULT, and a successful result also opens the device screen.
 * The ProtocalServiceMiro mode comes from a persisted DEVELOPER_MODE flag at start and can be
 * switched from the login form.
 */
package com.lorvavex.mirotapp.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.reflect.TypeToken;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.ProtocalServiceMiro;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.login.outh.NaverOuth;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;

import java.lang.reflect.Type;
import java.util.Arrays;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code shared with MemJoinFirstActivity, which forwards it to the next sign-up step
     * and passes RESULT_OK back up so onActivityResult here can react.
     */
    public final static int MEMJOIN_RESULT = 255;

    private EditText editID;
    private EditText editPass;
    private FirebaseAuth mAuth;
    private GoogleApiClient mGoogleApiClient;
    private int RC_SIGN_IN = 10;
    private CallbackManager mCallbackManager;
    private NaverOuth naverOuth;
    private View llLogin;
    private View llLogo;
    private View llBottom;
    /**
     * Set to MR just after an ID/password login is sent; Receive copies it into MyInfo for both
     * LOGIN and OAUTH replies, so it must be assigned before those replies are handled.
     */
    private String lgType; //로그인 타입 구분

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        try {

            editID = (EditText) findViewById(R.id.editID);
            editPass = (EditText) findViewById(R.id.editPass);
            llLogin = findViewById(R.id.ll_login);
            llLogo = findViewById(R.id.ll_logo);
            llBottom = findViewById(R.id.ll_bottom);

            findViewById(R.id.btnLogin).setOnClickListener(this);
            findViewById(R.id.textSignUp).setOnClickListener(this);
            findViewById(R.id.textLogin).setOnClickListener(this);
            findViewById(R.id.ib_login_close).setOnClickListener(this);
            findViewById(R.id.lineAutoLogin).setOnClickListener(this);
            findViewById(R.id.ll_login).setOnClickListener(this);

            ((View)findViewById(R.id.imgAutoLogin)).setSelected(true);

            //로그인 버전
            ((TextView)findViewById(R.id.tv_ver)).setText(String.format(getString(R.string.ver_format), CommonUtil.getVersionName(this)));

            // Starts in the logo state with the login panel hidden; the panel appears only after
            // textLogin is tapped.
            showLogin(false);

            // 디버그모드로 전환
            if(ShareData.getSharBoolean(this, "myinfo", "DEVELOPER_MODE", false)) {
                // A mode chosen earlier through the login form is stored under DEVELOPER_MODE and
                // reapplied each time the activity is created; with no stored value the default
                // false selects mode 0.
                ProtocalServiceMiro.setChangeMode(1);
                Toast.makeText(this, "개발자 모드입니다.", Toast.LENGTH_SHORT).show();
            }
            else {
                ProtocalServiceMiro.setChangeMode(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnLogin:

                // The password is checked first, so an empty password is rejected with a toast
                // even when the ID is also empty.
                if(editPass.getText().toString().isEmpty()){
                    CommonUtil.showToast(this, R.string.input_pass);
                    return;
                }
                // An empty ID never sends a login: two fixed password values switch
                // ProtocalServiceMiro between mode 1 and mode 0 and persist the choice in
                // DEVELOPER_MODE, and any other password just breaks out with no message.
                if (editID.getText().toString().equals("")) {
                    if (editPass.getText().toString().equals("p123456789d!")) {
                        ProtocalServiceMiro.setChangeMode(1);
                        ShareData.setSharBoolean(this, "myinfo", "DEVELOPER_MODE", true);
                        Toast.makeText(this, "개발모드로 전환합니다.", Toast.LENGTH_SHORT).show();
                        return;

                    } else if (editPass.getText().toString().equals("p123456789p!")) {
                        ProtocalServiceMiro.setChangeMode(0);
                        ShareData.setSharBoolean(this, "myinfo", "DEVELOPER_MODE", false);
                        Toast.makeText(this, "상용모드로 전환합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                }

                // When mPackMgr is null nothing is sent and lgType keeps its previous value;
                // otherwise the outcome is handled in Receive or ReceiveFail under the LOGIN code.
                if(mPackMgr != null) {
                    mPackMgr.sendLogin(this, editID.getText().toString(), editPass.getText().toString());
                    lgType = "MR";
                }
                break;

            case R.id.textSignUp:
                // Only a RESULT_OK for MEMJOIN_RESULT in onActivityResult leads on to the device
                // screen.
                startActivityForResult(new Intent(LoginActivity.this, MemJoinFirstActivity.class), MEMJOIN_RESULT);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;

            case R.id.textLogin:
                showLogin(true);
                break;
            case R.id.ib_login_close:
                showLogin(false);
                break;
            case R.id.ll_login:
                hideKeyboard();
                break;

            case R.id.lineAutoLogin:
                // Toggles the auto-login check mark; its selected state is read when a LOGIN reply
                // arrives and saved as the auto-login flag.
                findViewById(R.id.imgAutoLogin).setSelected(!findViewById(R.id.imgAutoLogin).isSelected());
                break;
        }
    }

    private void loginKaKao() {

    }

    private void onClickLogout() {

    }

    /**
     * Resets WIDGET_MODE to 0 before opening DeviceActivity with a fade; it is reached from a
     * SET_PUSH_TOKEN reply, success or failure, and from an OAUTH reply.
     */
    public void startCtrlPage() {
        ShareData.setSharInt(this, "myinfo", "WIDGET_MODE", 0);
        startActivity(new Intent(this, DeviceActivity.class), android.R.anim.fade_in,android.R.anim.fade_out,true);
    }

    @Override
    public void Receive(SendCode rcvCode, JSONObject jObject) {

        try {

            switch (rcvCode) {

                // Gson parses the reply into a temporary MyInfo and only selected fields are
                // copied onto the shared instance; the ID and password come from the edit fields
                // rather than the reply, so the fields must still hold what was sent.
                case LOGIN:
                    MyInfo _myInfo = MyInfo.getInstance(this);
                    Type collectionType = new TypeToken<MyInfo>() {}.getType();
                    MyInfo ret = mGson.fromJson(jObject.toString(), collectionType);

                    _myInfo.setUser_idx(ret.getUser_idx());
                    _myInfo.setEmail(ret.getEmail());
                    _myInfo.setPw(editPass.getText().toString());
                    _myInfo.setId(editID.getText().toString());
                    _myInfo.setAge(ret.getAge());
                    _myInfo.setSex(ret.getSex());

                    _myInfo.setNation(ret.getNation());
                    _myInfo.setArea(ret.getArea());

                    _myInfo.setNtn_name(ret.getNtn_name());
                    _myInfo.setArea_name(ret.getArea_name());
                    _myInfo.setChildren(ret.getChildren());
                    _myInfo.setChildren_age(ret.getChildren_age());
                    _myInfo.setAuto_login(findViewById(R.id.imgAutoLogin).isSelected());
                    _myInfo.setLg_typ(lgType);
                    _myInfo.setAccessToken(ret.getAccessToken());
                    // Saved before the push-token request so the stored user data is in place
                    // whatever that request returns.
                    _myInfo.writeMyInfo(this);

                    // The screen changes only once the SET_PUSH_TOKEN reply or failure comes back,
                    // so a login is not finished until then.
                    mPackMgr.sendPushToken(this);
                    break;

                case SET_PUSH_TOKEN:
                    startCtrlPage();
                    break;

                // Only user_idx is read from this reply, and auto-login is forced on regardless of
                // the check mark.
                case OAUTH:
                    MyInfo resultMyInfo = MyInfo.getInstance(this);
                    resultMyInfo.setUser_idx(jObject.getInt("user_idx"));
                    resultMyInfo.setAuto_login(true);
                    resultMyInfo.setLg_typ(lgType);
                    resultMyInfo.writeMyInfo(this);

                    startCtrlPage();
                    break;
            }

        } catch (Exception e) {
            // Any parsing or missing-key error, such as a reply without user_idx, is logged and
            // the screen stays as it is.
            LogW.log(this, e);
        }
    }

    @Override
    public void ReceiveFail(SendCode rcvCode, String errorCode, String errorMsg) {

        try {
            switch (rcvCode) {
                case LOGIN:
                    // A failed login only shows a toast; the form keeps its input so the user can
                    // try again.
                    Toast.makeText(this, getText(R.string.faileLogin), Toast.LENGTH_SHORT).show();
                    break;
                // A failed push-token request does not hold the user back: the device screen opens
                // exactly as on success.
                case SET_PUSH_TOKEN:
                    startCtrlPage();
                    break;
            }
        } catch (Exception e) {
            LogW.log(this, e);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case MEMJOIN_RESULT:
                // 가입 하고 최초로 들어왔을 때
                ShareData.setSharInt(this, "myinfo", "WIDGET_MODE", 0);
                // Opens the device screen with slide animations rather than the fade used by
                // startCtrlPage, after the same WIDGET_MODE reset.
                startActivity(new Intent(this, DeviceActivity.class), R.anim.slide_in_left, R.anim.slide_out_right, true);
                break;
        }
    }
    /**
     * Requests public_profile and user_friends read permissions and registers a callback that
     * hands a successful result's access token to handleFacebookAccessToken; cancel and error are
     * only logged.
     */
    private void facebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));

        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(loginResult.getAccessToken());

            }

            @Override
            public void onCancel() {

                Log.e("onCancel", "onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("onError", "onError " + error.getLocalizedMessage());
            }
        });
    }

    /**
     * Exchanges the Facebook token for a Firebase credential and signs in with mAuth; only a
     * failure gives visible feedback, as a toast.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    mAuth.getCurrentUser();

                    System.out.println("111");
                } else {
                    // If sign in fails, display a message to the user.
                    Toast.makeText(LoginActivity.this, "Authentication failed.",
                            Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    private void loginGoogle(){
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Builds a Firebase credential from the account's ID token with no access token and signs in
     * with mAuth; a failure shows a toast.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    mAuth.getCurrentUser();

                    System.out.println("111");
                } else {
                    // If sign in fails, display a message to the user.
                    Toast.makeText(LoginActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a new LoginActivity and finishes this one, so this instance is replaced rather than
     * kept below it.
     */
    protected void redirectSignupActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void hideKeyboard(){
        CommonUtil.hideKeyboard(editID);
        CommonUtil.hideKeyboard(editPass);
    }

    /**
     * true clears both fields and shows only the login panel; false restores the logo and bottom
     * views and hides the keyboard, leaving any typed text in place.
     */
    private void showLogin(boolean on) {
        if (on) {
            editID.setText("");
            editPass.setText("");

            llLogo.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        }
        else {
            llLogo.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            hideKeyboard();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open login panel and leaves the activity only from the logo state.
        if (llLogin.getVisibility() == View.VISIBLE) {
            showLogin(false);
            return;
        }

        super.onBackPressed();
    }
}
