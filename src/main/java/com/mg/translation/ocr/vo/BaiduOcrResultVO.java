package com.mg.translation.ocr.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The data of a Baidu picture translation reply: each recognised block with its box
 * ("x y width height"), source, translation and line count, and all the source text.
 */
public class BaiduOcrResultVO implements Serializable {

    private List<BaiduOcrContent> content;
    private String sumSrc;

    public List<BaiduOcrContent> getContent() {
        return content;
    }

    public String getSumSrc() {
        return sumSrc;
    }

    public static class BaiduOcrContent implements Serializable {

        private String rect;
        private String src;
        private String dst;
        private int lineCount;

        public String getRect() {
            return rect;
        }

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }

        public int getLineCount() {
            return lineCount;
        }
    }
}
