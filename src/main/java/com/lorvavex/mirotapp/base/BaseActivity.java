/*
 * Base class for the app's activities that shares a communication manager, the current activity
 * context, navigation helpers and handling of server replies. Each instance creates its
 * MiroPackManager in the constructor with itself as the Packlistner, so replies arrive at Receive
 * and failures at ReceiveFail. Receive stores the access token from a LOGIN reply in MyInfo, while
 * ReceiveFail either logs in again after an authorization failure or shows an alert chosen by
 * error code. The static mCont is set on construction and in onStart, and is cleared in onDestroy
 * only if it still refers to the activity being destroyed.
 */
package com.lorvavex.mirotapp.base;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.MiroPackManager;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.api.service.Packlistner;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.login.LoginActivity;
import com.lorvavex.mirotapp.util.app.dialog.AlertDialog;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.json.JSONObject;

/**
 * Activity에서 사용할 공용기능
 */
public class BaseActivity extends AppCompatActivity implements Packlistner{

    /**************************************************************************
     * 공용 상수
     *
     ***************************************************************************/

    public static final int RESULT_REG_DEVICE = 205;
    /**
     * Used as a request code: a RESULT_OK result for it sends the user to LoginActivity and closes
     * this activity.
     */
    public static final int RESULT_ACCOUNT = 206;

    /**
     * Theme values stored under THEME_MODE in the myinfo shared data; getThemeMode passes
     * THEME_WHITE as the fallback.
     */
    public static final int THEME_WHITE = 0;
    public static final int THEME_BLACK = 1;



    /**************************************************************************
     * 공용 변수
     *
     ***************************************************************************/

    protected Gson mGson = new Gson();
    /**
     * Static, so it holds the most recently constructed or started activity across all subclasses;
     * ReceiveFail takes the OK button text from it.
     */
    protected static Context mCont = null;
    protected MiroPackManager mPackMgr = null;       // 공용 통신기





