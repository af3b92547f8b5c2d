/*
 * Wraps each server request of the app in a typed data object and sends it through the PackManager
 * base, adding a modal BlockDlg while a request is pending. SendMsg shows the dialog when the base
 * accepts the request and bDlgShow is set. Receive then lets the dialog's timeout handling decide
 * whether the answer is passed on to the base Receive. The dialog field is shared across requests,
 * so only the latest dialog is tracked, and finish dismisses it. Each send method catches and logs
 * its own errors instead of throwing.
 */
package com.lorvavex.mirotapp.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.api.model.API_ADD_DEVICE_DATA;
import com.lorvavex.mirotapp.api.model.API_ALEXA_YN_DATA;
import com.lorvavex.mirotapp.api.model.API_AREA_DATA;
import com.lorvavex.mirotapp.api.model.API_CHECK_ALIAS_DATA;
import com.lorvavex.mirotapp.api.model.API_CHECK_DUPLICATE_ID_DATA;
import com.lorvavex.mirotapp.api.model.API_CTRL_DEVICE_DATA;
import com.lorvavex.mirotapp.api.model.API_CTRL_DEVICE_DATA_NEW;
import com.lorvavex.mirotapp.api.model.API_DELETE_DEVICE_DATA;
import com.lorvavex.mirotapp.api.model.API_DEVICE_LIST_DATA;
import com.lorvavex.mirotapp.api.model.API_DEVICE_LOG_DATA;
import com.lorvavex.mirotapp.api.model.API_ELECTRIC_LIST_DATA;
import com.lorvavex.mirotapp.api.model.API_GET_DEVICE_DATA;
import com.lorvavex.mirotapp.api.model.API_LOGIN_DATA;
import com.lorvavex.mirotapp.api.model.API_LOGOUT_DATA;
import com.lorvavex.mirotapp.api.model.API_MEM_OUT_DATA;
import com.lorvavex.mirotapp.api.model.API_MODIFY_DEVICE_DATA;
import com.lorvavex.mirotapp.api.model.API_OUTH_DATA;
import com.lorvavex.mirotapp.api.model.API_PRESET_DATA;
import com.lorvavex.mirotapp.api.model.API_PRESET_MODIFY_DATA;
import com.lorvavex.mirotapp.api.model.API_PUSH_TOKEN_DATA;
import com.lorvavex.mirotapp.api.model.API_PUSH_YN_DATA;
import com.lorvavex.mirotapp.api.model.API_SCH_DELET_DATA;
import com.lorvavex.mirotapp.api.model.API_SCH_LIST_DATA;
import com.lorvavex.mirotapp.api.model.API_SCH_MODIFY_DATA;
import com.lorvavex.mirotapp.api.model.API_SCH_REG_DATA;
import com.lorvavex.mirotapp.api.model.API_SCH_USE_YN_DATA;
import com.lorvavex.mirotapp.api.model.API_SIGN_UP;
import com.lorvavex.mirotapp.api.model.API_USER_INFO_DATA;
import com.lorvavex.mirotapp.api.model.API_USER_MODIFY_DATA;
import com.lorvavex.mirotapp.api.service.PackManager;
import com.lorvavex.mirotapp.api.service.Packlistner;
import com.lorvavex.mirotapp.app.common.BlockDlg;
import com.lorvavex.mirotapp.app.data.MyInfo;
import com.lorvavex.mirotapp.util.LogW;

import java.util.ArrayList;

import org.json.JSONObject;

public class MiroPackManager extends PackManager {

    /**
     * Dialog of the latest accepted request; it is null when the dialog was turned off, so Receive
     * forwards answers directly.
     */
    private BlockDlg dlg;

    /**
     * Defaults to true, so every accepted request blocks the screen until a caller, such as the
     * splash screen, turns it off.
     */
    private boolean bDlgShow = true;


    public void setbDlgShow(boolean bDlgShow) {
        this.bDlgShow = bDlgShow;
    }

    private Activity mActivity;
    /**
     * The activity is used to build the dialog and to show the failure toast.
     */
    public MiroPackManager(Packlistner listner,Activity act){
        super(listner);
        mActivity = act;
    }


