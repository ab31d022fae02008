package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the recharge amounts offered in a city.
 */
public class MoneyConfigModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    /**
     * Only data has a getter. The status fields are filled in but not exposed.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Recharge amount in fen; the adapter reports money / 100 in yuan.
         */
        private int money;
        /**
         * Bonus in fen; null or 0 shows no bonus.
         */
        private Integer presentedMoney;

        /**
         * An int, so an unset amount reads 0. For example, 5000 fen is reported as 50 yuan.
         */
        public int getMoney() {
            return money;
        }

        public Integer getPresentedMoney() {
            return presentedMoney;
        }
    }
}
