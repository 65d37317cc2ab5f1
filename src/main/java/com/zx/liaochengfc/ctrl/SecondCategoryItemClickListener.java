/*
 * Records the tapped row on the TradeApp object, as selectedCategory for type 0 or
 * selectedSubCategory for type 1, then opens the next screen chosen by app.selectedIndex.
 */
package com.zx.liaochengfc.ctrl;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.ctrl.index2.Index2Activity;
import com.zx.liaochengfc.ctrl.index3.Index3Activity;
import com.zx.liaochengfc.ctrl.index4.Index4Activity;
import com.zx.liaochengfc.ctrl.index5.DetialPageActivity;
import com.zx.liaochengfc.ctrl.index5.GoodsEditActivity;
import com.zx.liaochengfc.ctrl.index5.UserCenterActivity;

class SecondCategoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final SecondCategoryActivity activity;
	
	SecondCategoryItemClickListener(SecondCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The choice is stored before the switch, so it is kept even when the index opens no
		// screen.
		if( activity.categoryType == 0 )
			activity.app.selectedCategory = activity.items.get(position);
		else if( 1 == activity.categoryType )
			activity.app.selectedSubCategory = activity.items.get(position);
		
		// Values 2, 3, 4, 5 and 7 each open one screen, 1 and 8 open none, and any other value,
		// such as 6, opens GoodsEditActivity.
		switch( activity.app.selectedIndex ) {
		// For 1 and 8 the tap only records the selection and stays on this screen.
		case 1:
		case 8:
			break;
		case 2:
			Intent intent2 = new Intent(activity, Index2Activity.class);
			activity.startActivity(intent2);
			break;
		case 3:
			Intent intent3 = new Intent(activity, Index3Activity.class);
			activity.startActivity(intent3);
			break;
		case 4:
			Intent intent4 = new Intent(activity, Index4Activity.class);
			activity.startActivity(intent4);
			break;
		case 5:
			Intent intent5 = new Intent(activity, UserCenterActivity.class);
			activity.startActivity(intent5);
			break;
		case 7: {
			Intent intent = new Intent(activity, DetialPageActivity.class);		
			activity.startActivity(intent);
			}
			break;
		// Covers 6 and every value not listed above.
		default:
			Intent intent = new Intent(activity, GoodsEditActivity.class);		
			activity.startActivity(intent);
		}
	}

}