    /**
     * The dialog appears only after the base reports the request as sent; when the base returns
     * false, dlg is left as it was and false is passed back.
     */
    @Override
    protected <T> boolean SendMsg(SendCode sendCode,T t) throws Exception {

        boolean bRet = super.SendMsg(sendCode,t);

        if(bRet){
            if(bDlgShow) {
                dlg = new BlockDlg(mActivity);
                dlg.show();
            }else{
                dlg = null;
            }
        }

        return bRet;
    }

    /**
     * timeOutDissmiss hands the answer on in its dissmiss callback; in the faile callback only a
     * toast is shown, and the answer never reaches the base Receive.
     */
    @Override
    public void Receive(SendCode sendCode, JSONObject jsonObject) {

        if(dlg != null) {
            dlg.timeOutDissmiss(new BlockDlg.BlockDissmislistner() {
                @Override
                public void faile() {

                    Toast.makeText(mActivity, mActivity.getText(R.string.protocalFaile).toString(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void dissmiss() {
                    MiroPackManager.super.Receive(sendCode, jsonObject);
                }
            });
        }else{
            MiroPackManager.super.Receive(sendCode, jsonObject);
        }

    }

    /**
     * Only the most recent dialog can be closed here, because each accepted request replaces dlg.
     */
    public void finish(){
        if(dlg != null){
            dlg.dismiss();
        }
    }




    /**
     * PING carries no body, so null is passed as the data object.
     */
    public void sendPing(Context context){
        try
        {
            SendMsg(SendCode.PING,null);
        }catch (Exception e)
        {
            LogW.log(this ,e);
        }
    }

    /**
     * Sends only when the id is non-empty and differs from the password; otherwise a toast asks
     * for valid input. A null id throws and is only logged.
     */
    public void sendLogin(Context context, String id, String pw){
        try{
            if(!id.equals("") && !id.equals(pw)) {
                SendMsg(SendCode.LOGIN, new API_LOGIN_DATA(id, pw));
            }else{
                Toast.makeText(context,context.getText(R.string.inputValid_id_pass),Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * Only the id is sent; the stored member data is left untouched here.
     */
    public void sendLoginOut(Context context, String id){
        try{
            SendMsg(SendCode.LOGOUT, new API_LOGOUT_DATA(id));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }


    /**
     * Social login sends the account id with its login type instead of a password.
     */
    public void sendOuthLogin(Context context, String id, String lg_type){
        try{
            SendMsg(SendCode.OAUTH, new API_OUTH_DATA(id,lg_type));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    public void sendNationList(Context context){
        try{
            SendMsg(SendCode.NATIION_LIST, null);
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    public void sendAreaList(Context context, int nation_idx){
        try{
            SendMsg(SendCode.AREA_LIST, new API_AREA_DATA(nation_idx));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * Each number is turned into text by concatenation, so 25 becomes "25" and a null Integer
     * becomes the text "null".
     */
    public void sendSignUp(Context context,
                               String email,
                               String password,
                               String alias,
                               String lg_typ,
                               Integer sex,
                               Integer age,
                               Integer children,
                               Integer children_age,
                               Integer nation,
                               Integer area){
        try{
            SendMsg(SendCode.JOIN, new API_SIGN_UP(email, password, alias, lg_typ+"", sex+"", age+"", children+"", children_age+"", nation+"", area+""));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    public void sendCheckDuplicateID(Context context,String id){
        try{
            SendMsg(SendCode.CHECK_DUPLICATE_ID, new API_CHECK_DUPLICATE_ID_DATA(id));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }


    /**
     * Uses the token cached in MyInfo and only asks Firebase for one, storing it back, when the
     * cache is null. The user index goes as text, the notification flag as a boolean and the feed
     * flag as text, together with the fixed platform name android.
     */
    public void sendPushToken(Context context){
        try{

            String fire = MyInfo.getInstance(context).getFcmToken();
            if(fire == null) {
                fire = FirebaseInstanceId.getInstance().getToken();
                MyInfo.getInstance(context).setFcmToken(fire);
            }

            SendMsg(SendCode.SET_PUSH_TOKEN, new API_PUSH_TOKEN_DATA(
                    fire,
                    MyInfo.getInstance(context).getImei(),
                    MyInfo.getInstance(context).getUser_idx()+"",
                    MyInfo.getInstance(context).isNoti_use_yn(),
                    MyInfo.getInstance(context).getFeed_use_yn()+"",
                    "android"
            ));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }


    /**
     * Errors here are printed to the stack trace rather than logged through LogW, as in the other
     * methods that use printStackTrace.
     */
    public void sendDeviceList(Context context, int user_idx){
        try{
            SendMsg(SendCode.GET_DEVICE_LIST,new API_DEVICE_LIST_DATA(user_idx));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void sendUserInfo(Context context, int user_idx){
        try{
            SendMsg(SendCode.GET_USER_INFO,new API_USER_INFO_DATA(user_idx));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendUserMotify(Context context, MyInfo userInfo, int user_idx){
        try{
            SendMsg(SendCode.MODIFY_USER_INFO,new
                    API_USER_MODIFY_DATA(
                            user_idx,
                            userInfo.getPw(),
                            userInfo.getPrepass(),
                            userInfo.getAge()+"",
                            userInfo.getSex()+"",
                            userInfo.getChildren()+"",
                            userInfo.getChildren_age()+"",
                            userInfo.getNation()+"",
                            userInfo.getArea()+""));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The member index and id come from the MyInfo singleton, so it must already hold the
     * logged-in member.
     */
    public void sendMemOut(Context context){
        try{
            SendMsg(SendCode.MEME_OUT, new API_MEM_OUT_DATA(MyInfo.getInstance(context).getUser_idx(),
                    MyInfo.getInstance(context).getId()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void sendPresetList(Context context){
        try{
            SendMsg(SendCode.GET_PRESET_LIST, new API_PRESET_DATA());
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * Sends the candidate name with both the logged-in member's index and the user_idx argument,
     * each as a string.
     */
    public void sendCheckPresetName(Context context,String name,int user_idx){
        try{
            SendMsg(SendCode.CHECK_DUPLICATE_PRESET, new API_CHECK_ALIAS_DATA(name, MyInfo.getInstance(context).getUser_idx()+"",user_idx+""));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * The scanned QR text goes out unchanged, together with the member index as a string.
     */
    public void sendAddDevice(Context context,String qr){
        try{
            SendMsg(SendCode.ADD_DEVICE, new API_ADD_DEVICE_DATA(MyInfo.getInstance(context).getUser_idx()+"", qr));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    public void sendModify(Context context,String device_idx,String dv_nick, int dv_typ, int user_idx){
        try{
            SendMsg(SendCode.MODIFY_DEVICE, new API_MODIFY_DEVICE_DATA(device_idx,dv_nick,dv_typ+"",user_idx+""));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }
    public void sendDeleteDevice(Context context,String dv_us_idx){
        try{
            SendMsg(SendCode.DELETE_DEVICE, new API_DELETE_DEVICE_DATA(dv_us_idx));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    public void sendDeviceInfo(Context context,String dv_us_idx){
        try{
            SendMsg(SendCode.GET_DEVICE_INFO, new API_GET_DEVICE_DATA(dv_us_idx));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * The int mode becomes a string and is placed second in the data object, before the control
     * code.
     */
    public void sendControlDevice(Context context,String device_idx, int old_mode, String control_code,String value){
        try{
            SendMsg(SendCode.CONTROL_DEVICE, new API_CTRL_DEVICE_DATA(device_idx, old_mode+"", control_code , value));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * Passes four strings to the same data type as the overload above, with the mode last.
     */
    public void sendControlDevice(Context context,String device_idx,  String control_code,String value,String mode){
        try{
            SendMsg(SendCode.CONTROL_DEVICE, new API_CTRL_DEVICE_DATA(device_idx, control_code, value,mode));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * For several controls in one request, the list is wrapped in the newer data type.
     */
    public void sendControlDevice(Context context,String device_idx,  String control_code,ArrayList<API_CTRL_DEVICE_DATA_NEW.CTRL_DEVICE> arry){
        try{
            SendMsg(SendCode.CONTROL_DEVICE, new API_CTRL_DEVICE_DATA_NEW(device_idx, control_code, arry));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }


    public void sendPresetModify(Context context, String preset_idx, String preset_name){
        try{
            SendMsg(SendCode.PUT_PRESET_MODIFY, new API_PRESET_MODIFY_DATA(preset_idx,preset_name));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * alexa_yn is sent as its decimal text, so 1 becomes "1".
     */
    public void sendAlexaYn(Context context,String dv_us_idx, int alexa_yn){
        try{
            SendMsg(SendCode.PUT_ALEXA_YN, new API_ALEXA_YN_DATA(dv_us_idx,alexa_yn+""));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    public void sendDeviceLog(Context context,String device_idx){
        try{
            SendMsg(SendCode.GET_DEVICE_LOG_LIST, new API_DEVICE_LOG_DATA(device_idx));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * The date range and ids are passed through as given; no format check happens here.
     */
    public void sendElectricList(Context context,String day_start, String day_end, String u_id,String dv_idx){
        try{
            SendMsg(SendCode.POST_ELECTRIC_LIST, new API_ELECTRIC_LIST_DATA(day_start, day_end, u_id, dv_idx));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }

    /**
     * The setting is keyed by the FCM token cached in MyInfo, not by the member index.
     */
    public void sendPushYN(Context context,String type,String push_yn){
        try{
            SendMsg(SendCode.PUT_PUSH_YN, new API_PUSH_YN_DATA(MyInfo.getInstance(context).getFcmToken(), type, push_yn));
        }catch (Exception e) {
            LogW.log(this, e);
        }
    }


    /**
     * The member index is read from MyInfo on each call.
     */
    public void sendSchList(Context context,String device_idx){
        try{
            SendMsg(SendCode.GET_SCHEDULE_LIST, new API_SCH_LIST_DATA(device_idx, MyInfo.getInstance(context).getUser_idx()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The schedule is tied to the member index from MyInfo; use_yn true is sent as "1" and false
     * as "0".
     */
    public void sendSchReg(Context context,String device_idx,
                           String sch_name,
                           String selected_value,
                           String selected_time,
                           String selected_value_plus_time,
                           String repeat_day,
                           String selected_option,
                           String selectedDay,
                           String memo,
                           boolean use_yn){
        try{
            SendCode sCode = SendCode.PUT_SCHEDULE_INSERT;

            API_SCH_REG_DATA data = new API_SCH_REG_DATA(MyInfo.getInstance(context).getUser_idx(),
                    device_idx,
                    sch_name,
                    selected_value,
                    selected_time,
                    selected_value_plus_time,
                    repeat_day,
                    selected_option,
                    selectedDay,
                    memo,
                    use_yn ? "1":"0");

            SendMsg(sCode, data);
        }catch (Exception e){
            LogW.log(this,e);
        }

    }


    /**
     * Takes the same fields as sendSchReg, with the schedule index added first, and sends them
     * with the modify code.
     */
    public void sendSchModify(Context context,
                              int iScheduleIdx,
                              String device_idx,
                              String sch_name,
                              String selected_value,
                              String selected_time,
                              String selected_value_plus_time,
                              String repeat_day,
                              String selected_option,
                              String selectedDay,
                              String memo,
                              boolean use_yn){
        try{
            SendCode sCode = SendCode.PUT_SCHEDULE_MIDOFY;

            API_SCH_MODIFY_DATA data = new API_SCH_MODIFY_DATA(iScheduleIdx,
                    MyInfo.getInstance(context).getUser_idx(),
                    device_idx,
                    sch_name,
                    selected_value,
                    selected_time,
                    selected_value_plus_time,
                    repeat_day,
                    selected_option,
                    selectedDay,
                    memo,
                    use_yn ? "1":"0");

            SendMsg(sCode, data);
        }catch (Exception e){
            LogW.log(this,e);
        }

    }


    public void sendSchDelete(Context context,String scheduleIdx){
        try{
            SendMsg(SendCode.PUT_SCHEDULE_DELETE, new API_SCH_DELET_DATA(scheduleIdx));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Both the index and the flag stay ints in the data object, unlike most requests here, which
     * send numbers as text.
     */
    public void sendSchUse(Context context,int scheduleIdx, int view_yn){
        try{
            SendMsg(SendCode.PUT_SCHEDULE_USE, new API_SCH_USE_YN_DATA(scheduleIdx, view_yn));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
