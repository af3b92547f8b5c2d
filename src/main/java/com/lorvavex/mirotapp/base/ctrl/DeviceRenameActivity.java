/*
 * Lets the user pick a device nickname from preset Korean and English lists and returns it to the
 * caller. onCreate sets up an empty spinner and asks mPackMgr for the presets. The reply arrives
 * in Receive as GET_PRESET_LIST, which fills both lists, opens the tab that holds the name passed
 * in the name extra, and selects that name. The two text tabs swap which list the spinner adapter
 * shows.
 */
package com.lorvavex.mirotapp.base.ctrl;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.device.device_reg.dlg.NickNameItem;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityDeviceRenameBinding;
import com.lorvavex.mirotapp.util.LogW;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceRenameActivity extends BaseActivity implements View.OnClickListener{

    private ActivityDeviceRenameBinding mBinding;

    private Spinner mSpName;

    /**
     * Only Receive fills these lists, by appending, and showKorEng hands them to the adapter. They
     * stay empty until the preset reply arrives.
     */
    private ArrayList<NickNameItem> mEngNickNameList = new ArrayList<>();
    private ArrayList<NickNameItem> mKorNickNameList = new ArrayList<>();

    /**
     * getStringExtra returns null when the caller passes no name, so Receive checks for null
     * before matching.
     */
    private String mIntentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_rename);
        mBinding.setThemeMode(getThemeMode());

        mIntentName = getIntent().getStringExtra("name");

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnOK).setOnClickListener(this);

        findViewById(R.id.tv_kor).setOnClickListener(this);
        // Same handler as the other views, given as a method reference.
        findViewById(R.id.tv_eng).setOnClickListener(this::onClick);

        mSpName = findViewById(R.id.sp_name);
        mSpName.setPrompt(getText(R.string.select));

        mNameAdapter = new NameSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title,
        new ArrayList<NickNameItem>());
        mNameAdapter.setTheme(getThemeMode());
        mSpName.setAdapter(mNameAdapter);
        // Tracks whatever item the spinner reports, including the selection made by setSelection
        // in Receive.
        mSpName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectNickNameItem = mNameAdapter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Starts on the Korean tab with empty lists; Receive calls showKorEng again once the
        // presets arrive.
        showKorEng(true);
        // The reply to this request comes back through Receive.
        mPackMgr.sendPresetList(getApplicationContext());
    }

    private void showKorEng(boolean isKor) {
        // Both tabs use color state lists, so the setSelected calls below decide each tab's color.
        if (getThemeMode() == THEME_BLACK) {
            ((TextView)findViewById(R.id.tv_kor)).setTextColor(getResources().getColorStateList(R.color.xml_color_rename_text_black_selector));
            ((TextView)findViewById(R.id.tv_eng)).setTextColor(getResources().getColorStateList(R.color.xml_color_rename_text_black_selector));
        }
        else {
            ((TextView)findViewById(R.id.tv_kor)).setTextColor(getResources().getColorStateList(R.color.xml_color_rename_text_selector));
            ((TextView)findViewById(R.id.tv_eng)).setTextColor(getResources().getColorStateList(R.color.xml_color_rename_text_selector));
        }
        if (isKor) {
            mNameAdapter.setList(mKorNickNameList);
            findViewById(R.id.tv_kor).setSelected(true);
            findViewById(R.id.tv_eng).setSelected(false);
        }
        else {
            mNameAdapter.setList(mEngNickNameList);
            findViewById(R.id.tv_kor).setSelected(false);
            findViewById(R.id.tv_eng).setSelected(true);
        }

        mNameAdapter.notifyDataSetChanged();
    }

    private NickNameItem selectNickNameItem;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: {
                finish();
            }
            break;
            case R.id.btnOK: {
                // OK sends the item the spinner shows: a tab switch keeps the position and fires no
                // selection. OK is ignored while the shown list is empty.
                selectNickNameItem = (NickNameItem) mSpName.getSelectedItem();
                if (selectNickNameItem == null)
                    return;
                // putExtra accepts the item only because NickNameItem is Serializable or
                // Parcelable, and the caller reads it back under the nickname key.
                Intent intent = new Intent();
                intent.putExtra("nickname", selectNickNameItem);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            case R.id.tv_eng: {
                showKorEng(false);
            }
            break;
            case R.id.tv_kor: {
                showKorEng(true);
            }
            break;
        }
    }

    private NameSpinnerAdapter mNameAdapter;

    @Override
    public void Receive(SendCode sc, JSONObject receiveBody) {
        // The base class handles the message first; this screen acts only on GET_PRESET_LIST.
        super.Receive(sc, receiveBody);

        try {



            switch (sc) {
                case GET_PRESET_LIST: {
                    // Each key holds a JSONArray of names. The kor key fills the Korean list and
                    // every other key fills the English list.
                    Iterator names = receiveBody.keys();
                    int pos = 0;
                    boolean isKor = true;
                    while(names.hasNext())
                    {
                        String key = (String) names.next();
                        JSONArray value = receiveBody.getJSONArray(key);
                        if (key.equals("kor")) {
                            for (int k = 0; k < value.length(); k++) {
                                NickNameItem item = new NickNameItem(value.getString(k), false);
                                if (mIntentName != null && value.getString(k).equals(mIntentName)) {
                                    selectNickNameItem = item;
                                    // pos is the index the match is about to take, which is the
                                    // list size before the add. For example, a match on the second
                                    // Korean name gives pos 1. If both lists hold the name, the
                                    // key read last decides pos and isKor.
                                    pos = mKorNickNameList.size();
                                    isKor = true;
                                }
                                mKorNickNameList.add(item);
                            }
                        }
                        else {
                            for (int k = 0; k < value.length(); k++) {
                                NickNameItem item = new NickNameItem(value.getString(k), false);
                                if (mIntentName != null && value.getString(k).equals(mIntentName)) {
                                    selectNickNameItem = item;
                                    pos = mEngNickNameList.size();
                                    isKor = false;
                                }
                                mEngNickNameList.add(item);
                            }
                        }
                    }

                    // Opens the tab that holds the matched name, or the Korean tab when nothing
                    // matched.
                    if (isKor)
                        showKorEng(true);
                    else
                        showKorEng(false);

                    // With no match the first Korean name is used, which needs a non-empty Korean
                    // list. If that list is empty, get throws, the catch below logs it, and
                    // setSelection is skipped.
                    if (selectNickNameItem == null) {
                        pos = 0;
                        selectNickNameItem = mKorNickNameList.get(pos);
                    }

                    final int finalPos = pos;
                    // Posting makes the selection run on a later pass of the UI thread's queue,
                    // after the spinner has taken in the list change from showKorEng.
                    mSpName.post(new Runnable() {
                        @Override
                        public void run() {
                            mSpName.setSelection(finalPos);
                        }
                    });
                }
                break;
            }
        } catch (Exception e) {
            // A JSON error or any other exception here is logged, and any names added before it
            // stay in the lists.
            LogW.log(this, e);
        }
    }
}
