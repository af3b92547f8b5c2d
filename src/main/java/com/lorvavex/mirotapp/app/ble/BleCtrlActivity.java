/*
 * Runs the control screen for one BLE device: it connects to the MAC address passed in the
 * launching intent, runs a handshake, and turns the base control activity's actions into protocol
 * command strings. After connecting, a handler asks for device info at once and for full state one
 * second later, and closes the screen if no state frame has arrived within fifteen seconds.
 * Received text is buffered until a full frame arrives. The first frame fills in the model and
 * firmware and sets the shared static PackDataUtil.sbSetting; later frames build the controls once
 * and then refresh them. Every command goes through writeValue, and finish() cancels pending
 * handler steps, disconnects and clears sbSetting.
 */
package com.lorvavex.mirotapp.app.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lorvavex.mirotapp.R;
import com.lorvavex.mirotapp.app.common.BlockDlg;
import com.lorvavex.mirotapp.app.common.CheckRemoteAlertDlg;
import com.lorvavex.mirotapp.base.ctrl.BaseCtrlActvitiy;
import com.lorvavex.mirotapp.base.ctrl.UICtrlItem;
import com.lorvavex.mirotapp.util.LogW;
import com.lorvavex.mirotapp.util.app.ble.Bluetoothlistner;
import com.lorvavex.mirotapp.util.app.ble.BlutoothMgr;
import com.lorvavex.mirotapp.util.app.util.ShareData;
import com.lorvavex.mirotapp.util.common.CommonUtil;

import java.util.HashMap;
import java.util.List;

public class BleCtrlActivity  extends BaseCtrlActvitiy implements View.OnClickListener , SwipeRefreshLayout.OnRefreshListener{

    private BlockDlg dlg;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    final private int BLE_TYPE = 0;
    private BlutoothMgr mBleMgr = new BlutoothMgr();
    /**
     * Receive buffer: recvData appends each chunk here and clears it only once a complete frame
     * has been handled.
     */
    private String RecvData = "";
    private int prevLM = 0;
    /**
     * Set true whenever data arrives and back to false at the end of each writeValue call that
     * reaches the send.
     */
    public boolean bSend = false;
    /**
     * Becomes true the first time a state frame is applied, so initUI runs only once; the
     * 15-second timeout also reads it to decide whether the handshake finished.
     */
    private boolean bInit = false;
    private int Pack_Num = 0;
    private HashMap<Integer,Integer> mapPackList = new HashMap<>();


    public void init(){
        try {
            dlg = new BlockDlg(this);
            dlg.show();

            mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            // Selects the protocol by type before any command string is built; recvData later
            // calls the String overload with each reply.
            PackDataUtil.setProtocol(BLE_TYPE, null);

            Intent it = getIntent();
            String MAC = it.getStringExtra("ADDRESS");
            mDataInfo.setAlias("BT");
            mDataInfo.setUuid(MAC);

            mBleMgr.initBT(getApplicationContext());
            mBleMgr.setlistner(new Bluetoothlistner() {
                @Override
                public void connect() {
                    try {
                        // Message 0 requests device info now. Message 1 requests full state after
                        // one second, but only if the info reply has not already set sbSetting.
                        // Message -1 is the timeout.
                        mSendHandler.sendEmptyMessage(0);
                        mSendHandler.sendEmptyMessageDelayed(1, 1000);
                        mSendHandler.sendEmptyMessageDelayed(-1, 15000); //위 1초대기 리프레쉬 커맨드 이후 기기로부터 데이터를 받지 못했을때 끊어줌.
                    }catch (Exception e){}
                }

                @Override
                public void scanResult(List<BluetoothDevice> devices) {

                }
                @Override
                public void recvData(byte[] data) {
                    LogW.log("", new String(data));
                }
                @Override
                public void recvData(String data) {
                    try {
                        // A reply still arriving after finish() would set the static sbSetting again
                        // and spoil the handshake of the next control screen.
                        if (isFinishing()) return;
                        boolean bReqInfo = false;
                        bSend = true;
                        // A null chunk leaves the buffer unchanged, but the frame check still runs
                        // on what is already there.
                        if(data!=null) RecvData += data;
                        if(RecvData.contains(PackDataUtil.getPostFix()) ) {
                            bReqInfo = false;
                            // A frame counts as complete when it holds the postfix and its last
                            // ';' is the final character or is followed by exactly one more. For
                            // example, with a 20-character buffer, a ';' at index 19 or 18
                            // completes it, while a ';' at index 10 keeps waiting for more chunks.
                            int eoLocation = RecvData.lastIndexOf(";");
                            int index = RecvData.length();
                            if((eoLocation == RecvData.length() - 2) ||(eoLocation == RecvData.length() - 1)){

                                String[] row_data = RecvData.split(";");
                                bReqInfo = true;
                            }
                        }
                        if(bReqInfo) {
                            Log.d("BlutoothMgr", "RecvData : "+RecvData);
                            PackDataUtil.setProtocol(RecvData, mDataInfo);
                            // The first complete frame after connecting is taken as the device
                            // info reply. The flag is set before requesting full state so the
                            // delayed message 1 does not send the same request again.
                            if(PackDataUtil.sbSetting==false)
                            {
                                PackDataUtil.sbSetting = true;
                                writeValue(PackDataUtil.getReqAllStateCmd(), false);
                                String[] temp = RecvData.split(",");

                                // The model is the first comma field without its first character,
                                // and the firmware version is the second field. A frame without a
                                // comma throws here, and the catch only logs it, so the buffer is
                                // not cleared.
                                mDataInfo.setModel(temp[0].substring(1 ) );
                                mDataInfo.setMiroFWver(temp[1]);
                                // setHeader touches views, so it is posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setHeader();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Later state frames skip initUI and only refresh the
                                        // controls.
                                        if(!bInit) {
                                            bInit = true;

                                            try {
                                                initUI();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        updateUI();
                                    }
                                });

                            }
                            RecvData = "";
                        }
                    } catch (Exception e) {
                        LogW.log("", e);
                    }finally {
                        // Runs after every chunk, complete or not, so the blocking dialog closes
                        // even while a frame is still partial.
                        if(dlg!=null) dlg.dismiss();
                    }

                }
                @Override
                public void disconnect() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.bleDisconn), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
            });

