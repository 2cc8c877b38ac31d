package com.cybemex.hss.datameter.common.vo;

/**
 * The data meter's HTTP response (code, headers, content); the members are the app's common
 * HttpResponseVO.
 */
public class HttpResponseVO extends com.cybemex.hss.myverizonged.common.vo.HttpResponseVO {

    public HttpResponseVO() {
    }
}
