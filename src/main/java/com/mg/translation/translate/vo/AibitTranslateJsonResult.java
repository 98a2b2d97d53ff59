package com.mg.translation.translate.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The Aibit reply for several texts: the translations in text order.
 */
public class AibitTranslateJsonResult implements Serializable {

    private List<String> trans;

    public boolean isSuccess() {
        return trans != null;
    }

    public List<String> getTrans() {
        return trans;
    }
}
