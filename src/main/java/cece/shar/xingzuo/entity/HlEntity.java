/*
 * Plain mutable holder of twenty-one string fields, each with a getter and a setter and no other
 * logic.
 */
package cece.shar.xingzuo.entity;

public final class HlEntity {

    /**
     * Every field starts as an empty string, so each getter returns "" rather than null until its
     * setter is called.
     */
    private String yi = "";

    private String ji = "";

    private String nongli = "";

    private String yueming = "";

    private String wuhou = "";

    private String yuexiang = "";

    private String rilu = "";

    private String pengzubaiji = "";

    /**
     * tv6 through tv18 are thirteen fields that follow the same pattern as the named fields above
     * them.
     */
    private String tv6 = "";

    private String tv7 = "";

    private String tv8 = "";

    private String tv9 = "";

    private String tv10 = "";

    private String tv11 = "";

    private String tv12 = "";
    private String tv13 = "";

    private String tv14 = "";

    private String tv15 = "";

    private String tv16 = "";

    private String tv17 = "";

    private String tv18 = "";


    /**
     * Getters return the stored reference as is, with no formatting or defaults.
     */
    public final String getJi() {
        return this.ji;
    }

    public final String getNongli() {
        return this.nongli;
    }

    public final String getPengzubaiji() {
        return this.pengzubaiji;
    }

    public final String getRilu() {
        return this.rilu;
    }

    public final String getTv10() {
        return this.tv10;
    }

    public final String getTv11() {
        return this.tv11;
    }

    public final String getTv12() {
        return this.tv12;
    }

    public final String getTv13() {
        return this.tv13;
    }

    public final String getTv14() {
        return this.tv14;
    }

    public final String getTv15() {
        return this.tv15;
    }

    public final String getTv16() {
        return this.tv16;
    }

    public final String getTv17() {
        return this.tv17;
    }

    public final String getTv18() {
        return this.tv18;
    }

    public final String getTv6() {
        return this.tv6;
    }

    public final String getTv7() {
        return this.tv7;
    }

    public final String getTv8() {
        return this.tv8;
    }

    public final String getTv9() {
        return this.tv9;
    }

    public final String getWuhou() {
        return this.wuhou;
    }

    public final String getYi() {
        return this.yi;
    }

    public final String getYueming() {
        return this.yueming;
    }

    public final String getYuexiang() {
        return this.yuexiang;
    }

    /**
     * Setters assign without any check. Passing null makes the matching getter return null from
     * then on, replacing the "" default.
     */
    public final void setJi(String ji) {
        this.ji = ji;
    }

    public final void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public final void setPengzubaiji(String pengzubaiji) {
        this.pengzubaiji = pengzubaiji;
    }

    public final void setRilu(String rilu) {
        this.rilu = rilu;
    }

    public final void setTv10(String tv10) {
        this.tv10 = tv10;
    }

    public final void setTv11(String tv11) {
        this.tv11 = tv11;
    }

    public final void setTv12(String tv12) {
        this.tv12 = tv12;
    }

    public final void setTv13(String tv13) {
        this.tv13 = tv13;
    }

    public final void setTv14(String tv14) {
        this.tv14 = tv14;
    }

    public final void setTv15(String tv15) {
        this.tv15 = tv15;
    }

    public final void setTv16(String tv16) {
        this.tv16 = tv16;
    }

    public final void setTv17(String tv17) {
        this.tv17 = tv17;
    }

    public final void setTv18(String tv18) {
        this.tv18 = tv18;
    }

    public final void setTv6(String tv6) {
        this.tv6 = tv6;
    }

    public final void setTv7(String tv7) {
        this.tv7 = tv7;
    }

    public final void setTv8(String tv8) {
        this.tv8 = tv8;
    }

    public final void setTv9(String tv9) {
        this.tv9 = tv9;
    }

    public final void setWuhou(String wuhou) {
        this.wuhou = wuhou;
    }

    public final void setYi(String yi) {
        this.yi = yi;
    }

    public final void setYueming(String yueming) {
        this.yueming = yueming;
    }

    /**
     * No equals, hashCode or toString is defined, so instances compare by identity.
     */
    public final void setYuexiang(String yuexiang) {
        this.yuexiang = yuexiang;
    }


}
