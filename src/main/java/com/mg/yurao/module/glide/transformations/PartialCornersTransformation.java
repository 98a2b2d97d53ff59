/*
 * Draws the source bitmap into a pooled ARGB_8888 bitmap of the same size through a clamped bitmap
 * shader, clipped to a rounded rectangle. The chosen corners get the radius and the others get
 * zero. The radius is converted from dp once in the constructor, while the corner choice can be
 * changed through setCorners. cornerBits packs that choice into four bits that feed the disk cache
 * key, equals and hashCode, so two instances with the same radius and corners share cached
 * results. Changing the corners after handing the transformation to Glide changes its key.
 */
package com.mg.yurao.module.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A Glide bitmap transformation that rounds only the chosen corners, by a radius given in dp.
 * With no corner chosen the image stays square-cornered.
 */
public class PartialCornersTransformation extends BitmapTransformation {
    /**
     * Mixed into the cache key and the hash so they differ from other transformations' keys.
     */
    private static final String ID = "com.mg.yurao.module.glide.transformations.PartialCornersTransformation";

    private final float radius;
    private boolean leftTop;
    private boolean rightTop;
    private boolean leftBottom;
    private boolean rightBottom;

    public PartialCornersTransformation(Context context, int radiusDp) {
        // Example: 8 dp at density 2.75 gives a radius of 22 px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // The cut-away corners must be transparent, so the pooled bitmap is marked as having
        // alpha.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float lt = leftTop ? radius : 0;
        float rt = rightTop ? radius : 0;
        float rb = rightBottom ? radius : 0;
        float lb = leftBottom ? radius : 0;
        Path path = new Path();
        // The array holds the x and y radii of each corner, clockwise from the top-left: top-left,
        // top-right, bottom-right, bottom-left. That is why rb comes before lb here, unlike the
        // parameter order of setCorners.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    private int cornerBits() {
        // Example: choosing leftTop and rightBottom gives 8 | 1 = 9, and choosing no corners gives
        // 0.
        return (leftTop ? 8 : 0) | (rightTop ? 4 : 0) | (leftBottom ? 2 : 0) | (rightBottom ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes: the radius's four float bytes followed by the corner bits as an int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerBits()).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PartialCornersTransformation)) {
            return false;
        }
        PartialCornersTransformation other = (PartialCornersTransformation) o;
        // Compares the radius in pixels, so the same dp at different densities makes different
        // transformations.
        return radius == other.radius && cornerBits() == other.cornerBits();
    }

    @Override
    public int hashCode() {
        // Adds ID's hash, the radius bits times 16 and the corner bits (0 to 15), matching what
        // equals compares.
        return ID.hashCode() + Float.floatToIntBits(radius) * 16 + cornerBits();
    }
}
