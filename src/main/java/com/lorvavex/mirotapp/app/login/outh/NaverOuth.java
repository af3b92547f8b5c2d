/*
 * Connects a Naver OAuth login button to a handler and, after a successful login, fetches the
 * signed-in user's profile over HTTP and passes it to an Outhlistner. The constructor initialises
 * the login module from string resources, setLoginBtn attaches the handler, and the handler starts
 * a background thread that runs executeRequestMe. That method reads the whole response body, then
 * either reshapes it through buildRequestMeJsonObject for a success callback or reports it as an
 * error. The listener's callbacks therefore run on that worker thread, not the UI thread.
 */
package com.lorvavex.mirotapp.app.login.outh;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lorvavex.mirotapp.R;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;
import com.nhn.android.naverlogin.ui.view.OAuthLoginButton;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 네이버 Ouath 인증을 처리한다. 인증버튼을 설정하고 이벤트를 처리해서
 * 결과를 리턴 한다.
 */
public class NaverOuth {

    private Activity activity;
    /**
     * Obtained from OAuthLogin.getInstance() in the constructor; every token and error lookup goes
     * through it with the activity as context.
     */
    private OAuthLogin mOAuthLoginModule;
    private Outhlistner outhlistner;


    public NaverOuth(Activity activity,Outhlistner outhlistner) {
        this.activity = activity;
        this.outhlistner = outhlistner;

        //OAuthLoginInstance object
        mOAuthLoginModule = OAuthLogin.getInstance();

        // 문자열 리소스에 등록한 값으로 OAuth LoginModule 초기화
        mOAuthLoginModule.init(activity
                ,activity.getString(R.string.naver_client_id)
                ,activity.getString(R.string.naver_client_secret)
                ,activity.getString(R.string.naver_client_name));


    }
    /**
     * The view must be an OAuthLoginButton or the cast throws ClassCastException; the button then
     * reports each login outcome to mOAuthLoginHandler.
     */
    public void setLoginBtn(View loginButton) {
        ((OAuthLoginButton)loginButton).setOAuthLoginHandler(mOAuthLoginHandler);
    }


    /**
     * On success the profile request is moved to a new thread because executeRequestMe does
     * blocking network I/O, which Android does not allow on the main thread.
     */
    private OAuthLoginHandler mOAuthLoginHandler = new OAuthLoginHandler() {
        @Override
        public void run(boolean success) {
            if (success) {
                String accessToken = mOAuthLoginModule.getAccessToken(activity);
                String refreshToken = mOAuthLoginModule.getRefreshToken(activity);
                long expiresAt = mOAuthLoginModule.getExpiresAt(activity);
                String tokenType = mOAuthLoginModule.getTokenType(activity);

                 new Thread(new Runnable() {
                     @Override
                     public void run() {
                         executeRequestMe();
                     }
                 }).start();


            } else {
                // On failure the module's last error code and description are shown in a short
                // toast, and the listener is not called in this branch.
                String errorCode = mOAuthLoginModule.getLastErrorCode(activity).getCode();
                String errorDesc = mOAuthLoginModule.getLastErrorDesc(activity);
                Toast.makeText(activity, "errorCode:" + errorCode
                        + ", errorDesc:" + errorDesc, Toast.LENGTH_SHORT).show();

            }
        };


    };




    public void logOut(){
        mOAuthLoginModule.logout(activity);
    }



    /**
     * 최종 로그인 계정정보를 요청한다.
     */
    private void executeRequestMe() {
        // The access token is read again here rather than passed in, and sent as a Bearer token in
        // the Authorization header.
        String auth = "Bearer " + mOAuthLoginModule.getAccessToken(activity);

        try {
            URL url = new URL("https://openapi.naver.com/v1/nid/me");
            HttpURLConnection con = (HttpURLConnection)url.openConnection();
            con.setRequestMethod("GET");
            con.setRequestProperty("Authorization", auth);
            int responseCode = con.getResponseCode();
            BufferedReader br;
            // Only status 200 counts as success; any other status reads the error stream so that
            // body can still be parsed and reported.
            if (responseCode == 200) { // 정상 호출
                br = new BufferedReader(new InputStreamReader(con.getInputStream()));
            } else {  // 에러 발생
                br = new BufferedReader(new InputStreamReader(con.getErrorStream()));
            }
            String inputLine;
            StringBuilder  sb = new StringBuilder();
            // Lines are joined without separators; JSON ignores whitespace between tokens, so the
            // body parses the same.
            while ((inputLine = br.readLine()) != null) {
                sb.append(inputLine);
            }
            br.close();

            if (responseCode == 200) {
                this.outhlistner.success(buildRequestMeJsonObject(sb.toString()));
            }else{
                // A non-200 body is parsed as JSON and handed to error(JSONObject); if it is not
                // valid JSON, the JSONException falls through to the catch below.
                JSONObject code = new JSONObject(sb.toString());
                this.outhlistner.error(code);
            }

        } catch (Exception e) {
            // Connection, reading and JSON parsing failures, and exceptions thrown from the
            // listener's success callback, all arrive here and are reported through error(String)
            // with the exception message, which can be null.
            this.outhlistner.error(e.getMessage());
        }
    }


    /**
     * 계정정보를 json을 구성한다.
     * @throws JSONException
     */
    private JSONObject buildRequestMeJsonObject(String message) throws JSONException {


        // Expects a top-level object holding resultcode, message and a response object; if any of
        // these keys is missing, JSONException is thrown and executeRequestMe reports it through
        // error(String).
        JSONObject responseObject = new JSONObject(message);
        JSONObject responseItem = responseObject.getJSONObject("response");
        // The returned object mirrors the reply with renamed keys, for example resultcode becomes
        // resultCode, and keeps only the user fields listed below.
        JSONObject sendObject = new JSONObject();
        JSONObject userObject = new JSONObject();

        // 정보
        userObject.put("email",getValueFromJSON(responseItem,"email"));
        // Each field is read through getValueFromJSON, so an absent field becomes null, and
        // putting a null value into an org.json object removes the key, so absent fields are left
        // out.
        userObject.put("nickname",getValueFromJSON(responseItem,"nickname"));
        userObject.put("profileImage",getValueFromJSON(responseItem,"profileImage"));
        userObject.put("age",getValueFromJSON(responseItem,"age"));
        userObject.put("gender",getValueFromJSON(responseItem,"gender"));
        userObject.put("id",getValueFromJSON(responseItem,"id"));
        userObject.put("name",getValueFromJSON(responseItem,"name"));
        userObject.put("birthday",getValueFromJSON(responseItem,"birthday"));

        // 회원 코드
        sendObject.put("resultCode",responseObject.get("resultcode"));
        sendObject.put("message",responseObject.get("message"));

        // 회원 데이터
        sendObject.put("response",userObject);

        return sendObject;
    }

    /**
     * key에 해당하는 값을 구한다. 없으면 null을 리턴한다.
     */
    private Object getValueFromJSON(JSONObject param,String key){
        // JSONObject.get throws when the key is absent; that exception is swallowed, so a missing
        // key yields null here.
        Object result = null;
        try {
            result = param.get(key);
        }catch (Exception e){}
        return result;
    }

}
