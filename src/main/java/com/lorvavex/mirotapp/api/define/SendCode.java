package com.lorvavex.mirotapp.api.define;

/**
 * Every server request: the HTTP method and the path appended to ProtocalService.SERVER_URL
 * ("https://" + SERVER_URL + subUrl).
 *
 * SplashActivity.ReceiveFail switches on the ordinal: LOGIN and OAUTH must stay at 0 and 2,
 * PING at 1 and SET_PUSH_TOKEN at 7.
 */
public enum SendCode {

    LOGIN(Httpdefine.HTTP_POST, "/user/login"),                       // 0
    PING(Httpdefine.HTTP_GET, "/ping"),                               // 1
    OAUTH(Httpdefine.HTTP_POST, "/user/oauth"),                       // 2
    NATIION_LIST(Httpdefine.HTTP_GET, "/nation/list"),
    AREA_LIST(Httpdefine.HTTP_GET, "/area/list"),
    JOIN(Httpdefine.HTTP_POST, "/user/join"),
    CHECK_DUPLICATE_ID(Httpdefine.HTTP_GET, "/user/check_id"),
    SET_PUSH_TOKEN(Httpdefine.HTTP_PUT, "/push/token"),                // 7
    GET_DEVICE_LIST(Httpdefine.HTTP_GET, "/device/list"),
    GET_USER_INFO(Httpdefine.HTTP_GET, "/user/info"),
    MODIFY_USER_INFO(Httpdefine.HTTP_PUT, "/user/modify"),
    MEME_OUT(Httpdefine.HTTP_PUT, "/user/out"),
    GET_PRESET_LIST(Httpdefine.HTTP_GET, "/preset/list"),
    CHECK_DUPLICATE_PRESET(Httpdefine.HTTP_GET, "/preset/check"),
    ADD_DEVICE(Httpdefine.HTTP_POST, "/device/add"),
    // POST: the alias is usually Korean, and only the JSON body keeps it intact
    MODIFY_DEVICE(Httpdefine.HTTP_POST, "/device/modify"),
    DELETE_DEVICE(Httpdefine.HTTP_PUT, "/device/delete"),
    GET_DEVICE_INFO(Httpdefine.HTTP_GET, "/device/info"),
    // POST: the list form carries a nested array, which only the JSON body keeps
    CONTROL_DEVICE(Httpdefine.HTTP_POST, "/device/control"),
    PUT_PRESET_MODIFY(Httpdefine.HTTP_PUT, "/device/alias"),
    PUT_ALEXA_YN(Httpdefine.HTTP_PUT, "/device/alexa"),
    GET_DEVICE_LOG_LIST(Httpdefine.HTTP_GET, "/device/log"),
    POST_ELECTRIC_LIST(Httpdefine.HTTP_POST, "/electric/list"),
    PUT_PUSH_YN(Httpdefine.HTTP_PUT, "/push/use"),
    GET_SCHEDULE_LIST(Httpdefine.HTTP_GET, "/schedule/list"),
    PUT_SCHEDULE_INSERT(Httpdefine.HTTP_PUT, "/schedule/insert"),
    PUT_SCHEDULE_MIDOFY(Httpdefine.HTTP_PUT, "/schedule/modify"),
    PUT_SCHEDULE_DELETE(Httpdefine.HTTP_PUT, "/schedule/delete"),
    PUT_SCHEDULE_USE(Httpdefine.HTTP_PUT, "/schedule/use"),
    LOGOUT(Httpdefine.HTTP_POST, "/user/logout");

    public final String method;
    public final String subUrl;

    SendCode(String method, String subUrl) {
        this.method = method;
        this.subUrl = subUrl;
    }
}
