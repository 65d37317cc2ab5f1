/*
 * Renders each ShopInfo message as a chat-style row: type "1" uses the right-hand layout and every
 * other type uses the left-hand one. Each row shows the sender name and HTML-formatted time and
 * content. It also asks the controller's shared ImageLoader to load the sender icon, with
 * icon_header as the default.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.ShopInfo;

import java.util.List;

class MessageListAdapter extends BaseAdapter {

	/**
	 * The same list instance as MessageListController.items, so a notifyDataSetChanged call there
	 * is enough to show appended pages.
	 */
	private List items;

	final MessageListController controller;

	private LayoutInflater inflater;

	public MessageListAdapter(MessageListController controller, Context context, List items) {
		super();
		this.controller = controller;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ShopInfo item = (ShopInfo) items.get(position);
		MessageViewHolder holder = new MessageViewHolder();
		// Carries the JSON "type" value; it picks the layout below.
		String type = item.getId(); // 消息类型

		if (type.equals("1")) {
			view = inflater.inflate(R.layout.message_list_item_right, null);
			holder.icon = (ImageView) view.findViewById(R.id.list_message_icon);
			holder.content = (TextView) view.findViewById(R.id.list_message_content);
			holder.name = (TextView) view.findViewById(R.id.list_message_name);
		} else {
			view = inflater.inflate(R.layout.message_list_item_left, null);
			holder.icon = (ImageView) view.findViewById(R.id.list_message_icon);
			holder.content = (TextView) view.findViewById(R.id.list_message_content);
			holder.name = (TextView) view.findViewById(R.id.list_message_name);
		}

		// getIntroduction holds the JSON sendIcon path, which is appended to the fixed base
		// address.
		controller.imageLoader.display("http://app.example/20130113001//" + item.getIntroduction(), holder.icon, R.drawable.icon_header);
		// getPhone holds the sender name taken from sendName.
		holder.name.setText(item.getPhone());
		// getOwner carries sendTime and getFax carries content; Html.fromHtml turns the <br />
		// tags into line breaks.
		holder.content.setText(Html.fromHtml("发送时间:<br />" + item.getOwner() + "<br />" + "内容:\t" + "<br />" + item.getFax()));
		return view;
	}
}
