/*
 * Holds one user record as a serializable bean: public string constants name the record type and
 * its attribute keys, and private fields with plain getters and setters carry the values. Nothing
 * in the class reads the constants or links a key to a field, so code that copies values between a
 * keyed record and this bean must pair them itself. A few keys differ from the field that seems to
 * match them, such as "voiceNewState" for voiceState. Some keys, such as "date_str" and
 * "localLanguage", have no field at all. Every accessor reads or writes one field with no checks,
 * so unset values stay at the Java defaults of 0, false or null.
 */
package com.mg.base.http.leancloud.phone;

import java.io.Serializable;

public class PhoneUser implements Serializable {

    /**
     * Record type name, kept apart from the attribute keys below; it equals the simple class name,
     * so renaming the class would not change it.
     */
    public static final String CLASS_NAME = "PhoneUser";

    /**
     * Attribute keys as string literals; code that uses these constants as record or map keys gets
     * the same spelling every time, and renaming a field here changes no key.
     */
    public static final String ATTR_COUNT = "count";
    public static final String ATTR_VERSION = "version";
    public static final String ATTR_DATE = "date";
    public static final String ATTR_INVITE_COUNT = "inviteCount";
    public static final String ATTR_IS_VIP = "isVip";
    public static final String ATTR_PAY = "pay";
    public static final String ATTR_VIP_TIME = "vipTime";
    public static final String ATTR_INVITE = "invite";
    /**
     * The key is spelled with an underscore ("invite_ed") while the field is inviteEd, so the two
     * spellings cannot be used in place of each other.
     */
    public static final String ATTR_INVITE_ED = "invite_ed";
    public static final String ATTR_EMAIL = "email";
    public static final String ATTR_JIFEN = "jifen";
    public static final String ATTR_NICKNAME = "nickname";
    public static final String ATTR_ICONURL = "iconurl";
    public static final String ATTR_DATE_STR = "date_str";
    public static final String ATTR_AD_INDEX= "ad_index";
    public static final String ATTR_AD_TOTAL = "ad_total";
    public static final String ATTR_QQ_OPENID = "qq_openid";
    public static final String ATTR_WEIXIN_OPENID = "weixin_openid";
    public static final String ATTR_QQ_UNIONID = "qq_unionid";
    public static final String ATTR_WEIXIN_UNIONID = "weixin_unionid";
    public static final String ATTR_UNIONID = "unionid";
    public static final String ATTR_USERID = "userId";
    public static final String ATTR_CHANNEL = "channel";
    public static final String ATTR_PHONE = "phone";
    public static final String ATTR_SOURCE_CODE = "source_code";
    public static final String ATTR_TRANSLATE_CODE = "translate_code";
    public static final String ATTR_RATE = "rate";

    /**
     * The key is "voiceNewState" but the field below is voiceState, so a lookup by field name
     * would not find this key.
     */
    public static final String ATTR_VOICE = "voiceNewState";
    public static final String ATTR_SUBTITLE = "subtitleState";
    public static final String ATTR_CHAT = "chatState";
    public static final String ATTR_LOCAL_LANGUAGE = "localLanguage";
    public static final String ATTR_TRANSLATE_TYPE= "translate_type";
    public static final String ATTR_OCR_TYPE= "ocr_type";
    public static final String ATTR_EXPIRE= "isExpire";


    /**
     * Identifier of the stored record; no constructor assigns it, so it stays null until
     * setObjectId is called.
     */
    private String objectId;

    private int count;
    private long date;
    private int inviteCount;
    /**
     * Exposed as isVip()/setVip(boolean), so JavaBeans introspection names the property "vip", not
     * "isVip".
     */
    private boolean isVip;
    private long vipTime;
    private String invite;
    private String inviteEd;
    private String email;
    private int jifen;
    /**
     * One of two separate nickname fields: this one, used by getNickname/setNickname, and nickName
     * further down, used by getNickName/setNickName, are stored independently, so writing one
     * leaves the other unchanged.
     */
    private String nickname;
    private String iconurl;
    private String channel;
    /**
     * No check ties ad_index to ad_total; either may hold any int, including a negative value or
     * an index above the total.
     */
    private int ad_index;
    private int ad_total;
    private String qq_openid;
    private String weixin_openid;
    private String qq_unionid;
    private String weixin_unionid;
    private String phone;
    private String source_code;
    private String translate_code;
    /**
     * Backs isVoiceState/setVoiceState and defaults to false; its name differs from the
     * "voiceNewState" key above.
     */
    private boolean voiceState;
    private boolean subtitleState;
    private boolean chatState;
    private String userId; //用户id
    private String nickName;//用户名