            // Connect comes after setlistner so the connect callback and replies reach the
            // listener.
            mBleMgr.bleConnect(getApplicationContext(), MAC, false);

            findViewById(R.id.btnBack).setOnClickListener(this);

        } catch (Exception e) {
            Log.d("error", e.toString());
        }
    }

    //장치로 쓰기 요청
    void writeValue(String data, boolean bCheckPWR)
    {
        try {
            if(bCheckPWR == true)
            {
                // With bCheckPWR, a command is refused while the device is off. updateUI puts the
                // controls back to the stored state, and the early return skips both the send and
                // the bSend reset.
                if(!mDataInfo.isPWR())
                {
                    Toast.makeText(this, getResources().getString(R.string.checkPower), Toast.LENGTH_SHORT).show();
                    updateUI();
                    return;
                }
                dlg.show();
            }
            else {
                // Handshake writes come from the receive path, so showing the dialog is posted to
                // the UI thread instead of being done here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dlg.show();
                    }
                });
            }
            mBleMgr.sendMessage(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bSend = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Clears pending messages 1 and -1, so a late timeout cannot call finish again and no
        // state request is sent after disconnecting.
        mSendHandler.removeCallbacksAndMessages(null);
        if(mBleMgr!=null)mBleMgr.disconnect();
        // Reset so the next control screen starts its handshake with the device info step.
        PackDataUtil.sbSetting = false;
    }

    @Override
    protected void sendPower() {
        Log.d("", "POWER SET");
        // Only sent when the power control is on screen. It asks for power 1 when currently off
        // and 0 when on, along with the mode flag, HC, TMR and model. There is no power check,
        // since this is the power switch itself.
        if(IsUiView(UICtrlItem.EUIName.POWER.value()) )
        {
            writeValue(PackDataUtil.getPowerCmd(!mDataInfo.isPWR()?1:0, !mDataInfo.isMod()?0:1, mDataInfo.getHC(), mDataInfo.getTMR(), mDataInfo.getModel())
                    ,false);
        }
    }

    @Override
    protected void sendAutoMode() {
        if(mDataInfo.isPWR())
        {
            // The first auto-mode tap only shows the popup and records that it was shown; the user
            // must tap again to send.
            if(ShareData.getSharBoolean(this, "myinfo", "SHOW_AUTO_POPUP") == false)
            {
                CheckRemoteAlertDlg dlg = new CheckRemoteAlertDlg(this, null);
                dlg.show();
                ShareData.setSharBoolean(this, "myinfo", "SHOW_AUTO_POPUP", true);
                return;
            }

            // PA 0 means the remote is not paired, and TILT 0 asks the user to check its status.
            // Only TILT 1 sends the mode toggle; any other TILT value sends nothing.
            if(mDataInfo.getPA() == 0 || mDataInfo.getTILT() == 0)
            {
                if(mDataInfo.getPA() == 0)
                    CommonUtil.showToast(this, R.string.toast_device_controller_not_paried);//장치 리모컨이 페어링 되어있지 않습니다.
                else
                    CommonUtil.showToast(this, R.string.toast_device_controller_check_status);                  //연결된 장치 리모컨의 상태를 확인하세요.
                return;
            }

            if(mDataInfo.getTILT() == 1) {
                writeValue(PackDataUtil.getModCmd(!mDataInfo.isMod()?1:0, mDataInfo.getModel())
                        , false);
            }
        }
    }
    @Override
    protected void sendMute() {
        // Asks for mute 1 when currently unmuted and 0 when muted.
        writeValue(PackDataUtil.getMuteCmd(!mDataInfo.isMU()?1:0),true );
    }

    @Override
    protected void sendSpeach(int val) {
        //no Model
    }

    @Override
    protected void sendHumidity(int val, int nImg) {

        String command = PackDataUtil.getHumidCmd(val, mDataInfo.isMod() ? 1 : 0, mDataInfo.getModel());
        writeValue(command, true);
    }

    @Override
    protected void sendTimer(int val, int nImg) {
        String command = PackDataUtil.getTimerCmd(val, mDataInfo.getModel());
        writeValue(command, true);
    }

    @Override
    protected void sendBright(int val, int nImg) {
        // Brightness 0 turns the lamp off. If the lamp is off, the chosen step nImg is stored as
        // LB and the lamp is switched on with it. Otherwise the device must be powered. isLight is
        // always true at that point, because the lamp-off case is handled above.
        if(val == 0)    setLightOnOff(false);
        else if(!mDataInfo.isLIGHT() )
        {
            mDataInfo.setLB(nImg);
            setLightOnOff(true);
        }
        else if(IsPower() == false) return;
        else if(isLight()) {
            writeValue(PackDataUtil.getMoodCmd(mDataInfo.isLIGHT(), mDataInfo.getLM(), val, getLcText(mDataInfo.getLC()))
                    ,true);
        }
    }

    @Override
    protected void sendColor(int lm, Drawable background, String colorCode) {
        // The brightness value comes from mLightList at LB + 1; for example, LB 2 reads entry 3.
        int BRIG = mLightList.get(mDataInfo.getLB()+1).getValue();

        // lm -1 turns the light off, lm 0 picks random colours, and any other lm picks a chosen
        // colour.
        if(lm == -1){ // off
            writeValue(PackDataUtil.getMoodCmd(false, mDataInfo.getLM(), BRIG, getLcText(mDataInfo.getLC()) )
                    ,true);
        }
        else if(lm == 0){ //Random
            mDataInfo.setLIGHT(true);
            int mode = Integer.parseInt(PackDataUtil.getProtocol().VAL_MOOD_ON_RANDOM);
            writeValue(PackDataUtil.getMoodCmd(mDataInfo.isLIGHT(), mode, BRIG, getLcText(lm) )
                    ,true);
        }
        else{
            int mode = Integer.parseInt(PackDataUtil.getProtocol().VAL_MOOD_ON_SELECTED);
            if(PackDataUtil.getProtocalType() == 0)
            {
                // Stores the chosen colour index in shared preferences.
                ShareData.setSharInt(this, "MAIN_HUMDI", "SUB_HUMDI_LC", lm);
                // getMoodColorCmd takes the brightness index 0..4, one below the step BRIG.
                writeValue(PackDataUtil.getMoodColorCmd(mDataInfo.isLIGHT(), mode, BRIG - 1, colorCode)
                        ,true);
            }
            else
                writeValue(PackDataUtil.getMoodCmd(mDataInfo.isLIGHT(), mode, BRIG, getLcText(lm))
                        ,true);
        }
    }

    @Override
    protected void setLightOnOff(boolean onOff) {
        super.setLightOnOff(onOff);
        // Sends LB itself as the brightness, whereas sendColor sends the value looked up from
        // mLightList.
        writeValue(PackDataUtil.getMoodCmd(onOff, mDataInfo.getLM(), mDataInfo.getLB(), getLcText(mDataInfo.getLC()))
                ,true);
    }

    @Override
    protected void sendRotation(int val) {
        //no Model
    }

    @Override
    protected void sendNickName(String nickname) {

    }

    @Override
    protected void sendFanSpeed(int val) {
        //no model
    }

    @Override
    protected void sendFanAngle(int val) {
        //no model
    }

    @Override
    protected void sendChildLock(boolean onOff) {
        //no model
    }


    private String getLcText(int val)
    {
        // Pads to two digits: 7 gives "07" and 12 gives "12".
        return (val<10 ? "0"+val : ""+val);
    }

    //램프 파워 체크
    private boolean isLight()
    {
        // Warns the user and returns false while the lamp is off.
        if(mDataInfo.isLIGHT()==false) {
            Toast.makeText(this, getResources().getString(R.string.checkLightPower), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void updateUI() {
        try{
            // Exceptions from the base refresh are logged instead of being thrown to the callers.
            super.updateUI();
        }catch(Exception e){
            LogW.log(this,e.toString());
        }
    }

    /**
     * Built without a looper argument while the activity is being constructed, so messages are
     * handled on that thread's looper.
     */
    private Handler mSendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 0: writeValue(PackDataUtil.getDevInfoCmd()
                        , false);
                    break;
                case 1:
                    if(!PackDataUtil.sbSetting)
                    {
                        writeValue(PackDataUtil.getReqAllStateCmd(), false);
                    }
                    break;
                case -1: //15초 이상 연결 상태가 유지될때 장치로부터 바뀐상태를 받지 못했을때,
                        // No state frame within 15 seconds of connecting: the screen closes with
                        // result -2.
                        if(!bInit) {
                            setResult(-2);
                            finish();
                        }
                        break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

        // Requests full state; the spinner stops at once instead of waiting for the reply.
        writeValue(PackDataUtil.getReqAllStateCmd(),false);
        if(mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

}
