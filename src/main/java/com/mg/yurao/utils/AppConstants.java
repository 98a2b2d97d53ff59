package com.mg.yurao.utils;

/**
 * The release build's fixed values: its package name, the values derived from its signing key,
 * and the pages and store links the app opens.
 */
public class AppConstants {

    /**
     * ChannelUtil.encode(hash, hash) of the release signing key's hash, which MainActivity compares
     * with the installed copy's. The release key is not part of this repository: this is the
     * value that stands for it; a copy signed with any other key (a debug or test key included)
     * gives another value.
     */
    public static final String SIGNATURE = "53da7cd05cd0d73d1c6b2efab680b2c3";

    /**
     * ChannelUtil.buildSignature(hash, hash) of the release signing key's hash, handed to the
     * translation module as AppComponent.getAppSignHash. Stands for the release key as SIGNATURE
     * does.
     */
    public static final String appSignHash = "3780fb99abc96718a6dd5c4258882fa57455b94a47252cf5e4b3d0bcee7d59b9";

    /** The release package name. */
    public static final String googlePackageName = "com.mg.yurao.google";

    /** The store id whose page offers the latest version. */
    public static final String downloadUrl = googlePackageName;

    public static final String playStoreUrl = Constants.playStoreUrlPrefix + googlePackageName;

    public static final String privacyPolicyUrl = "http://app.example/privacy/sp_pay_privacy.html";

    public static final String userAgreementUrl = "http://app.example/privacy/sp_pay_agree.html";
}
