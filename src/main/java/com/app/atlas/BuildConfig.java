package com.app.atlas;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = stringDecrypt("", 87);
  public static final String BUILD_TYPE = stringDecrypt("", 87);
  public static final int VERSION_CODE = 2900;
  public static final String VERSION_NAME = stringDecrypt("", 87);

  public static String stringDecrypt(String str, int i) {
    String str2 = "";
    try {
      int length = str.length() / 2;
      char[] charArray = str.toCharArray();
      byte[] bArr = new byte[length];
      byte b = (byte) i;
      for (int i2 = 0; i2 < length; i2++) {
        bArr[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[(i2 * 2) + 1]));
      }
      byte b2 = (byte) (b ^ 22);
      bArr[0] = (byte) (bArr[0] ^ 86);
      for (int i3 = 1; i3 < length; i3++) {
        bArr[i3] = (byte) ((bArr[i3] ^ bArr[i3 - 1]) ^ b2);
      }
      return new String(bArr, str2);
    } catch (Exception e) {
      e.printStackTrace();
      return str2;
    }
  }
}
