/*
 * Declares a final class with no fields or methods.
 */
package com.zx.liaochengfc;

public final class PlaceholderConstants
{
}
