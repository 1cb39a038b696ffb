/*
 * Looks up four views in the given root by resource id and stores each, cast to its expected type,
 * in the matching field of the CalenderFragment it is given. Utils.findRequiredViewAsType throws
 * when an id is absent or the view has another type, and the quoted field name goes into that
 * error message.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import yiqibz.ijayu.gmoc.R;

public class CalenderFragment_ViewBinding implements Unbinder {

    @UiThread
    public CalenderFragment_ViewBinding(CalenderFragment target, View source) {
        target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
