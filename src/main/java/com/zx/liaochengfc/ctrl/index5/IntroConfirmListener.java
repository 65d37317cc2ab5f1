/*
 * Copies the trimmed dialog input into the page's intro text and closes the dialog; the text
 * reaches the server only when the page is saved through submitCompanyInfo.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class IntroConfirmListener implements View.OnClickListener {
    final IntroClickListener parent;
    IntroConfirmListener(IntroClickListener parent){
    	this.parent=parent;
    }
    @Override
    public void onClick(View v) {
   	 String commentStr=parent.page.introDialog.commentInput.getText().toString().trim();
     parent.page.introText.setText(commentStr);
     parent.page.introDialog.dialog.dismiss();
    }
}
