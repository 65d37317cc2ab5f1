package com.zx.liaochengfc.ctrl.index1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zx.liaochengfc.R;

/**
 * Lists the fragment's categories by name, one TextView row per category.
 */
class NavigationAdapter extends BaseAdapter{
	final NavigationFragment fragment;
    NavigationAdapter(NavigationFragment fragment){
        
        this.fragment = fragment;
    }
    
    public int getCount()
    {
    	return this.fragment.categories.size();
    }

    public Object getItem(int paramInt)
    {
        return this.fragment.categories.get(paramInt);
    }

    public long getItemId(int paramInt)
    {
        // Item ids are just positions, so an id changes when the category list changes.
        return paramInt;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        View localView2 = paramView;
        if (this.fragment.app.selectedIndex == 0 && paramView != null){
            // nothing selected: a recycled view is returned unchanged
            return localView2;
       }
        else if (paramView == null){
                // The inflated root is cast straight to TextView, so the navigation_item layout's
                // root must be a TextView.
                View localView1 = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.navigation_item, null);
                ((TextView)localView1).setText(((CategoryItem)this.fragment.categories.get(paramInt)).getName());
                localView2 = localView1;
        }else{
            ((TextView)localView2).setText(((CategoryItem)this.fragment.categories.get(paramInt)).getName());
        }
        return localView2;
    }
}