    /**
     * Runs before onCreate, so mCont and mPackMgr exist as soon as the object does; the activity
     * is passed to the manager as both context and listener.
     */
    public BaseActivity() {

        mCont = this;

        // 공용 통신 매니저 추가
        mPackMgr = new MiroPackManager(this,this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Resetting mCont here makes an activity that returns to the front the current one again
        // after another activity replaced it.
        mCont = this;
    }


    /**
     * startActivity 를 확장한다.
     * @param targetClass
     * @param enableBack 현재 창을 종료할지 여부
     */
    public void startActivity(Class targetClass, boolean enableBack) {
        // When enableBack is true, the current activity is finished after the launch, so pressing
        // back does not return to it.
        Intent intent = new Intent(this, targetClass);
        startActivity(intent);
        if (enableBack) {
            this.finish();
        }
    }

    public void startActivity(Intent intent, int start_ani, int end_ani, boolean enableBack) {
        startActivity(intent);
        // The transition override is applied right after startActivity, using the given enter and
        // exit animation resources.
        overridePendingTransition(start_ani, end_ani);
        if (enableBack) {
            finish();
        }
    }
    /**
     * 다른창으로 이동할때 현재창은 종료 시킬수있다.
     * @param intent
     * @param enableBack
     */
    public void startActivity(Intent intent,boolean enableBack){
        startActivity(intent);
        if(enableBack){
            finish();
        }
    }




    /**
     * 해당 App의 theme정보를 구한다.
     * @return
     */
    public int getThemeMode() {

        return ShareData.getSharInt(this, "myinfo", "THEME_MODE", THEME_WHITE);


    }


    /**
     * 요청에 대한 결과메시지를 받는다.
     * @param sc
     * @param msg
     */
    @Override
    public void Receive(SendCode sc, JSONObject msg) {
        try {
            switch (sc){
                case LOGIN:
                    // Gson maps the whole reply onto a MyInfo object, but only its access token is
                    // copied into the instance from MyInfo.getInstance(this), which is then saved
                    // with writeMyInfo.
                    MyInfo myInfo_msg = mGson.fromJson(msg.toString(), new TypeToken<MyInfo>() {}.getType());
                    MyInfo myInfo = MyInfo.getInstance(this);
                    myInfo.setAccessToken(myInfo_msg.getAccessToken());
                    myInfo.writeMyInfo(this);
                    break;

            }

        } catch (Exception e) {
            // Parse or save errors are only printed, and send codes other than LOGIN are ignored.
            e.printStackTrace();
        }
    }

    /**
     * 요청실패시 상황을 정의한다.
     * @param sc
     * @param cd
     * @param msg
     */
    @Override
    public void ReceiveFail(SendCode sc, String cd, String msg) {

        // This check comes first because a code containing this text is not numeric and would make
        // the parseInt below throw.
        if(cd.toLowerCase().contains("not authorized")){

            // 인증 실패시 자동로그인 여부에 따라 재 로그인 해주고 이도저도 아니면 로그인화면으로 이동시킨다.(not authorized)
            MyInfo myinfo = MyInfo.getInstance();

            if(myinfo.isAuto_login()){
                // The stored login type selects the re-login path: KK, GG, NV and FB repeat the
                // OAuth login with the stored id, MR sends the stored id and password, and any
                // other type does nothing.
                switch (myinfo.getLg_typ()){
                    case "KK":
                    case "GG":
                    case "NV":
                    case "FB":
                        mPackMgr.sendOuthLogin(this.getApplicationContext(),myinfo.getId(),myinfo.getLg_typ());
                        break;
                    case "MR":
                        mPackMgr.sendLogin(this,myinfo.getId(),myinfo.getPw());
                }
            }else {
                startActivity(LoginActivity.class,true);
            }

            // Returning here keeps the error dialog below from also being shown.
            return;
        }


        AlertDialog dlg = null;
        // cd must be numeric here; any other non-numeric code makes Integer.parseInt throw
        // NumberFormatException, which this method does not catch.
        switch (Integer.parseInt(cd)){
            case 401:
                dlg = new AlertDialog(this
                        ,getText(R.string.alram).toString()
                        ,getText(R.string.faile_login).toString());
                break;
            case 501:
                dlg = new AlertDialog(this
                        ,getText(R.string.alram).toString()
                        ,getText(R.string.faile_acess_db).toString());
                break;
            case 502:
                dlg = new AlertDialog(this
                        ,getText(R.string.alram).toString()
                        ,getText(R.string.err_pre_passwd).toString());
                break;
            case 505:
                dlg = new AlertDialog(this
                        ,getText(R.string.alram).toString()
                        ,getText(R.string.faile_reg_info).toString());
                break;

            // Codes 498, 499, 500 and 507 share one message; a code not listed, for example 404,
            // gets the generic err_msg text.
            case 499:
            case 500:
            case 507:
            case 498:
                dlg = new AlertDialog(this
                        ,getText(R.string.alram).toString()
                        ,getText(R.string.faile_reg_ctrl).toString());
                break;
            case 503:
                dlg = new AlertDialog(this
                        ,getText(R.string.alram).toString()
                        ,getText(R.string.err_protocal_aready_reg_id).toString());
                break;
            case 506:
                dlg = new AlertDialog(this
                        ,getText(R.string.alram).toString()
                        ,getText(R.string.faile_reg_device).toString());
                break;

            default:
                dlg = new AlertDialog(this
                        ,getText(R.string.alram).toString()
                        ,getText(R.string.err_msg).toString());

        }

        // The OK label is read through mCont, the current activity, and null is passed as the
        // button's handler.
        dlg.setlistner(mCont.getText(R.string.ok).toString(),null);
        dlg.show();

    }

    /**
     * 액티비티 결과를 받는다.
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only RESULT_ACCOUNT is handled here; other request codes pass through with no effect.
        switch (requestCode){
            case RESULT_ACCOUNT:
                if(resultCode == RESULT_OK){
                     startActivity(LoginActivity.class,true);
                }
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // The static context is cleared only if no newer activity has replaced it, so a later
        // activity's reference survives this one being destroyed.
        if(mCont == this)
            mCont = null;
        if(mPackMgr != null){
            mPackMgr.finish();
        }
        super.onDestroy();
    }

    /**
     * FCM KEY값을 구한다.
     * @return
     */
    protected String getFcmKey(Context context){
        // The FCM token is cached in MyInfo; only when none is stored is it fetched from
        // FirebaseInstanceId and saved back.
        String fcm_key = MyInfo.getInstance(context).getFcmToken();
        if(fcm_key == null){
            fcm_key = FirebaseInstanceId.getInstance().getToken();
            MyInfo.getInstance(context).setFcmToken(fcm_key);
        }
        return fcm_key;
    }

}
