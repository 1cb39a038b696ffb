/*
 * Stores one record of eight fields, seven of them text and one an int, each starting as an empty
 * string or zero, with getters, setters and a toString that prints only pageUrl.
 */
package cece.shar.xingzuo.entity;

import java.util.Objects;

public final class PolicyInfoObjModel {
    /**
     * Every String field starts as an empty string and no setter accepts null, so a getter here
     * never returns null for any text field.
     */
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String createDate = "";
    /**
     * The id is a plain int that defaults to 0, and its setter takes any value, including 0 or
     * negatives, with no range check.
     */
    private int id;
    private String pageUrl = "";
    private String privContent = "";
    private String privUid = "";

    public final String getChannelId() {
        return channelId;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final String getChannelType() {
        return channelType;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final int getId() {
        return id;
    }

    public final String getPageUrl() {
        return pageUrl;
    }

    public final String getPrivContent() {
        return privContent;
    }

    public final String getPrivUid() {
        return privUid;
    }

    /**
     * Every String setter passes its argument to Objects.requireNonNull before storing it, and the int setter does
     * not. Keep that step when adding String fields.
     */
    public final void setChannelId(String channelId) {
        Objects.requireNonNull(channelId);
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        Objects.requireNonNull(channelName);
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        Objects.requireNonNull(channelType);
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        Objects.requireNonNull(createDate);
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        Objects.requireNonNull(pageUrl);
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        Objects.requireNonNull(privContent);
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        Objects.requireNonNull(privUid);
        this.privUid = privUid;
    }

    /**
     * Only pageUrl appears in the output, so two objects that differ in every other field print
     * the same text; PolicyInfoModel.toString embeds this result.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PolicyInfoObjModel(pageUrl='");
        sb.append(this.pageUrl);
        sb.append("')");
        return sb.toString();
    }
}
