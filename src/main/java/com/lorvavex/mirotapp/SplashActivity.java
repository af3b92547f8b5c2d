/*
 * Runs the app's start-up sequence. Once every permission in the list is granted, it opens the
 * local database, loads the stored member info, applies the push topic setting and records the
 * device id. It then either pings the server or first shows the agreement page. Server answers
 * arrive through Receive, which chains the ping, automatic login, push-token registration and
 * finally the control page. ReceiveFail sends the member back to login or closes the screen. The
 * protocol mode is chosen from the stored developer flag on every launch, before any request is
 * made.
 */
package com.lorvavex.mirotapp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.reflect.TypeToken;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.ProtocalServiceMiro;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.ble.BleScanListActivity;
import com.lorvavex.mirotapp.app.ble.PackDataUtil;
import com.lorvavex.mirotapp.app.common.AgreePageActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.login.LoginActivity;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.databinding.ActivitySplashBinding;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity{

    /**
     * Request code for the agreement page; onActivityResult matches it to decide between pinging
     * the server and closing.
     */
    private final int RC_NEED_AGREE = 235;
    private MyInfo mMyInfo;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only acts on results
     * carrying it.
     */
    private final int PERMISSION_REQ_CODE = 225;
    /**
     * Every entry must be granted before init runs; a single denied entry makes IsPermision
     * request the whole list again.
     */
    private String permisionlist[] = {"android.permission.INTERNET","android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_WIFI_STATE","android.permission.CHANGE_WIFI_STATE","android.permission.ACCESS_NETWORK_STATE","android.permission.READ_PHONE_STATE","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.ACCESS_FINE_LOCATION"};



    private ActivitySplashBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_splash);


        // A stored developer flag switches the protocol to mode 1 and shows a notice toast;
        // otherwise mode 0 is set.
        if(ShareData.getSharBoolean(SplashActivity.this,"myinfo","DEVELOPER_MODE",false)){
            ProtocalServiceMiro.setChangeMode(1);
            Toast.makeText(this,"개발자 모드입니다.",Toast.LENGTH_SHORT).show();
        }else{
            ProtocalServiceMiro.setChangeMode(0);
        }

        // When every permission is already granted, the splash stays visible for 2000 ms before
        // init. Otherwise IsPermision has just asked for them, and init waits for
        // onRequestPermissionsResult.
        if(IsPermision())
        {
            Handler mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    init();
                }
            };
            // The message carries nothing; only the delay matters.
            mHandler.sendEmptyMessageDelayed(0, 2000);

        }
        // Turns off the manager's blocking dialog for requests sent from this screen.
        if(mPackMgr != null) {
            mPackMgr.setbDlgShow(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the layout follows the current theme mode.
        mBinding.setThemeMode(getThemeMode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Success here calls init at once, without the 2000 ms delay used in onCreate.
            case PERMISSION_REQ_CODE: {

                try {
                    // An interrupted request (empty results) or one denied permission fails the
                    // whole set: a toast, then the activity closes.
                    boolean bSuccess = grantResults.length > 0;
                    for(int i=0;i<grantResults.length;i++){
                        if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                            bSuccess = false;
                        }
                    }
                    if(bSuccess){
                        init();
                    }
                    else{
                        Toast.makeText(SplashActivity.this,getText(R.string.failAuthApp),Toast.LENGTH_LONG).show();
                        finish();
                    }


                }catch (Exception e){}
            }
        }
    }



    /**
     * Sets up the database and packet helper, loads MyInfo from its file, then uses the loaded
     * notification flag to subscribe to or unsubscribe from the Notice topic.
     */
    private void  init()
    {

        SQLDataSys.initializeDb(this);
        PackDataUtil.setContext(getApplicationContext());

        mMyInfo = MyInfo.getInstance(this);
        mMyInfo.getMyInfoByFile(this);

        // The current FCM token is stored in MyInfo; sendPushToken later reuses it and only
        // fetches it again when it is null.
        mMyInfo.setFcmToken(FirebaseInstanceId.getInstance().getToken());



        if(mMyInfo.isNoti_use_yn()) {
            FirebaseMessaging.getInstance().subscribeToTopic("Notice");
        }else{
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Notice");
        }


        // If anything is missing, IsPermision requests the list again and returns false, which
        // skips the device id but not the steps after it.
        if(IsPermision()) {
            TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone state access, init stops here, so neither the ping nor the agreement
            // page follows.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mMyInfo.setImei(telManager.getDeviceId());
        }

        // With the agreement already recorded, the server is pinged directly; otherwise the
        // agreement page's result decides the next step in onActivityResult.
        if(ShareData.getSharBoolean(this,"MAIN_AGREE_DLG","SUB_AGREE_DLG")){
            mPackMgr.sendPing(getApplicationContext());

        }else {
            Intent intent = new Intent(this, AgreePageActivity.class);
            startActivityForResult(intent,RC_NEED_AGREE);
        }



    }

    /**
     * Returns true at once below Android M, where permissions are granted at install. From M on,
     * the first denied entry triggers a request for the whole list and a false result; the outcome
     * then arrives in onRequestPermissionsResult.
     */
    private boolean IsPermision(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for(String per : permisionlist) {
                if (checkSelfPermission(per) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(permisionlist, PERMISSION_REQ_CODE);
                    return false;
                }

            }

        }
        return true;

    }


    //활동 전환 함수
    public void startCtrlPage(){
        // A stored ctrl_page of 0 (also the default when nothing is stored) opens the device list;
        // any other value opens the BLE scan list.
        if(ShareData.getSharInt(this,"myinfo","ctrl_page",0) == 0) {
            startActivity(new Intent(SplashActivity.this, DeviceActivity.class), android.R.anim.fade_in, android.R.anim.fade_out, true);
        }else{
            startActivity(new Intent(SplashActivity.this, BleScanListActivity.class), android.R.anim.fade_in, android.R.anim.fade_out, true);

        }
    }


    @Override
    public void Receive(SendCode code, JSONObject obj) {

        try{

            switch (code) {
                // On the PING answer with auto login on, MR accounts log in with the stored id and
                // password, while KK, NV, GG and FB accounts use the social login request; any
                // other type sends nothing. Without auto login, the login screen opens.
                case PING:
                    if(mMyInfo.isAuto_login()) {
                        switch (mMyInfo.getLg_typ()) {
                            case "MR":
                                mPackMgr.sendLogin(this, mMyInfo.getId(), mMyInfo.getPw());
                                break;

                            case "KK":
                            case "NV":
                            case "GG":
                            case "FB":
                                mPackMgr.sendOuthLogin(getApplicationContext(), mMyInfo.getId(), mMyInfo.getLg_typ());

                                break;
                        }
                    }else{
                        startActivity(LoginActivity.class,true);
                    }


                    break;
                case OAUTH:
                    // the member and token of this login, kept as the LOGIN case below keeps them
                    mMyInfo.setUser_idx(obj.getInt("user_idx"));
                    mMyInfo.setAccessToken(obj.getString("AccessToken"));
                    mMyInfo.writeMyInfo(this);
                    startCtrlPage();
                    break;
                case LOGIN:
                    // The response is parsed into a temporary MyInfo, and only the listed fields
                    // are copied onto the singleton, so locally held values such as the id,
                    // password and FCM token stay as they are.
                    MyInfo userinfo = mGson.fromJson(obj.toString(),new TypeToken<MyInfo>(){}.getType());
                    mMyInfo.setUser_idx(userinfo.getUser_idx());
                    mMyInfo.setSex(userinfo.getSex());
                    mMyInfo.setAge(userinfo.getAge());
                    mMyInfo.setChildren(userinfo.getChildren());
                    mMyInfo.setChildren_age(userinfo.getChildren_age());
                    mMyInfo.setNation(userinfo.getNation());
                    mMyInfo.setArea(userinfo.getArea());
                    mMyInfo.setNtn_name(userinfo.getNtn_name());
                    mMyInfo.setArea_name(userinfo.getArea_name());
                    mMyInfo.setAccessToken(userinfo.getAccessToken());
                    mMyInfo.writeMyInfo(this);

                    //로그인 처리에서 토큰 푸시 보내는걸로 처리
                    mPackMgr.sendPushToken(this);


                    break;
                // Reached after LOGIN sends the push token, so auto login ends on the control page
                // once registration succeeds.
                case SET_PUSH_TOKEN:
                    startCtrlPage();
                    break;
            }

        }catch (Exception e){
            // A missing JSON key or any other error is only printed, and no screen change follows.
            e.printStackTrace();
        }
    }

    @Override
    public void ReceiveFail(SendCode code, String returnCode, String msg) {

        // branches go by the position of the code in SendCode
        switch (code.ordinal()) {
            // Positions 0 and 2 drop the stored member info and return to login; position 1 shows
            // the server failure message and closes the splash.
            case 0:
            case 2:
                MyInfo.getInstance().clearMyInfo(this);
                startActivity(LoginActivity.class,true);
                break;
            case 1:
                Toast.makeText(this,getText(R.string.serverFail1),Toast.LENGTH_SHORT).show();
                finish();
                break;
            case 7: // SET_PUSH_TOKEN: the member is logged in, the device list opens all the same
                startCtrlPage();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode)
        {
            case RC_NEED_AGREE:
                // A declined agreement closes the screen with the same message used for refused
                // permissions.
                if(resultCode == RESULT_OK)
                {
                    mPackMgr.sendPing(getApplicationContext());
                }else{
                    Toast.makeText(SplashActivity.this,getText(R.string.failAuthApp),Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
        }

    }
}
