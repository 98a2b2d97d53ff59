/*
 * Names the keys of a stored "Feedback" record. FeedbackViewModel puts one value under each field
 * constant on the object it saves, and the class holds no instance state.
 */
package com.mg.yurao.module.setting.feedback;

import java.io.Serializable;

public class FeedbackVO implements Serializable {

    // 内容
    public static final String CONTENT = "content";
    // 联系方式
    public static final String CONTACT = "contact";
    // 图片
    public static final String IMAGES = "images";
    // 反馈类型
    public static final String TYPE = "type";
    // 手机型号
    public static final String PHONE = "phone";
    /**
     * This is the stored class name passed to the AVObject constructor, not a field key.
     */
    public static final String CLASS_NAME = "Feedback";
    // 反馈日期
    public static final String DATE = "date";
    // 源语言
    public static final String SOURCE_CODE = "source_code";
    // 目标语言
    public static final String TRANSLATE_CODE = "translate_code";
    // ocr引擎
    public static final String OCR_TYPE = "ocr_type";
    // 翻译引擎
    public static final String TRANSLATE_TYPE = "translate_type";
    /**
     * This key is camelCase while the other multiword keys use snake_case; the stored field name
     * must match exactly.
     */
    public static final String LOCAL_LANGUAGE = "localLanguage";

    public static final String VERSION = "version";
    public static final String CHANNEL = "channel";

}
