package com.zx.liaochengfc.ctrl.index6;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zx.base.ctrl.BaseActivity;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.R;

public class CopyrightActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView copyrightView;
	
	private void initViews(){
		this.setupHeader(0);
		copyrightView = (TextView)findViewById(R.id.company_copyright_txt);
		// Html.fromHtml interprets tags, so the extra may carry formatted markup rather than plain
		// text.
		copyrightView.setText(Html.fromHtml(this.getIntent().getStringExtra("copyright")));
	}
	
	@Override
	public void onClick(View v) {
		if(v == this.headerLeftButton)
			this.backToPrevious();
		else if(v == this.headerRightButton){
			
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_copyright);
		// Registers under a fixed name only if no entry with that name exists yet.
		if (!ActivityCollector.getInstance().hasActivity("CopyrightActivity")) {
			ActivityCollector.getInstance().addActivity("CopyrightActivity", this);
		}
		this.initViews();
	}

}
