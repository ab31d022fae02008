package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope answered by register, login and password change.
 */
public class LoginModel implements Serializable {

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
         * Sent back by the app in the token header of every later request.
         */
        private String token;

        /**
         * NetWorkUtils reads it from SPUtils under Common.TOKEN, so it must be saved there before
         * any WithHeader call.
         */
        public String getToken() {
            return token;
        }
    }
}
