/*
 * Shows the images that ImagePreview.I() puts in the intent on a black full-screen ViewPager. Each
 * page is an ImageView loaded with Glide that finishes the activity on tap when closeOnClick is
 * set. The index extra is clamped into range, the position/count indicator is hidden when there is
 * only one image, and the download button hands the current page's url to a_2.a.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Part of the stand-in for the ImagePreview library (not available here): a full-screen black
 * screen paging the images (loaded with Glide), with a "position/count" indicator and a download
 * button (cc.shinichi.library.d.c.a_2). Must be declared in the app's manifest.
 */
public class PreviewActivity extends Activity {

    static final String EXTRA_IMAGES = "images";
    static final String EXTRA_INDEX = "index";
    static final String EXTRA_CLOSE_ON_CLICK = "closeOnClick";
    static final String EXTRA_SHOW_INDICATOR = "showIndicator";
    static final String EXTRA_SHOW_DOWNLOAD = "showDownload";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (images == null) images = new ArrayList<>();
        final ArrayList<String> urls = images;
        boolean closeOnClick = getIntent().getBooleanExtra(EXTRA_CLOSE_ON_CLICK, true);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        root.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        indicator.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_INDICATOR, true) && urls.size() > 1 ? View.VISIBLE : View.GONE);
        ImageView download = new ImageView(this);
        download.setImageResource(android.R.drawable.ic_menu_save);
        download.setContentDescription("download");
        download.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_DOWNLOAD, true) ? View.VISIBLE : View.GONE);
        download.setOnClickListener(v -> {
            if (!urls.isEmpty()) cc.shinichi.library.d.c.a_2.a(this, urls.get(pager.getCurrentItem()));
        });
        root.addView(download, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(imageView).load(urls.get(position)).into(imageView);
                if (closeOnClick) imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int index = Math.max(0, Math.min(urls.size() - 1, getIntent().getIntExtra(EXTRA_INDEX, 0)));
        pager.setCurrentItem(index, false);
        indicator.setText((index + 1) + "/" + urls.size());
    }
}
