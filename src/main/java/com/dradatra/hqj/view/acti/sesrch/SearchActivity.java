/*
 * Runs the text search screen. The user types a term, taps a hot or recent term, or switches
 * between shop and goods search. Each search saves the term to recent history and opens the shop
 * or goods map screen with the term as its "search" extra. Recent terms are kept as a JSON list of
 * strings in the "searchRecord" SharedPreferences under KEY_RECORDS and mirrored in recordsList.
 * initRecord reloads that list at start-up, after clearing and in onRestart. The mic icon and the
 * voice text open the voice search screen instead.
 */
package com.dradatra.hqj.view.acti.sesrch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatra.R;
import com.dradatra.hqj.ctrl.EdlisternNoSpase;
import com.dradatra.hqj.tool.ToastUtils;
import com.dradatra.hqj.tool.ToolActivityAnim;
import com.dradatra.hqj.util.StatusBarUtil;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.shop.map.GoodsSeachMapActivity;
import com.dradatra.hqj.view.acti.shop.map.ShopSeachMapActivity;
import com.dradatra.hqj.view.custom.CustomPopWindow;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 搜索页面
 */
public class SearchActivity extends KBaseActivity implements TextView.OnEditorActionListener {

    private static final String KEY_RECORDS = "records"; //SharedPreferences Key
    TextView tvSearchTypeName;//切换条件（商家、商品）
    EditText et_search;
    FlowLayout hotSearchLayout;//热门搜索
    FlowLayout recordSearchLayout;//记住的搜索
    RelativeLayout relativeLayout;//包含记录搜索的的TextView titile和清空按钮
    private Gson mGson;//Gson解析json
    /**
     * The element type Gson needs to read and write the history as a list of strings.
     */
    private Type typeToken = new TypeToken<ArrayList<String>>() {
    }.getType();
    private CustomPopWindow popWindow;
    /**
     * Starts at 0, so searches go to the shop screen until the pop-up selects goods; it also picks
     * the empty-input message.
     */
    private int type;// 0商家1商品


    //热门、记录搜索条目的点击事件
    FlowLayout.OnItemClickListener onItemClickListener = new FlowLayout.OnItemClickListener() {
        @Override
        public void onItemClick(String word) {
            setSearch(word);

        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }


    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // mGson must exist before initRecord, which parses the stored history with it.
        mGson = new Gson();
        //过滤空格
        et_search.addTextChangedListener(new EdlisternNoSpase(et_search));
        initGridView();
        initRecord();
        //输入框键盘点击事件
        et_search.setOnEditorActionListener(this);
    }


    /**
     * 初始化热门搜索
     */
    private void initGridView() {
        hotSearchLayout.setFlowLayout(getHotSearchData(), onItemClickListener);
    }


    /**
     * @return 热门搜索数据
     */
    private ArrayList<String> getHotSearchData() {
        ArrayList<String> hotSearchData = new ArrayList<>();
        hotSearchData.add("肯德基");
        hotSearchData.add("麦当劳");
        hotSearchData.add("华莱士");
        hotSearchData.add("贵安温泉");
        hotSearchData.add("黄鹤楼");
        hotSearchData.add("佳客来");
        hotSearchData.add("德克士");
        hotSearchData.add("大丰收");
        hotSearchData.add("咏蛙田鸡");
        return hotSearchData;
    }


    /**
     * 初始化记录搜索条目（SharedPreferences中取）
     */
    private void initRecord() {
        SharedPreferences sharedPreferences = getSharedPreferences("searchRecord", Context.MODE_PRIVATE);
        String recordsJson = sharedPreferences.getString(KEY_RECORDS, "");
        // A missing or empty stored value can parse to null, so it falls back to an empty list;
        // saveSearchText relies on recordsList being non-null.
        recordsList = mGson.fromJson(recordsJson, typeToken);
        if (recordsList == null) {
            recordsList = new ArrayList<>();
        }
        // The history title and clear button are hidden when there is nothing to clear.
        if (recordsList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
        }
        // Removes the previous item views before laying out the current list.
        recordSearchLayout.removeAllViews();
        recordSearchLayout.setFlowLayout(recordsList, onItemClickListener);
    }


