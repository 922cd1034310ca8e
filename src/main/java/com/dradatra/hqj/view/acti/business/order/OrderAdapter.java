/*
 * Binds order records to list rows and handles the actions on each row: opening details, rating,
 * paying, cancelling after a confirmation, and showing a sale-code QR dialog. Click listeners are
 * attached once per row view in initConverView and find their order through the view tags that
 * onBindViewData sets on each bind. The state text of an order decides which action is visible,
 * and cancel or evaluation results rewrite that text and refresh the list. The QR dialog is one
 * shared instance; adapterIsShow switches it to a success panel when a push message carries the
 * sale code it is showing.
 */
package com.dradatra.hqj.view.acti.business.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatra.R;
import com.dradatra.hqj.tool.PicassoUtils;
import com.dradatra.hqj.tool.ToolUser;
import com.dradatra.hqj.util.ScreenUtil;
import com.dradatra.hqj.view.acti.business.KViewHolder;
import com.dradatra.hqj.view.acti.business.ModelAdapter;
import com.dradatra.hqj.view.acti.business.evaluation.EvaluationActivity;
import com.dradatra.hqj.view.acti.business.goodsdetail.GoodsDetailActivity;
import com.dradatra.hqj.view.acti.business.http.HttpUtil;
import com.dradatra.hqj.view.acti.business.http.ResponseCallBack;
import com.dradatra.hqj.view.acti.business.jpush.PushBean;
import com.dradatra.hqj.view.acti.business.utils.ToastUtil;
import com.dradatra.hqj.view.acti.business.utils.Util;
import com.dradatra.hqj.view.custom.LoadingDialog;
import com.dradatra.hqj.zxing.createcode.CreatCodeBitmap;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;

public class OrderAdapter extends ModelAdapter<OrderItem> {
    private Activity mActivity;
    /**
     * Created on the first sale-code display and reused afterwards; stays null until then, which
     * adapterIsShow checks before touching it.
     */
    private Dialog qrcodeDialog;
    /**
     * One loading dialog shared by all rows, shown while a cancel request is running.
     */
    private LoadingDialog loadingDialog;
    private LayoutInflater mLayoutInflater;

    /**
     * Passes the row layout to the base adapter; the activity is kept for launching screens and
     * building dialogs.
     */
    public OrderAdapter(Activity context) {
        super(context, R.layout.layout_order_item);

        mLayoutInflater = LayoutInflater.from(context);
        mActivity = context;
        loadingDialog = new LoadingDialog(mActivity, "请求提交中，请稍候...");
    }

    /**
     * Marks the order with the given id as completed and, when isClear is set, drops it from the
     * list returned by getItems; a null id or no matching id leaves everything unchanged. The new
     * state text matches none of the branches in onBindViewData, so the row then shows it as plain
     * text in the close_order label.
     */
    public void submitEvaluationSuccess(String id, boolean isClear) {
        if (id == null) {
            return;
        }

        ArrayList<OrderItem> orderItems = getItems();

        for (OrderItem orderItem : orderItems) {
            if (orderItem.id.equals(id)) {
                orderItem.state = "已完成";

                if (isClear) {
                    // The loop breaks right after this removal, so iteration never continues over
                    // the changed list.
                    orderItems.remove(orderItem);
                }

                notifyDataSetChanged();

                break;
            }
        }
    }

