/*
 * Opens WantEditActivity in edit mode for the SubCategory row that was tapped.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.model.SubCategory;

class DemandItemClickListener implements AdapterView.OnItemClickListener {
    final DemandListController controller;
    final Context context;
    
    DemandItemClickListener(DemandListController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Position indexes controller.items directly; the edit screen gets act "edit" and the row
        // id as a string extra "wantid".
        Intent intent = new Intent(context, WantEditActivity.class);
        intent.putExtra("act", "edit");
        // Concatenation makes a string of the id; a null id would be sent as "null".
        intent.putExtra("wantid", "" + ((SubCategory) controller.items.get(position)).getId());
        context.startActivity(intent);
    }
}
