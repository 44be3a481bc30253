/*
 * Lists stored KDS records in a large dialog and lets the user wipe them. Each show() reloads the
 * list from KDSDBUtil through initAdapter, which builds the RecordAdapter on first use and swaps
 * in new data afterwards. The clear button deletes every record and reloads the same way, and a
 * tap on rl_main closes the dialog.
 */
package com.selvero.xyxpos.kds.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvero.xyxpos.kds.adapter.RecordAdapter;
import com.selvero.xyxpos.kds.bean.KDSRecordBean;
import com.selvero.xyxpos.kds.database.KDSDBUtil;
import com.selvero.xyxpos.kds.databinding.DialogKdRecordBinding;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseViewBindingDialog;
import com.selvero.xyxpos.library.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderRecordDialog extends BaseViewBindingDialog<DialogKdRecordBinding> implements View.OnClickListener {

    /**
     * Created on the first initAdapter call and reused on later shows of the same dialog.
     */
    private RecordAdapter recordAdapter;
    private List<KDSRecordBean> kdsRecordBeanList;

    public OrderRecordDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        getBinding().tvClear.setOnClickListener(this);
        getBinding().rlMain.setOnClickListener(this);
        // Only the layout manager is set here; the adapter is attached lazily, after the first
        // show().
        getBinding().rvRecord.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected float getWidth() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_1280);
    }

    @Override
    protected float getHeight() {
        return BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_800);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so records are read again from the database every time the
        // dialog opens.
        initAdapter();
    }


    private void initAdapter() {
        if (kdsRecordBeanList == null) {
            kdsRecordBeanList = new ArrayList<>();
        }
        kdsRecordBeanList.clear();
        // This replaces the list reference with the database result, so the clear() above only
        // empties the previous list object.
        kdsRecordBeanList = KDSDBUtil.getAllRecordBean();
        // Reversed in place, so records returned as A, B, C display as C, B, A.
        Collections.reverse(kdsRecordBeanList);
        if (recordAdapter == null) {
            recordAdapter = new RecordAdapter(kdsRecordBeanList);
            getBinding().rvRecord.setAdapter(recordAdapter);
            // The empty-data layout is attached once, when the adapter is created.
            recordAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            recordAdapter.setNewInstance(kdsRecordBeanList);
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

    @Override
    public void onClick(View v) {
        if (v.getId() == com.selvero.xyxpos.kds.R.id.rl_main) {
            dismiss();
        } else if (v.getId() == com.selvero.xyxpos.kds.R.id.tv_clear) {
            // Deletes first and then reloads, so the list shows what remains in the database.
            KDSDBUtil.removeAllRecords();
            initAdapter();
        }
    }
}
