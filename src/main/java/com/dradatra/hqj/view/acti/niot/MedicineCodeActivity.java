/*
 * Shows the details of a scanned medicine code. The launching Intent supplies a JSON string under
 * "code" and a number under "number"; Gson parses the JSON into a MedicineInfo, and a Handler
 * copies its fields into two label/value panels. onCreate runs initView, which binds the views,
 * parses the data and queues the fill message, then initData, which writes the fixed left-hand
 * labels. The Handler is served by the main thread's queue, so the fill runs only after onCreate
 * returns, when every view field is already bound. A click on the rl header toggles the second
 * panel through AnimationUtil, and imageView13 closes the screen.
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
import com.dradatra.hqj.view.acti.niot.bean.MedicineInfo;

/**
 * Holds one view reference per label and value cell; the m-prefixed cells sit inside message1 and
 * the n-prefixed ones inside message2, and both containers use the same child ids.
 */
public class MedicineCodeActivity extends Activity implements View.OnClickListener {
    private TextView tvOrigin;
    private TextView productName;
    private TextView codeNumber;
    private ImageView imageView13;
    private RelativeLayout rl;
    private TextView tvField1;
    private ImageView ivArrow1;
    private TextView tvField2;
    private ImageView ivArrow2;
    private AnimationUtil mAnimationUtil;
    private View message1;
    private View message2;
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
    private TextView nInfoRight3;
    private TextView nInfoRight4;
    private TextView nInfoLeft3;
    private TextView nInfoLeft4;
    private TextView nInfoLeft5;
    private TextView nInfoRight5;
    private ImageView ivProduct;
    /**
     * Parsed form of the "code" extra; written once in getParseData and read only by mHandler.
     */
    private MedicineInfo mMedicineInfo;
    /**
     * Value of the "number" extra, shown as given in codeNumber.
     */
    private String mNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it binds every view field that initData writes to.
        initView();
        initData();
    }


    public void initView() {
        // The layout has to be set before any findViewById below, or those lookups find nothing to
        // bind.
        setContentView(R.layout.activity_barcode_medicine);
        imageView13 = (ImageView) findViewById(R.id.imageView13);
        ivProduct = findViewById(R.id.iv_product);
        productName = (TextView) findViewById(R.id.product_name);
        codeNumber = (TextView) findViewById(R.id.code_number);
        tvOrigin = (TextView) findViewById(R.id.tv_origin);
        rl = (RelativeLayout) findViewById(R.id.rl);
        tvField1 = (TextView) findViewById(R.id.tv_field1);
        ivArrow1 = (ImageView) findViewById(R.id.iv_arrow1);
        tvField2 = (TextView) findViewById(R.id.tv_field2);
        ivArrow2 = (ImageView) findViewById(R.id.iv_arrow2);
        message1 = findViewById(R.id.message1);
        message2 = findViewById(R.id.message2);
        // message1 and message2 contain rows with the same ids, so each lookup is scoped to its
        // own container; an activity-wide findViewById would return one match for both panels.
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

        imageView13.setOnClickListener(this);
        rl.setOnClickListener(this);

        mAnimationUtil = new AnimationUtil();
        // Sets the starting state of message2 and ivArrow2 with the false flag; the click handler
        // for rl later passes true with the angles reversed.
        mAnimationUtil.toggle(false, message2, ivArrow2, 0, 90);

        Intent intent = getIntent();
        String data = intent.getStringExtra("code");
        mNumber = intent.getStringExtra("number");

        // Parsing happens after all views are bound, but the texts are written later, when
        // mHandler handles the queued message.
        getParseData(data);

    }


    public void initData() {
        // The first section has no click handler, so its arrow is hidden; only the second section
        // toggles.
        ivArrow1.setVisibility(View.INVISIBLE);
        tvField1.setText("产品简介");
        tvField2.setText("厂家信息");
        mInfoLeft1.setText("药品名称");
        // The tabs pad this two-character label out toward the width of the four-character labels
        // around it.
        mInfoLeft2.setText("剂\t\t\t型");
        mInfoLeft3.setText("制剂规格");
        mInfoLeft4.setText("包装规格");
        mInfoLeft5.setText("生产日期");

        nInfoLeft1.setText("有效日期");
        nInfoLeft2.setText("批准文号");
        nInfoLeft3.setText("生产企业");
        nInfoLeft4.setText("生产批号");
        nInfoLeft5.setText("签收单位");

    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * its messages are delivered on the main looper and handleMessage may update views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each value falls back to "无" when the parsed field is null; the product name is
            // shown twice, in the header and in the first info row.
            productName.setText(mMedicineInfo.getData().getCpmc() == null ? "无" : mMedicineInfo.getData().getCpmc());
            // Unlike the fields around it, mNumber is set with no fallback text.
            codeNumber.setText(mNumber);
            tvOrigin.setText(mMedicineInfo.get数据来源() == null ? "无" : mMedicineInfo.get数据来源());
            mInfoRight1.setText(mMedicineInfo.getData().getCpmc() == null ? "无" : mMedicineInfo.getData().getCpmc());
            mInfoRight2.setText(mMedicineInfo.getData().getJx() == null ? "无" : mMedicineInfo.getData().getJx());
            mInfoRight3.setText(mMedicineInfo.getData().getGg() == null ? "无" : mMedicineInfo.getData().getGg());
            mInfoRight4.setText(mMedicineInfo.getData().getBzgg() == null ? "无" : mMedicineInfo.getData().getBzgg());
            mInfoRight5.setText(mMedicineInfo.getData().getScrq() == null ? "无" : mMedicineInfo.getData().getScrq());
            nInfoRight1.setText(mMedicineInfo.getData().getYxrq() == null ? "无" : mMedicineInfo.getData().getYxrq());
            nInfoRight2.setText(mMedicineInfo.getData().getPzwh() == null ? "无" : mMedicineInfo.getData().getPzwh());
            nInfoRight3.setText(mMedicineInfo.getData().getScdw() == null ? "无" : mMedicineInfo.getData().getScdw());
            nInfoRight4.setText(mMedicineInfo.getData().getCpph() == null ? "无" : mMedicineInfo.getData().getCpph());
            nInfoRight5.setText(mMedicineInfo.getData().getQsdw() == null ? "无" : mMedicineInfo.getData().getQsdw());
        }

    };


    /**
     * Turns the JSON into mMedicineInfo, then sends message 0, so the views are filled on a later
     * pass of the main queue rather than immediately.
     */
    private void getParseData(String json) {
        Gson gson = new Gson();
        mMedicineInfo = gson.fromJson(json, MedicineInfo.class);
        mHandler.sendEmptyMessage(0);
    }


    @Override
    public void onClick(View v) {
        // Only the two views registered in initView send clicks here; any other id falls through
        // to default.
        switch (v.getId()) {
            //返回
            case R.id.imageView13:
                finish();
                break;
            //展开或收起厂家信息
            case R.id.rl:
                mAnimationUtil.toggle(true, message2, ivArrow2, 90, 0);
                break;

            default:
                break;
        }
    }


}
