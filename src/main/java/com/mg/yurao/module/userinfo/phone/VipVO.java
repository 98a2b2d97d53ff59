/*
 * Serializable record of a phone number, object id, date string and two counters, translate and
 * OCR, with plain getters and setters.
 */
package com.mg.yurao.module.userinfo.phone;

import java.io.Serializable;

public class VipVO implements Serializable {
    public static final String TAG = "VipVO";

    /**
     * Key names for phone, translate count, date and OCR count; objectId has no key constant.
     */
    public static final String KEY_PHONE = "phone";
    public static final String KEY_TRANSLATE_COUNT = "translate_count";
    public static final String KEY_DATE = "date";
    public static final String KEY_OCR_COUNT = "ocr_count";

    private String phone;
    private String objectId;
    private String date;
    /**
     * Counters are ints, so an unset count reads as 0.
     */
    private int translateCount;
    private int ocrCount;

    public String getDate() {
        return this.date;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public int getOcrCount() {
        return this.ocrCount;
    }

    public String getPhone() {
        return this.phone;
    }

    public int getTranslateCount() {
        return this.translateCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setOcrCount(int ocrCount) {
        this.ocrCount = ocrCount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTranslateCount(int translateCount) {
        this.translateCount = translateCount;
    }
}
