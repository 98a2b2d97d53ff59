/*
 * Wraps Glide requests that put images from URLs, drawable resources or Bitmaps into ImageViews.
 * The requests add placeholders, error drawables, cross-fades, and rounded, partial-corner or
 * circle transforms. The file also has plain Bitmap helpers for scaling and for drawing a View
 * into a Bitmap, plus a touch tint. Most loaders start from GlideHelper.with(context), while
 * fetchBitmap, loadBitmapRounded, loadRoundedWithOptions and loadWithCornerOptions call Glide.with
 * directly. Several public methods only forward a fixed fade flag to a fuller variant, and private
 * helpers supply the shared cross-fade and the loading and error drawables. No state is kept
 * between calls, and each call builds and starts its own request.
 */
package com.mg.yurao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.mg.yurao.R;
import com.mg.yurao.module.glide.GlideHelper;
import com.mg.yurao.module.glide.transformations.PartialCornersTransformation;
import com.mg.yurao.module.glide.transformations.RoundedCornersTransformation;

public class ImageLoader2 {
    // 位图加载结果回调
    public interface BitmapCallback {
        /**
         * fetchBitmap calls this once, with the circle-cropped bitmap on success or with null on
         * failure, so implementations must handle null.
         */
        void onResult(Bitmap bitmap);
    }

    /**
     * Does nothing when url is empty or context is null, so the view keeps whatever it showed
     * before, unlike loadImage. The transform rounds all four corners by cornerRadius, with 0 as
     * its second argument. DiskCacheStrategy.ALL caches both the downloaded data and the
     * transformed result.
     */
    public static void loadRoundedCorners(Context context, String url, @DrawableRes int defaultPicR, ImageView imageView, int cornerRadius) {
        if (!TextUtils.isEmpty(url) && context != null) {
            GlideHelper.with(context).load(url)
                    .placeholder(defaultPicR)
                    .error(defaultPicR)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(imageView);
        }
    }

