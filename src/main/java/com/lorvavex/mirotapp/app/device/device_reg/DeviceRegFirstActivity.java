/*
 * Lists nearby device access points so the user can pick one and start registering it.
 * scaneWifiList fills the shared mlist from a Wi-Fi scan, keeping only matching networks below
 * 5000 MHz, and WifiListAdapter draws that list with the chosen row highlighted. Picking a row or
 * pressing Next shows the blocking dialog and asks WifiProtocal whether that SSID is connectable.
 * An error closes the dialog, while a connectWifiList answer closes it and opens
 * DeviceRegSecondActivity with the returned list and the chosen SSID.
 */
package com.lorvavex.mirotapp.app.device.device_reg;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.common.BlockDlg;
import com.lorvavex.mirotapp.app.device.device_reg.common.WifiProtocal;
import com.lorvavex.mirotapp.app.device.device_reg.common.WifiProtocalListener;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.wifi.WifiMgr;

import java.util.ArrayList;
import java.util.List;

public class DeviceRegFirstActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code checked in onActivityResult. A RESULT_OK answer under this code closes this
     * screen.
     */
    public static final int DEVICE_REG = 254;
    private ListView mListView;
    private WifiListAdapter mWifiListAdapter;
    /**
     * The same list object is handed to the adapter, so changes made by scaneWifiList show up
     * after notifyDataSetChanged.
     */
    private ArrayList<ScanResult> mlist = new ArrayList<ScanResult>();
    private View mEmptyView;

    /**
     * SSID of the chosen row. The connectable calls read it, and it is passed on as MIROT_SSID.
     */
    private String strWifiName;
    private WifiProtocal wifiProtocal;
    private BlockDlg dlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_reg_first);
        dlg = new BlockDlg(this);

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnQuestion).setOnClickListener(this);
        findViewById(R.id.btnScane).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);

        mListView = findViewById(R.id.listView);
        mWifiListAdapter = new WifiListAdapter(this, R.layout.item_device_reg_wifi_list, mlist);
        mListView.setAdapter(mWifiListAdapter);
        mEmptyView = findViewById(R.id.tv_empty);

        // Next stays hidden until a row is picked, so strWifiName is always set when Next can be
        // pressed.
        findViewById(R.id.btnNext).setVisibility(View.GONE);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long lon) {
                // Tapping the row that is already selected does not run the connectable check
                // again, nor show the busy dialog that only its answer closes.
                if (mWifiListAdapter.mSelectIdx == position) {
                    return;
                }
                mWifiListAdapter.mSelectIdx = position;
                strWifiName = mlist.get(position).SSID;
                findViewById(R.id.btnNext).setVisibility(View.VISIBLE);
                mWifiListAdapter.notifyDataSetChanged();
                // Only the error and connectWifiList callbacks of wifiProtocal close this dialog.
                dlg.show();

                wifiProtocal.connectable(strWifiName);
            }
        });


        // The first scan runs before wifiProtocal is built. The scan does not use it, and row taps
        // can only arrive after onCreate returns.
        scaneWifiList();

        findViewById(R.id.lineDevice).setOnClickListener(this);

        wifiProtocal = new WifiProtocal(this, new WifiProtocalListener() {
            @Override
            public void success(String SSID) {

            }

            @Override
            public void error(String code) {
                dlg.dismiss();
            }

            @Override
            public void regDevice(String params) {

            }

            @Override
            public void connectWifiList(ArrayList<String> list) {
                dlg.dismiss();
                Intent intent = new Intent(DeviceRegFirstActivity.this, DeviceRegSecondActivity.class);
                // Passed under the keys WIFI_ACT_LIST and MIROT_SSID, and the next screen must use
                // the same keys. This screen stays on the back stack.
                intent.putExtra("WIFI_ACT_LIST", list);
                intent.putExtra("MIROT_SSID", strWifiName);
                startActivity(intent);
            }
        });
    }

    public void scaneWifiList() {
        try {
            if (mlist != null) {
                mlist.clear();
                // A new scan drops the choice: its row may now be another network.
                mWifiListAdapter.mSelectIdx = -1;
                findViewById(R.id.btnNext).setVisibility(View.GONE);
                List<ScanResult> result = WifiMgr.getWifiList(this);
                for (ScanResult res : result) {
                    // Keeps a result only if its SSID is non-empty, its frequency is below 5000
                    // MHz and its SSID contains MIROT_. For example, MIROT_01 at 2437 MHz is kept,
                    // while the same name at 5180 MHz or an unrelated name is dropped.
                    if (!res.SSID.equals("") && res.frequency < 5000 && res.SSID.contains("MIROT_")) {
                        mlist.add(res);
                    }
                }
                // An empty result hides the list, shows the empty view and switches the info text
                // to the not-found help.
                if (mlist.size() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);

                    ((TextView) findViewById(R.id.textInfo)).setText(R.string.reFindLoc);
                } else {
                    mListView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);

                    ((TextView) findViewById(R.id.textInfo)).setText(R.string.notFoundDeviceHelp);
                }

                if (mWifiListAdapter != null) {
                    mWifiListAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Any failure during the scan or the filtering is only logged. The list keeps whatever
            // was added before the failure.
            LogW.log(this, e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnScane:
                scaneWifiList();
                break;
            case R.id.btnNext:
                dlg.show();
                // Repeats the connectable check for the current choice, for example after an
                // earlier error closed the dialog.
                wifiProtocal.connectable(strWifiName);
                break;
            case R.id.btnQuestion: {
                // One asset page is used for the language ko, and the other for every other
                // language.
                String url = "file:///android_asset/www/manual/mirot_k/mirot_2.html";
                if (!getResources().getConfiguration().locale.getLanguage().equals("ko")) {
                    url = "file:///android_asset/www/manual/mirot_e/mirot_2.html";
                }
                Intent intent = new Intent(this, DeviceHelpActivity.class);
                intent.putExtra("url", url);
                startActivity(intent, false);

            }
            break;
            case R.id.lineDevice:
                ((TextView) findViewById(R.id.textInfo)).setText(R.string.reFindLoc);
                findViewById(R.id.textInfo).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and results are ignored here.
        if (requestCode == DEVICE_REG) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }

    }

    public class WifiListAdapter extends ArrayAdapter<ScanResult> {
        private LayoutInflater inflator = null;
        private ArrayList<ScanResult> mlist = null;
        /**
         * -1 means no row is selected. A rescan resets it.
         */
        public int mSelectIdx = -1;

        /**
         * Keeps the passed list itself, so the adapter reads the activity's mlist directly.
         */
        public WifiListAdapter(Context context, int textViewResourceId, ArrayList list) {
            super(context, textViewResourceId, list);
            mlist = list;
            inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they come, so every field below must be set each time.
            if (convertView == null) {
                convertView = inflator.inflate(R.layout.item_device_reg_wifi_list, null);
            }

            ScanResult info = mlist.get(position);
            if (info != null) {
                TextView tv_wf_name = convertView.findViewById(R.id.textDevice);
                tv_wf_name.setText(info.SSID);
            }

            // Both branches set the background because a recycled view may still carry the
            // highlight of another position.
            if (position == mSelectIdx) {
                convertView.setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
            } else {
                convertView.setBackgroundColor(getResources().getColor(R.color.clearColor));
            }

            return convertView;
        }

    }
}
