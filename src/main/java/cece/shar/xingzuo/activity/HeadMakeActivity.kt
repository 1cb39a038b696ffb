/*
 * Builds a profile picture from a chosen photo, a background layer, an optional texture overlay
 * and one of four frame overlays, then saves a snapshot of the composed container. The photo comes
 * from the PICTURE extra or from the media picker. Glide decodes it into headBitmap, which the
 * three seek bar handlers check before they let a drag proceed. The background lists feed
 * ivTexture and imageTexture, and textureDrawable records whether a blurred list texture is
 * active, which decides whether the transparency bar may change imageTexture's alpha. Saving first
 * calls showAd, and the snapshot is taken only from onAdClosed.
 */
package cece.shar.xingzuo.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cece.shar.xingzuo.ad.AdActivity
import cece.shar.xingzuo.adapter.BaseCheckPositionAdapter
import cece.shar.xingzuo.util.BitmapUtils
import cece.shar.xingzuo.util.TextFormatter
import cece.shar.xingzuo.util.ThisUtils

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.PickerMediaParameter
import com.quexin.pickmedialib.PickerMediaResult

import kotlinx.android.synthetic.main.activity_head_make.*
import org.jetbrains.anko.size
import org.jetbrains.anko.startActivity

import yiqibz.ijayu.gmoc.R

