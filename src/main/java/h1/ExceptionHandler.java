package h1;

import com.google.gson.JsonParseException;
import com.mg.base.http.exception.ApiException;
import com.mg.base.http.exception.ServerException;

import org.json.JSONException;

import java.io.IOException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns whatever a request failed with into an ApiException: a server's own failure keeps its
 * code and message, an HTTP error status keeps its status, and the rest get the codes below.
 */
public class ExceptionHandler {

    /** The reply could not be read. */
    public static final int PARSE_ERROR = 1001;
    /** The server could not be reached (no connection, timeout). */
    public static final int NETWORK_ERROR = 1002;
    /** Anything else. */
    public static final int UNKNOWN = 1000;

    public static ApiException handle(Throwable e) {
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            return new ApiException(se.getCode(), se.getMessage());
        }
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            return new ApiException(he.code(), he.getMessage());
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(PARSE_ERROR, e.getMessage());
        }
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        }
        return new ApiException(UNKNOWN, e.getMessage());
    }
}
