/*
 * Serializable task entry holding type, content, name, icon, id, count, state, benefit type and a
 * download URL through plain getters and setters. Identity rests on id alone: equals and hashCode
 * ignore every other field, so sets and lookups treat entries with the same id as one item.
 */
package com.mg.yurao.module.userinfo.task;

import java.io.Serializable;
import java.util.Objects;

public class DayVO implements Serializable {
    private String type;
    private String content;
    private String name;
    private int icon;
    private String id;
    private int num;
    private int state;
    private int benefitType;
    private String down_url;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only id is compared, so two entries with equal ids but different states are equal, and two
     * entries with null ids are equal too; the getClass check keeps subclasses from ever equalling
     * this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DayVO dayVO = (DayVO) o;
        return Objects.equals(id, dayVO.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone, matching equals so that hash-based collections stay consistent.
        return Objects.hash(id);
    }

    public int getBenefitType() {
        return benefitType;
    }

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return this.down_url;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Only state 1 counts as completed; the default 0 and any other value do not.
     */
    public boolean isCompleted() {
        return state == 1;
    }

    public void setBenefitType(int benefitType) {
        this.benefitType = benefitType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownUrl(String str) {
        this.down_url = str;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setState(int state) {
        this.state = state;
    }
}
