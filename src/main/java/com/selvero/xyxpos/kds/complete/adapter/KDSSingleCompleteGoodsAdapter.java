/*
 * Binds one card per dish in the completed single-dish view: a header chosen by order type, an
 * optional remark, and the name with mealedCount. The detail line holds either specifications for
 * normal goods or a scrolling list of package lines. Tapping the card opens SelectNumSingleDialog
 * and posts the chosen amount with postMealHandle for the dish's own order id. On success the
 * dish's count is lowered or its card is removed from this adapter's data.
 */
package com.selvero.xyxpos.kds.complete.adapter;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvero.xyxpos.kds.R;
import com.selvero.xyxpos.kds.bean.GoodsListBean;
import com.selvero.xyxpos.kds.bean.KDSOrderSingleGoodsBean;
import com.selvero.xyxpos.kds.bean.PackageInfoBean;
import com.selvero.xyxpos.kds.complete.viewholder.CompleteTextViewHolder;
import com.selvero.xyxpos.kds.dialog.SelectNumSingleDialog;
import com.selvero.xyxpos.kds.http.KDSHttpUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KDSSingleCompleteGoodsAdapter extends BaseQuickAdapter<KDSOrderSingleGoodsBean, CompleteTextViewHolder> {
    public KDSSingleCompleteGoodsAdapter(List<KDSOrderSingleGoodsBean> data) {
        super(R.layout.item_single_complete_goods,data);
    }

    @Override
    protected void convert(CompleteTextViewHolder holder, KDSOrderSingleGoodsBean kdsGoodsBean) {
        // Order type 2 is shown as takeout with the take number; every other value shows the desk
        // name as dine-in.
        boolean isTakeout = kdsGoodsBean.getOrderType() == 2;
        holder.setText(R.id.tv_table_name, isTakeout ? kdsGoodsBean.getTakeNoDes() : kdsGoodsBean.getDeskName());
        holder.setText(R.id.tv_order_type, StringUtils.getString(isTakeout ?
                com.selvero.xyxpos.library.R.string.app_outband : com.selvero.xyxpos.library.R.string.app_dinein));
        String remark = kdsGoodsBean.getRemark();
        if (TextUtils.isEmpty(remark)) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(StringUtils.getString(com.selvero.xyxpos.library.R.string.app_print_remark, remark));
        }
        holder.setText(R.id.tv_goods_name, kdsGoodsBean.getGoodsName());
        // Shows mealedCount, which the click handler lowers after a partial send.
        holder.setText(R.id.tv_goods_count, "X" + kdsGoodsBean.getMealedCount());
        // A normal dish shows its specification text, or hides the detail line when there is none.
        if (kdsGoodsBean.getGoodsType() == 0) {//普通商品
            if (TextUtils.isEmpty(kdsGoodsBean.getSpecificationNames())) {
                holder.tvPackageDetail.setVisibility(View.GONE);
            } else {
                holder.tvPackageDetail.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_package_detail, kdsGoodsBean.getSpecificationNames());
            }
        } else if (kdsGoodsBean.getGoodsType() == 1) {
            List<PackageInfoBean> packageInfo = kdsGoodsBean.getPackageInfo();
            if (packageInfo != null && packageInfo.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (PackageInfoBean packageInfoBean : packageInfo) {
                    sb.append(packageInfoBean.getGoodsName()).append(" ").append("x" + packageInfoBean.getQuantity()).append("\n");
                }
                holder.tvPackageDetail.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_package_detail, sb.toString());
                // Lets a long package list scroll inside the text view.
                holder.tvPackageDetail.setMovementMethod(ScrollingMovementMethod.getInstance());
            } else {
                holder.tvPackageDetail.setVisibility(View.GONE);
            }
        }
        // A new listener is set on each bind, so a tap always refers to the bean bound now.
        holder.rlSingleOrderGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // multi is captured at click time and used again after the request returns; the
                // row itself is removed by its bean, wherever the list has moved it by then.
                boolean multi = kdsGoodsBean.getMealedCount() > 1;
                SelectNumSingleDialog selectNumDialog = new SelectNumSingleDialog(getContext(), new SelectNumSingleDialog.MealEndListener() {
                    @Override
                    public void mealEnd(int selectNum) {
                        // Each request carries one entry: the dish's type, its item id and the
                        // chosen amount as quantity.
                        List<GoodsListBean> goodsListBeans = new ArrayList<>();
                        GoodsListBean goodsListBean = new GoodsListBean();
                        goodsListBean.setGoodsType(kdsGoodsBean.getGoodsType());
                        goodsListBean.setItemId(kdsGoodsBean.getItemId());
                        goodsListBean.setQuantity(selectNum);
                        goodsListBeans.add(goodsListBean);
                        // Uses the order id stored on the dish bean, so each card can belong to a
                        // different order.
                        KDSHttpUtil.postMealHandle(2, kdsGoodsBean.getOrderId(), false, goodsListBeans)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new BaseObserver<String>() {
                                    @Override
                                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                                        if (multi) {
                                            // Example: mealedCount 3 at click; choosing 3 removes
                                            // the card, choosing 1 leaves it showing 2.
                                            if (kdsGoodsBean.getMealedCount() == selectNum) {
                                                // remove(Object) finds the bean by equals; if it is
                                                // already gone, nothing is removed but the list is
                                                // still redrawn.
                                                getData().remove(kdsGoodsBean);
                                                notifyDataSetChanged();
                                            } else {
                                                kdsGoodsBean.setMealedCount(kdsGoodsBean.getMealedCount() - selectNum);
                                                notifyDataSetChanged();
                                            }
                                        } else {
                                            // Not multi: any success removes the card.
                                            getData().remove(kdsGoodsBean);
                                            notifyDataSetChanged();
                                        }

                                    }
                                });
                    }

                }, true);
                selectNumDialog.setKdsOrderSingleGoodsBean(kdsGoodsBean);
                selectNumDialog.show();
            }
        });
    }
}
