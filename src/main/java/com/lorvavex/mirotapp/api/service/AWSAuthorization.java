/*
 * Builds an AWS Signature Version 4 Authorization header for API Gateway calls (service
 * execute-api). getAuthorizationHeader drives the whole path: it picks the region from MyInfo,
 * stamps the current GMT time, builds the canonical request, hashes it into the string to sign,
 * derives a signing key from the stored secret through chained HMAC-SHA256 steps, and signs. All
 * state is static: the IAM keys are read at signing time, so they need to be set through the
 * setters beforehand, and AWS_REGION can change on each call. Any exception inside the flow ends
 * as a null header rather than a thrown error.
 */
package com.lorvavex.mirotapp.api.service;

import com.lorvavex.mirotapp.app.data.MyInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.shiro.codec.Hex;

public class AWSAuthorization {


    public static String getIamAccessKey() {
        return IAM_ACCESS_KEY;
    }

    public static void setIamAccessKey(String iamAccessKey) {
        IAM_ACCESS_KEY = iamAccessKey;
    }

    public static String getIamSecretKey() {
        return IAM_SECRET_KEY;
    }

    public static void setIamSecretKey(String iamSecretKey) {
        IAM_SECRET_KEY = iamSecretKey;
    }

    /**
     * The access key appears in the Credential part of the header, and the secret key seeds
     * getSignatureKey.
     */
    private static String IAM_ACCESS_KEY;
    private static String IAM_SECRET_KEY;
    /**
     * Holds its default until setRegion matches one of its three names; an unmatched name keeps
     * whatever region was set last.
     */
    private static String AWS_REGION = "ap-southeast-2";

    /**
     * One produces the x-amz-date stamp (eight date digits, T, six time digits, Z); the other
     * produces the eight-digit date used in the scope and in key derivation.
     */
    private static final SimpleDateFormat yyyyMMddTHHmmssZ_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
    private static final SimpleDateFormat yyyyMMdd_FORMAT = new SimpleDateFormat("yyyyMMdd");

    private static final String TIME_ZONE = "GMT";

    // 날짜 포맷은 GMT 기준
    static {
        yyyyMMddTHHmmssZ_FORMAT.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
        yyyyMMdd_FORMAT.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
    }

    private static final String AWS_ALGORITHM = "AWS4-HMAC-SHA256";

    private static final String SEPARATOR = "/";

    /**
     * Hashed into the canonical request and also sent in the header, so it has to name exactly the
     * headers that getCanonicalHeaders writes, in the same order.
     */
    private static final String SIGNED_HEADERS = "content-type;host;x-amz-date";


    private static final String SERVICE_NAME = "execute-api";

    // Content Type
    private static final String CONTENT_TYPE = "application/json";

    private static final String HTTP_METHOD_GET = "GET";

    /**
     * SigV4 joins each element of the canonical request and of the string to sign with a single
     * line feed.
     */
    private static final String CARRIAGE_RETURN = "\n";
    private static final String CHARACTER_SET_UTF8 = "UTF8";

    /**
     *
     * @param host          : API Gateway URL, https 제거한 값
     * @param resource      : API Gateway Resource, url명
     * @param method        : HTTP Method, get post put delete 등
     * @param contentType   : Contents-Type, application/json
     * @param body          : Body값, type GET인 경우 URI값이 들어오면 되고 다른 경우는 json형식의 데이터가 들어오면 됨
     * @return              : Authorization 헤더값 리턴, 실패 시 null
     * @throws Exception
     */
    public static String getAuthorizationHeader(String host, String resource, String method, String contentType, String body) throws Exception {
        String finalAuth;

        try {
            // Must run first, because both the credential scope and the signing key read
            // AWS_REGION.
            setRegion();

            // The full timestamp goes into the canonical headers and into the string to sign.
            String amazonDate = getXAmzDateTime();
            if (amazonDate == null)
                return null;

            String canonicalRequest = getCanonicalRequest(resource, method, host, contentType, body, amazonDate, SIGNED_HEADERS);
            if (canonicalRequest == null)
                return null;

            // The date-only stamp starts the credential scope and is the first HMAC input in key
            // derivation.
            String xyzDate = getXAmzDate();
            if (xyzDate == null)
                return null;

            String scope = getCredentialScope(xyzDate);

            String stringToSign = getStringToSign(amazonDate, scope, canonicalRequest);

            // AWS Signature Version 4 서명 계산
            byte[] signingKey = getSignatureKey(IAM_SECRET_KEY, xyzDate, AWS_REGION, SERVICE_NAME);
            // HMAC-SHA256 yields 32 bytes, which are encoded as 64 hex characters.
            byte[] signature = HmacSHA256(stringToSign, signingKey);
            String signatureHashedString = String.valueOf(Hex.encodeToString(signature));

            // AWS Signature Version 4 최종 산출물 Authorization Header
            finalAuth = AWS_ALGORITHM + " Credential=" + IAM_ACCESS_KEY + "/" + scope + ", SignedHeaders=" + SIGNED_HEADERS + ", Signature=" + signatureHashedString;
        } catch (Exception e) {
            e.printStackTrace();
            finalAuth = null;
        }

        return finalAuth;
    }

    private static void setRegion() {

        // This is a switch on a String, so a null region throws NullPointerException, which
        // getAuthorizationHeader catches and turns into a null header; an unknown name matches no
        // case and leaves AWS_REGION unchanged.
        switch (MyInfo.getInstance().getRegion()) {
            case "virginia":
                AWS_REGION = "us-east-1";
                break;
            case "sydney":
                AWS_REGION = "ap-southeast-2";
                break;
            case "seoul":
                AWS_REGION = "ap-northeast-2";
                break;
        }

    }

