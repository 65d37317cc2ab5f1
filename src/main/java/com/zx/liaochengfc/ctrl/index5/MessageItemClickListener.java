/*
 * Handles taps on message rows. Only items whose id field holds "2" open LeaveMessageActivity,
 * which gets message and company details copied from the ShopInfo slots filled by
 * MessageListController; other rows ignore the tap.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zx.liaochengfc.ctrl.index3.LeaveMessageActivity;
import com.zx.liaochengfc.model.ShopInfo;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageListController controller;

	final Context context;

	MessageItemClickListener(MessageListController controller, Context context) {
		this.controller = controller;
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the controller's shared items list, which is the same list the
		// adapter renders.
		ShopInfo item = (ShopInfo) controller.items.get(position);
		// getId carries the JSON "type" value, not a record id.
		if (item.getId().equals("2")) {
			Intent intent = new Intent(context, LeaveMessageActivity.class);
			intent.putExtra("messageID", item.getName()); // 记录信息的ID
			intent.putExtra("mycompanyID", item.getLicenseNo()); // 接受者企业ID
			intent.putExtra("sendcompanyID", item.getWebsite()); // 发送者企业ID
			intent.putExtra("sendcompanyName", item.getPhone()); // 发送者企业名称
			context.startActivity(intent);
		}
	}
}
