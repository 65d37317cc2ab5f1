package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

class OpenEditClickListener implements View.OnClickListener {
    final DemandListController controller;
    
    OpenEditClickListener(DemandListController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(View v) {
        // Opens the edit screen without act or wantid extras, unlike DemandItemClickListener, which
        // passes both.
        Intent intent = new Intent(controller.context, WantEditActivity.class);
        controller.context.startActivity(intent);
    }
}
