/*
 * Forwards a successful comment response's JSON to the activity's parseComments; a failed request
 * produces no feedback and changes nothing.
 */
package com.zx.liaochengfc.ctrl.index1;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class CommentCallback implements ResponseCallback{
	
	final NewsCommentActivity activity;
	
	CommentCallback(NewsCommentActivity newsCommentActivity){
		this.activity = newsCommentActivity;
	}
	
	public void onFailure(Throwable throwable) {	// 获取评论失败，返回
		
	}

	public void onSuccess(JSONObject jsonObject) {
		activity.parseComments(jsonObject);
	}
}
