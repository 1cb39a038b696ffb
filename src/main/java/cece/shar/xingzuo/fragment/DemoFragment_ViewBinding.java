/*
 * Fills DemoFragment's top bar, four picker buttons and image field from the inflated root,
 * looking each up by id and casting it to the declared type. Utils.findRequiredViewAsType throws
 * an exception naming the field when an id is missing, and DemoFragment.init dereferences all six
 * fields.
 */
package cece.shar.xingzuo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yiqibz.ijayu.gmoc.R;

public class DemoFragment_ViewBinding implements Unbinder {

    @UiThread
    public DemoFragment_ViewBinding(DemoFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.btnPicker1 = Utils.findRequiredViewAsType(source, R.id.btn_picker1, "field 'btnPicker1'", Button.class);
        target.btnPicker2 = Utils.findRequiredViewAsType(source, R.id.btn_picker2, "field 'btnPicker2'", Button.class);
        target.btnPicker3 = Utils.findRequiredViewAsType(source, R.id.btn_picker3, "field 'btnPicker3'", Button.class);
        target.btnPicker4 = Utils.findRequiredViewAsType(source, R.id.btn_picker4, "field 'btnPicker4'", Button.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
