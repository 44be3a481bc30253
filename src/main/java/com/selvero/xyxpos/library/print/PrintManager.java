package com.selvero.xyxpos.library.print;

import android.text.TextUtils;

import com.selvero.xyxpos.library.bean.PrintSimpleBean;
import com.selvero.xyxpos.library.bean.TableChangeBean;
import com.selvero.xyxpos.library.print.quene.PrintQueueManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out the plain-text kitchen slips and queues them for the printer.
 */
public class PrintManager {
    private static PrintManager instance;

    private PrintManager() {
    }

    public static synchronized PrintManager getInstance() {
        if (instance == null) {
            instance = new PrintManager();
        }
        return instance;
    }

    /**
     * Prints a table-transfer slip: title, old table -> new table, order number and time.
     *
     * @param bean     the transfer
     * @param isChange always true at the call site; the slip is the same either way
     */
    public void printTableTransfer(TableChangeBean bean, boolean isChange) {
        StringBuilder slip = new StringBuilder();
        slip.append("TABLE TRANSFER\n");
        slip.append(bean.getOldTableName()).append(" -> ").append(bean.getNewTableName()).append('\n');
        slip.append("Order: ").append(bean.getOrderName()).append('\n');
        slip.append("Time: ").append(bean.getOrderTime()).append('\n');
        PrintQueueManager.getInstance().add(slip.toString());
    }

    /**
     * Prints kitchen slips for served dishes: one slip per order number, in the order given.
     */
    public void printKdsGoodsList(List<PrintSimpleBean> list) {
        // A batch from the single-goods view may mix orders, so dishes are grouped by order number.
        Map<String, List<PrintSimpleBean>> orders = new LinkedHashMap<>();
        for (PrintSimpleBean bean : list) {
            List<PrintSimpleBean> dishes = orders.get(bean.getOrderSn());
            if (dishes == null) {
                dishes = new ArrayList<>();
                orders.put(bean.getOrderSn(), dishes);
            }
            dishes.add(bean);
        }
        for (List<PrintSimpleBean> dishes : orders.values()) {
            PrintQueueManager.getInstance().add(kitchenSlip("KITCHEN ORDER", dishes));
        }
    }

    /**
     * Prints a slip for one served dish.
     */
    public void printKdsSingleGoods(PrintSimpleBean bean) {
        List<PrintSimpleBean> dishes = new ArrayList<>();
        dishes.add(bean);
        PrintQueueManager.getInstance().add(kitchenSlip("KITCHEN DISH", dishes));
    }

    /**
     * Title, desk, order number and time from the first dish, a line per dish, then the remark.
     */
    private String kitchenSlip(String title, List<PrintSimpleBean> dishes) {
        PrintSimpleBean first = dishes.get(0);
        StringBuilder slip = new StringBuilder();
        slip.append(title).append('\n');
        slip.append("Desk: ").append(first.getDeskName()).append('\n');
        slip.append("Order: ").append(first.getOrderSn()).append('\n');
        slip.append("Time: ").append(first.getOrderTime()).append('\n');
        for (PrintSimpleBean dish : dishes) {
            slip.append(dish.getMealName());
            if (!TextUtils.isEmpty(dish.getSpecificationName())) {
                slip.append(" [").append(dish.getSpecificationName()).append(']');
            }
            slip.append(" x").append(dish.getCount()).append('\n');
        }
        if (!TextUtils.isEmpty(first.getRemark())) {
            slip.append("Remark: ").append(first.getRemark()).append('\n');
        }
        return slip.toString();
    }
}
