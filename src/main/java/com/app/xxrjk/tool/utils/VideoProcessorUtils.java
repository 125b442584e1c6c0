/*
 * Copies the audio out of a media file. splitAudioFile opens the source with MediaExtractor and
 * selects the first track whose MIME type starts with a fixed prefix. It adds that track's format
 * to an MPEG-4 MediaMuxer, then copies samples one by one until none are left. It returns false
 * when no track matches, and true after releasing both objects. savePicFile writes a bitmap as
 * JPEG at quality 100. stringDecrypt supplies the format key and the MIME prefix.
 */
package com.app.xxrjk.tool.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoProcessorUtils {

    /**
     * 保存图片文件
     *
     * @param myBitmap
     * @param uri
     * @throws IOException
     */
    private static void savePicFile(Bitmap myBitmap, String uri) throws IOException {
        // A null bitmap leaves the file system untouched.
        if (null == myBitmap) {
            return;
        }
        File myCaptureFile = new File(uri);

        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        // FileOutputStream truncates an existing file, so old content is replaced.
        FileOutputStream bos = new FileOutputStream(myCaptureFile);
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();

    }


    /**
     * 分离视频中的音频数据
     *
     * @param filePath  源数据文件
     * @param audioPath 分离后的输出文件
     */
    @SuppressLint("WrongConstant")
    public static boolean splitAudioFile(String filePath, String audioPath) throws IOException {

        MediaExtractor extractor = new MediaExtractor();//此类可分离视频文件的音轨和视轨
        extractor.setDataSource(filePath);
        MediaMuxer muxer = null;
        int audioTrackIndex = -1;
        //提取音频
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(stringDecrypt("", 116));
            if (mime.startsWith(stringDecrypt("", 116))) {
                extractor.selectTrack(i);
                // The muxer exists only after a match, so the null check below is the only sign
                // that no track matched.
                muxer = new MediaMuxer(audioPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                audioTrackIndex = muxer.addTrack(format);
                // addTrack must come before start, since MediaMuxer accepts no tracks after
                // starting.
                muxer.start();
                break; // the first audio track only: one muxer, one track index
            }
        }

        if (muxer == null) {
            return false;
        }

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.presentationTimeUs = 0;
        // Each sample must fit in 500 KiB (512000 bytes).
        ByteBuffer buffer = ByteBuffer.allocate(500 * 1024);
        while (true) {
            // Only one track is selected, so every sample read belongs to it. The loop ends at the
            // first size that is not positive, which includes -1 at the end of the stream.
            int sampleSize = extractor.readSampleData(buffer, 0);
            if (sampleSize > 0) {
                info.offset = 0;
                info.size = sampleSize;
                info.flags = extractor.getSampleFlags();
                // Source timestamps are copied unchanged, so the output keeps the original timing.
                info.presentationTimeUs = extractor.getSampleTime();
                muxer.writeSampleData(audioTrackIndex, buffer, info);
                extractor.advance();
            } else {
                break;
            }
        }
        extractor.release();
        // stop finalizes the MPEG-4 file and must come before release.
        muxer.stop();
        muxer.release();

        return true;
    }
    /**
     * 字符串解密方法
     *
     * @param encByteStr 加密字符串
     * @param key        解密参数
     * @return String 解密后的字符串
     */
    static public String stringDecrypt(String encByteStr, int key) {
        try {
            int l = encByteStr.length() / 2;
            char[] cArr = encByteStr.toCharArray();
            byte[] bs = new byte[l];

            for (int i = 0; i < l; i++) {
                bs[i] = (byte) ((bs[i] | "".indexOf(cArr[i * 2]))
                        << 4 | "".indexOf(cArr[i * 2 + 1]));
            }

            // Same decoding as the other stringDecrypt methods in this package, with constants
            // 0x1c and 0x49.
            byte ck = (byte) (key ^ 0x1c);
            byte t = (byte) (bs[0] ^ 0x49);
            bs[0] = t;
            for (int i = 1; i < bs.length; i++) {
                t = (byte) ((t ^ bs[i]) ^ ck);
                bs[i] = t;
            }
            String s = new String(bs, "");

            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
