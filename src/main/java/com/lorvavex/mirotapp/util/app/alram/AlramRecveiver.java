/*
 * Receives the broadcasts scheduled by AlramManager, logs each one's action and checks whether it
 * is the smart-bot action; exceptions are caught and logged.
 */
package com.lorvavex.mirotapp.util.app.alram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvavex.mirotapp.util.LogW;

public class AlramRecveiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                String action = intent.getAction();
                LogW.log(AlramRecveiver.class,"알림 받음 action" + action);
                // A broadcast with no action makes this equals call throw, and the catch below
                // logs it.
                if (intent.getAction().equals(AlramManager.ALRAM_SMART_MSG)) {

                }

            }
            catch (Exception e){
                LogW.log(AlramRecveiver.class,e);
            }
        }
}
