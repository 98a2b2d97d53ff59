package com.mg.translation.http.req;

/**
 * The Google client translate request (query parameters), with the same fields and reply as
 * GoogleTranslateReq.
 */
public class GoogleClientTranslateReq extends GoogleTranslateReq {
}