    /**
     * 设置搜索框文本并搜索(传到列表页面)，用于(热门搜索和记录搜索词条点击事件/搜索键盘点击事件)
     *
     * @param searchText 要搜索的词条
     */
    public void setSearch(String searchText) {
        et_search.setText(searchText);
        // Places the cursor after the text that was just set.
        et_search.setSelection(searchText.length());
        saveAndsearch(searchText);
    }

    private void saveAndsearch(String searchText) {
        saveSearchText(searchText);
        // A type of 0 searches shops; any other value searches goods.
        Class destClass = type == 0 ? ShopSeachMapActivity.class : GoodsSeachMapActivity.class;
        Intent intent = new Intent(this, destClass);
        intent.putExtra("search", searchText);
        startActivity(intent);
        ToolActivityAnim.startAnim(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_mic:
            case R.id.tv_voice_seach:
                startActivity(new Intent(this, SeachVoiceActivity.class));
                break;
            case R.id.ibt_back:
                finish();
                break;
            case R.id.tv_search_cancel:
                finish();
                ToolActivityAnim.startAnim(this);
                break;
            case R.id.tv_clean:
                // Clearing wipes the whole preferences file; initRecord then reads it back as
                // empty and hides the history row.
                cleanSeachText();
                initRecord();
                break;
            case R.id.tv_search_type_name:
                showPopWindows();
                break;
            case R.id.iv_search:
                // The search icon reuses the keyboard's search path; v and event are passed as
                // null, and that method reads neither.
                onEditorAction(null, EditorInfo.IME_ACTION_SEARCH, null);
                break;
        }
    }

    /**
     * 显示弹出框
     */
    private void showPopWindows() {
        // The pop-up and its listeners are built on the first tap and reused after that.
        if (popWindow == null) {
            View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.pop_search_type, null);
            popWindow = new CustomPopWindow.PopupWindowBuilder(SearchActivity.this)
                    .setView(view)
                    .create();
            //点击事件
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_shop:
                            type = 0;
                            tvSearchTypeName.setText("商家名称");
                            et_search.setHint("请输入商家名称");
                            popWindow.dissmiss();
                            break;
                        case R.id.tv_goods:
                            type = 1;
                            tvSearchTypeName.setText("商品名称");
                            et_search.setHint("请输入商品名称");
                            popWindow.dissmiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_shop).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_goods).setOnClickListener(onClickListener);
        }
        // Shown below the type label, moved 50 px left and 30 px down.
        popWindow.showAsDropDown(tvSearchTypeName, -50, 30);
    }

    /**
     * 清除搜索词条（SharedPreferences中）
     */
    private void cleanSeachText() {
        SharedPreferences sharedPreferences = getSharedPreferences("searchRecord", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }


    private ArrayList<String> recordsList;

    /**
     * 保存搜索词条
     *
     * @param searchText 要保存的词条
     */
    public void saveSearchText(String searchText) {
        SharedPreferences sharedPreferences = getSharedPreferences("searchRecord", Context.MODE_PRIVATE);
        //去掉重复词条，旧记录最多保留10条
        int i = 0;
        // Each old entry equal to searchText, and every entry from index 10 on, is removed in
        // place; i advances only when an entry is kept. Example: [x, a, b] searched with "a"
        // becomes [x, b], then [a, x, b] after the insert. At most 10 old entries remain, so the
        // saved list holds at most 11.
        while (i < recordsList.size()) {
            if (i < 10 && !searchText.equals(recordsList.get(i))) {
                i++;
            } else {
                recordsList.remove(i);
            }
        }
        recordsList.add(0, searchText);
        //commit不会异步提交
        sharedPreferences.edit().putString(KEY_RECORDS, mGson.toJson(recordsList)).commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the history from preferences each time the screen is shown again.
        initRecord();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String result = et_search.getText().toString();
            // Empty input is not searched, and the toast wording follows the current type.
            if (!TextUtils.isEmpty(result)) {
                ((InputMethodManager) et_search.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                saveAndsearch(result);
            } else {
                ToastUtils.showToast(this, type == 0 ? "请输入商家名称" : "请输入商品名称");
            }
            // Search actions are reported as handled whether or not a search ran; returning false
            // for other actions leaves them to default handling.
            return true;
        }
        return false;
    }
}
