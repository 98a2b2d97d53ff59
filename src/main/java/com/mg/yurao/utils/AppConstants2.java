package com.mg.yurao.utils;

/**
 * The package name the genuine copy runs under (MainActivity's check and its store link).
 */
public class AppConstants2 {

    public static final String PACKAGE_NAME = AppConstants.googlePackageName;
}
