package com.anythink.core.api;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load or play error, with
 * the members the app reads. The stand-in's ads never fail, so none is made here.
 */
public class AdError {
    private String code = "";
    private String desc = "";
    private String platformMSG = "";

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + desc + ", platformMSG:" + platformMSG;
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
