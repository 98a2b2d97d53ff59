/*
 * Declares an empty final class with no fields or methods.
 */
package com.mg.translation.translate;

public final class TranslateStub {}
