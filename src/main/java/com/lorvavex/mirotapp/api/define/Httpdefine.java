package com.lorvavex.mirotapp.api.define;

/**
 * HTTP method names understood by ProtocalService. A SendCode's method must be one of these.
 */
public interface Httpdefine {

    String HTTP_GET = "GET";     // query: form-encoded parameters in the URL
    String HTTP_POST = "POST";   // JSON text as the body
    String HTTP_PUT = "PUT";     // form-encoded body
}
