/*
 * Maps channel name keys to integer ids. getValue reads the key from the app's channel string
 * resource and looks it up in the table.
 */
package cece.shar.xingzuo.entity;

import cece.shar.xingzuo.App;

import java.util.HashMap;

import yiqibz.ijayu.gmoc.R;

public final class ChannelIdConfig {
    public static  final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = new HashMap<>();

    static {
        values.put("huawei", 8);
        values.put("vivo", 9);
        values.put("xiaomi", 11);
        values.put("oppo", 12);
        values.put("tecent", 13);
        values.put("wandoujia", 14);
        values.put("three", 15);
        values.put("baidu", 16);
        values.put("meizu", 17);
    }

    private ChannelIdConfig() {
    }

    /**
     * Needs App.getContext() to return a context. It returns null when the resource value is not
     * one of the nine keys, so callers unboxing to int must check first.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
