/*
 * Binds one row's delete button to the owning SupplyListController's deleteInfo, passing the row's
 * id and the position captured when ItemAdapter built the listener.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.liaochengfc.model.SubCategory;

class DeleteClickListener implements View.OnClickListener {
    final ItemAdapter adapter;
    final SubCategory item;
    final int position;
    
    DeleteClickListener(ItemAdapter adapter, SubCategory item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    
    @Override
    public void onClick(View arg0) {
        adapter.owner.deleteInfo(item.getId(), position);
    }
}