/**
 * Screen that composes the head image. The base AdActivity supplies the layout hook, the ad flow,
 * mContext/mActivity and the default exit dialog.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class HeadMakeActivity : AdActivity() {

    /**
     * Layout params of headImageView, shared by the size bar and the picture loader; both write a
     * new size into it and assign it back so the view re-lays out.
     */
    private lateinit var lp: FrameLayout.LayoutParams
    /**
     * Single launcher for both pickers; the request code sent with each launch tells
     * onPickerResult whether the result is a head photo (1) or a texture (0).
     */
    private var pickerLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    /**
     * Null until Glide delivers the photo; while null, the seek bars refuse drags.
     */
    private var headBitmap: Bitmap? = null
    /**
     * Non-null only after a texture from the first background list has been applied; the
     * transparency bar ignores changes while it is null.
     */
    private var textureDrawable: Drawable? = null

    /**
     * Head size in dp, starting at 30; loadPicture applies it, so a new photo keeps the last size
     * chosen.
     */
    private var sizeProgress = 30
    private var borderProgress = 30
    /**
     * Alpha given to imageTexture, 0 to 255; starts fully opaque, and the transparency handler
     * stores it inverted from the bar's progress.
     */
    private var alphaValue = 255

    override fun getLayoutId(): Int = R.layout.activity_head_make

    override fun initViews() {
        // The size bar handler writes to lp, and the bar can move before any picture is loaded.
        lp = headImageView.layoutParams as FrameLayout.LayoutParams
        // The check passes a null extra on to loadPicture; only an empty string skips loading.
        val picture = intent.getStringExtra("PICTURE")
        if (picture != "") {
            loadPicture(picture)
        }

        topBar.addRightTextButton("保存头像", R.id.top_bar_right_image)
            .setOnClickListener { onSaveClicked(it) }
        topBar.setTitle("头像制作")
        topBar.addLeftBackImageButton().setOnClickListener { onBackClicked(it) }

        // Registered while initViews runs, so the launcher exists before either picker button can
        // be pressed.
        pickerLauncher = registerForActivityResult(PickerMediaContract()) { onPickerResult(it) }

        initListeners()
        initRecyclerViews()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // The save runs only once the ad has closed; posting it to topBar's queue delays it past
        // the current callback.
        topBar.post { saveHeadImageDelayed() }
    }

    private fun saveHeadImageDelayed() {
        saveHeadImage()
    }

    private fun initRecyclerViews() {
        // Only the first list is treated as textures (blurred layer plus alpha overlay); the other
        // two set a plain background.
        val backgroundA = ThisUtils.getBackgroundList1()
        initBackgroundAdapter(backgroundA, recycler_view_1, true)
        val backgroundB = ThisUtils.getBackgroundList2()
        initBackgroundAdapter(backgroundB, recycler_view_2, false)
        val backgroundC = ThisUtils.getBackgroundList3()
        initBackgroundAdapter(backgroundC, recycler_view_3, false)
        initAnglePosAdapter()
    }

    private fun initAnglePosAdapter() {
        // Fills the frame overlays: a click copies the matching entry of getAnglePosList into all
        // four overlay views, so whichever overlay is visible shows the chosen frame. The icon
        // list and the frame list must stay index-aligned.
        val anglePosAdapter = object : BaseCheckPositionAdapter(
            R.layout.item_background,
            ThisUtils.getAnglePosIconList()
        ) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                val imageView = holder.getView<ImageView>(R.id.iv_item)
                imageView.setBackgroundResource(
                    if (checkPosition == holder.adapterPosition) R.drawable.bg_f_ea5b67_3 else 0
                )
                imageView.setImageResource(item)
            }
        }
        // Set to -1 so no cell matches adapterPosition and nothing is highlighted until the first
        // pick.
        anglePosAdapter.checkPosition = -1
        anglePosAdapter.setOnItemClickListener { _, _, position ->
            if (anglePosAdapter.updateCheckPosition(position)) {
                imageFirstHead.setImageResource(ThisUtils.getAnglePosList()[position])
                imageSecondHead.setImageResource(
                    ThisUtils.getAnglePosList()[position]
                )
                imageThirdHead.setImageResource(
                    ThisUtils.getAnglePosList()[position]
                )
                imageFourthHead.setImageResource(
                    ThisUtils.getAnglePosList()[position]
                )
            }
        }
        rvPosAngle.adapter = anglePosAdapter
        // Five columns for frames; the background grids use four.
        rvPosAngle.layoutManager = GridLayoutManager(mContext, 5)
        rvPosAngle.setHasFixedSize(true)
    }

    private fun initBackgroundAdapter(
        backgrounds: MutableList<Int>,
        recyclerView: RecyclerView,
        isDynamic: Boolean
    ) {
        // Each list gets its own adapter, so each list keeps its own highlight.
        val adapter: BaseCheckPositionAdapter = object : BaseCheckPositionAdapter(
            R.layout.item_background,
            backgrounds
        ) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                val imageView = holder.getView<ImageView>(R.id.iv_item)
                imageView.setBackgroundResource(
                    if (checkPosition == holder.adapterPosition) R.drawable.bg_f_ea5b67_1 else 0
                )
                imageView.setImageResource(item)
            }
        }
        // Same start state as the frame grid: nothing highlighted.
        adapter.checkPosition = -1
        adapter.setOnItemClickListener { _, _, position ->
            onBackgroundSelected(
                adapter,
                isDynamic,
                position
            )
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView.setHasFixedSize(true)
    }

    private fun onBackgroundSelected(
        adapter: BaseCheckPositionAdapter,
        isTexture: Boolean,
        position: Int
    ) {
        // When updateCheckPosition returns false, no layer is changed.
        if (adapter.updateCheckPosition(position)) {
            if (isTexture) {
                // Texture path: the item is decoded and blurred into ivTexture, and the sharp
                // version is later laid over it in imageTexture.
                val bitmap =
                    BitmapFactory.decodeResource(resources, adapter.getItem(position))
                ivTexture.setImageBitmap(
                    BitmapUtils.blurBitmap(mContext, bitmap, 25, 1f)
                )
                // applyBackgroundTexture runs on ivTexture's next message and reads
                // ivTexture.drawable there, so it takes the blurred image set just above.
                ivTexture.post {
                    applyBackgroundTexture(adapter, position)
                }
            } else {
                ivTexture.setImageResource(adapter.getItem(position))
                // Clearing textureDrawable and imageTexture means a plain background never carries
                // a texture overlay, and the transparency bar goes back to ignoring changes.
                textureDrawable = null
                imageTexture.setImageResource(0)
            }
        }
    }

    private fun applyBackgroundTexture(
        adapter: BaseCheckPositionAdapter,
        position: Int
    ) {
        // Once this is non-null, the transparency bar handler starts changing imageTexture.
        textureDrawable = ivTexture.drawable
        sbTransparent.isEnabled = true
        imageTexture.setImageResource(adapter.getItem(position))
        // Reapplies the last alpha so a newly picked texture keeps the transparency already
        // chosen.
        imageTexture.setImageAlpha(alphaValue)
    }

    private fun initListeners() {
        selectPic.setOnClickListener { launchPhotoPicker(it) }
        selectTexture.setOnClickListener { launchTexturePicker(it) }
        ivSize.setOnClickListener { showZoomControls(it) }
        ivBackground.setOnClickListener { showBackgroundControls(it) }
        ivAngle.setOnClickListener { showAngleControls(it) }

        // Each bar follows one pattern: onStartTrackingTouch disables the bar if its preconditions
        // fail, and onStopTrackingTouch always re-enables it, so the lockout lasts only one
        // gesture.
        sbSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                sizeProgress = progress
                // The percent label comes from TextFormatter fed with the progress and 125, plus a
                // % sign.
                tvSizePro.text =
                    TextFormatter.multiply(
                        TextFormatter.divide(
                            sizeProgress,
                            125
                        ), "100", 0
                    ) + "%"
                // Progress is read as dp; for example, progress 60 asks dp2px for 60dp, and the
                // pixel result is written into lp.
                lp.size = SizeUtils.dp2px(sizeProgress.toFloat())
                headImageView.layoutParams = lp
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (headBitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    sbSize.isEnabled = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sbSize.isEnabled = true
            }
        })

        sbRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                borderProgress = progress
                tvRadiusPro.text =
                    TextFormatter.multiply(
                        TextFormatter.divide(
                            borderProgress,
                            125
                        ), "100", 0
                    ) + "%"
                // Border radius takes the raw progress value, unscaled.
                headImageView.setBorderRadius(borderProgress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (headBitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    sbRadius.isEnabled = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sbRadius.isEnabled = true
            }
        })

        sbTransparent.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (textureDrawable != null) {
                    // A null seekBar is read as progress 0, which gives full opacity after the
                    // inversion below.
                    alphaValue = seekBar?.progress ?: 0
                    tvTransparent.text =
                        TextFormatter.multiply(
                            TextFormatter.divide(
                                alphaValue,
                                255
                            ), "100", 0
                        ) + "%"
                    // Inverted so a higher bar means more transparent: progress 51 gives alpha 255
                    // - 51 = 204, and progress 255 gives alpha 0.
                    alphaValue = 255 - alphaValue
                    imageTexture.setImageAlpha(alphaValue)
                }
            }

            // Both checks run, so with no photo and no texture the user sees both toasts, one
            // after the other.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (headBitmap == null) {
                    ToastUtils.showShort("请先选择图片")
                    sbTransparent.isEnabled = false
                }
                if (textureDrawable == null) {
                    ToastUtils.showShort("请先选择纹理背景")
                    sbTransparent.isEnabled = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sbTransparent.isEnabled = true
            }
        })

        tvFirst.setOnClickListener { selectFirstTab(it) }
        tvSec.setOnClickListener { selectSecondTab(it) }
        tvThird.setOnClickListener { selectThirdTab(it) }
        tvFour.setOnClickListener { selectFourthTab(it) }

        ivHeadOne.setOnClickListener { onSelectOneClicked(it) }
        ivHeadTwo.setOnClickListener { onSelectTwoClicked(it) }
        ivHeadThree.setOnClickListener { onSelectThreeClicked(it) }
        ivHeadFour.setOnClickListener { onSelectFourClicked(it) }
    }

    /**
     * Request code 1 routes the result to loadPicture in onPickerResult.
     */
    private fun launchPhotoPicker(view: View) {
        pickerLauncher?.let {
            val pickerConfig = PickerMediaParameter()
            pickerConfig.picture()
            pickerConfig.requestCode(1)
            it.launch(pickerConfig)
        }
    }

    /**
     * Request code 0 routes the result straight into imageTexture; this path does not set
     * textureDrawable.
     */
    private fun launchTexturePicker(view: View) {
        pickerLauncher?.let {
            val pickerConfig = PickerMediaParameter()
            pickerConfig.picture()
            pickerConfig.requestCode(0)
            it.launch(pickerConfig)
        }
    }

    /**
     * The three tool buttons work as tabs: each swaps all three icons to show which is selected
     * and makes exactly one of the three control panels visible.
     */
    private fun showZoomControls(view: View) {
        ivSize.setImageResource(R.mipmap.ic_zoom_s)
        ivBackground.setImageResource(R.mipmap.ic_background)
        ivAngle.setImageResource(R.mipmap.ic_angle)

        rlSize.visibility = View.VISIBLE
        rlBackground.visibility = View.GONE
        rlAngle.visibility = View.GONE
    }

    private fun showBackgroundControls(view: View) {
        ivSize.setImageResource(R.mipmap.ic_zoom)
        ivBackground.setImageResource(R.mipmap.ic_background_s)
        ivAngle.setImageResource(R.mipmap.ic_angle)

        rlSize.visibility = View.GONE
        rlBackground.visibility = View.VISIBLE
        rlAngle.visibility = View.GONE
    }

    private fun showAngleControls(view: View) {
        ivSize.setImageResource(R.mipmap.ic_zoom)
        ivBackground.setImageResource(R.mipmap.ic_background)
        ivAngle.setImageResource(R.mipmap.ic_angle_s)

        rlSize.visibility = View.GONE
        rlBackground.visibility = View.GONE
        rlAngle.visibility = View.VISIBLE
    }

    /**
     * The four tabs share one pattern: highlight one label and show exactly one of the three
     * background grids or the frame group.
     */
    private fun selectFirstTab(view: View) {
        tvFirst.setTextColor(ColorUtils.getColor(R.color.topBar))
        tvSec.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvThird.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvFour.setTextColor(ColorUtils.getColor(R.color.color_949494))

        recycler_view_1.visibility = View.VISIBLE
        recycler_view_2.visibility = View.GONE
        recycler_view_3.visibility = View.GONE
        group5.visibility = View.GONE
    }

    private fun selectSecondTab(view: View) {
        tvFirst.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvSec.setTextColor(ColorUtils.getColor(R.color.topBar))
        tvThird.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvFour.setTextColor(ColorUtils.getColor(R.color.color_949494))

        recycler_view_1.visibility = View.GONE
        recycler_view_2.visibility = View.VISIBLE
        recycler_view_3.visibility = View.GONE
        group5.visibility = View.GONE
    }

    private fun selectThirdTab(view: View) {
        tvFirst.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvSec.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvThird.setTextColor(ColorUtils.getColor(R.color.topBar))
        tvFour.setTextColor(ColorUtils.getColor(R.color.color_949494))

        recycler_view_1.visibility = View.GONE
        recycler_view_2.visibility = View.GONE
        recycler_view_3.visibility = View.VISIBLE
        group5.visibility = View.GONE
    }

    private fun selectFourthTab(view: View) {
        tvFirst.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvSec.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvThird.setTextColor(ColorUtils.getColor(R.color.color_949494))
        tvFour.setTextColor(ColorUtils.getColor(R.color.topBar))

        recycler_view_1.visibility = View.GONE
        recycler_view_2.visibility = View.GONE
        recycler_view_3.visibility = View.GONE
        group5.visibility = View.VISIBLE
    }

    /**
     * The four frame buttons act as a toggle group: clicking the selected one hides its overlay,
     * and clicking another selects only it and shows only its overlay, so at most one overlay is
     * visible after any click.
     */
    private fun onSelectOneClicked(view: View) {
        if (ivHeadOne.isSelected) {
            ivHeadOne.setSelected(false)
            imageFirstHead.visibility = View.GONE
        } else {
            ivHeadOne.setSelected(true)
            ivHeadTwo.setSelected(false)
            ivHeadThree.setSelected(false)
            ivHeadFour.setSelected(false)
            imageFirstHead.visibility = View.VISIBLE
            imageSecondHead.visibility = View.GONE
            imageThirdHead.visibility = View.GONE
            imageFourthHead.visibility = View.GONE
        }
    }

    private fun onSelectTwoClicked(view: View) {
        if (ivHeadTwo.isSelected) {
            ivHeadTwo.setSelected(false)
            imageSecondHead.visibility = View.GONE
        } else {
            ivHeadOne.setSelected(false)
            ivHeadTwo.setSelected(true)
            ivHeadThree.setSelected(false)
            ivHeadFour.setSelected(false)
            imageFirstHead.visibility = View.GONE
            imageSecondHead.visibility = View.VISIBLE
            imageThirdHead.visibility = View.GONE
            imageFourthHead.visibility = View.GONE
        }
    }

    private fun onSelectThreeClicked(view: View) {
        if (ivHeadThree.isSelected) {
            ivHeadThree.setSelected(false)
            imageThirdHead.visibility = View.GONE
        } else {
            ivHeadOne.setSelected(false)
            ivHeadTwo.setSelected(false)
            ivHeadThree.setSelected(true)
            ivHeadFour.setSelected(false)
            imageFirstHead.visibility = View.GONE
            imageSecondHead.visibility = View.GONE
            imageThirdHead.visibility = View.VISIBLE
            imageFourthHead.visibility = View.GONE
        }
    }

    private fun onSelectFourClicked(view: View) {
        if (ivHeadFour.isSelected) {
            ivHeadFour.setSelected(false)
            imageFourthHead.visibility = View.GONE
        } else {
            ivHeadOne.setSelected(false)
            ivHeadTwo.setSelected(false)
            ivHeadThree.setSelected(false)
            ivHeadFour.setSelected(true)
            imageFirstHead.visibility = View.GONE
            imageSecondHead.visibility = View.GONE
            imageThirdHead.visibility = View.GONE
            imageFourthHead.visibility = View.VISIBLE
        }
    }

    private fun loadPicture(picUrl: String?) {
        // lp is first assigned in initViews, before the size bar handler can fire.
        lp = headImageView.layoutParams as FrameLayout.LayoutParams
        // Glide delivers the bitmap on the main thread; until then headBitmap keeps its old value,
        // so the bars stay locked only if no photo was loaded before.
        Glide.with(this).asBitmap().load(picUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Applies the current size bar value to the new photo, so a replacement photo
                // keeps the size already chosen.
                lp.size = SizeUtils.dp2px(sizeProgress.toFloat())
                headImageView.layoutParams = lp
                headBitmap = resource
                // Type 1 is passed to headImageView before the bitmap is set.
                headImageView.setType(1)
                headImageView.setImageBitmap(headBitmap)
                sbSize.isEnabled = true
                sbRadius.isEnabled = true
                sbTransparent.isEnabled = true
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    private fun saveHeadImage() {
        // Renders headContainer at its current on-screen size, so the container must already be
        // laid out with a nonzero width and height; createBitmap rejects zero dimensions.
        val bitmap = Bitmap.createBitmap(
            headContainer.width,
            headContainer.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The canvas starts transparent, so areas the container does not paint stay transparent in
        // the saved image.
        canvas.drawColor(Color.TRANSPARENT)
        headContainer.draw(canvas)

        BitmapUtils.saveBitmap(mContext, bitmap)
        ToastUtils.showShort("保存成功")
        // Closing right after the toast means this runs once per save; the user leaves the screen
        // with the result stored.
        finish()
    }

    private fun onSaveClicked(view: View) {
        // The actual save happens in onAdClosed after this ad.
        showAd()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onPickerResult(it: PickerMediaResult) {
        // Cancelled picks are ignored, and only the first selected item is used.
        if (it.isPicker()) {
            when (it.getRequestCode()) {
                0 -> {
                    // A picked texture bypasses the blur and textureDrawable, so the transparency
                    // bar reacts to it only if a list texture was applied earlier.
                    Glide.with(mActivity).load(it.getResultData()[0].getPath())
                        .into(imageTexture)
                }
                1 -> {
                    loadPicture(it.getResultData()[0].getPath())
                }
            }
        }
    }

    /**
     * Asks before leaving; only the confirm action goes on to the base class's exit behaviour.
     */
    override fun showExitDialog() {
        QMUIDialog.MessageDialogBuilder(mActivity)
            .setMessage("制作的头像还未保存,确认退出吗？")
            .addAction("取消") { dialog, index -> dismissDialog(dialog, index) }
            .addAction("确定") { dialog, index -> confirmExit(dialog, index) }
            .show()
    }

    private fun dismissDialog(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    private fun confirmExit(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        // Defers to AdActivity's exit handling once the user confirms.
        super.showExitDialog()
    }

    companion object Starter {
        @JvmOverloads
        fun start(
            context: Context?,
            picture: String,
            type: Int = -1
        ) {
            // PICTURE is read back in initViews; a null context starts nothing.
            context?.startActivity<HeadMakeActivity>("PICTURE" to picture, "TYPE" to type)
        }
    }
}
