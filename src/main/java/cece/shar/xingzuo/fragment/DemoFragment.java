/*
 * Runs a media-picking demo screen where each picker button, and a tap on the sample image, first
 * shows an ad and acts only once onAdClosed fires. A click records its wish in pendingAction or
 * imageUrl and calls showAd. onAdClosed then posts dispatchPendingAction, which builds a
 * PickerMediaRequest or opens a full-screen preview and clears the record. Picker results return
 * to onPickResult through a launcher registered in onAttach, keyed by request codes 1 to 4. The
 * top-bar button skips the ad and goes through PermissionHelper instead.
 */
package cece.shar.xingzuo.fragment;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cece.shar.xingzuo.App;
import cece.shar.xingzuo.ad.AdFragment;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PermissionHelper;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaRequest;
import com.quexin.pickmedialib.PickerMediaResult;

import yiqibz.ijayu.gmoc.R;

public class DemoFragment extends AdFragment {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.btn_picker1)
    Button btnPicker1;
    @BindView(R.id.btn_picker2)
    Button btnPicker2;
    @BindView(R.id.btn_picker3)
    Button btnPicker3;
    @BindView(R.id.btn_picker4)
    Button btnPicker4;

    /**
     * Every picker launch in this class, with or without an ad, goes through this launcher, so all
     * results arrive in onPickResult.
     */
    private ActivityResultLauncher<PickerMediaRequest> pickerLauncher;
    /**
     * URL waiting to be previewed after the ad closes; only an image tap sets it, and it is
     * cleared once the preview starts.
     */
    private String imageUrl;

    /**
     * The pending-action values 1 to 4 equal the request codes that dispatchPendingAction sets, so
     * the cases in onPickResult line up with them.
     */
    private static final int ACTION_NONE = -1;
    private static final int ACTION_PICK_IMAGE = 1;
    private static final int ACTION_PICK_MULTI = 2;
    private static final int ACTION_PICK_VIDEO = 3;
    private static final int ACTION_PICK_AUDIO = 4;

    // Set on click and carried out once the ad has closed
    private int pendingAction = ACTION_NONE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void init() {
        topBar.setTitle("媒体选择Demo");
        topBar.setTitle("媒体选择Demo");
        topBar.addRightTextButton("选择", R.id.top_bar_right_image).setOnClickListener(this::requestPermissionAndPick);

        btnPicker1.setOnClickListener(this::onPicker1Click);
        btnPicker2.setOnClickListener(this::onPicker2Click);
        btnPicker3.setOnClickListener(this::onPicker3Click);
        btnPicker4.setOnClickListener(this::onPicker4Click);

        String url = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        Glide.with(context).load(url).into(img);
        img.setOnClickListener(this::onImageClick);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // registerForActivityResult has to be called before the fragment reaches STARTED;
        // registering in onAttach means pickerLauncher exists before any click can launch it.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
    }

    private void onImageClick(View view) {
        imageUrl = "https://t12.baidu.com/it/u=1849309218,234098128&fm=30&app=106&f=JPEG?w=640&h=1419&s=A4C0F8176CB34394F68CE1CE0300F033";
        showAd();
    }

    private void onPicker3Click(View v) {
        pendingAction = ACTION_PICK_VIDEO;
        showAd();
    }

    private void onPicker4Click(View v) {
        pendingAction = ACTION_PICK_AUDIO;
        showAd();
    }

    private void requestPermissionAndPick(View v) {
        // Passes launchImagePicker as the callback for the camera and all-files storage permission
        // request; the rationale text comes from the app context.
        PermissionHelper.request(getChildFragmentManager(), activity, App.getContext().getString(R.string.permission_storage),
                this::launchImagePicker,
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void launchImagePicker() {
        PickerMediaRequest option = new PickerMediaRequest();
        option.image();
        option.setRequestCode(1);
        pickerLauncher.launch(option);
    }

    private void onPicker1Click(View v) {
        pendingAction = ACTION_PICK_IMAGE;
        showAd();
    }

    private void onPicker2Click(View v) {
        pendingAction = ACTION_PICK_MULTI;
        showAd();
    }

    /**
     * Failed results are ignored, and so are request codes outside 1 to 4. Code 1 shows the path
     * of the first picked item, so it expects at least one item. The other codes show a count: for
     * example, three videos picked with code 3 give 选择了3个视频.
     */
    private void onPickResult(PickerMediaResult result) {
        if (result.isSuccess()) {
            switch (result.getRequestCode()) {
                case 1:
                    showNormalTip(topBar, result.getMediaList().get(0).getPath());
                    break;
                case 2:
                    showNormalTip(topBar, "选择了" + result.getMediaList().size() + "张图片");
                    break;
                case 3:
                    showNormalTip(topBar, "选择了" + result.getMediaList().size() + "个视频");
                    break;
                case 4:
                    showNormalTip(topBar, "选择了" + result.getMediaList().size() + "个音频");
                    break;
            }
        }
    }

    @Override
    protected void onAdClosed() {
        // Posting runs the dispatch on a later main-thread pass rather than inside the ad's close
        // callback.
        topBar.post(this::dispatchPendingAction);
    }

    private void dispatchPendingAction() {
        // A pending picker action wins over a pending preview. If the image is tapped and then
        // Picker 2 before the ad closes, the multi-image picker opens and imageUrl is kept for the
        // next close.
        if (pendingAction != ACTION_NONE) {
            switch (pendingAction) {
                case ACTION_PICK_IMAGE:
                    PickerMediaRequest o = new PickerMediaRequest();
                    o.image();
                    o.setRequestCode(1);
                    pickerLauncher.launch(o);
                    break;
                case ACTION_PICK_MULTI:
                    PickerMediaRequest m = new PickerMediaRequest();
                    m.image();
                    // The multi-select cases ask for between 1 and 9 items.
                    m.setMinCount(1);
                    m.setMaxCount(9);
                    m.setRequestCode(2);
                    pickerLauncher.launch(m);
                    break;
                case ACTION_PICK_VIDEO:
                    PickerMediaRequest v = new PickerMediaRequest();
                    v.video();
                    v.setMinCount(1);
                    v.setMaxCount(9);
                    v.setRequestCode(3);
                    pickerLauncher.launch(v);
                    break;
                case ACTION_PICK_AUDIO:
                    PickerMediaRequest a = new PickerMediaRequest();
                    a.audio();
                    a.setMinCount(1);
                    a.setMaxCount(9);
                    a.setRequestCode(4);
                    pickerLauncher.launch(a);
                    break;
            }
        } else {
            if (imageUrl != null) {
                ImagePreview.getInstance().setContext(activity).setImage(imageUrl).setShowDownButton(true)
                        .setEnableClickClose(true).start();
                imageUrl = null;
            }
        }
        // Reset on every pass, so a later ad close with no new tap launches nothing.
        pendingAction = ACTION_NONE;
    }
}
