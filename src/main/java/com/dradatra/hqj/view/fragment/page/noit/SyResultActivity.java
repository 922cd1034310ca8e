/*
 * Looks up an identifier code with an HTTP query and shows the returned fields in a list, or a
 * message panel when nothing usable comes back. The code comes from the intent extra, from the
 * search box (keyboard search action or search icon) or from a scan started by tv_next; each path
 * sets the shared code field and then calls load. load hides both panels, shows the loading dialog
 * and sends the request; the callback then calls showError or showResult, and the dialog is
 * dismissed when the call finishes. showResult sets up the list, its header and item click
 * handling on first use and afterwards only swaps in new data.
 */
package com.dradatra.hqj.view.fragment.page.noit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToolNetwork;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;
import com.dradatra.hqj.view.acti.business.evaluation.ImageViewPagerDialog;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.custom.ClearEditText;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.zxing.activity.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class SyResultActivity extends KBaseActivity {

    /**
     * Intent extra key under which show passes the code that initView reads.
     */
    private static final String KEY_CODE = "code";
    /**
     * These view fields are filled by the view binder and are null before binding and after
     * unbind.
     */
    ClearEditText etText;
    TextView tvTip;
    LinearLayout layoutNodata;
    RecyclerView syRecyclerView;
    LinearLayout layoutResult;
    private LoadingDialog progressDialog;
    /**
     * Code being queried; written before each load by the intent, the search box, the search icon
     * or a scan result.
     */
    private String code;

    /**
     * Stays null until the first successful result; showResult uses that null to know the list
     * still needs setting up.
     */
    private MyAdapter adapter;
    /**
     * Header views inside the adapter header, found once when the adapter is created.
     */
    TextView tvCode;
    TextView tvFrom;


    @Override
    public void initView() {
        Log.d("wdh", "initView: scan");
        progressDialog = new LoadingDialog(this, "数据加载中，请稍候...");
        // The extra may be absent or empty, in which case load shows the message panel instead of
        // querying.
        code = getIntent().getStringExtra(KEY_CODE);
        etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard search action and an Enter key; the event can be null
                // for keyboard actions, hence the null check. Returning true consumes the action,
                // including the empty-input case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || ( event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    code = etText.getText().toString();
                    if(TextUtils.isEmpty(code)) {
                        ToastUtil.showLong("请输入您要查询的标识码");
                        return true;
                    }
                    load();
                    return true;
                }
                return false;
            }
        });
        // Queries at once with the intent code, so opening the screen without a code shows the
        // message panel straight away.
        load();
    }

    private void load() {
        // Both panels are hidden first so an earlier result or message is not left on screen while
        // a new query runs.
        layoutNodata.setVisibility(View.GONE);
        layoutResult.setVisibility(View.GONE);
        if(TextUtils.isEmpty(code)) {
            showError("标准码无法识别");
            return;
        }
        progressDialog.show();
        // Starts with the raw code so the query still goes out if encoding throws; with encoding,
        // "a b" is sent as "a+b".
        String cd = code;
        try {
            cd = URLEncoder.encode(code, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://q.cniotroot.cn/query/?q="+cd;
        OkHttpUtils.get().url(url).build().
                execute(new Callback<SyModel>() {
                    @Override
                    public boolean validateReponse(Response response, int id) {
                        // Returning true for a 404 passes that response on to
                        // parseNetworkResponse, so its body is judged by error_code like a normal
                        // reply.
                        if (response.code() == 404) {
                            return true;
                        }
                        return super.validateReponse(response, id);
                    }

                    @Override
                    public SyModel parseNetworkResponse(Response response, int id) throws Exception {
                        String model = response.body().string();
                        return (new Gson()).fromJson(model, SyModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The network check only adds a toast; the message panel is shown in
                        // either case.
                        if(!ToolNetwork.getInstance().isAvailable()) {ToastUtil.showLong("网络连接失败"); }
                        showError("没有查询到该标识的相关数据");
                    }

                    @Override
                    public void onResponse(SyModel response, int id) {
                        // Any non-zero error_code counts as no data; on zero only the first entry
                        // of result is displayed.
                        if(response.error_code != 0) {
                            showError("没有查询到该标识的相关数据");
                            return;
                        }else {
                            showResult(response.result[0]);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        progressDialog.dismiss();
                    }
                });
    }


    private void showError(String msg) {
        layoutNodata.setVisibility(View.VISIBLE);
        tvTip.setText(msg);
    }


    private void showResult(SyModel.SyResult syResult) {
        // The code is handed to NotiRecordActivity.putRecord only here, so failed lookups are not
        // passed to it.
        NotiRecordActivity.putRecord(code);
        layoutResult.setVisibility(View.VISIBLE);
        // Setup runs once because adding the decoration or header again on each search would stack
        // extra spacing and headers.
        if(adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            syRecyclerView.setLayoutManager(linearLayoutManager);
            // Each row gets 20dp of bottom spacing, converted to pixels for this screen.
            syRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(this,20)));
            LinearLayout headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_sy_recyclerview_header, null);
            tvCode = (TextView) headerView.findViewById(R.id.tv_code);
            tvFrom = (TextView) headerView.findViewById(R.id.tv_from);
            adapter = new MyAdapter();
            adapter.addHeaderView(headerView);
            syRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // convert tags only link text and images, so clicks on plain text rows find a
                    // null tag and are ignored.
                    if(view.getTag() == null) { return; }
                    if(view.getId() == R.id.tv_sy_text) {
                        JSWebActivity.show(SyResultActivity.this, view.getTag().toString());
                    } else if(view.getId() == R.id.layout_img) {
                        // The image dialog takes a list, so the single tagged URL is wrapped in a
                        // one-item list.
                        ArrayList<String> imgList = new ArrayList<String>();
                        imgList.add(view.getTag().toString());
                        new ImageViewPagerDialog(SyResultActivity.this, false, null).show(imgList);
                    }
                }
            });
        }
        // Header shows the code and its source; only the first section's fields fill the list.
        tvCode.setText(syResult.code);
        tvFrom.setText("来源：" + syResult.description);
        adapter.setNewData(syResult.sections[0].fields);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Same check as the keyboard search path: empty input shows a toast and skips the
                // query.
                code = etText.getText().toString();
                if(TextUtils.isEmpty(code)) {
                    ToastUtil.showLong("请输入您要查询的标识码");
                    return;
                }
                load();
                break;
            case R.id.tv_next:
                // onActivityResult reacts to any RESULT_OK result regardless of this request code,
                // reading the scan_result extra.
                startActivityForResult((new Intent(SyResultActivity.this, CaptureActivity.class)).putExtra("v", "v"), 3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves code and the displayed result unchanged.
        if(resultCode == Activity.RESULT_OK) {
            code = data.getStringExtra("scan_result");
            load();
        }
    }

    /**
     * Adds a fixed gap below every child of the list, the header included, and nothing on the
     * other sides.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base call zeroes the offsets before only the bottom is set.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
        }


        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

    }

    /**
     * Starts this screen with code as the query, through the base class's show with an intent.
     */
    public static void show(Activity activity, String code) {
        Intent intent = new Intent(activity, SyResultActivity.class);
        intent.putExtra(KEY_CODE, code);
        show(activity, intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_sy_result;
    }

    /**
     * Renders each field as a title plus either text or an image, chosen by the type and form of
     * its value.
     */
    public class MyAdapter extends BaseQuickAdapter<SyModel.Field, BaseViewHolder> {

        /**
         * One buffer is reused for every row; getArrayString clears it each call and returns a
         * fresh string from it.
         */
        StringBuilder sb = new StringBuilder();

        public MyAdapter() {
            super(R.layout.item_sy_result);
        }

        /**
         * Joins with commas and no spaces: ["a","b","c"] gives "a,b,c", and an empty list gives
         * "".
         */
        private String getArrayString(ArrayList<String> array) {
            sb.delete(0, sb.length());
            for (int i=0; i<array.size();i++) {
                if(i != 0) sb.append(",");
                sb.append(array.get(i));
            }
            return sb.toString();
        }

        /**
         * The match is case-sensitive, but convert passes a lowercased value, so a link ending in
         * ".PNG" still counts as an image.
         */
        private boolean isImage(String url) {
            Pattern pattern = Pattern.compile(".+(.jpeg|.jpg|.png|.gif)$");
            Matcher matcher = pattern.matcher(url);
            return matcher.find();
        }

        @Override
        protected void convert(BaseViewHolder helper, SyModel.Field item) {
            // Every row first resets text, colour, tags, visibility and line mode, because
            // recycled holders keep the previous row's settings.
            helper.setText(R.id.tv_sy_title, item.name);
            ((TextView)helper.getView(R.id.tv_sy_text)).setSingleLine(false);
            helper.setVisible(R.id.tv_sy_text, true);
            helper.setVisible(R.id.layout_img, false);
            helper.addOnClickListener(R.id.tv_sy_text);
            helper.addOnClickListener(R.id.layout_img);
            helper.setTag(R.id.tv_sy_text, null);
            helper.setTag(R.id.layout_img, null);
            helper.setTextColor(R.id.tv_sy_text, 0xff393939);
            helper.setText(R.id.tv_sy_text, "");
            // A null value leaves the row with its title and empty text.
            if(item.value == null) return;
            // List values are shown as one comma-joined line and get no tag, so clicks on them do
            // nothing.
            if(item.value instanceof ArrayList) {
                helper.setText(R.id.tv_sy_text, getArrayString((ArrayList<String>)item.value));
            }else {
                String vlaue = item.value.toString().toLowerCase();
                // Only the lowercased copy is used for the checks; the original value is what gets
                // tagged, shown and loaded, so its case is kept.
                if(vlaue.startsWith("http://") || vlaue.startsWith("https://")) {//如果为链接的处理
                    // Image links hide the text and show the picture, tagging the image area so a
                    // click opens it in the viewer dialog.
                    if(isImage(vlaue)) {
                        helper.setTag(R.id.layout_img, item.value);
                        helper.setVisible(R.id.tv_sy_text, false);
                        helper.setVisible(R.id.layout_img, true);
                        PicassoUtils.picNoUtil(getApplicationContext(), item.value.toString(), (ImageView) helper.getView(R.id.iv_sy_img));
                    } else {
                        // Other links show in red on a single line and carry their URL as a tag,
                        // so a click opens it in the web activity.
                        helper.setTag(R.id.tv_sy_text, item.value);
                        ((TextView)helper.getView(R.id.tv_sy_text)).setSingleLine(true);
                        helper.setTextColor(R.id.tv_sy_text, 0xfff74e4e);
                        helper.setText(R.id.tv_sy_text, item.value.toString());
                    }
                }else {
                    // Any other value is shown as plain multi-line text with no tag.
                    helper.setText(R.id.tv_sy_text, item.value.toString());
                }
            }
        }

    }

}
