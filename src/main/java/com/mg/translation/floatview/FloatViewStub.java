/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.mg.translation.floatview;

public final class FloatViewStub {
}
