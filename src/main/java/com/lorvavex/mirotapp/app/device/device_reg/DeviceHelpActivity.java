/*
 * Loads the page named by the caller's url extra into a WebView and closes when the back button is
 * tapped.
 */
package com.lorvavex.mirotapp.app.device.device_reg;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;

/**
 * Shows the registration help page given in the "url" extra (a manual page under
 * file:///android_asset/www/manual/).
 */
public class DeviceHelpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_help);

        findViewById(R.id.btnBack).setOnClickListener(this);

        WebView webView = findViewById(R.id.webView);
        // The caller sets this extra; DeviceRegTuto1Activity passes a Korean or English manual
        // page, chosen by the device language.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
