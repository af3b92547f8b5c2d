/*
 * Callbacks for an OAuth profile request's outcome: error message, error body, or user data.
 */
package com.lorvavex.mirotapp.app.login.outh;

import org.json.JSONObject;

/**
 * 각 OuathData 요청결과를 리턴한다.
 */
public interface Outhlistner {
    public void error(String code);
    public void error(JSONObject code);

    public void success(JSONObject userdata);
}
