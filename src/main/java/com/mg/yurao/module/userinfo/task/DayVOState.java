/*
 * Serializable link between a user object id, a task type and a day id, with getters, setters and
 * key-name constants. KEY_DAY_VO names "dayVO", which has no matching field here.
 */
package com.mg.yurao.module.userinfo.task;

import java.io.Serializable;

public class DayVOState implements Serializable {
    public static final String TAG = "DayVOState";
    public static final String KEY_USER_OBJECT_ID = "userObjectId";
    public static final String KEY_TYPE = "type";
    public static final String KEY_DAY_ID = "dayId";
    public static final String KEY_DAY_VO = "dayVO";
    private String userObjectId;
    private String type;
    private String dayId;

    public String getDayId() {
        return dayId;
    }

    public String getType() {
        return type;
    }

    public String getUserObjectId() {
        return userObjectId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserObjectId(String userObjectId) {
        this.userObjectId = userObjectId;
    }
}
