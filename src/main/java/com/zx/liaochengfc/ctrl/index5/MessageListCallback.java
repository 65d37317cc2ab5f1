/*
 * Receives a message-list page response: success passes the JSON to
 * MessageListController.onMessagesLoaded, while failure only shows a short, centered timeout toast
 * using the controller's context.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;

import org.json.JSONObject;

class MessageListCallback implements ResponseCallback {

  final MessageListController controller;

  MessageListCallback(MessageListController controller) {
    this.controller = controller;
  }

  @Override
  public void onFailure(Throwable ex) {
    Toast toast = Toast.makeText(controller.context, "网络超时。", Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  @Override
  public void onSuccess(JSONObject data) {
    controller.onMessagesLoaded(data);
  }
}
