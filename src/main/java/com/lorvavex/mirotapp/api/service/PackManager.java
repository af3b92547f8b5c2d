/*
 * Handles one request-response exchange at a time: SendMsg serializes the argument object with
 * Gson and hands it to the ProtocalMgr singleton, naming this object as the reply target, and
 * ProtocalMgr later calls Receive with the server's JSON. The mbSend flag allows only one
 * outstanding request per instance; Receive clears it and routes the reply to the Packlistner as
 * data or as a failure. Release detaches the listener, so later replies are dropped.
 */
package com.lorvavex.mirotapp.api.service;

import com.google.gson.Gson;
import com.lorvavex.mirotapp.api.define.Httpdefine;
import com.lorvavex.mirotapp.api.define.SendCode;

import org.json.JSONObject;

public class PackManager implements Httpdefine
{
    /**
     * True from a successful SendMsg until the matching Receive; while it is set, further SendMsg
     * calls return false without sending anything.
     */
    private boolean mbSend;
    private Packlistner mPacklistner;
    private Gson mGson  = new Gson();

    public PackManager(Packlistner listener)
    {
        mbSend = false;
        mPacklistner = listener;
    }

    protected <T> boolean SendMsg(SendCode sendCode, T args, String imgPath) throws Exception
    {
        /* 다른 패킷을 보내고 반응을 기다리고 있는 상태인가? */
        boolean bRet = false;

        if( !mbSend )
        {
            // A null args sends an empty JSON object; otherwise the Gson output is parsed again
            // into a JSONObject.
            ProtocalMgr.getInstance().Send(sendCode, (args == null) ? new JSONObject() : new JSONObject(mGson.toJson(args)), imgPath, this);

            mbSend = true;
            bRet = true;
        }

        return bRet;
    }

    /**
     * Passes an empty image path, which makes ProtocalMgr choose the plain call instead of the
     * image call.
     */
    protected <T> boolean SendMsg(SendCode sendCode, T args) throws Exception {

        /* 다른 패킷을 보내고 반응을 기다리고 있는 상태인가? */
        boolean bRet = false;

        if (!mbSend) {
            ProtocalMgr.getInstance().Send(sendCode, (args == null) ? new JSONObject() : new JSONObject(mGson.toJson(args)), "", this);

            mbSend = true;
            bRet = true;
        }

        return bRet;
    }

    public void Receive(SendCode sendCode, JSONObject jdata)
    {
        // Cleared before the listener check, so this sender can send again even after Release.
        mbSend = false;

        if (mPacklistner != null)
        {
            try
            {
                final JSONObject jResult = jdata.getJSONObject("result");

                // Only code "200" counts as success; the listener then gets the data object, or
                // the result object itself when data is missing or JSON null.
                if( jResult.getString("code").equals("200") )
                {
                    if (!jdata.isNull("data"))
                        mPacklistner.Receive(sendCode, jdata.getJSONObject("data"));
                    else
                        mPacklistner.Receive(sendCode, jResult);
                }
                else
                {
                    mPacklistner.ReceiveFail(sendCode, jResult.getString("code"), jResult.getString("msg"));
                }
            }
            catch (Exception ex)
            {
                // Parsing failed, for example because there was no result object: the Error field
                // is reported if the response has one; otherwise code -1 is reported with the
                // exception text, and a null response also ends here.
                try{
                    String Error = jdata.getString("Error");

                    mPacklistner.ReceiveFail(sendCode, Error, ex.toString() );
                }
                catch (Exception ex2)
                {
                    mPacklistner.ReceiveFail(sendCode, "-1", ex2.toString() );

                }

            }
        }
    }

    public void Release()
    {
        mPacklistner = null;
    }
}
