/*
 * Plain serializable value object carrying one product's payment details: a code, a first tag, an
 * original and a current price, and the product's id and name, each read and written through
 * setters and getters that do no checking.
 */
package com.mg.yurao.vo;

import java.io.Serializable;

public class PayVO implements Serializable {
    private String code;
    private int firstTag;
    private int originalPrice;
    private int price;
    /**
     * Boxed, so unlike the int fields, which default to 0, it is null until set.
     */
    private Long prodId;
    private String prodName;

    public String getCode() {
        return this.code;
    }

    public int getFirstTag() {
        return this.firstTag;
    }

    public int getOriginalPrice() {
        return this.originalPrice;
    }

    public int getPrice() {
        return this.price;
    }

    public Long getProdId() {
        return this.prodId;
    }

    public String getProdName() {
        return this.prodName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFirstTag(int firstTag) {
        this.firstTag = firstTag;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProdId(Long prodId) {
        this.prodId = prodId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
}
