/*
 * Runs device provisioning with the device SSID, target Wi-Fi SSID and password received from the
 * password screen. It derives the serial number from the device SSID and starts WifiProtocal with
 * the current user index. When the protocol reports regDevice, the server is asked to add the
 * device. A successful ADD_DEVICE opens the naming screen; a failure shows the fail state and a
 * return button.
 */
package com.lorvavex.mirotapp.app.device.device_reg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.device_reg.common.WifiProtocal;
import com.lorvavex.mirotapp.app.device.device_reg.common.WifiProtocalListener;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.LogW;

import java.util.ArrayList;

import org.json.JSONObject;

public class DeviceRegThirdActivity extends BaseActivity implements View.OnClickListener {
    private String         mirotSSID;
    private String         wifiSSID;
    private String         wifiPass;

    private WifiProtocal   wifiProtocal;

    private String         serialno;
    private Button         btnReturnBack;
    private ImageView      ivResult;
    private TextView       textReg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_reg_third);

        this.mirotSSID = getIntent().getStringExtra("MIROT_SSID");
        this.wifiSSID = getIntent().getStringExtra("WIFI_SSID");
        this.wifiPass = getIntent().getStringExtra("WIFI_PASS");

        // The serial is the device SSID from its seventh character on; for example "ABCDEF12345"
        // gives "12345". A null SSID leaves serialno null, and an SSID shorter than six characters
        // throws here.
        if (this.mirotSSID != null)
            this.serialno = this.mirotSSID.substring(6);

        ivResult = findViewById(R.id.iv_result);
        textReg = findViewById(R.id.textFaileMsg);
        // The screen starts in the in-progress state until the server answers.
        textReg.setText(getText(R.string.reging).toString());
        ivResult.setImageResource(R.drawable.ic_connect_ing);

        btnReturnBack = findViewById(R.id.btnReturnBack);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnHelp).setOnClickListener(this);
        findViewById(R.id.btnReturnBack).setOnClickListener(this);

        // Only regDevice does work: it forwards the serial reported by the protocol to the
        // add-device request. success and error just print, and connectWifiList ignores its list.
        this.wifiProtocal = new WifiProtocal(this, new WifiProtocalListener() {
            @Override
            public void connectWifiList(ArrayList<String> list) {

            }

            @Override
            public void regDevice(String serialNo) {
                DeviceRegThirdActivity.this.mPackMgr.sendAddDevice(DeviceRegThirdActivity.this, serialNo);
            }

            @Override
            public void success(String string) {
                System.out.print("dfdf");
            }

            @Override
            public void error(String string) {
                System.out.print("dfdf");
            }
        });

        // The user index is turned into a string by concatenation before it is passed to the
        // protocol.
        this.wifiProtocal.provisioning(this.mirotSSID, this.wifiSSID, this.wifiPass, MyInfo.getInstance(this).getUser_idx()+ "", this.serialno);
    }

    @Override
    public void Receive(SendCode code, JSONObject result) {
        super.Receive(code, result);

        try {
            switch (code) {
                case ADD_DEVICE:
                    // The naming screen gets the serial derived from the SSID here, not the one
                    // regDevice received.
                    Intent intent = new Intent(this, DeviceRegFourthActivity.class);
                    intent.putExtra("SERIALNO", this.serialno);
                    startActivity(intent);
                    break;

            }
        } catch (Exception e) {
            LogW.log(this, e);
        }

    }

    @Override
    public void ReceiveFail(SendCode code, String message, String data) {
        super.ReceiveFail(code, message, data);

        switch (code) {
            case ADD_DEVICE:
                ivResult.setImageResource(R.drawable.ic_connect_fail);
                textReg.setText(R.string.regFaile);
                btnReturnBack.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for DEVICE_REG closes this screen; other results leave it open.
        if(requestCode == DeviceRegFirstActivity.DEVICE_REG && resultCode == Activity.RESULT_OK)
        {
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId()) {
            case R.id.btnHelp:
                String url;
                if(getResources().getConfiguration().locale.getLanguage().equals("ko")){
                    url = "file:///android_asset/www/manual/mirot_k/mirot_4.html";
                }else{
                    url = "file:///android_asset/www/manual/mirot_e/mirot_4.html";
                }

                Intent intent = new Intent(this, DeviceHelpActivity.class);
                intent.putExtra("url", url);
                startActivity(intent,false);

                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnReturnBack:
                // RESULT_CANCELED is set before finishing, so a caller started for a result sees
                // the cancel.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }
}
