/*
 * Adapts a list of SubCategory items to rows of the want_list_item layout for a
 * DemandListController. Each row shows a done or not-done state taken from the item's icon, and
 * its change and delete buttons get fresh listeners carrying the row position, so clicks go back
 * to the page.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.SubCategory;

import java.util.List;

class WantListAdapter extends BaseAdapter{
	 final DemandListController page;
	private LayoutInflater mInflater;
     private List items;
     public WantListAdapter(DemandListController page,Context context,List items) {
    	 this.page=page;
         mInflater = LayoutInflater.from(context);
          this.items=items;
     }
     @Override
     public int getCount() {
         return this.items.size();
     }
     @Override
     public Object getItem(int position) {
         // Returns the position itself, not the SubCategory at it.
         return position;
     }
     @Override
     public long getItemId(int position) {
         return position;
     }
     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
         WantViewHolder holder;
         final SubCategory item=(SubCategory) this.items.get(position);
         // A new row is inflated and its views cached in a WantViewHolder tag only once, and later
         // binds of a recycled row reuse that tag.
         if (convertView == null) {
             convertView = mInflater.inflate(R.layout.want_list_item, null);
             holder = new WantViewHolder();
             holder.titleText = (TextView) convertView.findViewById(R.id.list_sandw_title);
             holder.stateText = (TextView) convertView.findViewById(R.id.list_sandw_state);
		     holder.priceText = (TextView) convertView.findViewById(R.id.list_sandw_price);
		     holder.numText = (TextView) convertView.findViewById(R.id.list_sandw_num);
		     holder.deleteButton=(Button)convertView.findViewById(R.id.list_want_button);
		     holder.changeButton=(Button)convertView.findViewById(R.id.list_want_button_change);
             convertView.setTag(holder);
         } else {
             holder = (WantViewHolder) convertView.getTag();
         }
		 // parentId goes to the title view, name to the price view and sortOrder to the number
		 // view.
		 holder.titleText.setText(item.getParentId());
		 // An icon of "1" shows the done text and anything else the not-done text;
		 // WantToggleCallback flips this value between "1" and "0".
		 if(item.getIcon().equals("1")){
			 holder.stateText.setText("已完成");
		 }else{
			 holder.stateText.setText("未完成");
		 }
		 holder.priceText.setText(item.getName());
		 holder.numText.setText(item.getSortOrder());
		 holder.changeButton.setText("更改");
		 
		 // Listeners are replaced on each bind, so a recycled row's buttons act on its current
		 // position, not the one it was first built for.
		 holder.changeButton.setOnClickListener(new WantChangeClickListener(this,position));
		 
		 holder.deleteButton.setOnClickListener(new WantDeleteClickListener(this,item,position));
		 return convertView;
	}
}
