/*
 * Shows a fixed-size confirmation dialog whose confirm button calls the CompleteListener given to
 * the constructor and then closes, while cancel only closes. Both buttons go through onClick,
 * which drops a click whenever LibAppUtils.isFastClick() reports true.
 */
package com.selvero.xyxpos.kds.dialog;

import android.content.Context;
import android.view.View;

import com.selvero.xyxpos.kds.databinding.DialogJudgeCompleteBinding;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.util.LibAppUtils;

public class JudgeCompleteDialog extends BaseViewBindingDialog<DialogJudgeCompleteBinding> implements View.OnClickListener {

    private CompleteListener completeListener;

    /**
     * The listener must be non-null for confirm to work, since onClick calls it directly without a
     * check.
     */
    public JudgeCompleteDialog(Context context, CompleteListener completeListener) {
        super(context);
        this.completeListener = completeListener;
        // Both buttons share this dialog as their handler, and onClick tells them apart by view
        // id.
        getBinding().tvJudgeCompleteBatchEnsure.setOnClickListener(this);
        getBinding().tvJudgeCompleteBatchCancel.setOnClickListener(this);
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_470);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_220);
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void onClick(View v) {
        // This check comes before the id test, so a rapid repeat tap on either button is ignored.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == com.selvero.xyxpos.kds.R.id.tv_judge_complete_batch_cancel) {
            dismiss();
        } else if (v.getId() == com.selvero.xyxpos.kds.R.id.tv_judge_complete_batch_ensure) {
            // The listener runs before dismiss(), so its work happens while the dialog is still
            // showing.
            completeListener.complete();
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

    public interface CompleteListener {
        void complete();
    }
}
