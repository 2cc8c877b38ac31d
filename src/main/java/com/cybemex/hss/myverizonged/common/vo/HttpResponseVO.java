/*
 * Carries one HTTP response's status code, content type, headers and body text. The header map
 * stays null until setHeader first creates it or setHeaders supplies one. getHeaderValue and
 * isHeaderPresent treat a null map as having no headers. isOk compares the status code with
 * HttpURLConnection.HTTP_OK, which is 200.
 */
package com.cybemex.hss.myverizonged.common.vo;

import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * Class meant to act as a Value Object (VO) for the Object Oriented programming paradigm.
 *
 * This VO contains the response code, content type, headers and content of an HTTP response.
 *
 */

public class HttpResponseVO {

    protected int                _responseCode;
    protected String             _contentType;
    protected HashMap<String, String> _headers;
    protected String             _content;

    /**
     * Leaves the code at 0, so isOk returns false until a code is set.
     */
    public HttpResponseVO() { }

    public HttpResponseVO(int rc) {
        _responseCode = rc;
        _contentType  = null;
        _headers      = null;
        _content      = null;
    }

    public int getResponseCode() {
        return(_responseCode);
    }

    public void setResponseCode(int rc) {
        _responseCode = rc;
    }

    public String getContentType() {
        return(_contentType);
    }

    public void setContentType(String contentType) {
        _contentType = contentType;
    }

    public HashMap<String, String> getHeaders() {
        return(_headers);
    }

    /**
     * Keeps the given map itself, so later setHeader calls add entries to the caller's map.
     */
    public void setHeaders(HashMap<String, String> headers) {
        _headers = headers;
    }

    public String getContent() {
        return(_content);
    }

    public void setContent(String content) {
        _content = content;
    }

    /**
     * Keys are matched exactly by HashMap, so "Content-Type" and "content-type" are different
     * entries.
     */
    public String getHeaderValue(String name) {
        if(_headers == null) {
            return null;
        }
        else {
            return _headers.get(name);
        }
    }

    public void setHeader(String name, String value) {
        if(_headers == null) {
            _headers = new HashMap<String, String>();
        }
        _headers.put(name, value);
    }

    public boolean isHeaderPresent(String name) {
        return (_headers == null) ? false : _headers.containsKey(name);
    }

    public boolean isOk() {
        return _responseCode == HttpURLConnection.HTTP_OK;
    }
}