    /**
     * Only imageView is checked, and context goes straight to GlideHelper.with. defaultPicR is
     * shown while loading and also if resId fails to load.
     */
    public static void loadResource(Context context, int resId, int defaultPicR, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        GlideHelper.with(context).asDrawable()
                .load(resId)
                .placeholder(defaultPicR)
                .error(defaultPicR)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImage(Context context, String url, int defaultPicR, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // A null or empty url still updates the view by loading the default resource itself, so
        // the view does not keep a previously loaded image.
        if (url == null || url.length() <= 0) {
            GlideHelper.with(context).asDrawable()
                    .load(defaultPicR)
                    .placeholder(defaultPicR)
                    .error(defaultPicR)
                    .into(imageView);
        } else {
            GlideHelper.with(context).asDrawable()
                    .load(url)
                    .placeholder(defaultPicR)
                    .error(defaultPicR)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Behaves the same as loadImage. fallbackResId serves as the model for an empty url and as
     * placeholder and error image otherwise.
     */
    public static void loadImageWithFallback(Context context, String url, int fallbackResId, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        if (url == null || url.length() <= 0) {
            GlideHelper.with(context)
                    .asDrawable()
                    .load(fallbackResId)  // 使用资源ID作为兜底
                    .placeholder(fallbackResId)
                    .error(fallbackResId)
                    .into(imageView);
        } else {
            GlideHelper.with(context)
                    .asDrawable()
                    .load(url)
                    .placeholder(fallbackResId)
                    .error(fallbackResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 加载资源图片（GIF 只播放一次），不设置目标控件
     */
    private static void loadResourceWithTransition(Context context, @DrawableRes int resId,
                                                   DrawableCrossFadeFactory transitionOptions) {
        // preload() runs the request without any view, so the decoded resource only reaches
        // Glide's caches. The listener sets one loop on a GifDrawable this request decodes. Both
        // callbacks return false so Glide finishes its usual handling.
        GlideHelper.with(context)
                .load(resId) // 直接传入R.drawable资源ID
                .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                     Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                     DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(1); // 播放1次
                        }
                        return false;
                    }
                }).preload();
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchColorFilter(ImageView imageView, String colorString) {
        // Replaces any touch listener already set on the view. The color string is parsed on every
        // ACTION_DOWN, so a value Color.parseColor cannot read throws IllegalArgumentException at
        // touch time, not here.
        imageView.setOnTouchListener((v, event) -> handleTouchColor(imageView, colorString, v, event));
    }

    /**
     * 创建统一的交叉淡入淡出转换选项
     */
    private static DrawableCrossFadeFactory createCrossFade() {
        // Builds a 300 ms fade. With cross-fade enabled, the placeholder fades out while the image
        // fades in, which is visible when the loaded image has transparency.
        return new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();
    }

    /**
     * 获取统一的错误占位图（矩形）
     */
    private static Drawable rectErrorDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_load_error_rec);
    }

    /**
     * 获取统一的错误占位图（圆形）
     */
    private static Drawable circleErrorDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_load_error_circle);
    }

    /**
     * 获取统一的加载中占位图
     */
    private static Drawable loadingDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_loading);
    }

    /**
     * 图像缩放处理
     *
     * @param src       原始Bitmap
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     * @return 缩放后的Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        int width = src.getWidth();
        int height = src.getHeight();

        // 创建缩放矩阵
        Matrix matrix = new Matrix();
        // Each scale factor is target over source on its own axis. A 200x100 source asked for
        // 100x100 gets scaleX 0.5 and scaleY 1.0, so the aspect ratio changes. The final true
        // enables bilinear filtering.
        float scaleX = (float) newWidth / width;
        float scaleY = (float) newHeight / height;
        matrix.postScale(scaleX, scaleY);

        // 开启过滤进行缩放
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }

    private static boolean handleTouchColor(ImageView imageView, String colorString, View v, MotionEvent e) {
        // Tints the view on ACTION_DOWN and clears the tint on ACTION_UP or ACTION_CANCEL; moves
        // keep the tint. Returning false leaves the event unconsumed, so the view's own touch and
        // click handling still runs.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(Color.parseColor(colorString));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageView.setColorFilter(null);
                break;
        }
        return false;
    }

    /**
     * 将View转换为Bitmap
     *
     * @param view 要转换的View
     */
    public static Bitmap viewToBitmap(View view) {
        // 1. 测量视图
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // 2. 确定位图尺寸
        int targetWidth = view.getMeasuredWidth();
        int targetHeight = view.getMeasuredHeight();

        // Passing UNSPECIFIED as the whole measure spec means unspecified mode with size 0, so the
        // view reports the size it wants. If either side comes back 0, both sides switch to the
        // full display size in pixels.
        if (targetWidth <= 0 || targetHeight <= 0) {
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            targetWidth = dm.widthPixels;
            targetHeight = dm.heightPixels;
        }

        // 3. 创建位图和画布
        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // ARGB_8888 uses 4 bytes per pixel, so a 1080x2400 screen fallback allocates 1080*2400*4 =
        // 10,368,000 bytes. The canvas is filled white first, so transparent parts of the view
        // come out white.
        Canvas canvas = new Canvas(bitmap);

        // 4. 设置白色背景
        canvas.drawColor(Color.WHITE);

        // 5. 布局并绘制
        view.layout(0, 0, targetWidth, targetHeight);
        // The layout call above gives the view bounds equal to the bitmap before it draws. On a
        // view attached to a parent, this replaces its current bounds until the next layout pass.
        view.draw(canvas);

        return bitmap;
    }

    @SuppressLint("CheckResult")
    public static void loadGif(Context context, @DrawableRes int resId, ImageView target, Boolean finiteTime) {
        if (context == null) {
            return;
        }

        // Same settings as createCrossFade(), built locally.
        DrawableCrossFadeFactory options = new DrawableCrossFadeFactory.Builder(300)
                .setCrossFadeEnabled(true)
                .build();

        // With no target, the resource is only preloaded through loadResourceWithTransition, which
        // limits a GIF to one loop whatever finiteTime says.
        if (target == null) {
            loadResourceWithTransition(context, resId, options);
            return;
        }

        GlideHelper.with(context)

                .load(resId)
                .transition(DrawableTransitionOptions.withCrossFade(options)) // Sets the default transition for the request
                .error(rectErrorDrawable(context)) // Error drawable
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                     Target target, boolean isFirstResource) {
                        return false; // Return false to allow the error drawable to be shown
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                                     DataSource dataSource, boolean isFirstResource) {
                        // A GIF is set to play once only when finiteTime is true; still images and
                        // other drawables pass through unchanged. Returning false keeps Glide's
                        // normal path, which sets the image or shows the rectangular error
                        // drawable.
                        if (finiteTime) {
                            if (resource instanceof GifDrawable) {
                                GifDrawable drawable =
                                        (GifDrawable) resource;
                                drawable.setLoopCount(1); // Set the loop count to 1 to play once
                            }
                        }
                        return false; // Return false to allow the resource to be set on the ImageView
                    }
                })
                .into(target);
    }



    /**
     * 网络图片加载为Bitmap
     *
     * @param context  上下文
     * @param url      图片URL
     * @param callback 结果回调
     */
    public static void fetchBitmap(Context context, String url, BitmapCallback callback) {
        // circleCropTransform is always applied, so callers get a circular bitmap rather than the
        // original. The no-argument SimpleTarget asks Glide for the image at its original size.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap,
                                  @Nullable Transition<? super Bitmap> glideAnimation) {
                        if (callback != null) {
                            callback.onResult(bitmap);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        if (callback != null) {
                            // 错误时返回null
                            callback.onResult(null);
                        }
                    }
                });
    }

    /**
     * 使用缓存加载圆角图片
     */
    public static void loadBitmapRounded(Context context, Bitmap bitmap, ImageView imageView, int radius) {
        // Returns silently if any argument is null. CenterCrop runs before the rounded corners, so
        // the corners are cut on the final cropped bounds. The loading drawable also serves as the
        // error image.
        if (context == null || bitmap == null || imageView == null) {
            return;
        }
        MultiTransformation<Bitmap> transformation =
                new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                );
        RequestOptions requestOptions =
                RequestOptions.bitmapTransform(transformation)
                .placeholder(loadingDrawable(context)) // 加载中占位图
                .error(loadingDrawable(context));

        Glide.with(context)
                .load(bitmap)
                .apply(requestOptions) // 应用变换和占位图
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadRoundedWithOptions(Context context,
                                               String url, ImageView imageView,boolean isCatch,
                                             int radius,
                                             RequestListener<Drawable> listener) {
        if (context == null || imageView == null || url == null) {
            return;
        }
        // CenterInside keeps the whole image visible and scales down only when it is larger than
        // the view. The corners are then rounded on that result.
        MultiTransformation<Bitmap> transformation =
                new MultiTransformation<>(
                        new CenterInside(),
                        new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)
                );

        // When isCatch is true there is no placeholder, a cross-fade and Glide's default caching.
        // When false there is a loading placeholder, full disk caching and no fade, and the memory
        // cache is bypassed so each load comes from disk or network. Both branches pass listener
        // through and use the loading drawable as the error image.
        if(isCatch) {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(transformation)
                            .error(loadingDrawable(context)))
                    .listener(listener) // 添加监听器
                    .transition(DrawableTransitionOptions.withCrossFade(createCrossFade()))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(transformation)
                            .placeholder(loadingDrawable(context)) // 加载中占位图
                            .error(loadingDrawable(context)))
                    .listener(listener) // 添加监听器
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);

        }
    }

    /**
     * 使用缓存加载部分圆角图片
     * @param leftTop     左上角是否圆角
     * @param rightTop    右上角是否圆角
     * @param leftBottom  左下角是否圆角
     * @param rightBottom 右下角是否圆角
     */
    public static void loadWithCornerOptions(Context context,
                                         String url, ImageView imageView,boolean isCatch,
                                         int radius, boolean leftTop, boolean rightTop,boolean leftBottom,boolean rightBottom) {
        if (context == null || url == null || imageView == null) {
            return;
        }
        // 创建部分圆角变换
        PartialCornersTransformation transformation = new PartialCornersTransformation(context, radius);

        // Corner flags are set on the transformation before it is passed to bitmapTransform, so
        // the request uses them from its first decode.
        transformation.setCorners(leftTop,rightTop,leftBottom,rightBottom);

        // The two branches differ only in the cross-fade added when isCatch is true; placeholder,
        // error and caching are the same.
        if(isCatch) {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(transformation)
                            .placeholder(loadingDrawable(context)) // 加载中占位图
                            .error(loadingDrawable(context)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(createCrossFade()))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(transformation)
                            .placeholder(loadingDrawable(context)) // 加载中占位图
                            .error(loadingDrawable(context)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 加载底部圆角图片
     */
    public static void loadBottomRoundedCorners(Context context, String url,
                                                ImageView imageView, int radius) {
        // Rounds only the bottom-left and bottom-right corners, with no fade.
        loadWithCornerOptions(context, url, imageView,false, radius,
                false, false,true,true);
    }

    /**
     * 加载顶部圆角图片
     */
    public static void loadTopRoundedCorners(Context context, String url,
                                             ImageView imageView, int radius) {
        // Rounds only the top-left and top-right corners, with no fade.
        loadWithCornerOptions(context, url, imageView,false, radius,
                true, true, false, false);
    }

    /**
     * 完成Glide请求
     */
    public static void loadResourceSimple(Context context, @DrawableRes int resId, ImageView target) {
        // Forwards with the fade turned off.
        loadResourceWithFade(context, resId, target, false);
    }

    /**
     * 增强版：完成Glide请求（可选淡入淡出效果）
     */
    public static void loadResourceWithFade(Context context, @DrawableRes int resId, ImageView target,
                                            boolean enableFade) {
        if (context == null || target == null) {
            return;
        }

        // The branches differ only by the 300 ms cross-fade. Both show the loading drawable and
        // fall back to the rectangular error drawable.
        if (enableFade) {
            DrawableCrossFadeFactory options = new DrawableCrossFadeFactory.Builder(300)
                    .setCrossFadeEnabled(true)
                    .build();

            GlideHelper.with(context)
                    .load(resId)
                    .transition(DrawableTransitionOptions.withCrossFade(options))
                    .placeholder(loadingDrawable(context))
                    .error(rectErrorDrawable(context))
                    .into(target);
        } else {
            GlideHelper.with(context)
                    .load(resId)
                    .placeholder(loadingDrawable(context))
                    .error(rectErrorDrawable(context))
                    .into(target);
        }
    }

    /**
     * 完成Glide请求
     */
    public static void loadUrl(Context context, String url, ImageView target) {
        // Forwards with the fade off, which gives the loading placeholder and full disk caching.
        loadUrlWithOptionalFade(context, url, target, false);
    }

    /**
     * 加载URL图片（带占位图）
     */
    public static void loadUrlWithPlaceholder(Context context, String url, ImageView target,
                                              int placeholderResId, boolean enableFade) {
        if (context == null || target == null || url == null) {
            return;
        }

        // placeholderResId is reused as the error image, and the branches differ only by the
        // cross-fade.
        if (enableFade) {
            GlideHelper.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(createCrossFade()))
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);
        } else {
            GlideHelper.with(context)
                    .load(url)
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);
        }
    }

    /**
     * 加载URL图片（可选淡入淡出效果）
     */
    public static void loadUrlWithOptionalFade(Context context, String url, ImageView target,
                                               boolean enableFade) {
        if (context == null || target == null || url == null) {
            return;
        }

        // The fade branch sets no placeholder and no disk strategy, so Glide's default caching
        // applies. The plain branch shows the loading drawable and caches with ALL.
        if (enableFade) {
            GlideHelper.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(createCrossFade()))
                    .error(rectErrorDrawable(context))
                    .into(target);
        } else {
            GlideHelper.with(context)
                    .load(url)
                    .placeholder(loadingDrawable(context))
                    .error(rectErrorDrawable(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);
        }
    }

    /**
     * 加载URL图片（可选淡入淡出，带错误占位图）
     */
    public static void loadUrlWithFadeAndSize(Context context, String url, ImageView target,
                                              boolean enableFade, @DrawableRes int errorResId) {
        if (context == null || target == null || url == null) {
            return;
        }

        // Only the cross-fade differs between the branches. errorResId takes the place of the
        // shared rectangular error drawable.
        if (enableFade) {
            GlideHelper.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(createCrossFade()))
                    .placeholder(loadingDrawable(context))
                    .error(errorResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);
        } else {
            GlideHelper.with(context)
                    .load(url)
                    .placeholder(loadingDrawable(context))
                    .error(errorResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);
        }
    }

    // ===================== 针对特定类型的变体 =====================

    /**
     * 圆形资源图片加载
     */
    public static void loadResourceCircle(Context context, @DrawableRes int resId, ImageView target) {
        // Forwards with the fade turned off.
        loadResourceCircleOptional(context, resId, target, false);
    }

    /**
     * 圆形图片加载（可选淡入淡出）
     */
    public static void loadResourceCircleOptional(Context context, @DrawableRes int resId,
                                                  ImageView imageView, boolean enableFade) {
        if (context == null || imageView == null) {
            return;
        }

        // The circle variants differ from the plain loaders only by circleErrorDrawable and the
        // options taken from RequestOptions.circleCropTransform().
        RequestOptions options = RequestOptions.circleCropTransform();

        // apply(options) comes last but only adds the circle-crop transform, so the placeholder
        // and error set before it still hold. Glide does not transform placeholder or error
        // drawables, so a circle error drawable is supplied separately.
        if (enableFade) {
            GlideHelper.with(context)
                    .load(resId)
                    .transition(DrawableTransitionOptions.withCrossFade(createCrossFade()))
                    .placeholder(loadingDrawable(context))
                    .error(circleErrorDrawable(context))
                    .apply(options)
                    .into(imageView);
        } else {
            GlideHelper.with(context)
                    .load(resId)
                    .placeholder(loadingDrawable(context))
                    .error(circleErrorDrawable(context))
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * URL圆形图片加载
     */
    public static void loadUrlCircle(Context context, String url, ImageView imageView) {
        loadUrlCircleOptional(context, url, imageView, false);
    }

    /**
     * URL圆形图片加载（可选淡入淡出）
     */
    public static void loadUrlCircleOptional(Context context, String url, ImageView imageView,
                                             boolean enableFade) {
        if (context == null || imageView == null || url == null) {
            return;
        }

        // Same structure as loadResourceCircleOptional, plus full disk caching for the downloaded
        // image.
        RequestOptions options = RequestOptions.circleCropTransform();

        if (enableFade) {
            GlideHelper.with(context)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(createCrossFade()))
                    .placeholder(loadingDrawable(context))
                    .error(circleErrorDrawable(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(imageView);
        } else {
            GlideHelper.with(context)
                    .load(url)
                    .placeholder(loadingDrawable(context))
                    .error(circleErrorDrawable(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context           上下文
     * @param url               图片URL
     * @param roundedPixelRadii 圆角半径大小
     * @param defaultResId      默认图片资源
     * @param imageView         ImageView
     */
    public static void loadRoundedBitmapDrawable(Context context, String url, final int roundedPixelRadii,
                                                 int defaultResId, final ImageView imageView) {
        // A null or empty url returns before any request, so the view keeps its current image and
        // never shows defaultResId.
        if (url == null || url.length() <= 0) {
            return;
        }
        GlideHelper.with(context)
                .asBitmap()
                .load(url)
                .placeholder(defaultResId)
                .error(defaultResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The super call first puts the raw bitmap in the view, which is then
                        // replaced at once by a RoundedBitmapDrawable with corner radius
                        // roundedPixelRadii in pixels. Only the loaded bitmap goes through here,
                        // so the placeholder and error image are not rounded.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(roundedPixelRadii);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

}
