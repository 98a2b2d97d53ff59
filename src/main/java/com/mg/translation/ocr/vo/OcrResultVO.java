/*
 * Holds one recognized text region: the source text, its translation, its bounding Rect, a line
 * count that starts at 1, and three flags. Instances cross Android component boundaries as a
 * Parcelable, and the Parcel constructor must read fields back in exactly the order writeToParcel
 * wrote them. Equality and hashing look only at the source text and ignore case, so two results
 * for the same words match whatever their translation or position.
 */
package com.mg.translation.ocr.vo;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class OcrResultVO implements Serializable, Parcelable {

    private String sourceStr;
    private String destStr;
    private Rect rect;
    private int lines = 1;
    private boolean huaWeiOcr;
    private boolean huaWeiRemote;
    private boolean verticalState = false;

    public OcrResultVO() {
    }

    public OcrResultVO(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    /**
     * Reads sourceStr, destStr, rect, lines and huaWeiRemote in that order. huaWeiOcr and
     * verticalState are not in the parcel, so a copy rebuilt here has both false.
     */
    protected OcrResultVO(Parcel in) {
        sourceStr = in.readString();
        destStr = in.readString();
        rect = in.readParcelable(Rect.class.getClassLoader());
        lines = in.readInt();
        huaWeiRemote = in.readByte() != 0;
    }

    public static final Creator<OcrResultVO> CREATOR = new Creator<OcrResultVO>() {
        @Override
        public OcrResultVO createFromParcel(Parcel in) {
            return new OcrResultVO(in);
        }

        @Override
        public OcrResultVO[] newArray(int size) {
            return new OcrResultVO[size];
        }
    };

    public String getSourceStr() {
        return sourceStr;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public String getDestStr() {
        return destStr;
    }

    public void setDestStr(String destStr) {
        this.destStr = destStr;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public boolean isHuaWeiOcr() {
        return huaWeiOcr;
    }

    public void setHuaWeiOcr(boolean huaWeiOcr) {
        this.huaWeiOcr = huaWeiOcr;
    }

    public boolean isHuaWeiRemote() {
        return huaWeiRemote;
    }

    public void setHuaWeiRemote(boolean huaWeiRemote) {
        this.huaWeiRemote = huaWeiRemote;
    }

    public boolean isVerticalState() {
        return verticalState;
    }

    public void setVerticalState(boolean verticalState) {
        this.verticalState = verticalState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five fields. Any field added here must be read at the same position in the Parcel
     * constructor, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceStr);
        dest.writeString(destStr);
        dest.writeParcelable(rect, flags);
        dest.writeInt(lines);
        dest.writeByte((byte) (huaWeiRemote ? 1 : 0));
    }

    /**
     * Compares only the lower-cased sourceStr, so "Hello" and "HELLO" are equal even when destStr
     * or rect differ. Two null sources are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OcrResultVO that = (OcrResultVO) o;
        String s = sourceStr != null ? sourceStr.toLowerCase() : sourceStr;
        String s1 = that.sourceStr != null ? that.sourceStr.toLowerCase() : that.sourceStr;
        return Objects.equals(s, s1);
    }

    /**
     * Hashes the same lower-cased source that equals compares, so equal objects always produce the
     * same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sourceStr != null ? sourceStr.toLowerCase() : null);
    }
}
