/*
 * Shows a full-screen popup with linked province and city wheels built from the JSON asset
 * pc_code.json, and returns the picked names and city code to an OnAddressSelectedListener. The
 * constructor must run loadJsonFromAssets, then parseJsonData, then build the adapters, because
 * each step reads what the previous one filled. A province change refills the shared cityList and
 * swaps in a new city adapter. Scroll-finish handlers turn the chosen names into provinceId and
 * cityId by walking jsonBeans. The confirm tap hands selectedProvince, selectedCity, selectedArea
 * and cityId to the listener.
 */
package com.example.lhp.utils.choseaddress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.lhp.R;
import com.example.lhp.bean.JsonBean;
import com.example.lhp.utils.DialogUtils;
import com.example.lhp.utils.GsonUtils;
import com.example.lhp.utils.LogUtils;
import com.example.lhp.utils.choseaddress.wheelview.OnWheelChangedListener;
import com.example.lhp.utils.choseaddress.wheelview.OnWheelScrollListener;
import com.example.lhp.utils.choseaddress.wheelview.WheelView;
import com.example.lhp.utils.choseaddress.wheelview.adapter.AbstractWheelTextAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 自定义地址选择界面
 * 
 */
public class AddressPickerPopup extends PopupWindow implements
		View.OnClickListener {
	private Context context;
	private View addressLayout;
	private View childLayout;
	private TextView sureView;
	private TextView cancelView;
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView areaWheel;
	/**
	 * Maps each province name to the array of its children's names, filled by parseJsonData and
	 * read by updateCities.
	 */
	private Map<String, String[]> cityNamesByProvince = new HashMap<String, String[]>();
	private Map<String, String[]> areaNamesByCity = new HashMap<String, String[]>();
	/**
	 * Follows jsonBeans order, so position i here, in provinceNames and in jsonBeans all refer to
	 * the same province.
	 */
	private ArrayList<String> provinceList = new ArrayList<String>();
	/**
	 * One list object reused for every province: updateCities clears and refills it in place, and
	 * each city adapter wraps this same list.
	 */
	private ArrayList<String> cityList = new ArrayList<String>();
	private ArrayList<String> areaList = new ArrayList<String>();
	private String[] provinceNames;
	private String[] cityNames;
	private String selectedProvince = "北京市";
	private String selectedCity = "东城区";
	private String selectedArea = "福田区";
	/**
	 * Codes are JsonBean codes turned into strings with +"". cityId is what onClick passes as
	 * addressCode, and these defaults stay until a scroll finishes or setDefaultAddress runs.
	 */
	private String provinceId = "11";
	private String cityId = "110101";
	private int selectedTextSize = 16;
	private int itemTextSize = 14;
	private AddressItemAdapter provinceAdapter;
	private AddressItemAdapter cityAdapter;
	/**
	 * Filled by parseJsonData, mapping each province name to its code string.
	 */
	public HashMap<String, String> provinceCodes= new HashMap<String, String>();
	public HashMap<String, String> areaCodes= new HashMap<String, String>();
	public HashMap<String, String> codeMap= null;
	private AddressItemAdapter spareAdapter;
	public Map<String, List<String>> areaNamesMap= new HashMap<String, List<String>>();
	private String jsonText;
	private JSONObject jsonObject;
	private OnAddressSelectedListener listener;
	private ArrayList<JsonBean> jsonBeans = null;
	public AddressPickerPopup(final Context context) {
		super(context);
		this.context = context;
		 codeMap= new HashMap<String, String>();
		View view = View.inflate(context, R.layout.edit_changeaddress_pop_layout, null);
		provinceWheel = (WheelView) view.findViewById(R.id.wv_address_province);
		cityWheel = (WheelView) view.findViewById(R.id.wv_address_city);
		areaWheel = (WheelView) view.findViewById(R.id.wv_address_area);
		addressLayout = view.findViewById(R.id.ly_myinfo_changeaddress);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		childLayout = view.findViewById(R.id.ly_myinfo_changeaddress_child);
		sureView = (TextView) view.findViewById(R.id.tv_myinfo_sure);
		cancelView = (TextView) view.findViewById(R.id.tv_myinfo_cancel);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		// A translucent black backdrop covers the rest of the window, since the popup is sized to
		// match the parent.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		// onClick returns early for childLayout, so taps on the panel itself do not dismiss the
		// popup.
		childLayout.setOnClickListener(this);
		sureView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		// parseJsonData reads jsonText, so the asset must be loaded first. The adapters below then
		// need provinceList and cityNamesByProvince to be filled.
		loadJsonFromAssets();
		// 初始化省
		parseJsonData();
		// If the name is not in the list, getProvinceIndex returns 0 and resets selectedProvince
		// to 北京市.
		provinceAdapter = new AddressItemAdapter(context, provinceList,
				getProvinceIndex(selectedProvince), selectedTextSize, itemTextSize);
		provinceWheel.setVisibleItems(5);
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.setCurrentItem(getProvinceIndex(selectedProvince));
		// Recolours only the views that getTestViews returns at this moment.
		highlightSelected(selectedProvince, provinceAdapter);
		// 初始化选择市
		updateCities(cityNamesByProvince.get(selectedProvince)); // 随着选择的省联动市
		cityAdapter = new AddressItemAdapter(context, cityList,
				getCityIndex(selectedCity), selectedTextSize, itemTextSize);
		LogUtils.logInfo("tag", "tag:cityAdapter.size:" + cityAdapter.getItemsCount());
		LogUtils.logInfo("tag", "tag:provinceAdapter.size:" + cityAdapter.getItemsCount());
		LogUtils.logInfo("tag", "tag:arrProvinces.size:" + provinceList.size());
		LogUtils.logInfo("tag", "tag:arrCitys.size:" + cityList.size());
		cityWheel.setVisibleItems(5);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(getCityIndex(selectedCity));
		LogUtils.logInfo("tag", "tag:cityAdapter.getTestViews().size():" + cityAdapter.getTestViews().size());
		highlightSelected(selectedCity, cityAdapter);

		// 省监听事件
		provinceWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			
				 LogUtils.logInfo("tag", "onChanged=========");
				String currentText = (String) provinceAdapter
						.getItemText(wheel.getCurrentItem());
				selectedProvince = currentText;
				highlightSelected(selectedProvince, provinceAdapter);
				String[] cities = cityNamesByProvince.get(currentText);
				updateCities(cities);
				cityAdapter = new AddressItemAdapter(context, cityList, 0, selectedTextSize, itemTextSize);
				cityWheel.setVisibleItems(0);
				cityWheel.setViewAdapter(cityAdapter);
				cityWheel.setCurrentItem(0);
				highlightSelected(cities[0], cityAdapter);
			}
		});
		// When the province wheel stops, its position is matched in provinceNames. provinceId
		// takes that bean's code and cityId takes its first child's code. For example, a stop at
		// position 3 uses jsonBeans.get(3).code and jsonBeans.get(3).children.get(0).code.
		provinceWheel.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				LogUtils.logInfo("tag", "onScrollingFinished=========");
				String currentText = (String) provinceAdapter
						.getItemText(wheel.getCurrentItem());
				highlightSelected(currentText, provinceAdapter);
				for (int i = 0; i < provinceNames.length; i++) {
					if (provinceNames[i].equals(currentText)) {
						provinceId = jsonBeans.get(i).code + "";
						cityId = jsonBeans.get(i).children.get(0).code + "";
					}
				}
				LogUtils.logInfo("tag", "tag:mProvinceId:" + provinceId);
				LogUtils.logInfo("tag", "tag:mCityId:" + cityId);
			}
		});

		// 市监听事件
		cityWheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
				selectedCity = currentText;
				highlightSelected(selectedCity, cityAdapter);
			}
		});
		// Finds the province by selectedProvince, then the child whose name equals the wheel text.
		// If no child matches, cityId keeps its previous value.
		cityWheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
				highlightSelected(currentText, cityAdapter);
				for (int i = 0; i < provinceNames.length; i++) {
					if (provinceNames[i].equals(selectedProvince)) {
						provinceId = jsonBeans.get(i).code + "";
						for (int j = 0; j < jsonBeans.get(i).children.size(); j++) {
							if (jsonBeans.get(i).children.get(j).name.equals(currentText)){
								cityId = jsonBeans.get(i).children.get(j).code + "";
							}
						}

					}
				}
				LogUtils.logInfo("tag", "tag:mProvinceId:" + provinceId);
				LogUtils.logInfo("tag", "tag:mCityId:" + cityId);
			}
		});
		// Highlights are applied again once all listeners are attached.
		highlightSelected(selectedProvince, provinceAdapter);
		highlightSelected(selectedCity, cityAdapter);

	}

	public interface OnAddressSelectedListener {
		void onAddressSelected(String province, String city,
							   String district, String addressCode);
	}
	/**
	 * Subtracts the height reported by DialogUtils from the real display height found by
	 * getScreenHeight.
	 */
	public static int getPopupHeight(Context ctx) {
		return getScreenHeight(ctx) - DialogUtils.getScreenHeight(ctx);
	}

	/**
	 * Reads assets/pc_code.json through the class loader in 1024-char chunks decoded as UTF-8. On
	 * any exception it prints the stack trace and jsonText keeps its prior value, which is null on
	 * the first call. A missing resource gives a null stream, which the generic catch ends up
	 * handling.
	 */
	private void loadJsonFromAssets() {
		try {
			StringBuffer sb = new StringBuffer();

			ClassLoader classLoader = context.getClass().getClassLoader();
			InputStream inputStream = classLoader
					.getResourceAsStream(
							"assets/" + "pc_code.json");
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream, "UTF-8");

			char[] charInput = new char[1024];
			int len = -1;
			while ((len = inputStreamReader.read(charInput)) != -1) {
				sb.append(new String(charInput, 0, len));
			}
			inputStream.close();
			inputStreamReader.close();
			jsonText = sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取屏幕高度
	 *
	 * @param ctx
	 * @return
	 */
	public static int getScreenHeight(Context ctx) {
		// Calls Display.getRealMetrics through reflection; the real metrics count system bars in
		// the height. Returns 0 if the lookup or the call fails.
		WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		int screenHeight = 0;
		try {
			@SuppressWarnings("rawtypes")
			Class c = Class.forName("android.view.Display");
			@SuppressWarnings("unchecked")
			Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, metrics);
			screenHeight = metrics.heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return screenHeight;
	}
	/**
	 * Turns jsonBeans into provinceNames, provinceList, provinceCodes and cityNamesByProvince, in
	 * the same order. If Gson returns null, all of them stay as they were. provinceList is cleared
	 * and map keys are overwritten, so running this again does not duplicate provinces.
	 */
	private void parseJsonData() {
		jsonBeans = GsonUtils.fromJsonList(jsonText, JsonBean.class);
		if (jsonBeans != null) {
			provinceNames = null;
			cityNames = null;
			provinceNames = new String[jsonBeans.size()];
			provinceList.clear();

			for (int i = 0; i < jsonBeans.size(); i++) {
				provinceNames[i] = jsonBeans.get(i).name;
				// A new array per province, so each map entry keeps its own city names. After the
				// loop, cityNames is left holding the last province's array.
				cityNames = new String[jsonBeans.get(i).children.size()];
				for (int j = 0; j < jsonBeans.get(i).children.size(); j++) {
					cityNames[j] = jsonBeans.get(i).children.get(j).name;
				}
				provinceCodes.put(provinceNames[i], jsonBeans.get(i).code+"");
				provinceList.add(provinceNames[i]);
				cityNamesByProvince.put(provinceNames[i],
						cityNames);
			}
			LogUtils.logInfo("tag", "tag:数据装载");
		}

	}

	/**
	 * Reloads and reparses the asset, which refills the provinceList shared with provinceAdapter.
	 * It then matches the first two characters against province codes and the whole string against
	 * child codes. For example, "110101" selects the province coded 11, then its child coded
	 * 110101, and returns the province name joined to the city name. It returns null when nothing
	 * matches and throws if the input is shorter than two characters.
	 */
	public String getAddressByCode(String addressByCode){
        loadJsonFromAssets();
        // 初始化省
        parseJsonData();
        String strPath = null;

        for (int i = 0; i < jsonBeans.size(); i++) {
			if (addressByCode.substring(0,2).equals(jsonBeans.get(i).code+"")){
				for (int j = 0; j < jsonBeans.get(i).children.size(); j++) {
					if (addressByCode.equals(jsonBeans.get(i).children.get(j).code+"")){
						strPath = jsonBeans.get(i).name+jsonBeans.get(i).children.get(j).name;

					}
				}
			}
		}
		LogUtils.logInfo("tag", "tag:strpath:" + strPath);


		return strPath;
	}

	public void setListener(OnAddressSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Compares each view's text with selectedText, colouring a match with text_color_green and
	 * every other view with text_color. Each view must be a TextView, and a null selectedText
	 * throws.
	 */
	public void highlightSelected(String selectedText, AddressItemAdapter adapter) {
		ArrayList<View> textViews = adapter.getTestViews();
		int size = textViews.size();
		LogUtils.logInfo("tag", "tag:size:" +size);
		for (int i = 0; i < size; i++) {
			TextView textView = (TextView) textViews.get(i);
			String currentText = textView.getText().toString();
			if (selectedText.equals(currentText)) {
				textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_green));
			} else {
				textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
			}
		}
	}
	// 设置默认地址
		public void setDefaultAddress(String province, String city,
				String district) {
			if (province != null && province.length() > 0) {
				this.selectedProvince = province;
			}
			if (city != null && city.length() > 0) {
				this.selectedCity = city;
			}
			if (district != null && district.length() > 0) {
				this.selectedArea = district;
			}
			String defaultCity = selectedCity;
			int provinceIndex = getProvinceIndex(selectedProvince);
			provinceWheel.setCurrentItem(provinceIndex);
			selectedCity = defaultCity;
			updateCities(cityNamesByProvince.get(selectedProvince));
			int cityIndex = getCityIndex(selectedCity);
			cityAdapter = new AddressItemAdapter(context, cityList, cityIndex, selectedTextSize, itemTextSize);
			cityWheel.setViewAdapter(cityAdapter);
			cityWheel.setCurrentItem(cityIndex);
			// Reading the name back from the list at the resolved index turns an unknown city into
			// the first city of the province.
			selectedCity = cityList.get(cityIndex);
			highlightSelected(selectedProvince, provinceAdapter);
			highlightSelected(selectedCity, cityAdapter);
			// Recomputes provinceId and cityId from the final names, using the same walk as the
			// city scroll handler.
			for (int i = 0; i < provinceNames.length; i++) {
				if (provinceNames[i].equals(selectedProvince)) {
					provinceId = jsonBeans.get(i).code + "";
					for (int j = 0; j < jsonBeans.get(i).children.size(); j++) {
						if (jsonBeans.get(i).children.get(j).name.equals(selectedCity)) {
							cityId = jsonBeans.get(i).children.get(j).code + "";
						}
					}
				}
			}
		}

	/**
	 * @Description: 根据当前的省，更新市WheelView的信息
	 */
	public void updateCities(String[] cities) {
		if (cities != null) {
			cityList.clear();
			for (String city : cities) {
				cityList.add(city);
			}
		} else {
			String[] city = cityNamesByProvince.get("北京市");
			LogUtils.logInfo("tag", "tag:city.length1:"+city.length);
			LogUtils.logInfo("tag", "tag:mCitisDatasMap.get(guangdong):"+ String.valueOf(cityNamesByProvince.get("北京市")));
			cityList.clear();
			LogUtils.logInfo("tag", "tag:city.length2:"+city.length);
			for (String cn : city) {
				cityList.add(cn);
			}
		}
		if (cityList != null && cityList.size() > 0) {
			if (!cityList.contains(selectedCity)) {
				selectedCity = cityList.get(0);
			}
		}
	}

	/**
	 * 根据名称获取省位置
	 * 
	 * @param provinceCode
	 * @return
	 */
	public int getProvinceIndex(String provinceCode) {
		int index = 0;
		int i = 0;
		for (String str : provinceList) {
			if (provinceCode.equals(str)) {
				index = i;
				break;
			}
			i++;
		}
		if (i == provinceList.size()) {
			selectedProvince = "北京市";
			index = 0;
		}
		return index;
	}
	/**
	 * 根据名称获取市位置
	 * 
	 * @param cityName
	 * @return
	 */
	public int getCityIndex(String cityName) {
		int index = 0;
		int i = 0;
		for (String str : cityList) {
			System.out.println(str);
			if (cityName.equals(str)) {
				index = i;
				break;
			}
			i++;
		}
		if (i == cityList.size()) {
			selectedCity = "朝阳区";
			index = 0;
		}
		return index;
	}
	/**
	 * 根据名称获取地区位置
	 * 
	 * @param areaName
	 * @return
	 */
	public int getAreaIndex(String areaName) {
		int index = 0;
		int i = 0;
		for (String str : areaList) {
			System.out.println(str);
			if (areaName.equals(str)) {
				index = i;
				break;
			}
			i++;
		}
		if (i == areaList.size()) {
			selectedArea = "福田区";
			index = 1;
		}
		return index;
	}

	@Override
	public void onClick(View v) {
		if (v == sureView) {
			if (listener != null) {
				LogUtils.logInfo("tag", "popwindow===============" + selectedProvince + selectedCity);
				listener.onAddressSelected(selectedProvince, selectedCity,
						selectedArea,cityId);
			}
		} else if (v == cancelView) {
		} else if (v == childLayout) {
			return;
		}
		this.dismiss();
	}

	/**
	 * 是否显示虚拟按键拦
	 * @param context
	 * @return
	 */
	public boolean hasNavigationBar(Context context){
		Resources resources = context.getResources();
		//获取NavigationBar是否存在
		int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
		boolean hasNavigationBar = false;
		if (resourceId > 0) {
			hasNavigationBar = resources.getBoolean(resourceId);
		}
		try {
			@SuppressWarnings("rawtypes")
			Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			//判断是否可以动态更改
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {

		}
		return hasNavigationBar;

	}

	/**
	 * Wraps the given list without copying, so refilling cityList changes what an existing adapter
	 * reports. Rows use item_birth_year, with their text in R.id.tempValue.
	 */
	private class AddressItemAdapter extends AbstractWheelTextAdapter {

		// 地址文字列表
		ArrayList<String> items;

		// Adapter构造方法，地址文字大小需要主页面传参过来
		protected AddressItemAdapter(Context context, ArrayList<String> items,
									 int current, int currentItemTextSize,
									 int otherItemTextSize) {
			super(context, R.layout.item_birth_year, 0,
					current, currentItemTextSize, otherItemTextSize);
			this.items = items;
			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {

			return super.getItem(index, cachedView, parent);
		}

		// 得到条目数量
		@Override
		public int getItemsCount() {

			// The count is read from the list on every call, so it follows in-place refills.
			int size = items.size();
			return size;

		}

		@Override
		protected CharSequence getItemText(int index) {
			// Appending "" makes a null entry show as the text "null" instead of failing.
			return items.get(index) + "";

		}
	}
}
