/*
 * Holds a response made of an integer code, a message and a nested PolicyInfoObjModel, with
 * setters that reject null for the two object fields.
 */
package cece.shar.xingzuo.entity;

import java.util.Objects;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    /**
     * Starts as an empty object rather than null, so getObj().getPageUrl() yields an empty string
     * before any set call.
     */
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final PolicyInfoObjModel getObj() {
        return obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        Objects.requireNonNull(msg);
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        Objects.requireNonNull(obj);
        this.obj = obj;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PolicyInfoModel(code=");
        sb.append(this.code);
        sb.append(", msg='");
        sb.append(this.msg);
        sb.append("', obj=");
        // Prints only the nested pageUrl, because PolicyInfoObjModel.toString outputs that one
        // field.
        sb.append(this.obj);
        sb.append(')');
        return sb.toString();
    }
}
