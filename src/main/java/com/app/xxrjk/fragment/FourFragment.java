/*
 * Fills a settings-style tab and handles its clicks. onInitView writes header texts and four link
 * rows from the shared FirstActivity.config map and the FirstActivity.fourItem list, then wires
 * the click handlers. A link row opens either the in-app BrowserActivity or an external intent,
 * depending on a field of its item, and both share actions build a chooser from config values. The
 * cache button measures the cache size on the UI thread, clears the cache in a BackgroundTask and
 * reports the measured size in a toast. Lookup keys and intent strings come from stringDecrypt at
 * call time, so config and fourItem must be populated before this view is built.
 */
package com.app.xxrjk.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.atlas.BrowserActivity;
import com.app.atlas.DownActivity;
import com.app.atlas.FirstActivity;
import com.app.xxrjk.base.BaseFragment;
import com.app.xxrjk.databinding.FragmentFourBinding;
import com.app.xxrjk.utils.BackgroundTask;
import com.app.xxrjk.utils.DataCleanManager;
import com.app.xxrjk.utils.Utils;

public class FourFragment extends BaseFragment<FragmentFourBinding> {
    /**
     * Set by clearCache on the UI thread before the background task starts and read in
     * onPostExecute, so the toast shows the size measured before deletion rather than after it.
     */
    private String cacheSize;
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding binding, FragmentActivity activity) {
        // 基本信息
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 11))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 11))));
        binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 11))));
        binding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 11))));
        binding.size.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 11))));
        Utils.CardViewShape(context, binding.cardOne, 12, 12, 0, 0);
        Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
        binding.one.setOnClickListener(this::openDownloads);
        binding.two.setOnClickListener(this::shareConfig);
        binding.three.setOnClickListener(this::clearCache);

        // The four rows are filled in order inside one try. If fourItem holds only two entries,
        // rows one and two get text and listeners, get(2) throws IndexOutOfBoundsException, and
        // rows three and four stay blank with no click handler. A null list or null entry stops at
        // the same point through NullPointerException.
        try {
            binding.oneName.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 11))));
            binding.oneContent.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 11))));
            // Only the one-argument instance overload of openItem0Link fits View.OnClickListener
            // here, so the two-argument static overload is not the one bound.
            binding.itemOne.setOnClickListener(this::openItem0Link);

            binding.twoName.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 11))));
            binding.twoContent.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 11))));
            binding.itemTwo.setOnClickListener(this::openItem1Link);

            binding.threeName.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 11))));
            binding.threeContent.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 11))));
            binding.itemThree.setOnClickListener(this::openItem2Link);

            binding.fourName.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 11))));
            binding.fourContent.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 11))));
            binding.itemFour.setOnClickListener(this::openItem3Link);
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }

        // Builds the same chooser intent as shareConfig, written inline, so a change to the shared
        // text or type has to be made in both places.
        binding.iconCard.setOnClickListener(v -> {
            Intent it = new Intent();
            it.setAction(stringDecrypt("", 11));
            it.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.config.get(stringDecrypt("", 11))));
            it.setType(stringDecrypt("", 11));
            startActivity(Intent.createChooser(it, stringDecrypt("", 11)));
        });
    }

    /**
     * Sets an action, one string extra taken from config and a MIME type, then wraps the intent in
     * a chooser so the user picks the receiving app instead of a default being used.
     */
    private void shareConfig(View view) {
        Intent it = new Intent();
        it.setAction(stringDecrypt("", 11));
        it.putExtra(stringDecrypt("", 11),
                String.valueOf(FirstActivity.config.get(stringDecrypt("", 11))));
        it.setType(stringDecrypt("", 11));
        startActivity(Intent.createChooser(it, stringDecrypt("", 11)));

    }

    private void openDownloads(View view) {
        Intent intent = new Intent(context, DownActivity.class);
        startActivity(intent);
    }

    private void clearCache(View view) {
        // Any failure while measuring is rethrown unchecked, so the click crashes before the
        // dialog or the background task starts.
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The dialog opened here stays up until onPostExecute dismisses Utils.loadDialog once the
        // clearing has finished.
        Utils.LoadingDialog(context);

        new BackgroundTask(context) {

            // Decodes a hex-encoded, XOR-chained string.
            public String stringDecrypt(String input, int key) {
                try {
                    byte[] buffer = new byte[input.length() / 2];
                    for (int i = 0; i < buffer.length; i++) {
                        int high = "".indexOf(input.charAt(i * 2)) << 4;
                        int low = "".indexOf(input.charAt(i * 2 + 1));
                        buffer[i] = (byte) (high | low);
                    }
                    // Uses the same nibble-and-chain scheme as the static stringDecrypt with
                    // different constants. Because this method is declared in the anonymous class,
                    // unqualified stringDecrypt calls inside it, such as the toast text, resolve
                    // here instead of to the outer method. With key 2 the mask is 2 ^ 0x7D = 0x7F.
                    byte mask = (byte) (key ^ 0x7D);
                    byte lastKey = (byte) (buffer[0] ^ 0x56);
                    buffer[0] = lastKey;
                    for (int i = 1; i < buffer.length; i++) {
                        lastKey = (byte) (lastKey ^ buffer[i] ^ mask);
                        buffer[i] = lastKey;
                    }
                    return new String(buffer, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            // Runs off the UI thread, as its own note says, so it must not touch views; it takes
            // the fragment's context explicitly because this inside the anonymous class is the
            // task.
            @Override
            public void doInBackground() {
//                 运行在异步线程
                DataCleanManager.clearAllCache(FourFragment.this.context);
            }

            @Override
            public void onPostExecute() {
//                 运行在UI线程
                Utils.loadDialog.dismiss();
                // The toast shows the decoded prefix followed by cacheSize, the value measured
                // before the clear began.
                Toast.makeText(FourFragment.this.context, stringDecrypt("", 2) + cacheSize, Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    // The first link row's click as the merged FragmentClickDispatcher calls it.
    public static void openItem0Link(FourFragment fragment, View view) {
        // Static overload that forwards to the private instance handler for the first row, letting
        // a caller that holds a fragment reference invoke it with an explicit fragment.
        fragment.openItem0Link(view);
    }

    /**
     * Reads a field of fourItem[0] and compares it with a decoded constant. On a match it opens
     * BrowserActivity with two fields of the same item as extras; otherwise it parses a field as a
     * Uri and starts an action intent on it. Only the second branch is inside try, so a failure to
     * start BrowserActivity propagates, while an external link nothing can handle is just printed.
     */
    private void openItem0Link(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 11))).equals(stringDecrypt("", 11))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 11))));
            intent.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 11))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 11))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 11));
                intent.setData(uri);
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same logic as openItem0Link applied to fourItem[1]; each of the four handlers repeats it
     * with a fixed index, so a change must be made to every one of them.
     */
    private void openItem1Link(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 11))).equals(stringDecrypt("", 11))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 11))));
            intent.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 11))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 11))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 11));
                intent.setData(uri);
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same branch between BrowserActivity and an external intent, for fourItem[2].
     */
    private void openItem2Link(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 11))).equals(stringDecrypt("", 11))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 11))));
            intent.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 11))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 11))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 11));
                intent.setData(uri);
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same branch between BrowserActivity and an external intent, for fourItem[3].
     */
    private void openItem3Link(View view) {
        if (String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 11))).equals(stringDecrypt("", 11))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 11))));
            intent.putExtra(stringDecrypt("", 11),
                    String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 11))));
            startActivity(intent);
        } else {
            try {
                Uri uri = Uri.parse(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 11))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 11));
                intent.setData(uri);
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Paints the view with a two-color linear gradient running from top-left to bottom-right.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
     * color missing its leading '#'.
     */
    private void setGradientDrawable(View view, String startColor, String endColor) {
        view.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
    }

    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String input, int key) {
        try {
            // Two input characters make one byte: the position of the first in the lookup alphabet
            // gives the high four bits and the second gives the low four bits, so an odd trailing
            // character is ignored. A character absent from the alphabet yields -1 and corrupts
            // that byte instead of failing.
            byte[] buffer = new byte[input.length() / 2];
            for (int i = 0; i < buffer.length; i++) {
                int high = "".indexOf(input.charAt(i * 2)) << 4;
                int low = "".indexOf(input.charAt(i * 2 + 1));
                buffer[i] = (byte) (high | low);
            }
            // For key 11 the mask is 11 ^ 0xC = 7.
            byte mask = (byte) (key ^ 0xC);
            // Each decoded byte is the previous decoded byte XOR the current raw byte XOR the
            // mask, so bytes cannot be decoded independently. For raw bytes 0x10, 0x20 and key 11,
            // the output is 0x10 ^ 0x5B = 0x4B, then 0x4B ^ 0x20 ^ 0x07 = 0x6C.
            byte lastKey = (byte) (buffer[0] ^ 0x5B);
            buffer[0] = lastKey;
            for (int i = 1; i < buffer.length; i++) {
                lastKey = (byte) (lastKey ^ buffer[i] ^ mask);
                buffer[i] = lastKey;
            }
            return new String(buffer, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
