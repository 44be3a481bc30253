package com.selvero.xyxpos.kds.bean;

import com.selvero.xyxpos.library.bean.PrintSimpleBean;

import java.util.List;

/**
 * Wraps the lines to print. Despite the field name, the elements are PrintSimpleBean, not
 * KDSOrderedItemBean.
 */
public class PrintMealBean {
    private List<PrintSimpleBean> kdsOrderedItemBeanList;

    public PrintMealBean(List<PrintSimpleBean> kdsOrderedItemBeanList) {
        this.kdsOrderedItemBeanList = kdsOrderedItemBeanList;
    }

    public List<PrintSimpleBean> getKdsOrderedItemBeanList() {
        return kdsOrderedItemBeanList;
    }

    public void setKdsOrderedItemBeanList(List<PrintSimpleBean> kdsOrderedItemBeanList) {
        this.kdsOrderedItemBeanList = kdsOrderedItemBeanList;
    }
}
