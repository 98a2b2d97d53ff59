/*
 * Turns a non-negative int into a short code of ALPHABET symbols and back. encode writes the
 * number in base BASE through encodeDigits, then pads codes shorter than CODE_LENGTH with the
 * separator Z and random symbols. decode cuts at the first Z and rebuilds the number with
 * decodeDigits, so the padding never affects the result. Encoding 100 gives "5C", then "Z", then
 * three random symbols, and decoding that returns 100.
 */
package com.mg.yurao.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 短编码工具类
 * 功能：
 *   1. 根据输入的整型数字，生成自定义编码（基于 30进制，字母+数字混排）
 *   2. 支持解码还原
 *   3. 不足 6 位时补齐到 6 位
 */
public final class ShortCodeEncoder {

    /** 分隔符 */
    private static final String SEPARATOR = "Z";

    /** 补齐后的输出长度 */
    private static final int CODE_LENGTH = 6;

    /** 编码字符集（去掉 I、O 这些易混淆的字母及数字 0、1） */
    private static final String[] ALPHABET = new String[] {
            "2","3","4","5","6","7","8","9",
            "A","B","C","D","E","F","G","H",
            "J","K","L","M","N","P","Q","R",
            "S","T","U","V","W","X","Y"
            // 不包含 Z
    };

    /**
     * 31 symbols minus 1 gives base 30, so digits use indices 0 to 29. Encoding and padding never
     * produce the last symbol, Y, though decoding would read it as 30.
     */
    private static final int BASE = ALPHABET.length - 1; // 进制基数为字符数减 1

    /**
     * 解码数字（基于基本字符集）
     */
    private static int decodeDigits(String code) {
        // Each symbol multiplies the running value by BASE and adds its index, so "5C" gives 3,
        // then 3*30+10 = 100.
        int result = 0;
        int base = code.length();

        List<String> list = Arrays.asList(ALPHABET);
        for (int i = 0; i < base; i++) {
            String c = code.substring(i, i + 1);
            if (SEPARATOR.equals(c)) {
                break;
            }
            // An unknown symbol ends the scan and keeps the value built so far; adding 0 changes
            // nothing.
            if (!list.contains(c)) {
                result += 0;
                break;
            } else {
                result = result * BASE + list.indexOf(c);
            }
        }
        return result;
    }


    /**
     * 生成随机填充字符串
     * @param length 随机补位的长度
     * @return 随机字符串
     */
    private static String randomPadding(int length) {
        StringBuilder padding = new StringBuilder();
        // nextInt(BASE) picks indices 0 to 29, so padding never contains the separator and cannot
        // shift where decode cuts.
        Random random = new Random();

        for (int i = 0; i < length; i++) {
            // 从 ALPHABET 中随机选择一个字符
            padding.append(ALPHABET[random.nextInt(BASE)]);
        }

        return padding.toString();
    }

    /**
     * 根据数字生成短编码（不足 6 位时补齐）
     */
    public static String encode(int info) {
        String base = encodeDigits(info);

        // 计算需要补位的数量
        int neededLength = CODE_LENGTH - base.length();

        // A 2-symbol base needs 4 more, so it gets the separator plus 3 random symbols for 6 in
        // total. A 5-symbol base gets only the separator, and 6 or more symbols are returned
        // without any Z.
        if (neededLength > 1) {
            // 生成随机补位字符串（长度 = neededLength - 1）
            String padding = randomPadding(neededLength - 1);
            return base + SEPARATOR + padding;
        } else if (neededLength == 1) {
            return base + SEPARATOR;
        }
        return base; // 长度已达到或超过 6 的情况
    }

    /**
     * 编码数字（基于基本字符集）
     */
    private static String encodeDigits(int info) {
        // 900 gives d=30 and m=0. Because d is not below 30, it recurses on 30, giving "32", and
        // appends "2" for "322", the base-30 digits 1,0,0.
        int d = info / BASE;
        int m = info % BASE;

        if (d == 0) {
            return ALPHABET[info];
        } else if (d < BASE) {
            return ALPHABET[d] + ALPHABET[m];
        } else {
            return encodeDigits(d) + ALPHABET[m];
        }
    }

    /**
     * 解码编码字符串（含补位符）
     */
    public static int decode(String infoEncoding) {
        // A separator at index 0, or none at all, keeps the whole string, and decodeDigits then
        // stops at the first Z anyway.
        int separatorIndex = infoEncoding.indexOf(SEPARATOR);
        String base = separatorIndex > 0 ? infoEncoding.substring(0, separatorIndex) : infoEncoding;
        int info = decodeDigits(base);
        return info;
    }
}
