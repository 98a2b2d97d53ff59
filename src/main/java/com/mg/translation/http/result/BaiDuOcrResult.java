/*
 * Gson fills this Baidu OCR reply from JSON: the SerializedName annotations map the snake_case
 * keys to fields, and the nested types keep their own field names as keys. Words and paragraphs
 * are linked by position: a paragraph does not repeat its text but points at entries of
 * wordsResult. isSuccess reads only errorCode, so it says nothing about whether either list is
 * present.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The Baidu OCR reply: the recognised words (with their boxes when asked for) and, with
 * paragraphs asked for, the words of each paragraph by index; or error_code and error_msg.
 */
public class BaiDuOcrResult implements Serializable {

    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMsg;
    @SerializedName("words_result")
    private List<WordsResult> wordsResult;
    @SerializedName("paragraphs_result")
    private List<BaiduParagraphsResult> paragraphsResult;

    /**
     * A reply without error_code leaves errorCode at its default 0 and counts as success; any
     * nonzero code, such as 110, fails.
     */
    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<WordsResult> getWordsResult() {
        return wordsResult;
    }

    public List<BaiduParagraphsResult> getParagraphsResult() {
        return paragraphsResult;
    }

    public static class WordsResult implements Serializable {

        private String words;
        private Location location;

        public String getWords() {
            return words;
        }

        public Location getLocation() {
            return location;
        }
    }

    /**
     * Pixel box in the image: left and top give the corner, so the right edge is left + width,
     * e.g. 10 + 50 = 60.
     */
    public static class Location implements Serializable {

        private int left;
        private int top;
        private int width;
        private int height;

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class BaiduParagraphsResult implements Serializable {

        /**
         * Positions in wordsResult: [0, 2] means this paragraph is the words of entries 0 and 2,
         * in that order.
         */
        @SerializedName("words_result_idx")
        private int[] wordsResultIdx;

        public int[] getWordsResultIdx() {
            return wordsResultIdx;
        }
    }
}
