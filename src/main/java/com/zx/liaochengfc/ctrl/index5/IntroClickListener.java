/*
 * Opens a new intro CommentDialog on each tap, prefilled with the trimmed intro text, and binds
 * its submit and cancel buttons to IntroConfirmListener and IntroCancelListener.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.view.View;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.widget.CommentDialog;

class IntroClickListener implements View.OnClickListener{
	final CompanyInfoController page;
	final Context context;
	IntroClickListener(CompanyInfoController page,Context context){
		this.page=page;
		this.context=context;
	}
	@Override
	public void onClick(View v) {
		// Storing the dialog on the page lets both button listeners reach it.
		page.introDialog = new CommentDialog((BaseActivity)context, "公司简介", "提交", "取消", false);
		page.introDialog.show();
		
		page.introDialog.commentInput.setText(page.introText.getText().toString().trim());
		page.introDialog.submitButton.setOnClickListener(new IntroConfirmListener(this));
		page.introDialog.cancelButton.setOnClickListener(new IntroCancelListener(this));
	}
}
