/*
 * Holds a list of PrintSimpleBean lines given at construction; the getter returns that same list
 * object and the setter replaces it, with no copying or checks.
 */
package com.selvero.xyxpos.kds.bean;

import com.selvero.xyxpos.library.bean.PrintSimpleBean;

import java.util.List;

/**
 * Wraps the lines to print.
 */
public class PrintMealBean {
    private List<PrintSimpleBean> printSimpleBeanList;

    public PrintMealBean(List<PrintSimpleBean> printSimpleBeanList) {
        this.printSimpleBeanList = printSimpleBeanList;
    }

    public List<PrintSimpleBean> getPrintSimpleBeanList() {
        return printSimpleBeanList;
    }

    public void setPrintSimpleBeanList(List<PrintSimpleBean> printSimpleBeanList) {
        this.printSimpleBeanList = printSimpleBeanList;
    }
}
