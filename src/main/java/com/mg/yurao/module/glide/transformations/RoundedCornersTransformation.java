/*
 * Copies the source bitmap into a pooled ARGB_8888 bitmap of the same size and paints it only
 * inside a rounded rectangle inset by margin. The border strip and the corners stay transparent.
 * radius, margin and cornerType are fixed at construction and together form the disk cache key,
 * equals and hashCode, so equal parameters share cached results. CornerType has one value, ALL,
 * and transform does not consult it.
 */
package com.mg.yurao.module.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A Glide bitmap transformation that rounds the image's corners with one radius (px), inset by
 * margin (px) on every side; the corners outside the rounding become transparent.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.mg.yurao.module.glide.transformations.RoundedCornersTransformation";

    /**
     * The corner type only enters the cache key and equality.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The margin strip and the corners stay unpainted, so the bitmap needs an alpha channel.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 100×80 source with margin 5 and radius 10 fills the rectangle from (5,5) to
        // (95,75) with 10 px corners. The shader is not shifted, so the margin crops the image
        // rather than shrinking it.
        new Canvas(bitmap).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The corner type's name is appended to ID as text, followed by radius and margin as two
        // ints.
        messageDigest.update((ID + cornerType).getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(margin).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return radius == other.radius && margin == other.margin && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // The weights keep small values apart: radius 10 and margin 5 add 10000 + 50 + 0.
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }
}
