package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class IntroCancelListener implements View.OnClickListener {
    final IntroClickListener page;
    IntroCancelListener(IntroClickListener activity){
    	this.page=activity;
    }
    @Override
    public void onClick(View v) {
   	 // Closes the dialog and leaves the intro text unchanged.
   	 page.page.introDialog.dialog.dismiss();
    }
}
