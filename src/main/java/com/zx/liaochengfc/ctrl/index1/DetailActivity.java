/*
 * Shows one news item. onCreate reads the news id from the starting intent, binds the header and
 * bottom bar, wires their click listeners and requests the article; NewsDetailCallback writes the
 * reply into the title, note, divider and web views. The listener classes reach back into this
 * activity's package-visible fields and methods, and submitComment and addFavourite are reached
 * only through their listeners' login checks. The same newsId feeds the load, comment, favourite
 * and share actions, and it is passed on to the comment list screen.
 */
package com.zx.liaochengfc.ctrl.index1;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.base.net.NetUtil;
import com.zx.base.widget.CommentDialog;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends Activity {
	private ImageButton shareButton,
			favButton;
	private ImageButton commentButton;
	public Button leftButton;
	public Button rightButton;
	public TextView titleView;
	// 显示详情页面视图标题；
	TextView newsTitleView;
	/**
	 * These views are package-visible so NewsDetailCallback can fill them; the title view also
	 * supplies the favourite name and the share text.
	 */
	TextView noteView;  //时间、作者
	WebView contentView; //内容
	ImageView lineView; //分隔符
	TradeApp app;
	/**
	 * Read once from the intent extra "newsId"; it is null if that extra was absent.
	 */
	String newsId;
	/**
	 * Set anew by CommentClickListener on every comment tap; it stays null until the first tap.
	 */
	CommentDialog commentDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (TradeApp) getApplication();
		// 获取新闻ID值
		newsId = getIntent().getStringExtra("newsId");
		setContentView(R.layout.news_detail);
		leftButton = (Button) findViewById(R.id.header_left);
		leftButton.setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(R.id.header_right);
		rightButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.header_title);
		 
		leftButton.setText("返回");
		leftButton.setOnClickListener(new BackClickListener(this));
		
		rightButton.setText("评论详情");
		rightButton.setOnClickListener(new CommentsOpenListener(this));
		// 底部导航条
		shareButton = (ImageButton) findViewById(R.id.news_detail_bottom_share);
		shareButton.setOnClickListener(new ShareClickListener(this));
		
		favButton = (ImageButton) findViewById(R.id.news_detail_bottom_fav);
		favButton.setOnClickListener(new FavouriteClickListener(this));

		commentButton = (ImageButton) findViewById(R.id.news_detail_bottom_com);
		commentButton.setOnClickListener(new CommentClickListener(this));
		// 新闻内容视图
		newsTitleView = (TextView) findViewById(R.id.news_detail_title);
		noteView = (TextView) findViewById(R.id.news_detail_note);
		contentView = (WebView) findViewById(R.id.news_detail_content);
		lineView = (ImageView) findViewById(R.id.news_detail_line);
		
		// The request comes last so that every view the callback writes is already bound.
		loadNews(newsId);

	}
	
	/**
	 * Click listeners check for a logged-in user before calling this. The favourite's name is the
	 * news title.
	 */
	final void addFavourite() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "favourites");
		params.put("userId", app.userAccount.getUserId()); //收藏的用户userId
		params.put("type", "1");
		params.put("infoId", newsId);
		// The name is read from the view, so a tap before the article loads stores the layout's
		// initial title text.
		params.put("infoName", this.newsTitleView.getText().toString().trim());
		NetUtil.request(params, new FavoriteCallback(this));
	}
	
	/**
	 * Asks the server for act newContent with the given id; NewsDetailCallback handles the reply.
	 */
	private void loadNews(String id) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("act", "newContent");
		params.put("id", id);
		NetUtil.request(params, new NewsDetailCallback(this));
	}

	/**
	 * Posts the comment against this news item with a fixed score of 0 and target type 1, tagged
	 * with the device model; CommentSubmitCallback reports the outcome.
	 */
	final void submitComment(String content) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "comments"); 
		params.put("userId", this.app.userAccount.getUserId());
		params.put("targetId", this.newsId);
		params.put("score", "0");
		params.put("targetType", "1");
		params.put("content", content);
		params.put("phonemac", this.app.getDeviceModel());
		NetUtil.request(params, new CommentSubmitCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back closes the screen directly, the same way the header's back button does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
