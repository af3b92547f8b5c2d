/*
 * Final registration step: the user picks a device name from server-supplied presets in Korean or
 * English and a time zone, then the name is checked and the device is modified with it. onCreate
 * loads time zones from the local database, builds both spinners, preselects a default zone and
 * requests the preset list. Receive then fills the name lists, turns a free-name answer into a
 * modify request, and on success returns to DeviceActivity. selectNickNameItem and
 * selectTimeZoneItem are shared between the spinner listeners, showKorEng and the Complete button,
 * and hold what will be sent.
 */
package com.lorvavex.mirotapp.app.device.device_reg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.device.DeviceActivity;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.NickNameItem;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.TimeZone;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.base.ctrl.NameSpinnerAdapter;
import com.lorvavex.mirotapp.base.database.SQLDataSys;
import com.lorvavex.mirotapp.util.LogW;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceRegFourthActivity extends BaseActivity implements View.OnClickListener{
    private Spinner mSpName, mSpTimeZone;

    /**
     * Filled only by the GET_PRESET_LIST response: the "kor" array goes to the Korean list and
     * every other key's array to the English list. showKorEng points the name adapter at one of
     * them.
     */
    private ArrayList<NickNameItem> mEngNickNameList = new ArrayList<>();
    private ArrayList<NickNameItem> mKorNickNameList = new ArrayList<>();
    /**
     * Null until presets arrive or a name is picked. Complete does nothing while it is null.
     */
    private NickNameItem selectNickNameItem;

    private NameSpinnerAdapter mNameAdapter;
    private TimeZoneSpinnerAdapter mTimeZoneAdapter;

    private ArrayList<TimeZone> mTimeZoneList;
    private TimeZone selectTimeZoneItem;

    /**
     * Serial number from the "SERIALNO" extra. It is sent with the modify request once the name is
     * found free.
     */
    private String seriano;
    /**
     * Index into the database time zone list used as the first selection. A list of 212 or fewer
     * entries makes get throw, and the empty catch then skips the rest of setup, including the
     * preset request.
     */
    private final int DEFAULT_ZONE_NUM = 212;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_reg_fourth);
        // Any exception here is swallowed silently, so a failure partway leaves later listeners
        // and requests unset.
        try{
            this.seriano = getIntent().getStringExtra("SERIALNO");

            mTimeZoneList = SQLDataSys.getInstance(this).getTimeZone();
            findViewById(R.id.btnBack).setOnClickListener(this);
            findViewById(R.id.btnComplete).setOnClickListener(this);
            findViewById(R.id.tv_kor).setOnClickListener(this);
            findViewById(R.id.tv_eng).setOnClickListener(this::onClick);
            mSpName = findViewById(R.id.sp_name);
            mSpName.setPrompt(getText(R.string.select));
            // Starts empty; the preset response supplies the names through showKorEng.
            mNameAdapter = new NameSpinnerAdapter(this,R.layout.item_nation_select, R.id.tv_title, new ArrayList<>());

            mSpName.setAdapter(mNameAdapter);
            mSpName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectNickNameItem = mNameAdapter.getItem(i);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            mSpTimeZone = findViewById(R.id.sp_timezone);
            mSpTimeZone.setPrompt(getText(R.string.select));
            mTimeZoneAdapter = new TimeZoneSpinnerAdapter(this,R.layout.item_nation_select, R.id.tv_title, mTimeZoneList);
            mSpTimeZone.setAdapter(mTimeZoneAdapter);
            mSpTimeZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectTimeZoneItem = mTimeZoneAdapter.getItem(i);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) { }
            });

            // The default item is taken before any user choice, so Complete always has a zone to
            // send.
            selectTimeZoneItem = mTimeZoneList.get(DEFAULT_ZONE_NUM);
            selectTimeZoneItem.setbSelect(true);

            // Moves the spinner to the first entry whose zone name matches the default. That is
            // index 212 unless an earlier entry has the same name.
            for(int i=0; i<mTimeZoneList.size(); i++){
                if(selectTimeZoneItem.getZone_name().equals(mTimeZoneList.get(i).getZone_name())){
                    mSpTimeZone.setSelection(i);
                    break;
                }
            }
            // Shows the Korean list, still empty here, and highlights the Korean tab.
            showKorEng(true);
            // 프리셋 요청
            mPackMgr.sendPresetList(getApplicationContext());

        }catch (Exception e){
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnComplete:
                // Complete only asks the server whether the name is taken, passing the chosen zone
                // id. The answer arrives in Receive as CHECK_DUPLICATE_PRESET, which continues the
                // flow.
                if(selectNickNameItem != null){
                    mPackMgr.sendCheckPresetName(this, selectNickNameItem.getContent(), selectTimeZoneItem.getZone_id());
                    return;
                }
                break;
            case R.id.tv_eng:
                showKorEng(false);
                break;
            case R.id.tv_kor:
                showKorEng(true);
                break;
        }
    }

    private void showKorEng(boolean isKor){
        if(isKor){
            mNameAdapter.setList(mKorNickNameList);
            findViewById(R.id.tv_kor).setSelected(true);
            findViewById(R.id.tv_eng).setSelected(false);
        }else{
            mNameAdapter.setList(mEngNickNameList);
            findViewById(R.id.tv_kor).setSelected(false);
            findViewById(R.id.tv_eng).setSelected(true);
        }
        mNameAdapter.notifyDataSetChanged();
        // The spinner keeps its place and fires no selection, so the name shown there is taken.
        int shown = mSpName.getSelectedItemPosition();
        // With an empty list the position is -1, so the previous name stays selected. For example,
        // switching to an empty English list keeps the Korean name.
        if(shown >= 0 && shown < mNameAdapter.getCount()) selectNickNameItem = mNameAdapter.getItem(shown);
    }


    @Override
    public void Receive(SendCode code, JSONObject result) {
        super.Receive(code, result);

        try {
            switch (code) {
                case GET_PRESET_LIST:
                    // Each key of the response maps to an array of name strings. The lists are
                    // appended to, not cleared.
                    Iterator<String> keys = result.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONArray tmpArray = result.getJSONArray(key);
                        if(key.equals("kor")){
                            for(int i =0; i<tmpArray.length(); i++){
                                mKorNickNameList.add(new NickNameItem(tmpArray.getString(i),false));
                            }
                            // Defaults to the first Korean name. An empty "kor" array makes get(0)
                            // throw, which is logged, and the showKorEng call below is skipped.
                            selectNickNameItem = mKorNickNameList.get(0);
                        }else{
                            for(int i =0; i<tmpArray.length(); i++){
                                mEngNickNameList.add(new NickNameItem(tmpArray.getString(i),false));
                            }
                        }
                    }
                    showKorEng(true);
                    break;
                case CHECK_DUPLICATE_PRESET:
                    // A count of 0 means no device uses the name. The modify request then sends
                    // the serial, the name, 1 and 0. Otherwise a toast says the device is already
                    // registered.
                    if(result.getInt("count")==0){
                        mPackMgr.sendModify(getApplicationContext(),this.seriano, selectNickNameItem.getContent(), 1, 0);
                    }else{
                        Toast.makeText(this, getText(R.string.areadyRegDevice), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case MODIFY_DEVICE:
                    Toast.makeText(this, getText(R.string.regDevice), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, DeviceActivity.class);
                    // CLEAR_TOP with SINGLE_TOP returns to an existing DeviceActivity and removes
                    // the registration screens above it from the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent,true);
                    break;

            }
        } catch (Exception e) {
            LogW.log(this, e);
        }

    }

    /**
     * Renders the zone name of each TimeZone. It keeps the same list reference that was passed in,
     * so positions match mTimeZoneList.
     */
    public class TimeZoneSpinnerAdapter extends ArrayAdapter<TimeZone> {
        private LayoutInflater mInflator;
        private ArrayList<TimeZone> mList;
        public TimeZoneSpinnerAdapter(Context context, int resource, int textViewResourceId, ArrayList list) {
            super(context, resource, textViewResourceId, list);
            mInflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mList = list;
        }
        /**
         * The closed spinner uses item_name_select, reusing convertView when given. A null item
         * leaves whatever text the reused view had.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            if(convertView == null){
                convertView = mInflator.inflate(R.layout.item_name_select, null);
            }
            TimeZone item = mList.get(position);
            if(item != null){
                TextView tv_title = convertView.findViewById(R.id.tv_title);
                tv_title.setText(item.getZone_name());
            }
            return convertView;
        }
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if(null == convertView){
                convertView = mInflator.inflate(R.layout.item_nation_dropdown, parent, false);
            }
            TimeZone item = mList.get(position);
            TextView tv_title = convertView.findViewById(R.id.tv_title);
            tv_title.setText(item.getZone_name());

            return convertView;
        }
    }
}
