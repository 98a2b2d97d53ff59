/*
 * Holds a deserialized Youdao translation reply: an error code, a request id, and a list of
 * per-query results. Each result pairs the query text with its translation and a type.
 * YoudaoTranslateHttpSingleObserver treats errorCode 0 as success. On failure it builds one of
 * these with only errorCode set, leaving requestId and the list null.
 */
package com.mg.translation.http.tranlsate.youdao;

import java.io.Serializable;
import java.util.List;

public class YoudaoTranslateHttpResult implements Serializable {
    private int errorCode;
    private String requestId;
    private List<TranslateResult> translateResults;

    public int getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<TranslateResult> getTranslateResults() {
        return this.translateResults;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTranslateResults(List<TranslateResult> translateResults) {
        this.translateResults = translateResults;
    }

    /**
     * This is an inner, non-static class, so each instance belongs to an enclosing
     * YoudaoTranslateHttpResult, and constructing one directly needs an outer instance.
     */
    public class TranslateResult implements Serializable {
        private String query;
        private String translation;
        private String type;

        public String getQuery() {
            return this.query;
        }

        public String getTranslation() {
            return this.translation;
        }

        public String getType() {
            return this.type;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
