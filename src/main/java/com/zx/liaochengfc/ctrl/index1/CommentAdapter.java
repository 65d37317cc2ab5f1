/*
 * Fills each comment row from a CompanyInfo in the supplied list, reusing recycled rows through a
 * CommentViewHolder stored as the row's tag. The row count is the list size, and the child views
 * are looked up once per inflated row.
 */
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

class CommentAdapter extends BaseAdapter {

	final NewsCommentActivity activity;
	private List comments;
	/**
	 * Shared across calls but meaningful only within one getView, where it is reassigned from a
	 * new holder or the recycled row's tag before any use.
	 */
	private CommentViewHolder holder = null;
	private LayoutInflater inflater;

	public CommentAdapter(NewsCommentActivity activity, Context context, List comments) {
		
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.comments = comments;
	}

	public int getCount() {
		return this.comments.size();
	}

	public Object getItem(int position) {
		// Returns the boxed position rather than the CompanyInfo, so callers get the row index,
		// not the comment.
		return Integer.valueOf(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		CompanyInfo companyInfo = (CompanyInfo) this.comments
				.get(position);
		
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.app_detail_com_item,
					null);
			this.holder = new CommentViewHolder(this.activity);
			this.holder.icon = ((ImageView) convertView
					.findViewById(R.id.app_com_user_icon));
			this.holder.content = ((TextView) convertView
					.findViewById(R.id.app_com_content));
			this.holder.userName = ((TextView) convertView
					.findViewById(R.id.app_com_user_name));
			this.holder.phone = ((TextView) convertView
					.findViewById(R.id.app_com_phone));
			this.holder.floor = ((TextView) convertView
					.findViewById(R.id.app_com_num));
			this.holder.date = ((TextView) convertView
					.findViewById(R.id.app_com_date));
			convertView.setTag(this.holder);
		} else {
			this.holder = (CommentViewHolder) convertView.getTag();
		}
		this.holder.content
				.setText(companyInfo.getDescription());
		this.holder.userName.setText(companyInfo.getContactPhone());
		this.holder.phone.setText(companyInfo.getAddress());
		// The floor text is getWebsite() followed by 楼, so a value of 3 shows as 3楼.
		this.holder.floor.setText(companyInfo.getWebsite() + "楼");
		this.holder.date.setText(companyInfo.getEmail());
		Float score = Float
				.valueOf(Float.parseFloat(companyInfo.getFax()));

		return convertView;
	}
}
