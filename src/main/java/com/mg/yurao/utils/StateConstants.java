/*
 * Names three int state codes, 0, 1 and 2, for shared use.
 */
package com.mg.yurao.utils;

public class StateConstants {
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
}
