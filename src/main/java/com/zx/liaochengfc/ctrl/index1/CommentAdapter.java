package com.zx.liaochengfc.ctrl.index1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.CompanyInfo;

import java.util.List;

/**
 * Binds each comment, held as a CompanyInfo, to an app_detail_com_item row. Recycled rows keep
 * their CommentViewHolder in the view tag.
 */
class CommentAdapter extends BaseAdapter {

	final NewsCommentActivity activity;
	private List comments;
	private CommentViewHolder holder = null;
	private LayoutInflater inflater;

	public CommentAdapter(NewsCommentActivity context, Context c, List comments) {
		
		this.activity = context;
		this.inflater = LayoutInflater.from(c);
		this.comments = comments;
	}

	public int getCount() {
		return this.comments.size();
	}

	public Object getItem(int paramInt) {
		// Returns the boxed position, not the comment, so callers must index the list themselves.
		return Integer.valueOf(paramInt);
	}

	public long getItemId(int paramInt) {
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {

		// Every list element must be a CompanyInfo, or this cast throws.
		CompanyInfo companyInfo = (CompanyInfo) this.comments
				.get(paramInt);
		
		if (paramView == null) {
			paramView = this.inflater.inflate(R.layout.app_detail_com_item,
					null);
			this.holder = new CommentViewHolder(this.activity);
			this.holder.icon = ((ImageView) paramView
					.findViewById(R.id.app_com_user_icon));
			this.holder.content = ((TextView) paramView
					.findViewById(R.id.app_com_content));
			this.holder.userName = ((TextView) paramView
					.findViewById(R.id.app_com_user_name));
			this.holder.phone = ((TextView) paramView
					.findViewById(R.id.app_com_phone));
			this.holder.floor = ((TextView) paramView
					.findViewById(R.id.app_com_num));
			this.holder.date = ((TextView) paramView
					.findViewById(R.id.app_com_date));
			paramView.setTag(this.holder);
		} else {
			this.holder = (CommentViewHolder) paramView.getTag();
		}
		this.holder.content
				.setText(companyInfo.getDescription());
		// These getters fill other views: contact phone fills the user name, address the phone,
		// website the floor and email the date.
		this.holder.userName.setText(companyInfo.getContactPhone());
		this.holder.phone.setText(companyInfo.getAddress());
		// For example, a website value of "3" shows as "3楼".
		this.holder.floor.setText(companyInfo.getWebsite() + "楼");
		this.holder.date.setText(companyInfo.getEmail());
		// getFax must hold parsable number text. Null or non-numeric text throws here, and the row
		// is never returned.
		Float localFloat = Float
				.valueOf(Float.parseFloat(companyInfo.getFax()));

		return paramView;
	}
}
