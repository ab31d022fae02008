package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope for the signed-in user's profile.
 */
public class MeModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String tel;
        private String ossAvatar;
        private String invitationCode;
        /**
         * Null when not chosen, 1 male, anything else female.
         */
        private Integer gender;
        /**
         * 1 verified; 2 lets the user open the real-name verification.
         */
        private int verifyStatus;
        /**
         * Null or anything but 1 means no membership.
         */
        private Integer vipStatus;
        /**
         * A missing count reads 0.
         */
        private int couponUsableNum;
        /**
         * In fen.
         */
        private Integer balance;
        /**
         * Charged energy in Wh; shown in kWh. The key keeps its spelling.
         */
        private Integer chargDegree;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getOssAvatar() {
            return ossAvatar;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        /**
         * Null when not chosen, so check before unboxing; a null would throw NullPointerException.
         */
        public Integer getGender() {
            return gender;
        }

        /**
         * A missing status reads 0, which is neither verified nor 2.
         */
        public int getVerifyStatus() {
            return verifyStatus;
        }

        /**
         * Integer, so compare it with equals or check for null before unboxing.
         */
        public Integer getVipStatus() {
            return vipStatus;
        }

        public int getCouponUsableNum() {
            return couponUsableNum;
        }

        /**
         * e.g. 1050 fen is 10.50 yuan; null when absent.
         */
        public Integer getBalance() {
            return balance;
        }

        /**
         * e.g. 12500 Wh is 12.5 kWh.
         */
        public Integer getChargDegree() {
            return chargDegree;
        }
    }
}