    @Override
    public void initConverView(KViewHolder holder) {
        // Listeners are attached once per row view; each reads its order from the view tag, which
        // onBindViewData replaces on every bind, so a recycled row acts on the order it currently
        // shows.
        holder.findView(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderItem orderItem = (OrderItem) v.getTag();
                OrderDetailActivity.show(mActivity, orderItem.id);
            }
        });

        holder.findView(R.id.iv_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderItem orderItem = (OrderItem) v.getTag();
                EvaluationActivity.show(mActivity, orderItem.id, orderItem.startypekey1, orderItem.startypekey2,orderItem.startypekey3,orderItem.startypekey4);
            }
        });

        holder.findView(R.id.pay_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderItem orderItem = (OrderItem) v.getTag();
                orderItem.pay(mActivity);
            }
        });

        holder.findView(R.id.cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final OrderItem orderItem = (OrderItem) v.getTag();

                // The order is cancelled only after the user confirms; setCancelable(false) keeps
                // back presses and outside taps from closing the dialog.
                AlertDialog dialog = new AlertDialog.Builder(getContext())
                        .setMessage("是否取消订单？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadingDialog.show();
                                HttpUtil.orderCancel(orderItem.id, ToolUser.getUserId(), new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String msg) {
                                        ToastUtil.showLong("订单已取消");
                                        // Updating the state in place lets the rebind show the
                                        // cancelled text through the else branch of
                                        // onBindViewData.
                                        orderItem.state = "已取消";
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void end() {
                                        super.end();
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(false)
                        .create();
                dialog.show();

            }
        });

        holder.findView(R.id.use_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderItem orderItem = (OrderItem) v.getTag();
                // An empty sale code on the tagged order stops at the toast inside
                // showQRcodeDialog and opens nothing.
                showQRcodeDialog(orderItem.shopname, orderItem.getGoodsListName(), orderItem.salecode);
            }
        });
    }

    /**
     * Fills the shared sale-code dialog with shop name, goods name and code, draws the code as a
     * square QR image and shows it. The code text is spaced by Util.formatSpaceIn4Text, and
     * adapterIsShow strips those spaces again before comparing.
     */
    private void showQRcodeDialog(String shopName, String name, String saleCode) {
        if (TextUtils.isEmpty(saleCode)) {
            ToastUtil.showLong("消费码错误，请稍候再试");
            return;
        }

        if (qrcodeDialog == null) {
            // Built once; a tap anywhere on the dialog content closes it.
            qrcodeDialog = new Dialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
            qrcodeDialog.setContentView(R.layout.dialog_salecode);
            qrcodeDialog.findViewById(R.id.dialog_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qrcodeDialog.dismiss();
                }
            });
        }

        TextView tvShopName = (TextView) qrcodeDialog.findViewById(R.id.shop_name);
        TextView tvGoodsName = (TextView) qrcodeDialog.findViewById(R.id.goods_name);
        TextView tvSalecode = (TextView) qrcodeDialog.findViewById(R.id.salecode);

        tvShopName.setText(shopName);
        tvGoodsName.setText(name);
        tvSalecode.setText(Util.formatSpaceIn4Text(saleCode));

        ImageView qrcodeImg = (ImageView) qrcodeDialog.findViewById(R.id.qr_code);
        // This step and the two hiding steps below undo what adapterIsShow does on a matching push
        // (QR hidden, close button and success panel shown), so the reused dialog reopens in its
        // QR state.
        qrcodeImg.setVisibility(View.VISIBLE);

        qrcodeDialog.findViewById(R.id.iv_del).setVisibility(View.GONE);
        // 250 dp is converted to pixels for the current screen density and used for both width and
        // height of the QR bitmap.
        int qrImgSize = ScreenUtil.dip2px(mActivity, 250);
        qrcodeImg.setImageBitmap(CreatCodeBitmap.createQRImage(saleCode, qrImgSize, qrImgSize, 1));

        LinearLayout layoutSuccess = (LinearLayout) qrcodeDialog.findViewById(R.id.ll_success);

        layoutSuccess.setVisibility(View.GONE);

        qrcodeDialog.show();
    }

    @Override
    public void onBindViewData(KViewHolder holder, OrderItem orderItem, int position) {
        // A null item leaves the row as it was last bound.
        if (orderItem == null) {
            return;
        }

        holder.findView(R.id.ll_shop).setTag(orderItem);
        holder.findView(R.id.iv_evaluation).setTag(orderItem);
        holder.findView(R.id.cancel_order).setTag(orderItem);
        holder.findView(R.id.pay_order).setTag(orderItem);
        holder.findView(R.id.use_order).setTag(orderItem);

        // All action views are hidden first because a recycled row may still show the action of
        // the order it held before; the state check below then reveals exactly one.
        holder.findView(R.id.iv_evaluation).setVisibility(View.INVISIBLE);
        holder.findView(R.id.layout_pay_order).setVisibility(View.INVISIBLE);
        holder.findView(R.id.use_order).setVisibility(View.INVISIBLE);
        holder.findView(R.id.close_order).setVisibility(View.INVISIBLE);
        holder.findView(R.id.success_order).setVisibility(View.INVISIBLE);

        // States are matched by exact text; any other value, such as the cancelled or completed
        // text set by this adapter, falls to the else branch and is shown as-is.
        if (orderItem.state.equals("待付款")) {
            holder.findView(R.id.layout_pay_order).setVisibility(View.VISIBLE);
        } else if (orderItem.state.equals("待使用")) {
            holder.findView(R.id.use_order).setVisibility(View.VISIBLE);
        } else if (orderItem.state.equals("待评价")) {
            holder.findView(R.id.iv_evaluation).setVisibility(View.VISIBLE);
        } else if (orderItem.state.equals("交易完成")) {
            holder.findView(R.id.success_order).setVisibility(View.VISIBLE);
        } else {
            TextView tvClose = ((TextView) holder.findView(R.id.close_order));
            tvClose.setVisibility(View.VISIBLE);
            tvClose.setText(orderItem.state);
        }

        ImageView logoImgView = (ImageView) holder.findView(R.id.iv_shop_logo);
        // The logo path of the order is appended to a fixed base URL, and a placeholder is shown
        // until the image loads.
        Picasso.get().load("http://img.example/" + orderItem.pic).placeholder(R.drawable.default_image).into(logoImgView);
        ((TextView) holder.findView(R.id.shop_name)).setText(orderItem.shopname);
        ((TextView) holder.findView(R.id.tv_order_source)).setText("订单来源：" + (TextUtils.isEmpty(orderItem.activityid) ? "常规订单" : "优选go订单"));
        ((TextView) holder.findView(R.id.tv_time)).setText(orderItem.getTime());
        ((TextView) holder.findView(R.id.tv_total_money)).setText(Util.format(orderItem.actualpayment));
    }

    private LinearLayout getType2Layout(String photoUrl, double price) {
        LinearLayout layoutItem = (LinearLayout) mLayoutInflater.inflate(R.layout.layout_order_goods_item, null);
        ImageView imageView = (ImageView) layoutItem.findViewById(R.id.iv_goods_img);
        if (TextUtils.isEmpty(photoUrl)) {
            imageView.setImageResource(R.drawable.default_image);
        } else {
            PicassoUtils.picNoUtil(mActivity, HttpUtil.getPhotoUrl(photoUrl), imageView);
        }
        ((TextView) layoutItem.findViewById(R.id.tv_goods_name)).setText("优惠买单");
        ((TextView) layoutItem.findViewById(R.id.tv_goods_price)).setText("¥" + Util.format(price));
        ((TextView) layoutItem.findViewById(R.id.tv_goods_count)).setVisibility(View.INVISIBLE);

        return layoutItem;
    }

    private View.OnClickListener goodsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String goodsId = v.getTag().toString();
            GoodsDetailActivity.show(mActivity, goodsId);
        }
    };

    private LinearLayout getGoodsLayout(OrderGoodsItem orderGoodsItem) {
        LinearLayout layoutItem = (LinearLayout) mLayoutInflater.inflate(R.layout.layout_order_goods_item, null);
        ImageView imageView = (ImageView) layoutItem.findViewById(R.id.iv_goods_img);
        if (TextUtils.isEmpty(orderGoodsItem.photoUrl)) {
            imageView.setImageResource(R.drawable.default_image);
        } else {
            PicassoUtils.picNoUtil(mActivity, HttpUtil.getPhotoUrl(orderGoodsItem.photoUrl), imageView);
        }
        ((TextView) layoutItem.findViewById(R.id.tv_goods_name)).setText(orderGoodsItem.name);
        ((TextView) layoutItem.findViewById(R.id.tv_goods_price)).setText("¥" + Util.format(orderGoodsItem.price));
        ((TextView) layoutItem.findViewById(R.id.tv_goods_count)).setText("x" + orderGoodsItem.count);

        return layoutItem;
    }

    /**
     * Handles a push message: if the shared dialog is on screen and the pushed sale code equals
     * the shown code with spaces removed, the dialog swaps the QR image for the success panel. For
     * example, a shown text of "1234 5678" matches a pushed "12345678". The close button then
     * dismisses the dialog, and the evaluate button opens the evaluation screen for the pushed
     * order before dismissing it.
     */
    public void adapterIsShow(final PushBean pushBean) {
        // No sale code dialog has been opened yet
        if (qrcodeDialog == null) {
            return;
        }
        TextView saleCode = (TextView) qrcodeDialog.findViewById(R.id.salecode);
        Button goEvluate = (Button) qrcodeDialog.findViewById(R.id.btn_go_evluate);
        ImageView QRcode = (ImageView) qrcodeDialog.findViewById(R.id.qr_code);
        ImageView close = (ImageView) qrcodeDialog.findViewById(R.id.iv_del);
        LinearLayout llSuccess = (LinearLayout) qrcodeDialog.findViewById(R.id.ll_success);
        // The code is read back from the dialog text, so it is the one last set by
        // showQRcodeDialog.
        final String salecoce = saleCode.getText().toString();

        if (qrcodeDialog != null && qrcodeDialog.isShowing() && pushBean.getSalecode().equals(salecoce.replace(" ", ""))) {
            QRcode.setVisibility(View.GONE);
            llSuccess.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qrcodeDialog.dismiss();
                }
            });

            goEvluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EvaluationActivity.show(mActivity, pushBean.getOrderid(),pushBean.getStartypekey1(),pushBean.getStartypekey2(),pushBean.getStartypekey3(),pushBean.getStartypekey4());
                    qrcodeDialog.dismiss();
                }
            });

        }
    }
}
