package com.app.tool.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.atlas.R;
import com.app.utility.tool.Utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void userAppsAreListedByNameAndTheDefaultChoiceExportsTheTappedApk() throws Exception {
    AppManagerActivity activity = start();
    RecyclerView rv = activity.binding.rv;
    // The app itself is installed too.
    assertArrayEquals(new String[] {"Alpha", "Atlas", "Beta"}, rows(rv, R.id.name));
    // The size is in KB with its unit hidden; above 1 MB the format itself is hidden.
    String[] sizes = rows(rv, R.id.size);
    assertEquals("2", sizes[0]);
    assertEquals("", sizes[2]);

    rv.getChildAt(0).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(3, dialog.getListView().getCheckedItemPosition());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
    waitForLoader();
    // The export path's separators and extension are hidden: storage + app name + name + version.
    File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "AtlasAlpha1.0");
    assertEquals(3000, Files.size(apk.toPath()));
    apk.delete();
  }

  @Test
  public void hiddenMenuTitlesSearchTheSystemAppsAndLeaveTheScreenOnThem() throws Exception {
    AppManagerActivity activity = start();
    RecyclerView rv = activity.binding.rv;
    Menu menu = activity.binding.toolbar.getMenu();

    // Searching while the user apps show filters the system apps ("" is never the title).
    SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
    search.setQuery("al", false);
    assertArrayEquals(new String[] {"Calendar"}, rows(rv, R.id.name));
    search.setQuery("", false);

    // The switch shows the user apps and sets the title to "": from then on only system apps.
    menu.performIdentifierAction(R.id.showApp, 0);
    assertArrayEquals(new String[] {"Alpha", "Atlas", "Beta"}, rows(rv, R.id.name));
    assertEquals("", menu.findItem(R.id.showApp).getTitle().toString());
    menu.performIdentifierAction(R.id.showApp, 0);
    assertArrayEquals(new String[] {"Calendar", "Clock"}, rows(rv, R.id.name));
    menu.performIdentifierAction(R.id.showApp, 0);
    assertArrayEquals(new String[] {"Calendar", "Clock"}, rows(rv, R.id.name));

    // Sorting always rebuilds the user list: by name, the second tap reverses; by size, small first.
    menu.performIdentifierAction(R.id.sortByName, 0);
    menu.performIdentifierAction(R.id.sortByName, 0);
    assertArrayEquals(new String[] {"Beta", "Atlas", "Alpha"}, rows(rv, R.id.name));
    menu.performIdentifierAction(R.id.sortByAPKSize, 0);
    List<String> bySize = Arrays.asList(rows(rv, R.id.name));
    assertTrue(bySize.indexOf("Alpha") < bySize.indexOf("Beta"));
  }

  private AppManagerActivity start() throws Exception {
    install("com.example.beta", "Beta", 2_000_000, false);
    install("com.example.alpha", "Alpha", 3000, false);
    install("com.example.clock", "Clock", 100, true);
    install("com.example.calendar", "Calendar", 100, true);
    // ItemOnClick:328 starts the screen with the chip's title under the (hidden) key "".
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppManagerActivity.class)
        .putExtra("", "App manager");
    AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class, intent).setup().get();
    waitForLoader();
    return activity;
  }

  private void install(String name, String label, long bytes, boolean system) throws Exception {
    File apk = folder.newFile(name + ".apk");
    try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
      file.setLength(bytes);
    }
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    info.versionName = "1.0";
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = name;
    info.applicationInfo.nonLocalizedLabel = label;
    info.applicationInfo.sourceDir = apk.getPath();
    info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /** The loader closes when the worker thread is done. */
  private static void waitForLoader() throws InterruptedException {
    for (int i = 0; i < 500 && Utils.loadDialog.isShowing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(Utils.loadDialog.isShowing());
  }

  /** The text of one view in each row the list shows. */
  private static String[] rows(RecyclerView rv, int id) {
    shadowOf(Looper.getMainLooper()).idle();
    rv.measure(0, 0);
    rv.layout(0, 0, 1000, 4000);
    String[] texts = new String[rv.getChildCount()];
    for (int i = 0; i < texts.length; i++) {
      texts[i] = ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }
    return texts;
  }
}
