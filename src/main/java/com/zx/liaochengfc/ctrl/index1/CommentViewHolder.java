/*
 * Holds the views of one comment row so CommentAdapter can refill a recycled row without searching
 * its layout again.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {


	public TextView content; // 评论内容
	public TextView date; // 评论时间
	public TextView floor; // 楼层
	public ImageView icon; 
	public TextView phone; // 联系方式
	public TextView userName; // 用户名称
	
	final NewsCommentActivity activity;
	 CommentViewHolder(NewsCommentActivity newsCommentActivity){
		  
		 this.activity  = newsCommentActivity;
	 }
}