    /**
     * The scope joins the date, region, service and a fixed terminator, for example
     * {date}/ap-southeast-2/execute-api/aws4_request; getSignatureKey uses the same four values in
     * the same order.
     */
    private static String getCredentialScope(String xyzDate) {
        String scope;

        try {
            // Credential=yyyyMMdd/{region}/execute-api/aws4_request
            scope = xyzDate + SEPARATOR + AWS_REGION + SEPARATOR + SERVICE_NAME + SEPARATOR + "aws4_request";
        } catch (Exception e) {
            e.printStackTrace();
            scope = null;
        }

        return scope;
    }

    private static String getCanonicalRequest(String canonicalUri, String method, String host, String contentType, String body, String amazonDate, String signedHeaders) {
        String canonicalRequest = null;
        try {
            String amzRequest;
            String canonicalQueryString = "";

            // For GET, the body argument becomes the query string and the payload hash is taken
            // over an empty string; for other methods, the body itself is hashed and the query
            // string stays empty.
            if (method.equalsIgnoreCase(HTTP_METHOD_GET)) {
                amzRequest = SHA256("");
                canonicalQueryString = body;
            } else {
                amzRequest = SHA256(body);
            }
            // 1. Canonical Headers
            String canonicalHeaders = getCanonicalHeaders(contentType, host, amazonDate, method);
            // If either part is null, the method returns null, and getAuthorizationHeader then
            // returns null as well.
            if (canonicalHeaders != null && amzRequest != null) {
                // 2. Canonical Request
                canonicalRequest = method + CARRIAGE_RETURN + canonicalUri + CARRIAGE_RETURN + canonicalQueryString + CARRIAGE_RETURN + canonicalHeaders + CARRIAGE_RETURN + signedHeaders + CARRIAGE_RETURN + amzRequest;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canonicalRequest;
    }

    private static String getCanonicalHeaders(String contentType, String host, String amazonDate, String method) {
        String canonicalHeaders;

        try {
            // - 순서가 변경되면 signature를 만들 수 없음
            // CanonicalHeaders + '\n' + SIGNED_HEADERS + '\n' + HashedRequestPayload
            canonicalHeaders = "content-type:" + CONTENT_TYPE + CARRIAGE_RETURN + "host:" + host + CARRIAGE_RETURN + "x-amz-date:" + amazonDate + CARRIAGE_RETURN;
        } catch (Exception e) {
            e.printStackTrace();
            canonicalHeaders = null;
        }

        return canonicalHeaders;
    }

    private static String getStringToSign(String amazonDate, String scope, String canonicalRequest) {
        String stringToSign;

        try {
            // algorithm + \n + requestDateTime + \n + credentialScope + \n + hashedCanonicalRequest
            stringToSign = AWS_ALGORITHM + CARRIAGE_RETURN + amazonDate + CARRIAGE_RETURN + scope + CARRIAGE_RETURN + SHA256(canonicalRequest);
        } catch (Exception e) {
            e.printStackTrace();
            stringToSign = null;
        }

        return stringToSign;
    }

    /**
     * Returns the raw HMAC bytes of data's UTF-8 encoding; raw bytes rather than hex are needed
     * because each key-derivation step uses the previous result as its key.
     */
    private static byte[] HmacSHA256(String data, byte[] key) throws Exception {
        String algorithm = "HmacSHA256";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));

        return mac.doFinal(data.getBytes(CHARACTER_SET_UTF8));
    }

    /**
     * Each HMAC is keyed with the previous result: the secret prefixed by AWS4 signs the date,
     * that result signs the region, the next signs the service name, and the last signs
     * aws4_request to give the signing key.
     */
    private static byte[] getSignatureKey(String key, String dateStamp, String regionName, String serviceName) throws Exception {
        byte[] kDate = HmacSHA256(dateStamp, ("AWS4" + key).getBytes(CHARACTER_SET_UTF8));
        byte[] kRegion = HmacSHA256(regionName, kDate);
        byte[] kService = HmacSHA256(serviceName, kRegion);
        return HmacSHA256("aws4_request", kService);
    }

    /**
     * Hashes the bytes of text.getBytes(), which uses the platform default charset, and returns
     * them as lowercase hex; it returns null only if SHA-256 is unavailable, and a null text
     * throws an exception this catch does not handle.
     */
    public static String SHA256(String text) {
        String resultString;

        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
            mDigest.update(text.getBytes());

            byte[] result = mDigest.digest();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < result.length; i++) {
                    // Masking with 0xff maps a negative byte to 0..255, and adding 0x100 forces
                    // three hex digits so that substring(1) keeps two: 0x0A gives 266, "10a", then
                    // "0a"; -1 gives 255, then 511, "1ff", then "ff".
                    sb.append(Integer.toString((result[i] & 0xff) + 0x100, 16).substring(1));
                }

            resultString = sb.toString();
         } catch(NoSuchAlgorithmException e){
            e.printStackTrace();
            resultString = null;
        }
        return resultString;
    }

    /**
     * Formats the current instant with the GMT formatter set up in the static block.
     */
    public static String getXAmzDateTime() {
        String string;

        try {

            Date date = Calendar.getInstance().getTime();

            string = yyyyMMddTHHmmssZ_FORMAT.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }

        return string;
    }

    private static String getXAmzDate() {
        String string;

        try {
            Date date = Calendar.getInstance().getTime();

            string = yyyyMMdd_FORMAT.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            string = null;
        }

        return string;
    }

}
