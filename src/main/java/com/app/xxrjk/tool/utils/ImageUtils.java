/*
 * Turns a bitmap into a mosaic. The source is walked in square blocks, and getPixels reads each
 * block's pixels. getAverage reduces those pixels to one opaque color, which either fills the
 * block as a rectangle (getBlockBitmap) or paints one character of a repeating text in it
 * (getTextBitmap). Both builders shrink the output to a whole number of blocks and throw
 * IllegalArgumentException for a null bitmap. stringDecrypt turns an encoded string and key into
 * the messages used for that exception and for log.
 */
package com.app.xxrjk.tool.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 图片处理工具类
 */
public class ImageUtils {


    /**
     * 获取一段像素的平均颜色值
     * @param pixels 像素
     */
    private static int getAverage(int[] pixels){
        // Each channel is summed on its own, divided by the array length as a float and rounded,
        // and alpha is fixed at 255. Example: 0xFF102030 and 0xFF304050 give red (16+48)/2=32,
        // green (32+64)/2=48, blue (48+80)/2=64. Zero slots left by getPixels count as black.
        int redSum=0,greenSum=0,blueSum=0;
        for (int pixel : pixels) {
            redSum+=(pixel & 0xff0000)>>16;
            greenSum+=(pixel & 0xff00)>>8;
            blueSum+=(pixel & 0xff);
        }
        return Color.argb(255,Math.round(redSum/(float)pixels.length),Math.round(greenSum/(float)pixels.length),Math.round(blueSum/(float)pixels.length));
    }

    /**
     * 生成色块图
     * @param bitmap 需要压缩的图
     * @param pixelsOfBlock 每块颜色色块的边长
     * @return 转换后的Bitmap对象
     */
    public static Bitmap getBlockBitmap(Bitmap bitmap,int pixelsOfBlock) {
        if(bitmap==null)throw new IllegalArgumentException(stringDecrypt("", 90));



        int widthPixels=bitmap.getWidth(),
                heightPixels=bitmap.getHeight();
        // A side already divisible by the block size is kept, otherwise it is rounded down: width
        // 105 with blocks of 10 gives 100. pixelsOfBlock must be positive, because zero makes the
        // modulo throw ArithmeticException.
        Bitmap map=Bitmap.createBitmap(bitmap.getWidth()%pixelsOfBlock==0?bitmap.getWidth():bitmap.getWidth()/pixelsOfBlock*pixelsOfBlock,
                bitmap.getHeight()%pixelsOfBlock==0?bitmap.getHeight():bitmap.getHeight()/pixelsOfBlock*pixelsOfBlock, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(map);
        canvas.drawColor(0xfff);
        // The loops run over the source size, not the trimmed size, so a partial block at the edge
        // (x=100 in a 105-wide image) is drawn past the bitmap and clipped away by the canvas.
        for (int i = 0; i < heightPixels; i+=pixelsOfBlock) {
            for (int j = 0; j < widthPixels; j+=pixelsOfBlock) {
                int[] pixels = getPixels(bitmap, j, i, pixelsOfBlock, pixelsOfBlock);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(ImageUtils.getAverage(pixels));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(j,i,j+pixelsOfBlock,i+pixelsOfBlock,paint);
            }
        }

        return map;
    }

    /**
     * 获取指定坐标下的一段像素
     * @param bitmap 对象
     * @param startX x坐标，即横坐标
     * @param startY y坐标，即纵坐标
     * @param width 获取图片的宽度
     * @param height 获取图片的高度
     * @return 像素
     */
    private static int[] getPixels(Bitmap bitmap,int startX,int startY,int width,int height){
        // Pixels are packed row after row. A row cut off by the right edge stops early, the next
        // row continues at the same index, and unread slots stay 0. Example: a block of 10 at
        // x=100 in a 105-wide image fills 5 per row, giving 50 pixels and 50 zeros. Reading stops
        // at the bottom edge.
        int[] pixels=new int[width*height];
        int index=0;
        for (int i = startY; i < startY+height; i++) {
            if(i<bitmap.getHeight()){
                for (int j = startX; j < startX+width; j++) {
                    if(j<bitmap.getWidth()){
                        pixels[index]=bitmap.getPixel(j,i);
                        index++;
                    }else break;
                }
            }else break;
        }
        return pixels;
    }

    public static Bitmap getTextBitmap(Bitmap bitmap,int bgColor, String text, int pixelsOfBlock) {
        if(bitmap==null)throw new IllegalArgumentException(stringDecrypt("", 90));


        int widthPixels=bitmap.getWidth(),
                heightPixels=bitmap.getHeight();
        Bitmap map=Bitmap.createBitmap(bitmap.getWidth()%pixelsOfBlock==0?bitmap.getWidth():bitmap.getWidth()/pixelsOfBlock*pixelsOfBlock,
                bitmap.getHeight()%pixelsOfBlock==0?bitmap.getHeight():bitmap.getHeight()/pixelsOfBlock*pixelsOfBlock, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(map);
        // Only the glyphs are painted, so the rest of each block keeps bgColor.
        canvas.drawColor(bgColor);
        //使用canvas来绘制一个文本
        for (int i = 0, blockIndex = 0; i < heightPixels; i+=pixelsOfBlock) {
            for (int j = 0; j < widthPixels; j+=pixelsOfBlock,blockIndex++) {
                int[] pixels = getPixels(bitmap, j, i, pixelsOfBlock, pixelsOfBlock);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(ImageUtils.getAverage(pixels));
                // The text size equals the block side, so one glyph roughly fills one block.
                paint.setTextSize(pixelsOfBlock);

                //设置基数至合适长度
                float base=pixelsOfBlock+paint.getFontMetrics().ascent;

                // ascent is negative, so the baseline lands at i minus ascent. Example: block 20
                // and ascent -18.5 give base 1.5 and baseline i+18.5, putting the glyph top near
                // the block top.
                canvas.drawText(String.valueOf(text.charAt(blockIndex)),j,i+pixelsOfBlock-base,paint);

                // After the last character, blockIndex becomes -1 and the loop's increment makes
                // it 0, so text "AB" repeats as A, B, A, B.
                if(blockIndex+1==text.length())blockIndex=-1;

            }
        }
        return map;
    }

    private static void log(String info) {
        // Writes to standard output, not the Android log.
        System.out.println(stringDecrypt("", 90)+info);
    }

    static public String stringDecrypt(String encByteStr, int key) {
        try {
            // Each pair of characters gives one byte: the first character's index in the lookup
            // string is the high nibble, and the second's is the low nibble. An odd trailing
            // character is ignored.
            int l = encByteStr.length() / 2;
            byte[] bs = new byte[l];
            char[] cArr = encByteStr.toCharArray();

            for (int i = 0; i < l; i++) {
                bs[i] = (byte) ((bs[i] | "".indexOf(cArr[i * 2])) << 4 |
                        "".indexOf(cArr[i * 2 + 1]));
            }

            // The first byte is XORed with 0x29. Each later byte becomes the previous decoded byte
            // XOR its own byte XOR (key ^ 0x2e), so every decoded byte depends on the one before
            // it.
            byte ck = (byte) (key ^ 0x2e);
            byte t = (byte) (bs[0] ^ 0x29);
            bs[0] = t;
            for (int i = 1; i < bs.length; i++) {
                t = (byte) ((t ^ bs[i]) ^ ck);
                bs[i] = t;
            }
            String s = new String(bs, "");

            return s;
        } catch (Exception e) {
            // Any failure, such as a bad charset name, is printed and ends in an empty result.
            e.printStackTrace();
        }
        return "";
    }
}
