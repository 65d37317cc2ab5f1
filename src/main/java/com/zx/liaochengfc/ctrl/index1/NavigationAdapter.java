/*
 * Lists the fragment's categories as single TextView rows, each labelled with the CategoryItem's
 * name; the count and items come straight from fragment.categories.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.liaochengfc.R;

class NavigationAdapter extends BaseAdapter{
	final NavigationFragment fragment;
    NavigationAdapter(NavigationFragment fragment){
        
        this.fragment = fragment;
    }
    
    public int getCount()
    {
    	return this.fragment.categories.size();
    }

    public Object getItem(int position)
    {
        return this.fragment.categories.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // With selectedIndex nonzero, recycled rows are relabelled for their new position; only
        // when it is 0 are they reused as they are.
        View view = convertView;
        if (this.fragment.app.selectedIndex == 0 && convertView != null){
            // nothing selected: a recycled view is returned unchanged
            return view;
       }
        else if (convertView == null){
                // The navigation_item layout's root must be a TextView, since the inflated view is
                // cast to one and labelled directly.
                View newView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.navigation_item, null);
                ((TextView)newView).setText(((CategoryItem)this.fragment.categories.get(position)).getName());
                view = newView;
        }else{
            ((TextView)view).setText(((CategoryItem)this.fragment.categories.get(position)).getName());
        }
        return view;
    }
}
