/*
 * Picasso transformation that crops a bitmap to its centred square, paints that square as a circle
 * into a new bitmap, and returns the new bitmap in place of the source.
 */
package com.example.lhp.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {

    /**
     * Picasso uses key() to tell cached results apart, and this key is constant, so all instances
     * share cache entries.
     */
    private static final String CIRCLE_KEY = "circleImageTransformation";

    @Override
    public String key() {
        return CIRCLE_KEY;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 400x300 source: size is 300, width is (400-300)/2 = 50 and height is 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;
        Bitmap.Config config = source.getConfig();

        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Matrix matrix=new Matrix();
        // Shifting the shader left by 50 (and up by 0) places source columns 50 to 349 in the
        // 300x300 output.
        matrix.setTranslate(-width, -height);
        shader.setLocalMatrix(matrix);//shader的变换矩阵
        Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);//画笔颜色为渲染对象

        Bitmap dstBitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = new Canvas(dstBitmap);
        // An oval drawn in a square box is a circle.
        canvas.drawOval(new RectF(0, 0, size, size), paint);
        // Picasso expects the source to be recycled when transform returns a different bitmap.
        source.recycle();
        return dstBitmap;
    }
}
