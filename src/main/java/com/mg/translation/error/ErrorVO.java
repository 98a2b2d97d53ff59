/*
 * Holds the table name and column keys that ErrorReporter writes; it has no instance fields, so
 * only the constants are used.
 */
package com.mg.translation.error;

import java.io.Serializable;

public class ErrorVO implements Serializable {

    public static final  String CONTENT = "content";
    public static final  String SERVER_SIGN= "server_sign";
    public static final  String OCR_TYPE = "ocrType";
    public static final  String TRANSLATE_TYPE = "translateType";
    public static final  String TABLE_NAME = "ErrorVO";
    public static final  String MESSAGE = "message";
    public static final  String CODE = "code";
    public static final  String SOURCE = "source";
    public static final  String TO = "to";
    public static final  String COUNTRY = "country";
    /**
     * The key is spelled packAgeName; editing any of these strings makes ErrorReporter write to a
     * differently named column.
     */
    public static final  String PACKAGE_NAME = "packAgeName";
    public static final  String VERSION = "version";
    public static final  String DATE = "date";
    public static final  String PHONE = "phone";
    public static final  String COUNT = "count";

}
