package com.anythink.core.api;

/**
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the information about a
 * shown ad. The app only passes it on, so it carries nothing.
 */
public class ATAdInfo {
}
