/*
 * Sends requests to a server and returns the reply as a `JSONObject`. Each request is built from a
 * `SendCode` (HTTP method and sub-path) and a `JSONObject` of parameters, and its URL is
 * `PROTOCOL`, the static `SERVER_URL` and the sub-path joined together. `Excute` gets a client
 * from `getHttpClient` and a request from `getHttpRequest`, which uses `makeGetParams` or
 * `makePostParams` for the body. `ExcuteImg` builds its own multipart POST that can carry an image
 * file. Both entry points return a 200 body parsed as JSON. Any other outcome becomes a
 * `{"result":{"code","msg"}}` object. Each call makes a fresh client and shuts its connection
 * manager down before returning.
 */
package com.lorvavex.mirotapp.api.service;

import android.annotation.SuppressLint;

import com.lorvavex.mirotapp.api.define.Httpdefine;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.util.LogW;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ProtocalService implements Httpdefine {
    public static String SERVER_URL = "";
    private static final String MNG_SERVER_URL = "https://appserver.example/manager/";

    private static final int SO_TIMEOUT = 25000;;
    private static final int CON_TIMEOUT = 3000;

    protected final String PROTOCOL = "https://";

    /**
     * Overwrites the shared base for all instances, so requests made afterwards by any
     * `ProtocalService` go to the new server.
     */
    public void setServerUrl(String url, String mngUrl){
        SERVER_URL = url;
    }

    /**
     * Sends a multipart POST to the `code.subUrl` path. Every JSON value becomes a text part, and
     * the image becomes an optional binary part.
     */
    public JSONObject ExcuteImg(SendCode code, JSONObject param, String uploadFile) {
        JSONObject jRet = null;
        DefaultHttpClient httpClient = null;
        try {
            httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(String.format("%s%s%s", PROTOCOL, SERVER_URL, code.subUrl));
            MultipartEntityBuilder builder = MultipartEntityBuilder.create();
            builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

            File file = new File(uploadFile);
            // When the path does not exist, the request is still sent, just without the image
            // part.
            if(file.exists())
                builder.addBinaryBody("img_url_multipart", file,
                        ContentType.create("image/png"), file.getName());

            // Copies values as strings into a `HashMap`, so the text parts follow the map's order
            // rather than the JSON key order.
            HashMap<String, String> data = new HashMap<>();
            Iterator<String> it = param.keys();
            while (it.hasNext()){
                String key = it.next();
                data.put(key, param.getString(key));
            }
            for(Object keyobj : data.keySet()) {
                builder.addPart(keyobj.toString(), new StringBody(data.get(keyobj.toString()),
                        "text/plain", Charset.forName("UTF-8")));
            }
            String spParam = code.subUrl +  " " + data.toString();
            LogW.log("", "* IN : " + spParam);
            httpPost.setEntity(builder.build());

            // Network failures thrown here are handled by the catch below, which reports code
            // "-1".
            HttpResponse httpResp = httpClient.execute(httpPost);

            String status = httpResp.getStatusLine().toString();
            int resultCode = httpResp.getStatusLine().getStatusCode();
            HttpEntity entity = httpResp.getEntity();
            String resp = EntityUtils.toString(entity, "UTF-8");
            // Releases the entity's stream once its text has been read.
            entity.consumeContent();

            // For non-200 replies the body is dropped. A 404, for example, yields
            // `{"result":{"code":"404","msg":...}}`, with the status number formatted into msg.
            if (resultCode != HttpStatus.SC_OK) {
                JSONObject json = new JSONObject();
                json.put("code", "" + resultCode);
                json.put("msg", String.format("%d 에러입니다", resultCode));
                jRet = new JSONObject();
                jRet.put("result", json);
            } else {
                // A 200 body that is not a JSON object throws here, and the caller gets the "-1"
                // error result instead.
                jRet = new JSONObject(resp);
                LogW.log("", "* OUT : " + jRet);
            }
        } catch (Exception e) {
            LogW.log("sendImg", e.toString());
            try {
                JSONObject error = new JSONObject();
                error.put("code","-1");
                error.put("msg", "서버 접속 에러 입니다.");
                jRet = new JSONObject();
                jRet.put("result", error);
            } catch (Exception e1) {
                LogW.log("recv", e1.toString());
            }
        } finally {
            // Runs on success and failure alike, so each call's connections are closed even when
            // parsing fails.
            if (httpClient != null) {
                try {
                    httpClient.getConnectionManager().shutdown();
                } catch (Exception e) {}
            }
        }
        return jRet;
    }

    @SuppressLint("DefaultLocale")
    public JSONObject Excute(SendCode code, JSONObject param) {
        JSONObject jRet = null;
        HttpClient client = null;
        String status;
        int resultCode = -1;
        try {
            client = getHttpClient();
            HttpResponse httpResp = client.execute(getHttpRequest(code, param));

            status = httpResp.getStatusLine().toString();
            resultCode = httpResp.getStatusLine().getStatusCode();
            HttpEntity entity = httpResp.getEntity();
            String resp = EntityUtils.toString(entity, "UTF-8");
            entity.consumeContent();
            // `HTTP_OK` is 200, the same test `ExcuteImg` makes with `SC_OK`.
            if (resultCode == HttpURLConnection.HTTP_OK) {
                jRet = new JSONObject(resp);
                LogW.log("", "* OUT : " + jRet);
            } else {
                JSONObject json = new JSONObject();
                json.put("code",""+resultCode);
                json.put("msg", String .format("%d 에러입니다",resultCode));
                jRet = new JSONObject();
                jRet.put("result", json);
            }
        } catch (Exception e) {
            LogW.log("sendImg", e.toString());
            try {
                JSONObject error = new JSONObject();
                error.put("code","-1");
                error.put("msg", "서버 접속 에러 입니다.");
                jRet = new JSONObject();
                jRet.put("result", error);
            } catch (Exception e1) {
                LogW.log("recv", e1.toString());
            }
        } finally {
            if (client != null) {
                try {
                    client.getConnectionManager().shutdown();
                } catch (Exception e) {}
            }
        }
        return jRet;
    }

    /**
     * Configures HTTP/1.1, UTF-8 content, 25000 ms connect and read timeouts, and a thread-safe
     * connection manager. If any step throws, it falls back to a default client, so the method
     * never returns null.
     */
    private HttpClient getHttpClient() {
        HttpClient httpClient = null;
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            int timeoutConnection = 25000;
            params.setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeoutConnection);
            int timeoutSocket = 25000;
            params.setParameter(HttpConnectionParams.SO_TIMEOUT, timeoutSocket);
            SchemeRegistry registry = new SchemeRegistry();
            // Maps the plain and TLS schemes to their default ports so URLs without an explicit
            // port resolve.
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

            httpClient = new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            httpClient = new DefaultHttpClient();
        }
        return httpClient;
    }

    /**
     * Picks the request type from `code.method`. A method other than GET, POST or PUT leaves the
     * request null, and `execute` in `Excute` then fails into its catch block, producing code
     * "-1".
     */
    protected HttpRequestBase getHttpRequest(SendCode code, JSONObject param) throws Exception {
        HttpRequestBase request = null;

        switch(code.method) {
            case "GET":
                // Parameters travel in the query string. An empty object leaves the URL ending in
                // "?".
                request = new HttpGet(String.format("%s%s%s?%s", PROTOCOL, SERVER_URL, code.subUrl, makeGetParams(param)));
                break;
            case "POST":
                request = new HttpPost(String.format("%s%s%s", PROTOCOL, SERVER_URL, code.subUrl));
                ((HttpPost) request).setEntity(new ByteArrayEntity(param.toString().getBytes()));
                break;
            case "PUT":
                request = new HttpPut(String.format("%s%s%s", PROTOCOL, SERVER_URL, code.subUrl));
                ((HttpPut) request).setEntity(makePostParams(param));
                break;
        }

        // Sets the timeouts again on the request itself, 25000 ms each, matching what
        // `getHttpClient` sets.
        if (request != null) {
            HttpParams params = request.getParams();
            int timeoutConnection = 25000;
            params.setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeoutConnection);
            int timeoutSocket = 25000;
            params.setParameter(HttpConnectionParams.SO_TIMEOUT, timeoutSocket);
        }

        return request;
    }

    /**
     * Turns each key into a name/value pair in the order given by `keys()` and URL-encodes them.
     * For example, `{"a":"1","b":"x y"}` becomes "a=1&b=x+y".
     */
    protected String makeGetParams(JSONObject param) throws Exception {
        String ret;
        List<NameValuePair> nameValuePairs = new LinkedList<>();
        Iterator<String> it = param.keys();

        while (it.hasNext()){
            String key = it.next();
            nameValuePairs.add(new BasicNameValuePair(key, param.getString(key)));
        }
        ret = URLEncodedUtils.format(nameValuePairs, "utf-8");

        return ret;
    }

    /**
     * Builds the same pairs as `makeGetParams`, wrapped as a UTF-8
     * `application/x-www-form-urlencoded` entity. Only the PUT branch uses it.
     */
    protected UrlEncodedFormEntity makePostParams(JSONObject param) throws Exception {
        UrlEncodedFormEntity ret;
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        Iterator<String> it = param.keys();
        while (it.hasNext()){
            String key = it.next();
            nameValuePairs.add(new BasicNameValuePair(key, param.getString(key)));
        }
        ret = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");

        return ret;
    }
}
