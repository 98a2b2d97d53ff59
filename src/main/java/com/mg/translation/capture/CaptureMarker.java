/*
 * Empty final class with no members, state or behavior.
 */
package com.mg.translation.capture;

public final class CaptureMarker {
}
