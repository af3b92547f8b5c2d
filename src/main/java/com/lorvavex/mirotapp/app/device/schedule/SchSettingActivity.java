/*
 * Edits one device schedule. It loads an existing schedule entry or starts from defaults, lets the
 * user pick a 12-hour time, weekdays and model-specific settings, and on save sends a register or
 * modify request. onCreate reads the serial number, model and optional SchItem from the intent and
 * loads the humidity and timer option lists. It builds the controls through initUI, then parses
 * the stored commands with getState into the shared fields before pushing them back into the
 * views. Click and seek handlers update those same fields, saveSch turns them into command strings
 * plus local and UTC day flags and times, and Receive closes the screen on an insert or modify
 * answer.
 */
package com.lorvavex.mirotapp.app.device.schedule;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.ble.model.DataInfo;
import com.lorvavex.mirotapp.app.common.FanSpeedSettingDlg;
import com.lorvavex.mirotapp.app.data.DeviceItem;
import com.lorvavex.mirotapp.app.device.CtrlTextUtil;
import com.lorvavex.mirotapp.app.device.schedule.model.SchItem;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.base.ctrl.UIListItem;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.databinding.ActivitySchSettingBinding;
import com.lorvavex.mirotapp.util.app.device.Resource;
import com.lorvavex.mirotapp.util.common.CommonUtil;
import com.lorvavex.mirotapp.util.common.DateUtil;
import com.lorvavex.mirotapp.util.common.TextUtil;
import com.lorvavex.mirotapp.util.common.TimeUtil;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Registered as click listener only for the back and save buttons; every other control gets its
 * own anonymous handler in the init methods.
 */
public class SchSettingActivity extends BaseActivity implements View.OnClickListener {

    ActivitySchSettingBinding mBinding;
    /**
     * The minute picker steps by this, giving indexes 0 to 11 shown as "00" to "55". setLocaleTime
     * divides by it to turn minutes back into an index.
     */
    final int TIME_PICKER_INTERVAL = 5;
    /**
     * Seven weekday toggles. Index i is found by the resource names "btnDay"+i and "textDay"+i and
     * is also position i in the comma-separated day string that saveSch builds and setLocalDay
     * reads. The selected state of each button is the only record of the chosen days.
     */
    private FrameLayout[] btnDay = new FrameLayout[7];
    private TextView[] textDay = new TextView[7];

    /**
     * AM/PM picker holds 0 for AM and 1 for PM, the hour picker 1 to 12, and the minute picker an
     * index into its displayed labels.
     */
    private NumberPicker numAmPmView = null;
    private NumberPicker numhourView = null;
    private NumberPicker numMinView = null;

    private String model, serialno;
    private SchItem mItem;

    private boolean bPower = true;
    /**
     * nHumidity is an index into mHumdityList, not a device value; 4 also marks auto mode (natural
     * mode on mf01), and -1 means power off on models other than mf01. nTimer indexes mTimerList.
     * nRotate holds a rotation value from DataInfo.getFanAngleValues, not an index.
     */
    private int nHumidity = 1, nTimer = 0, nRotate = 0;
    /**
     * Raw fan speed shown in tvSpeed and sent as FAN: for mf01.
     */
    int nSpeed = 0;
    /**
     * setPower copies nHumidity and nTimer here when power turns off and copies them back when it
     * turns on.
     */
    private int nHumidityBack = 0, nTimerBack = 0;

