package cece.shar.xingzuo;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

/**
 * The application: keeps its context for code that has none at hand, and starts LitePal and
 * utilcode (ToastUtils, ColorUtils).
 */
public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Utils.init(this);
        LitePal.initialize(this);
    }
}
