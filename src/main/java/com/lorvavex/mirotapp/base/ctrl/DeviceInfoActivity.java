/*
 * Shows the identity and firmware versions of one device, taken from a DataInfo passed in the
 * intent, and closes when the back button is pressed.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.ble.model.DataInfo;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityDeviceInfoBinding;

public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener{

    private ActivityDeviceInfoBinding mBinding;
    private DataInfo mDeviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_info);
        mBinding.setThemeMode(getThemeMode());

        findViewById(R.id.btnBack).setOnClickListener(this);

        // The screen expects this extra to be present, because every field below is read from it.
        mDeviceInfo = (DataInfo)getIntent().getSerializableExtra("device_info");

        // 1: opened for the host device
        int nFrom = getIntent().getIntExtra("from", 0);

        ((TextView)findViewById(R.id.tv_mirot_sn)).setText(mDeviceInfo.getUuid());
        ((TextView)findViewById(R.id.tv_mirot_ver)).setText(mDeviceInfo.getMiroFWver());

        ((TextView)findViewById(R.id.tv_host)).setText(mDeviceInfo.getModel());
        ((TextView)findViewById(R.id.tv_host_ver)).setText(mDeviceInfo.getHostFWver());

        // A missing from extra defaults to 0 and keeps both version rows. A value of 1 hides the
        // ll_fwver block and retitles the remaining firmware row.
        if (nFrom ==  1) {
            findViewById(R.id.ll_fwver).setVisibility(View.GONE);
            ((TextView)findViewById(R.id.tv_mirotfw_title)).setText("Host Device F/W Ver.");
        }
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }
}
