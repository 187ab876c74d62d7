/*
 * Wraps Glide so screens can load an image into an ImageView with one static call, picking the
 * image shape, the placeholder and error image and the disk-cache policy. Each method writes a
 * fresh RequestOptions into the shared static field and reads it back straight away in a
 * Glide.with(context).load(...).into(view) chain, so nothing set by one call carries into the
 * next. The URL methods first turn a bare server path into a full address with the server image
 * base, then hand the result to Glide, which loads it asynchronously and shows the placeholder
 * until it is done.
 */
package io.dcloud.H5E9B6619.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.netUtils.ServerUrl;
import io.dcloud.H5E9B6619.view.GlideCircleTransform;
import io.dcloud.H5E9B6619.view.GlideRoundTransform;

public class GlideUtils {
    private Context mContext;

    /**
     * Shared by all methods. Each call overwrites it before its own Glide request reads it.
     */
    private static RequestOptions requestOptions;

    private int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, mContext.getResources().getDisplayMetrics());
    private int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, mContext.getResources().getDisplayMetrics());

    /**
     *
     * 加载图片的url
     * @param mContext
     * @param url
     * @param mImageIv
     */
    public static void loadImg(Context mContext, String url, ImageView mImageIv) {
        // The try also covers a null url: url.trim() then throws, and the catch below shows the
        // default image instead.
        try {
            // The trimmed value is kept, so a URL padded with spaces is prefixed and loaded
            // without them.
            url = url.trim();

            // After trimming, an empty or blank URL never reaches the prefixing step. It loads the
            // bundled default image directly, so the server base alone is never requested.
            if (TextUtils.isEmpty(url.trim())) {
                requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.img_default) //占位图
                        .error(R.mipmap.img_default)  //错误图
                        .circleCrop() //圆形裁剪
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .encodeQuality(90);
                Glide.with(mContext)
                        .load(R.mipmap.img_default)
                        .apply(requestOptions)
                        .into(mImageIv);
                // Returning here keeps the normal URL request below from also running for a blank
                // input.
                return;
            }
            // Only a value containing "http:" or "https:" is loaded as given. Anything else is
            // treated as a path on the image server and gets the server image base prefixed.
            if (!url.contains("http:") && !url.contains("https:")) {
                url = ServerUrl.getServerImageUrl() + url;
            }
            requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.img_default) //占位图
                    .error(R.mipmap.img_default)  //错误图
                    .circleCrop() //圆形裁剪
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .encodeQuality(90);
            Glide.with(mContext)
                    .load(url)
                    .apply(requestOptions)
                    .into(mImageIv);
        } catch (Exception e) {
            e.printStackTrace();
            // Same options as the success path, so a failure anywhere above still leaves a round
            // default image in the view rather than an empty one.
            requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.img_default) //占位图
                    .error(R.mipmap.img_default)  //错误图
                    .circleCrop() //圆形裁剪
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .encodeQuality(90);
            Glide.with(mContext)
                    .load(R.mipmap.img_default)
                    .apply(requestOptions)
                    .into(mImageIv);
        }
    }

    /**
     *
     * 自定义加载图片url
     * @param mContext
     * @param url
     * @param mImageIv
     */
    public static void loadImg(Context mContext, String url, ImageView mImageIv, int resId) {
        try {
            if (!url.contains("http:") && !url.contains("https:")) {
                url = ServerUrl.getServerImageUrl() + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The caller's resId serves as both the placeholder and the error image, replacing the app
        // default.
        requestOptions = new RequestOptions()
                .placeholder(resId) //占位图
                .error(resId)  //错误图
                .circleCrop() //圆形裁剪
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);

        Glide.with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(mImageIv);
    }

    /**
     *
     * 加载圆角图片本地
     * @param mContext
     * @param mImageIv
     */
    public static void loadRoundImg(Context mContext, int resId, ImageView mImageIv) {

        // The only resource loader here with DiskCacheStrategy.NONE, so the rounded result is not
        // written to Glide's disk cache.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default) //占位图
                .error(R.mipmap.img_default)  //错误图
                .circleCrop() //圆形裁剪
                .fitCenter()
                .transform(new GlideRoundTransform())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .encodeQuality(90);

        Glide.with(mContext)
                .load(resId)
                .apply(requestOptions)
                .into(mImageIv);
    }

    /**
     *
     * 加载普通图片本地
     * @param mContext
     * @param mImageIv
     */
    public static void loadNormalImg(Context mContext, int resId, ImageView mImageIv) {
        // Loads a bundled resource id rather than a URL, so no server prefixing applies.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default) //占位图
                .error(R.mipmap.img_default)  //错误图
                .circleCrop() //圆形裁剪
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);

        Glide.with(mContext)
                .load(resId)
                .apply(requestOptions)
                .into(mImageIv);
    }

    /**
     *
     * 加载圆角图片url
     * @param mContext
     * @param url
     * @param mImageIv
     */
    public static void loadRoundImgUrl(Context mContext, String url, ImageView mImageIv) {
        try {
            // Same prefix rule as loadImg: only a value containing "http:" or "https:" is used as
            // given. A failure here is printed and the request still goes ahead with whatever url
            // holds.
            if (!url.contains("http:") && !url.contains("https:")) {
                url = ServerUrl.getServerImageUrl() + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adds GlideRoundTransform to the chain, with full disk caching because the source is
        // remote.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default) //占位图
                .error(R.mipmap.img_default)  //错误图
                .circleCrop() //圆形裁剪
                .fitCenter()
                .transform(new GlideRoundTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);
        Glide.with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(mImageIv);
    }

    /**
     *
     * 加载圆形图片url
     * @param mContext
     * @param url
     * @param mImageIv
     */
    public static void loadCircleImg(Context mContext, String url, ImageView mImageIv) {
        try {
            // Same server prefixing and exception handling as the other URL loaders.
            if (!url.contains("http:") && !url.contains("https:")) {
                url = ServerUrl.getServerImageUrl() + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Adds GlideCircleTransform. Placeholder and error image are the app default.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default) //占位图
                .error(R.mipmap.img_default)  //错误图
                .circleCrop() //圆形裁剪
                .fitCenter()
                .transform(new GlideCircleTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);

        Glide.with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(mImageIv);
    }

    /**
     *
     * 加载圆形图片本地
     * @param mContext
     * @param mImageIv
     */
    public static void loadCircleImg(Context mContext, int resId, ImageView mImageIv) {
        // Resource-id overload of loadCircleImg. It has the same options but skips URL handling.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default) //占位图
                .error(R.mipmap.img_default)  //错误图
                .circleCrop() //圆形裁剪
                .fitCenter()
                .transform(new GlideCircleTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);

        Glide.with(mContext)
                .load(resId)
                .apply(requestOptions)
                .into(mImageIv);
    }

    /**
     *
     * 自定义 加载图片url
     * @param mContext
     * @param url
     * @param mImageIv
     */
    public static void loadCircleImg(Context mContext, String url, ImageView mImageIv, int resId) {
        try {
            // Same prefixing as above. If the url is null, the exception is printed and the
            // request still runs.
            if (!url.contains("http:") && !url.contains("https:")) {
                url = ServerUrl.getServerImageUrl() + url;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Combines the circle transform with a caller-supplied resId for both placeholder and
        // error image.
        requestOptions = new RequestOptions()
                .placeholder(resId) //占位图
                .error(resId)  //错误图
                .circleCrop() //圆形裁剪
                .fitCenter()
                .transform(new GlideCircleTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);

        Glide.with(mContext)
                .load(url)
                .apply(requestOptions)
                .into(mImageIv);
    }

    /**
     * 加载欢迎页图片
     * @param mContext
     * @param mImageIv
     */
    public static void loadWelImg(Context mContext, int resId, ImageView mImageIv) {
        // Uses the welcome image, not the general default, as placeholder and error image for the
        // given resource.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.welcome) //占位图
                .error(R.mipmap.welcome)  //错误图
                .circleCrop() //圆形裁剪
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .encodeQuality(90);

        Glide.with(mContext)
                .load(resId)
                .apply(requestOptions)
                .into(mImageIv);
    }

    /**
     *
     * @param mContext
     * @param image
     * @param resId
     * @param errorResId
     */
    public static void loadGif(Context mContext, final ImageView image, int resId, int errorResId){

        // No placeholder is set, only an error image, and DiskCacheStrategy.NONE keeps the GIF out
        // of the disk cache.
        requestOptions  = new RequestOptions()
                .error(errorResId)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // The listener runs before Glide hands the result to the ImageView target, which lets it
        // change GIF playback first.
        Glide.with(mContext)
                .load(resId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its normal failure handling, so
                        // the errorResId image is still shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Only an animated GIF result is changed. Any other Drawable goes to the
                        // target unchanged.
                        if (resource instanceof GifDrawable){
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            // A loop count of 1 plays the animation once and stops, instead of
                            // repeating.
                            gifDrawable.setLoopCount(1);//设置播放次数：1次
                            image.setImageDrawable(resource);
                            gifDrawable.start();//开始动画
                        }
                        // Returning false lets Glide's target set the resource as usual, in
                        // addition to the manual setImageDrawable above.
                        return false;
                    }
                })
                .apply(requestOptions)
                .into(image);
    }
}
