/*
 * Settings screen holding a push-notification switch. The switch starts from the stored "PUSH_YN"
 * flag. A tap only sends the requested state through mPackMgr. The switch flips, and the flag is
 * saved, only when Receive gets the PUT_PUSH_YN reply.
 */
package com.lorvavex.mirotapp.app.csmenu.settting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivitySettingBinding;
import com.lorvavex.mirotapp.util.app.util.ShareData;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySettingBinding mBinding;

    private Button switchPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        mBinding.setThemeMode(getThemeMode());

        findViewById(R.id.relBack).setOnClickListener(this);

        switchPush = findViewById(R.id.switchPush);
        switchPush.setSelected(ShareData.getSharBoolean(this, "myinfo", "PUSH_YN"));

        switchPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state. Example: an unselected switch sends
                // "1", a selected one sends "0".
                mPackMgr.sendPushYN(SettingActivity.this, (!switchPush.isSelected()) ? "1" : "0", "0");
            }
        });
    }

    @Override
    public void Receive(SendCode sendCode, JSONObject data) {
        super.Receive(sendCode, data);

        switch (sendCode) {
            case PUT_PUSH_YN:
                // Flips instead of reading a value from the reply, so it relies on exactly one
                // reply per tap to stay correct.
                switchPush.setSelected(!switchPush.isSelected());
                ShareData.setSharBoolean(this, "myinfo", "PUSH_YN", switchPush.isSelected());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relBack:
                finish();
                break;
        }
    }
}
