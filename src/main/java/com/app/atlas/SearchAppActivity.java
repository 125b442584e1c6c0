/*
 * Runs an app search screen that sends the typed text to an API and lists the rows that come back.
 * When the text equals a value from FirstActivity.config, searchConfigFolder fetches the
 * configured page, derives eight values from it through Utils.JieQu and posts them. Any other text
 * opens a single-choice dialog over FirstActivity.lanzou; the picked entry's page is fetched,
 * reduced and posted together with the text. Both paths parse the JSON reply into listmap, build
 * an AppListAdapter and send row clicks to LanzouFolderActivity, AppDetailsActivity or, on the
 * config path, an external link. Strings are decoded at run time by stringDecrypt, and the shared
 * loading dialog is opened before a request and closed in its callbacks.
 */
package com.app.atlas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.xxrjk.adapter.AppListAdapter;
import com.app.xxrjk.base.BaseActivity;
import com.app.xxrjk.base.BaseAdapter;
import com.app.xxrjk.databinding.ActivitySearchAppBinding;
import com.app.xxrjk.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.zhy.http.okhttp.callback.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.Call;

import com.google.gson.reflect.TypeToken;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.GetBuilder;

public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {
	/**
	 * searchConfigFolder fills these from the configured page and posts them, in this order, as
	 * form fields; url holds the link of the entry picked in the source dialog, and the result
	 * click handlers read it again later to build folder and details links.
	 */
	private String type;
	private String folderId;
	private String userId;
	private String page;
	private String reply;
	private String title;
	private String key;
	private String upload;
	private String url;
	
	/**
	 * Parsed state shared by both search paths: map is the whole JSON object, list the array read
	 * from it, listmap the rows handed to the adapter. Each search assigns a new listmap instead
	 * of clearing the old one, so a list given to an earlier adapter is not changed by a new
	 * search.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		//1. 初始化状态栏样式
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentBar();
		immersionBar.statusBarColor(R.color.blue);
		immersionBar.transparentNavigationBar();
		immersionBar.statusBarDarkFont(false);
		// Dark navigation icons are requested unless uiMode is exactly 33, which is the night-yes
		// flag 0x20 plus the normal type 0x01; any other combination, including night mode with
		// another type bit, still gets dark icons.
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		
		//<editor-fold desc="2. 退出按钮事件">
		binding.back.setOnClickListener(view -> {
			onBackPressed();
		});
		//</editor-fold>
		
		//3. 初始化卡片形状
		Utils.CardViewShape(context, binding.cardOne, 18, 18, 0, 0);
		Utils.CardViewShape(context, binding.cardTwo, 24, 24, 24, 24);
		
		//4. 初始化数据
		initData();
	}
	
	//<editor-fold desc="5. 初始化事件">
	private void initData() {
		// Only the search IME action is handled and consumed; any other action returns false, so
		// the field's default handling still runs.
		binding.searchText.setOnEditorActionListener((searchText, i, keyEvent) -> {
			if (i == EditorInfo.IME_ACTION_SEARCH) {
				// Empty text starts no search but still consumes the action.
				if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
					InputMethodManager imm = (InputMethodManager)
							searchText.getContext().getSystemService(stringDecrypt("", 50));
					if (imm.isActive()) imm.hideSoftInputFromWindow(searchText.getApplicationWindowToken(), 0);
					
					// Text equal to the configured value takes the config-folder path, and any
					// other text takes the source dialog. The loading dialog is opened here on the
					// main thread because the config search's callbacks only dismiss it.
					if (String.valueOf(binding.searchText.getText()).equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 50))))) {
						Utils.LoadingDialog(context);
						// A new single-thread executor is created for each search;
						// searchConfigFolder only builds and starts an asynchronous GET, so the
						// background thread does little more than that.
						ExecutorService executorService = Executors.newSingleThreadExecutor();
						executorService.execute(() -> searchConfigFolder());
					}
					else {
						// 创建一个字符串数组
						String[] ss = new String[FirstActivity.lanzou.size()];
						for (int n = 0; n < FirstActivity.lanzou.size(); n++) {
							// 循环遍历lanzou列表，将每项的字段值添加到ss数组中
							ss[n] = String.valueOf(FirstActivity.lanzou.get(n).get(stringDecrypt("", 50)));
						}
						
						// 创建一个AlertDialog.Builder对象
						AlertDialog adu = new MaterialAlertDialogBuilder(context)
								// 设置对话框的正面按钮文本和点击事件
								.setPositiveButton(stringDecrypt("", 50), (dialogInteraction, which) -> {
									// 当积极按钮被点击时，获取选择的列表项位置
									int select = ((AlertDialog) dialogInteraction).getListView().getCheckedItemPosition();
									if (select != -1) {
										// 获取选中项的URL，并显示加载对话框
										url = String.valueOf(FirstActivity.lanzou.get(select).get(stringDecrypt("", 50)));
										Utils.LoadingDialog(context);
										// 发送HTTP请求获取数据
										GetBuilder webBuild = new GetBuilder();
										webBuild.url(url);
										webBuild.addHeader(stringDecrypt("", 50), WebSettings.getDefaultUserAgent(context));
										webBuild.build().execute(new StringCallback() {
											@Override
											public void onResponse(String response, int id) {
												try {
													// The page body is replaced by the Utils.JieQu
													// result for two decoded strings, and the later
													// calls work on this reduced text rather than on the
													// full page.
													response = Utils.JieQu(context, response, stringDecrypt("", 45), stringDecrypt("", 45));
													// 发起API请求
													PostFormBuilder api = new PostFormBuilder();
													// The POST address is a decoded prefix, then
													// Utils.JieQu applied to the chosen url, then a
													// decoded suffix, so it follows whichever source was
													// picked.
													api.url(stringDecrypt("", 45) + Utils.JieQu(context, url, stringDecrypt("", 45), stringDecrypt("", 45)) + stringDecrypt("", 45));
													api.addParams(stringDecrypt("", 45), Utils.JieQu(context, response, stringDecrypt("", 45), stringDecrypt("", 45)));
													api.addParams(stringDecrypt("", 45), String.valueOf(binding.searchText.getText()));
													api.build().execute(new StringCallback() {
														// 解密字符串
														public static String stringDecrypt(String data, int key) {
															try {
																// Two input characters make one byte: the first
																// character's index in the lookup string gives the
																// high four bits and the second's gives the low
																// bits. An odd trailing character is ignored, so 7
																// characters give 3 bytes.
																int length = data.length() / 2;
																char[] chars = data.toCharArray();
																byte[] bytes = new byte[length];
																for (int index = 0; index < length; index++) {
																	int pos = index * 2;
																	int high = "".indexOf(chars[pos]) << 4;
																	bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
																}
																byte mask = (byte) (key ^ 0x37);
																byte value = (byte) (bytes[0] ^ 0x4f);
																bytes[0] = value;
																for (int index = 1; index < length; index++) {
																	value = (byte) (value ^ bytes[index] ^ mask);
																	bytes[index] = value;
																}
																return new String(bytes, "");
															} catch (Exception e) {
																e.printStackTrace();
																return "";
															}
														}
														
														// A failed API call only closes the loading dialog,
														// and the list already on screen stays as it was.
														@Override
														public void onError(Call call, Exception e, int id) {
															Utils.loadDialog.dismiss();
														}
														
														@Override
														public void onResponse(String response, int id) {
															Utils.loadDialog.dismiss();
															//<editor-fold name="解析" desc="解析" default-state="collapsed">
															try {
																// The nested value is serialized and parsed again so
																// that it comes back typed as a list of maps. An
																// empty body makes fromJson return null, so map.get
																// throws the caught NullPointerException; an absent
																// key becomes JSON null and yields a null list.
																map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
																listmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 3))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
																if (listmap == null) return; // an answer without the list
															} catch (JsonSyntaxException | NullPointerException e) {
																e.printStackTrace();
																return;
															}
															
															// 为列表启动滑动过渡动画
															TransitionManager.beginDelayedTransition(binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
															// 创建AppListAdapter适配器，将listmap传递给适配器
															BaseAdapter adapter = new AppListAdapter(listmap);
															// 设置适配器的点击事件监听器
															adapter.setOnItemClickListener(new MainActivityListener(new SearchAppResultClick((BaseAdapter.OnItemClickListener<HashMap>) (view, index, position) -> {
																// Rows whose decoded field contains the decoded text
																// open as a folder, and all other rows open the
																// details screen.
																if (String.valueOf(index.get(stringDecrypt("", 3))).contains(stringDecrypt("", 3))) {
																	// 如果匹配，则跳转到LanzouFolderActivity界面
																	Intent intent = new Intent(context, LanzouFolderActivity.class);
																	intent.putExtra(stringDecrypt("", 3), stringDecrypt("", 3) + Utils.JieQu(context, url, stringDecrypt("", 3), stringDecrypt("", 3)) + stringDecrypt("", 3) + index.get(stringDecrypt("", 3)));
																	// select is the dialog position read when the button
																	// was pressed; the lambda captures it, so it is the
																	// same for every click on these results.
																	intent.putExtra(stringDecrypt("", 3), select);
																	startActivity(intent);
																}
																else {
																	// 否则跳转到AppDetailsActivity界面
																	Intent intent = new Intent(context, AppDetailsActivity.class);
																	intent.putExtra(stringDecrypt("", 3), String.valueOf(index.get(stringDecrypt("", 3))).replace(stringDecrypt("", 3), ""));
																	intent.putExtra(stringDecrypt("", 3), String.valueOf(index.get(stringDecrypt("", 3))));
																	intent.putExtra(stringDecrypt("", 3), String.valueOf(index.get(stringDecrypt("", 3))));
																	intent.putExtra(stringDecrypt("", 3), stringDecrypt("", 3) + index.get(stringDecrypt("", 3)));
																	// This link is built from the row at position in
																	// listmap rather than from the clicked item.
																	intent.putExtra(stringDecrypt("", 3), stringDecrypt("", 3) + Utils.JieQu(context, url, stringDecrypt("", 3), stringDecrypt("", 3)) + stringDecrypt("", 3) + listmap.get(position).get(stringDecrypt("", 3)));
																	intent.putExtra(stringDecrypt("", 3), select);
																	startActivity(intent);
																}
															})));
															// 获取binding对象并设置适配器
															binding.rv.setAdapter(adapter);
															//</editor-fold>
														}
													});
												} catch (Exception e) {
													// Any exception while reducing the page or building
													// the POST is printed and the loading dialog is
													// closed, so no request is sent.
													e.printStackTrace();
													Utils.loadDialog.dismiss();
												}
											}
											
											// 解密字符串
											public static String stringDecrypt(String data, int key) {
												try {
													int length = data.length() / 2;
													char[] chars = data.toCharArray();
													byte[] bytes = new byte[length];
													for (int index = 0; index < length; index++) {
														int pos = index * 2;
														int high = "".indexOf(chars[pos]) << 4;
														bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
													}
													byte mask = (byte) (key ^ 0x32);
													byte value = (byte) (bytes[0] ^ 0x19);
													bytes[0] = value;
													for (int index = 1; index < length; index++) {
														value = (byte) (value ^ bytes[index] ^ mask);
														bytes[index] = value;
													}
													return new String(bytes, "");
												} catch (Exception e) {
													e.printStackTrace();
													return "";
												}
											}
											
											@Override
											public void onError(Call call, Exception e, int id) {
												// A failed GET only closes the loading dialog.
												Utils.loadDialog.dismiss();
											}
										});
									}
								})
								// 设置对话框的负面按钮文本
								.setNegativeButton(stringDecrypt("", 50), null)
								// 设置对话框的列表项和选中项
								.setSingleChoiceItems(ss, 0, null)
								// 创建对话框
								.create();
						
						// 显示对话框，设置标题、宽度和动画
						adu.setTitle(stringDecrypt("", 50));
						adu.show();
						WindowManager.LayoutParams p = adu.getWindow().getAttributes();
						// The division happens before the multiplication, so 1080 and 1085 pixels
						// both give a width of 972.
						p.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
						adu.getWindow().setAttributes(p);
						adu.getWindow().setWindowAnimations(R.style.MyDialogScale);
					}
					
				}
				return true;
			}
			return false;
		});
	}
	//</editor-fold>
	
	public static void onBackClicked(SearchAppActivity activity, android.view.View view) {
		// Has the same effect as the back button: it calls onBackPressed on the given activity.
		activity.onBackPressed();
	}

	public static void loadSearchResults(SearchAppActivity activity) {
		// Does not open the loading dialog itself, yet the callbacks dismiss Utils.loadDialog, so
		// the caller opens it first, as the search action does.
		activity.searchConfigFolder();
	}

	// 请求配置中的地址，解析出参数后再请求应用列表
	private void searchConfigFolder() {
		listmap = new ArrayList<>(); // not cleared: this runs off the main thread, and the list shown keeps its rows until the new adapter comes
		// A GET to the address stored in FirstActivity.config, sent with the WebView user agent,
		// like the source dialog path.
		GetBuilder webBuild = new GetBuilder();
		webBuild.url(String.valueOf(FirstActivity.config.get(stringDecrypt("", 50))));
		webBuild.addHeader(stringDecrypt("", 50), WebSettings.getDefaultUserAgent(context));
		webBuild.build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				try {
					// content is a Utils.JieQu result over the page; type, folderId, userId, reply
					// and upload are read from content, while page, title and key are read from
					// the full response.
					String content = Utils.JieQu(context, response, stringDecrypt("", 120), stringDecrypt("", 120));
					type = Utils.JieQu(context, content, stringDecrypt("", 120), stringDecrypt("", 120));
					folderId = Utils.JieQu(context, content, stringDecrypt("", 120), stringDecrypt("", 120));
					userId = Utils.JieQu(context, content, stringDecrypt("", 120), stringDecrypt("", 120));
					// For page, title and key, the start argument is itself a Utils.JieQu result
					// from content with a decoded suffix added, so the lookup depends on the
					// page's own text.
					page = Utils.JieQu(context, response, Utils.JieQu(context, content, stringDecrypt("", 120), stringDecrypt("", 120)) + stringDecrypt("", 120), stringDecrypt("", 120));
					reply = Utils.JieQu(context, content, stringDecrypt("", 120), stringDecrypt("", 120));
					title = Utils.JieQu(context, response, Utils.JieQu(context, content, stringDecrypt("", 120), stringDecrypt("", 120)) + stringDecrypt("", 120), stringDecrypt("", 120));
					key = Utils.JieQu(context, response, Utils.JieQu(context, content, stringDecrypt("", 120), stringDecrypt("", 120)) + stringDecrypt("", 120), stringDecrypt("", 120));
					upload = Utils.JieQu(context, content, stringDecrypt("", 120), stringDecrypt("", 120));
					// 发起API请求
					PostFormBuilder api = new PostFormBuilder();
					api.url(stringDecrypt("", 120) + Utils.JieQu(context, String.valueOf(FirstActivity.config.get(stringDecrypt("", 120))), stringDecrypt("", 120), stringDecrypt("", 120)) + stringDecrypt("", 120));
					api.addHeader(stringDecrypt("", 120), WebSettings.getDefaultUserAgent(context));
					// The eight values are sent as form fields in this fixed order, and none is
					// checked before sending.
					api.addParams(stringDecrypt("", 120), type);
					api.addParams(stringDecrypt("", 120), folderId);
					api.addParams(stringDecrypt("", 120), userId);
					api.addParams(stringDecrypt("", 120), page);
					api.addParams(stringDecrypt("", 120), reply);
					api.addParams(stringDecrypt("", 120), title);
					api.addParams(stringDecrypt("", 120), key);
					api.addParams(stringDecrypt("", 120), upload);
					api.build().execute(new StringCallback() {
						// 解密字符串
						public static String stringDecrypt(String data, int key) {
							try {
								int length = data.length() / 2;
								char[] chars = data.toCharArray();
								byte[] bytes = new byte[length];
								for (int index = 0; index < length; index++) {
									int pos = index * 2;
									int high = "".indexOf(chars[pos]) << 4;
									bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
								}
								byte mask = (byte) (key ^ 0x2d);
								byte value = (byte) (bytes[0] ^ 0x6d);
								bytes[0] = value;
								for (int index = 1; index < length; index++) {
									value = (byte) (value ^ bytes[index] ^ mask);
									bytes[index] = value;
								}
								return new String(bytes, "");
							} catch (Exception e) {
								e.printStackTrace();
								return "";
							}
						}
						
						// On failure only the dialog is closed and no adapter is set, so the rows
						// already on screen stay visible.
						@Override
						public void onError(Call call, Exception e, int id) {
							runOnUiThread(() -> Utils.loadDialog.dismiss());
						}
						
						@Override
						public void onResponse(String response, int id) {
							try {
								// The dialog is closed before parsing, so it is gone even when
								// parsing fails.
								Utils.loadDialog.dismiss();
								map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
								list = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 116))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								// Rows are appended to the list created at the start of this
								// search. A missing key gives a null list, and addAll then throws
								// the caught NullPointerException; after a caught failure the code
								// below still runs and shows an empty list.
								listmap.addAll(list);
							} catch (JsonSyntaxException | NullPointerException e) {
								e.printStackTrace();
							}
							runOnUiThread(() -> {
								BaseAdapter adapter = new AppListAdapter(listmap);
								adapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view, item, position) -> {
									if (String.valueOf(item.get(stringDecrypt("", 116))).equals(stringDecrypt("", 116))
											&& !String.valueOf(item.get(stringDecrypt("", 116))).contains(stringDecrypt("", 116))) {
										// 以外部方式打开链接
										try {
											Intent intent = new Intent();
											intent.setAction(stringDecrypt("", 116));
											intent.setData(Uri.parse(String.valueOf(item.get(stringDecrypt("", 116)))));
											startActivity(intent);
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
									else if (String.valueOf(item.get(stringDecrypt("", 116))).contains(stringDecrypt("", 116))) {
										// 如果匹配，则跳转到LanzouFolderActivity界面
										Intent intent = new Intent(context, LanzouFolderActivity.class);
										intent.putExtra(stringDecrypt("", 116), stringDecrypt("", 116) + Utils.JieQu(context, String.valueOf(FirstActivity.config.get(stringDecrypt("", 116))), stringDecrypt("", 116), stringDecrypt("", 116)) + stringDecrypt("", 116) + item.get(stringDecrypt("", 116)));
										// This path passes 0 where the source dialog path passes
										// the chosen position.
										intent.putExtra(stringDecrypt("", 116), 0);
										startActivity(intent);
									}
									else {
										// 否则跳转到AppDetailsActivity界面
										Intent intent = new Intent(context, AppDetailsActivity.class);
										intent.putExtra(stringDecrypt("", 116), String.valueOf(item.get(stringDecrypt("", 116))).replace(stringDecrypt("", 116), ""));
										intent.putExtra(stringDecrypt("", 116), String.valueOf(item.get(stringDecrypt("", 116))));
										intent.putExtra(stringDecrypt("", 116), String.valueOf(item.get(stringDecrypt("", 116))));
										intent.putExtra(stringDecrypt("", 116), stringDecrypt("", 116) + item.get(stringDecrypt("", 116)));
										intent.putExtra(stringDecrypt("", 116), stringDecrypt("", 116) + Utils.JieQu(context, String.valueOf(FirstActivity.config.get(stringDecrypt("", 116))), stringDecrypt("", 116), stringDecrypt("", 116)) + stringDecrypt("", 116) + listmap.get(position).get(stringDecrypt("", 116)));
										// The intent also carries every result row as one JSON
										// string, not only the clicked row.
										intent.putExtra(stringDecrypt("", 116), new Gson().toJson(listmap));
										intent.putExtra(stringDecrypt("", 116), 0);
										startActivity(intent);
									}
								});
								binding.rv.setAdapter(adapter);
							});
						}
					});
				} catch (Exception e) {
					// An exception while deriving the values or building the POST is printed and
					// the dialog is closed; no API request is sent.
					e.printStackTrace();
					Utils.loadDialog.dismiss();
				}
			}
			
			// 解密字符串
			public static String stringDecrypt(String data, int key) {
				try {
					int length = data.length() / 2;
					char[] chars = data.toCharArray();
					byte[] bytes = new byte[length];
					for (int index = 0; index < length; index++) {
						int pos = index * 2;
						int high = "".indexOf(chars[pos]) << 4;
						bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
					}
					byte mask = (byte) (key ^ 0x5e);
					byte value = (byte) (bytes[0] ^ 0x59);
					bytes[0] = value;
					for (int index = 1; index < length; index++) {
						value = (byte) (value ^ bytes[index] ^ mask);
						bytes[index] = value;
					}
					return new String(bytes, "");
				} catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}
			
			@Override
			public void onError(Call call, Exception e, int id) {
				// A failed GET closes the dialog and leaves listmap as the empty list created at
				// the start.
				runOnUiThread(() -> Utils.loadDialog.dismiss());
			}
		});
	}
	
	// 解密字符串
	public static String stringDecrypt(String data, int key) {
		// This outer version serves calls outside the callback classes, such as the ones in
		// initData and the address and header lookups at the start of searchConfigFolder.
		try {
			int length = data.length() / 2;
			char[] chars = data.toCharArray();
			byte[] bytes = new byte[length];
			for (int index = 0; index < length; index++) {
				int pos = index * 2;
				int high = "".indexOf(chars[pos]) << 4;
				bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
			}
			// Its mask is key ^ 0x68, so key 50 gives 0x5a, and the first byte is XORed with 3.
			// Each later byte is XORed with the previous output and the mask, so every output
			// depends on all earlier bytes: raw 0x10, 0x20 give 0x13, then 0x13 ^ 0x20 ^ 0x5a =
			// 0x69.
			byte mask = (byte) (key ^ 0x68);
			byte value = (byte) (bytes[0] ^ 3);
			bytes[0] = value;
			for (int index = 1; index < length; index++) {
				value = (byte) (value ^ bytes[index] ^ mask);
				bytes[index] = value;
			}
			return new String(bytes, "");
		} catch (Exception e) {
			// Any exception is printed and an empty string is returned, so callers never receive
			// the exception.
			e.printStackTrace();
			return "";
		}
	}
}
