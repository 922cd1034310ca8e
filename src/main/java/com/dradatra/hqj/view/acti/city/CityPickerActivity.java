/*
 * Screen for picking a city in one of three ways: the located city cached under "city" in ACache,
 * a grid of hot cities, or a database search run as the user types. initView first copies the city
 * database, then wires the views. Every pick goes through back, which returns the name with
 * RESULT_OK and closes the screen.
 */
package com.dradatra.hqj.view.acti.city;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.cache.ACache;
import com.dradatra.hqj.db.DBManager;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.city.adapter.HotCityGridAdapter;
import com.dradatra.hqj.view.acti.city.adapter.ResultListAdapter;
import com.dradatra.hqj.view.acti.city.bean.City;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 城市选择: the located city, the hot cities and a search of the city database (name or pinyin).
 * The picked name goes back to the caller as the String extra "city".
 */
public class CityPickerActivity extends KBaseActivity {

    /**
     * Starts empty and is refilled by search.
     */
    private ResultListAdapter resultListAdapter;
    private ListView lvResult;
    private DBManager dbManager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_city_picker;
    }

    @Override
    public void initView() {
        // Must be created before the first search, since search reads dbManager.
        dbManager = new DBManager(this);
        try {
            // If the copy fails, the error is only printed and the screen still opens.
            dbManager.copyDBFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        TextView tvLocated = (TextView) findViewById(R.id.tv_located_city);
        String located = ACache.get(this).getAsString("city");
        // The located row is clickable only when the cache holds a non-empty name. Otherwise it
        // keeps its layout text and does nothing on tap.
        if (!TextUtils.isEmpty(located)) {
            tvLocated.setText(located);
            tvLocated.setOnClickListener(v -> back(located));
        }

        GridView gvHot = (GridView) findViewById(R.id.gv_hot_city);
        HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(this);
        gvHot.setAdapter(hotCityGridAdapter);
        // The hot city adapter's item is the city name itself, passed straight to back.
        gvHot.setOnItemClickListener((parent, view, position, id) -> back(hotCityGridAdapter.getItem(position)));

        lvResult = (ListView) findViewById(R.id.lv_search_result);
        resultListAdapter = new ResultListAdapter(this, new ArrayList<City>());
        lvResult.setAdapter(resultListAdapter);
        // Search results are City rows, so only the name is returned.
        lvResult.setOnItemClickListener((parent, view, position, id) -> back(resultListAdapter.getItem(position).getName()));

        EditText etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text made only of spaces counts as empty and hides the list.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // Runs on every text change, on the UI thread, and swaps in the new result list. An empty
        // keyword clears and hides the list without querying the database.
        resultListAdapter.changeData(TextUtils.isEmpty(keyword) ? new ArrayList<City>() : dbManager.searchCity(keyword));
        lvResult.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
    }

    /**
     * setResult must come before finish so that the caller's onActivityResult receives the "city"
     * extra.
     */
    private void back(String city) {
        Intent data = new Intent();
        data.putExtra("city", city);
        setResult(RESULT_OK, data);
        finish();
    }
}
