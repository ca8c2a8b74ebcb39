/*
 * An empty final class: it holds no members and cannot be subclassed.
 */
package com.welrato.criclive;

public final class AppUtils {
}