    /**
     * Per-model option lists; positions are what nHumidity and nTimer index, and each item's
     * getValue is what goes into HC: and TMR: commands.
     */
    private ArrayList<UIListItem> mHumdityList, mTimerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sch_setting);

        mBinding.setThemeMode(getThemeMode());

        serialno = getIntent().getStringExtra("SERIALNO");
        model = getIntent().getStringExtra("MODEL");

        // A null item means a new schedule; otherwise saveSch sends a modify using this item's
        // getSch_idx.
        mItem = (SchItem) getIntent().getSerializableExtra("SCH");

        try {
            mHumdityList = SQLDataSys.getInstance(this).getDlgListData(model, UICtrlItem.EUIName.HUMIDITY.value(), true);
            mTimerList = SQLDataSys.getInstance(this).getDlgListData(model, UICtrlItem.EUIName.TIMER.value(), true);
        } catch (Exception e) {
        }

        // initUI runs before the defaults and stored state below, so the timer bar first sees
        // nTimer's initial 0 and is moved later by setTimer.
        initUI();

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);

        // Defaults for a new schedule; an existing entry's commands overwrite only the keys they
        // contain.
        nHumidity = 1;
        bPower = true;
        nTimer = 0;
        nRotate = 0;
        nSpeed = 25;

        if (mItem != null) {
            // Stored commands fill the fields first; time and days go straight into the pickers
            // and day toggles.
            getState(mItem.getCommand_1(), mItem.getCommand_2(), mItem.getCommand_3());
            setLocaleTime(mItem.getLocal_time());
            setLocalDay(mItem.getLocal_day());

        }

        // Labels are drawn before setPower, because setHumidity shows the timer row and setPower
        // must hide it again when power is off.
        setHumidity(nHumidity);
        setTimer(nTimer);

        // Backups are taken before setPower so that power on restores these same values; with
        // power off, setPower copies them again and sets the live fields to -1.
        nHumidityBack = nHumidity;
        nTimerBack = nTimer;

        setPower(bPower);

        // getState records natural mode (MOD:5 on mf01) as nHumidity 4, so that value selects the
        // natural state here; setSpeed does nothing for other models.
        if (nHumidity == 4) {
            setSpeed(true, nSpeed);
        } else {
            setSpeed(false, nSpeed);
        }
        setRotate(nRotate);
    }


    private void initUI() {
        initTimeUI();
        initDayUI();
        initPowerUI();
        initSteamUI();
        initTimerUI();

        initFanSpeedUI();
        initRotateUI();
    }

    /**
     * Minute labels are built here and later parsed back by saveSch, so the picker value itself is
     * never a minute count. Text colour follows the theme.
     */
    private void initTimeUI() {
        numAmPmView = findViewById(R.id.custom_number_am_pm);
        numAmPmView.setMinValue(0);
        numAmPmView.setMaxValue(1);

        final String[] displayedValuesAMPM = {"AM", "PM"};

        numAmPmView.setDisplayedValues(displayedValuesAMPM);

        numhourView = findViewById(R.id.custom_number1);
        numhourView.setMaxValue(12);
        numhourView.setMinValue(1);

        numMinView = findViewById(R.id.custom_number2);

        ArrayList<String> pickerValues = new ArrayList<>();

        // Produces twelve labels, "00" through "55", so the minute picker's maximum index is 11.
        for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
            pickerValues.add(String.format("%02d", i));
        }

        numMinView.setMinValue(0);
        numMinView.setMaxValue(pickerValues.size() - 1);

        String[] displayedValues = pickerValues.toArray(new String[0]);
        numMinView.setDisplayedValues(displayedValues);

        if (getThemeMode() == THEME_WHITE) {
            numAmPmView.setTextColor(getResources().getColor(R.color.color_434343));
            numMinView.setTextColor(getResources().getColor(R.color.color_434343));
            numhourView.setTextColor(getResources().getColor(R.color.color_434343));

        } else {
            numAmPmView.setTextColor(getResources().getColor(R.color.white));
            numMinView.setTextColor(getResources().getColor(R.color.white));
            numhourView.setTextColor(getResources().getColor(R.color.white));

        }
    }

    /**
     * The click handler flips the toggle's selection and recolours its label: white when selected,
     * otherwise a theme-dependent grey. setLocalDay repeats the same colouring when loading a
     * stored schedule.
     */
    private void initDayUI() {
        for (int i = 0; i < btnDay.length; i++) {
            btnDay[i] = findViewById(Resource.getResouce(this, "btnDay" + i, "id"));
            btnDay[i].setTag(i);

            textDay[i] = btnDay[i].findViewById(Resource.getResouce(this, "textDay" + i, "id"));

            final int idx = i;

            btnDay[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        textDay[idx].setTextColor(getResources().getColor(R.color.white));
                    } else {
                        if (getThemeMode() == THEME_WHITE) {
                            textDay[idx].setTextColor(getResources().getColor(R.color.color_d7d7d7));

                        } else {
                            textDay[idx].setTextColor(getResources().getColor(R.color.color_a9a9a9));
                        }
                    }
                }
            });

            // Every day starts unselected; setLocalDay later selects stored days for an existing
            // schedule.
            btnDay[i].setSelected(false);

            btnDay[i].findViewById(Resource.getResouce(this, "textDay" + i, "id"));
        }
    }

    /**
     * The power row is hidden for ar05, whose saved commands carry no PWR key. A click flips
     * bPower from the button's current selection and lets setPower update the rows that depend on
     * power.
     */
    private void initPowerUI() {
        if (getDeviceType() == DeviceItem.EDeviceType.ar05) {
            mBinding.power.setVisibility(View.GONE);
        } else {
            mBinding.power.setVisibility(View.VISIBLE);
        }

        Button btn = mBinding.power.findViewById(R.id.btn);
        btn.setSelected(true);
        btn.setTag(UICtrlItem.EUIName.AUTO.value());
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button currentButton = (Button) v;
                bPower = !currentButton.isSelected();
                setPower(bPower);
            }
        });
    }

    /**
     * The humidity row is hidden for mf01; the minus and plus buttons step the index shown in
     * tv_humidity.
     */
    private void initSteamUI() {
        if (getDeviceType() == DeviceItem.EDeviceType.mf01) {
            mBinding.humidity.setVisibility(View.GONE);
        } else {
            mBinding.humidity.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.btn_humidity_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView textView = findViewById(R.id.tv_humidity);
                int nIdx = 0;

                // The label is turned back into an index: a number parses directly, while "off" or
                // "auto" make parseInt throw, so the 0 or 4 set just before stays. Example: "auto"
                // gives 4, and minus then yields 3.
                try {
                    String value = textView.getText().toString();
                    if (value.equals(getString(R.string.off))) {
                        nIdx = 0;
                    } else if (value.equals(getString(R.string.auto))) {
                        nIdx = 4;
                    }
                    nIdx = Integer.parseInt(textView.getText().toString());
                } catch (Exception e) {
                }

                nIdx = nIdx - 1;
                if (nIdx < 0) nIdx = 0;

                nHumidity = nIdx;

                // On ar05, humidity off hides the timer row and resets nTimer to 0, so saveSch
                // then sends the first timer option.
                if (getDeviceType() == DeviceItem.EDeviceType.ar05) {
                    if (nHumidity == 0) {
                        findViewById(R.id.tmr).setVisibility(View.GONE);
                        nTimer = 0;
                    } else {
                        findViewById(R.id.tmr).setVisibility(View.VISIBLE);
                    }
                }
                setHumidity(nIdx);
            }
        });

        // Captured once at setup, so the list size at that moment fixes the plus button's upper
        // bound. Example: five options give maxValue 4, and a plus from 4 stays at 4.
        final int maxValue = mHumdityList.size() - 1;

        findViewById(R.id.btn_humidity_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = findViewById(R.id.tv_humidity);
                int nIdx = 0;
                try {
                    String value = textView.getText().toString();
                    if (value.equals(getString(R.string.off))) {
                        nIdx = 0;
                    } else if (value.equals(getString(R.string.auto))) {
                        nIdx = 4;
                    }
                    nIdx = Integer.parseInt(textView.getText().toString());
                } catch (Exception e) {
                }

                nIdx = nIdx + 1;
                if (nIdx >= maxValue) nIdx = maxValue;

                nHumidity = nIdx;

                // Same ar05 timer rule as the minus button, here keyed on the model string.
                if (model.equalsIgnoreCase("ar05")) {
                    if (nHumidity == 0) {
                        findViewById(R.id.tmr).setVisibility(View.GONE);
                        nTimer = 0;
                    } else {
                        findViewById(R.id.tmr).setVisibility(View.VISIBLE);
                    }
                }
                setHumidity(nIdx);
            }
        });
    }

    /**
     * For models other than mf01 the bar ranges 0 to the last index of mTimerList, the right-hand
     * label shows the last option's value in hours, and each move stores the progress as nTimer
     * and redraws through setTimer. With an empty list the bar is left unconfigured.
     */
    private void initTimerUI() {
        if (getDeviceType() == DeviceItem.EDeviceType.mf01) {
            mBinding.tmr.setVisibility(View.GONE);
            return;
        }
        mBinding.tmr.setVisibility(View.VISIBLE);

        if (mTimerList.size() == 0)
            return;
        TextView textViewMax = findViewById(R.id.textTimerMax_2);
        int nIdx = mTimerList.size() - 1;
        textViewMax.setText(String.format("%dh", mTimerList.get(nIdx).getValue()));

        SeekBar seekBar = findViewById(R.id.seekBar_2);

        // Yields nTimer only when it lies within the list, otherwise 0; at this point nTimer still
        // holds its initial 0.
        int nSelect = 0;
        for (int i = 0; i < mTimerList.size(); i++) {
            if (i == nTimer) {
                nSelect = i;
                break;
            }
        }

        seekBar.setMax(nIdx);
        seekBar.setProgress(nSelect);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                nTimer = progress;
                setTimer(nTimer);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Only mf01 shows the fan row. Tapping tvNatural toggles natural mode by redrawing through
     * setSpeed with the current nSpeed.
     */
    public void initFanSpeedUI() {
        if (getDeviceType() != DeviceItem.EDeviceType.mf01) {
            mBinding.fanspeed.setVisibility(View.GONE);
        } else {
            mBinding.fanspeed.setVisibility(View.VISIBLE);

            mBinding.tvNatural.setOnClickListener(view -> {
                if (mBinding.tvNatural.isSelected()) {
                    setSpeed(false, nSpeed);
                } else {
                    setSpeed(true, nSpeed);
                }
            });

            // In natural mode the speed text is "-", so the toast return comes before parseInt.
            // Otherwise the shown number seeds the dialog, and the chosen value becomes nSpeed and
            // is redrawn in normal mode.
            mBinding.llSpeed.setOnClickListener(view -> {
                if (mBinding.tvNatural.isSelected()) {
                    CommonUtil.showToast(this, R.string.need_natural_mode_off);
                    return;
                }
                int value = Integer.parseInt(mBinding.tvSpeed.getText().toString());
                FanSpeedSettingDlg dlg = new FanSpeedSettingDlg(this, value, new FanSpeedSettingDlg.ActionListner() {
                    @Override
                    public void onValue(int value) {
                        nSpeed = value;
                        setSpeed(false, nSpeed);
                    }
                });
                dlg.show();
            });
            // Same behaviour as tapping the surrounding speed area.
            mBinding.tvSpeed.setOnClickListener(view -> {
                if (mBinding.tvNatural.isSelected()) {
                    CommonUtil.showToast(this, R.string.need_natural_mode_off);
                    return;
                }
                int value = Integer.parseInt(mBinding.tvSpeed.getText().toString());
                FanSpeedSettingDlg dlg = new FanSpeedSettingDlg(this, value, new FanSpeedSettingDlg.ActionListner() {
                    @Override
                    public void onValue(int value) {
                        nSpeed = value;
                        setSpeed(false, nSpeed);
                    }
                });
                dlg.show();

            });
        }
    }

    /**
     * Rotation steps through the angle list by position, but nRotate stores the value. Each press
     * finds the current value's position (0 if absent), steps by one, clamps to the list ends and
     * stores that entry's value.
     */
    public void initRotateUI() {
        if (getDeviceType() != DeviceItem.EDeviceType.mf01) {
            mBinding.rotation.setVisibility(View.GONE);
            return;
        } else {
            mBinding.rotation.setVisibility(View.VISIBLE);
        }

        final ArrayList<UIListItem> valueArray = DataInfo.getFanAngleValues();

        findViewById(R.id.btn_rotate_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nIdx = 0;

                for (int i = 0; i < valueArray.size(); i++) {
                    if (valueArray.get(i).getValue() == nRotate) {
                        nIdx = i;
                        break;
                    }
                }

                nIdx = nIdx - 1;
                if (nIdx < 0) nIdx = 0;

                nRotate = valueArray.get(nIdx).getValue();
                setRotate(nRotate);
            }
        });

        findViewById(R.id.btn_rotate_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int nIdx = 0;

                for (int i = 0; i < valueArray.size(); i++) {
                    if (valueArray.get(i).getValue() == nRotate) {
                        nIdx = i;
                        break;
                    }
                }

                nIdx = nIdx + 1;
                if (nIdx >= valueArray.size()) nIdx = valueArray.size() - 1;

                nRotate = valueArray.get(nIdx).getValue();
                setRotate(nRotate);
            }
        });
    }

    /**
     * Mapped from the MODEL extra on every call, so all visibility rules follow that string.
     */
    private DeviceItem.EDeviceType getDeviceType() {
        return DeviceItem.EDeviceType.toEnum(model);
    }

    /**
     * Expects at least two colon-separated parts. The hour goes straight to the hour picker and
     * the minutes become a picker index by integer division: "09:37:00" selects hour 9 and index
     * 7, shown as "35". AM/PM comes from DateUtil.getHourAmPm on the same hour.
     */
    private void setLocaleTime(String time) {
        String temp[] = time.split(":");
        numhourView.setValue(Integer.parseInt(temp[0]));
        numMinView.setValue(Integer.parseInt(temp[1]) / TIME_PICKER_INTERVAL);
        if (DateUtil.getHourAmPm(Integer.parseInt(temp[0])).contains("AM")) {
            numAmPmView.setValue(0);
        } else {
            numAmPmView.setValue(1);
        }
    }

    /**
     * Reads the flags from mItem rather than the argument. The string needs at least seven
     * comma-separated entries, and only an exact "1" selects a day.
     */
    private void setLocalDay(String localDay) {
        String[] temp = mItem.getLocal_day().split(",");

        for (int i = 0; i < btnDay.length; i++) {
            boolean bSet = temp[i].equals("1");
            btnDay[i].setSelected(bSet);
            if (bSet) {
                textDay[i].setTextColor(getResources().getColor(R.color.white));
            } else {
                if (getThemeMode() == THEME_WHITE) {
                    textDay[i].setTextColor(getResources().getColor(R.color.color_d7d7d7));
                } else {
                    textDay[i].setTextColor(getResources().getColor(R.color.color_a9a9a9));
                }
            }
        }
    }

    /**
     * Shows index nIdx as text, with 0 as "off". Negative input, such as -1 from a powered-off
     * state, is drawn as 0.
     */
    private void setHumidity(int nIdx) {
        if (getDeviceType() == DeviceItem.EDeviceType.mf01) {
            findViewById(R.id.humidity).setVisibility(View.GONE);
            return;
        }

        if (nIdx < 0) nIdx = 0;

        String text = String.format("%d", nIdx);
        TextView textView = findViewById(R.id.tv_humidity);

        // The timer row is shown by default here and hidden only for ar05 at index 0; setPower may
        // hide it again afterwards.
        findViewById(R.id.tmr).setVisibility(View.VISIBLE);
        if (nIdx == 0) {
            text = getString(R.string.off);
            if (getDeviceType() == DeviceItem.EDeviceType.ar05) {
                findViewById(R.id.tmr).setVisibility(View.GONE);
            }
        } else if (nIdx == 4) {
            if (getDeviceType() == DeviceItem.EDeviceType.ar05 || getDeviceType() == DeviceItem.EDeviceType.nr07) {
                text = getString(R.string.auto);
            }
        }
        textView.setText(text);
    }

    /**
     * nIdx picks the label from mTimerList, but the bar position comes from the field nTimer (0
     * when outside the list). Index 0 shows "off" with the bar at 0, and negative input is treated
     * as 0.
     */
    private void setTimer(int nIdx) {
        if (getDeviceType() == DeviceItem.EDeviceType.mf01) {
            findViewById(R.id.tmr).setVisibility(View.GONE);
            return;
        }

        if (mTimerList.size() == 0)
            return;
        if (nIdx < 0) nIdx = 0;

        String text = String.format("%dh", mTimerList.get(nIdx).getValue());
        TextView textView = findViewById(R.id.textTimer_2);
        SeekBar seekBar = findViewById(R.id.seekBar_2);
        if (nIdx != 0) {
            textView.setText(text);
            int nSelect = 0;
            for (int i = 0; i < mTimerList.size(); i++) {
                if (i == nTimer) {
                    nSelect = i;
                    break;
                }
            }
            seekBar.setProgress(nSelect);
        } else {
            textView.setText(R.string.off);
            seekBar.setProgress(0);
        }
    }

    /**
     * Acts on the field bPower, which both callers also pass as bSet. Turning off hides rotation
     * and fan speed on mf01, or elsewhere hides humidity and timer and parks their indexes in the
     * backups with -1 in the live fields. Turning on shows the rows and restores the backups.
     * saveSch indexes the lists only when power is on, so -1 is never used as an index there.
     */
    private void setPower(boolean bSet) {
        if (getDeviceType() == DeviceItem.EDeviceType.ar05)
            return;

        Button btn = mBinding.power.findViewById(R.id.btn);
        btn.setSelected(bSet);

        if (!bPower) {
            if (getDeviceType() == DeviceItem.EDeviceType.mf01) {
                findViewById(R.id.rotation).setVisibility(View.GONE);
                findViewById(R.id.fanspeed).setVisibility(View.GONE);
            } else {
                findViewById(R.id.humidity).setVisibility(View.GONE);
                findViewById(R.id.tmr).setVisibility(View.GONE);
                nHumidityBack = nHumidity;
                nTimerBack = nTimer;
                nHumidity = -1;
                nTimer = -1;
            }
        } else {
            if (getDeviceType() == DeviceItem.EDeviceType.mf01) {
                findViewById(R.id.rotation).setVisibility(View.VISIBLE);
                findViewById(R.id.fanspeed).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.humidity).setVisibility(View.VISIBLE);
                findViewById(R.id.tmr).setVisibility(View.VISIBLE);
                nHumidity = nHumidityBack;
                nTimer = nTimerBack;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * bSet true is natural mode: tvNatural and the speed area are selected, speed reads "-" and
     * the divider hides. false clears both selections and shows speed as a number. saveSch reads
     * natural mode back from tvNatural's selection, not from a field.
     */
    final void setSpeed(boolean bSet, int speed) {

        if (getDeviceType() != DeviceItem.EDeviceType.mf01)
            return;

        if (getThemeMode() == THEME_WHITE) {
            mBinding.tvNatural.setTextColor(getResources().getColorStateList(R.color.xml_color_sch_natural_selector));
        } else {
            mBinding.tvNatural.setTextColor(getResources().getColorStateList(R.color.xml_color_sch_natural_black_selector));
        }
        if (bSet) {
            mBinding.tvNatural.setSelected(true);
            mBinding.llSpeed.setSelected(true);
            mBinding.tvSpeed.setText("-");


            // While natural mode is on, this fixed colour replaces the selector colours set just
            // above.
            if (getThemeMode() == THEME_WHITE) {
                mBinding.tvNatural.setTextColor(getResources().getColor(R.color.color_dcdcdc));
            } else {
                mBinding.tvNatural.setTextColor(getResources().getColor(R.color.color_3c3c3c));
            }

            mBinding.vFanSpeedDivider.setVisibility(View.GONE);

        } else {
            mBinding.tvNatural.setSelected(false);
            mBinding.llSpeed.setSelected(false);
            mBinding.tvSpeed.setText(String.valueOf(speed));

            mBinding.vFanSpeedDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The argument is a rotation value, formatted into the rotate_format string.
     */
    private void setRotate(int nIdx) {
        if (getDeviceType() != DeviceItem.EDeviceType.mf01)
            return;
        mBinding.tvRotation.setText(String.format(getString(R.string.rotate_format), nIdx));
    }

    /**
     * Each string splits on commas into KEY:VALUE pairs; unknown keys are skipped, and later pairs
     * and strings overwrite earlier ones. Example: nr07's saved "PWR:1,MOD:0,HC:1,TMR:0" then
     * "MOD:1" ends with nHumidity 4, because MOD:1 is read last.
     */
    private String getState(String... commands) {
        String _state = "";

        for (String command : commands) {
            if (command == null)
                continue;
            String[] states = command.split(",");
            // Reset for each string, so a MOD that marks auto or natural mode only blocks HC pairs
            // that follow it in the same string.
            boolean isAirOtrateMode = false;
            for (int i = 0; i < states.length; i++) {
                String[] keyValue = states[i].split(":");

                switch (keyValue[0]) {
                    case "PWR":
                        if (_state.equals("") == false) {
                            _state += ", ";
                        }
                        bPower = keyValue[1].equals("1");
                        break;
                    case "HC":
                        if (_state.equals("") == false) {
                            _state += ", ";
                        }
                        // -1 is kept as is; any other device value goes with mHumdityList to
                        // CtrlTextUtil.valueToSelectUI, whose result is stored as the index.
                        int nHC = Integer.parseInt(keyValue[1]);
                        if (nHC == -1) {
                            nHumidity = -1;
                        } else {
                            if (!isAirOtrateMode)
                                nHumidity = CtrlTextUtil.valueToSelectUI(mHumdityList, nHC);
                        }
                        break;
                    case "TMR":
                        if (_state.equals("") == false) {
                            _state += ", ";
                        }
                        int nTMR = Integer.parseInt(keyValue[1]);
                        if (nTMR == -1) {
                            nTimer = -1;
                        } else {
                            nTimer = CtrlTextUtil.valueToSelectUI(mTimerList, nTMR);
                        }
                        break;
                    case "MOD":
                        // mf01 marks natural mode with MOD:5 and other models auto mode with
                        // MOD:1; both end up as nHumidity 4.
                        if (model.equalsIgnoreCase("mf01")) {
                            isAirOtrateMode = keyValue[1].equals("5");
                            if (isAirOtrateMode) nHumidity = 4;
                        } else {
                            isAirOtrateMode = keyValue[1].equals("1");
                            if (isAirOtrateMode) nHumidity = 4;
                        }
                        break;

                    case "FAN":
                        nSpeed = Integer.parseInt(keyValue[1]);
                        break;

                    // ROTA pairs fall to default; the stored rotation comes from SPIN alone.
                    case "SPIN":
                        nRotate = Integer.parseInt(keyValue[1]);
                        break;

                    default:
                        break;
                }
            }
        }
        return _state;
    }

    /**
     * Both schedule responses close the screen; other codes are handled by the base class only.
     */
    @Override
    public void Receive(SendCode eCode, JSONObject jsonObj) {
        super.Receive(eCode, jsonObj);

        switch (eCode) {
            case PUT_SCHEDULE_INSERT:
                finish();
                break;
            case PUT_SCHEDULE_MIDOFY:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSave:
                saveSch();
                break;
        }
    }

    /**
     * Sends nothing when no weekday is selected or mPackMgr is null.
     */
    public void saveSch() {
        int hour_of_day = numhourView.getValue();
        // The minute comes from the label of the selected index: index 7 reads "35", giving 35.
        int min = Integer.parseInt(numMinView.getDisplayedValues()[numMinView.getValue()]);

        // 12-hour to 24-hour: AM 12 gives 0, AM 7 stays 7, PM 12 stays 12, PM 3 gives 15.
        if (numAmPmView.getValue() == 0) {    // AM
            if (hour_of_day == 12) {
                hour_of_day = 0;
            }
        } else {                                                            // PM
            if (hour_of_day != 12) {
                hour_of_day += 12;
            }
        }

        String _days = "", time = "";

        boolean bDaySel = false;
        // Builds flags like "1,0,1,0,0,0,0" in btnDay order while noting whether any day is
        // selected.
        for (int i = 0; i < btnDay.length; i++) {
            if (btnDay[i].isSelected()) {
                bDaySel = true;
            }

            if (i == 0) {
                _days += (btnDay[i].isSelected() ? "1" : "0");
            } else {
                _days += ",";
                _days += (btnDay[i].isSelected() ? "1" : "0");
            }
        }

        if (!bDaySel) {
            CommonUtil.showToast(this, R.string.toast_select_one_more_week);
            return;
        }

        time = String.format("%s:%s:00", TextUtil.getNumtoString(hour_of_day), TextUtil.getNumtoString(min));

        serialno = getIntent().getStringExtra("SERIALNO");
        model = getIntent().getStringExtra("MODEL");

        if (mPackMgr != null) {
            String command1 = "";
            String command2 = null;
            String command3 = null;

            // nr07 always sends PWR with MOD, HC and TMR in the first string. With power on,
            // command2 sends MOD:1 for auto (index 4) or the chosen humidity value, and command3
            // the timer value.
            if (model.equalsIgnoreCase("nr07")) {
                command1 = "PWR:" + (bPower ? "1" : "0");
                if (bPower == false) {
                    command1 += ",MOD:0,HC:0,TMR:0";
                } else {
                    command1 += ",MOD:0,HC:1,TMR:0";
                    if (nHumidity == 4) {
                        command2 = "MOD:1";
                    } else {
                        command2 = "MOD:0,HC:" + mHumdityList.get(nHumidity).getValue();
                    }

                    command3 = "TMR:" + mTimerList.get(nTimer).getValue();
                }
            } else if (model.equalsIgnoreCase("ar05")) {
                if (nHumidity == 4) {
                    command1 = "MOD:1";
                } else {
                    command1 = "MOD:0,HC:" + mHumdityList.get(nHumidity).getValue();
                }
                command2 = "TMR:" + mTimerList.get(nTimer).getValue();

            } else if (model.equalsIgnoreCase("nr08")) {
                command1 = "PWR:" + (bPower ? "1" : "0");
                if (bPower == false) {
                } else {
                    command2 = "HC:" + mHumdityList.get(nHumidity).getValue();

                    command3 = "TMR:" + mTimerList.get(nTimer).getValue();
                }
            } else if (model.equalsIgnoreCase("mf01")) {
                command1 = "PWR:" + (bPower ? "1" : "0");
                if (bPower == false) {
                } else {
                    boolean isNatural = mBinding.tvNatural.isSelected();
                    if (!isNatural)
                        command2 = "MOD:0,FAN:" + nSpeed;
                    else
                        command2 = "MOD:5";


                    if (nRotate == 0) {
                        command3 = "ROTA:0,SPIN:" + nRotate;
                    } else {
                        command3 = "ROTA:1,SPIN:" + nRotate;
                    }
                }
            } else {
                command2 = "";
                command3 = "";
            }

            // Today's date with the chosen local hour and minute; seconds come from the current
            // time and are dropped by the ":00" suffix below.
            Date date = new Date();
            date.setHours(hour_of_day);
            date.setMinutes(min);
            long newTimeUTC = TimeUtil.convertLocalTimeToUTC(date.getTime());
            Date dateUTCTime = new Date(newTimeUTC);

            String dayUtcTime = String.format("%s:%s:00", TextUtil.getNumtoString(dateUTCTime.getHours()),
                    TextUtil.getNumtoString(dateUTCTime.getMinutes()));

            // With no weekday change the UTC flags equal the local flags. Weekdays compare modulo
            // 7: with local getDay 0, a UTC getDay of 6 satisfies (0 + 6) % 7 and counts as the
            // previous day; with local 6, a UTC day of 0 satisfies (6 + 1) % 7.
            String _UtcDays = _days;
            // When the UTC moment falls on the previous day of the week (compared by weekday, so
            // also on the 1st of a month), the flags rotate left by one: local flags 1 to 6 become
            // positions 0 to 5, and local flag 0 becomes position 6. For example, "1,0,0,0,0,0,0"
            // becomes "0,0,0,0,0,0,1". On the next day (time zones behind UTC) they rotate right
            // by one: local flag 6 becomes position 0, and local flags 0 to 5 positions 1 to 6.
            if (dateUTCTime.getDay() == (date.getDay() + 6) % 7) {       // UTC time falls on the previous day: rotate the day flags by one
                _UtcDays = "";
                for (int i = 1; i < btnDay.length; i++) {
                    if (i == 1) {
                        _UtcDays += (btnDay[i].isSelected() ? "1" : "0");
                    } else {
                        _UtcDays += ",";
                        _UtcDays += (btnDay[i].isSelected() ? "1" : "0");
                    }
                }

                _UtcDays += ",";
                _UtcDays += (btnDay[0].isSelected() ? "1" : "0");
            } else if (dateUTCTime.getDay() == (date.getDay() + 1) % 7) {     // UTC time falls on the next day: rotate the day flags the other way
                _UtcDays = (btnDay[btnDay.length - 1].isSelected() ? "1" : "0");
                for (int i = 0; i < btnDay.length - 1; i++) {
                    _UtcDays += ",";
                    _UtcDays += (btnDay[i].isSelected() ? "1" : "0");
                }
            }

            // Both requests carry local and UTC days and times plus the three commands; Receive
            // closes the screen when the matching response arrives.
            if (mItem != null) {
                mPackMgr.sendSchModify(this, mItem.getSch_idx(), serialno, model, _days, _UtcDays, time, dayUtcTime, command1, command2, command3, true);
            } else {
                mPackMgr.sendSchReg(this, serialno, model, _days, _UtcDays, time, dayUtcTime, command1, command2, command3, true);
            }

        }
    }
}
