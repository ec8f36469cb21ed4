/*
 * Holds one receipt, a BookingBillBeanBean with a memo, an int bookAmount and an untyped image
 * list, and makes both classes Serializable.
 */
package com.quameza.houselease.ui.mine.model;

import java.io.Serializable;
import java.util.List;

public class ReceiptBean implements Serializable{


    private BookingBillBeanBean BookingBillBean;

    public BookingBillBeanBean getBookingBillBean() {
        return BookingBillBean;
    }

    public void setBookingBillBean(BookingBillBeanBean BookingBillBean) {
        this.BookingBillBean = BookingBillBean;
    }

    /**
     * This class is Serializable as well, because default serialization of ReceiptBean writes this
     * field, and a non-serializable value would throw NotSerializableException. The same applies
     * to every element in billImg at run time.
     */
    public static class BookingBillBeanBean implements Serializable{

        private String billMemo;
        private int bookAmount;
        private List<?> billImg;

        public String getBillMemo() {
            return billMemo;
        }

        public void setBillMemo(String billMemo) {
            this.billMemo = billMemo;
        }

        public int getBookAmount() {
            return bookAmount;
        }

        public void setBookAmount(int bookAmount) {
            this.bookAmount = bookAmount;
        }

        public List<?> getBillImg() {
            return billImg;
        }

        public void setBillImg(List<?> billImg) {
            this.billImg = billImg;
        }


    }
}
