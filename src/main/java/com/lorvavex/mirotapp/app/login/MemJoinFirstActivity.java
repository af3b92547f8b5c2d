/*
 * Runs the first sign-up screen as two panels, ID/password then nation, both filling one local
 * MyInfo. An ID counts as checked only after a CHECK_DUPLICATE_ID reply with count 0 shows the
 * valid mark. Pressing Next re-sends that check with mAllInputCompleted set, so the second zero
 * reply stores the ID and password and switches panels. A NATIION_LIST reply fills the spinner,
 * whose selection sets the nation on MyInfo. Next on the nation panel hands MyInfo to
 * MemJoinThirdActivity, and a RESULT_OK from there is passed back before this screen finishes.
 */
package com.lorvavex.mirotapp.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.app.login.dlg.MemSelectItem;
import com.lorvavex.mirotapp.base.BaseActivity;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.common.CommonUtil;
import com.lorvavex.mirotapp.util.common.TypeCheckUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemJoinFirstActivity extends BaseActivity implements View.OnClickListener {

    private Spinner mSpNation = null;

    /**
     * Backs the spinner adapter directly, so it is refilled in place and followed by
     * notifyDataSetChanged, and spinner positions index straight into it.
     */
    private ArrayList<MemSelectItem> mlistNation = new ArrayList<MemSelectItem>();

    private MemSelectSpinnerAdapter mNationAdapter = null;

    /**
     * A new instance rather than the MyInfo.getInstance one used at login, so sign-up data stays
     * local until it is passed on as the MYINFO extra.
     */
    private MyInfo myInfo = new MyInfo();

    private EditText mEditId;

    private EditText mEditPass;

    private EditText mEditRePass;

    private View mLlIdpwd;

    private View mLlNation;

    private ImageView mIvValidMark;

    private TextView mTextErrIdMsg;

    private TextView mTextErrPwdMsg;

    private Button mBtnDupID;

    /**
     * Set only after every check on the ID/password panel passes; it tells the next zero-count
     * duplicate reply to advance instead of just showing the valid mark.
     */
    private boolean mAllInputCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mem_join_first);

        findViewById(R.id.btnNext).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btn_dup_id).setOnClickListener(this);
        findViewById(R.id.ll_content).setOnClickListener(this);

        mLlIdpwd = findViewById(R.id.ll_idpwd);
        mLlNation = findViewById(R.id.ll_nation);
        mIvValidMark = (ImageView) findViewById(R.id.iv_valid_mark);
        mBtnDupID = (Button) findViewById(R.id.btn_dup_id);
        mEditId = (EditText) findViewById(R.id.editID);
        mEditPass = (EditText) findViewById(R.id.editPass);
        mEditRePass = (EditText) findViewById(R.id.editRePass);

        // Both password fields show the input hint while focused and hide the password message
        // when either loses focus, which also clears any mismatch or format error shown there.
        mEditPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showErrPW(getText(R.string.input_pass).toString());
                }
                else {
                    showErrPW("");
                }
            }
        });

        mEditRePass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showErrPW(getText(R.string.input_pass).toString());
                }
                else {
                    showErrPW("");
                }
            }
        });

        mEditId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    showErrID("");
                }
            }
        });

        mEditId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the ID, including the clearing done in showIDPwd(false), hides the
                // valid mark, so the ID must be checked again before Next is accepted.
                showValidIdMark(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTextErrIdMsg = (TextView)findViewById(R.id.tv_err_id);
        mTextErrIdMsg.setVisibility(View.GONE);
        mTextErrPwdMsg = (TextView)findViewById(R.id.tv_err_pwd);
        mTextErrPwdMsg.setVisibility(View.GONE);

        // 스피너
        mSpNation = (Spinner) findViewById(R.id.sp_nation);
        mSpNation.setPrompt(getText(R.string.select));
        mNationAdapter = new MemSelectSpinnerAdapter(this, R.layout.item_nation_select, R.id.tv_title, mlistNation);

        mSpNation.setAdapter(mNationAdapter);
        mSpNation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes mlistNation, which matches the adapter's order because the
                // adapter was built on this same list.
                MemSelectItem item = mlistNation.get(position);
                myInfo.setNation(item.idx);
                myInfo.setNtn_name(item.name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // send query
        if(mPackMgr != null)
            mPackMgr.sendNationList(getApplicationContext());
        // Starts on the ID/password panel with the nation panel hidden.
        showIDPwd(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dup_id:
                String _id = mEditId.getText().toString();
                // An empty ID shows the message in place instead of sending a request.
                if(_id.isEmpty()){
                    showErrID(getText(R.string.inputValid_id_pass).toString());
                    return;
                }
                mPackMgr.sendCheckDuplicateID(getApplicationContext(), _id);
                break;
            case R.id.btnNext:
                if(mLlNation.getVisibility() == View.VISIBLE){
                    // Nation stays null until the spinner reports a selection, so this blocks
                    // moving on without one.
                    if(myInfo.getNation() == null){
                        CommonUtil.showToast(this, R.string.bad_nation);
                        return;
                    }

                    Intent intent = new Intent(this, MemJoinThirdActivity.class);
                    intent.putExtra("MYINFO", myInfo);
                    // Uses the same request code as LoginActivity so the RESULT_OK from the next
                    // step can be relayed upward in onActivityResult.
                    startActivityForResult(intent, LoginActivity.MEMJOIN_RESULT);
                }
                else {
                    String _pass = mEditPass.getText().toString();
                    String _repass = mEditRePass.getText().toString();

                    // Checks run in order and stop at the first failure: ID format, a valid mark
                    // proving a duplicate check since the last edit, non-empty passwords, password
                    // format, then matching entries. Example: a correct, checked ID with passwords
                    // that differ stops at the last check and shows the mismatch message.
                    if (!TypeCheckUtil.idValidate(mEditId.getText().toString())) {
                        CommonUtil.showToast(this, R.string.bad_id);
                        return;
                    } else if(mIvValidMark.getVisibility() == View.GONE){
                        CommonUtil.showToast(this, R.string.please_check_id);
                        return;
                    }
                    else if(_pass.isEmpty() || _repass.isEmpty()){
                        showErrPW(getText(R.string.input_pass).toString());
                        return;
                    }
                    else if(!TypeCheckUtil.Passwrodvalidate(_pass)){
                        showErrPW(getText(R.string.bad_pass).toString());
                        return;
                    }
                    else if(!_pass.equals(_repass)){
                        showErrPW(getText(R.string.inputValid_pass1).toString());
                        return;
                    } else{
                        mAllInputCompleted = true;
                        // Repeats the duplicate check instead of advancing at once; the mark is
                        // visible, so a count of 0 takes the mAllInputCompleted branch in Receive.
                        mPackMgr.sendCheckDuplicateID(getApplicationContext(), mEditId.getText().toString());
                    }
                }
                break;
            case R.id.btnBack:
                // From the nation panel Back returns to the ID/password panel, which by then is
                // empty and needs a new duplicate check; from the ID panel it closes the screen.
                if(mLlIdpwd.getVisibility() == View.GONE){
                    showIDPwd(true);
                    return;
                }
                finish();
                break;
            case R.id.ll_content:
                hideKeyboard();
                break;
        }
    }

    @Override
    public void Receive(SendCode rcvCode, JSONObject jObject) {

        try {
            switch (rcvCode) {
                case NATIION_LIST:
                    // The list is rebuilt on each reply, so a repeated request does not duplicate
                    // entries.
                    mlistNation.clear();
                    JSONArray jsonNation = jObject.getJSONArray("nation_list");
                    int idx = -1;
                    for (int j = 0; j < jsonNation.length(); j++) {
                        JSONObject jOnj = jsonNation.getJSONObject(j);
                        mlistNation.add(new MemSelectItem(jOnj.getString("ntn_name"), jOnj.getInt("ntn_idx")));

                        // Compares the stored nation with each ntn_idx to reselect an earlier
                        // choice; if none matches, idx stays -1 and only the prompt is set.
                        if(myInfo.getNation() != null && myInfo.getNation().equals(jOnj.getInt("ntn_idx")))
                            idx = j;
                    }
                    if(idx == -1)
                        mSpNation.setPrompt(getString(R.string.select));
                    else
                        mSpNation.setSelection(idx);

                    mNationAdapter.notifyDataSetChanged();
                    break;
                case CHECK_DUPLICATE_ID:
                    // Any count above 0 means the ID is taken: the message is shown and the mark
                    // is left unchanged.
                    if(jObject.getInt("count") > 0){
                        showErrID(getText(R.string.areadyJoinMember).toString());
                    }
                    else {
                        // With the mark hidden the reply only confirms the ID; with it visible and
                        // mAllInputCompleted set, the ID and password go into myInfo before
                        // showIDPwd(false) clears the fields. Example: check ID (mark shown),
                        // press Next (check sent again, mark visible, flag set), and the panel
                        // switches.
                        if(mIvValidMark.getVisibility() == View.GONE){
                            showValidIdMark(true);
                        }
                        else{
                            if(mAllInputCompleted){
                                myInfo.setId(mEditId.getText().toString());
                                myInfo.setPw(mEditPass.getText().toString());
                                showIDPwd(false);
                            }
                        }
                    }
                    break;
            }

        }catch (Exception e){
            LogW.log(this, e);
        }
    }

    @Override
    public void ReceiveFail(SendCode rcvCode, String errorCode, String errorMsg) {

        try{
            switch (rcvCode) {
                case NATIION_LIST:
                    // Shows the server's error text; other failures, including a failed duplicate
                    // check, give no feedback.
                    CommonUtil.showToast(this, errorMsg);
            }

        }catch (Exception e){
            LogW.log(this, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Relays a successful sign-up from the next step so LoginActivity's MEMJOIN_RESULT
        // handling opens the device screen.
        if (requestCode == LoginActivity.MEMJOIN_RESULT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    private void showIDPwd(boolean show){
        if(show) {
            mLlIdpwd.setVisibility(View.VISIBLE);
            mLlNation.setVisibility(View.GONE);
        }
        else {
            mLlIdpwd.setVisibility(View.GONE);
            mLlNation.setVisibility(View.VISIBLE);

            // After this the ID and password live only in myInfo; clearing mEditId also hides the
            // valid mark through the TextWatcher.
            hideKeyboard();
            mEditId.setText("");
            mEditPass.setText("");
            mEditRePass.setText("");
        }
    }

    private void showValidIdMark(boolean show){
        if(show){
            mIvValidMark.setVisibility(View.VISIBLE);
            mBtnDupID.setVisibility(View.GONE);
            showErrID("");
        }
        else{
            mIvValidMark.setVisibility(View.GONE);
            mBtnDupID.setVisibility(View.VISIBLE);
        }
    }

    private void showErrID(String msg){
        // An empty message hides the text view instead of showing blank text; showErrPW follows
        // the same rule.
        if(msg.isEmpty()){
            mTextErrIdMsg.setVisibility(View.GONE);
        }
        else {
            mTextErrIdMsg.setText(msg);
            mTextErrIdMsg.setVisibility(View.VISIBLE);
        }
    }

    private void showErrPW(String msg){
        if(msg.isEmpty()){
            mTextErrPwdMsg.setVisibility(View.GONE);
        }
        else {
            mTextErrPwdMsg.setText(msg);
            mTextErrPwdMsg.setVisibility(View.VISIBLE);
        }
    }

    private void hideKeyboard() {
        CommonUtil.hideKeyboard(mEditId);
        CommonUtil.hideKeyboard(mEditPass);
        CommonUtil.hideKeyboard(mEditRePass);
    }

}
