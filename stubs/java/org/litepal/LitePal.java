// Stand-in for LitePal (org.litepal), which no registry here serves: written from the app's calls.
package org.litepal;

import android.content.Context;

import org.litepal.tablemanager.Connector;

import java.util.List;

/**
 * Entry point: initialize opens the database, order(..).where(..).find(..) and findAll(..) read
 * the stored entities of a class.
 */
public class LitePal {

    public static void initialize(Context context) {
        Connector.open(context);
    }

    /** A query sorted by order, an SQL ORDER BY clause used as given (e.g. "id desc"). */
    public static FluentQuery order(String order) {
        return new FluentQuery(order);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return new FluentQuery(null).find(type);
    }
}
