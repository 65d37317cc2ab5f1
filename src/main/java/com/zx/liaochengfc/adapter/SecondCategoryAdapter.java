/*
 * Adds nothing to CategoryAdapter; only the type name differs.
 */
package com.zx.liaochengfc.adapter;

import java.util.List;

import android.content.Context;

/**
 * The second-level list shows its Category rows the same way as the first level.
 */
public class SecondCategoryAdapter extends CategoryAdapter {
	public SecondCategoryAdapter(Context context, List items) {
		super(context, items);
	}
}
