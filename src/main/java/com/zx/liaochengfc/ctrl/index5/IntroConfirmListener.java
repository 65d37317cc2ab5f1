package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class IntroConfirmListener implements View.OnClickListener {
    final IntroClickListener page;
    IntroConfirmListener(IntroClickListener activity){
    	this.page=activity;
    }
    @Override
    public void onClick(View v) {
   	 // Only the form text changes here; nothing is sent until save.
   	 String commentStr=page.page.introDialog.commentInput.getText().toString().trim();
     page.page.introText.setText(commentStr);
     page.page.introDialog.dialog.dismiss();
    }
}
