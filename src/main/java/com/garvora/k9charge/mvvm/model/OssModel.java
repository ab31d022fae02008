/*
 * Holds one set of temporary object storage credentials in a DataBean reached through getData; the
 * key id, secret, security token and bucket name come as one set and are read together.
 */
package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;

/**
 * Envelope for temporary object storage credentials.
 */
public class OssModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String accessKeyId;
        private String accessKeySecret;
        /**
         * Goes with the key id and secret of the same answer; mixing values from different answers
         * breaks the set.
         */
        private String securityToken;
        private String bucketName;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getBucketName() {
            return bucketName;
        }
    }
}
