/*
 * Builds a four-tab sliding page for managing the user's own company: company details,
 * qualifications, products and a message board. Each tab's view is inflated up front into one
 * list, and that list backs both the pager adapter and TabSelectListener. Image-crop results are
 * passed to the shared ImageCropper. Once a goods list controller is assigned, the goods list
 * reloads on each resume.
 */
package com.zx.liaochengfc.ctrl.index5;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zx.base.crop.ImageCropper;
import com.zx.base.ctrl.BaseActivity;
import com.zx.base.util.ActivityCollector;
import com.zx.base.widget.ListPagerAdapter;
import com.zx.base.widget.SlidingPage;
import com.zx.liaochengfc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司资料。这个界面管理者自己的公司
 */
public class DetialPageActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v == this.headerLeftButton) {

        } else if (v == this.headerRightButton) {

        }
    }

    private LinearLayout contentLayout;
    private SlidingPage slidingPage;
    CompanyInfoController companyInfoHandler;
    LicenseController userLicenseHandler;
    ImageCropper cropper;
    GoodsListController goodsListHandler;
    MessageListController messageListHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the cropper, so onCreate must create it before any result
        // can arrive.
        cropper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listindex);
        ActivityCollector activityCollector = ActivityCollector.getInstance();
        // Registers under the key Index2Activity, and only when that key is free, so any activity
        // already held under the key is kept.
        if (!activityCollector.hasActivity("Index2Activity")) {
            activityCollector.addActivity("Index2Activity", this);
        }
        cropper = new ImageCropper(this);
        initPages();
    }

    private void initPages() {
        final LayoutInflater inflater = getLayoutInflater();
        String titles[] = {"公司资料", "公司资质", "产品信息", "留言板"};
        // The tab count 4 must match both the four titles and the four views added below.
        this.slidingPage = new SlidingPage(this, 4, R.drawable.page_slider_4);
        this.slidingPage.setTabTitles(titles);
        this.setupHeader(1);
        this.contentLayout = (LinearLayout) this.findViewById(R.id.list_main_layout);
        this.contentLayout.addView(this.slidingPage);
        List list = new ArrayList();
        list.add(inflater.inflate(R.layout.company_info_edit, null));
        list.add(inflater.inflate(R.layout.user_license, null));
        list.add(inflater.inflate(R.layout.list, null));
        list.add(inflater.inflate(R.layout.list, null));
        ListPagerAdapter adapter = new ListPagerAdapter(list);
        this.slidingPage.getPager().setAdapter(adapter);
        this.slidingPage.setTabSelectedListener(new TabSelectListener(this, list));
        this.slidingPage.getPager().setCurrentItem(0, false);
        // onPageSelected(0) is called directly so the first tab is set up, even though the pager
        // is already at position 0.
        this.slidingPage.getTabSelectedListener().onPageSelected(0);
    }

    @Override
    protected void onResume() {
        // goodsListHandler is null until assigned. Once set, the goods list reloads each time this
        // activity returns to the foreground.
        if (this.goodsListHandler != null) {
            this.goodsListHandler.reload();
        }
        super.onResume();
    }
}
