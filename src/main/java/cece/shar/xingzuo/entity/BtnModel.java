/*
 * Small value holder for a grid button: an icon resource id, a title, and optional second title
 * and image strings. getData builds the fixed list of twelve sign entries, each with a mipmap icon
 * and its name.
 */
package cece.shar.xingzuo.entity;

import java.util.ArrayList;
import java.util.List;

import yiqibz.ijayu.gmoc.R;

public class BtnModel {
    public int img;
    public String title;
    public String title2;
    public String image;

    /**
     * Leaves title2 and image null.
     */
    public BtnModel(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public BtnModel(int img, String title, String title2, String image) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.image = image;
    }

    /**
     * Returns a new list on each call, in a fixed order. start_icon06 is used by two entries.
     */
    public static List<BtnModel> getData() {
        List<BtnModel> list = new ArrayList<>();
        list.add(new BtnModel(R.mipmap.start_icon01, "白羊座"));
        list.add(new BtnModel(R.mipmap.start_icon03, "金牛座"));
        list.add(new BtnModel(R.mipmap.start_icon04, "双子座"));
        list.add(new BtnModel(R.mipmap.start_icon08, "巨蟹座"));
        list.add(new BtnModel(R.mipmap.start_icon06, "狮子座"));
        list.add(new BtnModel(R.mipmap.start_icon09, "处女座"));
        list.add(new BtnModel(R.mipmap.start_icon12, "天秤座"));
        list.add(new BtnModel(R.mipmap.start_icon10, "天蝎座"));
        list.add(new BtnModel(R.mipmap.start_icon06, "射手座"));
        list.add(new BtnModel(R.mipmap.start_icon07, "摩羯座"));
        list.add(new BtnModel(R.mipmap.start_icon11, "水瓶座"));
        list.add(new BtnModel(R.mipmap.start_icon02, "双鱼座"));
        return list;
    }
}
