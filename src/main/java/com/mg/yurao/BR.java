package com.mg.yurao;

/**
 * What the data binding compiler writes for the app's bindings: the binding variable ids. The
 * layouts declare no variables, so only "all" stands.
 */
public class BR {
    public static final int _all = 0;
}
