/*
 * Shows the shop search results for the keyword passed in the "search" intent extra. initView
 * builds the list, its adapter and the swipe refresh layout. getBusiness posts the keyword, a city
 * and coordinates read from ACache, and the handler parses the JSON reply into the shared list and
 * refreshes the adapter. A request is sent on every onResume and on each swipe or pull refresh,
 * always for page 1, so each successful reply replaces the earlier results instead of appending a
 * page.
 */
package com.dradatra.hqj.view.acti.sesrch;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.base.BaseActivity;
import com.dradatra.hqj.base.baseadpter.CommonAdapter;
import com.dradatra.hqj.base.baseadpter.CommonViewHolder;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.tool.ToolString;
import com.dradatra.hqj.util.DialogUtils;
import com.dradatra.hqj.util.HttpUtils;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.dradatra.hqj.view.acti.sesrch.ui.Pop_SearchResult_Classify;
import com.dradatra.hqj.view.custom.MyPullToRefreshListener;
import com.dradatra.hqj.view.custom.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements
		MyPullToRefreshListener,AdapterView.OnItemClickListener {

	private Pop_SearchResult_Classify popWindow;
	private TextView tv_auto, tv_all_city, tv_all_class, tv_all_business;
	private ACache aCache;
	private String key;
	private ListView lv_main;
	private RefreshLayout rfl_main;
	private ProgressDialog progressDialog;
	private ImageView img_nodate;
	private CommonAdapter<Shop> adapter;
	private Bitmap bitmap;
	private List<Shop> list = new ArrayList<>();
	/**
	 * Swipe gestures call getBusiness, which reloads the first page of results.
	 */
	private void initRefreshLayout() {
		rfl_main = (RefreshLayout) findViewById(R.id.rfl_main);
		rfl_main.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                getBusiness();
            }
        });
	}

	public void initView() {
		setContentView(R.layout.activity_search_result);
		// The adapter built below is bound to this list instance, so the handler fills it in place
		// rather than reassigning it.
		list = new ArrayList<>();
		initRefreshLayout();
		aCache = ACache.get(this);
		img_nodate = (ImageView) findViewById(R.id.img_nodate);
		popWindow = new Pop_SearchResult_Classify(this);
		progressDialog = DialogUtils.progressDialog(SearchResultActivity.this,
				"正在搜索...");
		((TextView) findViewById(R.id.tv_serach)).setText(getIntent()
				.getStringExtra("search"));
		key = getIntent().getStringExtra("search");

		lv_main = (ListView) findViewById(R.id.plv_main);
		lv_main.setOnItemClickListener(this);
		// The badge is decoded once here and shared by every row that shows it.
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_sm_hezuo);
		adapter = new CommonAdapter<Shop>(this, R.layout.commen_shop_list, list) {

			@Override
			protected void fillItemData(CommonViewHolder holder, int position,
					Shop bean) {
				PicassoUtils.picUtil(
						"http://img.example/"
								+ bean.picture,
						holder.getImageForView(R.id.iv_logo_item_commoditylist));
				// Names shorter than 12 characters are shown whole. Longer ones keep the first 12
				// characters plus "...", so a name of exactly 12 characters also gets the
				// ellipsis.
				if (bean.name.length() < 12) {
					holder.setTextForTextView(R.id.tv_name_item_commoditylist,
							bean.name);
				} else {
					holder.setTextForTextView(R.id.tv_name_item_commoditylist,
							bean.name.substring(0, 12) + "...");
				}
				holder.setTextForTextView(R.id.tv_name_item_adr, bean.address);
				// Distance is in kilometres. Below 1.0 it is shown in metres: 0.35 becomes 350.0,
				// is passed through ToolString.StringSub, and gets "m" appended. A value of 2.5
				// shows as "2.5km".
				Double valueOf = Double.parseDouble(bean.distance + "");
				if (valueOf < 1.0) {
					holder.setTextForTextView(R.id.tv_distance, ToolString.StringSub(String.valueOf(valueOf * 1000)) + "m");
				} else {
					holder.setTextForTextView(R.id.tv_distance, valueOf + "km");
				}
				// Only rows whose role equals this exact string get the badge. Other rows have the
				// image cleared because row views are reused.
				if (bean.role.equals("战略合作商家")) {
					holder.setImageForView(R.id.imageView11, bitmap);
				} else {
					holder.getImageForView(R.id.imageView11).setImageDrawable(null);
				}
			}
		};
		lv_main.setAdapter(adapter);
		lv_main.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// Pull-to-refresh only when the list is scrolled to the top
				if (firstVisibleItem == 0) {
					rfl_main.setEnabled(true);
				} else {
					rfl_main.setEnabled(false);
				}


			}

		});

	}

	/**
	 * Back closes the screen and plays the exit animation. Tapping the search text only closes the
	 * screen.
	 */
	public void onMyClick(View view) {
		switch (view.getId()) {
		case R.id.ibt_back:
			finish();
			ToolActivityAnim.startAnim(this);
			break;
		case R.id.tv_serach:
			finish();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads results each time the screen comes to the foreground, including the first start.
		getBusiness();
	}

	/**
	 * Receives the HTTP reply. The what values 1 and 5 are the codes passed to HttpUtils.post in
	 * getBusiness, and this handler treats them as success and error.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Stops both the refresh spinner and the progress dialog whatever the message is.
			rfl_main.setRefreshing(false);
			progressDialog.dismiss();
			switch (msg.what) {
			case 1:
				String result = (String) msg.obj;
				Log.e("Business", result);
				// A reply containing "resultCode" is not parsed as a shop list and leaves the
				// current results unchanged.
				if (!result.contains("resultCode")) {
					Gson gson = new Gson();
					list.clear();
					List<Shop> list2 = gson.fromJson(result,
							new TypeToken<List<Shop>>() {
							}.getType());
					// An empty array leaves the list cleared and shows the no-data image.
					if (list2.size() == 0) {
						img_nodate.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
						return;
					}
					img_nodate.setVisibility(View.GONE);
					for (int i = 0; i < list2.size(); i++) {
						list.add(list2.get(i));
					}
					adapter.notifyDataSetChanged();
				}
				break;
			case 5:
				Toast.makeText(SearchResultActivity.this, "错误返回",
						Toast.LENGTH_LONG).show();
				break;
			}
		};
	};

	/**
	 * Builds a form-encoded POST body, with the city and the keyword URL-encoded as UTF-8.
	 */
	private void getBusiness() {
		String cityMsg = ACache.get(this).getAsString("cityMsg");
		String locationMsg = ACache.get(this).getAsString("locationMsg");
		String[] location = new String[2];
		// The cached location is split on a comma into longitude then latitude. Without a cached
		// location, fixed default coordinates are used.
		if (locationMsg != null) {
			location = locationMsg.split(",");
		} else {
			location[0] = "116.397657";
			location[1] = "39.9087121";
		}
		String city = cityMsg;
		String searchKey;
		try {
			// With no cached city, a fixed default city name is sent.
			if (cityMsg != null) {
				city = URLEncoder.encode(cityMsg, "utf-8");
			} else {
				city = URLEncoder.encode("北京", "utf-8");
			}
			searchKey = URLEncoder.encode(key, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			searchKey = "";
		}
		if (city == null) {
			city = "北京";
		}
		// The page is always 1. Replies come back to the handler tagged 1 or 5.
		HttpUtils.post(HttpPath.WUWUDITU_PATH + "shop/queryshoplist.action",
				"city=" + city + "&key=" + searchKey + "&lon=" + location[0]
						+ "&lat=" + location[1] + "&page=" + 1, handler, 1, 5);
	}

	@Override
	public void onrefresh() {
		getBusiness();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	}


}