    private int translate_type;

    private int ocr_type;

    /**
     * Exposed as isExpire()/setExpire(boolean), so introspection names the property "expire"; it
     * defaults to false.
     */
    private boolean isExpire;

    private boolean pay;

    /**
     * 获取对象objectID
     *
     * @return
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * 设置对象objectID
     *
     * @param objectId
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * 获取count属性
     *
     * @return
     */
    public int getCount() {
        return count;
    }

    /**
     * 设置count
     *
     * @param count
     */
    public void setCount(int count) {
        this.count = count;
    }


    /**
     * 获取date
     *
     * @return
     */
    public long getDate() {
        return date;
    }

    /**
     * 设置date
     *
     * @param date
     */
    public void setDate(long date) {
        this.date = date;
    }


    /**
     * 获取inviteCount
     *
     * @return
     */

    public int getInviteCount() {
        return inviteCount;
    }

    /**
     * 设置inviteCount
     *
     * @param inviteCount
     */
    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    /**
     * 获取isVip属性
     *
     * @return
     */
    public boolean isVip() {
        return isVip;
    }

    /**
     * 设置isVip
     *
     * @param isVip
     */
    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }


    /**
     * 获取vipTime属性
     *
     * @return
     */
    public long getVipTime() {
        return vipTime;
    }

    /**
     * 设置vipTime
     *
     * @param vipTime
     */
    public void setVipTime(long vipTime) {
        this.vipTime = vipTime;
    }


    /**
     * 获取invite属性
     *
     * @return
     */
    public String getInvite() {
        return invite;
    }

    /**
     * 设置invite
     *
     * @param invite
     */
    public void setInvite(String invite) {
        this.invite = invite;
    }

    /**
     * 获取inviteEd属性
     *
     * @return
     */
    public String getInviteEd() {
        return inviteEd;
    }

    /**
     * 设置inviteEd
     *
     * @param inviteEd
     */
    public void setInviteEd(String inviteEd) {
        this.inviteEd = inviteEd;
    }

    /**
     * 获取email属性
     *
     * @return
     */
    public String getEmail() {
        return email;
    }

    /**
     * 设置email
     *
     * @param email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isVoiceState() {
        return voiceState;
    }

    public void setVoiceState(boolean voiceState) {
        this.voiceState = voiceState;
    }

    public boolean isSubtitleState() {
        return subtitleState;
    }

    public void setSubtitleState(boolean subtitleState) {
        this.subtitleState = subtitleState;
    }

    public boolean isChatState() {
        return chatState;
    }

    public void setChatState(boolean chatState) {
        this.chatState = chatState;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public int getAd_index() {
        return ad_index;
    }

    public void setAd_index(int ad_index) {
        this.ad_index = ad_index;
    }

    public int getAd_total() {
        return ad_total;
    }

    public void setAd_total(int ad_total) {
        this.ad_total = ad_total;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getWeixin_openid() {
        return weixin_openid;
    }

    public void setWeixin_openid(String weixin_openid) {
        this.weixin_openid = weixin_openid;
    }

    public String getQq_unionid() {
        return qq_unionid;
    }

    public String getWeixin_unionid() {
        return weixin_unionid;
    }

    public void setWeixin_unionid(String weixin_unionid) {
        this.weixin_unionid = weixin_unionid;
    }

    public void setQq_unionid(String qq_unionid) {
        this.qq_unionid = qq_unionid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getTranslate_type() {
        return translate_type;
    }

    public void setTranslate_type(int translate_type) {
        this.translate_type = translate_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSource_code() {
        return source_code;
    }

    public void setSource_code(String source_code) {
        this.source_code = source_code;
    }

    public String getTranslate_code() {
        return translate_code;
    }

    public void setTranslate_code(String translate_code) {
        this.translate_code = translate_code;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        // The parameter is named expire, so the field isExpire can be assigned without a this.
        // prefix.
        isExpire = expire;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    /**
     * Reads nickName, not the nickname field returned by getNickname; the two getter names differ
     * only in one capital letter.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOcr_type() {
        return ocr_type;
    }

    public void setOcr_type(int ocr_type) {
        this.ocr_type = ocr_type;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * Declared after its accessors, which Java allows; like the other int fields it starts at 0
     * until setRate is called.
     */
    private int rate;
}
