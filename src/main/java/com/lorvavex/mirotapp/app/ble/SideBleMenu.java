/*
 * Drives the app's side drawer menu for the BLE screen: each tappable entry starts a screen, opens
 * a web page, hands a choice back to the host, or logs out. The constructor builds a NaverOuth
 * helper whose callbacks only print their results to standard output. initViews registers this
 * menu as the click handler for eight entries, and onClick dispatches on the tapped view id.
 * Logout first asks for confirmation, then signs out from the provider recorded in MyInfo, clears
 * the stored user data and returns to LoginActivity. The host activity must be a BaseActivity,
 * because logout casts mActivity to it.
 */
package com.lorvavex.mirotapp.app.ble;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.csmenu.account.AccountActivity;
import com.lorvavex.mirotapp.app.csmenu.settting.SettingActivity;
import com.lorvavex.mirotapp.app.csmenu.theme.ThemeActivity;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.login.LoginActivity;
import com.lorvavex.mirotapp.app.login.dlg.SelectItemlistner;
import com.lorvavex.mirotapp.app.login.outh.NaverOuth;
import com.lorvavex.mirotapp.app.login.outh.Outhlistner;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.BaseSideMenu;
import com.lorvavex.mirotapp.util.app.dialog.AlertDialog;

import org.json.JSONObject;

public class SideBleMenu extends BaseSideMenu {

    /**
     * Receives "WIDGET_MODE" when the widget-mode entry is tapped; onClick calls it with no null
     * check, so it must be set before that entry can be tapped.
     */
    private SelectItemlistner selectItemlistner;

    /**
     * Built once per menu and kept so the logout dialog can call logOut on the same instance when
     * the login type is "NV".
     */
    private NaverOuth naverOuth;

    public SideBleMenu(Activity activity, View view) {
        super(activity, view);

        // The listener only prints results and errors to standard output; nothing in this menu
        // reacts to a login outcome.
        naverOuth = new NaverOuth(activity, new Outhlistner() {
            @Override
            public void success(JSONObject result) {
                System.out.println(result.toString());
            }

            @Override
            public void error(JSONObject errorObject) {
                System.out.println(errorObject.toString());
            }

            @Override
            public void error(String errorMsg) {
                System.out.println(errorMsg);
            }
        });
    }

    public void setSelectlistner(SelectItemlistner selectItemlistner) {
        this.selectItemlistner = selectItemlistner;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Each listed id must exist in mView's layout, or findViewById returns null and
        // setOnClickListener throws.
        mView.findViewById(R.id.textWidgetMode).setOnClickListener(this);
        mView.findViewById(R.id.textWifiMode).setOnClickListener(this);

        mView.findViewById(R.id.textAccount).setOnClickListener(this);
        mView.findViewById(R.id.textOption).setOnClickListener(this);

        mView.findViewById(R.id.textMirotInfo).setOnClickListener(this);
        mView.findViewById(R.id.textHelp).setOnClickListener(this);

        mView.findViewById(R.id.textThemeSetting).setOnClickListener(this);
        mView.findViewById(R.id.textLogout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below then acts on the same view id.
        super.onClick(v);

        Intent intent;
        switch (v.getId()) {
            case R.id.textWidgetMode:
                // The choice is handed to the host through the listener and the drawer is closed,
                // with no new screen started.
                selectItemlistner.selectItem("WIDGET_MODE");
                closeDrawers();
                break;
            case R.id.textWifiMode:
                // The device screen replaces this one: the host is finished right after the start,
                // so Back does not return to it.
                mActivity.startActivity(new Intent(mActivity, DeviceActivity.class));
                mActivity.finish();
                break;
            case R.id.textAccount:
                intent = new Intent(mActivity, AccountActivity.class);
                // The result comes back to the host activity's onActivityResult with request code
                // RESULT_ACCOUNT, so the host must check for that code.
                mActivity.startActivityForResult(intent, BaseActivity.RESULT_ACCOUNT);
                closeDrawers();
                break;
            case R.id.textOption:
                intent = new Intent(mActivity, SettingActivity.class);
                mActivity.startActivity(intent);
                closeDrawers();
                break;
            case R.id.textMirotInfo:
                String lang = mActivity.getResources().getConfiguration().locale.getLanguage();

                // The page address is fixed, so every locale opens the same page in whatever app
                // handles ACTION_VIEW.
                String url = "http://m.vendor.example/product/iot-bluetooth/61/category/49/display/1/";

                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(webIntent);
                closeDrawers();
                break;
            case R.id.textHelp:
                String helpLang = mActivity.getResources().getConfiguration().locale.getLanguage();
                // The language code picks the help site: a device set to Korean gets "ko" and the
                // first address; "en" or any other code gets the second.
                String helpUrl = helpLang.equals("ko")?"http://m.vendor.example":"http://m.eng.vendor.example";
                Intent helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl));
                mActivity.startActivity(helpIntent);
                closeDrawers();
                break;
            case R.id.textThemeSetting:
                intent = new Intent(mActivity, ThemeActivity.class);
                mActivity.startActivity(intent);
                closeDrawers();
                break;
            case R.id.textLogout:
                // The drawer is left open here; logout only shows a dialog, and the host is
                // finished when that dialog is confirmed.
                logout();
                break;
            default:
                break;
        }
    }


    /**
     * Shows a confirmation dialog whose OK button does the sign-out. Cancel is passed a null
     * listener, so cancelling runs no code from this menu.
     */
    private void logout() {
        AlertDialog alertDialogDlg = new AlertDialog(mActivity, mActivity.getText(R.string.logoutInfo1).toString(), "");
        alertDialogDlg.setlistner(mActivity.getText(R.string.ok).toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // sign out from the provider used for login
                switch (MyInfo.getInstance(mActivity).getLg_typ()) {
                    // "FB", "GG" and "KK" all go through FirebaseAuth.signOut, "NV" goes through
                    // the NaverOuth helper, and any other value skips the provider sign-out but
                    // still clears local data below.
                    case "FB":
                        FirebaseAuth.getInstance().signOut();
                        break;
                    case "GG":
                        FirebaseAuth.getInstance().signOut();
                        break;
                    case "KK":
                        FirebaseAuth.getInstance().signOut();
                        break;
                    case "NV":
                        naverOuth.logOut();
                        break;
                    default:
                        break;
                }

                // Local user data is cleared before LoginActivity starts, and this host is then
                // finished, so Back cannot reach the signed-in screen.
                MyInfo.getInstance(mActivity).clearMyInfo(mActivity);
                ((BaseActivity) mActivity).startActivity(LoginActivity.class, true);
                mActivity.finish();
            }
        }, mActivity.getText(R.string.cancel).toString(), null);
        alertDialogDlg.show();
    }
}
