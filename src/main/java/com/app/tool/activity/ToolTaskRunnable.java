package com.app.tool.activity;

import java.util.Arrays;
import java.util.List;

import loader.SampleLoader;
import playback.ArrayStream;
import playback.PlaybackEvents;
import playback.PlaybackState;
import playback.SampleStream;
import scan.MediaScanCallback;
import util.Checks;
import util.Defaults;

/**
 * The types of target and extra depend on selector. Selector 0 expects an activity and a path
 * string, 1 a PlaybackState and a TrackUpdate, and any other a Pipeline and a MediaScanCallback.
 */
public final class ToolTaskRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final Object extra;

	public ToolTaskRunnable(int selector, Object target, Object extra) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
	}

	@Override
    public void run() {
        switch (selector) {

            case 0: IconMakerActivity.applyIconPath((IconMakerActivity)target, (String)extra);
                return;

            case 1: 

                var playbackState = (PlaybackState) target;
                var update = (PlaybackEvents.TrackUpdate) extra;

                // Updates arrive in batches. Each one subtracts its delta, and the state is
                // applied only when the count reaches zero. A position or flag from any update in
                // the batch is kept until then.
                playbackState.remainingCount -= update.delta;
                if (update.hasPosition) {
                    playbackState.positionUs = update.position;
                    playbackState.positionSet = true;
                }
                if (update.hasFlag) {
                    playbackState.pendingFlag = update.flag;
                }
                // Apply the update only once all pending operations are accounted for.
                if (playbackState.remainingCount == 0) {
                    var newStream = update.ref.stream;
                    // Moving from a live stream to an ended one resets the last index to -1 and
                    // the offset to 0.
                    if (!playbackState.lastSnapshot.stream.isEnded() && newStream.isEnded()) {
                        playbackState.lastIndex = -1;
                        playbackState.lastOffset = 0L;
                    }
                    if (!newStream.isEnded()) {
                        // A live stream is read as an ArrayStream with one element per track slot.
                        // A count mismatch fails checkState before any slot is reassigned.
                        List trackStreams = Arrays.asList(((ArrayStream) newStream).elements);
                        Checks.checkState(trackStreams.size() == playbackState.trackSlots.size());
                        for (int index = 0; index < trackStreams.size(); index++) {
                            ((PlaybackState.TrackSlot) playbackState.trackSlots.get(index)).stream = (SampleStream) trackStreams.get(index);
                        }
                    }
                    var positionSet = playbackState.positionSet;
                    var positionUs =
                        -9223372036854775807L;
                    var loading = false;
                    // Loading is true only when a position was set and the new holder or offset
                    // differs from the last snapshot. Otherwise positionUs keeps its initial
                    // value.
                    if (positionSet) {
                        loading =
                            !(update.ref.holder.equals(playbackState.lastSnapshot.holder)
                                && update.ref.offset == playbackState.lastSnapshot.index);
                        if (loading) {
                            if (!newStream.isEnded() && !update.ref.holder.isEmpty()) {
                                var finalSample = update.ref;
                                var lastHolder = finalSample.holder;
                                var finalOffsetUs = finalSample.offset;
                                Object handle = lastHolder.data;
                                var readBuffer = playbackState.readBuffer;
                                newStream.readData(handle, readBuffer);
                                // For example, an offset of 1000 and a read duration of 500 give
                                // 1500.
                                positionUs = finalOffsetUs + readBuffer.durationUs;
                            } else {
                                positionUs = update.ref.offset;
                            }
                        }
                    }
                    // Cleared before updateTrack so the next batch starts without a stale
                    // position.
                    playbackState.positionSet = false;
                    playbackState.updateTrack(
                        update.ref,
                        1,
                        playbackState.pendingFlag,
                        false,
                        loading,
                        playbackState.positionUs,
                        positionUs,
                        -1);
                }
                return;
        }

        var inputFile = (SampleLoader.Pipeline) target;
        var targetScanner = (MediaScanCallback) extra;

        var sourceList = Defaults.mode;
        // Registers the scan callback on the pipeline's sink.
        var scanTarget = inputFile.sink;
        scanTarget.addCallback(targetScanner);
    }


}
