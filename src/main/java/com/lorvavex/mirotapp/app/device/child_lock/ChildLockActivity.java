/*
 * Shows one child-lock switch for the device named by the model and serialno extras and sends lock
 * commands for it. The switch starts from the child_lock extra. A tap sends a LOCK control through
 * mPackMgr, and the switch flips only when Receive gets the CONTROL_DEVICE answer. Leaving by the
 * back view or the back button returns the current state to the caller.
 */
package com.lorvavex.mirotapp.app.device.child_lock;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.api.model.API_CTRL_DEVICE_DATA_NEW;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityChildLockBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChildLockActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChildLockBinding mBinding;

    private Button switchPush;

    private String mModel = "";
    private String mSerialNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_child_lock);
            mBinding.setThemeMode(getThemeMode());

            findViewById(R.id.relBack).setOnClickListener(this);

            switchPush = findViewById(R.id.switchPush);


            // A missing extra leaves the switch unselected, since the default is false.
            switchPush.setSelected(getIntent().getBooleanExtra("child_lock", false));

            mModel = getIntent().getStringExtra("model");
            mSerialNo = getIntent().getStringExtra("serialno");

            switchPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE> list = new ArrayList<>();
                    // Requests the opposite of what is shown: a selected switch sends "0" and an
                    // unselected one sends "1". The switch itself is not changed here.
                    if (switchPush.isSelected()) {
                        list.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("LOCK", "0"));
                    } else {
                        list.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("LOCK", "1"));
                    }
                    mPackMgr.sendControlDevice(getApplicationContext(), mModel, mSerialNo, list);
                }
            });

        }

        @Override
        public void Receive(SendCode code, JSONObject jsonObject) {
            super.Receive(code, jsonObject);
            switch (code) {
                case CONTROL_DEVICE:
                    // Each CONTROL_DEVICE answer flips the switch once, so the display follows the
                    // acknowledged command rather than the tap.
                    switchPush.setSelected(!switchPush.isSelected());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.relBack:
                    onBackPressed();
                    break;
                default:
                    break;

            }
        }

        @Override
        public void onBackPressed() {
            Intent intent = new Intent();
            intent.putExtra("child_lock", switchPush.isSelected());
            setResult(RESULT_OK, intent);
            finish();
        }

}
