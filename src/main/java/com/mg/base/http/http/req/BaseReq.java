package com.mg.base.http.http.req;

import java.io.Serializable;

/**
 * The base of every request object: its fields are what the request sends (as JSON, a form or
 * query parameters; see ParamUtils).
 */
public class BaseReq implements Serializable {
}
