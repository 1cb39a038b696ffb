// The views of activity_head_make by id, as HeadMakeActivity reads them (there is no compiler
// plugin here to make these).
package kotlinx.android.synthetic.main.activity_head_make

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cece.shar.xingzuo.view.HeadImageView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import yiqibz.ijayu.gmoc.R

/**
 * Each property runs findViewById on the activity's current content at every read and caches
 * nothing. Reading one before setContentView, or for an id the layout lacks, fails with a
 * NullPointerException from !! instead of yielding null.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)!!
val Activity.headContainer: View get() = findViewById(R.id.headContainer)!!
/**
 * The type is HeadImageView, not ImageView, so callers can use its setType and setBorderRadius
 * without a cast.
 */
val Activity.headImageView: HeadImageView get() = findViewById(R.id.headImageView)!!
val Activity.ivTexture: ImageView get() = findViewById(R.id.ivTexture)!!
val Activity.imageTexture: ImageView get() = findViewById(R.id.imageTexture)!!
val Activity.imageFirstHead: ImageView get() = findViewById(R.id.imageFirstHead)!!
val Activity.imageSecondHead: ImageView get() = findViewById(R.id.imageSecondHead)!!
val Activity.imageThirdHead: ImageView get() = findViewById(R.id.imageThirdHead)!!
val Activity.imageFourthHead: ImageView get() = findViewById(R.id.imageFourthHead)!!
/**
 * These are typed as plain View, so callers get only View's members unless they cast.
 */
val Activity.selectPic: View get() = findViewById(R.id.selectPic)!!
val Activity.selectTexture: View get() = findViewById(R.id.selectTexture)!!
val Activity.ivSize: ImageView get() = findViewById(R.id.ivSize)!!
val Activity.ivBackground: ImageView get() = findViewById(R.id.ivBackground)!!
val Activity.ivAngle: ImageView get() = findViewById(R.id.ivAngle)!!
val Activity.rlSize: View get() = findViewById(R.id.rlSize)!!
val Activity.rlBackground: View get() = findViewById(R.id.rlBackground)!!
val Activity.rlAngle: View get() = findViewById(R.id.rlAngle)!!
/**
 * AvatarTest reads tvSizePro, tvRadiusPro and tvTransparent as the percentage labels that follow
 * sbSize, sbRadius and sbTransparent.
 */
val Activity.sbSize: SeekBar get() = findViewById(R.id.sbSize)!!
val Activity.tvSizePro: TextView get() = findViewById(R.id.tvSizePro)!!
val Activity.sbRadius: SeekBar get() = findViewById(R.id.sbRadius)!!
val Activity.tvRadiusPro: TextView get() = findViewById(R.id.tvRadiusPro)!!
val Activity.sbTransparent: SeekBar get() = findViewById(R.id.sbTransparent)!!
val Activity.tvTransparent: TextView get() = findViewById(R.id.tvTransparent)!!
val Activity.tvFirst: TextView get() = findViewById(R.id.tvFirst)!!
val Activity.tvSec: TextView get() = findViewById(R.id.tvSec)!!
val Activity.tvThird: TextView get() = findViewById(R.id.tvThird)!!
val Activity.tvFour: TextView get() = findViewById(R.id.tvFour)!!
/**
 * In AvatarTest, tapping the first item of recycler_view_1 after ivBackground fills ivTexture with
 * a blurred texture.
 */
val Activity.recycler_view_1: RecyclerView get() = findViewById(R.id.recycler_view_1)!!
val Activity.recycler_view_2: RecyclerView get() = findViewById(R.id.recycler_view_2)!!
val Activity.recycler_view_3: RecyclerView get() = findViewById(R.id.recycler_view_3)!!
val Activity.group5: View get() = findViewById(R.id.group5)!!
val Activity.rvPosAngle: RecyclerView get() = findViewById(R.id.rvPosAngle)!!
/**
 * In AvatarTest, tapping ivHeadTwo after an item of rvPosAngle shows imageSecondHead, so each
 * ivHead view pairs with the image view of the same ordinal.
 */
val Activity.ivHeadOne: ImageView get() = findViewById(R.id.ivHeadOne)!!
val Activity.ivHeadTwo: ImageView get() = findViewById(R.id.ivHeadTwo)!!
val Activity.ivHeadThree: ImageView get() = findViewById(R.id.ivHeadThree)!!
val Activity.ivHeadFour: ImageView get() = findViewById(R.id.ivHeadFour)!!
