/*
 * Lets the user pick how many portions of a KDSOrderSingleGoodsBean to confirm, and hands that
 * number to a MealEndListener. setKdsOrderSingleGoodsBean has to run before show(). show() derives
 * the available count, switches between a one-line name and a count-view layout, and seeds
 * mealEndCount. While the dialog is open, the count view's changeCount callback keeps mealEndCount
 * in step, and the confirm button passes it on before closing.
 */
package com.selvero.xyxpos.kds.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selvero.xyxpos.kds.bean.KDSOrderSingleGoodsBean;
import com.selvero.xyxpos.kds.databinding.DialogSelectNumBinding;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.view.CountView;

/**
 * Same layout as the ordered-item dialog, but for a single-goods item. A refund counts from portions
 * already served, serving from portions still to serve.
 */
public class SelectNumSingleDialog extends BaseViewBindingDialog<DialogSelectNumBinding> implements View.OnClickListener {

    private MealEndListener mealEndListener;
    /**
     * Set on every show: the count view's value with several portions, otherwise 1.
     */
    private int mealEndCount = 1;
    private KDSOrderSingleGoodsBean kdsOrderSingleGoodsBean;
    /**
     * Set only in the constructor, so one dialog instance stays either a refund or a serving
     * dialog for its whole life.
     */
    private boolean isRefund;

    public SelectNumSingleDialog(Context context, MealEndListener mealEndListener, boolean isRefund) {
        super(context);
        this.mealEndListener = mealEndListener;
        this.isRefund = isRefund;
        getBinding().tvSelectNumBatchEnsure.setOnClickListener(this);
        getBinding().tvSelectNumBatchCancel.setOnClickListener(this);
    }

    /**
     * Stores the bean that the next show() reads; show() uses it without a null check.
     */
    public void setKdsOrderSingleGoodsBean(KDSOrderSingleGoodsBean kdsOrderSingleGoodsBean) {
        this.kdsOrderSingleGoodsBean = kdsOrderSingleGoodsBean;
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_470);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_310);
    }

    @Override
    public void show() {
        super.show();

        // For example, for an item with 2 served and 5 still to serve, a refund works from 2 and
        // serving works from 5.
        int canMealCount = isRefund ? kdsOrderSingleGoodsBean.getMealedCount() : kdsOrderSingleGoodsBean.getToMealCount();
        // The layout switches at 2: counts of 1 or less use the one-line name and a fixed count of
        // 1.
        boolean moreNum = canMealCount > 1;//单个商品 就不用商品异味显示
        getBinding().rlMultiGoods.setVisibility(moreNum ? View.VISIBLE : View.GONE);
        getBinding().tvGoodsNameOne.setVisibility(moreNum ? View.GONE : View.VISIBLE);
        // A refund always gets kds_meals_refund_num. Serving gets kds_meals_served_num for several
        // portions and kds_meals_served_action for one.
        getBinding().tvDiningOutTitle.setText(StringUtils.getString(moreNum ? isRefund ? com.selvero.xyxpos.kds.R.string.kds_meals_refund_num : com.selvero.xyxpos.kds.R.string.kds_meals_served_num : isRefund ? com.selvero.xyxpos.kds.R.string.kds_meals_refund_num : com.selvero.xyxpos.kds.R.string.kds_meals_served_action));
        boolean isEmptySpecification = TextUtils.isEmpty(kdsOrderSingleGoodsBean.getSpecificationNames());
        if (!moreNum) {
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the bare goods name
            // without parentheses.
            getBinding().tvGoodsNameOne.setText(kdsOrderSingleGoodsBean.getGoodsName() + (isEmptySpecification ? "" : ("(" + kdsOrderSingleGoodsBean.getSpecificationNames() + ")")));
            mealEndCount = 1;
        } else {
            getBinding().tvGoodsName.setText(kdsOrderSingleGoodsBean.getGoodsName());
            getBinding().tvGoodsCount.setText("X" + canMealCount);
            String specificationNames = isEmptySpecification ? "" : kdsOrderSingleGoodsBean.getSpecificationNames();
            // In the multi-portion layout, the specification sits in its own view and is hidden
            // when empty, instead of being appended to the name.
            getBinding().tvMulti.setText(specificationNames);
            getBinding().tvMulti.setVisibility(isEmptySpecification ? View.GONE : View.VISIBLE);
            // The count starts at the maximum, so confirming without changes reports every
            // portion: with 4 available, mealEnd(4).
            mealEndCount = canMealCount;
            getBinding().cvGoods.setCurrentCount(canMealCount);
            getBinding().cvGoods.setMaxCount(canMealCount);
            getBinding().cvGoods.initData();
            getBinding().cvGoods.setCountListener(new CountView.CountListener() {
                @Override
                public void zero(int num) {

                }

                @Override
                public void changeCount(int num) {
                    // Every change in the count view overwrites the number that confirm will
                    // report.
                    mealEndCount = num;
                }

                @Override
                public void beyondMax() {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.selvero.xyxpos.kds.R.id.tv_select_num_batch_cancel) {
            dismiss();
        } else if (v.getId() == com.selvero.xyxpos.kds.R.id.tv_select_num_batch_ensure) {
            // Passes the current number, which is 1 in the one-line layout, and then closes the
            // dialog.
            mealEndListener.mealEnd(mealEndCount);
            dismiss();
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean needBackBitmap() {
        return true;
    }

    @Override
    protected boolean getHideInput() {
        return false;
    }

    @Override
    protected long timeoutDismiss() {
        return 0;
    }

    public interface MealEndListener {
        void mealEnd(int num);
    }
}
