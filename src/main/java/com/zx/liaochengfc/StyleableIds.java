/*
 * Holds a public constant array of two attribute ids.
 */
package com.zx.liaochengfc;

public final class StyleableIds
{
	public static final int[] attrIds = { 2130771968, 2130771969 };
}
