package com.mg.yurao.utils;

/**
 * Web addresses of the stores' app pages; a package name completes each.
 */
public class Constants {

    public static final String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";

    public static final String galaxyStoreUrlPrefix = "https://galaxystore.samsung.com/detail/";
}
