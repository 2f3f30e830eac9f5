package com.dalmefen.chipslibrary.model;

/**
 * One chip: the id of what it stands for (a user id for the message recipients), the text shown
 * on the chip and the e-mail address that goes with it.
 */
public class Chip {

    private Object mId;
    private String mChipText;
    private String mEmail;

    public Chip(Object id, String chipText, String email) {
        this.mId = id;
        this.mChipText = chipText;
        this.mEmail = email;
    }

    public Object getId() {
        return mId;
    }

    public String getChipText() {
        return mChipText;
    }

    public String getEmail() {
        return mEmail;
    }
}
