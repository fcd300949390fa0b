package com.meltemex.gnc2.model.utilmodel;

import java.io.Serializable;

/**
 * A phone contact picked as the receiver of a transfer.
 */
public class ContactModel implements Serializable {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
