/*
 * Holds the three views of one message row, filled in for each row by MessageListAdapter.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
  public TextView name;       // 发送者名称
  public TextView content;    // 信息内容
  public ImageView icon;      // 信息图片
}
