/*
 * Declares an empty final class that has no fields or methods.
 */
package com.android.alog;

public final class EmptyHolderOne {
}
