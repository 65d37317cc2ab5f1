package com.zx.liaochengfc.ctrl.index3;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.zx.base.net.ResponseCallback;
import com.zx.liaochengfc.R;
import com.zx.liaochengfc.model.PageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Fills the company list and the top slide show from one response. On failure the page is asked
 * for again at the next load, the list leaves its progress state and an error toast is shown.
 */
class HomeDataCallback implements ResponseCallback {
	final Index3Activity activity;

	HomeDataCallback(Index3Activity act) {
		activity = act;
	}

	@Override
	public void onFailure(Throwable throwable) {
		activity.pageNumber--;
		activity.listContainer.showList();
		Toast toast = Toast.makeText(activity, "错误", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onSuccess(JSONObject data) {
		try {
			if (data.getString("succeed").equals("000")) {
				// Load-more is switched off once the reported current page equals the total page
				// count.
				if (data.getString("currentPage").equals(
						data.getString("totalPage")))
					activity.listView.setLoadMoreEnabled(false);

				String list = data.getString("dataList");
				// dataList arrives as a JSON string and is parsed a second time into an array.
				JSONArray items = new JSONArray(list);
				for (int i = 0; i < items.length(); i++) {
					PageInfo pi = new PageInfo();
					JSONObject com = items.getJSONObject(i);
					pi.setId(com.getString("id"));
					pi.setIconPath(com.getString("img"));
					pi.setCompanyName(com.getString("name"));
					pi.setMemberLevel(com.getString("creditRating"));
					pi.setIndustry(com.getString("bySector"));
					pi.setBusinessScope(com.getString("businessScope"));
					pi.setArea(com.getString("city"));
					activity.companies.add(pi);
				}
				// Slides are built only when companySlideCount is non-zero (Index3Activity.initViews).
				if (activity.newsTop.slideViews != null) {
				//load slide shows
				JSONArray slide = data.getJSONArray("slideData");
				// Cleared before refilling so a repeated response does not stack slides.
				activity.newsTop.slideViews.clear();
				activity.slideCompanyIds.clear();
				// Only as many slides as titles has pages (companySlideCount) are shown.
				int count = Math.min(slide.length(), activity.newsTop.titles.length);
				for (int i = 0; i < count; i++) {
					JSONObject news = slide.getJSONObject(i);
					String companyId = news.getString("id");
					ImageView iv = new ImageView(activity);
					activity.imageLoader.display(
							"http://app.trade.example/20130113001//"
									+ news.getString("imgPath"), iv,
							R.drawable.default_middle);
					iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
					activity.slideCompanyIds.add(companyId);
					activity.newsTop.slideViews.add(iv);
					activity.newsTop.titles[i] = news.getString("name");
				}
				// Pads with blank views up to 10 slots, one per page dot.
				for (int i = count; i < 10; i++) {
					ImageView iv = new ImageView(activity);
					activity.newsTop.slideViews.add(iv);
				}
				// The pages past the slides keep no caption.
				Arrays.fill(activity.newsTop.titles, count, activity.newsTop.titles.length, "");
				activity.newsTop.titleView
						.setText(activity.newsTop.titles[0]);
				activity.newsTop.adapter.notifyDataSetChanged();
				}
			}

		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		// Runs after a parse error or a non-"000" code too, so the list always leaves its progress
		// state.
		activity.listAdapter.notifyDataSetChanged();
		activity.listContainer.showList();
	}
}
