/*
 * Drives the drawer side menu of the device screens. initViews makes this object the click handler
 * for every menu row, and onClick routes each tap by view id. The widget-mode and delete rows go
 * to the SelectItemlistner set through setSelectlistner. The other rows open activities or browser
 * pages from the hosting activity and then close the drawer. Logout asks for confirmation, signs
 * out by the stored login type, clears the stored user info and returns to LoginActivity.
 */
package com.lorvavex.mirotapp.app.device;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.ble.BleScanListActivity;
import com.lorvavex.mirotapp.app.csmenu.account.AccountActivity;
import com.lorvavex.mirotapp.app.csmenu.alrammsg.AlramMsgActivity;
import com.lorvavex.mirotapp.app.csmenu.settting.SettingActivity;
import com.lorvavex.mirotapp.app.csmenu.theme.ThemeActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.login.LoginActivity;
import com.lorvavex.mirotapp.app.login.dlg.SelectItemlistner;
import com.lorvavex.mirotapp.app.login.outh.NaverOuth;
import com.lorvavex.mirotapp.app.login.outh.Outhlistner;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.BaseSideMenu;
import com.lorvavex.mirotapp.util.app.dialog.AlertDialog;

import org.json.JSONObject;

public class SideWifiMenu extends BaseSideMenu {

    /**
     * Receives the widget-mode and delete-row taps. It is used without a null check, so
     * setSelectlistner must be called before those rows can be tapped.
     */
    private SelectItemlistner selectItemlistner;
    /**
     * Built in the constructor so that logout can call its logOut when the stored login type is
     * NV.
     */
    private NaverOuth naverOuth;

    public SideWifiMenu(Activity activity, View drawerView) {
        super(activity, drawerView);
        // These callbacks only print what NaverOuth reports to standard output. None of them
        // change menu or login state.
        naverOuth = new NaverOuth(activity, new Outhlistner() {
            @Override
            public void success(JSONObject jsonObject) {
                System.out.println(jsonObject.toString());
            }

            @Override
            public void error(JSONObject jsonObject) {
                System.out.println(jsonObject.toString());
            }

            @Override
            public void error(String s) {
                System.out.println(s);
            }
        });
    }

    public void setSelectlistner(SelectItemlistner selectItemlistner) {
        this.selectItemlistner = selectItemlistner;
    }

    @Override
    protected void initViews() {
        // The base setup runs first, and then each row's click is pointed at this object's
        // onClick.
        super.initViews();
        mView.findViewById(R.id.textWidgetMode).setOnClickListener(this);
        mView.findViewById(R.id.textBleMode).setOnClickListener(this);
        mView.findViewById(R.id.textRegDeviceDel).setOnClickListener(this);

        mView.findViewById(R.id.textAlramMsg).setOnClickListener(this);
        mView.findViewById(R.id.textAccount).setOnClickListener(this);

        mView.findViewById(R.id.textOption).setOnClickListener(this);

        mView.findViewById(R.id.textMirotInfo).setOnClickListener(this);
        mView.findViewById(R.id.textHelp).setOnClickListener(this);
        mView.findViewById(R.id.textThemeSetting).setOnClickListener(this);

        mView.findViewById(R.id.textLogout).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textWidgetMode:
                // Passes the fixed string WIDGET_MODE, so the receiver must compare against this
                // exact text.
                selectItemlistner.selectItem("WIDGET_MODE");
                closeDrawers();
                break;
            case R.id.textBleMode:
                // The drawer is not closed here, because the helper finishes the hosting activity
                // instead.
                moveBleScanListActivity();
                break;
            case R.id.textRegDeviceDel:
                // Passes null rather than a mode string, so the listener must accept a null item
                // for this row.
                selectItemlistner.selectItem(null);
                closeDrawers();
                break;
            case R.id.textAlramMsg: {
                Intent intent = new Intent(mActivity, AlramMsgActivity.class);
                mActivity.startActivity(intent);
                closeDrawers();
            }
            break;
            case R.id.textAccount: {
                Intent intent = new Intent(mActivity, AccountActivity.class);
                // The result comes back to the hosting activity's onActivityResult under request
                // code RESULT_ACCOUNT, so that handler must check the same code.
                mActivity.startActivityForResult(intent, BaseActivity.RESULT_ACCOUNT);
                closeDrawers();
            }
            break;
            case R.id.textOption: {
                Intent intent = new Intent(mActivity, SettingActivity.class);
                mActivity.startActivity(intent);
                closeDrawers();
            }
            break;
            case R.id.textMirotInfo:
                String strInfoUrl = "http://m.vendor.example/product/device/89/category/49/display/1/";

                Intent intentInfo = new Intent(Intent.ACTION_VIEW, Uri.parse(strInfoUrl));
                mActivity.startActivity(intentInfo);

                closeDrawers();
                break;
            case R.id.textHelp:
                String strUrl = "http://m.vendor.example";
                // Only a device language of ko keeps the first address. Every other language, for
                // example en, switches to the second one.
                if(!mActivity.getResources().getConfiguration().locale.getLanguage().equals("ko")){
                    strUrl = "http://m.eng.vendor.example";
                }

                Intent intentHelp = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                mActivity.startActivity(intentHelp);

                closeDrawers();
                break;
            case R.id.textThemeSetting: {
                Intent intent = new Intent(mActivity, ThemeActivity.class);
                mActivity.startActivity(intent);
                closeDrawers();
            }
            break;
            case R.id.textLogout:

                // The drawer is not closed here. Cancel runs no code of this class, and OK
                // finishes the activity.
                logout();
                break;
            default:
                break;

        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP means an existing BleScanListActivity in the task is brought
     * forward with the activities above it removed, and it gets the intent through onNewIntent
     * instead of being created again. The host activity is then finished explicitly.
     */
    private void moveBleScanListActivity() {
        Intent intent = new Intent(mActivity, BleScanListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    /**
     * All sign-out work happens only in the OK handler of this confirmation dialog.
     */
    private void logout() {
        AlertDialog alert = new AlertDialog(mActivity, mActivity.getText(R.string.logoutInfo1).toString(), "");
        alert.setlistner(mActivity.getText(R.string.ok).toString(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FB, GG and KK all sign out through FirebaseAuth, and NV signs out through the
                // NaverOuth instance. Any other type skips provider sign-out but still clears
                // local data below.
                switch (MyInfo.getInstance(mActivity).getLg_typ()) {
                    case "FB": {
                        FirebaseAuth.getInstance().signOut();
                        break;
                    }
                    case "NV": {
                        naverOuth.logOut();
                        break;
                    }
                    case "GG": {
                        FirebaseAuth.getInstance().signOut();
                        break;
                    }
                    case "KK": {
                        FirebaseAuth.getInstance().signOut();
                        break;
                    }
                    default:
                        break;
                }
                // Local data is cleared after the provider sign-out and before the move to login,
                // so the login screen starts without the old user. The cast requires the host to
                // be a BaseActivity.
                MyInfo.getInstance(mActivity).clearMyInfo(mActivity);
                ((BaseActivity) mActivity).startActivity(LoginActivity.class, true);
                mActivity.finish();
            }
        }, mActivity.getText(R.string.cancel).toString(), null);
        alert.show();

    }


}
