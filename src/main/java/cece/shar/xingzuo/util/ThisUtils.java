package cece.shar.xingzuo.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import yiqibz.ijayu.gmoc.R;

/**
 * The pictures of the avatar maker: textures, plain backgrounds and the head overlays.
 */
public final class ThisUtils {
    private ThisUtils() {
    }

    /**
     * Textures, decoded as bitmaps and blurred behind the head.
     */
    public static List<Integer> getBackgroundList1() {
        return new ArrayList<>(Arrays.asList(R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3));
    }

    public static List<Integer> getBackgroundList2() {
        return new ArrayList<>(Arrays.asList(R.drawable.background_1, R.drawable.background_2, R.drawable.background_3));
    }

    public static List<Integer> getBackgroundList3() {
        return new ArrayList<>(Arrays.asList(R.drawable.background_4, R.drawable.background_5, R.drawable.background_6));
    }

    /**
     * The grid icons of the head overlays, in the order of getAnglePosList().
     */
    public static List<Integer> getAnglePosIconList() {
        return new ArrayList<>(Arrays.asList(R.drawable.angle_icon_1, R.drawable.angle_icon_2, R.drawable.angle_icon_3));
    }

    public static List<Integer> getAnglePosList() {
        return new ArrayList<>(Arrays.asList(R.drawable.angle_1, R.drawable.angle_2, R.drawable.angle_3));
    }
}
