package com.lorvavex.mirotapp.app.device.device_reg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;

/**
 * First page of device registration, started by DeviceActivity for RESULT_REG_DEVICE (205). Next
 * opens DeviceRegFirstActivity for DEVICE_REG (254); an OK result from it is passed back to
 * DeviceActivity.
 */
public class DeviceRegTuto1Activity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_reg_tuto1);

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnQuestion).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnQuestion:
                String url;
                if (getResources().getConfiguration().locale.getLanguage().equals("ko")) {
                    url = "file:///android_asset/www/manual/mirot_k/mirot_1.html";
                } else {
                    url = "file:///android_asset/www/manual/mirot_e/mirot_1.html";
                }

                Intent intent = new Intent(this, DeviceHelpActivity.class);
                intent.putExtra("url", url);
                startActivity(intent, false);
                break;
            case R.id.btnNext:
                startActivityForResult(new Intent(this, DeviceRegFirstActivity.class), DeviceRegFirstActivity.DEVICE_REG);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Registration done: report it to DeviceActivity and close. Back from the first step
        // leaves this page open.
        if (requestCode == DeviceRegFirstActivity.DEVICE_REG && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
