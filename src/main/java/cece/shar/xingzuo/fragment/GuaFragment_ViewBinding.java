/*
 * Binds GuaFragment's flFeed and qib_about by looking up their ids in the given root and casting
 * them; a missing id makes Utils.findRequiredViewAsType throw with the field name.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import yiqibz.ijayu.gmoc.R;

public class GuaFragment_ViewBinding implements Unbinder {

    @UiThread
    public GuaFragment_ViewBinding(GuaFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.qib_about = Utils.findRequiredViewAsType(source, R.id.qib_about, "field 'qib_about'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
