/*
 * Runs startup as two chained requests and then opens MainActivity. onCreate stores network
 * availability in TradeApp.loaded and sends act newsClassList. That reply fills the category list
 * and the slide counts, and handleCategoryResponse then sends act categoryInfo. The second reply
 * fills the province, city, product type, trade and order status arrays on TradeApp, after which
 * MainActivity starts with the "info" extra and this activity finishes. A JSON parse error at
 * either step shows a timeout toast and stops the chain.
 */
package com.zx.liaochengfc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.zx.base.net.NetUtil;
import com.zx.base.util.ActivityCollector;
import com.zx.liaochengfc.app.TradeApp;
import com.zx.liaochengfc.ctrl.index1.CategoryItem;
import com.zx.liaochengfc.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends Activity
{
	/**
	 * One list object is reused: it is cleared before each fill and then passed to setItemList.
	 */
	private List categoryList = new ArrayList();
	private TradeApp tradeApp;
	/**
	 * Created empty and never changed in this class; it is only sent to MainActivity as the "info"
	 * extra.
	 */
	private UserInfo appInfo = new UserInfo();
	
	final void handleCategoryResponse(JSONObject response)
	{
		try
		{
			// Only the code "000" changes state; any other code goes straight to the finally
			// block. A missing "succeed" key throws and goes to the catch.
			if (response.getString("succeed").equals("000"))
			{
				this.categoryList.clear();
				JSONArray dataList = response.getJSONArray("dataList");
				// Every entry needs id, name and an integer ncount. One missing key throws after
				// the list was cleared, so setItemList is never reached.
				for (int i = 0; i < dataList.length(); i++)
				{
					this.categoryList.add(new CategoryItem(dataList.getJSONObject(i).getString("id"), dataList
							.getJSONObject(i).getString("name"), dataList.getJSONObject(i).getInt("ncount")));
				}
				this.tradeApp.companySlideCount = response.getInt("companySlideCount");
				this.tradeApp.productSlideCount = response.getInt("productSlideCount");
				this.tradeApp.setItemList(this.categoryList);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			// A parse error gets the same timeout message as a network failure. The return does
			// not skip the finally block; the isFinishing check there is what stops the second
			// request.
			Toast toast = Toast.makeText(StartActivity.this, "网络超时", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			finish();
			return;
		}
		finally
		{
			// A finally block, so it also runs after a non-success code. Startup moves on to the
			// second request from here, unless the catch above has already ended it.
			if (!isFinishing())
			{
				Map params = new HashMap();
				params.put("act", "categoryInfo");
				NetUtil.request(params, new OptionsResponseCallback(StartActivity.this));
			}
		}
	}

	final void handleOptionsResponse(JSONObject response)
	{
		try
		{
			// Arrays are replaced one group at a time. An error partway leaves the earlier groups
			// new and the later ones as they were. The failing group keeps null slots from the
			// failing index on, e.g. index 2 onward when entry 2 lacks "seconds".
			if (response.getString("succeed").equals("000"))
			{
				JSONArray dataList = response.getJSONArray("provinceCityList");
				// provinceCityList fills the province and city arrays. Names and codes are parallel: index
				// i of cityNames and cityCodes both hold the seconds of entry i.
				this.tradeApp.provinceNames = new String[dataList.length()];
				this.tradeApp.cityNames = new String[dataList.length()][];
				this.tradeApp.cityCodes = new String[dataList.length()][];
				for (int i = 0; i < dataList.length(); i++)
				{
					this.tradeApp.provinceNames[i] = dataList.getJSONObject(i).getString("name");

					JSONArray seconds = dataList.getJSONObject(i).getJSONArray("seconds");
					this.tradeApp.cityNames[i] = new String[seconds.length()];
					this.tradeApp.cityCodes[i] = new String[seconds.length()];
					for (int j = 0; j < seconds.length(); j++)
					{
						this.tradeApp.cityNames[i][j] = seconds.getJSONObject(j).getString("name");
						this.tradeApp.cityCodes[i][j] = seconds.getJSONObject(j).getString("id");
					}
				}
				// productTypeList fills the product type arrays, with the same parallel layout.
				dataList = response.getJSONArray("productTypeList");
				this.tradeApp.productTypeNames = new String[dataList.length()];
				this.tradeApp.productSubtypeNames = new String[dataList.length()][];
				this.tradeApp.productSubtypeCodes = new String[dataList.length()][];
				for (int i = 0; i < dataList.length(); i++)
				{
					this.tradeApp.productTypeNames[i] = dataList.getJSONObject(i).getString("name");
					JSONArray seconds = dataList.getJSONObject(i).getJSONArray("seconds");
					this.tradeApp.productSubtypeNames[i] = new String[seconds.length()];
					this.tradeApp.productSubtypeCodes[i] = new String[seconds.length()];
					for (int j = 0; j < seconds.length(); j++)
					{
						this.tradeApp.productSubtypeNames[i][j] = seconds.getJSONObject(j).getString("name");
						this.tradeApp.productSubtypeCodes[i][j] = seconds.getJSONObject(j).getString("id");
					}
				}
				// tradeWayList has no second level: tradeNames[i] and tradeCodes[i] come from the
				// name and id of the same entry.
				dataList = response.getJSONArray("tradeWayList");
				this.tradeApp.tradeNames = new String[dataList.length()];
				this.tradeApp.tradeCodes = new String[dataList.length()];
				for (int i = 0; i < dataList.length(); i++)
				{
					this.tradeApp.tradeNames[i] = dataList.getJSONObject(i).getString("name");
					this.tradeApp.tradeCodes[i] = dataList.getJSONObject(i).getString("id");
				}
				// orderStatusList fills orderStatusNames and orderStatusCodes, matched by index.
				dataList = response.getJSONArray("orderStatusList");
				this.tradeApp.orderStatusNames = new String[dataList.length()];
				this.tradeApp.orderStatusCodes = new String[dataList.length()];
				for (int i = 0; i < dataList.length(); i++)
				{
					this.tradeApp.orderStatusNames[i] = dataList.getJSONObject(i).getString("name");
					this.tradeApp.orderStatusCodes[i] = dataList.getJSONObject(i).getString("id");
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			Toast toast = Toast.makeText(StartActivity.this, "网络超时", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			finish();
			return;
		}
		finally
		{
			// Reached even when the code is not "000", so MainActivity can open with whatever
			// option arrays were there before. After a reply that failed to parse, the catch
			// above has already ended the start.
			if (!isFinishing())
			{
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("info", this.appInfo);
				startActivity(intent);
				// Finishing right after startActivity takes the start screen off the back stack
				// behind MainActivity.
				finish();
			}
		}
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startactivity);
		ConnectivityManager conn = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		this.tradeApp = ((TradeApp)getApplication());
		// loaded is set here from the connection state at launch. Tabs two to five later read it
		// to decide whether they may open.
		this.tradeApp.loaded = NetUtil.isNetworkConnected(conn);
		Map params = new HashMap();
		params.put("act", "newsClassList");
		NetUtil.request(params, new CategoryResponseCallback(StartActivity.this));
		
		// Registered under the key "StartActivity" and removed again in onDestroy.
		ActivityCollector.getInstance().addActivity("StartActivity", this);
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity("StartActivity");
	}
}
