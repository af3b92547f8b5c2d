/*
 * Lists the Wi-Fi network names handed over by the previous step and lets the user choose one. The
 * device's own SSID and the chosen SSID are then forwarded to the password screen. Next stays
 * hidden until a row is tapped; the adapter's mSelectIdx drives the row highlight. Help opens a
 * bundled manual page chosen by the device language. A DEVICE_REG result closes this screen so the
 * flow unwinds.
 */
package com.lorvavex.mirotapp.app.device.device_reg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.base.BaseActivity;

import java.util.ArrayList;

public class DeviceRegSecondActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Taken from the "WIFI_ACT_LIST" extra. The same list object backs the adapter, so indexes
     * from clicks map directly to SSIDs.
     */
    private ArrayList<String> mlist;
    private ListView mListView;
    private WifiListTextAdapter mWifiListAdapter;

    private String mirotSSID;
    /**
     * Null until a row is chosen; Next checks this before leaving.
     */
    private String wifiSSID;

    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_reg_second);

        // A missing extra or a null list makes a call here throw, and the catch simply closes the
        // screen.
        try{
            this.mirotSSID = getIntent().getStringExtra("MIROT_SSID");
            this.mlist = getIntent().getStringArrayListExtra("WIFI_ACT_LIST");

            findViewById(R.id.btnBack).setOnClickListener(this);
            findViewById(R.id.btnQuestion).setOnClickListener(this);
            findViewById(R.id.btnNext).setOnClickListener(this);
            mListView = findViewById(R.id.listView);
            mEmptyView = findViewById(R.id.tv_empty);
            mWifiListAdapter = new WifiListTextAdapter(this, R.layout.item_device_reg_wifi_list, mlist);
            mListView.setAdapter(mWifiListAdapter);

            // Hidden at start; the first row tap reveals it.
            findViewById(R.id.btnNext).setVisibility(View.GONE);

            // An empty list shows the empty-message view instead of the list.
            if(mlist.size()>0) {
                mListView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            } else {
                mListView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int idx, long id) {
                        // Tapping the already selected row does nothing. Any other tap shows Next,
                        // stores the index and SSID, and redraws so the highlight moves.
                        if(mWifiListAdapter.mSelectIdx == idx) {
                            return;
                        }
                        findViewById(R.id.btnNext).setVisibility(View.VISIBLE);
                        mWifiListAdapter.mSelectIdx = idx;
                        wifiSSID = mlist.get(idx);
                        mWifiListAdapter.notifyDataSetChanged();
                }
            });
        }catch (Exception e) {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either an OK or a CANCELED result for DEVICE_REG closes this screen too.
        if(requestCode == DeviceRegFirstActivity.DEVICE_REG && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED))
        {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnQuestion:
                String url;
                // A "ko" locale selects the Korean manual page; every other language gets the
                // English one.
                if(getResources().getConfiguration().locale.getLanguage().equals("ko")){
                    url = "file:///android_asset/www/manual/mirot_k/mirot_3.html";
                }else{
                    url = "file:///android_asset/www/manual/mirot_e/mirot_3.html";
                }

                Intent intent = new Intent(this, DeviceHelpActivity.class);
                intent.putExtra("url", url);
                startActivity(intent,false);

                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnNext:
                if(null == wifiSSID) {
                    break;
                }
                Intent i = new Intent(this, WifiPassInputActivity.class);
                i.putExtra("MIROT_SSID", mirotSSID);
                i.putExtra("WIFI_SSID", wifiSSID);
                startActivity(i);
                break;
        }
    }

    public class WifiListTextAdapter extends ArrayAdapter<String> {
        private LayoutInflater inflator;
        private ArrayList<String> mlist = null;
        /**
         * -1 means no row is selected. The activity's click listener writes it and getView reads
         * it.
         */
        public int mSelectIdx = -1;

        public WifiListTextAdapter(Context context, int resource, ArrayList list) {
            super(context, resource, list);

            this.mlist = list;
            inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = inflator.inflate(R.layout.item_device_reg_wifi_list, null);

            String item = mlist.get(position);
            if (item != null) {
                TextView title = convertView.findViewById(R.id.textDevice);
                title.setText(item);
            }

            // The background is set in both branches because recycled rows may still carry the
            // highlight color.
            if(position==mSelectIdx) {
                convertView.setBackgroundColor(getResources().getColor(R.color.color_f0f0f0));
            } else  {
                convertView.setBackgroundColor(getResources().getColor(R.color.clearColor));
            }
            return convertView;
        }
    }
}
