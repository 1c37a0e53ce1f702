/*
 * Serializable record of one program: its ids, definition, HTML source and sort order. With no
 * setters, its values come from the serialized form that the program list reads from the assets.
 */
package com.garnero.cplusplus.programs;

import java.io.Serializable;

public class Program implements Serializable {

    /**
     * Must match the stored objects, or deserializing them fails.
     */
    private static final long serialVersionUID = -7587923863070018205L;

    private int programId;
    private int programCategoryId;

    private String programDefinition;
    private String htmlSourceCode;

    private String sourceCodeFileName;
    private String programData;
    private int programSortOrder;

    public String getHtmlSourceCode() {
        return htmlSourceCode;
    }
    public int getProgramCategoryId() {
        return programCategoryId;
    }
    public String getProgramDefinition() {
        return programDefinition;
    }
    public int getProgramId() {
        return programId;
    }

    public int getProgramSortOrder() {
        return programSortOrder;
    }
}
