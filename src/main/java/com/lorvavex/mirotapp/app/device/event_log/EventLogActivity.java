/*
 * Shows a device's event log as a list of readable lines. onCreate takes the serial and model from
 * the Intent, loads the humidity, timer, brightness and color value lists for that model from
 * SQLDataSys, attaches EventLogAdapter to mEventLogList and requests the log through mPackMgr.
 * Receive handles GET_DEVICE_LOG_LIST: Gson turns the control_log JSON array into EventLogItem
 * objects, each time is split onto two lines, each log code is replaced by text from getDeviceAct,
 * and only entries that produced text are kept. The ViewFlipper then shows the list (child 1) or
 * the empty message (child 0).
 */
package com.lorvavex.mirotapp.app.device.event_log;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.reflect.TypeToken;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.device.CtrlTextUtil;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.base.ctrl.UIListItem;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.databinding.ActivityEventLogBinding;
import com.lorvavex.mirotapp.databinding.ItemEventLogListBinding;
import com.lorvavex.mirotapp.util.LogW;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * EventLogActivity.java
 *
 * @description device event log 액티비티
 */
public class EventLogActivity extends BaseActivity implements View.OnClickListener {

    private ActivityEventLogBinding mBinding;
    private String serialno;                                  //기기 시리얼번호
    private String model;                                       //기기 모델번호
    private ViewFlipper mViewFlippper;  //0 로그 없음, 1 로그 리스트
    private ListView mListView;         //이벤트 로그 리스트뷰

    /**
     * The same list object is handed to EventLogAdapter, so clearing and refilling it in Receive
     * and then calling notifyDataSetChanged updates the rows without creating a new adapter.
     */
    private ArrayList<EventLogItem> mEventLogList = new ArrayList<>(); //이벤트 로그 리스트
    private EventLogAdapter mEventAdapter;                              //이벤트 로그 어댑터

    private ArrayList<UIListItem> mHumdityList;    //습도 리스트
    private ArrayList<UIListItem> mTimerList;    //타이머리스트
    private ArrayList<UIListItem> mLightList;    //광도 리스트
    private ArrayList<UIListItem> mColorLIst;    //색상 리스트


