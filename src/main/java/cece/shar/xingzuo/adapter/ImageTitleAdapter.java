package cece.shar.xingzuo.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages, one image URL each. The banner hands the URL back to its OnBannerListener.
 */
public class ImageTitleAdapter extends BannerImageAdapter<String> {

    public ImageTitleAdapter(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        Glide.with(holder.imageView).load(url).into(holder.imageView);
    }
}
