/*
 * Prefixes a phone number with the +86 country code.
 */
package com.mg.yurao.module.userinfo;

public class FormatUtils {
    public String formatPhoneNo(String phoneNo) {
        return "+86"+ phoneNo;
    }

}
