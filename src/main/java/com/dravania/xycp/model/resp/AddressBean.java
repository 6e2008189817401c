/*
 * A single mutable name is the whole row; it is null until setName runs, so code that shows it
 * must handle an unset name.
 */
package com.dravania.xycp.model.resp;

/**
 * A title row in mixed adapter lists: a period or grade heading, or an empty-list hint; only its
 * name is shown.
 */
public class AddressBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
