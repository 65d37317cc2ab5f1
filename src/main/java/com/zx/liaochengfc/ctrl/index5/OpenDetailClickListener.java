/*
 * Resets the app-wide selection before opening DetialPageActivity: both selected categories become
 * new empty Category objects and selectedIndex is set to 7.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.view.View;

import com.zx.liaochengfc.model.Category;

class OpenDetailClickListener implements View.OnClickListener {
    final UserCenterActivity activity;
    
    OpenDetailClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onClick(View v) {
        activity.app.selectedSubCategory = new Category();
        activity.app.selectedCategory = new Category();
        activity.app.selectedIndex = 7;
        
        // The selection is written first so it is already in place when the new screen starts.
        Intent intent = new Intent(activity, DetialPageActivity.class);
        activity.startActivity(intent);
    }
}
