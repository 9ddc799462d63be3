/*
 * Fetches ad configuration for a set of app keys and one ad-format suffix, caches it per key,
 * parses it into AdRation objects, and sends report pings. All network work runs on one
 * single-thread scheduled executor: getConfig queues a FetchConfigRunnable, which serves fresh
 * SharedPreferences entries, requests missing keys from a URL built with String.format, and passes
 * parsed lists to a ConfigInterface callback marked as from-cache or from-internet.
 * parseConfiguration writes each parsed key back under key+suffix with a timestamp, which
 * prepareConfig later checks against a ten-minute window. Device fields gathered once in the
 * constructor feed both config and report URLs, and parsing also sets several static fields on
 * AdViewUtil.
 */
package com.galribex;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.galribex.interfaces.ConfigInterface;
import com.galribex.util.AdViewUtil;
import com.galribex.util.base64.Crypts;
import com.galribex.util.obj.AdRation;
import com.galribex.util.obj.Extra;
import com.galribex.util.obj.Ration;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigReportManager {
	/**
	 * True selects "foreign" in request URLs and the foreign_cfg block of asset configs; false
	 * selects "china" and china_cfg.
	 */
	private boolean mLocation;
	/**
	 * Passed unchanged into config and report URLs.
	 */
	private int mSimulator;
	private Context context;
	private static ConfigReportManager mInstance;
	/**
	 * Defaults that stay in place when initDeviceInfo throws: fields are assigned one after
	 * another, so those set before the failing call hold real values and the rest keep these.
	 */
	private String imei = new String("000000000000000");
	private String typeDev = new String("SDK");
	private String osVer = new String("2.1-update1");
	private String resolution = new String("320*480");
	private String servicePro = new String("46000");
	private String netType = new String("2G/3G");
	private String channel = new String("unknown");
	private String appVersion;
	private String platform = new String("android");
	private String appName;
	private String bundle;
	private ScheduledExecutorService scheduler;
	private static final String CONFIG = "config";
	/**
	 * Preference key holding the write time in milliseconds; prepareConfig measures cache age from
	 * it.
	 */
	private static final String TIME = "time";
	/**
	 * Milliseconds, applied separately to the connect timeout and to the read timeout in
	 * getResponse.
	 */
	private static final int DEFAULETIMEOUT = 5000;
	/**
	 * A cached entry written 600,000 ms or more before the check counts as stale in prepareConfig
	 * and is requested again.
	 */
	private static final int CACHEPEROID = 10 * 60 * 1000; // 10分钟

	/**
	 * Appended last to the MD5 input in generalMd5Token.
	 */
	public static final String sectrtKey = "YOUR_SECRET_KEY";

	private ConfigReportManager(Context context) {
		
		// Keeping the application context rather than the passed one stops the long-lived
		// singleton from holding an Activity.
		this.context = context.getApplicationContext();
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// Device info is read only here, so later changes such as a new network type are not
		// reflected in URLs.
		initDeviceInfo();
	}

	/**
	 * The first call creates the instance with its context; later calls ignore the argument and
	 * return the same object.
	 */
	public static ConfigReportManager getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new ConfigReportManager(context);
		}
		return mInstance;
	}

	/**
	 * Replaces a shut-down executor with a new one so callers can keep scheduling work.
	 */
	public ScheduledExecutorService getScheduler() {
		if (scheduler.isShutdown() || scheduler == null)
			scheduler = Executors.newSingleThreadScheduledExecutor();
		return scheduler;
	}

	/**
	 * Collects device details through reflective calls and AdViewUtil helpers; the first exception
	 * ends the sequence and is only logged.
	 */
	private void initDeviceInfo() {
		try {
			if (context == null) {
				return;
			}

			int[] wh = (int[]) AdViewUtil.invokeMethod(
					"com.jalnotra.utils.AdViewUtils", "getWidthAndHeight",
					new Class[] { Context.class, boolean.class },
					new Object[] { context, true });
			netType = (String) AdViewUtil.invokeMethod(
					"com.jalnotra.utils.AdViewUtils", "getNetworkType",
					new Class[] { Context.class }, new Object[] { context });
			appName = (String) AdViewUtil.invokeMethod(
					"com.jalnotra.utils.AdViewUtils", "getAppName",
					new Class[] { Context.class }, new Object[] { context });
			appVersion = (String) AdViewUtil.invokeMethod(
					"com.jalnotra.utils.AdViewUtils", "getAppVersionName",
					new Class[] { Context.class }, new Object[] { context });
			osVer = (String) AdViewUtil.invokeMethod(
					"com.jalnotra.utils.AdViewUtils", "getDevOsVer",
					new Class[] {}, new Object[] {});
			typeDev = (String) AdViewUtil.invokeMethod(
					"com.jalnotra.utils.AdViewUtils", "getDevType",
					new Class[] {}, new Object[] {});
			imei = (String) AdViewUtil.getImei(context);
			// Expects width then height, so {720, 1280} becomes "720*1280".
			resolution = wh[0] + "*" + wh[1];
			servicePro = (String) AdViewUtil.getCountryCode(context);
			bundle = (String) context.getPackageName();
			channel = (String) AdViewUtil.getChannel(context);
			mSimulator = AdViewUtil.isSimulator(context);
			mLocation = AdViewUtil.isLocateForeign(context);
		} catch (Exception e) {
			e.printStackTrace();
			AdViewUtil.logError("method :initDeviceInfo：", e);
		}
	}

	/**
	 * Returns at once; the callback later runs on the executor thread. The suffix must be one of
	 * the five format names checked in run, or the task logs and stops.
	 */
	public void getConfig(String[] keys, final String suffix,
			boolean isForceFlush, ConfigInterface configCallBack) {
		if (scheduler.isShutdown() || scheduler == null)
			scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.execute(new FetchConfigRunnable(this, keys, suffix,
				isForceFlush, configCallBack));
	}

	/**
	 * Fire-and-forget GET; the response body is discarded.
	 */
	private static class PingRunnable implements Runnable {
		private String url;

		public PingRunnable(String url) {
			this.url = url;
		}

		public void run() {
			ConfigReportManager.getResponse(url);
		}
	}

	private static class FetchConfigRunnable implements Runnable {
		private String[] keys;
		private String suffix;
		private boolean forceUpdate;
		private ConfigInterface configInterface;
		/**
		 * The task reaches the manager only through this reference, dereferencing it at each use.
		 */
		private WeakReference<ConfigReportManager> configReportManager;

		public FetchConfigRunnable(ConfigReportManager configReportManager,
				String[] keys, String suffix, boolean forceUpdate,
				ConfigInterface nvci) {
			this.keys = keys;
			this.suffix = suffix;
			this.forceUpdate = forceUpdate;
			configInterface = nvci;
			this.configReportManager = new WeakReference<ConfigReportManager>(
					configReportManager);
		}

		/**
		 * Joins with commas: {"a","b"} gives "a,b", an empty array gives "", and null gives null,
		 * which String.format prints as "null".
		 */
		private String arrayToString(String[] array) {
			if (array == null) {
				return null;
			}

			String key = "";
			for (String k : array) {
				key += k + ",";
			}
			if (key.length() > 0 && key.endsWith(",")) {
				key = key.substring(0, key.length() - 1);
			}
			return key;
		}

		public void run() {
			AdViewUtil.logInfo("FetchConfigRunnable");
			configReportManager.get().getOfflineConfig(
					configReportManager.get().context);

			String urlFormat;

			// The suffix picks the URL template; an unknown suffix ends the task before any
			// callback or refresh is scheduled.
			if (suffix.equals("_banner")) {
				urlFormat = AdViewUtil.urlConfig_banner;
			} else if (suffix.equals("_instl")) {
				urlFormat = AdViewUtil.urlConfig_instl;
			} else if (suffix.equals("_spread")) {
				urlFormat = AdViewUtil.urlConfig_spread;
			} else if (suffix.equals("_native")) {
				urlFormat = AdViewUtil.urlConfig_native;
			} else if (suffix.equals("_video")) {
				urlFormat = AdViewUtil.urlConfig_video;
			} else {
				AdViewUtil.logInfo("type error");
				return;
			}

			if (AdViewUtil
					.isConnectInternet(configReportManager.get().context) == true) {
				// Without a forced update, fresh cached keys are served first and only the rest go
				// to the network.
				if (!forceUpdate) {
					HashMap<String, String> hasConfig = prepareConfig(
							configReportManager.get().context, keys, suffix);
					String[] needUrlKeys = null;

					// Example: keys {A,B,C} with only B fresh in cache gives needUrlKeys {A,C},
					// filled in key order by the separate index j.
					if (hasConfig.size() != keys.length) {
						needUrlKeys = new String[keys.length - hasConfig.size()];
						for (int i = 0, j = 0; i < keys.length; i++) {
							if (!hasConfig.containsKey(keys[i])) {
								needUrlKeys[j] = keys[i];
								j++;
							}
						}
					}
					// Builds one object keyed by app key, the same shape as a server response, so
					// parseConfiguration can read either.
					String cacheConfig = ConfigReportManager.FetchConfigRunnable
							.getCacheJson(hasConfig);

					// When every key is cached, only the cache callback fires here. An empty keys
					// array skips this branch and requests with needUrlKeys still null.
					if (keys.length > 0 && hasConfig.size() == keys.length) {
						notifyInterface(
								configReportManager.get().parseConfiguration(
										cacheConfig.toString(), suffix, false),
								true);
					} else {
						// Argument order must match the template: keys, app version, simulator
						// flag, region, current second, then the SDK VERSION field.
						String url = String
								.format(urlFormat,
										arrayToString(needUrlKeys),
										configReportManager.get().appVersion,
										configReportManager.get().mSimulator,
										configReportManager.get().mLocation ? "foreign"
												: "china",
										AdViewUtil.currentSecond(),
										AdViewUtil.getField(
												"com.jalnotra.utils.AdViewUtils",
												"VERSION"));
						// A partial cache result goes out before the network call so the caller
						// can start; "{}" means no key was cached.
						if (!TextUtils.isEmpty(cacheConfig)
								&& !cacheConfig.equals("{}")) {
							notifyInterface(
									configReportManager.get()
											.parseConfiguration(
													cacheConfig.toString(),
													suffix, false), true);
						}
						// Blocking request on the executor thread.
						String runTimeConfig = getResponse(url);
						// An empty or null response falls back to bundled asset configs; because
						// isOffline is false, those entries are also saved to SharedPreferences
						// with a fresh timestamp.
						notifyInterface(
								configReportManager.get().parseConfiguration(
										TextUtils.isEmpty(runTimeConfig) ? configReportManager
												.get().getOfflineConfig(
														configReportManager
																.get().context)
												: runTimeConfig, suffix, false),
								false);

					}

					// Covers all keys, not only the missing ones, so cached keys are refreshed too
					// in a one-shot request after 10 seconds.
					String url = String
							.format(urlFormat, arrayToString(keys),
									configReportManager.get().appVersion,
									configReportManager.get().mSimulator,
									configReportManager.get().mLocation ? "foreign"
											: "china",
									AdViewUtil.currentSecond(),
									AdViewUtil.getField(
											"com.jalnotra.utils.AdViewUtils",
											"VERSION"));

					configReportManager.get().scheduler
							.schedule(new ResopnseRunnable(this, url, suffix),
									10, TimeUnit.SECONDS);
				} else {
					String url = String
							.format(urlFormat, arrayToString(keys),
									configReportManager.get().appVersion,
									configReportManager.get().mSimulator,
									configReportManager.get().mLocation ? "foreign"
											: "china",
									AdViewUtil.currentSecond(),
									AdViewUtil.getField(
											"com.jalnotra.utils.AdViewUtils",
											"VERSION"));
					// A forced update skips the cache; a response that fails to parse leaves a
					// null list, reported as a failure.
					notifyInterface(
							configReportManager.get().parseConfiguration(
									getResponse(url), suffix, false), false);
				}
			} else {
				// With no connection only banners are served, from stored values of any age; other
				// formats get no callback at all.
				if (suffix.equals("_banner")) {
					JSONObject hasConfig = new JSONObject();
					for (String temIndex : keys) {
						String temJson = configReportManager.get()
								.loadLocalConfig(
										configReportManager.get().context,
										temIndex, suffix);
						// Keys with no stored value are left out; if none remain, "{}" yields an
						// empty list and a failure callback.
						if (!TextUtils.isEmpty(temJson)) {
							try {
								hasConfig.put(temIndex, new JSONObject(temJson));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					notifyInterface(configReportManager.get()
							.parseConfiguration(hasConfig.toString(), suffix,
									false), true);
				} else {
					AdViewUtil
							.logInfo("Get config failed ,plz check the network");
				}
			}

			String url = String.format(urlFormat, arrayToString(keys),
					configReportManager.get().appVersion,
					configReportManager.get().mSimulator,
					configReportManager.get().mLocation ? "foreign" : "china",
					AdViewUtil.currentSecond(),
					AdViewUtil.getField("com.jalnotra.utils.AdViewUtils",
							"VERSION"));
			// Every run that gets past the suffix check adds its own repeating refresh, first
			// after 10 minutes and then every 10 minutes, on the shared executor.
			configReportManager.get().scheduler
					.scheduleAtFixedRate(
							new ResopnseRunnable(this, url, suffix), 10, 10,
							TimeUnit.MINUTES);
			AdViewUtil.logInfo("FetchConfigRunnab le done");
		}

		/**
		 * Fetches one URL, parses it and reports the result as coming from the internet, or as a
		 * failure when nothing parses.
		 */
		private static class ResopnseRunnable implements Runnable {
			FetchConfigRunnable fetchConfigRunnable;
			String url;
			String suffix;

			public ResopnseRunnable(FetchConfigRunnable fetchConfigRunnable,
					String url, String suffix) {
				this.fetchConfigRunnable = fetchConfigRunnable;
				this.url = url;
				this.suffix = suffix;
			}

			public void run() {
				fetchConfigRunnable.notifyInterface(fetchConfigRunnable.configReportManager
						.get().parseConfiguration(getResponse(url), suffix,
								false), false);
			}
		}

		/**
		 * Returns key to cached JSON for entries that are non-empty and younger than CACHEPEROID;
		 * with a 600,000 ms window, one written 540,000 ms ago is kept. A missing entry reads time
		 * 0, so it always counts as stale.
		 */
		private static HashMap<String, String> prepareConfig(Context context,
				String[] keys, String suffix) {
			HashMap<String, String> needToFetch = new HashMap<String, String>();
			for (String temStr : keys) {
				// The preference file name key+suffix matches what parseConfiguration passes to
				// saveLocalConfig.
				SharedPreferences sp = context.getSharedPreferences(temStr
						+ suffix, Context.MODE_PRIVATE);
				String cfg = sp.getString("value", "");
				Long time = sp.getLong(TIME, 0);
				if (!TextUtils.isEmpty(cfg)
						&& (System.currentTimeMillis() - time < CACHEPEROID)) {
					needToFetch.put(temStr, cfg);
				}
				AdViewUtil.logInfo("found key :" + temStr + " in cache : "
						+ cfg);
			}

			return needToFetch;
		}

		/**
		 * Values that are not valid JSON objects are skipped, so the result can hold fewer keys
		 * than the map.
		 */
		private static String getCacheJson(HashMap<String, String> hasConfig) {
			JSONObject json = new JSONObject();
			for (String str : hasConfig.keySet()) {
				try {
					json.put(str, new JSONObject(hasConfig.get(str)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			AdViewUtil.logInfo("getCacheJson : " + json.toString());
			return json.toString();

		}

		/**
		 * A non-empty list goes to the cache or internet callback according to fromCache; a null
		 * or empty list goes to the failure callback. A null callback means nothing is called.
		 */
		private void notifyInterface(List<AdRation> rations, boolean fromCache) {
			if (rations != null && rations.size() > 0) {
				if (fromCache) {
					if (configInterface != null) {
						configInterface.onConfigLoadedFromCache(rations);
					}
				} else {
					if (configInterface != null) {
						configInterface.onConfigLoadedFromInternet(rations);
					}
				}
			} else {
				if (configInterface != null) {
					configInterface.onConfigLoadedFialed("failed list is null");
				}

			}
		}
	}

	/**
	 * Returns the body of a GET, or null on any exception; the connection is disconnected in every
	 * case.
	 */
	private static String getResponse(final String url) {
		HttpURLConnection connection = null;
		try {

			final URL urlToPing = new URL(url);
			if (url.startsWith("https://")) {
				connection = (HttpsURLConnection) urlToPing
						.openConnection();
			} else {
				connection = (HttpURLConnection) urlToPing.openConnection();
			}

			connection.setDoInput(true);
			connection.setRequestMethod("GET");
			connection.setUseCaches(false);
			connection.setConnectTimeout(DEFAULETIMEOUT);
			connection.setReadTimeout(DEFAULETIMEOUT);
			// Accepting gzip and deflate is why getResponseResult checks Content-Encoding before
			// reading.
			connection.setRequestProperty("Accept-Encoding", "gzip,deflate");
			return getResponseResult(connection);
		} catch (final Exception e) {
			AdViewUtil.logError("Caught Exception in PingUrlRunnable " + url, e);
		} finally {
			if (connection != null) {
				try {
					connection.disconnect();
				} catch (final Exception disconnectException) {
					disconnectException.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Reads lines and joins them with no separator, so line breaks in the body are dropped.
	 * Returns null when anything throws.
	 */
	private static String getResponseResult(HttpURLConnection connection) {
		String str = null;

		try {
			StringBuilder builder = new StringBuilder();
			if (connection.getHeaderField("Content-Encoding") != null
					&& connection.getHeaderField("Content-Encoding").equals(
							"gzip")) {
				BufferedReader rd = new BufferedReader(new InputStreamReader(
						new GZIPInputStream(new BufferedInputStream(connection
								.getInputStream()))));
				String temp = null;
				while ((temp = rd.readLine()) != null) {
					builder.append(temp);
				}
				// The gzip branch returns directly and never reaches the UTF-8 reader below.
				return builder.toString();
			}
			InputStream inputStream = null;
			if (connection.getHeaderField("Content-Encoding") != null
					&& connection.getHeaderField("Content-Encoding").equals(
							"deflate")) {
				// deflate bodies are inflated through the helper class, looked up by reflection
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[100];
				int len = -1;
				InputStream is = connection.getInputStream();
				// Copies until read returns 0 or -1.
				while ((len = is.read(buffer, 0, buffer.length)) > 0) {
					baos.write(buffer, 0, len);
				}
				byte[] zipData = baos.toByteArray();
				Class<?> deflateUtils = Class
						.forName("com.jalnotra.utils.DeflateUtils");
				Object deflate = deflateUtils.newInstance();
				Method method = deflateUtils.getDeclaredMethod("inflate",
						byte[].class);
				byte[] unzipData = (byte[]) method.invoke(deflate, zipData);
				// Inflated bytes then go through the same UTF-8 reader as a plain body.
				inputStream = new ByteArrayInputStream(unzipData);
			}

			if (inputStream == null) {
				inputStream = connection.getInputStream();
			}

			InputStreamReader in = new InputStreamReader(inputStream,
					Charset.forName("UTF-8").name());
			BufferedReader br = new BufferedReader(in);
			String aa = null;
			while ((aa = br.readLine()) != null) {
				builder.append(aa);
			}
			str = builder.toString();
		} catch (Exception e) {
			e.printStackTrace();
			AdViewUtil.logError("method :getResponseResult报错：", e);
		}

		return str;
	}

	/**
	 * Looks only at top-level asset names starting with "SDK"; each file must hold china_cfg and
	 * foreign_cfg objects, and one that fails to parse is skipped. Returns "" when the asset list
	 * is empty or listing throws.
	 */
	private synchronized String getOfflineConfig(Context context) {

		try {
			AssetManager assetmanager = context.getAssets();
			String[] files = assetmanager.list("");
			if (files != null && files.length > 0) {
				JSONObject assetsConfig = new JSONObject();
				for (String file : files) {
					if (!file.contains("/") && file.startsWith("SDK")) {
						try {
							InputStream is = assetmanager.open(file);
							int size = is.available();
							byte[] buffer = new byte[size];
							is.read(buffer);
							is.close();
							JSONObject temJson = new JSONObject(new String(
									buffer, Charset.forName("UTF-8")));
							JSONObject json = null;
							if (!mLocation) {
								json = temJson.getJSONObject("china_cfg");
							} else {
								json = temJson.getJSONObject("foreign_cfg");
							}
							// The key is the file name with ".txt" removed, so "SDKabc.txt" is
							// stored under "SDKabc".
							assetsConfig.put(file.replace(".txt", ""), json);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				return assetsConfig.toString();

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Callers pass the key with the suffix already appended; the timestamp written with it feeds
	 * the age check in prepareConfig. apply writes asynchronously.
	 */
	private synchronized void saveLocalConfig(Context context, String key,
			String localCfg) {
		SharedPreferences sp = context.getSharedPreferences(key,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putString("value", localCfg);
		e.putLong(TIME, System.currentTimeMillis());
		e.apply();
	}

	/**
	 * Appends the suffix itself and returns "" when nothing is stored; no age check is made.
	 */
	private synchronized String loadLocalConfig(Context context, String key,
			String suffix) {
		SharedPreferences sp = context.getSharedPreferences(key + suffix,
				Context.MODE_PRIVATE);
		String cfg = sp.getString("value", "");
		return cfg;
	}

	/**
	 * An empty template makes this a no-op. Arguments fill the template in the order listed, so
	 * the template must expect twelve values in that order.
	 */
	public void reportAppStart(String urlFormat, Ration ration) {
		if (TextUtils.isEmpty(urlFormat)) {
			return;
		}
		String url = String.format(urlFormat, ration.parentKey, imei, typeDev,
				osVer, resolution, servicePro, netType, channel, platform,
				AdViewUtil.currentSecond(), AdViewUtil.getField(
						"com.jalnotra.utils.AdViewUtils", "VERSION"),
				AdViewUtil.configVer);
		scheduler.execute(new PingRunnable(url));
	}

	/**
	 * Maps the suffix to a numeric format code (banner 0, instl 1, spread 4, video 5, native 6)
	 * and sends a signed report ping.
	 */
	public void clientReport(String types, String nids, Ration rn) {
		int t = 0;
		if (types.equals("_banner")) {
			t = 0;
		} else if (types.equals("_instl")) {
			t = 1;
		} else if (types.equals("_spread")) {
			t = 4;
		} else if (types.equals("_native")) {
			t = 6;
		} else if (types.equals("_video")) {
			t = 5;
		} else {
			AdViewUtil.logInfo("unknow report type,return");
			return;
		}

		String time = AdViewUtil.currentSecond() + "";
		// The last argument is a token built from the same time string, code, nids, type, parent
		// key and device id that appear earlier in the URL.
		String url = String.format(AdViewUtil.report_url, rn.parentKey,
				0, rn.type, servicePro, time,
				AdViewUtil.getField("com.jalnotra.utils.AdViewUtils", "VERSION"),
				imei, rn.nid, AdViewUtil.configVer, t, nids, mSimulator,
				generalMd5Token(time, t, nids, rn.type, rn.parentKey, imei));
		scheduler.execute(new PingRunnable(url));
	}

	/**
	 * Hashes time, t, nids, type, app and device id concatenated in that order with sectrtKey
	 * last; time "100", t 1, nids "n", type 2, app "k" and id "i" hash "1001n2ki" followed by the
	 * key.
	 */
	private String generalMd5Token(String time, int t, String nids, int type,
			String app, String adUniqueId) {
		Object md5_content = AdViewUtil.invokeMethod(
				"com.jalnotra.utils.MD5Utils", "MD5Encode",
				new Class[] { String.class }, new Object[] { time + t + nids
						+ type + app + adUniqueId + sectrtKey });

		return (String) md5_content;
	}

	/**
	 * Expects a JSON object keyed by app key and returns one AdRation per usable key, or null when
	 * the text does not parse. In the offline branch the stored value of the first key is parsed
	 * and the method returns at once.
	 */
	private ArrayList<AdRation> parseConfiguration(String configResp,
			String suffix, boolean isOffline) {
		ArrayList<AdRation> adRations = null;

		AdViewUtil.logInfo("配置信息：" + configResp);
		JSONObject returned_json;
		try {
			returned_json = new JSONObject(configResp);
			Iterator<String> keys = returned_json.keys();
			adRations = new ArrayList<AdRation>();
			while (keys.hasNext()) {

				String key = keys.next();
				AdRation temAdRation = null;

				if (isOffline) {
					returned_json = new JSONObject(loadLocalConfig(this.context,
							key, suffix));
					temAdRation = parse(returned_json, key, suffix);
					if (temAdRation != null) {
						adRations.add(temAdRation);
					}
					return adRations;
				} else {
					// A response that is exactly {"result":0} adds nothing, giving an empty list;
					// a key whose value is not an object yields null from parse and is skipped.
					if (returned_json.has(key)
							&& !returned_json.toString().equals("{\"result\":0}")) {
						JSONObject temJson = returned_json.optJSONObject(key);
						temAdRation = parse(temJson, key, suffix);
						if (temAdRation != null) {
							adRations.add(temAdRation);
							// Only keys that parse are cached, with the suffix appended to match
							// prepareConfig and loadLocalConfig.
							saveLocalConfig(this.context, key + suffix,
									temJson.toString());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adRations;
	}

	/**
	 * Needs an "extra" object and a "rations" array, or the method returns null. It also writes
	 * AdViewUtil statics, so with several keys the last one parsed decides their values.
	 */
	private AdRation parse(JSONObject json, String key, String suffix) {
		try {
			if (json == null || TextUtils.isEmpty(json.toString())) {
				return null;
			}

			AdViewUtil.configVer = json.optInt("version", 0);

			AdRation adRation = new AdRation();
			if (json.has("adFill")) {
				// "0" turns fill off, any other value turns it on, and a missing field turns it
				// off.
				if (json.getString("adFill").equals("0")) {
					adRation.setHasAdFill(false);
				} else {
					adRation.setHasAdFill(true);
				}
			} else {
				adRation.setHasAdFill(false);
			}

			adRation.setKey(key + suffix);
			// parseExtraJson catches its own errors, but getJSONObject throws here when "extra" is
			// absent, ending parse with null.
			parseExtraJson(adRation, json.getJSONObject("extra"), suffix);
			parseRationsJson(adRation, json.getJSONArray("rations"), key,
					suffix);
			if (json.has("afp")) {
				// A decoded value other than "None" is read as a percentage, so "25" becomes 0.25.
				String afp = Crypts.xorMapDecrypt(json.getString("afp"));
				if (!afp.equals("None")) {
					AdViewUtil.adfill_precent_banner = Double.parseDouble(afp) / 100;
				}
			}

			if (json.has("dispatch")) {
				// getInt throws when "dispatch" is not an integer, so the outer catch returns null
				// for the whole key.
				int dispatch = json.getInt("dispatch");
				try {
					Integer.valueOf(dispatch);
					AdViewUtil.dispatchMode = dispatch;
				} catch (Exception e) {
					e.printStackTrace();
					AdViewUtil.dispatchMode = 0;
				}

			}

			return adRation;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Builds the ration list, skipping types with no adapter registered for type+suffix, sums the
	 * kept weights, sorts by Ration's own ordering and may append the AdFill entry. A
	 * JSONException leaves adRation without its rations set.
	 */
	private synchronized void parseRationsJson(AdRation adRation,
			JSONArray json, String key, String suffix) {
		double tw = 0;
		List<Ration> rationList = new ArrayList<Ration>();

		try {
			for (int i = 0; i < json.length(); i++) {
				JSONObject rationJson = json.getJSONObject(i);
				if (rationJson != null) {
					Class<?> ration_class = AdViewAdRegistry.getInstance()
							.adapterClassForAdType(
									rationJson.getInt("type") + suffix);
					// Example: type 28 with suffix "_banner" is looked up as "28_banner".
					if (ration_class == null) {
						AdViewUtil.logInfo("don't include ad="
								+ rationJson.getInt("type"));
						continue;
					}

					Ration ration = new Ration();
					ration.nid = rationJson.optString("nid");
					ration.type = rationJson.optInt("type");
					ration.name = rationJson.optString("nname");
					ration.weight = rationJson.optInt("weight");
					ration.priority = rationJson.optInt("priority");
					ration.key = rationJson.optString("key");
					ration.key2 = rationJson.optString("key2");
					ration.key3 = rationJson.optString("key3");
					ration.type2 = rationJson.optInt("type2");
					ration.logo = rationJson.optString("logo");
					ration.typeKey = rationJson.optInt("type") + suffix;
					ration.suffixKey = key + suffix;
					ration.parentKey = key;

					if (suffix.equals("_banner")) {
						ration.startReportUrl = AdViewUtil.appReport_banner;
					} else if (suffix
							.equals("_instl")) {
						ration.startReportUrl = AdViewUtil.appReport_instl;
					} else if (suffix
							.equals("_spread")) {
						ration.startReportUrl = AdViewUtil.appReport_spread;
					} else if (suffix
							.equals("_native")) {
						ration.startReportUrl = AdViewUtil.appReport_native;
					} else if (suffix.equals("_video")) {
						ration.startReportUrl = AdViewUtil.appReport_video;
					}

					rationList.add(ration);
					tw += ration.weight;
				}
			}

			Collections.sort(rationList);

			if (adRation.isHasAdFill()) {
				try {
					// Class.forName throws when that class is absent, so AdFill is added only when
					// it can be loaded.
					if (Class.forName("com.jalnotra.utils.AdViewUtils") != null) {
						if (rationList.isEmpty()) {
							// When AdFill is the only entry the total weight is set to 100;
							// otherwise it goes last and the total is left unchanged.
							rationList.add(0,
									getAdFill(key + suffix, suffix));
							tw = 100;
						} else {
							rationList.add(rationList.size(),
									getAdFill(key + suffix, suffix));
						}
					}
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}

			// The iterator and the stored list cover the same list object.
			adRation.setRollovers(rationList.iterator());
			adRation.setTotalWeight(tw);
			adRation.setSuffix(suffix);
			adRation.setRation(rationList);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the synthetic type-997 ration; the parent key drops the suffix, so "k_banner" with
	 * "_banner" gives "k". replace removes every occurrence.
	 */
	public synchronized Ration getAdFill(String key, String suffix) {
		Ration ration = new Ration();
		ration.type = 997;
		ration.name = "AdFill";
		ration.typeKey = 997 + suffix;
		ration.parentKey = key.replace(suffix, "");
		ration.suffixKey = key;
		if (suffix.equals("_banner")) {
			ration.startReportUrl = AdViewUtil.appReport_banner;
		} else if (suffix.equals("_instl")) {
			ration.startReportUrl = AdViewUtil.appReport_instl;
		} else if (suffix.equals("_spread")) {
			ration.startReportUrl = AdViewUtil.appReport_spread;
		} else if (suffix.equals("_native")) {
			ration.startReportUrl = AdViewUtil.appReport_native;
		} else if (suffix.equals("_video")) {
			ration.startReportUrl = AdViewUtil.appReport_video;
		}
		return ration;
	}

	/**
	 * Errors are swallowed: a missing colour object throws and stops parsing, so the Extra is
	 * returned with only the fields set before it and is not attached to adRation.
	 */
	private synchronized Extra parseExtraJson(AdRation adRation,
			JSONObject json, String suffix) {
		Extra extra = new Extra();

		try {
			extra.cycleTime = json.optInt("cycle_time");
			extra.locationOn = json.optInt("loacation_on");
			extra.transition = json.optInt("transition");
			extra.report = json.optString("report");
			// A report host different from SERVER_HOST changes the report header that AdViewUtil
			// keeps.
			if (!extra.report.equals(AdViewUtil.SERVER_HOST)) {
				AdViewUtil.setReportHeader(extra.report);
			}
			JSONObject bgColor = json.optJSONObject("background_color_rgb");
			extra.bgRed = bgColor.optInt("red");
			extra.bgGreen = bgColor.optInt("green");
			extra.bgBlue = bgColor.optInt("blue");
			// Alpha arrives as a fraction and is scaled to 0-255 with truncation, so 0.5 gives
			// 127.
			extra.bgAlpha = (int) (bgColor.optDouble("alpha", 0) * 255);

			JSONObject fgColor = json.optJSONObject("text_color_rgb");
			extra.fgRed = fgColor.optInt("red");
			extra.fgGreen = fgColor.optInt("green");
			extra.fgBlue = fgColor.optInt("blue");
			extra.fgAlpha = (int) (fgColor.optDouble("alpha", 0) * 255);
			adRation.setExtra(extra);
		} catch (Exception e) {
		}
		return extra;
	}

}
