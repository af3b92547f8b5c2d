/*
 * Scans for Bluetooth LE devices and shows the found ones either as a carousel of pages or as a
 * two-column grid, chosen by the saved WIDGET_MODE value. BlutoothMgr delivers scan results
 * through its listener. The activity copies them into mDeviceInfoList, the same list object the
 * grid adapter reads, then notifies the adapter and rebuilds the pager. Scanning runs between
 * onStart and onStop. A refresh tap clears the list and rescans, and tapping a device stops the
 * scan and opens BleCtrlActivity for a result, passing its address.
 */
package com.lorvavex.mirotapp.app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.login.dlg.SelectItemlistner;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityBleScanBinding;
import com.lorvavex.mirotapp.util.app.ble.Bluetoothlistner;
import com.lorvavex.mirotapp.util.app.ble.BlutoothMgr;
import com.lorvavex.mirotapp.util.app.dialog.AlertDialog;
import com.lorvavex.mirotapp.util.app.ui.CarouselEffectTransformer;
import com.lorvavex.mirotapp.util.app.ui.VerticalSpacingItemDecoration;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BleScanListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The adapter holds this same list by reference, so after notifyDataSetChanged every change
     * here is what the grid shows. fillViewPager and the tap handlers also look devices up in it
     * by position.
     */
    private ArrayList<BluetoothDevice> mDeviceInfoList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private DeviceBleListAdapter mAdapter;
    private TextView mStatusView;
    private RecyclerView.ItemDecoration mItemDecoration = null;

    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentStatePagerAdapter mPageAdapter;
    private BlutoothMgr mBleMgr = new BlutoothMgr();
    private ViewPager mViewPager;

    /**
     * Request code for BleCtrlActivity, checked again in onActivityResult to recognise its result.
     */
    private int BLE_CTRL_PAGE = 243;
    private ActivityBleScanBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ble_scan);
        mBinding.deviceLayout.setScrimColor(getResources().getColor(R.color.clearColor));

        // The refresh area and the title both go to onClick, where they share one case and restart
        // the scan.
        findViewById(R.id.relDeviceRefresh).setOnClickListener(this);
        findViewById(R.id.tv_title).setOnClickListener(this::onClick);

        mViewPager = findViewById(R.id.viewpager);

        mStatusView = findViewById(R.id.textBleScane);
        mAdapter = new DeviceBleListAdapter(this, R.layout.item_device_ble, mDeviceInfoList);
        ShareData.setSharInt(this, "myinfo", "ctrl_page", 1);

        mStatusView.setText(getText(R.string.bleScan).toString());
        mStatusView.setVisibility(View.VISIBLE);

        // initRecycler has to run before showWidgetMode, because showWidgetMode sets the
        // visibility of mRecyclerView, which must not be null by then.
        initRecycler();
        showWidgetMode();

        // If initBT throws, setlistner is skipped too, so no scan results reach this screen even
        // though onStart still calls startScan.
        try {
            mBleMgr.initBT(getApplicationContext());
            mBleMgr.setlistner(new Bluetoothlistner() {
                @Override
                public void scanResult(List<BluetoothDevice> lstInfo) {
                    Log.d("BleScanList", String.format("Cnt(%d)", lstInfo.size()));

                    // The list is redrawn only when the device count changes, so a result with the
                    // same count but different devices leaves the list as it is. An empty result
                    // clears the list and shows the scanning text again. The shown list is changed
                    // on the UI thread only, from a copy, as the scanner clears its own after this.
                    if (lstInfo.size() > 0) {
                        if (lstInfo.size() != mDeviceInfoList.size()) {
                            final List<BluetoothDevice> found = new ArrayList<>(lstInfo);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mDeviceInfoList.clear();
                                    for (BluetoothDevice info : found) {
                                        mDeviceInfoList.add(info);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    fillViewPager();
                                    findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
                                    mStatusView.setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        showEmptyView();
                    }
                }

                @Override
                public void recvData(byte[] buf) {
                    System.out.println(buf);
                }

                @Override
                public void recvData(String text) {
                    System.out.println(text);
                }

                @Override
                public void connect() {

                }

                @Override
                public void disconnect() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //---- side menu
        SideBleMenu mSideMenu = new SideBleMenu(this, findViewById(R.id.drawer1));
        mSideMenu.setOpenViewResID(findViewById(R.id.relMenu), R.id.device_layout);
        // Only the item equal to the string WIDGET_MODE does anything; null and any other item are
        // ignored.
        mSideMenu.setSelectlistner(new SelectItemlistner() {
            @Override
            public void selectItem(Object wItem) {
                if (wItem != null) {
                    if (wItem.equals("WIDGET_MODE")) {
                        changeWidgeMode();
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The theme is read again on each resume so a change made on another screen shows here.
        // Notifying the adapter makes each grid holder reread THEME_MODE in bindItem.
        mBinding.setThemeMode(getThemeMode());
        mBinding.sideMenu.setVariable(1, getThemeMode());
        mAdapter.notifyDataSetChanged();

        String filepath = ShareData.getSharString(this, "myinfo", "THEME_IMAGE");
        // A saved THEME_IMAGE path replaces the theme's built-in background. A null or empty path
        // falls back to bg_main or bg_main_black, depending on the theme.
        if (filepath == null || filepath.isEmpty()) {
            if (getThemeMode() == THEME_WHITE) {
                mBinding.ivBg.setImageResource(R.drawable.bg_main);
            } else {
                mBinding.ivBg.setImageResource(R.drawable.bg_main_black);
            }
        } else {
            CommonUtil.setImage(mBinding.ivBg, R.drawable.bg_main, filepath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -2: connection to the device timed out
        if (requestCode == BLE_CTRL_PAGE) {
            if (resultCode == -2) {
                AlertDialog logDlg = new AlertDialog(BleScanListActivity.this, getText(R.string.info).toString(), getText(R.string.bleConnectTimeOut).toString());
                logDlg.setlistner(getText(R.string.ok).toString(), null);
                logDlg.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
            case R.id.relDeviceRefresh:
                // Clearing first matters for the count check in scanResult: with the list at zero,
                // the next non-empty result of any size gets drawn.
                showEmptyView();
                if (mBleMgr != null) {
                    mBleMgr.reScan();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The list is emptied before scanning restarts, for example after returning from
        // BleCtrlActivity, where clickDevice had stopped the scan.
        showEmptyView();
        if (mBleMgr != null) {
            mBleMgr.startScan();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mBleMgr != null) {
            // Scanning stops while the screen is hidden and starts again in onStart.
            mBleMgr.stopScan();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears the shared list that the grid adapter also holds.
        if (mDeviceInfoList != null) {
            mDeviceInfoList.clear();
        }
    }

    private void initRecycler() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_content);

        // Two columns. The decoration below adds 8 dp of spacing, converted to pixels for this
        // screen's density.
        GridLayoutManager mgr = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mgr);

        // 아이템 간격 계산
        if (mItemDecoration != null) {
            // Removing the earlier decoration keeps the spacing from stacking if this method runs
            // again.
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        int spacingInPixels = CommonUtil.dpToPx(this, 8);
        mItemDecoration = new VerticalSpacingItemDecoration(spacingInPixels);
        mRecyclerView.addItemDecoration(mItemDecoration);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setAdapterListener(new DeviceBleListAdapter.AdapterListener() {
            @Override
            public void onClick(int position, BluetoothDevice item) {
                try {
                    // The device is read from the shared list by position rather than taken from
                    // the item argument. If the list has shrunk since the row was bound, the
                    // lookup throws and the tap is only logged.
                    BluetoothDevice info = mDeviceInfoList.get(position);
                    clickDevice(info);
                } catch (Exception e) {
                    Log.d("", e.toString());
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    void clickDevice(BluetoothDevice info) {
        // Passes the device's hardware address as ADDRESS. Scanning stops here, and onStart
        // restarts it when this activity becomes visible again.
        final Intent intent = new Intent(this, BleCtrlActivity.class);
        intent.putExtra("ADDRESS", info.getAddress());
        startActivityForResult(intent, BLE_CTRL_PAGE);
        mBleMgr.stopScan();
    }

    private void fillViewPager() {
        // Builds one fragment per device and a new pager adapter on every call, so the pages
        // follow the current list.
        mFragments.clear();

        for (int i = 0; i < mDeviceInfoList.size(); i++) {

            final int position = i;
            DeviceBleSlideItemFragment fragment = DeviceBleSlideItemFragment.newInstance(mDeviceInfoList.get(i), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BluetoothDevice info = mDeviceInfoList.get(position);
                    clickDevice(info);
                }
            });
            mFragments.add(fragment);
        }
        mViewPager.setPageTransformer(false, new CarouselEffectTransformer(this));

        mPageAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                // Fewer than four devices give exactly one page each. Four or more give 666 pages,
                // and getItem wraps the position with a modulo, so the carousel cycles through the
                // devices.
                int count = 0;
                if (mDeviceInfoList == null) {
                    count = 0;
                } else if (mDeviceInfoList.size() < 4) {
                    count = mDeviceInfoList.size();
                } else {
                    count = 666;    // 무한대
                }
                return count;
            }

            @Override
            public Fragment getItem(int position) {
                // Example: with 5 devices, page 12 maps to 12 % 5 = 2, the third fragment. It is
                // rebound to the third device, so a tap on it opens that device.
                Fragment item = mFragments.get(position % mDeviceInfoList.size());

                DeviceBleSlideItemFragment fragment = (DeviceBleSlideItemFragment) item;
                fragment.bindData(mDeviceInfoList.get(position % mDeviceInfoList.size()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BluetoothDevice info = mDeviceInfoList.get(position % mDeviceInfoList.size());
                        clickDevice(info);
                    }
                });
                return item;
            }
        };
        mViewPager.setAdapter(mPageAdapter);
    }


    private void showWidgetMode() {
        // 0, which is also the default when nothing is saved, shows the pager; any other value
        // shows the grid.
        int nmode = ShareData.getSharInt(this, "myinfo", "WIDGET_MODE", 0);
        if (nmode == 0) {
            //---- slide pager
            mViewPager.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            //---- grid list
            mViewPager.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void changeWidgeMode() {
        int nmode = ShareData.getSharInt(this, "myinfo", "WIDGET_MODE", 0);
        // Toggles between 0 and 1, then applies the new mode at once. Any saved value other than 0
        // goes back to 0.
        if (nmode == 0) {
            ShareData.setSharInt(this, "myinfo", "WIDGET_MODE", 1);
        } else {
            ShareData.setSharInt(this, "myinfo", "WIDGET_MODE", 0);
        }
        showWidgetMode();
    }


    private void showEmptyView() {

        // Posted to the UI thread because scanResult also calls it, and the list and views are
        // changed there only.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The content area is hidden and the scanning text is shown. The adapter and pager
                // are refreshed only when the next non-empty result arrives.
                mDeviceInfoList.clear();
                findViewById(R.id.rl_content).setVisibility(View.GONE);
                mStatusView.setVisibility(View.VISIBLE);
            }
        });

    }

    public void changeThemeMode() {
    }


}
