/*
 * Binds the supply controller's shared item list to supply_list_item rows, keeping a ViewHolder in
 * each row's tag so child views are looked up only when a row is first inflated. Each bind fills
 * four text views from SubCategory fields and attaches a new DeleteClickListener carrying that
 * row's item and position.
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

class ItemAdapter extends BaseAdapter {
    final SupplyListController owner;
    private LayoutInflater mInflater;
    private List items;
    
    public ItemAdapter(SupplyListController owner, Context context, List items) {
        this.owner = owner;
        this.mInflater = LayoutInflater.from(context);
        this.items = items;
    }
    
    public int getCount() {
        return items.size();
    }
    
    /**
     * Returns the position itself rather than the row object, so getItem yields an Integer.
     */
    public Object getItem(int positon) {
        return positon;
    }
    
    public long getItemId(int positon) {
        return positon;
    }
    
    public View getView(int position, View view, ViewGroup parent) {
        SubCategory item = (SubCategory) items.get(position);
        
        if (view == null) {
            view = mInflater.inflate(R.layout.supply_list_item, null);
            
            ViewHolder holder = new ViewHolder();
            
            holder.titleView = (TextView) view.findViewById(R.id.list_sandw_title);
            holder.stateView = (TextView) view.findViewById(R.id.list_sandw_state);
            holder.priceView = (TextView) view.findViewById(R.id.list_sandw_price);
            holder.numView = (TextView) view.findViewById(R.id.list_sandw_num);
            holder.actionButton = (Button)view.findViewById(R.id.list_supply_button);
            
            view.setTag(holder);
        }
        
        ViewHolder holder = (ViewHolder) view.getTag();
        
        // Shown as title, state, price and count in that order, taken from parentId, icon, name
        // and sortOrder.
        holder.titleView.setText(item.getParentId());
        holder.stateView.setText(item.getIcon());
        holder.priceView.setText(item.getName());
        holder.numView.setText(item.getSortOrder());
        
        // A new listener is set on every bind so a recycled button deletes the row now shown, not
        // the one it was first created for.
        holder.actionButton.setOnClickListener(new DeleteClickListener(this, item, position));
        
        return view;
    }
}
