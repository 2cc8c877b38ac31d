package com.cybemex.hss.datameter.common.vo;

/**
 * The data meter's cookie from a "Set-Cookie" header; the parsing, equals, value and id are the
 * app's common HttpCookie.
 */
public class HttpCookie extends com.cybemex.hss.myverizonged.common.vo.HttpCookie {

    public HttpCookie(String setCookie) {
        super(setCookie);
    }
}
