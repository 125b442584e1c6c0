/*
 * Writes 1536 bytes into a nested folder of the internal cache and 1024 bytes into the external
 * cache. getTotalCacheSize must report both as "2.50KB", since 2560 / 1024 = 2.5. After
 * clearAllCache it must report "0B", and the cache folder itself must still exist.
 */
package com.app.xxrjk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

  @Test
  public void sizeCountsBothCacheFoldersAndClearingEmptiesThemButKeepsThem() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File nested = new File(app.getCacheDir(), "glide");
    assertTrue(nested.mkdirs());
    Files.write(new File(nested, "a").toPath(), new byte[1536]);
    Files.write(new File(app.getExternalCacheDir(), "b").toPath(), new byte[1024]);

    assertEquals("2.50KB", DataCleanManager.getTotalCacheSize(app));
    DataCleanManager.clearAllCache(app);
    assertEquals("0B", DataCleanManager.getTotalCacheSize(app));
    assertTrue(app.getCacheDir().isDirectory());
  }
}
