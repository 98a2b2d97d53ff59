/*
 * Gson maps the Youdao OCR reply into nested Result, Region and Line objects; the msg and Result
 * keys are renamed by SerializedName, while the other keys match field names. Text is read region
 * by region, then line by line within each region. There is no isSuccess here, so success is read
 * from errorCode.
 */
package com.mg.translation.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The Youdao OCR reply: errorCode (0 on success) and the regions found, each with its box
 * ("x1,y1,x2,y2,x3,y3,x4,y4"), its direction ("h" or "v") and its lines.
 */
public class YoudaoOcrResult implements Serializable {

    private int errorCode;
    @SerializedName("msg")
    private String errorMessage;
    /**
     * The capital R matches the reply key, because Gson matches key names case-sensitively; a
     * lowercase result key would leave this null.
     */
    @SerializedName("Result")
    private Result result;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        private List<Region> regions;

        public List<Region> getRegions() {
            return regions;
        }
    }

    public static class Region implements Serializable {

        /**
         * Split on commas into four corner points: "10,20,110,20,110,60,10,60" spans x from 10 to
         * 110 and y from 20 to 60.
         */
        private String boundingBox;
        private String dir;
        private List<Line> lines;

        public String getBoundingBox() {
            return boundingBox;
        }

        public String getDir() {
            return dir;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line implements Serializable {

        private String text;
        /**
         * Same eight-number corner format as the region box, but for this line only.
         */
        private String boundingBox;

        public String getText() {
            return text;
        }

        public String getBoundingBox() {
            return boundingBox;
        }
    }
}
