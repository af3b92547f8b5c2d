/*
 * Collects the password for the chosen Wi-Fi network and passes it, with the device SSID and the
 * Wi-Fi SSID, to DeviceRegThirdActivity. A check control toggles whether the password is shown,
 * and tapping the content area hides the keyboard.
 */
package com.lorvavex.mirotapp.app.device.device_reg;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.common.CommonUtil;

public class WifiPassInputActivity extends BaseActivity implements View.OnClickListener {
    private EditText editPass;
    private String mirotSSID;
    private String wifiSSID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_pass_input);

        this.mirotSSID = getIntent().getStringExtra("MIROT_SSID");
        this.wifiSSID = getIntent().getStringExtra("WIFI_SSID");

        editPass = findViewById(R.id.editPass);

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.checkPass).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()) {
            case R.id.checkPass:
                // The selected state is flipped first, then read to pick the input type. Selected
                // shows plain text; unselected masks it as a password.
                if(v.isSelected()){
                    v.setSelected(false);
                }else{
                    v.setSelected(true);
                }


                if(v.isSelected()){
                    editPass.setInputType(InputType.TYPE_CLASS_TEXT);
                }else{
                    editPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnNext:
                // An empty password shows a toast and stays here. Any other text is forwarded
                // exactly as typed, with no trimming.
                if(editPass.getText().toString().isEmpty()){
                    CommonUtil.showToast(this, R.string.inputPasswd);
                    break;
                }
                Intent i = new Intent(this, DeviceRegThirdActivity.class);
                i.putExtra("MIROT_SSID", mirotSSID);
                i.putExtra("WIFI_SSID", wifiSSID);
                i.putExtra("WIFI_PASS", editPass.getText().toString());

                startActivity(i);
                break;
            // A tap on the background area hides the soft keyboard for the password field.
            case R.id.ll_content:
                hideKeyboard();
                break;

        }
    }

    private void hideKeyboard() {
        CommonUtil.hideKeyboard(editPass);
    }

}
