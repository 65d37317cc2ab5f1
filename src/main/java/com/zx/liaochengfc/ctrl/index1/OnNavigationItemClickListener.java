/*
 * Receives the CategoryItem chosen in navigation along with its index.
 */
package com.zx.liaochengfc.ctrl.index1;

public interface OnNavigationItemClickListener
{
    void onItemClick(CategoryItem category, int index);
}