    /**
     * onCreate(Bundle savedInstanceState)
     * @description Acitivity onCreate 함수
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_log);
        mBinding.setThemeMode(getThemeMode());
        // An exception here is only logged. If it happens before mListView is set, Receive ignores
        // the log reply because of its null check.
        try {
            serialno = getIntent().getStringExtra("SERIALNO");         //시리얼번호
            model = getIntent().getStringExtra("MODEL");               //모델명

            // Lookup lists for this model; getDeviceAct and createModText use them to turn HC, TMR
            // and LB numbers into text.
            mHumdityList = SQLDataSys.getInstance(this).getDlgListData(model, UICtrlItem.EUIName.HUMIDITY.value(), false);       //습도리스트
            mTimerList = SQLDataSys.getInstance(this).getDlgListData(model, UICtrlItem.EUIName.TIMER.value(), false);            //타이머리스트
            mLightList = SQLDataSys.getInstance(this).getDlgListData(model, UICtrlItem.EUIName.BLIGHT.value(), false);          //광도리스트
            mColorLIst = SQLDataSys.getInstance(this).getDlgListData(model, UICtrlItem.EUIName.COLOR.value(), false);           //색상리스트

            findViewById(R.id.btnBack).setOnClickListener(this);
            mViewFlippper = findViewById(R.id.viewFlippper);
            mListView = findViewById(R.id.listView);
            mEventAdapter = new EventLogAdapter(this, R.layout.item_event_log_list, mEventLogList);
            mListView.setAdapter(mEventAdapter);
            // Receive fills the list when a GET_DEVICE_LOG_LIST result arrives.
            mPackMgr.sendDeviceLog(getApplicationContext(), serialno);
        } catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * onClick(View view)
     * @description 뒤로가기 버튼 처리
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack :
                finish();
                break;
        }
    }

    /**
     * void Receive(SendCode code, JSONObject jsonObject)
     * @description 이벤트 로그 데이터 처리
     * @param code
     * @param jsonObject
     */
    @Override
    public void Receive(SendCode code, JSONObject jsonObject) {
        // The base handling runs first for every code; only GET_DEVICE_LOG_LIST is handled here.
        super.Receive(code, jsonObject);
        try {
            switch (code) {
                case GET_DEVICE_LOG_LIST:
                    if (mListView != null) {
                        // If the control_log key is missing, this throws; the catch below only
                        // logs, so the screen keeps its previous state.
                        ArrayList<EventLogItem> list = mGson.fromJson(jsonObject.getJSONArray("control_log").toString(), new TypeToken<ArrayList<EventLogItem>>(){}.getType());
                        mEventLogList.clear();
                        // The branch uses the raw count, not the filtered one. If every entry maps
                        // to empty text, child 1 is still shown, with no rows.
                        if (list.size() > 0) {
                            for (EventLogItem item : list) {
                                // Every space becomes a line break, so a time made of a date part
                                // and a clock part shows on two lines.
                                item.setTime(item.getTime().replace(" ", "\n"));
                                // Entries whose code yields empty text are dropped, such as
                                // unknown keys, TILT or values that fail to parse. For kept
                                // entries, the log field is overwritten with the readable text.
                                if (!getDeviceAct(item).equals("")) {
                                    item.setLog(getDeviceAct(item));
                                    mEventLogList.add(item);
                                }
                            }
                            if (mEventAdapter != null)
                                mEventAdapter.notifyDataSetChanged();
                            mViewFlippper.setDisplayedChild(1);
                        } else {
                            ((TextView)findViewById(R.id.textNon)).setText(getText(R.string.notEventLog));
                            mViewFlippper.setDisplayedChild(0);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * String getDeviceAct(EventLogItem item)
     * @description 기기 동작을 텍스트로 변환
     * @param item
     * @return
     */
    public String getDeviceAct(EventLogItem item) {
        String msg = "";
        try {
            // A log is one "KEY:value" pair or several pairs joined by commas. With commas, only
            // the first pair picks the case, so "MOD:1,HC:2" is handled as MOD.
            String []txtArr = item.getLog().split(":");
            if (item.getLog().contains(",")) {
                String []values = item.getLog().split(",");
                txtArr = values[0].split(":");
            }
            // Examples: "PWR:1" gives the power text plus on, "MU:0" gives sound on because 0
            // means on for MU, and "WTR:0" means filled.
            switch (txtArr[0]) {
                case "PWR" :
                    msg = getText(R.string.power).toString() + " " + (txtArr[1].equals("1") ?  getText(R.string.on) :  getText(R.string.off)).toString();
                    break;
                case "MU":
                    msg = getText(R.string.sound).toString() + " " + (txtArr[1].equals("0") ?  getText(R.string.on) :  getText(R.string.off)).toString();
                    break;
                case "HC" :
                    // HC, TMR and LB map the number through the matching lookup list with
                    // CtrlTextUtil.valueToText and insert the result into a format string. A
                    // non-numeric value throws, and the text ends up empty.
                    msg = String.format(getString(R.string.steam_step), CtrlTextUtil.valueToText(mHumdityList, Integer.parseInt(txtArr[1])));
                    break;
                case "WTR":
                    msg = getText(R.string.water).toString() + " " + (txtArr[1].equals("0") ?  getText(R.string.filled) :  getText(R.string.empty)).toString();
                    break;
                case "TMR":
                    msg = String.format(getString(R.string.timer_step), CtrlTextUtil.valueToText(mTimerList, Integer.parseInt(txtArr[1])));
                    break;
                case "LB":
                    msg = String.format(getString(R.string.bright_step), CtrlTextUtil.valueToText(mLightList, Integer.parseInt(txtArr[1])));
                    break;
                case "LM" :
                    // Values other than 0 to 3 leave msg empty, so the entry is dropped.
                    if (txtArr[1].equals("0")) msg = getString(R.string.light_off);
                    else if (txtArr[1].equals("1")) msg = getString(R.string.light_circlulation_mode);
                    else if (txtArr[1].equals("2")) msg = getString(R.string.light_fixed_mode);
                    else if (txtArr[1].equals("3")) msg = getString(R.string.light_select_mode);
                    break;
                case "LC":
                      // LC ignores its value and always gives the same text.
                      msg = getString(R.string.light_color);
                    break;
                case "DC":
                    msg =  (txtArr[1].equals("1") ?  getText(R.string.connect_on) :  getText(R.string.connect_off)).toString();
                    break;

                case "MOD":
                    // For model "mf01" (case ignored), only value 5 counts as natural mode on.
                    // Other models describe every pair of the log through createModText. A null
                    // model throws here and yields empty text.
                    if (model.equalsIgnoreCase("mf01")) {
                        msg = (txtArr[1].equals("5") ?  getText(R.string.natural_on) :  getText(R.string.natural_off)).toString();
                    } else {
                        msg = createModText(item.getLog());
                    }
                    break;
                // TILT produces no text, so such entries never appear in the list.
                case "TILT":
                    break;
                case "LOCK" :
                    msg = (txtArr[1].equals("1") ?  getText(R.string.child_lock_on) :  getText(R.string.child_lock_off)).toString();
                    break;
                case "FAN" :
                    // The fan value is parsed and inserted into the format as an integer.
                    msg = String.format(getString(R.string.fan_set_format), Integer.parseInt(txtArr[1]));
                    break;

                case "SPIN" :
                    // SPIN and ANGC share texts: 0 means off and any other value means on.
                    msg =  (txtArr[1].equals("0") ?  getText(R.string.rotate_set_off) :  getText(R.string.rotate_set_on)).toString();
                    break;
                case "ANGC":
                    msg =  (txtArr[1].equals("0") ?  getText(R.string.rotate_set_off) :  getText(R.string.rotate_set_on)).toString();
                    break;
                // Unknown keys leave msg empty.
                default:
                    System.out.println("AA");

            }
        } catch (Exception e) {
            // Any exception, for example a pair with nothing after ':', is logged and the text
            // stays empty.
            LogW.log(this, e);
        }
        return msg;
    }

    /**
     * String createModText(String value)
     * @description 자동제어 모드
     * @param value
     * @return
     */
    public String createModText(String value) {
        // Each comma-separated pair adds one piece, joined by ", ". For example, "MOD:1,HC:2"
        // gives the auto-mode-on text, then ", ", then the HC step text. Keys other than HC, MOD
        // and WTR add nothing but still get the separator.
        String[] arr = value.split(",");
        String msg = "";
        for (int i = 0; i < arr.length; i++) {
            String[] txtArr = arr[i].split(":");
            if (i > 0) msg += ", ";
            switch (txtArr[0]) {
                case "HC":
                    msg += String.format(getString(R.string.steam_step), CtrlTextUtil.valueToText(mHumdityList, Integer.parseInt(txtArr[1])));
                    break;
                case "MOD":
                    msg += getText(txtArr[1].equals("1") ? R.string.automode_on : R.string.automode_off).toString();
                    break;
                case "WTR":
                    msg +=  getText(R.string.water).toString() + " " + getText(txtArr[1].equals("0") ? R.string.filled : R.string.empty).toString();
                    break;
            }
        }
        return msg;
    }

    /**
     * String getLcText(int val)
     * @description 10 미만 값은 앞에 0을 붙여 두 자리 문자열로 변환
     * @param val
     * @return
     */
    private String getLcText(int val) {
        // For example, 7 becomes "07" and 12 stays "12".
        return ((val < 10) ? "0" + val : "" + val);
    }

    /**
     * EventLogAdapter() 이벤트 로그 어댑터
     */
    public class  EventLogAdapter extends ArrayAdapter<EventLogItem> {

        public EventLogAdapter(Context context, int resource, ArrayList<EventLogItem> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and new rows are inflated without a parent.
            View v = convertView;
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.item_event_log_list, null);
            }

            // Reads from mEventLogList directly, which is the same list the adapter was built
            // with.
            EventLogItem item = mEventLogList.get(position);
            if (item != null) {
                ItemEventLogListBinding binding = null;
                // The binding is fetched on every call, so the current theme mode is applied to
                // reused rows as well.
                binding = DataBindingUtil.bind(v);
                binding.setThemeMode(getThemeMode());

                TextView txtLog = v.findViewById(R.id.textLog);
                TextView txtDate = v.findViewById(R.id.textDate);

                txtLog.setText(item.getLog());
                txtDate.setText(item.getTime());
            }
            return v;
        }
    }
}
