/*
 * Shows the details of a scanned milk product. The Intent's "code" extra is JSON that Gson parses
 * into a HandleInfo, and a Handler copies its milk_info and milk_enterprise_info fields into three
 * label/value panels. onCreate runs initView, which reads the extras, parses, queues message 0 and
 * then binds the views, followed by initData, which writes the fixed labels and hides unused
 * parts. Parsing comes before the view lookups, and this still works because the Handler runs on
 * the main thread only after onCreate returns. Only the company header rl_company, which toggles
 * message3 through AnimationUtil, and the back image imageView13 act on clicks.
 */
package com.dradatra.hqj.view.acti.niot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dradatra.R;
import com.dradatra.hqj.util.AnimationUtil;
import com.dradatra.hqj.view.acti.niot.bean.HandleInfo;

/**
 * The m-, n- and j-prefixed cells belong to message1, message2 and message3 in that order, and
 * those containers reuse the same child ids.
 */
public class MilkCodeActivity extends Activity implements View.OnClickListener {
    private ImageView imageView13;
    private TextView tvOrigin;
    private ImageView ivProduct;
    private TextView codeNumber;
    private RelativeLayout rl;
    private RelativeLayout rlCompany;
    private TextView tvField1;
    private ImageView ivArrow1;
    private TextView tvField2;
    private ImageView ivArrow2;
    private TextView tvField3;
    private ImageView ivArrow3;
    private AnimationUtil mAnimationUtil;
    private View message1;
    private View message2;
    private View message3;
    private TextView mInfoLeft1;
    private TextView mInfoRight1;
    private TextView mInfoLeft2;
    private TextView mInfoRight2;
    private TextView mInfoLeft3;
    private TextView mInfoRight3;
    private TextView mInfoLeft4;
    private TextView mInfoRight4;
    private TextView mInfoLeft5;
    private TextView mInfoRight5;
    private TextView nInfoLeft1;
    private TextView nInfoRight1;
    private TextView nInfoLeft2;
    private TextView nInfoRight2;
    private TextView nInfoLeft3;
    private TextView nInfoRight3;
    private TextView nInfoLeft4;
    private TextView nInfoRight4;
    private TextView nInfoLeft5;
    private TextView nInfoRight5;
    private TextView jInfoLeft1;
    private TextView jInfoRight1;
    private TextView jInfoLeft2;
    private TextView jInfoRight2;
    private TextView jInfoLeft3;
    private TextView jInfoRight3;
    private TextView jInfoLeft4;
    private TextView jInfoRight4;
    private TextView jInfoLeft5;
    private TextView jInfoRight5;
    /**
     * Row container inside message3 that initData hides.
     */
    private RelativeLayout mRl2;
    /**
     * Parsed form of the "code" extra, set in getParseData and read only by mHandler.
     */
    private HandleInfo mHandleInfo;
    /**
     * Raw "number" extra, shown as given in codeNumber.
     */
    private String mNunber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initData writes to views that initView binds.
        initView();
        initData();
    }

    public void initView() {
        setContentView(R.layout.activity_milkcode);
        Intent intent = getIntent();
        String data = intent.getStringExtra("code");
        mNunber = intent.getStringExtra("number");
        // Calling this before the lookups below works because it only queues message 0. The main
        // thread handles that message after onCreate has finished, including initData, and by then
        // every field is bound.
        getParseData(data);

        imageView13 = (ImageView) findViewById(R.id.imageView13);
        ivProduct = findViewById(R.id.iv_product);
        codeNumber = (TextView) findViewById(R.id.code_number);
        tvOrigin = (TextView) findViewById(R.id.tv_origin);
        rl = (RelativeLayout) findViewById(R.id.rl);
        rlCompany = (RelativeLayout) findViewById(R.id.rl_company);
        tvField1 = (TextView) findViewById(R.id.tv_field1);
        ivArrow1 = (ImageView) findViewById(R.id.iv_arrow1);
        tvField2 = (TextView) findViewById(R.id.tv_field2);
        ivArrow2 = (ImageView) findViewById(R.id.iv_arrow2);
        tvField3 = (TextView) findViewById(R.id.tv_field3);
        ivArrow3 = (ImageView) findViewById(R.id.iv_arrow3);
        message1 = findViewById(R.id.message1);
        message2 = findViewById(R.id.message2);
        message3 = findViewById(R.id.message3);
        mInfoLeft1 = (TextView) message1.findViewById(R.id.info_left1);
        mInfoRight1 = (TextView) message1.findViewById(R.id.info_right1);
        mInfoLeft2 = (TextView) message1.findViewById(R.id.info_left2);
        mInfoRight2 = (TextView) message1.findViewById(R.id.info_right2);
        mInfoLeft3 = (TextView) message1.findViewById(R.id.info_left3);
        mInfoRight3 = (TextView) message1.findViewById(R.id.info_right3);
        mInfoLeft4 = (TextView) message1.findViewById(R.id.info_left4);
        mInfoRight4 = (TextView) message1.findViewById(R.id.info_right4);
        mInfoLeft5 = (TextView) message1.findViewById(R.id.info_left5);
        mInfoRight5 = (TextView) message1.findViewById(R.id.info_right5);
        nInfoLeft1 = (TextView) message2.findViewById(R.id.info_left1);
        nInfoRight1 = (TextView) message2.findViewById(R.id.info_right1);
        nInfoLeft2 = (TextView) message2.findViewById(R.id.info_left2);
        nInfoRight2 = (TextView) message2.findViewById(R.id.info_right2);
        nInfoLeft3 = (TextView) message2.findViewById(R.id.info_left3);
        nInfoRight3 = (TextView) message2.findViewById(R.id.info_right3);
        nInfoLeft4 = (TextView) message2.findViewById(R.id.info_left4);
        nInfoRight4 = (TextView) message2.findViewById(R.id.info_right4);
        nInfoLeft5 = (TextView) message2.findViewById(R.id.info_left5);
        nInfoRight5 = (TextView) message2.findViewById(R.id.info_right5);
        // The message3 rows are looked up inside message3, since the same ids also exist in
        // message1 and message2.
        jInfoLeft1 = (TextView) message3.findViewById(R.id.info_left1);
        jInfoRight1 = (TextView) message3.findViewById(R.id.info_right1);
        jInfoLeft2 = (TextView) message3.findViewById(R.id.info_left2);
        jInfoRight2 = (TextView) message3.findViewById(R.id.info_right2);
        jInfoLeft3 = (TextView) message3.findViewById(R.id.info_left3);
        jInfoRight3 = (TextView) message3.findViewById(R.id.info_right3);
        jInfoLeft4 = (TextView) message3.findViewById(R.id.info_left4);
        jInfoRight4 = (TextView) message3.findViewById(R.id.info_right4);
        jInfoLeft5 = (TextView) message3.findViewById(R.id.info_left5);
        jInfoRight5 = (TextView) message3.findViewById(R.id.info_right5);
        // rl2 is a row within message3, not the activity-level rl.
        mRl2 = message3.findViewById(R.id.rl2);

        mAnimationUtil = new AnimationUtil();
        // Sets the starting state of message3 and ivArrow3 with the false flag; the rl_company
        // click later passes true with the angles reversed.
        mAnimationUtil.toggle(false, message3, ivArrow3, 0, 90);
        imageView13.setOnClickListener(this);
        rl.setOnClickListener(this);
        rlCompany.setOnClickListener(this);

    }

    public void initData() {

        // The first two sections have no toggle handler, so their arrows are hidden.
        ivArrow1.setVisibility(View.INVISIBLE);
        ivArrow2.setVisibility(View.INVISIBLE);
        // Removes the rl2 row of the company panel from the layout.
        mRl2.setVisibility(View.GONE);
        tvField1.setText("基本信息");
        tvField2.setText("详细说明");
        tvField3.setText("厂家信息");
        mInfoLeft1.setText("生产日期");
        mInfoLeft2.setText("生产工艺");
        mInfoLeft3.setText("产品批次");
        mInfoLeft4.setText("产品代号");
        mInfoLeft5.setText("属性类别");

        nInfoLeft1.setText("适用年龄");
        nInfoLeft2.setText("使用说明");
        nInfoLeft3.setText("贮存条件");
        nInfoLeft4.setText("警示说明");
        nInfoLeft5.setText("配料表");

    }

    /**
     * Built during field initialization on the main thread, so its messages are delivered there
     * and may update views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0, the one getParseData sends, fills the views; other codes are
            // ignored.
            if (msg.what == 0) {
                // Values are set as parsed, with no substitute text for missing fields.
                tvOrigin.setText(mHandleInfo.get数据来源());
                codeNumber.setText(mNunber);
                // Rows 1 to 5 of message1 and of message2 take milk_info fields in the same order
                // as the labels written in initData.
                mInfoRight1.setText(mHandleInfo.getData().getMilk_info().get生产日期());
                mInfoRight2.setText(mHandleInfo.getData().getMilk_info().get生产工艺());
                mInfoRight3.setText(mHandleInfo.getData().getMilk_info().get产品批次());
                mInfoRight4.setText(mHandleInfo.getData().getMilk_info().get产品标准代号());
                mInfoRight5.setText(mHandleInfo.getData().getMilk_info().get类别属性());
                nInfoRight1.setText(mHandleInfo.getData().getMilk_info().get适用年龄());
                nInfoRight2.setText(mHandleInfo.getData().getMilk_info().get使用说明());
                nInfoRight3.setText(mHandleInfo.getData().getMilk_info().get贮存条件());
                nInfoRight4.setText(mHandleInfo.getData().getMilk_info().get警示说明());
                nInfoRight5.setText(mHandleInfo.getData().getMilk_info().get配料表());
                // message3 gets four enterprise fields. The licence number goes to row 4 and the
                // website to row 3, so the order of the last two calls does not follow the row
                // order.
                jInfoRight1.setText(mHandleInfo.getData().getMilk_enterprise_info().get企业名称());
                jInfoRight2.setText(mHandleInfo.getData().getMilk_enterprise_info().get企业地址());
                jInfoRight4.setText(mHandleInfo.getData().getMilk_enterprise_info().get生产许可证编号());
                jInfoRight3.setText(mHandleInfo.getData().getMilk_enterprise_info().get企业网址());
            }


        }

    };


    /**
     * Gson fills mHandleInfo from the JSON, then message 0 is sent so the views are written on a
     * later pass of the main queue.
     */
    private void getParseData(String json) {
        Gson gson = new Gson();
        mHandleInfo = gson.fromJson(json, HandleInfo.class);
        mHandler.sendEmptyMessage(0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.imageView13:
                finish();
                break;
            //展开或收起厂家信息
            case R.id.rl_company:
                // Passes true with the angles 90 and 0, the reverse of the startup call in
                // initView.
                mAnimationUtil.toggle(true, message3, ivArrow3, 90, 0);
                break;

            default:
                break;
        }
    }
}
