/*
 * Runs the control screen for a single device, whose state lives in the inherited mDataInfo. Each
 * UI action turns into a control request sent through mPackMgr. Before sending, the requested
 * change is queued in selectActiveDataList, and it is written into mDataInfo only when the
 * matching success callback arrives in Receive. A failure clears the queue instead. A
 * GET_DEVICE_INFO response, requested in init and on pull-to-refresh, overwrites mDataInfo from
 * the device's status JSON and redraws the header and controls.
 */
package com.lorvavex.mirotapp.app.device;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.api.model.API_CTRL_DEVICE_DATA_NEW;
import com.lorvavex.mirotapp.app.ble.PackDataUtil;
import com.lorvavex.mirotapp.app.common.CheckRemoteAlertDlg;
import com.lorvavex.mirotapp.app.data.DeviceItem;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.NickNameItem;
import com.lorvavex.mirotapp.base.ctrl.BaseCtrlActvitiy;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for pull-to-refresh on the screen's SwipeRefreshLayout; the spinner is turned off in the
 * finally blocks of both Receive and ReceiveFail.
 */
public class DeviceCtrlActivity extends BaseCtrlActvitiy implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private final int WIFI_TYPE = 1;


    /**
     * Holds the changes sent but not yet confirmed, in send order. changeActiveData applies them
     * all in that order after a success response and then empties the list, and ReceiveFail
     * empties it for CONTROL_DEVICE and PUT_PRESET_MODIFY.
     */
    private ArrayList<SelectActiveData> selectActiveDataList = new ArrayList<SelectActiveData>();

    /**
     * Stores one pending change: a key with either an int value or a String value, depending on
     * which constructor built it. changeActiveData reads strValue for MU, nickname and LOCK and
     * nSelectnum for every other key, so the unused field keeps its default of 0 or null.
     */
    private class SelectActiveData {
        public String key;
        public int nSelectnum;
        public String strValue;

        public SelectActiveData(String key, int nSelectnum) {
            this.key = key;
            this.nSelectnum = nSelectnum;
        }

        public SelectActiveData(String key, String strValue) {
            this.key = key;
            this.strValue = strValue;
        }
    }

    /**
     * These type codes choose the branch in makeControlDevice. Only TYPE_PWR, TYPE_HC, TYPE_MOD,
     * TYPE_TMR and TYPE_ROTA get special handling, and every other code sends a single key/value
     * pair.
     */
    private final int TYPE_ECT = -1;
    private final int TYPE_PWR = 0;
    private final int TYPE_HC = 1;
    private final int TYPE_TMR = 2;
    private final int TYPE_MU = 3;
    private final int TYPE_MOD = 4;
    private final int TYPE_LM = 5;
    private final int TYPE_LC = 6;
    private final int TYPE_LB = 7;
    private final int TYPE_FAN = 8;
    private final int TYPE_ROTA = 9;
    private final int TYPE_ANGLE = 10;
    private final int TYPE_LOCK = 11;

    @Override
    public void onRefresh() {
        // Asks for fresh device info. The response arrives in Receive as GET_DEVICE_INFO, and the
        // spinner stops there whether parsing succeeds or not.
        if(mPackMgr != null){
            mPackMgr.sendDeviceInfo(getApplicationContext(), mDataInfo.getSerialno());
        }
    }

    @Override
    public void init() {
        try {
            mSwipeRefreshLayout = findViewById(R.id.swipe_layout);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            Intent intent = getIntent();
            // Seeds mDataInfo from the launching intent so the screen can draw before the device
            // info response arrives. Missing int and boolean extras fall back to 0 or false.
            mDataInfo.setDC(intent.getIntExtra("dc", 0));
            mDataInfo.setAlias(intent.getStringExtra("alias"));
            String model = intent.getStringExtra("model");
            // A missing "model" extra makes this call throw NullPointerException. The catch below
            // only prints it, so initUI, setHeader and the info request are all skipped.
            if(model.equalsIgnoreCase("CPLT")){
                // Maps CPLT to NR08 here, although controlDevice still tests for both names.
                model = "NR08";
            }
            mDataInfo.setModel(model);
            mDataInfo.setPWR(intent.getBooleanExtra("pwr", false));
            mDataInfo.setWTR(intent.getBooleanExtra("wtr", false));
            mDataInfo.setSerialno(intent.getStringExtra("serialno"));
            // AR05 starts as powered with TILT 1, so sendAutoMode can send MOD before any device
            // info arrives. A later GET_DEVICE_INFO may overwrite both values.
            if (mDataInfo.getModel().equals("AR05")) {
                mDataInfo.setPWR(true);
                mDataInfo.setTILT(1);
            }

            // The UI is built and the header set before the info request goes out. Receive then
            // fills mDataInfo and redraws through setHeader and updateUI.
            initUI();
            setHeader();
            mPackMgr.sendDeviceInfo(getApplicationContext(), mDataInfo.getSerialno());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void sendPower() {
        if (IsUiView(UICtrlItem.EUIName.POWER.value())) {
            // Toggles power: sends 0 when mDataInfo says on, 1 when off. PWR is the only key
            // controlDevice lets through while IsPower() is false.
            controlDevice("PWR", TYPE_PWR, mDataInfo.isPWR() ? 0 : 1);
        }
    }

    @Override
    protected void sendAutoMode() {
        // On the AUTO view, nothing is sent unless the device is on. The first tap ever only shows
        // a CheckRemoteAlertDlg and stores a flag, and later taps need both PA and TILT to be
        // nonzero. The NATURAL_WIND view toggles MOD between 0 and 5 instead of 0 and 1.
        if (IsUiView(UICtrlItem.EUIName.AUTO.value())) {
            if (mDataInfo.isPWR()) {
                if (!ShareData.getSharBoolean(this, "myinfo", "SHOW_AUTO_POPUP")) {
                    CheckRemoteAlertDlg dlg = new CheckRemoteAlertDlg(this, null);
                    dlg.show();
                    ShareData.setSharBoolean(this, "myinfo", "SHOW_AUTO_POPUP", true);
                } else {
                    // When both PA and TILT are 0, the not-paired toast wins because PA is checked
                    // first.
                    if (mDataInfo.getPA() == 0 || mDataInfo.getTILT() == 0) {
                        if (mDataInfo.getPA() == 0) {
                            CommonUtil.showToast(this, R.string.toast_device_controller_not_paried);
                        } else {
                            CommonUtil.showToast(this, R.string.toast_device_controller_check_status);
                        }
                        return;
                    }
                    // A nonzero TILT other than 1 passes the check above but sends nothing.
                    if (mDataInfo.getTILT() == 1) {
                        controlDevice("MOD", TYPE_MOD, mDataInfo.isMod() ? 0 : 1);
                    }
                }
            }
        } else {
            if (IsUiView(UICtrlItem.EUIName.NATURAL_WIND.value())) {
                // Sending 5 matches the mf01 parsing in Receive, which treats MOD == 5 as mod on.
                controlDevice("MOD", TYPE_MOD, mDataInfo.isMod() ? 0 : 5);
            }
        }

    }

    @Override
    protected void sendMute() {
        if (IsUiView(UICtrlItem.EUIName.SOUND.value())) {
            // isMU is true when the device reports MU 0. For example, with isMU false this sends
            // "0", and on success changeActiveData sets isMU to true because strValue equals "0".
            controlDevice("MU", TYPE_MU, !mDataInfo.isMU() ? "0" : "1");
        }
    }

    @Override
    protected void sendHumidity(int position, int value) {
        if (IsUiView(UICtrlItem.EUIName.HUMIDITY.value())) {
            // The raw value is sent, and position is ignored. On success, changeActiveData maps
            // the value through CtrlTextUtil.valueToSelectUI with mHumdityList before storing HC.
            controlDevice("HC", TYPE_HC, value);
        }
    }

    @Override
    protected void sendTimer(int position, int value) {
        // Unlike the other senders, this one has no IsUiView check. It still depends on
        // controlDevice's power check.
        controlDevice("TMR", TYPE_TMR, value);
    }

    @Override
    protected void sendBright(int position, int value) {
        if (value == 0) {
            //밝기를 0으로 할 경우 조명 전원을 꺼야한다.
            setLightOnOff(false);
        } else {
            //조명이 꺼져 있으면 먼저 켜고, 응답을 받은 뒤 밝기를 적용한다.
            if (!mDataInfo.isLIGHT()) {
                // The brightness waits in nBright until the LM success response, when
                // changeActiveData sends it as LB.
                nBright = value;
                setLightOnOff(true);
            } else {
                controlDevice("LB", TYPE_LB, value);
            }
        }
    }

    @Override
    protected void setLightOnOff(boolean isOn) {
        super.setLightOnOff(isOn);
        // LM is read after the base call, so whatever value super.setLightOnOff leaves in
        // mDataInfo is the one sent.
        int lmValue = mDataInfo.getLM();
        controlDevice("LM", TYPE_LM, lmValue);
    }


    @Override
    protected void sendColor(int position, Drawable drawable, String colorName) {
        if (position == -1) {
            //-1은 조명을 끄는 것과 같다.
            setLightOnOff(false);
        } else if (position == 0) {
            // Position 0 selects the random mood, and any other position sends LC with that
            // position. Both mood values come from the protocol object as strings and are parsed
            // to int, so a non-numeric value throws NumberFormatException here.
            int randomMood = Integer.parseInt(PackDataUtil.getProtocol().VAL_MOOD_ON_RANDOM);
            selectActiveDataList.add(new SelectActiveData("LM", randomMood));
            controlDevice("LM", TYPE_LM, randomMood);
        } else {
            int selectedMood = Integer.parseInt(PackDataUtil.getProtocol().VAL_MOOD_ON_SELECTED);
            // The LM entry is queued before the LC request, so a successful response also sets LM
            // and turns LIGHT on with the selected-mood value.
            selectActiveDataList.add(new SelectActiveData("LM", selectedMood));
            controlDevice("LC", TYPE_LC, position);
        }
    }

    @Override
    protected void sendSpeach(int value) {
        // Goes through its own request, with PUT_ALEXA_YN as the response code, and skips
        // controlDevice's power check. On success, the "speach" entry sets alexa_connect from
        // value != 0.
        if (IsUiView(UICtrlItem.EUIName.SPEACH.value())) {
            selectActiveDataList.add(new SelectActiveData("speach", value));
            if (mPackMgr != null) {
                mPackMgr.sendAlexaYn(getApplicationContext(), mDataInfo.getSerialno(), value);
            }
        }
    }

    @Override
    protected void sendNickName(String name) {
        if (IsUiView(UICtrlItem.EUIName.NICKNAME.value())) {
            // On PUT_PRESET_MODIFY success, the queued name becomes the alias. On failure, the
            // queue is cleared.
            selectActiveDataList.add(new SelectActiveData("nickname", name));
            if (mPackMgr != null) {
                mPackMgr.sendPresetModify(getApplicationContext(), mDataInfo.getSerialno(), name);
            }
        }
    }

    @Override
    protected void sendFanSpeed(int position) {
        if (IsUiView(UICtrlItem.EUIName.FAN_SPEED.value())) {
            controlDevice("FAN", TYPE_FAN, position);
        }
    }

    @Override
    protected void sendFanAngle(int position) {
        if (IsUiView(UICtrlItem.EUIName.CHANGE_FAN_ANGLE.value())) {
            controlDevice("ANGC", TYPE_ANGLE, position);
        }
    }

    @Override
    protected void sendRotation(int position) {
        if (IsUiView(UICtrlItem.EUIName.ROTATION.value())) {
            // makeControlDevice splits this position into a ROTA flag and a SPIN value.
            controlDevice("ROTA", TYPE_ROTA, position);
        }
    }

    @Override
    protected void sendChildLock(boolean lock) {
        if (IsUiView(UICtrlItem.EUIName.CHILD_LOCK.value())) {
            // Uses the String overload, so the queued LOCK entry carries "1" or "0" in strValue.
            controlDevice("LOCK", TYPE_LOCK, lock ? "1" : "0");
        }
    }

    /**
     * Drops every command except PWR while the device is off, and queues nothing in that case.
     * CPLT and NR08 send the key and value directly, except for LC, which is bundled with LM and
     * LB. Every other model builds its pair list with makeControlDevice.
     */
    public void controlDevice(String inString, int type, int selectnum) {
        if (!inString.equals("PWR") && !IsPower()) return;
        selectActiveDataList.add(new SelectActiveData(inString, selectnum));
        if (mDataInfo.getModel().equalsIgnoreCase("cplt") || mDataInfo.getModel().equalsIgnoreCase("nr08")) {
            if (inString.equals("LC")) {
                ArrayList<API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE> arrayList = new ArrayList<>();
                // Sets LM to 3 at send time rather than on the response. For example, LC 4 sends
                // [LM "3", LC "4", LB current], and LM stays 3 even if the request fails.
                mDataInfo.setLM(3);
                arrayList.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("LM", mDataInfo.getLM() + ""));
                arrayList.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("LC", selectnum + ""));
                arrayList.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("LB", mDataInfo.getLB() + ""));
                mPackMgr.sendControlDevice(getApplicationContext(), mDataInfo.getModel(),
                        mDataInfo.getSerialno(),
                        arrayList);
            }else{
                mPackMgr.sendControlDevice(getApplicationContext(), inString, selectnum, mDataInfo.getModel(), mDataInfo.getSerialno());
            }
        } else {
            ArrayList<API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE> arrayList = makeControlDevice(inString, type, selectnum + "");
            mPackMgr.sendControlDevice(getApplicationContext(), mDataInfo.getModel(), mDataInfo.getSerialno(),
                    arrayList);
        }
    }

    /**
     * Works like the int overload but queues a String value. It is used for MU and LOCK, whose
     * keys changeActiveData reads from strValue.
     */
    public void controlDevice(String inString, int type, String onOff) {
        if (!inString.equals("PWR") && !IsPower()) return;
        selectActiveDataList.add(new SelectActiveData(inString, onOff));
        if (mDataInfo.getModel().equalsIgnoreCase("cplt") || mDataInfo.getModel().equalsIgnoreCase("nr08")) {
            mPackMgr.sendControlDevice(getApplicationContext(), inString, onOff, mDataInfo.getModel(), mDataInfo.getSerialno());
        } else {
            ArrayList<API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE> arrayList = makeControlDevice(inString, type, onOff + "");
            mPackMgr.sendControlDevice(getApplicationContext(), mDataInfo.getModel(), mDataInfo.getSerialno(),
                    arrayList);
        }
    }

    /**
     * Builds the key/value pairs for one command on models other than CPLT and NR08. Some commands
     * also send related keys with their current or reset values, and the AR05 power and MOD
     * branches queue extra entries for changeActiveData.
     */
    public ArrayList<API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE> makeControlDevice(String inString, int type, String onOff) {

        ArrayList<API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE> ctrldevices = new ArrayList<>();

        if (type == TYPE_PWR) {
            // On AR05 the PWR key itself is not sent. Power on sends [MOD "0", HC "1"], and power
            // off sends [MOD "0", HC "0"].
            if (mDataInfo.getModel().equalsIgnoreCase("ar05")) {
                if (onOff.equals("1")) {
                    selectActiveDataList.add(new SelectActiveData("MOD", "0"));
                    selectActiveDataList.add(new SelectActiveData("HC", 1));
                    ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("MOD", "0"));
                    ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("HC", "1"));
                } else {
                    selectActiveDataList.add(new SelectActiveData("MOD", "0"));
                    // This HC entry uses the String constructor, so its nSelectnum stays 0.
                    // changeActiveData therefore applies HC 0, which on AR05 also resets TMR to 0.
                    selectActiveDataList.add(new SelectActiveData("HC", "1"));
                    ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("MOD", "0"));
                    ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("HC", "0"));
                }
            } else {
                // mf01 sends PWR alone, and changeActiveData then sets its FAN and mod state
                // locally.
                if (mDataInfo.getDeviceType() == DeviceItem.EDeviceType.mf01) {
                    ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, onOff + ""));
                } else {
                    ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, onOff + ""));
                    // For power on, the other devices get [PWR "1", current MOD, HC "1", TMR]. TMR
                    // is turned from its stored list index back into a value with
                    // mTimerList.get(getTMR()).getValue().
                    if (onOff.equals("1")) {
                        ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("MOD", mDataInfo.isMod() ? "1" : "0"));
                        ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("HC", "1"));
                        ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("TMR", mTimerList.get(mDataInfo.getTMR()).getValue() + ""));
                    } else {
                        ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("MOD", mDataInfo.isMod() ? "1" : "0"));
                        ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("HC", "0"));
                        ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("TMR", mTimerList.get(mDataInfo.getTMR()).getValue() + ""));
                    }
                }
            }
        } else if (type == TYPE_HC) {
            // The current MOD value is sent along with every HC change.
            ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("MOD", mDataInfo.isMod() ? "1" : "0"));
            ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, onOff + ""));
        } else if (type == TYPE_MOD) {
            if (mDataInfo.getModel().equalsIgnoreCase("ar05")) {
                ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, onOff + ""));
                // On AR05, turning MOD off also sends HC 0, and the screen takes it on success.
                if (onOff.equals("0")) {
                    ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("HC", "0"));
                    selectActiveDataList.add(new SelectActiveData("HC", 0));
                }
            } else {
                ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, onOff + ""));
            }
        } else if (type == TYPE_TMR) {
            ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, onOff + ""));
        } else if (type == TYPE_ROTA) {
            // ROTA 0 sends [ROTA "0", SPIN "0"], and any other value n sends [ROTA "1", SPIN n].
            // For example, position 2 sends [ROTA "1", SPIN "2"].
            if (onOff.equals("0")) {
                ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, onOff + ""));
                ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("SPIN", "0"));
            } else {
                ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, "1"));
                ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE("SPIN", onOff));
            }
        } else {
            // Every other type, including LM, LB, LC, FAN, ANGC, MU and LOCK, sends one pair.
            ctrldevices.add(new API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE(inString, onOff + ""));
        }
        return ctrldevices;
    }


    @Override
    public void Receive(SendCode code, JSONObject jsonobject) {
        // Runs the base handling first. The success codes for control, preset and Alexa requests
        // apply the queued changes, and GET_DEVICE_INFO replaces mDataInfo from the server's view.
        // Any exception is logged and ends handling at that point.
        super.Receive(code, jsonobject);
        try {
            switch (code) {
                case CONTROL_DEVICE:
                    LogW.log(this, "test");
                    changeActiveData();
                    updateUI();
                    break;
                case GET_DEVICE_INFO: {
                    // Calls to getJSONObject, getInt and getString throw JSONException for missing
                    // keys. Fields set before the failure stay set, and setHeader and updateUI are
                    // skipped.
                    JSONObject response = jsonobject.getJSONObject("device");
                    mDataInfo.setAlexa_connect(response.getInt("alexa_connect") == 1);
                    mDataInfo.setAlias(response.getString("alias"));
                    mDataInfo.setDev_loc_idx(response.getString("dev_loc_idx"));
                    mDataInfo.setMiroFWver(response.getString("mirotversion"));
                    mDataInfo.setHostFWver(response.getString("deviceversion"));
                    mDataInfo.setUuid(response.getString("serialno"));


                    JSONObject dev_status_js = response.getJSONObject("dev_status_js");


                    // Every status key is optional. org.json's isNull is true for both absent and
                    // JSON null values, so those keys keep their previous mDataInfo value.
                    if (!dev_status_js.isNull("LM")) {
                        mDataInfo.setLM(dev_status_js.isNull("LM") ? 0 : dev_status_js.getInt("LM"));
                        mDataInfo.setLIGHT(mDataInfo.getLM() != 0);
                    }
                    if (!dev_status_js.isNull("MU")) {
                        // Inverted: MU 0 sets isMU true, which matches what sendMute and
                        // changeActiveData expect.
                        mDataInfo.setMU(dev_status_js.getInt("MU") == 0 ? true : false);
                    }
                    if (!dev_status_js.isNull("LT")) {
                        mDataInfo.setLT(dev_status_js.isNull("LT") ? 0 : dev_status_js.getInt("LT"));
                    }
                    if (!dev_status_js.isNull("PWR")) {
                        mDataInfo.setPWR(dev_status_js.getInt("PWR") == 1);
                    }
                    if (!dev_status_js.isNull("RB")) {
                        mDataInfo.setRB(dev_status_js.isNull("RB") ? 0 : dev_status_js.getInt("RB"));
                    }
                    if (!dev_status_js.isNull("RC")) {
                        mDataInfo.setRC(dev_status_js.isNull("RC") ? 0 : dev_status_js.getInt("RC"));
                    }
                    if (!dev_status_js.isNull("WTR")) {
                        mDataInfo.setWTR(dev_status_js.getInt("WTR") == 1);
                    }
                    if (!dev_status_js.isNull("LB")) {
                        // LB, TMR and HC are stored through CtrlTextUtil.valueToSelectUI with
                        // their option lists, while the other keys are stored as raw ints.
                        mDataInfo.setLB(CtrlTextUtil.valueToSelectUI(mLightList, dev_status_js.getInt("LB")));
                    }
                    if (!dev_status_js.isNull("LC")) {
                        mDataInfo.setLC(dev_status_js.isNull("LC") ? 0 : dev_status_js.getInt("LC"));
                    }
                    if (!dev_status_js.isNull("TMR")) {
                        mDataInfo.setTMR(CtrlTextUtil.valueToSelectUI(mTimerList, dev_status_js.getInt("TMR")));
                    }
                    if (!dev_status_js.isNull("RL")) {
                        mDataInfo.setRL(dev_status_js.isNull("RL") ? 0 : dev_status_js.getInt("RL"));
                    }
                    if (!dev_status_js.isNull("HC")) {
                        mDataInfo.setHC(CtrlTextUtil.valueToSelectUI(mHumdityList, dev_status_js.getInt("HC")));
                    }
                    if (!dev_status_js.isNull("DC")) {
                        mDataInfo.setDC(dev_status_js.isNull("DC") ? 0 : dev_status_js.getInt("DC"));
                    }
                    if (!dev_status_js.isNull("MOD")) {
                        // MOD == 1 means mod on, except on mf01, where only MOD == 5 does. That
                        // matches the 0/5 toggle in sendAutoMode.
                        mDataInfo.setMod(dev_status_js.getInt("MOD") == 1);
                        if(mDataInfo.getDeviceType() == DeviceItem.EDeviceType.mf01) {
                            mDataInfo.setMod(dev_status_js.getInt("MOD") == 5);
                        }
                    }
                    if (!dev_status_js.isNull("TILT")) {
                        mDataInfo.setTILT(dev_status_js.getInt("TILT"));
                    }
                    if (!dev_status_js.isNull("PA")) {
                        mDataInfo.setPA(dev_status_js.getInt("PA"));
                    }
                    if (!dev_status_js.isNull("FAN")) {
                        mDataInfo.setFAN(dev_status_js.isNull("FAN") ? 0 : dev_status_js.getInt("FAN"));
                        // Relies on PWR being parsed above, so FAN is forced to 0 for an off
                        // device. If PWR was absent, the previous power state decides.
                        if(!mDataInfo.isPWR()){
                            mDataInfo.setFAN(0);
                        }
                    }

                    if (!dev_status_js.isNull("ROTA")) {
                        mDataInfo.setROTA(dev_status_js.isNull("ROTA") ? 0 : dev_status_js.getInt("ROTA"));
                    }

                    if (!dev_status_js.isNull("SPIN")) {
                        mDataInfo.setSPIN(dev_status_js.isNull("SPIN") ? 0 : dev_status_js.getInt("SPIN"));
                    }

                    if (!dev_status_js.isNull("ANGC")) {
                        mDataInfo.setANGC(dev_status_js.isNull("ANGC") ? 0 : dev_status_js.getInt("ANGC"));
                    }

                    if (!dev_status_js.isNull("LOCK")) {
                        mDataInfo.setLOCK(dev_status_js.isNull("LOCK") ? 0 : dev_status_js.getInt("LOCK"));
                    }

                    if (!dev_status_js.isNull("REQ")) {
                        mDataInfo.setREQ(dev_status_js.isNull("REQ") ? 0 : dev_status_js.getInt("REQ"));
                    }

                    // A "preset" object is required, and each of its values must be an array.
                    // Otherwise the exception skips TEMP, HUMI and the redraw.
                    JSONObject jsonPreset = jsonobject.getJSONObject("preset");
                    // A "kor" preset array goes to the Korean nickname list and any other key to
                    // the English list. Both lists are refilled on each response.
                    mKorNickNameList.clear();
                    mEngNickNameList.clear();
                    for (Iterator iterator = jsonPreset.keys(); iterator.hasNext(); ) {
                        String key = (String) iterator.next();
                        JSONArray presetArr = jsonPreset.getJSONArray(key);
                        if(key.equals("kor")) {
                            for (int i = 0; i < presetArr.length(); i++) {
                                mKorNickNameList.add(new NickNameItem(presetArr.getString(i), false));
                            }
                        } else {
                            for (int i = 0; i < presetArr.length(); i++) {
                                mEngNickNameList.add(new NickNameItem(presetArr.getString(i), false));
                            }
                        }
                    }

                    if (!dev_status_js.isNull("TEMP")) {
                        // Colons are removed before parsing, so "2:5" becomes 25. A non-numeric
                        // remainder throws NumberFormatException, which the outer catch logs.
                        String tempstrs = dev_status_js.getString("TEMP");
                        tempstrs = tempstrs.replace(":", "");
                        int temp = Integer.parseInt(tempstrs);
                        mDataInfo.setTemp(temp);
                    }
                    if (!dev_status_js.isNull("HUMI")) {
                        String humstrs = dev_status_js.getString("HUMI");
                        humstrs = humstrs.replace(":", "");
                        int humi = Integer.parseInt(humstrs);
                        mDataInfo.setHumi(humi);
                    }

                    setHeader();
                    updateUI();

                    break;
                }
                case PUT_PRESET_MODIFY:
                    // Presets and Alexa share the queue, so their success applies every pending
                    // entry, not only the one they sent.
                    changeActiveData();
                    updateUI();
                    break;
                case PUT_ALEXA_YN:
                    changeActiveData();
                    updateUI();
                    break;

            }
        } catch (Exception ex) {
            LogW.log(this, ex);
        } finally {
            // Runs on every outcome, so a refresh started by onRefresh always stops spinning.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void ReceiveFail(SendCode code, String resultcode, String resultmsg) {
        super.ReceiveFail(code, resultcode, resultmsg);
        try {
            switch (code) {
                case CONTROL_DEVICE:
                case PUT_PRESET_MODIFY:
                    // Clears only for CONTROL_DEVICE and PUT_PRESET_MODIFY, so changes from a
                    // failed request are never written into mDataInfo.
                    if (selectActiveDataList != null) selectActiveDataList.clear();
                    break;

            }
        } catch (Exception ex) {
            LogW.log(this, ex);
        } finally {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * Applies queued entries in send order, so a later entry for the same key overrides an earlier
     * one, and then empties the queue. Afterwards it sends any brightness held back by sendBright,
     * and that LB is queued and applied on the next CONTROL_DEVICE success.
     */
    private void changeActiveData() {
        try {
            for (SelectActiveData data : selectActiveDataList) {
                switch (data.key) {
                    case "PWR": {
                        // Power on also sets HC to 1. On mf01, power on sets FAN to 25 and power
                        // off sets it to 0, and mod is cleared in both cases.
                        mDataInfo.setPWR(data.nSelectnum == 1);
                        if (mDataInfo.isPWR()) {
                            mDataInfo.setHC(1);
                        }

                        if (mDataInfo.getDeviceType() == DeviceItem.EDeviceType.mf01) {
                            if (mDataInfo.isPWR()) {
                                mDataInfo.setFAN(25);
                                mDataInfo.setMod(false);
                            } else {
                                mDataInfo.setFAN(0);
                                mDataInfo.setMod(false);
                            }
                        }
                    }
                    break;
                    case "HC": {
                        mDataInfo.setHC(CtrlTextUtil.valueToSelectUI(mHumdityList, data.nSelectnum));
                        // On AR05, HC 0 also resets TMR to 0.
                        if (mDataInfo.getModel().equalsIgnoreCase("ar05") && mDataInfo.getHC() == 0) {
                            mDataInfo.setTMR(0);
                        }
                    }
                    break;
                    case "TMR": {
                        mDataInfo.setTMR(CtrlTextUtil.valueToSelectUI(mTimerList, data.nSelectnum));
                    }
                    break;
                    case "MU": {
                        mDataInfo.setMU(data.strValue.equals("0"));
                    }
                    break;
                    case "MOD": {
                        mDataInfo.setMod(data.nSelectnum != 0);
                    }
                    break;
                    case "LM": {
                        // LIGHT follows LM: any nonzero LM, such as a mood value, counts as light
                        // on.
                        mDataInfo.setLIGHT(data.nSelectnum != 0);
                        mDataInfo.setLM(data.nSelectnum);
                    }
                    break;
                    case "LC": {
                        mDataInfo.setLC(data.nSelectnum);
                    }
                    break;
                    case "LB": {
                        mDataInfo.setLB(CtrlTextUtil.valueToSelectUI(mLightList, data.nSelectnum));
                    }
                    break;
                    case "alexa_connect": {
                        mDataInfo.setAlexa_connect(data.nSelectnum != 0);
                    }
                    break;
                    case "nickname": {
                        mDataInfo.setAlias(data.strValue);
                    }
                    break;
                    case "speach": {
                        mDataInfo.setAlexa_connect(data.nSelectnum != 0);
                    }
                    break;
                    case "FAN": {
                        mDataInfo.setFAN(data.nSelectnum);
                    }
                    break;
                    case "ROTA": {
                        // Mirrors the ROTA/SPIN split in makeControlDevice: 0 clears both, and n
                        // sets ROTA 1 and SPIN n.
                        if(data.nSelectnum == 0) {
                            mDataInfo.setROTA(0);
                            mDataInfo.setSPIN(0);
                        } else {
                            mDataInfo.setROTA(1);
                            mDataInfo.setSPIN(data.nSelectnum);
                        }
                    }
                    break;
                    case "ANGC": {
                        mDataInfo.setANGC(data.nSelectnum);
                    }
                    break;
                    case "LOCK": {
                        mDataInfo.setLOCK(data.strValue.equals("1") ? 1 : 0);
                    }
                    break;
                }
            }
            selectActiveDataList.clear();

            // 조명을 켠 뒤 보류된 밝기 값을 전송한다.
            if (nBright != -1) {
                // Waits one second before sending LB. nBright is reset afterwards even when
                // controlDevice drops the command because the device is off.
                Thread.sleep(1000);
                controlDevice("LB", TYPE_LB, nBright);
                nBright = -1;
            }
        } catch (Exception ex) {
        }

    }

    @Override
    protected void updateUI() {
        // Only delegates to the base redraw.
        super.updateUI();
    }

    /**
     * Holds a brightness waiting for the light to turn on, with -1 meaning none is pending.
     * sendBright sets it, and changeActiveData sends it and resets it.
     */
    private int nBright = -1;

}
