/*
 * Lets the signed-in user edit their profile (age, sex, nation, area, number of children,
 * children's age) and password, and start account withdrawal. onCreate wires six spinners, each
 * backed by a MemSelectItem list. It fills the fixed lists from string arrays and requests the
 * user's info. Server replies come back through Receive, which dispatches on SendCode to Init,
 * area reloading, modifyComplete or withdrawal completion. Spinner listeners write choices only
 * into mMyInfo, a working copy parsed from the reply; the shared MyInfo instance is updated and
 * written only in modifyComplete, after the server confirms the change.
 */
package com.lorvavex.mirotapp.app.csmenu.account;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.ProtocalServiceMiro;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.login.MemSelectSpinnerAdapter;
import com.lorvavex.mirotapp.app.login.dlg.MemSelectItem;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.databinding.ActivityAccountBinding;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.dialog.AlertDialog;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;
import com.lorvavex.mirotapp.util.common.TypeCheckUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAccountBinding mBinding;

    /**
     * Request code for UnsubscribeActivity; onActivityResult sends the withdrawal request only for
     * this code together with RESULT_OK.
     */
    public static final int RC_UNSUBSCRIBE = 1001;
    /**
     * Working copy built by Init from the GET_USER_INFO reply. It stays null until that reply
     * arrives, so every listener and the finish button return early before then.
     */
    private MyInfo mMyInfo;
    /**
     * Each list is handed by reference to its adapter below, so after changing a list its
     * adapter's notifyDataSetChanged must be called for the spinner to show it.
     */
    private ArrayList<MemSelectItem> mlistAge = new ArrayList<>();
    private ArrayList<MemSelectItem> mlistSex = new ArrayList<MemSelectItem>();
    private ArrayList<MemSelectItem> mlistNation = new ArrayList<MemSelectItem>();
    private ArrayList<MemSelectItem> mlistArea = new ArrayList<MemSelectItem>();
    private ArrayList<MemSelectItem> mlistNumofChild = new ArrayList<MemSelectItem>();
    private ArrayList<MemSelectItem> mlistNumofChildAge = new ArrayList<MemSelectItem>();

    private MemSelectSpinnerAdapter mNationAdapter = null;
    private MemSelectSpinnerAdapter mAgeAdapter = null;
    private MemSelectSpinnerAdapter mSexAdapter = null;
    private MemSelectSpinnerAdapter mAreaAdapter = null;
    private MemSelectSpinnerAdapter mNumofChildAdapter = null;
    private MemSelectSpinnerAdapter mNumofChildAgeAdapter = null;

    private Spinner mSpNation = null;
    private Spinner mSpAge = null;
    private Spinner mSpSex = null;
    private Spinner mSpArea = null;
    private Spinner mSpNumofChild = null;
    private Spinner mSpNumofChildAge = null;

    /**
     * Orders area lists by name before the placeholder item is inserted at the front.
     */
    private Descending descending = new Descending();
    /**
     * True from a confirmed modification until the delayed close runs; onBackPressed ignores the
     * back key while it is set.
     */
    private boolean bModifyWork = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account);
        mBinding.setThemeMode(getThemeMode());

        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnFinish).setOnClickListener(this);
        findViewById(R.id.rlMemOut).setOnClickListener(this);

        this.mSpNation = findViewById(R.id.sp_nation);
        this.mSpAge = findViewById(R.id.sp_age);
        this.mSpSex = findViewById(R.id.sp_sex);
        this.mSpArea = findViewById(R.id.sp_area);
        this.mSpNumofChild = findViewById(R.id.sp_numofchild);
        this.mSpNumofChildAge = findViewById(R.id.sp_numofchildage);

        mNationAdapter = new MemSelectSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title, mlistNation);
        mNationAdapter.setProfileType();
        mNationAdapter.setTheme(getThemeMode());

        mSpNation.setAdapter(mNationAdapter);
        mSpNation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes mlistNation directly because the adapter was built on this
                // same list.
                MemSelectItem item = mlistNation.get(i);
                if(mMyInfo == null)
                    return;

                // An item with idx -1 only records that value and stops, so neither the sex list
                // nor the area list is rebuilt.
                if(item.idx == -1){
                    mMyInfo.setNation(item.idx);
                    return;
                }

                // Selecting the nation already stored in mMyInfo returns here, so restoring a
                // selection does not rebuild the sex list or send another area request.
                if(mMyInfo.getNation() != null && item.idx == mMyInfo.getNation())
                    return;

                mMyInfo.setNation(item.idx);
                mMyInfo.setNtn_name(item.name);

                // sex list update
                mlistSex.clear();
                // Sex labels depend on the nation. For example, nation 3 loads sexlistEn, while
                // nation 5 falls through to sexlistKo, each after the idx -1 placeholder.
                String[] arrNation = getNation(getResources(), mMyInfo.getNation());
                mlistSex.add(new MemSelectItem(getResources().getText(R.string.select).toString(), -1));
                for (int x = 0; x < arrNation.length; x++)
                    mlistSex.add(new MemSelectItem(arrNation[x], x));
                mSexAdapter.notifyDataSetChanged();

                // Keeps the previously chosen sex by finding its idx in the rebuilt list; if it is
                // null or not found, position 0, the placeholder, is selected.
                int sex = 0;
                if (mMyInfo.getSex() != null) {
                    for (int x = 0; x < mlistSex.size(); x++) {
                        if (mlistSex.get(x).idx == mMyInfo.getSex()) {
                            sex = x;
                            break;
                        }
                    }
                }

                mSpSex.setSelection(sex);
                // Requests the new nation's areas. The reply arrives in Receive as AREA_LIST,
                // which replaces mlistArea.
                if(mPackMgr != null)
                    mPackMgr.sendAreaList(getApplicationContext(), item.idx);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mAgeAdapter = new MemSelectSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title, mlistAge);
        mAgeAdapter.setProfileType();
        mAgeAdapter.setTheme(getThemeMode());

        mSpAge.setAdapter(mAgeAdapter);
        mSpAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                MemSelectItem item = mlistAge.get(i);
                if (mMyInfo == null)
                    return;
                // The stored value is the item's idx, so the placeholder stores -1 and the entry
                // at position p stores p-1.
                mMyInfo.setAge(item.idx);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSexAdapter = new MemSelectSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title, mlistSex);
        mSexAdapter.setProfileType();
        mSexAdapter.setTheme(getThemeMode());

        mSpSex.setAdapter(mSexAdapter);
        mSpSex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (mMyInfo == null)
                    return;
                MemSelectItem item = mlistSex.get(i);
                mMyInfo.setSex(item.idx);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mAreaAdapter = new MemSelectSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title, mlistArea);
        mAreaAdapter.setProfileType();
        mAreaAdapter.setTheme(getThemeMode());

        mSpArea.setAdapter(mAreaAdapter);
        mSpArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if(mMyInfo == null)
                    return;
                MemSelectItem item = mlistArea.get(i);

                mMyInfo.setArea(item.idx);

                // The placeholder stores an empty area name rather than its "select" label, so
                // that label is never saved as an area.
                if(item.idx == -1)
                    mMyInfo.setArea_name("");
                else
                    mMyInfo.setArea_name(item.name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        mNumofChildAdapter = new MemSelectSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title, mlistNumofChild);
        mNumofChildAdapter.setProfileType();
        mNumofChildAdapter.setTheme(getThemeMode());

        mSpNumofChild.setAdapter(mNumofChildAdapter);
        mSpNumofChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if(mMyInfo == null)
                    return;
                MemSelectItem item = mlistNumofChild.get(i);
                mMyInfo.setChildren(item.idx);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mNumofChildAgeAdapter = new MemSelectSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title, mlistNumofChildAge);
        mNumofChildAgeAdapter.setProfileType();
        mNumofChildAgeAdapter.setTheme(getThemeMode());

        mSpNumofChildAge.setAdapter(mNumofChildAgeAdapter);
        mSpNumofChildAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if(mMyInfo == null)
                    return;
                MemSelectItem item = mlistNumofChildAge.get(i);
                mMyInfo.setChildren_age(item.idx);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // init age
        Resources res = getResources();
        // arrAge backs both the age list and the children's-age list, so both share the same
        // labels and idx values.
        final String[] arrAge = res.getStringArray(R.array.agelist);
        // The placeholder takes position 0 with idx -1, so array entry x sits at position x+1 with
        // idx x. For example, the third agelist entry (x=2) is at position 3 with idx 2.
        mlistAge.add(new MemSelectItem(getResources().getText(R.string.select).toString(), -1));
        for (int x = 0; x < arrAge.length; x++)
            mlistAge.add(new MemSelectItem(arrAge[x], x));
        mAgeAdapter.notifyDataSetChanged();

        // init num of child
        String[] arrNumofChild = res.getStringArray(R.array.numofchildlist);
        mlistNumofChild.add(new MemSelectItem(getResources().getText(R.string.select).toString(), -1));

        for(int x=0; x<arrNumofChild.length; x++) {
            mlistNumofChild.add(new MemSelectItem(arrNumofChild[x], x));
        }
        mNumofChildAdapter.notifyDataSetChanged();

        // init num of child age
        mlistNumofChildAge.add(new MemSelectItem(getResources().getText(R.string.select).toString(), -1));
        for(int x=0; x<arrAge.length; x++) {
            mlistNumofChildAge.add(new MemSelectItem(arrAge[x], x));
        }
        mNumofChildAgeAdapter.notifyDataSetChanged();

        // The error text stays hidden until a password check in onClick fails.
        findViewById(R.id.textErrMsg).setVisibility(View.GONE);

        findViewById(R.id.ll_content).setOnClickListener(this);

        // These lists are filled first because Init, run when the GET_USER_INFO reply arrives in
        // Receive, looks up spinner positions in them.
        if(mPackMgr != null)
        {
            MyInfo myInfo = MyInfo.getInstance(this);
            mPackMgr.sendUserInfo(getApplicationContext(), myInfo.getUser_idx());
        }
    }

    /**
     * Null is treated as 0. Only 2 and 3 choose their own arrays; every other value returns
     * sexlistKo.
     */
    public static String[] getNation(Resources res, Integer nation) {
        if (nation == null)
            nation = 0;

        if (nation == 2)
            return res.getStringArray(R.array.sexlistJp);
        else if (nation == 3)
            return res.getStringArray(R.array.sexlistEn);
        else
            return res.getStringArray(R.array.sexlistKo);
    }


    /**
     * Fills the form from the reply's user object, nation_list and area_list. Any exception is
     * printed and the remaining steps are skipped, leaving later spinners as they were.
     */
    private void Init(JSONObject jObj) {
        try {
            JSONObject obj = jObj.getJSONObject("user");
            // Gson maps the user object onto a new MyInfo, replacing any earlier working copy.
            mMyInfo = mGson.fromJson(obj.toString(), new TypeToken<MyInfo>() {
            }.getType());

            // ntn_idx and area_idx are read separately and any failure is swallowed. If ntn_idx is
            // missing, area_idx is not read either, and the Gson values stay.
            try {
                mMyInfo.setNation(obj.getInt("ntn_idx"));
                mMyInfo.setArea(obj.getInt("area_idx"));
            } catch (Exception e) {
            }

            ((TextView) findViewById(R.id.editID)).setText(mMyInfo.getId());

            // age check
            int age = 0;
            // Position lookup used throughout: scan the list for a matching idx, default to
            // position 0. With the placeholder first, a stored age of 4 selects position 5.
            if (mMyInfo.getAge() != null) {
                for (int x = 0; x < mlistAge.size(); x++) {
                    if (mlistAge.get(x).idx == mMyInfo.getAge()) {
                        age = x;
                        break;
                    }
                }
            }
            mSpAge.setSelection(age);

            // init nation
            mlistNation.clear();

            // The nation list comes entirely from the server with no placeholder added, and the
            // current nation is matched by name rather than idx.
            JSONArray jArr = jObj.getJSONArray("nation_list");
            for (int x = 0; x < jArr.length(); x++) {
                JSONObject jObJ = jArr.getJSONObject(x);
                MemSelectItem item = new MemSelectItem(jObJ.getString("ntn_name"), jObJ.getInt("ntn_idx"));
                mlistNation.add(item);
            }

            int nation = 0;
            if (mMyInfo.getNtn_name() != null) {
                for (int x = 0; x < mlistNation.size(); x++) {
                    if (this.mlistNation.get(x).name.equals(mMyInfo.getNtn_name())) {
                        nation = x;
                        break;
                    }
                }
            }
            mSpNation.setSelection(nation);
            mNationAdapter.notifyDataSetChanged();

            // init sex
            String[] arrSex = getNation(getResources(), mMyInfo.getNation());
            mlistSex.add(new MemSelectItem(getResources().getText(R.string.select).toString(), -1));
            for (int x = 0; x < arrSex.length; x++)
                mlistSex.add(new MemSelectItem(arrSex[x], x));

            // sex check
            int sex = 0;
            if (mMyInfo.getSex() != null) {
                for (int x = 0; x < mlistSex.size(); x++) {
                    if (mlistSex.get(x).idx == mMyInfo.getSex()) {
                        sex = x;
                        break;
                    }
                }
            }
            mSpSex.setSelection(sex);
            mSexAdapter.notifyDataSetChanged();

            // init area
            mlistArea.clear();
            JSONArray jAreaArr = jObj.getJSONArray("area_list");

            for (int x = 0; x < jAreaArr.length(); x++) {
                JSONObject jObJ = jAreaArr.getJSONObject(x);
                MemSelectItem item = new MemSelectItem(jObJ.getString("area_name"), jObJ.getInt("area_idx"));
                mlistArea.add(item);
            }
            // Sorting happens before the placeholder is inserted, so the placeholder stays first
            // whatever its text. For example, names B and A become [select, A, B].
            Collections.sort(mlistArea, descending);

            mlistArea.add(0,new MemSelectItem(getResources().getText(R.string.select).toString(), -1));

            // area check
            int area = 0;
            // The area is matched by name, so an area whose stored name is absent from area_list
            // stays at the placeholder.
            if (mMyInfo.getArea_name() != null) {
                for (int x = 0; x < mlistArea.size(); x++) {
                    if (mlistArea.get(x).name.equals(mMyInfo.getArea_name())) {
                        area = x;
                        break;
                    }
                }
            }
            mSpArea.setSelection(area);
            mAreaAdapter.notifyDataSetChanged();

            // init num of child
            {
                int numofChild = 0;
                if(mMyInfo.getChildren() != null) {
                    for (int x = 0; x < mlistNumofChild.size(); x++) {
                        if (mlistNumofChild.get(x).idx == mMyInfo.getChildren()) {
                            numofChild = x;
                            break;
                        }
                    }
                }

                mSpNumofChild.setSelection(numofChild);
            }

            // init num of child age
            {
                int numofChildAge = 0;
                // A stored -1 skips the search and lands on position 0, the same as null.
                if(mMyInfo.getChildren_age() != null && mMyInfo.getChildren_age() != -1){
                    for (int x = 0; x < mlistNumofChildAge.size(); x++) {
                        if (mlistNumofChildAge.get(x).idx == mMyInfo.getChildren_age()) {
                            numofChildAge = x;
                            break;
                        }
                    }
                }

                mSpNumofChildAge.setSelection(numofChildAge);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares names with String.compareTo, which gives ascending lexicographic order by UTF-16
     * code unit. Both names must be non-null.
     */
    class Descending implements Comparator<MemSelectItem> {

        @Override
        public int compare(MemSelectItem o1, MemSelectItem o2) {
            return o1.name.compareTo(o2.name);
        }
    }

    @Override
    public void Receive(SendCode code, JSONObject jObj) {
        // The base class sees every reply first. Exceptions from the handling below are logged,
        // not rethrown.
        super.Receive(code, jObj);
        MyInfo myInfo = MyInfo.getInstance(this);
        try {
            switch (code) {
                // Withdrawal confirmed by the server: stored user info is cleared and RESULT_OK is
                // returned to whoever opened this screen.
                case MEME_OUT:
                    MyInfo.getInstance(this).clearMyInfo(AccountActivity.this);
                    setResult(RESULT_OK);
                    finish();
                    break;
                case GET_USER_INFO:
                    Init(jObj);
                    break;
                case MODIFY_USER_INFO:
                    modifyComplete();
                    break;
                case AREA_LIST:
                    // Rebuilds areas for a newly chosen nation and clears the area on the shared
                    // MyInfo instance. mMyInfo keeps its own area until a new one is chosen.
                    mlistArea.clear();
                    myInfo.setArea_name(null);
                    myInfo.setArea(null);

                    JSONArray jArr = jObj.getJSONArray("area_list");
                    for (int x = 0; x < jArr.length(); x++) {
                        JSONObject jObJ = jArr.getJSONObject(x);
                        MemSelectItem item = new MemSelectItem(jObJ.getString("area_name"), jObJ.getInt("area_idx"));
                        mlistArea.add(item);
                    }

                    Collections.sort(mlistArea, descending);
                    mlistArea.add(0, new MemSelectItem(getResources().getText(R.string.select).toString(), -1));
                    int nArea = 0;
                    // The previous area name is kept only if the new list has that name; otherwise
                    // the placeholder at position 0 is selected.
                    if(mMyInfo.getArea_name() != null)
                    {
                        for(int x=0; x<mlistArea.size(); x++)
                        {
                            if(mlistArea.get(x).name.equals(mMyInfo.getArea_name()))
                            {
                                nArea = x;
                                break;
                            }
                        }
                    }
                    mSpArea.setSelection(nArea);
                    mAreaAdapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogW.log(this, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled or failed result stops here, so withdrawal needs explicit confirmation.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case RC_UNSUBSCRIBE:
                // The server's reply comes back to Receive as MEME_OUT.
                mPackMgr.sendMemOut(this);
                break;
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnFinish: {

                // Stays true only if the password checks below pass, and gates sending the
                // request.
                boolean bComple = true;
                String sBeforePW = ((EditText) findViewById(R.id.editBeforePass)).getText().toString();
                String sPW = ((EditText) findViewById(R.id.editPass)).getText().toString();
                String sPW2 = ((EditText) findViewById(R.id.editRePass)).getText().toString();

                // hidden switch between development and production mode
                if(sBeforePW.equals("p123456789")) {
                    if (sPW.equals("p1") && sPW2.equals("p2")) {
                        ProtocalServiceMiro.setChangeMode(1);
                        ShareData.setSharBoolean(this, "myinfo", "DEVELOPER_MODE", true);
                        Toast.makeText(this, "개발모드로 전환합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if(sPW.equals("p2") && sPW2.equals("p1")) {
                        ProtocalServiceMiro.setChangeMode(0);
                        ShareData.setSharBoolean(this, "myinfo", "DEVELOPER_MODE", false);
                        Toast.makeText(this, "상용모드로 전환합니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(mMyInfo == null)
                    return;
                // With no new password entered, only the current-password text is attached as
                // prepass, and the pw parsed from the server stays unchanged.
                if(sPW.equals("") && sPW2.equals("")) {
                    mMyInfo.setPrepass(sBeforePW);
                }
                else {
                    // A password that fails validation shows bad_pass and returns without sending
                    // anything.
                    if (TypeCheckUtil.Passwrodvalidate(sPW) == false) {
                        bComple = false;
                        ((TextView) findViewById(R.id.textErrMsg)).setText(getText(R.string.bad_pass));
                        findViewById(R.id.textErrMsg).setVisibility(View.VISIBLE);
                        return;
                    }

                    // On a mismatch the error is shown and bComple blocks sending; on a match both
                    // the new and the current password go into mMyInfo.
                    if (!sPW.equals(sPW2))
                    {
                        bComple = false;
                        ((TextView) findViewById(R.id.textErrMsg)).setText(getText(R.string.inputValid_pass));
                        findViewById(R.id.textErrMsg).setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mMyInfo.setPw(sPW);
                        mMyInfo.setPrepass(sBeforePW);
                    }
                }

                // The server's reply arrives as MODIFY_USER_INFO and runs modifyComplete.
                if(bComple) {
                    if(mPackMgr != null)
                        mPackMgr.sendUserMotify(getApplicationContext(), mMyInfo, MyInfo.getInstance(this).getUser_idx());
                }
                break;
            }
            case R.id.rlMemOut:
                memOut();
                break;
            case R.id.ll_content:
                hideKeyboard();
                break;
        }
    }

    private void memOut() {
        startActivityForResult(new Intent(this, UnsubscribeActivity.class), RC_UNSUBSCRIBE);
    }

    /**
     * Runs only after the server confirms. It copies the edited fields from the working copy into
     * the shared instance, then persists them with writeMyInfo.
     */
    private void modifyComplete()
    {

        MyInfo myInfo = MyInfo.getInstance(this);
        myInfo.setAge(mMyInfo.getAge());
        myInfo.setSex(mMyInfo.getSex());
        myInfo.setNation(mMyInfo.getNation());
        myInfo.setArea(mMyInfo.getArea());
        myInfo.setNtn_name(mMyInfo.getNtn_name());
        myInfo.setArea_name(mMyInfo.getArea_name());
        myInfo.setChildren(mMyInfo.getChildren());
        myInfo.setChildren_age(mMyInfo.getChildren_age());
        if (mMyInfo.getPw() != null) myInfo.setPw(mMyInfo.getPw()); // a changed password, for the next auto-login

        myInfo.writeMyInfo(this);

        // Set before the dialog appears so the back key is ignored during the 3000 ms wait.
        bModifyWork = true;
        final AlertDialog alertDialog = new AlertDialog(this, mCont.getText(R.string.alram).toString(), mCont.getText(R.string.modifyComplete).toString());
        alertDialog.show();
        // close the dialog and the screen after 3 seconds
        Handler h = new Handler() {
            public void handleMessage(Message msg) {
                try{
                    alertDialog.dismiss();
                    finish();
                    bModifyWork = false;
                }catch (Exception ex)
                {
                    Log.d("", ex.toString());
                }
            }
        };
        h.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    public void onBackPressed(){
        // Ignores back presses while the confirmation dialog waits to close the screen.
        if(!bModifyWork)
            super.onBackPressed();
    }

    /**
     * Runs when the content background is tapped, hiding the soft keyboard for each of the three
     * password fields.
     */
    private void hideKeyboard()
    {
        CommonUtil.hideKeyboard(findViewById(R.id.editPass));
        CommonUtil.hideKeyboard(findViewById(R.id.editBeforePass));
        CommonUtil.hideKeyboard(findViewById(R.id.editRePass));
    }

}
