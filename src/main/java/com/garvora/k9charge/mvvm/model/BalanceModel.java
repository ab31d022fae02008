package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope for the user's balance.
 */
public class BalanceModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Amounts in fen, kept as strings: the balance screen parses them with Integer.valueOf
         * before formatting. Gson reads a JSON number into a String field as its digits.
         */
        private String balance;
        /**
         * In fen, like balance: "1050" is 10.50 yuan. A value with a decimal point, such as
         * "10.5", makes Integer.valueOf throw.
         */
        private String presentedBalance;

        public String getBalance() {
            return balance;
        }

        public String getPresentedBalance() {
            return presentedBalance;
        }
    }
}
