package cece.shar.xingzuo;

import yiqibz.ijayu.gmoc.R;

/**
 * The view ids the almanac pages look up, under the top-level name they import.
 */
public final class R$id {
    public static final int calendar = R.id.calendar;
    public static final int frameLayout = R.id.frameLayout;
    public static final int ivIcon = R.id.ivIcon;
    public static final int qib_date_l = R.id.qib_date_l;
    public static final int qib_date_n = R.id.qib_date_n;
    public static final int qib_dream_search = R.id.qib_dream_search;
    public static final int topbar = R.id.topbar;
    public static final int tv18 = R.id.tv18;
    public static final int tv_LOG_lunar = R.id.tv_LOG_lunar;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_date_1 = R.id.tv_date_1;
    public static final int tv_date_2 = R.id.tv_date_2;
    public static final int tv_ji = R.id.tv_ji;
    public static final int tv_yi = R.id.tv_yi;

    private R$id() {
    }
}
