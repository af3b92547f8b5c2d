/*
 * Schedules and cancels a wake-up alarm that fires a broadcast to AlramRecveiver, through one
 * lazily created instance that wraps the system AlarmManager. setSmartBotAlram and
 * cancleSmartBotAlram both build their intent with pendingIntent, so a cancel only undoes a set
 * when it passes the same id and action.
 */
package com.lorvavex.mirotapp.util.app.alram;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lorvavex.mirotapp.util.LogW;

public class AlramManager {
    private static AlramManager sAlramMgr = null;
    public final static String ALRAM_SMART_MSG = "Alram.SmartBot";
    public final static int ALRAM_SMART_ID = 110011;
    /**
     * Creates the instance on the first call and returns the same one afterwards, so the context
     * passed to later calls is ignored.
     */
    public static AlramManager getInstance(Context context){
        if(sAlramMgr == null){
            sAlramMgr = new AlramManager(context);
        }
        return sAlramMgr;
    }

    private AlarmManager mManager;
    public AlramManager(Context context){
        mManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public PendingIntent pendingIntent(Context ctx, int id,String action){
        Intent intent;
        intent = new Intent(ctx.getApplicationContext(), AlramRecveiver.class);
        intent.setAction(action);
        // Android treats two PendingIntents as the same when their request code and intent match,
        // so the id and action given here decide which alarm a cancel removes.
        return PendingIntent.getBroadcast(ctx, id, intent, 0);
    }

    public void cancleSmartBotAlram(Context ctx, int id, String action) {
        LogW.log(this,"알림동작 취소");
        // To clear the alarm set by setSmartBotAlram, pass ALRAM_SMART_ID and ALRAM_SMART_MSG.
        mManager.cancel(pendingIntent(ctx,id,action));
    }


    public void setSmartBotAlram(Context ctx, long time) throws Exception {
        LogW.log(this,"알림동작 세팅");
        // RTC_WAKEUP takes wall-clock time in milliseconds since the epoch and wakes the device
        // when that time arrives.
        mManager.set(AlarmManager.RTC_WAKEUP,time,pendingIntent(ctx,ALRAM_SMART_ID,AlramManager.ALRAM_SMART_MSG));
    }
}
