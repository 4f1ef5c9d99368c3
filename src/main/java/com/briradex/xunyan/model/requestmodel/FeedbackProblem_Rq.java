package com.briradex.xunyan.model.requestmodel;

/**
 * 意见反馈: content, type ("1".."4"), the uploaded image urls as a JSON string, contact.
 */
public class FeedbackProblem_Rq extends BaseObjectModel {
    private String content;
    private String type;
    private String images;
    private String contact;

    public FeedbackProblem_Rq(String content, String type, String images, String contact) {
        this.content = content;
        this.type = type;
        this.images = images;
        this.contact = contact;
    }
}
