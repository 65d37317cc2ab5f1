/*
 * Caches the four TextViews of one order row as a view tag for OrderListAdapter.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.widget.TextView;

class OrderViewHolder {

  public TextView orderId;      // 订单号
  public TextView state;        // 订单状态
  public TextView price;        // 总价
  public TextView createTime;   // 创建时间

}
