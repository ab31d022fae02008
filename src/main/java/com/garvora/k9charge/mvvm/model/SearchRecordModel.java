package com.garvora.k9charge.mvvm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for the user's latest search words, newest first.
 */
public class SearchRecordModel implements Serializable {

    private String resCode;
    private String resMsg;
    private boolean success;
    private String tracerId;
    private List<String> data;

    /**
     * Returns the list itself. Element 0 is the newest word.
     */
    public List<String> getData() {
        return data;
    }
}
