/*
 * Shows the user's devices either as a horizontal scaling carousel or as a two-column grid, and
 * lets the user open a connected device's control screen, register a new device, or select and
 * delete devices. Both views use adapters built on one shared list. Device data arrives through
 * Receive: onStart and the refresh button request the list, a GET_DEVICE_LIST response refills the
 * list, and a DELETE_DEVICE response drops the items flagged for deletion. Only the adapter of the
 * currently visible view is told about changes, delete mode and theme, so most methods first check
 * which view is visible. Delete mode swaps the header and bottom controls and forces the white
 * theme, then restores the previous theme when it ends.
 */
package com.lorvavex.mirotapp.app.device;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.data.DeviceItem;
import com.lorvavex.mirotapp.app.data.DeviceState;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.device.device_reg.DeviceRegTuto1Activity;
import com.lorvavex.mirotapp.app.login.dlg.SelectItemlistner;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityDeviceBinding;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.dialog.AlertDialog;
import com.lorvavex.mirotapp.util.app.ui.VerticalSpacingItemDecoration;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class DeviceActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private View mIvRefresh;
    private SideWifiMenu mSlideMenu;
    private RecyclerView mRvGrid;
    private DiscreteScrollView mRvSlide;
    private DeviceWifiListAdapter mDeviceWifiSlideAdapter;
    private DeviceWifiListAdapter mDeviceWifiGridAdapter;
    private View mBottomView;
    private ActivityDeviceBinding mBinding;

    private View mEmptyView;

    /**
     * Both adapters hold this exact object, so it must only be changed in place and never
     * reassigned, or the adapters would keep showing the old list.
     */
    private ArrayList<DeviceItem> mDeviceList = new ArrayList<DeviceItem>();

    /**
     * 리사이클러뷰의 아이템 구분선 설정(상하 간격 조절)을 위한 ItemDecoration
     */
    private RecyclerView.ItemDecoration mItemDecoration = null;


    private SwipeRefreshLayout mSwipeRefreshLayout = null;

    private View mRlTuto;
    private View mTopAdd;
    private View mTopDelete;
    private View mTopMenu;
    private TextView mTvTitle;
    private View mTvNoDevice;
    /**
     * Read and cleared only in setDeleteMode when delete mode ends.
     */
    private int mBeforeThemeMode = -1;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device);
        // Replaces the drawer's default dimming scrim with the clearColor resource.
        mBinding.deviceLayout.setScrimColor(getResources().getColor(R.color.clearColor));


        try {
            ShareData.setSharInt(this, "myinfo", "ctrl_page", 0);

            findViewById(R.id.relDeviceAdd).setOnClickListener(this);
            findViewById(R.id.ll_refresh).setOnClickListener(this);

            findViewById(R.id.relDelBack).setOnClickListener(this);
            findViewById(R.id.relTot).setOnClickListener(this);

            findViewById(R.id.relDel).setOnClickListener(this);

            //todo 왼쪽 슬라이드 메뉴
            mSlideMenu = new SideWifiMenu(this, findViewById(R.id.drawer1));

            mSlideMenu.setOpenViewResID(findViewById(R.id.relMenu), R.id.device_layout);
            // A click listener that does nothing still makes the drawer panel take taps, so they
            // do not reach the views under it.
            findViewById(R.id.drawer1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // A "WIDGET_MODE" value toggles the display mode between 0 and 1. A null value is a
            // delete request and only starts delete mode when the list has at least one device.
            // Any other non-null value is ignored.
            mSlideMenu.setSelectlistner(new SelectItemlistner() {
                @Override
                public void selectItem(Object data) {
                    //todo 아이템 있을 때만 삭제 하도록...
                    if (data != null) {
                        if (data.equals("WIDGET_MODE")) {
                            int type = ShareData.getSharInt(DeviceActivity.this, "myinfo", "WIDGET_MODE", 0);
                            //todo 모드 변경
                            type = type == 0 ? 1 : 0;
                            setWidgetMode(type);
                        }
                    } else {
                        if (mDeviceList.size() > 0) {
                            setDeleteMode(true);
                        } else {
                            // 삭제할 장치가 없습니다.
                            Toast.makeText(DeviceActivity.this, getText(R.string.notDelDevice), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            // Must run before setDeleteMode and setWidgetMode below, because both read mRvSlide
            // and the adapters it creates.
            initRecycler();

            mEmptyView = findViewById(R.id.rl_empty);

            mTopAdd = findViewById(R.id.relDeviceAdd);
            mTopDelete = findViewById(R.id.relDelBack);
            mTopMenu = findViewById(R.id.relMenu);
            mBottomView = findViewById(R.id.ll_bottom);
            mTvTitle = findViewById(R.id.tv_title);
            mRlTuto = findViewById(R.id.rl_tuto);
            mTvNoDevice = findViewById(R.id.tv_no_del_device);
            mIvRefresh = findViewById(R.id.iv_refresh);

            // Runs after the header views are looked up. mBeforeThemeMode is still -1 here, so
            // this only sets the normal-mode visibility and title without changing the theme.
            setDeleteMode(false);

            int mode = ShareData.getSharInt(this, "myinfo", "WIDGET_MODE", 0);
            // Restores the saved display mode, with 0 (carousel) as the default when nothing is
            // stored.
            setWidgetMode(mode);
        } catch (Exception e) {
            LogW.log(this, e);
        }
    }

    @Override
    public void onClick(View v) {
        // relTot flips the select-all state of the visible adapter only, and the label is updated
        // through refreshSelectButtons.
        switch (v.getId()) {
            case R.id.relDeviceAdd:
                Intent intent = new Intent(this, DeviceRegTuto1Activity.class);
                startActivityForResult(intent, RESULT_REG_DEVICE);
                break;

            case R.id.relDelBack:
                setDeleteMode(false);
                break;

            case R.id.relTot:
                if (mRvSlide.getVisibility() == View.VISIBLE) {
                    mDeviceWifiSlideAdapter.setTotDelete(!mDeviceWifiSlideAdapter.bTotDelete);
                } else {
                    mDeviceWifiGridAdapter.setTotDelete(!mDeviceWifiGridAdapter.bTotDelete);
                }
                break;

            case R.id.relDel:
                setClickDelete();
                break;

            case R.id.relDeviceRefresh:
            case R.id.ll_refresh:
                onRefresh();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The list is requested again on every start, so it reloads when the user comes back from
        // the control or registration screens. The reply is handled in Receive under
        // GET_DEVICE_LIST.
        if (mPackMgr != null) {
            mPackMgr.sendDeviceList(getApplicationContext(), MyInfo.getInstance(this).getUser_idx());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshThemeMode(getThemeMode());
    }

    private void setClickDelete() {
        //todo 삭제할 시리얼 번호를 찾는다.
        int cnt = 0;
        String serial_list = "";
        for (DeviceItem del : mDeviceList) {
            if (del.isDelete()) {
                if (cnt == 0) {
                    serial_list += String.format("'%s'", del.getSerialno());
                } else {
                    serial_list += "," + String.format("'%s'", del.getSerialno());
                }
                cnt++;
            }
        }

        // If nothing is selected, a toast is shown and no request is sent.
        if (cnt == 0) {
            //todo 선택된게 없을 경우 메세지 제고
            CommonUtil.showToast(this, R.string.select_delete_device);
        } else {
            final String finalno = serial_list;
            final AlertDialog dlg = new AlertDialog(DeviceActivity.this, getText(R.string.deleteDeviceTitle).toString(), getText(R.string.deleteDeviceMsg).toString());
            dlg.setlistner(getText(R.string.ok).toString(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This only sends the request. The items are removed from mDeviceList later,
                    // when the DELETE_DEVICE response arrives, which drops whichever items are
                    // still flagged at that time.
                    mPackMgr.sendDeleteDevice(getApplicationContext(), finalno);

                    dlg.dismiss();
                }
            }, getText(R.string.cancel).toString(), null);
            dlg.show();
        }
    }

    private void setDeleteMode(boolean bDeleMode) {
        try {
            // 기기추가 버튼, 설정 버튼 등이 숨겨지면서 삭제버튼으로 변경
            if (!bDeleMode) {
                // Leaving delete mode clears every flag, so old selections do not carry over into
                // the next delete session and are not removed by a later DELETE_DEVICE response.
                for (DeviceItem del : mDeviceList) {
                    del.setDelete(false);
                }
            }

            if (bDeleMode) {
                mBottomView.setVisibility(View.VISIBLE);
                mTopDelete.setVisibility(View.VISIBLE);
                mTvNoDevice.setVisibility(View.VISIBLE);
                mIvRefresh.setVisibility(View.GONE);
                mTopMenu.setVisibility(View.GONE);
                mTopAdd.setVisibility(View.GONE);
                mRlTuto.setVisibility(View.GONE);
                mTvTitle.setText(R.string.deviceDel);

                // Delete mode always draws with THEME_WHITE. The current theme is saved here and
                // restored on exit; -1 means nothing is saved.
                mBeforeThemeMode = getThemeMode();
                refreshThemeMode(THEME_WHITE);

            } else {
                mBottomView.setVisibility(View.GONE);
                mTopDelete.setVisibility(View.GONE);
                mTvNoDevice.setVisibility(View.GONE);
                mIvRefresh.setVisibility(View.VISIBLE);
                mTopMenu.setVisibility(View.VISIBLE);
                mTopAdd.setVisibility(View.VISIBLE);
                mRlTuto.setVisibility(View.VISIBLE);
                mTvTitle.setText(R.string.WiFi);
                // The saved theme is restored only when one was saved, so repeated exits from
                // delete mode (at startup, on back, after the last device is deleted) leave the
                // current theme alone.
                if (mBeforeThemeMode != -1) {
                    refreshThemeMode(mBeforeThemeMode);
                    mBeforeThemeMode = -1;
                }
            }

            // 리스트들에게 삭제모드 전달
            if (mRvSlide.getVisibility() == View.VISIBLE) {
                mDeviceWifiSlideAdapter.bDeleMode = bDeleMode;
                mDeviceWifiSlideAdapter.notifyDataSetChanged();
            } else {
                mDeviceWifiGridAdapter.bDeleMode = bDeleMode;
                mDeviceWifiGridAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            // Exceptions here are only printed, and the UI may be left with only some of its
            // visibility changes made.
            System.out.println(e.toString());
        }
    }

    // 서버에서 받은 데이터 처리
    @Override
    public void Receive(SendCode cmd, JSONObject data) {
        // The base class handles the response first. This class then only acts on the two device
        // commands.
        super.Receive(cmd, data);

        try {
            switch (cmd) {
                case GET_DEVICE_LIST: {
                    // 기기 목록은 데이터만 교체한다.
                    if (mDeviceList != null) {
                        // Both adapters were built on this same list object, so it is refilled in
                        // place with clear and add rather than replaced; a new list would not
                        // reach them. An empty response empties the list and shows the empty view.
                        ArrayList<DeviceItem> list = mGson.fromJson(data.getJSONArray("device_list").toString(), new TypeToken<ArrayList<DeviceItem>>() {
                        }.getType());
                        mDeviceList.clear();
                        for (DeviceItem s : list) {
                            mDeviceList.add(s);
                        }
                        // 리스트 갱신
                        if (mRvSlide.getVisibility() == View.VISIBLE) {
                            mDeviceWifiSlideAdapter.notifyDataSetChanged();
                        } else {
                            mDeviceWifiGridAdapter.notifyDataSetChanged();
                        }
                        // The empty view follows the size of the response. For example, an empty
                        // device_list array clears the grid and shows rl_empty.
                        if (list.size() > 0) {
                            mEmptyView.setVisibility(View.GONE);
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Stops the refresh indicator once a list reply arrives, whether or not it had
                    // any devices.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                break;
                case DELETE_DEVICE: {
                    //todo 삭제처리.
                    Iterator iter = mDeviceList.iterator();
                    while (iter.hasNext()) {
                        if (((DeviceItem) iter.next()).isDelete()) {
                            iter.remove();
                        }
                    }
                    if (mDeviceList.size() > 0) {
                        // 리스트 갱신
                        if (mRvSlide.getVisibility() == View.VISIBLE) {
                            mDeviceWifiSlideAdapter.notifyDataSetChanged();
                        } else {
                            mDeviceWifiGridAdapter.notifyDataSetChanged();
                        }
                        mEmptyView.setVisibility(View.GONE);
                    } else {
                        //todo 기기가 없는 신호 처리 필요.
                        setDeleteMode(false);
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                }
                break;

            }
        } catch (Exception e) {
            // For example, a response without a "device_list" key fails in getJSONArray and is
            // only logged. In that case the list and the refresh indicator stay as they were.
            LogW.log(this, e);
        }
    }

    // 서버에서 받은 데이터 처리 에러
    @Override
    public void ReceiveFail(SendCode cmd, String header, String body) {
        super.ReceiveFail(cmd, header, body);
        // Stops the refresh indicator on a failed request so it does not keep spinning.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    // 새로고침 시작.
    @Override
    public void onRefresh() {
        if (mPackMgr != null) {
            mPackMgr.sendDeviceList(getApplicationContext(), MyInfo.getInstance(this).getUser_idx());
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves delete mode, and only closes the screen when delete mode is off.
        boolean isDelMode = false;
        if (mRvSlide.getVisibility() == View.VISIBLE) {
            isDelMode = mDeviceWifiSlideAdapter.bDeleMode;
        } else {
            isDelMode = mDeviceWifiGridAdapter.bDeleMode;
        }
        if (isDelMode) {
            setDeleteMode(false);
        } else {
            super.onBackPressed();
        }
    }


    private void initRecycler() {
        mRvSlide = findViewById(R.id.rv_slide);
        // A horizontal carousel with 150 ms item transitions. Items away from the centre are
        // scaled down toward 80 percent.
        mRvSlide.setOrientation(DSVOrientation.HORIZONTAL);
        mRvSlide.setItemTransitionTimeMillis(150);
        mRvSlide.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build());
        // Both adapters share mDeviceList and the same item layout. They differ only in slide
        // mode.
        mDeviceWifiSlideAdapter = new DeviceWifiListAdapter(this, R.layout.item_device_wifi, mDeviceList);
        mDeviceWifiSlideAdapter.setSlideMode(true);
        mRvSlide.setAdapter(mDeviceWifiSlideAdapter);


        mRvGrid = findViewById(R.id.rv_grid);
        gridLayoutManager = new GridLayoutManager(this, 2);

        mRvGrid.setLayoutManager(gridLayoutManager);


        // Removes any earlier decoration so that a second call does not add the 8 dp vertical
        // spacing twice.
        if (mItemDecoration != null) {
            mRvGrid.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new VerticalSpacingItemDecoration(CommonUtil.dpToPx(this, 8));
        mRvGrid.addItemDecoration(mItemDecoration);

        mDeviceWifiGridAdapter = new DeviceWifiListAdapter(this, R.layout.item_device_wifi, mDeviceList);
        mDeviceWifiGridAdapter.setSlideMode(false);
        mRvGrid.setAdapter(mDeviceWifiGridAdapter);

        // Both adapters pass the tapped position to clickDeviceItem and ignore the item argument.
        // An exception during the tap is only logged at debug level.
        mDeviceWifiGridAdapter.setAdapterListener(new DeviceWifiListAdapter.AdapterListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onClick(int position, DeviceItem data) {
                try {
                    clickDeviceItem(position);
                } catch (Exception e) {
                    Log.d("", e.toString());
                }
            }
        });

        mDeviceWifiSlideAdapter.setAdapterListener(new DeviceWifiListAdapter.AdapterListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onClick(int position, DeviceItem data) {
                try {
                    clickDeviceItem(position);
                } catch (Exception e) {
                    Log.d("", e.toString());
                }
            }
        });
    }


    private void setWidgetMode(int type) {
        // The mode is stored before the views are switched. 0 shows the carousel, and any other
        // value shows the grid. The newly visible adapter takes the current theme and scrolls back
        // to the first item.
        ShareData.setSharInt(DeviceActivity.this, "myinfo", "WIDGET_MODE", type);
        if (type == 0) {
            mRvSlide.setVisibility(View.VISIBLE);
            mRvGrid.setVisibility(View.GONE);

            mDeviceWifiSlideAdapter.setSlideMode(true);
            mDeviceWifiSlideAdapter.setThemeMode(getThemeMode());
            mRvSlide.scrollToPosition(0);
            mDeviceWifiSlideAdapter.notifyDataSetChanged();
        } else {
            mRvSlide.setVisibility(View.GONE);
            mRvGrid.setVisibility(View.VISIBLE);

            mDeviceWifiGridAdapter.setSlideMode(false);
            mDeviceWifiGridAdapter.setThemeMode(getThemeMode());
            mRvGrid.scrollToPosition(0);
            mDeviceWifiGridAdapter.notifyDataSetChanged();
        }
    }

    private void clickDeviceItem(int position) {
        // In normal mode a tap opens the control screen. In delete mode a tap toggles the item's
        // delete flag.
        boolean isDeleMode = false;
        if (mRvSlide.getVisibility() == View.VISIBLE) {
            isDeleMode = mDeviceWifiSlideAdapter.bDeleMode;
        } else {
            isDeleMode = mDeviceWifiGridAdapter.bDeleMode;
        }
        //todo 디바이스 해제 처리.
        if (!isDeleMode) {
            DeviceItem item = mDeviceList.get(position);
            boolean isConnect = false;
            DeviceState state = item.getDev_status_js();
            // A device counts as connected only when it has a status object and its status is not
            // disconnect. Otherwise a long toast is shown and nothing opens.
            if (state != null && item.getDeviceStatus() != DeviceItem.EDeviceStatus.disconnect) {
                isConnect = true;

                Intent intent = new Intent(this, DeviceCtrlActivity.class);
                intent.putExtra("serialno", item.getSerialno());
                intent.putExtra("alias", item.getAlias());
                intent.putExtra("model", item.getModel());
                // dc is 1 only when DC is exactly "1", otherwise 0. A null DC throws, and the
                // adapter listener's catch logs it without opening the screen.
                intent.putExtra("dc", state.getDC().equals("1") ? 1 : 0);
                if (state.getPWR() != null) {
                    intent.putExtra("pwr", state.getPWR().equals("1") ? true : false);
                } else {
                    // With no PWR value, AR05 models get power from HC as a number. For example,
                    // HC "3" gives true and "0" gives false. A non-numeric HC throws
                    // NumberFormatException, which is logged by the listener. Other models get
                    // false.
                    if (item.getModel().equals("AR05")) {
                        int hc_data = Integer.parseInt(state.getHC());
                        intent.putExtra("pwr", hc_data > 0 ? true : false);
                    } else {
                        intent.putExtra("pwr", false);
                    }
                }
                // wtr is true only when WTR is present and equals "1".
                intent.putExtra("wtr", state != null && state.getWTR() != null && state.getWTR().equals("1") ? true : false);
                intent.putExtra("position", position);
                startActivity(intent);
            }
            if (!isConnect) {
                Toast.makeText(this, getText(R.string.deviceDisConnectAct), Toast.LENGTH_LONG).show();
            }
        } else {
            DeviceItem item = mDeviceList.get(position);
            // Toggles the flag, then calls IsTotDeletCeheck on the visible adapter before
            // redrawing it.
            item.setDelete(!item.isDelete());
            if (mRvSlide.getVisibility() == View.VISIBLE) {
                mDeviceWifiSlideAdapter.IsTotDeletCeheck();
                mDeviceWifiSlideAdapter.notifyDataSetChanged();
            } else {
                mDeviceWifiGridAdapter.IsTotDeletCeheck();
                mDeviceWifiGridAdapter.notifyDataSetChanged();
            }
        }
    }

    private void refreshThemeMode(int mode) {
        // The mode goes to the screen binding, the side menu binding, and the visible adapter. The
        // hidden adapter is updated later by setWidgetMode when it becomes visible.
        mBinding.setThemeMode(mode);


        mBinding.sideMenu.setVariable(1, mode);

        if (mRvSlide.getVisibility() == View.VISIBLE) {
            mDeviceWifiSlideAdapter.setThemeMode(mode);
            mDeviceWifiSlideAdapter.notifyDataSetChanged();
        } else {
            mDeviceWifiGridAdapter.setThemeMode(mode);
            mDeviceWifiGridAdapter.notifyDataSetChanged();
        }

        // A stored theme image URL takes priority and is passed to CommonUtil.setImage together
        // with bg_main. Without a URL, mode 0 uses bg_main and any other mode uses bg_main_black.
        String image_url = ShareData.getSharString(this, "myinfo", "THEME_IMAGE");
        if (image_url != null && !image_url.isEmpty()) {
            CommonUtil.setImage(mBinding.ivBg, R.drawable.bg_main, image_url);
        } else {
            if (mode == 0) {
                mBinding.ivBg.setImageResource(R.drawable.bg_main);
            } else {
                mBinding.ivBg.setImageResource(R.drawable.bg_main_black);
            }
        }
    }

    public void refreshSelectButtons() {
        // The button reads totSelect while the visible adapter's bTotDelete is false, and totClear
        // while it is true.
        if (mRvSlide.getVisibility() == View.VISIBLE) {
            ((TextView) findViewById(R.id.relTot)).setText(!mDeviceWifiSlideAdapter.bTotDelete ? getText(R.string.totSelect) : getText(R.string.totClear));
        } else {
            ((TextView) findViewById(R.id.relTot)).setText(!mDeviceWifiGridAdapter.bTotDelete ? getText(R.string.totSelect) : getText(R.string.totClear));
        }
    }
}
