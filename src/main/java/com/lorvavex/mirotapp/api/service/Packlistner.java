/*
 * Callback that PackManager uses to deliver a successful reply's JSON, or an error code and
 * message.
 */
package com.lorvavex.mirotapp.api.service;

import com.lorvavex.mirotapp.api.define.SendCode;

import org.json.JSONObject;

public interface Packlistner
{
    void Receive(SendCode sendCode, JSONObject jdata);
    void ReceiveFail(SendCode sendCode, String errorcode, String errormsg);
}
