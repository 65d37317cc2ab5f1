/*
 * One Application instance holds state that screens read and write directly: the account, the
 * chosen categories, lookup tables filled after startup, and an image loader built in onCreate.
 * The device and app helpers turn a null value or any exception into an empty string, so they
 * never return null.
 */
package com.zx.liaochengfc.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zx.base.cache.ImageLoader;
import com.zx.liaochengfc.model.Category;
import com.zx.liaochengfc.model.UserAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用全局状态：登录用户、选中的分类、启动时取得的分类与选项数据。
 */
public class TradeApp extends Application {
	public boolean loaded;
	/**
	 * Null until onCreate runs, so anything that reads it needs the application already created.
	 */
	public ImageLoader imageLoader;
	public UserAccount userAccount = new UserAccount();
	public Category selectedCategory = new Category();
	public Category selectedSubCategory = new Category();
	/** 当前分类选择所属的标签页；1 表示资讯页。 */
	public int selectedIndex = 1;
	public int companySlideCount;
	public int productSlideCount;
	public List productTypes = new ArrayList();
	public List provinces = new ArrayList();
	/**
	 * provinceNames[i] lines up with cityNames[i] and cityCodes[i]. All start as zero-length
	 * arrays, so indexing them before the data is loaded throws instead of returning null.
	 */
	public String[] provinceNames = new String[0];
	public String[][] cityNames = new String[0][];
	public String[][] cityCodes = new String[0][];
	/**
	 * productTypeNames[i] pairs with productSubtypeNames[i] and productSubtypeCodes[i] in the same
	 * way.
	 */
	public String[] productTypeNames = new String[0];
	public String[][] productSubtypeNames = new String[0][];
	public String[][] productSubtypeCodes = new String[0][];
	/**
	 * Parallel arrays: tradeNames[i] is the shown label and tradeCodes[i] the code for the same
	 * choice.
	 */
	public String[] tradeNames = new String[0];
	public String[] tradeCodes = new String[0];
	/**
	 * Parallel in the same way as the trade arrays.
	 */
	public String[] orderStatusNames = new String[0];
	public String[] orderStatusCodes = new String[0];
	private List itemList = new ArrayList();

	@Override
	public void onCreate() {
		super.onCreate();
		imageLoader = new ImageLoader(this);
	}

	public List getItemList() {
		return itemList;
	}

	public void setItemList(List itemList) {
		this.itemList = itemList;
	}

	private TelephonyManager telephony() {
		return (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Maps null to an empty string so the getters below never return null.
	 */
	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	/**
	 * A missing phone permission or any other exception also yields an empty string.
	 */
	public String getDeviceId2() {
		try {
			return orEmpty(telephony().getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	public String getSubscriberId2() {
		try {
			return orEmpty(telephony().getSubscriberId());
		} catch (Exception e) {
			return "";
		}
	}

	public String getPhoneNumber() {
		try {
			return orEmpty(telephony().getLine1Number());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Reads this package's own version name; any lookup failure gives an empty string.
	 */
	public String getVersionName() {
		try {
			return orEmpty(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (Exception e) {
			return "";
		}
	}

	public String getDeviceModel() {
		return orEmpty(Build.MODEL);
	}
}
