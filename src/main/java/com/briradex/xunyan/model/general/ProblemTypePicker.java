/*
 * Holds a display string and its id string as a pair; both are set only by the two-argument
 * constructor, since the class has no setters.
 */
package com.briradex.xunyan.model.general;

import java.io.Serializable;

public class ProblemTypePicker implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String showContent;//展示给用户的内容
    private String showId;  //展示给用户的内容中的id

    public ProblemTypePicker(String showContent, String showId) {
        this.showContent = showContent;
        this.showId = showId;
    }

    /**
     * Leaves both fields null, and no setter exists to fill them in afterwards.
     */
    public ProblemTypePicker() {
    }

    public String getShowContent() {
        return showContent;
    }

    public String getShowId() {
        return showId;
    }
}
