/*
 * Closes the intro dialog that IntroClickListener stored on the page, leaving the intro text
 * unchanged.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

class IntroCancelListener implements View.OnClickListener {
    final IntroClickListener parent;
    IntroCancelListener(IntroClickListener parent){
    	this.parent=parent;
    }
    @Override
    public void onClick(View v) {
   	 parent.page.introDialog.dialog.dismiss();
    }
}
