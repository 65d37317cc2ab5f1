/*
 * Sets up each tab of the detail page lazily as the pager selects it. Each of the four handled
 * positions sets the header, builds its controller on first selection with the view at that index,
 * and rebinds the shared header button when that controller has one.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.View;

import com.zx.base.widget.PageSelectedListener;

import java.util.List;

class TabSelectListener implements PageSelectedListener {
	final DetialPageActivity activity;
    final List views;
    
    TabSelectListener(DetialPageActivity activity,List views ) {
        this.activity = activity;
        this.views = views;
    }
    
    @Override
    public void onPageSelected( int position ) {
   	    View view = (View)views.get(position);
   	    switch ( position ) { 
   	       case 0:
   	        	activity.setupHeader(1);
   	        	// Controllers are cached on the activity, so their constructors and initial
   	        	// requests run only once, while the rebinding below runs on every selection.
   	        	if ( activity.companyInfoHandler == null ) {
   	        		activity.companyInfoHandler = new CompanyInfoController(activity,view);
   	        	}
   	        	activity.companyInfoHandler.bindSaveButton();
   	        	break;
   	       case 1:
   	        	activity.setupHeader(1);
   	        	if ( activity.userLicenseHandler == null ) {
   	        		activity.userLicenseHandler = new LicenseController(activity, view,activity.cropper);
   	        	}
   	        	activity.userLicenseHandler.bindSubmitButton();
   	        	break;
   	       case 2:
   	       		activity.setupHeader(2);
   	        	if ( activity.goodsListHandler == null ) {
   	        		activity.goodsListHandler = new GoodsListController(activity,view);
   	        	}
   	        	activity.goodsListHandler.setupCreateButton();
   	        	break;
   	       // Position 3 rebinds no button; any other position does nothing, not even the header.
   	       case 3:
   	       		activity.setupHeader(0);
   	       		if ( activity.messageListHandler == null ) {
   	       			activity.messageListHandler = new MessageListController(activity,view);
   	       		}
   	            break;
   	       default:
   	    }
    }
}
