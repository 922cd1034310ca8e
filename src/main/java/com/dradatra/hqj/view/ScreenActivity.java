package com.dradatra.hqj.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatra.R;
import com.dradatra.hqj.model.SearchBean;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Filter screen of the record and order lists: a date range and an amount range. Started for a
 * result with the extras "type" (1 reward records, 7 the other lists), "startDate" and "endDate"
 * (yyyy-MM-dd). Sends back RESULT_OK with the SearchBean "messageEven" (startDate, endDate,
 * startPrice, endPrice; a price left empty stays null).
 */
public class ScreenActivity extends AppCompatActivity implements View.OnClickListener {

    private int type;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private EditText etStartPrice;
    private EditText etEndPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        type = getIntent().getIntExtra("type", 7);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        etStartPrice = (EditText) findViewById(R.id.et_start_price);
        etEndPrice = (EditText) findViewById(R.id.et_end_price);
        ((TextView) findViewById(R.id.tv_price_name)).setText(type == 1 ? R.string.screen_reward_range : R.string.screen_price_range);
        reset();
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_date:
            case R.id.tv_end_date:
                pickDate((TextView) v);
                break;
            case R.id.btn_reset:
                reset();
                break;
            case R.id.btn_sure:
                sure();
                break;
        }
    }

    /**
     * Back to the range the caller sent, with no amount limits.
     */
    private void reset() {
        tvStartDate.setText(getIntent().getStringExtra("startDate"));
        tvEndDate.setText(getIntent().getStringExtra("endDate"));
        etStartPrice.setText("");
        etEndPrice.setText("");
    }

    /**
     * Opens a date picker on the date the view shows and writes the picked one back as yyyy-MM-dd.
     */
    private void pickDate(final TextView view) {
        String[] date = view.getText().toString().split("-");
        int year = Integer.parseInt(date[0]);
        int month = Integer.parseInt(date[1]) - 1;
        int day = Integer.parseInt(date[2]);
        new DatePickerDialog(this, (picker, y, m, d) ->
                view.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d)), year, month, day).show();
    }

    private void sure() {
        String startDate = tvStartDate.getText().toString();
        String endDate = tvEndDate.getText().toString();
        // yyyy-MM-dd compares in date order as text
        if (startDate.compareTo(endDate) > 0) {
            Toast.makeText(this, R.string.screen_date_error, Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal startPrice = toPrice(etStartPrice);
        BigDecimal endPrice = toPrice(etEndPrice);
        if (startPrice != null && endPrice != null && startPrice.compareTo(endPrice) > 0) {
            Toast.makeText(this, R.string.screen_price_error, Toast.LENGTH_SHORT).show();
            return;
        }
        SearchBean messageEven = new SearchBean(startDate, endDate, startPrice, endPrice);
        messageEven.setType(type);
        // HttpUtil.orderList's bits: 1 the dates, always set here; 2 the prices, when both are set.
        messageEven.setSearchType(startPrice != null && endPrice != null ? 3 : 1);
        Intent data = new Intent();
        data.putExtra("messageEven", messageEven);
        setResult(RESULT_OK, data);
        finish();
    }

    private BigDecimal toPrice(EditText editText) {
        String text = editText.getText().toString().trim();
        try {
            return TextUtils.isEmpty(text) ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            // a lone "." counts as empty
            return null;
        }
    }
}
