package com.zx.liaochengfc.ctrl.index1;

/**
 * Called with the tapped category and its position in the list.
 */
public abstract interface OnNavigationItemClickListener
{
    public abstract void onItemClick(CategoryItem paramCategoryItem, int paramInt);
}
