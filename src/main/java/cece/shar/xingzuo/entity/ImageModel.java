/*
 * Supplies fixed lists of remote image address strings, one list per static method, for code that
 * needs a ready set of pictures. Each method builds a new ArrayList, appends literal HTTPS
 * addresses in a set order and returns it. The methods therefore share no state and may be called
 * in any order. Most lists hold twelve entries, while getDatas6 holds thirteen and getDatas9
 * twenty-four. The class has no fields, and nothing here loads, fetches or checks the addresses;
 * they are handed over as plain text.
 */
package cece.shar.xingzuo.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state and every member is static, so callers reach the lists through the class
 * name and never need an instance.
 */
public class ImageModel {

    /**
     * Returns twelve addresses; eleven end in .jpg and the eleventh ends in .png, so this list
     * mixes two file extensions.
     */
    public static List<String> getDatas() {
        // A new list is built on every call, so a caller that adds, removes or shuffles entries
        // changes only its own copy, and the next call returns the full list again.
        List<String> datas = new ArrayList<>();
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d0632efb0.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d06354729.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d06379904.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d063aba6c.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d063cbae0.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d0663da0f.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d0640698f.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d0642fd3b.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d06457638.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d0648a463.jpg");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d0652a349.png");
        datas.add("https://attach.xzw.com/album/2018-07-02/5b39d065c2ce9.jpg");
        // The list keeps the order of the add calls, so index 0 is always the first address above;
        // any code that maps a position to a picture depends on this order staying as written.
        return datas;
    }

    /**
     * Returns twelve .jpg addresses from one album path; as with every method here, the result is
     * a fresh mutable list that the caller owns.
     */
    public static List<String> getDatas1() {
        List<String> datas = new ArrayList<>();

        datas.add("https://attach.xzw.com/album/2017-08-02/59817539376c1.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981753d5ec88.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981754019c1b.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981753defd68.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981753b03646.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981753f0815e.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981753c2c9f3.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/59817539cbd2d.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981753cc78fa.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981753b8e9d4.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/5981753a6476e.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-02/59817538a177a.jpg");
        return datas;
    }

    /**
     * Returns twelve .jpg addresses in the order listed; the last three sort before the others by
     * file name, so the list is not in name order and should not be searched as if it were sorted.
     */
    public static List<String> getDatas2() {
        List<String> datas = new ArrayList<>();

        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dbe4a2a1.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dbed3194.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dbf6ca5c.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dc00a53f.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dc098067.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dc12d65e.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dc1b1e9f.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dc261844.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dc35eb13.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dbc93872.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dbd2cdd7.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7dbdba93b.jpg");
        return datas;
    }

    /**
     * Returns twelve .jpg addresses; the entries are not sorted by name, so a position in this
     * list has no meaning beyond the order of the add calls.
     */
    public static List<String> getDatas3() {
        List<String> datas = new ArrayList<>();

        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b0df3e8c.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b10e6735.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b0b3f121.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b12ade0e.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b1f09179.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b13bd98e.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b157f4ce.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b1741259.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b1947596.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b1a64edb.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b0c9697c.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b7b0fd6511.jpg");
        return datas;
    }

    /**
     * Returns twelve .jpg addresses, the same count as most lists here, so a caller can switch
     * between these lists without handling a different length.
     */
    public static List<String> getDatas4() {
        List<String> datas = new ArrayList<>();

        datas.add("https://attach.xzw.com/album/2017-06-22/594b79ec49b03.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79ecefcd8.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79ea7e6dc.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79ed9a46d.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79ee4cf8b.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79eeedd90.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79ef91319.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79eb1c866.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79f03e3a7.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79f337b03.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79f28a58e.jpg");
        datas.add("https://attach.xzw.com/album/2017-06-22/594b79ebabb37.jpg");
        return datas;
    }

    /**
     * Returns twelve .jpg addresses, and every entry in this list is a distinct string.
     */
    public static List<String> getDatas5() {
        List<String> datas = new ArrayList<>();

        datas.add("https://attach.xzw.com/album/2017-08-14/59911a17b0f0f.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a18bd24b.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a169d4ba.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a16cce45.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a156f627.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a1599606.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a15bc97f.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a1661ae8.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a1703db5.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a1801649.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a1832291.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911a1946ebf.jpg");
        return datas;
    }
    /**
     * Returns thirteen addresses, all ending in .png, unlike the twelve-entry .jpg lists; a caller
     * that assumes twelve entries per list and stops at index 11 never reaches the last one.
     */
    public static List<String> getDatas6() {
        List<String> datas = new ArrayList<>();
        datas.add("https://attach.xzw.com/album/2017-08-14/599116e82cef0.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599116fb694e3.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599116efc078f.png");
        // This entry and the next are the same string, so the list holds thirteen entries but only
        // twelve distinct addresses, and a set built from it has twelve members.
        datas.add("https://attach.xzw.com/album/2017-08-14/599116fe447ca.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599116fe447ca.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991170135ded.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599117035eb52.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599116f38a3cc.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599116f6d6fa2.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599116f899471.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/59911704b9b30.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599116ea75e7f.png");
        datas.add("https://attach.xzw.com/album/2017-08-14/599116ed52b69.png");
        return datas;
    }

    /**
     * Returns twelve .jpg addresses; the numbered methods skip 7, so there is no getDatas7 between
     * getDatas6 and this one.
     */
    public static List<String> getDatas8() {
        List<String> datas = new ArrayList<>();
        datas.add("https://attach.xzw.com/album/2017-08-14/5991154adf071.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991154bceefd.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991156e15adb.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991156e4d559.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/599115700e054.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991156e8ce1f.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/599115704f781.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991156ec651b.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991154d6d227.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991154eb330b.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/599115708517f.jpg");
        datas.add("https://attach.xzw.com/album/2017-08-14/5991156fbaf5a.jpg");
        return datas;
    }

    /**
     * Returns twenty-four addresses from several hosts, twice the size of most lists here; the
     * entries differ in form, with some being short image paths and others carrying long query
     * strings.
     */
    public static List<String> getDatas9() {
        List<String> datas = new ArrayList<>();


        // This entry and several later ones carry percent-encoded text in their query strings,
        // stored as literal characters; encoding them again would turn each % into %25 and change
        // the address.
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic%2Fec%2F02%2F8b%2Fec028be949eb98631999e870d8682131.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645425936&t=dd0712e7952f64e79605e88c28a3121b");
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_source%2Fc7%2F8a%2F03%2Fc78a030abf9940543004b4fea7ef3902.jpeg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645425936&t=58dab911bcabe4bcdb35987d6e765b83");
        datas.add("https://img2.baidu.com/it/u=2090606195,1473750087&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_source%2Fed%2F69%2Fa3%2Fed69a317a247373f8c8ceeeca33e2a84.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645425959&t=3a00e2ab94a191a402c77e55bb5d606b");
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic%2F0f%2F66%2Ffe%2F0f66fee8fd477fc25c5a4a1c515b81cd.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645425959&t=61cdecb4d3b2da4ef9fdd89df62ac98c");
        datas.add("https://img2.baidu.com/it/u=263373219,3678248769&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%3A%2F%2Fdingyue.ws.126.net%2F2021%2F0621%2Fe3cb01e3j00qv0h0s001ac000fq00fqc.jpg%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645426004&t=2b53f62d4722107215c7375172909ba3");
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%253A%252F%252Fdingyue.ws.126.net%252F2021%252F0621%252F317fd108j00qv0h0s000yc000hs00hsc.jpg%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645426004&t=8e9de523415a7f37e1d2306500d44efd");
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%3A%2F%2Fdingyue.ws.126.net%2F2021%2F0616%2F25ad02c5j00qus2g0001sc000hs00hsc.jpg%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645426004&t=a667a354d291c5d39a5384ba154c3e21");
        // Unlike the entries around it, this one ends in a token parameter rather than w and h
        // size values, so no width or height can be read from its query.
        datas.add("https://pics6.baidu.com/feed/63d9f2d3572c11dfab80c4fff43823d7f603c2bb.jpeg?token=c684a98050641c595332dbce175ea62e");
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fecyacg.net%2Fwp-content%2Fuploads%2F2019%2F07%2F63-1Z523154400450.jpg&refer=http%3A%2F%2Fecyacg.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645426033&t=9077bf789046e7339b04072dd185d6fe");
        datas.add("https://pics4.baidu.com/feed/b3119313b07eca8015a97b92ec7794daa04483f6.jpeg?token=c0bc2ab6170ce90dfdbaf93d0e61b518");
        datas.add("https://img2.baidu.com/it/u=448750883,4129976573&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        datas.add("https://img1.baidu.com/it/u=3144701946,4142891755&fm=253&fmt=auto&app=138&f=JPEG?w=496&h=500");
        datas.add("https://img2.baidu.com/it/u=589425264,2114516623&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        datas.add("https://img0.baidu.com/it/u=795647707,3081845453&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        datas.add("https://img0.baidu.com/it/u=2945303663,3378593098&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=802");
        datas.add("https://img2.baidu.com/it/u=1100600836,1850119361&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        datas.add("https://img2.baidu.com/it/u=1573831032,849889181&fm=253&fmt=auto&app=138&f=JPEG?w=504&h=500");
        datas.add("https://img2.baidu.com/it/u=3678349041,754072991&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        datas.add("https://img2.baidu.com/it/u=3828158066,2239743864&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500");
        // This entry has no w and h parameters, unlike its neighbours, so code that reads a size
        // from the address finds none here.
        datas.add("https://img1.baidu.com/it/u=1202489981,137551877&fm=26&fmt=auto");
        datas.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fblog%2F202101%2F29%2F20210129165954_b0280.thumb.1000_0.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645426188&t=e3c5e699f8e0ee1c4f918afd1a97e5fd");
        // The last entry names PNG in its query while most others here name JPEG, so the image
        // format cannot be assumed from the list alone.
        datas.add("https://img1.baidu.com/it/u=4188143554,3891517119&fm=253&fmt=auto&app=138&f=PNG?w=500&h=500");
        // The list is returned in insertion order with no filtering or checking, so an address
        // that no longer resolves still reaches the caller unchanged.
        return datas;
    }
}
