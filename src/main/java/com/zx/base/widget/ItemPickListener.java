package com.zx.base.widget;

/**
 * The picker callback under the name the index5 pickers use.
 */
public interface ItemPickListener extends ItemClickListener {
}
