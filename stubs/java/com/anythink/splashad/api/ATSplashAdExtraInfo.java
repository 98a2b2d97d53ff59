package com.anythink.splashad.api;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: how a splash ad was
 * dismissed. The app only receives it, so it carries nothing.
 */
public class ATSplashAdExtraInfo {
}
