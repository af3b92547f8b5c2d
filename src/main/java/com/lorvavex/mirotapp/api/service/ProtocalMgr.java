/*
 * Runs each request off the main thread: Send wraps it in an AsyncTask that calls the shared
 * ProtocalService in doInBackground and then hands the returned JSON to the PackManager that sent
 * it. A single lazily created instance holds the ProtocalServiceMiro that every task uses.
 */
package com.lorvavex.mirotapp.api.service;

import android.os.AsyncTask;

import com.lorvavex.mirotapp.api.ProtocalServiceMiro;
import com.lorvavex.mirotapp.api.define.SendCode;

import org.json.JSONObject;

public class ProtocalMgr
{
    private ProtocalService mProtocalService = new ProtocalServiceMiro();
    private static ProtocalMgr sProtocalMgr = null;

    public static ProtocalMgr getInstance()
    {

        // Created on the first call and reused after that.
        if ( sProtocalMgr == null )
        {
            sProtocalMgr = new ProtocalMgr();

        }

        return sProtocalMgr;
    }

    public void Send(SendCode sendCode, JSONObject jData, String strImg, PackManager packManager)
    {
        // execute() is called with no arguments because the task reads everything it needs from
        // its fields.
        new ThSend(sendCode, jData, strImg, packManager).execute();
    }

    public void Send(SendCode sendCode, JSONObject jData, PackManager packManager)
    {
        new ThSend(sendCode, jData, "", packManager).execute();
    }

    private class ThSend extends AsyncTask<Integer, Void, JSONObject>
    {
        private PackManager connect;
        private SendCode sendCode;
        private JSONObject jData;
        private String strImg = "";

        public ThSend(SendCode sendCode, JSONObject jData, String strImg, PackManager connect)
        {
            this.connect = connect;
            this.sendCode = sendCode;
            this.jData = jData;
            this.strImg = strImg;
        }

        @Override
        protected JSONObject doInBackground(Integer... integers)
        {
            // An empty image path selects Excute; any other path selects ExcuteImg with that path.
            return
                    strImg.equals("") ?
                            mProtocalService.Excute(sendCode, jData)
                            :
                            mProtocalService.ExcuteImg(sendCode, jData, strImg);
        }

        @Override
        protected void onPostExecute(JSONObject jResult)
        {
            super.onPostExecute(jResult);

            // onPostExecute runs on the Android main thread, so PackManager.Receive and the
            // listener callbacks run there too; when connect is null, the reply is dropped.
            if ( connect != null )
            {
                connect.Receive(sendCode, jResult);
            }
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
        }
    }
}
