/*
 * Empty final class with no members; it declares nothing to use.
 */
package com.mg.yurao.module.pop;

public final class PopHelper {
}
