/*
 * Member centre screen. It shows the icon, company, login name and credit rating from
 * app.userAccount, and gives five rows click listeners that open the detail, supply and demand,
 * order, favorite and login screens. Every onResume re-reads the account, so changes to the shared
 * account show without recreating the screen. A missing id sends the user to LoginActivity
 * instead. The icon view is handed to Cropper, and a new image it sets for request code 2 is
 * uploaded through RequestTask.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zx.base.cache.ImageLoader;
import com.zx.base.crop.Cropper;
import com.zx.base.ctrl.BaseActivity;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.AppExitHelper;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.app.TradeApp;

import java.util.HashMap;
import java.util.Map;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener {
	TradeApp app;
	private LinearLayout line0;
	private LinearLayout line1;
	private LinearLayout line2;
	private LinearLayout line3;
	private LinearLayout line4;
	private Button button1;
	private Button button2;
	private ImageLoader imageLoader;
	private ImageView headerIcon;
	private TextView companyText;
	private TextView loginNameText;
	private TextView creditRatingText;

	Cropper cropper;
	/**
	 * Set once an icon upload is sent. While true, refreshUserInfo does not reload headerIcon from
	 * the stored icon name, so the newly cropped image stays on screen.
	 */
	boolean iconUploaded;

	private void refreshUserInfo() {
		// A null or empty id both count as logged out.
		if (app.userAccount.getId() != null && !app.userAccount.getId().equals("")) {
			setupHeader(5);
			if (!iconUploaded)
				imageLoader.display("http://app.example/20130113001//"
						+ app.userAccount.getIcon(), headerIcon, R.drawable.icon_header);
			companyText.setText(app.userAccount.getCompany());
			loginNameText.setText("会员ID:" + app.userAccount.getLoginName());
			creditRatingText.setText("会员等级:" + app.userAccount.getCreditRating());
		} else {
			// posted: a start from inside onResume is overridden when the tab host's start of this screen returns
			headerIcon.post(() -> startActivity(new Intent(this, LoginActivity.class)));
		}
	}

	/**
	 * 图片上传
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Keeps the drawable reference from before the cropper runs. If the cropper sets a new
			// drawable, the references differ and the upload is sent. A cancelled or unchanged
			// crop sends nothing.
			Object shown = headerIcon.getDrawable();
			// Every RESULT_OK result goes to the cropper, whatever the request code.
			cropper.onActivityResult(requestCode, resultCode, data);
			Map params;
			switch (requestCode) {
			case 2:
				if (headerIcon.getDrawable() != shown) {
					params = new HashMap();
					params.put("act", "iconModify");
					params.put("id", app.userAccount.getId());
					// The new drawable is cast to BitmapDrawable, and its Bitmap object itself is
					// put into the map under "photo".
					params.put("photo",
							((BitmapDrawable) headerIcon.getDrawable())
									.getBitmap());
					new RequestTask(this).execute(params);
					iconUploaded = true;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == button1) {
		} else if (v == button2) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (TradeApp) getApplication();
		cropper = new Cropper(this);
		setContentView(R.layout.usercenter);

		// Registers the first instance under "UserCenterActivity" only.
		if (!ActivityCollector.getInstance()
				.hasActivity("UserCenterActivity")) {
			ActivityCollector.getInstance().addActivity("UserCenterActivity",
					this);
		}

		imageLoader = app.imageLoader;
		line0 = (LinearLayout) findViewById(R.id.usercenter_line_0);
		line1 = (LinearLayout) findViewById(R.id.usercenter_line_1);
		line2 = (LinearLayout) findViewById(R.id.usercenter_line_2);
		line3 = (LinearLayout) findViewById(R.id.usercenter_line_3);
		line4 = (LinearLayout) findViewById(R.id.usercenter_line_4);

		headerIcon = (ImageView) findViewById(R.id.usercenter_icon_header);
		companyText = (TextView) findViewById(R.id.usercenter_text_company);
		loginNameText = (TextView) findViewById(R.id.usercenter_text_loginname);
		creditRatingText = (TextView) findViewById(R.id.usercenter_text_creditrating);

		// Cropper is given headerIcon, and onActivityResult checks that view's drawable to see
		// whether the cropper changed it.
		cropper.setImageView(headerIcon);
		headerIcon.setOnClickListener(new ActionClickListener(this));
		line0.setOnClickListener(new OpenDetailClickListener(this));
		line1.setOnClickListener(new OpenSandPageClickListener(this));
		line2.setOnClickListener(new OpenOrderPageClickListener(this));
		line3.setOnClickListener(new OpenFavoritePageClickListener(this));
		line4.setOnClickListener(new LoginClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			new AppExitHelper(this).showExitDialog();
			result = true;
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume on every return to the screen, so the shown data follows
		// app.userAccount.
		refreshUserInfo();
	}
}
