/*
 * Stand-in for the two almanac web sites the almanac pages read, www.laohuangli.net
 * (AlmanacFragment) and www.buyiju.com (AlmanacNewFragment): no site of theirs can be reached here
 * and no registry serves them. Test class path only, never part of the app. It serves each site's
 * day page, in the structure the fragments parse, for the requested date, worked out with
 * cn.6tail lunar; any other path is 404.
 */
package almanac;

import android.content.Context;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP server on 127.0.0.1 and a free port. start() it, pointApp(context) to send both
 * almanac pages to it, stop() it when done.
 */
public final class AlmanacSite {
    /** Site 1: /{y}/{y}-{m}-{d}.html */
    private static final Pattern SITE1 = Pattern.compile("/(\\d+)/(\\d+)-(\\d+)-(\\d+)\\.html");
    /** Site 2: /lhl/{y}-{m}-{d}.html */
    private static final Pattern SITE2 = Pattern.compile("/lhl/(\\d+)-(\\d+)-(\\d+)\\.html");

    private final HttpServer server;

    private AlmanacSite(HttpServer server) {
        this.server = server;
    }

    public static AlmanacSite start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", AlmanacSite::serve);
        server.start();
        return new AlmanacSite(server);
    }

    /** Base URL of both stand-in sites, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Writes the settings the almanac pages read their base URLs from. */
    public void pointApp(Context context) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("almanac_site", url()).putString("almanac_site_new", url()).commit();
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher one = SITE1.matcher(path);
        Matcher two = SITE2.matcher(path);
        String page = null;
        if (one.matches() && one.group(1).equals(one.group(2))) {
            page = site1(lunar(one.group(2), one.group(3), one.group(4)));
        } else if (two.matches()) {
            page = site2(lunar(two.group(1), two.group(2), two.group(3)));
        }
        byte[] body = (page != null ? page : "not found").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Lunar lunar(String y, String m, String d) {
        return Solar.fromYmd(Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d)).getLunar();
    }

    /** Wraps each item in the tag, e.g. "<li>祭祀</li><li>扫舍</li>". */
    private static String each(List<String> items, String tag) {
        StringBuilder all = new StringBuilder();
        for (String item : items) {
            all.append('<').append(tag).append('>').append(item).append("</").append(tag).append('>');
        }
        return all.toString();
    }

    /** Site 1: the day's cell (spans 0..6) in a table, then 宜 and 忌 blocks. */
    private static String site1(Lunar l) {
        return "<html><body><table><tbody><tr><td class=\"tr-p0\">"
                + "<span>" + l.getYearInGanZhi() + "年 " + l.getMonthInGanZhi() + "月 " + l.getDayInGanZhi() + "日</span>"
                + "<span>属" + l.getYearShengXiao() + "</span>"
                + "<span>" + l.getDayNaYin() + "</span>"
                + "<span>冲" + l.getDayChongDesc() + " 煞" + l.getDaySha() + "</span>"
                + "<span>值神" + l.getDayTianShen() + "</span>"
                + "<span>" + l.getZhiXing() + "日</span>"
                + "<span>" + l.getXiu() + l.getZheng() + l.getAnimal() + "</span>"
                + "</td></tr></tbody></table>"
                + "<div class=\"table-three-div\"><p class=\"t-center\">" + each(l.getDayYi(), "span") + "</p></div>"
                + "<div class=\"table-three-div\"><p class=\"t-center\">" + each(l.getDayJi(), "span") + "</p></div>"
                + "</body></html>";
    }

    /** Site 2: 宜 and 忌 lists, then the footer spans. */
    private static String site2(Lunar l) {
        return "<html><body><div class=\"goodcalendar\">"
                + "<div class=\"huanglisuoyi\"><ul>" + each(l.getDayYi(), "li") + "</ul></div>"
                + "<div class=\"huanglisuoji\"><ul>" + each(l.getDayJi(), "li") + "</ul></div></div>"
                + "<div class=\"kalendar_foot_global\">"
                + "<span>五行：" + l.getDayNaYin() + "</span>"
                + "<span>冲煞：冲" + l.getDayChongDesc() + "煞" + l.getDaySha() + "</span>"
                + "<span>彭祖百忌：" + l.getPengZuGan() + " " + l.getPengZuZhi() + "</span>"
                + "</div></body></html>";
    }
}
