/*
 * Shows a four-column grid of travel service entries, each an icon with a Chinese label, and opens
 * the matching web link in JSWebActivity when an entry is tapped. initView builds Ctrip items from
 * three parallel arrays of names, drawable ids and URLs, which share one index. The adapter
 * position of a tapped item therefore maps straight to the name and URL at the same index. The
 * back button finishes the activity.
 */
package com.dradatra.hqj.mall.ctrip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradatra.R;
import com.dradatra.hqj.util.recycleview.FullyGridLayoutManager;
import com.dradatra.hqj.view.acti.bdface.JSWebActivity;
import com.dradatra.hqj.view.acti.business.KBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CtripActivity extends KBaseActivity {

    /**
     * Package-private so that CtripActivity$$ViewBinder can assign it.
     */
    RecyclerView mRvCtrip;

    List<Ctrip> mListCtrip;
    Ctrip mCtrip;
    private ArrayList<String> mListName;
    private ArrayList<Integer> mListPicture;
    private String[] mCtripName;
    private String[] mAllName;
    private Integer[] mAllPicture;
    private String[] mUrlAll;


    @Override
    public void initView() {
        mRvCtrip.setLayoutManager(new FullyGridLayoutManager(this, 4));
        mListCtrip = new ArrayList<>();

        // There are twenty names. miPicture and mUrlAll must hold twenty entries in the same
        // order, because the build loop and the click handler index all three arrays by one
        // position.
        mCtripName = new String[]{"酒店", "机票", "门票", "玩乐", "火车票", "邮轮", "专车·租车", "景+酒", "跟团游", "自由行", "团队游·会场",
                "外币兑换", "运动场馆", "到店购", "民生公寓", "定制旅行", "签证", "超级会员", "汽车票", "优品"};

        int[] miPicture = {R.drawable.xc_hotel, R.drawable.xc_plane, R.drawable.xc_admissionticket,
                R.drawable.xc_play, R.drawable.xc_train, R.drawable.xc_liner,
                R.drawable.xc_vehicle, R.drawable.xc_sceneryhotel, R.drawable.xc_grouptour,
                R.drawable.xc_independenttravel, R.drawable.xc_conferencehall, R.drawable.xc_foreigncurrencyexchange,
                R.drawable.xc_motion, R.drawable.xc_store, R.drawable.xc_minshengapartment,
                R.drawable.xc_travel, R.drawable.xc_visa, R.drawable.xc_svip,
                R.drawable.xc_busticket, R.drawable.xc_superiorproducts,};

        mUrlAll = new String[]{"https://t.ctrip.cn/HaybEUf", "https://t.ctrip.cn/GU6Hhfr", "https://t.ctrip.cn/GVhbLfk",
                "https://t.ctrip.cn/GX2wydf", "https://t.ctrip.cn/GVhbLfG", "https://t.ctrip.cn/GU6HhgS",
                "https://t.ctrip.cn/HaybEYz", "https://t.ctrip.cn/GTWw2g7", "https://t.ctrip.cn/GX2wydT",
                "https://t.ctrip.cn/GWSbIN6", "https://t.ctrip.cn/GU6Hhhu", "https://t.ctrip.cn/GWrHeDd",
                "https://t.ctrip.cn/GYcHcf6", "https://t.ctrip.cn/GZNHaMR", "https://t.ctrip.cn/GYDbHbo",
                "https://t.ctrip.cn/GWrHeDQ", "https://t.ctrip.cn/GYDbHbs", "https://t.ctrip.cn/GWSbIOL",
                "https://t.ctrip.cn/GYcHch5", "https://t.ctrip.cn/GVhbLiS",};

        // The loop is bounded by the name array alone, so a shorter picture array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i <= mCtripName.length - 1; i++) {
            mCtrip = new Ctrip(mCtripName[i], miPicture[i]);
            mListCtrip.add(mCtrip);
        }
        CtripAdapter adapter = new CtripAdapter(mListCtrip);
        mRvCtrip.setAdapter(adapter);
        adapter.setOnItemClickListener(OnItemClickListener);
    }

    /**
     * The position indexes the arrays directly. This works because mListCtrip is built in array
     * order and is never reordered: position 1 opens the second name's page with the second URL.
     */
    private BaseQuickAdapter.OnItemClickListener OnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            JSWebActivity.show(CtripActivity.this, mCtripName[position], mUrlAll[position]);
        }
    };

    /**
     * Only iv_back is handled; clicks from any other view id fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_ctrip;
    }

    /**
     * Fills each layout_ctrip cell with the item's label in tv_ctrip and its drawable in iv_ctrip.
     */
    public class CtripAdapter extends BaseQuickAdapter<Ctrip, BaseViewHolder> {

        public CtripAdapter(List<Ctrip> data) {
            super(R.layout.layout_ctrip, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Ctrip item) {
            helper.setText(R.id.tv_ctrip, item.getName())
                    .setImageResource(R.id.iv_ctrip, item.getPicture());

        }
    }
}
