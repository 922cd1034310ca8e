/*
 * Shows a paged list of shops near the device, filtered by category, shop role, area and sort
 * order through four popup lists. getForNetData builds a POST URL from the city, the four filter
 * codes, the coordinates and mPageNumber, and getParseData handles the reply by type: 1 replaces
 * the list, 2 appends the next page, and 5 rebuilds the area options. getLonLat must run before
 * any request, because the URL reads mCity and mLonlat. The filter fields and mPageNumber are
 * shared and changed by the popup callbacks, by load-more and by the reset when the page becomes
 * visible.
 */
package com.dradatra.hqj.view.fragment.page.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.R;
import com.dradatra.hqj.api.HttpPath;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.tool.ToolLog;
import com.dradatra.hqj.tool.UIUtils;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.base.BaseFragment;
import com.dradatra.hqj.view.acti.business.shopdetail.mvp.activity.MainBusinessActivity;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.TimeUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.utils.ToastUtils;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.CustomLoadMoreView;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.MyContentLinearLayoutManager;
import com.dradatra.hqj.view.acti.business.shopdetail.widget.RecycleViewDivider;
import com.dradatra.hqj.view.acti.sesrch.bean.Shop;
import com.dradatra.hqj.view.fragment.page.business.adapter.BusinessListAdapter;
import com.dradatra.hqj.view.fragment.page.business.bean.BusinessLocationInfo;
import com.dradatra.hqj.view.fragment.page.business.ui.PopWindow_Shop_Class;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewBusinessListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * These view fields are assigned by NewBusinessListFragment$$ViewBinder, so they are null
     * until it binds and again after it unbinds.
     */
    TextView tvClassify;
    RelativeLayout rlClass1;
    TextView tvBussiness;
    RelativeLayout rlClass2;
    TextView tvLocation;
    RelativeLayout rlClass3;
    TextView tvSorting;
    RelativeLayout rlClass4;
    LinearLayout llHead;
    RecyclerView rlBusinessList;
    ImageView ivNodate;
    // 定义此页要用到的变量
    private BusinessLocationInfo mLocationInfo;
    private String mCity;
    private String lonLat;
    /**
     * Index 0 is sent as lon and index 1 as lat in every list request.
     */
    private String[] mLonlat;
    /**
     * Options for the category, role and order popups come from string arrays (mList, mList2,
     * mList4). mList3, the area options, is built from the server reply instead.
     */
    private ArrayList<String> mList;
    private ArrayList<String> mList2;
    private ArrayList<String> mList3;
    private ArrayList<String> mList4;
    /**
     * A new instance is assigned in each onResponse before getParseData, which relies on it being
     * set.
     */
    private Gson mGson;
    private String mUrl;
    /**
     * Each click on a bar flips its flag, and the popup opens only while the flag was true. As a
     * result, the 1st, 3rd and 5th clicks open a popup, and the 2nd and 4th only flip the flag
     * back.
     */
    private boolean isClassify = true, isRole = true, isLocationId = true, isOrder = true;
    // 定义各筛选条件的值
    private int mClassify = 0, mRole = 0, mLocationId = 0, mOrder = 0;
    // 初始页码为"1"
    private int mPageNumber = 1;
    // 初始解析到的数据为一个空集合，为了后期保存解析到的更多条数据
    private List<Shop> mShopList = new ArrayList<>();
    /**
     * Stays null until afterCreate, so any request whose reply touches the adapter must be sent
     * after that point.
     */
    private BusinessListAdapter mAdapter = null;

    /**
     * getLonLat comes first because both requests read mCity and mLonlat. The area request (type
     * 5) can go out before the adapter exists because its parsing never uses the adapter. The
     * first list request (type 1) is sent only after setAdapter, because its reply calls
     * mAdapter.setNewData.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // 得到定位的经纬度
        getLonLat();
        setPopWindowData();
        getForNetData(5, 0, 0, 0, 0);//5进行城市数据的获取
        rlBusinessList.setLayoutManager(new MyContentLinearLayoutManager(getContext()));
        rlBusinessList.addItemDecoration(new RecycleViewDivider(getContext(), 1));
        // mShopList starts empty, but it keeps the last parsed page when the view is created
        // again, and in that case the adapter starts from it.
        if (mShopList.size() != 0) {
            mAdapter = new BusinessListAdapter(mShopList, getActivity());
        } else {
            mAdapter = new BusinessListAdapter(getActivity());
        }
        mAdapter.setOnLoadMoreListener(this, rlBusinessList);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        rlBusinessList.setAdapter(mAdapter);
        // 初始请求
        getForNetData(1, 0, 0, 0, 0);
        // 对适配器中item条目的监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // role为6时用网页打开店铺
            if (mAdapter.getData().get(position).getRoleid() == 6) {
                // position indexes mAdapter.getData(), which holds every appended page. mShopList
                // holds only the last parsed page after a load-more.
                JSWebActivity.show(getContext(), mAdapter.getData().get(position).getName(), mAdapter.getData().get(position).getShop_murl());
            } else {
                // 点击后跳到新的店铺界面
                MainBusinessActivity.showMainBusiness(getActivity(), mAdapter.getData().get(position).getId(), String.valueOf(mAdapter.getData().get(position).getRoleid()));
            }
        });
    }

    /**
     * Each time the page becomes visible, it re-reads the location, resets the page number and all
     * four filters, restores the default bar labels, and reloads both the shop list and the area
     * options.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager marks its page visible before the page has a view; the tab switch calls again.
        if (isVisibleToUser && tvClassify != null) {
            // 重新获取定位
            getLonLat();
            // 重新请求数据
            mPageNumber = 1;
            // A filter value of 0 adds no parameter to the URL, so these resets request an
            // unfiltered list.
            mClassify = 0;
            mRole = 0;
            mLocationId = 0;
            mOrder = 0;
            getForNetData(1, 0, 0, 0, 0);
            tvClassify.setText("全部分类");
            tvBussiness.setText("全部商家");
            tvLocation.setText("全城");
            tvSorting.setText("智能排序");
            // 请求城市数据
            getForNetData(5, 0, 0, 0, 0);//5进行城市数据的获取

        }
    }

    // 根据加载的类型去拼接不同的url进行数据请求
    private void getForNetData(final int type, int params1, int params2, int params3, int params4) {
        // type 1 is a first page, type 2 is a further page, and type 5 is the area list. Any type
        // other than 5 builds the shop-list URL.
        if (type != 5) {// 为了判断不等于5时拼接不同的网址
            // 当为0的情况下不拼接内容
            String str1 = params1 == 0 ? "" : "&classify=" + params1;
            String str2 = params2 == 0 ? "" : "&role=" + params2;
            String str3 = params3 == 0 ? "" : "&areaid=" + params3;
            String str4 = params4 == 0 ? "" : "&order=" + params4;
            // mPageNumber is read at call time, so callers set it (reset to 1 or increment) before
            // calling.
            mUrl = HttpPath.BUSINESSURL + mCity + str1 + str2 + str3 + str4 + "&lon=" + mLonlat[0] + "&lat=" + mLonlat[1] + "&page=" + mPageNumber;

        } else {
            // The area list depends only on the encoded city.
            mUrl = HttpPath.LOCATIONURL + mCity;
        }
        OkHttpUtils.post().url(mUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //获取数据失败显示没有数据
                ivNodate.setVisibility(View.VISIBLE);
                // Only a load-more rolls the page number back and reports failure, so the adapter
                // can ask for the same page again. Failed type 1 and type 5 requests only show the
                // no-data image.
                if (type == 2) {
                    mPageNumber--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                mGson = new Gson();
                ToolLog.e("bussiness===", response);
                getParseData(response, type);
            }
        });

    }

    // 根据type类型判断解析数据
    private void getParseData(String response, int type) {
        // A parse error or a null list is caught and logged; for a load-more it also marks the
        // load-more failed. Gson returns null for an empty body.
        switch (type) {
            // Replaces the adapter's rows with the parsed page. An empty page shows a toast and
            // leaves the current rows and the no-data image as they were.
            case 1:
                try {
                    mShopList = mGson.fromJson(response, new TypeToken<List<Shop>>() {
                    }.getType());
                    if (mShopList.size() == 0) {
                        ToastUtils.setToast("无更多数据");
                    } else {
                        ivNodate.setVisibility(View.GONE);
                        mAdapter.setNewData(mShopList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // An empty page calls loadMoreEnd, which stops further load-more requests. A non-empty
            // page is appended after the rows already shown.
            case 2:
                try {
                    mShopList = mGson.fromJson(response, new TypeToken<List<Shop>>() {
                    }.getType());
                    if (mShopList.size() == 0) {
                        ToastUtils.setToast("无更多数据");
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(mShopList);
                        mAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rolling back keeps the page count in step. For example, if page 3 fails to
                    // parse, the count returns to 2, and the next onLoadMoreRequested asks for
                    // page 3 again.
                    mPageNumber--;
                    mAdapter.loadMoreFail();
                }
                break;
            // Builds mList3 with "全城" at index 0, followed by the area names in server order.
            // Popup index i above 0 therefore maps to resultMsg.get(i - 1), the mapping used in
            // the area callback.
            case 5:
                try {
                    mLocationInfo = mGson.fromJson(response, BusinessLocationInfo.class);
                    mList3 = new ArrayList<>();
                    mList3.add("全城");
                    // Without resultMsg, the list holds only the all-city entry.
                    if (mLocationInfo.resultMsg != null) {
                        for (int i = 0; i < mLocationInfo.resultMsg.size(); i++) {
                            mList3.add(mLocationInfo.resultMsg.get(i).aliasname);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // 得到定位的经纬度
    private void getLonLat() {
        // The cached city and the location string are read afresh on each call. The location
        // string is expected as "lon,lat", and the comma split below relies on that format.
        mCity = ACache.get(this.getContext()).getAsString("city");
        lonLat = TimeUtils.getLocation();
        mLonlat = new String[2];
        if (lonLat != null) {
            // For example "121.47,31.23" gives mLonlat[0]="121.47" (lon) and mLonlat[1]="31.23"
            // (lat).
            mLonlat = lonLat.split(",");
        } else {
            mLonlat[0] = "116.397657";
            mLonlat[1] = "39.9087121";
        }
        try {
            if (mCity != null) {
                // The city is placed into the URL as-is, so it is percent-encoded here. UTF-8 is a
                // charset Java always supports, so the catch below does not run in practice.
                mCity = URLEncoder.encode(mCity, "UTF-8");
            } else {
                mCity = URLEncoder.encode("北京", "UTF-8");//默认定位城市为北京
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Click handler for the four filter bars, attached by the ViewBinder. Each popup callback
     * stores the chosen value, resets to page 1 and reloads the list with all four current
     * filters.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_class1:
                if (isClassify) {
                    PopWindow_Shop_Class pwsc = new PopWindow_Shop_Class(getActivity(), mList, tvClassify.getText().toString()) {
                        @Override
                        public void onDataCallBack(int nSectlect, ArrayList courseMButton) {
                            String text = (String) courseMButton.get(nSectlect);
                            tvClassify.setText(text);
                            // The popup index is used directly as the classify code. Index 0 gives
                            // 0, which leaves the classify parameter out of the URL.
                            mClassify = nSectlect;
                            mPageNumber = 1;
                            getForNetData(1, mClassify, mRole, mLocationId, mOrder);

                        }
                    };
                    UIUtils.setPopupWindowTouchModal(pwsc, false);
                    pwsc.showPopupWindow(rlClass1);
                }
                isClassify = !isClassify;
                break;
            case R.id.rl_class2:
                if (isRole) {
                    PopWindow_Shop_Class pwsc = new PopWindow_Shop_Class(getActivity(), mList2, tvBussiness.getText().toString()) {
                        @Override
                        public void onDataCallBack(int nSectlect, ArrayList courseMButton) {
                            String text = (String) courseMButton.get(nSectlect);
                            tvBussiness.setText(text);
                            // 由于role值与位置不对应，所以这么类型转换一下
                            if (nSectlect == 1) {
                                // The popup order differs from the server's role codes: index 1→5,
                                // 2→2, 3→1, 4→3. Index 0 and any index above 4 pass through
                                // unchanged, and 0 sends no role parameter.
                                mRole = 5;
                            } else if (nSectlect == 2) {
                                mRole = 2;
                            } else if (nSectlect == 3) {
                                mRole = 1;
                            } else if (nSectlect == 4) {
                                mRole = 3;
                            } else {
                                mRole = nSectlect;
                            }
                            ToolLog.e("nSectlect**", nSectlect + "");
                            mPageNumber = 1;
                            getForNetData(1, mClassify, mRole, mLocationId, mOrder);
                        }
                    };
                    UIUtils.setPopupWindowTouchModal(pwsc, false);
                    pwsc.showPopupWindow(rlClass1);
                }
                isRole = !isRole;
                break;
            case R.id.rl_class3:
                if (isLocationId) {
                    PopWindow_Shop_Class pwsc = new PopWindow_Shop_Class(getActivity(), mList3, tvLocation.getText().toString()) {
                        @Override
                        public void onDataCallBack(int nSectlect, ArrayList courseMButton) {
                            String text = (String) courseMButton.get(nSectlect);
                            tvLocation.setText(text);
                            // If no area list was parsed, the label still changes but no request
                            // is sent.
                            if (mLocationInfo.resultMsg != null) {
                                if (nSectlect == 0) {
                                    mLocationId = 0;
                                } else {
                                    // Index 0 is the all-city entry added in getParseData, so, for
                                    // example, index 2 takes resultMsg.get(1).areaid.
                                    mLocationId = mLocationInfo.resultMsg.get(nSectlect - 1).areaid;
                                }
                                mPageNumber = 1;
                                getForNetData(1, mClassify, mRole, mLocationId, mOrder);
                            }
                        }
                    };
                    UIUtils.setPopupWindowTouchModal(pwsc, false);
                    pwsc.showPopupWindow(rlClass1);
                }
                isLocationId = !isLocationId;
                break;
            case R.id.rl_class4:
                if (isOrder) {
                    PopWindow_Shop_Class pwsc = new PopWindow_Shop_Class(getActivity(), mList4, tvSorting.getText().toString()) {
                        @Override
                        public void onDataCallBack(int nSectlect, ArrayList courseMButton) {
                            String text = (String) courseMButton.get(nSectlect);
                            tvSorting.setText(text);
                            // The popup index is sent as the order code, and 0 omits the order
                            // parameter.
                            mOrder = nSectlect;
                            mPageNumber = 1;
                            getForNetData(1, mClassify, mRole, mLocationId, mOrder);
                        }
                    };
                    UIUtils.setPopupWindowTouchModal(pwsc, false);
                    pwsc.showPopupWindow(rlClass1);
                }
                isOrder = !isOrder;
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_business_list;
    }


    // 加载下一页数据
    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request. If the request fails or its reply cannot
        // be parsed, it is lowered again.
        mPageNumber++;
        getForNetData(2, mClassify, mRole, mLocationId, mOrder);
    }

    // 设置筛选弹窗的数据
    private void setPopWindowData() {
        // Fills the category, role and order option lists from string arrays. This must run before
        // any bar is clicked, because the popups take these lists.
        mList = new ArrayList<>();
        String[] arr = UIUtils.getStringArr(R.array.popW1);
        for (int i = 0; i < arr.length; i++) {
            mList.add(arr[i]);
        }
        mList2 = new ArrayList<>();
        String[] arr2 = UIUtils.getStringArr(R.array.popW2);
        for (int i = 0; i < arr2.length; i++) {
            mList2.add(arr2[i]);
        }
        mList4 = new ArrayList<>();
        String[] arr4 = UIUtils.getStringArr(R.array.popW4);
        for (int i = 0; i < arr4.length; i++) {
            mList4.add(arr4[i]);
        }

    }

}
