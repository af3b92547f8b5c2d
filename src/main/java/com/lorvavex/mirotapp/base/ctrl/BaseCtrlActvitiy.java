/*
 * Builds the shared device control screen and routes user actions to abstract send methods that
 * subclasses implement for their transport. After a subclass's init fills mDataInfo and calls
 * initUI, the model's UI items are read from SQLDataSys and split into a three-column button grid
 * and a vertical list, each with its own adapter. A button tap opens one floating value picker
 * placed under the tapped row, and the chosen entry is passed to a send method. A list tap opens
 * another activity or a dialog, and results that come back through onActivityResult end in a send
 * call or a local state change. updateUI and setStatus redraw the header, sensor readings, status
 * and both adapters from mDataInfo, the device state that all of these paths read.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.ble.BleCtrlActivity;
import com.lorvavex.mirotapp.app.ble.PackDataUtil;
import com.lorvavex.mirotapp.app.ble.model.DataInfo;
import com.lorvavex.mirotapp.app.common.FanAngleSettingDlg;
import com.lorvavex.mirotapp.app.common.FanUsageGuideDlg;
import com.lorvavex.mirotapp.app.data.DeviceItem.EDeviceStatus;
import com.lorvavex.mirotapp.app.data.DeviceItem.EDeviceType;
import com.lorvavex.mirotapp.app.device.child_lock.ChildLockActivity;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.NickNameItem;
import com.lorvavex.mirotapp.app.device.event_log.EventLogActivity;
import com.lorvavex.mirotapp.app.device.schedule.SchActivity;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem.EUIName;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.databinding.ActivityBaseCtrlBinding;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.ui.VerticalSpacingItemDecoration;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;

import java.util.ArrayList;

public abstract class BaseCtrlActvitiy extends BaseActivity {
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult to tell which
     * child screen returned a result.
     */
    public static final int RC_LIGHT_COLOR = 1000;
    public static final int RC_RENAME = 1001;
    public static final int RC_CHILD_LOCK = 1002;
    /**
     * Device state read by every handler and redraw. initUI looks up dialog lists and UI items by
     * its model, so it must be filled before initUI runs.
     */
    protected DataInfo mDataInfo = new DataInfo();
    private ActivityBaseCtrlBinding mBinding;

    /**
     * Picker entries for the current model, loaded in initUI. The humidity and timer lists are
     * also handed to the button adapter, and their selection flags are rewritten on every tap that
     * opens them.
     */
    protected ArrayList<UIListItem> mHumdityList;
    protected ArrayList<UIListItem> mTimerList;
    protected ArrayList<UIListItem> mLightList;
    protected ArrayList<UIListItem> mColorLIst;

    protected ArrayList<NickNameItem> mEngNickNameList = new ArrayList<NickNameItem>();
    protected ArrayList<NickNameItem> mKorNickNameList = new ArrayList<>();

    private UICtrlButtonAdapter mCtrlButtonAdapter = null;

    /**
     * Non-list UI items for the grid, filled in initUI in the order getUiData returns them, and
     * searched by IsUiView.
     */
    private ArrayList<UICtrlItem> mArrCtrlButton = new ArrayList<>();

    /**
     * Kept so initCtrlButtons can remove the previous spacing decoration before adding a new one;
     * otherwise a second call would stack the spacing.
     */
    private RecyclerView.ItemDecoration mCtrlButtonItemDecoration = null;

    private UICtrlListAdapter mCtrlListAdapter = null;

    /**
     * List-type UI items for the vertical list, filled alongside mArrCtrlButton.
     */
    private ArrayList<UICtrlItem> mArrCtrlList = new ArrayList<>();

    private RecyclerView.ItemDecoration mCtrlListItemDecoration = null;

    private GridLayoutManager mCtrlButtonGridLayoutManager;
    private LinearLayoutManager mCtrlListLinearLayoutManager = null;

    /**
     * One picker shared by all buttons. It is created in initCtrlValue and reloaded with new
     * entries each time a button opens it.
     */
    private CtrlButtonSelectValueView mCtrlSelectValueView = null;

    /**
     * Reports whether the model defines a UI item with this name, checking grid buttons first and
     * then list rows. It returns false until initUI has filled both lists. uiName must not be
     * null, because equals is called on it.
     */
    protected boolean IsUiView(String uiName) {
        for (UICtrlItem item : mArrCtrlButton) {
            if (uiName.equals(item.getUI_NAME()))
                return true;
        }
        for (UICtrlItem item : mArrCtrlList) {
            if (uiName.equals(item.getUI_NAME()))
                return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init runs, because initUI and its helpers reach views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(BaseCtrlActvitiy.this, R.layout.activity_base_ctrl);
        mBinding.setThemeMode(getThemeMode());

        init();
    }

    /**
     * Subclass hook, run at the end of onCreate after the layout and theme are bound.
     */
    public abstract void init();

    /**
     * Builds the whole control UI from mDataInfo's model. Any exception is logged and the
     * remaining steps are skipped, so a failed database read can leave the screen partly built.
     */
    public void initUI() {
        try {
            // Each lookup is keyed by the model and the UI name's value, with false passed for
            // every list.
            mHumdityList = SQLDataSys.getInstance(BaseCtrlActvitiy.this).
                    getDlgListData(mDataInfo.getModel(), UICtrlItem.EUIName.HUMIDITY.value(), false);

            mTimerList = SQLDataSys.getInstance(BaseCtrlActvitiy.this).
                    getDlgListData(mDataInfo.getModel(), UICtrlItem.EUIName.TIMER.value(), false);

            mLightList = SQLDataSys.getInstance(BaseCtrlActvitiy.this).
                    getDlgListData(mDataInfo.getModel(), UICtrlItem.EUIName.BLIGHT.value(), false);

            mColorLIst = SQLDataSys.getInstance(BaseCtrlActvitiy.this).
                    getDlgListData(mDataInfo.getModel(), UICtrlItem.EUIName.COLOR.value(), false);

            // The third getUiData argument selects the UI set: 0 for BLE control, 1 otherwise.
            // isListType then sends each item to the list or to the grid.
            if (BaseCtrlActvitiy.this instanceof BleCtrlActivity) {
                ArrayList<UICtrlItem> list = new ArrayList<>();
                SQLDataSys.getInstance(BaseCtrlActvitiy.this).getUiData(list, mDataInfo.getModel(), 0);
                for (UICtrlItem item : list) {
                    if (item.isListType())
                        mArrCtrlList.add(item);
                    else
                        mArrCtrlButton.add(item);
                }
            } else {
                ArrayList<UICtrlItem> list = new ArrayList<>();
                SQLDataSys.getInstance(BaseCtrlActvitiy.this).getUiData(list, mDataInfo.getModel(), 1);
                for (UICtrlItem item : list) {
                    if (item.isListType())
                        mArrCtrlList.add(item);
                    else
                        mArrCtrlButton.add(item);
                }
            }

            // The button listener uses mCtrlSelectValueView, which initCtrlValue creates right
            // after, before any tap can arrive.
            initCtrlButtons(mArrCtrlButton);
            initCtrlLists(mArrCtrlList);
            initCtrlValue();
            initEvent();

            // The device-state row is shown only when the device reports sensors.
            if (mDataInfo.isSupportedSensors()) {
                mBinding.lineDeviceState.setVisibility(View.VISIBLE);
            } else {
                mBinding.lineDeviceState.setVisibility(View.GONE);
            }

            // For mf01 devices the usage guide is shown while the 'myinfo' flag is false. The flag
            // is then set to true whether or not the dialog was shown, so the guide appears on the
            // first mf01 visit only. The dialog's yes callback does nothing.
            boolean issaved = ShareData.getSharBoolean(BaseCtrlActvitiy.this, "myinfo", "SHOW_FANGUIDE_POPUP");
            if (mDataInfo.getDeviceType() == EDeviceType.mf01) {
                if (!issaved) {
                    FanUsageGuideDlg dlg = new FanUsageGuideDlg(BaseCtrlActvitiy.this, new FanUsageGuideDlg.ActionListner() {
                        @Override
                        public void onYes() {
                        }

                    });
                    dlg.show();
                }
                // mf01 devices get a 126 dp header image area. The cast requires rlImage's parent
                // to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.rlImage.getLayoutParams();
                lp.height = CommonUtil.dpToPx(BaseCtrlActvitiy.this, 126);
                mBinding.rlImage.setLayoutParams(lp);
                ShareData.setSharBoolean(BaseCtrlActvitiy.this, "myinfo", "SHOW_FANGUIDE_POPUP", true);
            }

        } catch (Exception e) {
            LogW.log("", e);
        }
    }

    /**
     * Three columns per row; showSelectValueView's row math divides by the same 3.
     */
    private void initCtrlButtons(ArrayList<UICtrlItem> list) {
        mCtrlButtonGridLayoutManager = new GridLayoutManager(BaseCtrlActvitiy.this, 3);
        mBinding.rvCtrlButton.setLayoutManager(mCtrlButtonGridLayoutManager);
        if (mCtrlButtonItemDecoration != null)
            mBinding.rvCtrlButton.removeItemDecoration(mCtrlButtonItemDecoration);
        mCtrlButtonItemDecoration = new VerticalSpacingItemDecoration(CommonUtil.dpToPx(this, 8));
        mBinding.rvCtrlButton.addItemDecoration(mCtrlButtonItemDecoration);
        // The adapter receives the humidity and timer lists along with the button items, then the
        // device info and theme before it is attached.
        mCtrlButtonAdapter = new UICtrlButtonAdapter(BaseCtrlActvitiy.this, R.layout.item_ctrl_button, list,
                mHumdityList, mTimerList);
        mCtrlButtonAdapter.setDeviceInfo(mDataInfo);
        mCtrlButtonAdapter.setThemeMode(getThemeMode());
        mBinding.rvCtrlButton.setAdapter(mCtrlButtonAdapter);

        mCtrlButtonAdapter.setAdapterListener(new UICtrlButtonAdapter.AdapterListener() {
            @Override
            public void onClick(final int pos, UICtrlItem ui_item) {
                // Every tap first hides any open picker, so at most one is shown and tapping
                // another button replaces it.
                showSelectValueView(false, -1);
                EUIName eName = ui_item.getUIName();
                // AUTO needs power. Over BLE, if isMod is true and HC equals 3, a humidity send
                // with position 3 and value 3 follows the mode send.
                if (eName == EUIName.AUTO) {
                    if (IsPower()) {
                        sendAutoMode();
                        if (BaseCtrlActvitiy.this instanceof BleCtrlActivity) {
                            if (mDataInfo.isMod() && mDataInfo.getHC() == 3) {
                                sendHumidity(3, 3);
                            }
                        }
                    }
                } else if (eName == EUIName.POWER) {
                    sendPower();
                } else if (eName == EUIName.SOUND) {
                    sendMute();
                } else if (eName == EUIName.SPEACH) {
                    // Sends 0 when isAlexa_connect is true and 1 otherwise, so the request is the
                    // opposite of the current flag.
                    sendSpeach(mDataInfo.isAlexa_connect() ? 0 : 1);
                } else if (eName == EUIName.HUMIDITY) {
                    // Humidity opens only when power is on and isMod is false; each check shows
                    // its own toast when it fails.
                    if (IsPower() && isMode()) {
                        // An entry is selected when its value equals HC. Labels are rewritten by
                        // index: index 0 reads 'off', and any other index reads its own number, so
                        // index 2 reads '2' whatever value it stores.
                        for (int i = 0; i < mHumdityList.size(); i++) {
                            if (mHumdityList.get(i).getValue() == mDataInfo.getHC())
                                mHumdityList.get(i).setIs_select(true);
                            else
                                mHumdityList.get(i).setIs_select(false);

                            if (i == 0)
                                mHumdityList.get(i).setText(getResources().getString(R.string.off));
                            else
                                mHumdityList.get(i).setText(String.valueOf(i));
                        }
                        mCtrlSelectValueView.showValueSelect(mHumdityList, pos, new CtrlButtonSelectValueView.ActionListener() {
                            @Override
                            public void onSelectValue(int position, UIListItem item) {
                                showSelectValueView(false, -1);
                                sendHumidity(position, item.getValue());
                            }
                        });
                        showSelectValueView(true, pos);
                    }
                } else if (eName == EUIName.TIMER) {
                    if (IsPower()) {
                        for (int i = 0; i < mTimerList.size(); i++) {
                            // Timer entries are matched by index against TMR, not by their stored
                            // value.
                            if (i == mDataInfo.getTMR()) {
                                mTimerList.get(i).setIs_select(true);
                            } else {
                                mTimerList.get(i).setIs_select(false);
                            }

                        }
                        // The swipe layout stays disabled while a slider is open. It is re-enabled
                        // on selection, or by showSelectValueView(false) when the picker is hidden
                        // another way.
                        findViewById(R.id.swipe_layout).setEnabled(false);
                        mCtrlSelectValueView.showValueSlider(mTimerList, pos, mDataInfo.getTMR(), eName, new CtrlButtonSelectValueView.ActionListener() {
                            @Override
                            public void onSelectValue(int position, UIListItem item) {
                                showSelectValueView(false, -1);
                                sendTimer(position, item.getValue());
                                findViewById(R.id.swipe_layout).setEnabled(true);
                            }
                        });
                        showSelectValueView(true, pos);
                    }
                } else if (eName == EUIName.BLIGHT) {
                    if (IsPower()) {
                        // The selected light index is 0 unless both light and power are on. Then
                        // it is LB, plus one over BLE: LB 2 selects index 3 over BLE and index 2
                        // otherwise.
                        int value = 0;
                        if (mDataInfo.isLIGHT() && mDataInfo.isPWR()) {
                            if (BaseCtrlActvitiy.this instanceof BleCtrlActivity) {
                                value = mDataInfo.getLB() + 1;
                            } else {
                                value = mDataInfo.getLB();
                            }
                        }
                        for (int i = 0; i < mLightList.size(); i++) {
                            if (i == value)
                                mLightList.get(i).setIs_select(true);
                            else
                                mLightList.get(i).setIs_select(false);
                        }
                        findViewById(R.id.swipe_layout).setEnabled(false);
                        mCtrlSelectValueView.showValueSlider(mLightList, pos, value, eName, new CtrlButtonSelectValueView.ActionListener() {
                            @Override
                            public void onSelectValue(int position, UIListItem item) {
                                showSelectValueView(false, -1);
                                sendBright(position, item.getValue());
                                findViewById(R.id.swipe_layout).setEnabled(true);
                            }
                        });
                        showSelectValueView(true, pos);
                    }
                } else if (eName == EUIName.FAN_SPEED) {
                    if (IsPower()) {
                        // Fan speed is refused with a toast while isMod is true.
                        if (mDataInfo.isMod()) {
                            CommonUtil.showToast(BaseCtrlActvitiy.this, R.string.need_natural_mode_off);
                            return;
                        }
                        ArrayList<UIListItem> list = DataInfo.getFanSpeedValues();
                        // Entries are ranges. One is selected when FAN lies within its min..max,
                        // inclusive at both ends; for example, FAN 35 selects a 30..40 entry. The
                        // slider also starts from the raw FAN value.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMin() <= mDataInfo.getFAN() && list.get(i).getMax() >= mDataInfo.getFAN()) {
                                list.get(i).setIs_select(true);
                            } else {
                                list.get(i).setIs_select(false);
                            }
                        }
                        findViewById(R.id.swipe_layout).setEnabled(false);
                        mCtrlSelectValueView.showValueSlider(list, pos, mDataInfo.getFAN(), eName, new CtrlButtonSelectValueView.ActionListener() {
                            @Override
                            public void onSelectValue(int position, UIListItem item) {
                                showSelectValueView(false, -1);
                                // A null entry from the slider is sent as speed 0.
                                if (item == null)
                                    sendFanSpeed(0);
                                else
                                    sendFanSpeed(item.getValue());
                                findViewById(R.id.swipe_layout).setEnabled(true);
                            }
                        });
                        showSelectValueView(true, pos);

                    }
                } else if (eName == EUIName.ROTATION) {
                    if (IsPower()) {
                        ArrayList<UIListItem> list = DataInfo.getFanAngleValues();
                        for (int i = 0; i < list.size(); i++) {
                            // Angle entries are selected only on an exact match with SPIN.
                            if (list.get(i).getValue() == mDataInfo.getSPIN()) {
                                list.get(i).setIs_select(true);
                            } else {
                                list.get(i).setIs_select(false);
                            }
                        }
                        mCtrlSelectValueView.showValueSelect(list, pos, new CtrlButtonSelectValueView.ActionListener() {
                            @Override
                            public void onSelectValue(int position, UIListItem item) {
                                showSelectValueView(false, -1);
                                sendRotation(item.getValue());
                            }
                        });
                        showSelectValueView(true, pos);
                    }
                } else if (eName == EUIName.NATURAL_WIND) {
                    // NATURAL_WIND sends the mode toggle without the power check that AUTO
                    // applies.
                    sendAutoMode();
                }
            }
        });
    }

    /**
     * Sets up the vertical list the same way as the grid, replacing the old decoration instead of
     * stacking it. List taps open screens or a dialog. Only CHANGE_FAN_ANGLE sends directly, from
     * its dialog callback.
     */
    private void initCtrlLists(ArrayList<UICtrlItem> list) {
        mCtrlListLinearLayoutManager = new LinearLayoutManager(BaseCtrlActvitiy.this, LinearLayoutManager.VERTICAL, false);
        mBinding.rvCtrlList.setLayoutManager(mCtrlListLinearLayoutManager);
        if (mCtrlListItemDecoration != null)
            mBinding.rvCtrlList.removeItemDecoration(mCtrlListItemDecoration);
        mCtrlListItemDecoration = new VerticalSpacingItemDecoration(CommonUtil.dpToPx(this, 8));
        mBinding.rvCtrlList.addItemDecoration(mCtrlListItemDecoration);
        mCtrlListAdapter = new UICtrlListAdapter(BaseCtrlActvitiy.this, R.layout.item_ctrl_list, list);
        mCtrlListAdapter.setDeviceInfo(mDataInfo);
        mCtrlListAdapter.setThemeMode(getThemeMode());
        mBinding.rvCtrlList.setAdapter(mCtrlListAdapter);

        mCtrlListAdapter.setAdapterListener(new UICtrlListAdapter.AdapterListener() {
            @Override
            public void onClick(int pos, UICtrlItem ui_item) {
                EUIName eName = ui_item.getUIName();
                if (eName == EUIName.NICKNAME) {
                    // Rename, color and child lock start with request codes, so onActivityResult
                    // can turn their results into a send or a state update.
                    Intent intent = new Intent(BaseCtrlActvitiy.this, DeviceRenameActivity.class);
                    intent.putExtra("name", mDataInfo.getAlias());
                    startActivityForResult(intent, RC_RENAME);
                } else if (eName == EUIName.COLOR) {
                    Intent intent = new Intent(BaseCtrlActvitiy.this, LightColorActivity.class);
                    intent.putExtra("color_state", mDataInfo.getLM());
                    intent.putExtra("color", mDataInfo.getLC());
                    startActivityForResult(intent, RC_LIGHT_COLOR);
                } else if (eName == EUIName.SCH) {
                    // Schedule and event log start through BaseActivity's overload that takes a
                    // boolean. They pass serial number and model, and no result is handled.
                    Intent intent = new Intent(mCont, SchActivity.class);
                    intent.putExtra("SERIALNO", mDataInfo.getSerialno());
                    intent.putExtra("MODEL", mDataInfo.getModel());
                    startActivity(intent, false);
                } else if (eName == EUIName.EVENT_LOG) {
                    Intent intent = new Intent(mCont, EventLogActivity.class);
                    intent.putExtra("SERIALNO", mDataInfo.getSerialno());
                    intent.putExtra("MODEL", mDataInfo.getModel());
                    startActivity(intent, false);
                } else if (eName == EUIName.DEV_INFO) {
                    Intent intent = new Intent(BaseCtrlActvitiy.this, DeviceInfoActivity.class);
                    // 'from' is 1 when this screen is the BLE control and 0 otherwise.
                    intent.putExtra("device_info", mDataInfo);
                    if (BaseCtrlActvitiy.this instanceof BleCtrlActivity)
                        intent.putExtra("from", 1);
                    else
                        intent.putExtra("from", 0);
                    startActivity(intent);
                } else if (eName == EUIName.CHILD_LOCK) {
                    Intent intent = new Intent(BaseCtrlActvitiy.this, ChildLockActivity.class);
                    intent.putExtra("child_lock", mDataInfo.isLock());
                    intent.putExtra("model", mDataInfo.getModel());
                    intent.putExtra("serialno", mDataInfo.getSerialno());
                    startActivityForResult(intent, RC_CHILD_LOCK);
                } else if (eName == EUIName.CHANGE_FAN_ANGLE) {
                    int angc = mDataInfo.getANGC();
                    // The dialog's value is sent with 60 added, so 30 is sent as 90.
                    FanAngleSettingDlg dlg = new FanAngleSettingDlg(BaseCtrlActvitiy.this, 0, new FanAngleSettingDlg.ActionListner() {
                        @Override
                        public void onValue(int value) {
                            sendFanAngle(value + 60);
                        }
                    });
                    dlg.show();
                }
            }
        });
    }

    /**
     * Adds the single picker to the buttons' RelativeLayout, full width and hidden.
     * showSelectValueView later sets its top margin and shows it.
     */
    private void initCtrlValue() {
        mCtrlSelectValueView = new CtrlButtonSelectValueView(BaseCtrlActvitiy.this);
        mCtrlSelectValueView.setThemeMode(getThemeMode());
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mBinding.rlCtrlButtons.addView(mCtrlSelectValueView, llp);
        mCtrlSelectValueView.setVisibility(View.GONE);
    }

    private void initEvent() {
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the content area outside the picker closes it.
        findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectValueView(false, -1);
            }
        });
    }

    /**
     * Fills the header from mDataInfo. Only imgDevice is null-checked. A missing name or model
     * view throws, and the exception is caught and printed, so the later fields and the status
     * stay unset.
     */
    protected void setHeader() {
        try {
            ImageView imgDevice = findViewById(R.id.imgDevice);
            if (imgDevice != null) {
                setHeaderImage(imgDevice, mDataInfo.getModel());
            }
            TextView textName = findViewById(R.id.textName);
            textName.setText(mDataInfo.getAlias());

            TextView textModel = findViewById(R.id.textModel);
            textModel.setText(mDataInfo.getModel());

            setStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the status text color for the theme on each call. Red for disconnect and blue for
     * empty_water are applied after it. A status outside the four handled ones leaves the text and
     * icon as they were.
     */
    protected void setStatus() {
        TextView textStatus = findViewById(R.id.textStatus);
        if (getThemeMode() == THEME_BLACK) {
            textStatus.setTextColor(getResources().getColor(R.color.color_e4e4e4));
        } else {
            textStatus.setTextColor(getResources().getColor(R.color.color_999999));
        }
        EDeviceStatus status = mDataInfo.getDeviceStatus();

        // Over BLE the status is derived from the live power and water readings
        if (BaseCtrlActvitiy.this instanceof BleCtrlActivity) {
            // Power off gives waiting whatever the water flag says. Power on gives empty_water
            // without water and working with it.
            if (mDataInfo.isPWR()) {
                if (!mDataInfo.isWTR()) {
                    status = EDeviceStatus.empty_water;
                } else {
                    status = EDeviceStatus.working;
                }
            } else {
                status = EDeviceStatus.waiting;
            }
        }

        // The iv_empty icon shows for every handled state except working, using the black drawable
        // in THEME_BLACK.
        if (status == EDeviceStatus.disconnect) {
            textStatus.setText(R.string.disconnect);
            findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
            if (getThemeMode() == THEME_BLACK) {
                ((ImageView) findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_set_icon_disconnected_black);
            } else {
                ((ImageView) findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_set_icon_disconnected);
            }
            textStatus.setTextColor(getResources().getColor(R.color.color_ed1c24));
        } else if (status == EDeviceStatus.waiting) {
            textStatus.setText(R.string.state_ready);
            findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
            if (getThemeMode() == THEME_BLACK) {
                ((ImageView) findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_device_waiting_black);
            } else {
                ((ImageView) findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_device_waiting);
            }
        } else if (status == EDeviceStatus.working) {
            textStatus.setText(R.string.working);
            findViewById(R.id.iv_empty).setVisibility(View.GONE);
        } else if (status == EDeviceStatus.empty_water) {
            textStatus.setText(R.string.notWater);
            findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
            if (getThemeMode() == THEME_BLACK) {
                ((ImageView) findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_set_icon_empty_black);
            } else {
                ((ImageView) findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_set_icon_empty);
            }
            textStatus.setTextColor(getResources().getColor(R.color.color_2e82ff));
        }
    }

    /**
     * Acts only on RESULT_OK. For color, an index of -1 (the default when the extra is missing)
     * returns without sending, and the color string is sent with a null Drawable. For rename, the
     * NickNameItem content is sent. For child lock, only local state is set and redrawn; nothing
     * is sent here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_LIGHT_COLOR) {
            if (resultCode == RESULT_OK) {
                int index = data.getIntExtra("index", -1);
                String drawable = data.getStringExtra("color");
                if (index == -1)
                    return;
                sendColor(index, null, drawable);
            }
        } else if (requestCode == RC_RENAME) {
            if (resultCode == RESULT_OK) {
                NickNameItem item = (NickNameItem) data.getSerializableExtra("nickname");
                sendNickName(item.getContent());
            }
        } else if (requestCode == RC_CHILD_LOCK) {
            if (resultCode == RESULT_OK) {
                boolean locked = data.getBooleanExtra("child_lock", false);
                // The lock state is stored as 1 or 0.
                int isLock = locked ? 1 : 0;
                mDataInfo.setLOCK(isLock);
                updateUI();
            }
        }
    }

    /**
     * Transport hooks implemented by subclasses. Picker handlers pass the entry's list position
     * together with its stored value.
     */
    protected abstract void sendTimer(int position, int value);

    protected abstract void sendBright(int position, int value);

    protected abstract void sendNickName(String nickName);

    protected abstract void sendColor(int index, Drawable image, String drawableType);

    protected abstract void sendFanAngle(int angc);

    protected abstract void sendRotation(int value);

    protected abstract void sendAutoMode();

    protected abstract void sendChildLock(boolean locked);

    protected abstract void sendPower();

    protected abstract void sendHumidity(int pos, int value);

    protected abstract void sendMute();

    protected abstract void sendSpeach(int isconnected);

    protected abstract void sendFanSpeed(int value);

    /**
     * Returns whether power is on and shows a checkPower toast when it is off. Callers just stop
     * on false.
     */
    protected boolean IsPower() {
        if (!mDataInfo.isPWR()) {
            Toast.makeText(BaseCtrlActvitiy.this, getResources().getString(R.string.checkPower), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true when isMod is false. When it is true, it shows a checkAuto toast and returns
     * false.
     */
    protected boolean isMode() {
        if (mDataInfo.isMod()) {
            Toast.makeText(BaseCtrlActvitiy.this, getResources().getString(R.string.checkAuto), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Turning on restores LM and LC saved under 'MAIN_HUMDI'. A restored LM of 0 is replaced by
     * the protocol's VAL_MOOD_ON_RANDOM, parsed as an integer. Turning off only zeroes LM and
     * keeps LC. Only mDataInfo changes here; nothing is sent.
     */
    protected void setLightOnOff(boolean state) {
        if (state) {
            mDataInfo.setLM(ShareData.getSharInt(BaseCtrlActvitiy.this, "MAIN_HUMDI", "SUB_HUMDI_LM"));
            mDataInfo.setLC(ShareData.getSharInt(BaseCtrlActvitiy.this, "MAIN_HUMDI", "SUB_HUMDI_LC"));
            if (mDataInfo.getLM() == 0) {
                mDataInfo.setLM(Integer.parseInt(PackDataUtil.getProtocol().VAL_MOOD_ON_RANDOM));
            }
        } else {
            mDataInfo.setLM(0);
        }
    }

    /**
     * Redraws the whole screen from mDataInfo. It needs initUI to have created both adapters,
     * because it ends by refreshing them.
     */
    protected void updateUI() {
        TextView textName = findViewById(R.id.textName);
        textName.setText(mDataInfo.getAlias());

        // For nr07, a TILT or PA of 0 shows '--' for both humidity and temperature; for example,
        // TILT 1 and PA 0 show dashes. Other device types always show the numbers.
        if (mDataInfo.getDeviceType() == EDeviceType.nr07) {
            if (mDataInfo.getTILT() == 0 || mDataInfo.getPA() == 0) {
                ((TextView) findViewById(R.id.tv_humidity)).setText("--");
                ((TextView) findViewById(R.id.tv_temperature)).setText("--");
            } else {
                ((TextView) findViewById(R.id.tv_humidity)).setText(String.format("%d", mDataInfo.getHumi()));
                ((TextView) findViewById(R.id.tv_temperature)).setText(String.format("%d", mDataInfo.getTemp()));
            }
        } else {
            ((TextView) findViewById(R.id.tv_humidity)).setText(String.format("%d", mDataInfo.getHumi()));
            ((TextView) findViewById(R.id.tv_temperature)).setText(String.format("%d", mDataInfo.getTemp()));
        }
        setStatus();
        // The type label reads fan when isFan is true and humidifier otherwise.
        if (mDataInfo.isFan()) {
            TextView textType = findViewById(R.id.textType);
            textType.setText(R.string.fan);
        } else {
            TextView textType = findViewById(R.id.textType);
            textType.setText(R.string.humidifier);
        }

        updateCtrlButtons();
        updateCtrlLines();
    }

    /**
     * Maps the model string to its header drawable, using the black variant in THEME_BLACK.
     * Matching is exact and case-sensitive. Unknown models leave res at 0, and the image is left
     * unchanged.
     */
    protected void setHeaderImage(ImageView iv, String model) {
        if (model == null)
            return;
        int res = 0;
        switch (model) {
            case "AR05":
                res = R.drawable.ic_ar_05;
                if (getThemeMode() == THEME_BLACK)
                    res = R.drawable.ic_ar_05_black;
                break;
            case "MF01":
                res = R.drawable.ic_mf_01;
                if (getThemeMode() == THEME_BLACK)
                    res = R.drawable.ic_black_mf_01;
                break;
            case "NR07":
                res = R.drawable.ic_nr_07;
                if (getThemeMode() == THEME_BLACK)
                    res = R.drawable.ic_nr_07_black;
                break;
            case "NR08":
                res = R.drawable.ic_nr_08;
                if (getThemeMode() == THEME_BLACK)
                    res = R.drawable.ic_nr_08_black;
                break;
        }

        if (res != 0)
            iv.setImageDrawable(getResources().getDrawable(res));
    }

    /**
     * Hiding takes effect at once and re-enables the swipe layout. Showing is posted to the view's
     * message queue, so it runs after the current tap handling ends.
     */
    private void showSelectValueView(boolean isvalue, final int pos) {
        if (isvalue) {
            mCtrlSelectValueView.setThemeMode(getThemeMode());
            mCtrlSelectValueView.post(new Runnable() {
                @Override
                public void run() {
                    // Place the picker under the grid row of the tapped button (3 buttons per row)
                    RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) mCtrlSelectValueView.getLayoutParams();
                    // With 108 dp per row, pos 4 is row 1 and gets a 108 dp margin, and pos 7 is
                    // row 2 and gets 216 dp.
                    int row = pos / 3;
                    llp.topMargin = CommonUtil.dpToPx(BaseCtrlActvitiy.this, 108) * row;
                    mCtrlSelectValueView.setLayoutParams(llp);
                    mCtrlSelectValueView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            findViewById(R.id.swipe_layout).setEnabled(true);
            mCtrlSelectValueView.setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the current device info and theme into the adapter and rebinds every row. It needs
     * initUI to have created the adapter.
     */
    private void updateCtrlButtons() {
        mCtrlButtonAdapter.setDeviceInfo(mDataInfo);
        mCtrlButtonAdapter.setThemeMode(getThemeMode());
        mCtrlButtonAdapter.notifyDataSetChanged();
    }

    private void updateCtrlLines() {
        mCtrlListAdapter.setDeviceInfo(mDataInfo);
        mCtrlListAdapter.setThemeMode(getThemeMode());
        mCtrlListAdapter.notifyDataSetChanged();
    }
}
