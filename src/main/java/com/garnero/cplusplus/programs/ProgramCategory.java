/*
 * Serializable pair of a program category's id and name, filled from the serialized category list
 * and shown by the categories screen.
 */
package com.garnero.cplusplus.programs;

import java.io.Serializable;

public class ProgramCategory implements Serializable {

    private static final long serialVersionUID = -4472063598541978993L;

    private int programCategoryId;
    private String programCategory;

    public String getProgramCategory() {
        return programCategory;
    }
    public int getProgramCategoryId() {
        return programCategoryId;
    }
}
