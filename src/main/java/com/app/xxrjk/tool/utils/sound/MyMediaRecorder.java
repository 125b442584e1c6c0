package com.app.xxrjk.tool.utils.sound;

import android.media.MediaRecorder;

import java.io.File;

/** Records the microphone into a file so that the sound meter can read its loudness. */
public class MyMediaRecorder {
    private File myRecAudioFile;
    private MediaRecorder mMediaRecorder;
    private boolean isRecording;

    public void setRecAudioFile(File audioFile) {
        myRecAudioFile = audioFile;
    }

    /** Starts recording into the file set before; false if the recorder could not start. */
    public boolean startRecorder() {
        if (myRecAudioFile == null) {
            return false;
        }
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(myRecAudioFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isRecording = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return false;
        }
    }

    /** The largest amplitude since the last call, 0 when not recording. */
    public float getMaxAmplitude() {
        if (mMediaRecorder == null || !isRecording) {
            return 0;
        }
        try {
            return mMediaRecorder.getMaxAmplitude();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Stops and releases the recorder and deletes its file; a second call does nothing more. */
    public void delete() {
        if (mMediaRecorder != null && isRecording) {
            try {
                mMediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        release();
        if (myRecAudioFile != null && myRecAudioFile.exists()) {
            myRecAudioFile.delete();
        }
    }

    private void release() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        isRecording = false;
    }
}
