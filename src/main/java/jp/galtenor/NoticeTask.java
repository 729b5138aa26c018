/*
 * Fetches a remotely hosted notice in the background and shows it as a configurable AlertDialog on
 * the activity passed to show or showAlways. Both entry points store the activity weakly and the
 * default SharedPreferences in static fields, normalise the URL and start the AsyncTask.
 * doInBackground downloads and decrypts the page, cuts out the last tagged block, parses each
 * setting into NoticeResult with extract, and reports any failure through publishProgress.
 * onPostExecute uses those settings to decide whether to show the dialog and to pick its theme,
 * buttons and colours. onClick runs the action string bound to the pressed button, which may store
 * the notice version, show a toast, open a link or close the app.
 */
package jp.galtenor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import jp.codec.XorStringTable;
import jp.codec.XorStringTableAlt;
import jp.pribezo.StringDecoder;

/**
 * Serves both as the AsyncTask that loads the notice and as the click listener for the dialog's
 * three buttons. Its state lives in static fields, so the most recent show or showAlways call
 * decides which activity and which preferences every running task uses.
 */
public class NoticeTask extends AsyncTask implements DialogInterface.OnClickListener {

	/**
	 * Held weakly so a pending task does not keep a finished activity alive. It starts out empty,
	 * so getActivity returns null until show or showAlways has run.
	 */
	private static WeakReference<Activity> activityRef = new WeakReference<>(null);
	/**
	 * Default preferences of the last activity passed in. doInBackground reads the saved version
	 * from them, and the button actions in onClick write it.
	 */
	private static SharedPreferences prefs;
	/**
	 * Set by each show or showAlways call from the prefix of the final URL. While it is false,
	 * onProgressUpdate drops every reported exception without a trace.
	 */
	private static boolean debugMode = false;

	/**
	 * Starts the notice on the shared instance. AsyncTask lets an instance execute only once, so
	 * after the first start any later call throws IllegalStateException at execute. The outer
	 * catch swallows it, and only the static fields end up updated. showAlways creates a new task
	 * each time instead.
	 */
	public final static void show(Activity activity, String url) {
		
		// Replaced on every call, so a task that is already running will build its dialog on this
		// newest activity.
		activityRef = new WeakReference<>(activity);
		
		// Replaced together with the activity, so button actions write to this activity's default
		// preferences.
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);

		// Any exception inside, including a failed class lookup, ends the call quietly and the
		// task is not started.
		try {
			try {
				// Tries to read the argument as Base64: its bytes are decoded and turned into a
				// String with a named charset. The result replaces the URL only if it contains the
				// expected marker, so a plain URL that happens to be valid Base64 is kept as
				// given.
				String decodedUrl = new String(Base64.decode(url.getBytes(jp.galrenia.StringDecoder.decode(stringData, 4, 5, 1915)), Base64.DEFAULT), XorStringTable.decode(stringData, 9, 5, 1682));
				if(decodedUrl.contains(XorStringTableAlt.decode(stringData, 14, 3, 2485)))
					url = decodedUrl;
			} catch(Exception ex) {
				// not Base64: the value is used as given
			}
			
			// Checked after the Base64 step, so a Base64-wrapped URL can switch on debug reporting
			// as well as a plain one.
			debugMode = url.startsWith(XorStringTable.decode(stringData, 17, 2, 3195));

			// Works as a precondition: if this class cannot be loaded, ClassNotFoundException
			// jumps past execute and nothing is fetched.
			Class.forName(jp.galrenia.StringDecoder.decode(stringData, 19, 20, 934));

			// Inside execute's varargs, this String array becomes the parameter array itself,
			// which is why doInBackground can cast its argument to String[]. Before the fetch,
			// replace rewrites every occurrence of one decoded substring in the URL.
			instance.execute(new String[] { url.replace(XorStringTableAlt.decode(stringData, 39, 5, 1327), jp.galrenia.StringDecoder.decode(stringData, 44, 4, 1557)) });
		} catch (Exception ex) {
		}
	}

	/**
	 * Runs the same steps as show but with a new task for every call, so the notice can be loaded
	 * again each time. Its decoded strings come from their own slices of stringData, so those
	 * offsets must stay in step with the table.
	 */
	public final static void showAlways(Activity activity, String url) {
		
		activityRef = new WeakReference<>(activity);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);

		try {
			try {
				// Same Base64 attempt as in show, with the marker and charset taken from this
				// method's own slices.
				String decodedUrl = new String(Base64.decode(url.getBytes(XorStringTableAlt.decode(stringData, 48, 5, 638)), Base64.DEFAULT), XorStringTable.decode(stringData, 53, 5, 345));
				if(decodedUrl.contains(StringDecoder.decode(stringData, 58, 3, 1538)))
					url = decodedUrl;
			} catch(Exception ex) {
				// not Base64: the value is used as given
			}
			
			// Debug mode is recomputed on every call, so the most recent URL decides whether
			// errors are shown.
			debugMode = url.startsWith(StringDecoder.decode(stringData, 61, 2, 487));

			// Same precondition as in show: without this class the task never starts.
			Class.forName(XorStringTable.decode(stringData, 63, 20, 1640));

			// A fresh NoticeTask avoids the single-execution limit that show meets with instance.
			new NoticeTask().execute(new String[] { url.replace(XorStringTable.decode(stringData, 83, 5, 2401), StringDecoder.decode(stringData, 88, 4, 3089)) });
		} catch (Exception ex) {
		}
	}
	
	/**
	 * Built during class initialisation, before stringData is assigned. The AsyncTask constructor
	 * reads none of the static strings. This is the only task that show ever executes.
	 */
	private static NoticeTask instance = new NoticeTask();
	
	/**
	 * Each decode call reads a consecutive slice of this table: a call's second argument plus its
	 * third gives the start of the next slice, for example 4+5=9 and 9+5=14. Inserting or removing
	 * entries shifts every later slice, so each offset after the change would have to move with
	 * it.
	 */
	private static final short[] stringData = {
		1597, 2842, 2818, 2841, 1838, 1839, 1853, 1878, 1859, 1735, 1734, 1748, 1727, 1706, 2497, 2497,
		2501, 3134, 3091, 967, 968, 962, 980, 969, 975, 962, 904, 969, 981, 904, 999, 981,
		991, 968, 965, 1010, 967, 981, 973, 1386, 1351, 1371, 1371, 1375, 1661, 1633, 1633, 1637,
		555, 554, 568, 595, 582, 268, 269, 287, 372, 353, 1654, 1654, 1650, 418, 399, 1545,
		1542, 1548, 1562, 1543, 1537, 1548, 1606, 1543, 1563, 1606, 1577, 1563, 1553, 1542, 1547, 1596,
		1545, 1563, 1539, 2340, 2313, 2325, 2325, 2321, 3193, 3173, 3173, 3169, 2456, 2456, 2460, 2705,
		2711, 2698, 2738, 2693, 2734, 2801, 2722, 2727, 2725, 2808, 2714, 2701, 2739, 2711, 2744, 2726,
		2806, 2806, 2731, 2722, 2739, 2808, 2700, 2728, 2737, 2703, 2689, 2707, 2701, 2724, 2799, 2738,
		2725, 2709, 2795, 2730, 2795, 2703, 2694, 2693, 2699, 2689, 2813, 2974, 2952, 2993, 3038, 2981,
		2974, 2947, 2992, 2957, 2991, 2949, 3007, 2950, 2993, 2944, 2953, 3026, 3007, 2980, 3038, 2974,
		2985, 2953, 3029, 3031, 2958, 2979, 2984, 2963, 2994, 2978, 2975, 2973, 3024, 2990, 2958, 2984,
		2991, 3016, 2953, 2947, 2947, 2974, 2963, 2980, 2950, 2953, 2995, 3005, 2997, 2988, 2992, 2987,
		2991, 2964, 2950, 2978, 2987, 2955, 2950, 2950, 2980, 3031, 3007, 621, 602, 609, 610, 623,
		579, 586, 580, 603, 577, 634, 589, 579, 621, 613, 620, 594, 583, 578, 568, 637,
		570, 636, 603, 579, 601, 625, 563, 581, 620, 581, 634, 590, 606, 613, 590, 605,
		581, 570, 607, 611, 612, 571, 566, 2145, 2114, 2127, 2102, 2132, 2153, 2145, 2122, 2098, 2121,
		2170, 2126, 2125, 2152, 2145, 2139, 2159, 2153, 2112, 2098, 2154, 2153, 2149, 2127, 2120, 2092,
		2117, 2118, 2129, 2169, 2137, 2107, 2169, 2139, 2152, 2169, 2119, 2122, 2164, 2126, 2151, 2129,
		2103, 2110, 2199, 2201, 2191, 2212, 2188, 2202, 2292, 2178, 2212, 2296, 2294, 2287, 2217, 2296,
		2180, 2202, 2291, 2187, 2297, 2196, 2199, 2295, 2234, 2201, 2185, 2231, 2291, 2230, 2290, 2218,
		2283, 2288, 2289, 2222, 2214, 2179, 2192, 2199, 2211, 2192, 2181, 2221, 2210, 2287, 2197, 2209,
		2234, 2182, 2190, 2179, 2196, 2193, 2225, 2229, 2291, 2287, 2230, 2287, 2213, 2221, 2228, 2291,
		2296, 2230, 2656, 2647, 2668, 2671, 2658, 2638, 2631, 2633, 2646, 2636, 2679, 2624, 2638, 2656,
		2664, 2657, 2655, 2634, 2639, 2613, 2672, 2615, 2673, 2646, 2638, 2644, 2684, 2622, 2632, 2657,
		2632, 2679, 2627, 2643, 2664, 2627, 2640, 2632, 2615, 2642, 2670, 2665, 2614, 2619, 1188, 1159,
		1162, 1267, 1169, 1196, 1188, 1167, 1271, 1164, 1215, 1163, 1160, 1197, 1188, 1182, 1194, 1196,
		1157, 1271, 1199, 1196, 1184, 1162, 1165, 1257, 1152, 1155, 1172, 1212, 1180, 1278, 1212, 1182,
		1197, 1212, 1154, 1167, 1201, 1163, 1186, 1172, 1266, 1275, 32267, 32257, 756, -27751, 32186, 19673,
		22872, 26528, 2830, 2928, 1617, 686, 740, 764, 691, 332, 1336, 1401, 1386, 1317, 1891, 2364,
		2402, 2418, 2336, 2336, 2351, 2366, 2986, 3060, 3044, 2984, 2134, 2175, 2106, 2106, 2105, 2121,
		1767, 1732, 1672, 1734, 1732, 1690, 1674, 1734, 1732, 1751, 1672, 1734, 787, 863, 785, 787,
		768, 863, 785, 433, 418, 489, 484, 507, 435, 433, 489, 484, 507, 435, 2496,
		2462, 2446, 2498, 2004, 1991, 1944, 2006, 2004, 1944, 2006, 1853, 1891, 1907, 1855, 1617, 1612,
		1589, 1644, 1601, 1598, 1608, 1651, 1631, 1606, 1632, 1614, 1637, 1589, 1586, 1661, 1586, 1605,
		1641, 1630, 1647, 1622, 1594, 1594, 819, 809, 804, 816, 887, 789, 820, 783, 872, 789,
		793, 875, 817, 777, 797, 814, 793, 812, 790, 782, 784, 827, 865, 865, 2777, 2729,
		2721, 2714, 2723, 2752, 2752, 2707, 2738, 2715, 2693, 2693, 2783, 2703, 2692, 2726, 2778, 2749,
		2782, 2694, 2697, 2746, 2774, 2774, 1865, 1860, 1868, 1857, 1858, 1866, 1915, 1864, 1887, 2318,
		2425, 2405, 2355, 2365, 2367, 2307, 2400, 2336, 2350, 2336, 2327, 2403, 2308, 2339, 2403, 2351,
		2321, 2402, 2340, 2366, 2353, 2411, 2411, 568, 551, 523, 513, 636, 550, 518, 637, 634,
		525, 539, 633, 571, 571, 557, 569, 539, 548, 517, 639, 543, 639, 571, 514,
		550, 575, 565, 637, 515, 518, 512, 534, 523, 548, 545, 549, 554, 518, 611,
		549, 523, 519, 513, 625, 2206, 2208, 2289, 2289, 2224, 2238, 2205, 2189, 2289, 2204,
		2189, 2230, 2204, 2227, 2275, 2282, 2239, 2185, 2286, 2186, 2236, 2187, 2279, 2279, 1287,
		1403, 1310, 1349, 1353, 1357, 1306, 1390, 1364, 1351, 1365, 1355, 1404, 1406, 1305, 1381, 1359,
		1344, 1382, 1287, 1374, 1404, 1406, 1400, 1344, 1351, 1306, 1403, 1366, 1358, 1301, 1386, 1400,
		1391, 1347, 1283, 1404, 1403, 1352, 1283, 1345, 1406, 1397, 1297, 448, 413, 450, 454, 449,
		443, 384, 416, 439, 396, 390, 411, 420, 403, 404, 415, 433, 400, 415, 423,
		404, 386, 456, 456, 1112, 1129, 1067, 1138, 1109, 1114, 1066, 1134, 1116, 1101, 1078, 1114,
		1100, 1128, 1140, 1136, 1099, 1136, 1138, 1112, 1056, 1150, 1060, 1060, 3323, 3325, 3274, 3279,
		3210, 3323, 3291, 3285, 3325, 3268, 3293, 3281, 3209, 3285, 3212, 3206, 3207, 3307, 3309, 3316,
		3214, 3327, 3203, 3203, 985, 989, 928, 957, 1002, 971, 954, 981, 928, 990, 983, 961,
		1021, 950, 994, 951, 959, 1018, 981, 971, 1013, 1000, 946, 946, 1545, 1590, 1599, 1583,
		1594, 1566, 1556, 1559, 1587, 1655, 1542, 1576, 1646, 1561, 1556, 1598, 1647, 1565, 1548, 1582,
		1598, 1549, 1633, 1633, 2115, 2091, 2107, 2055, 2075, 2048, 2082, 2065, 2113, 2100, 2057, 2112,
		2115, 2108, 2118, 2073, 2084, 2054, 2123, 2059, 2070, 2103, 2058, 2110, 2101, 2053, 2069, 2071,
		2080, 2113, 2059, 2113, 2104, 2080, 2140, 2078, 2050, 2098, 2115, 2104, 2118, 2082, 2068, 2126,
		3212, 3270, 3206, 3281, 3314, 3321, 3295, 3311, 3207, 3275, 3268, 3300, 3271, 3271, 3291, 3290,
		3206, 3300, 3324, 3287, 3212, 3268, 3316, 3275, 3302, 3310, 3318, 3321, 3283, 3305, 3208, 3310,
		3214, 3314, 3211, 3292, 3217, 3281, 3281, 3271, 3284, 3289, 3285, 3203, 2312, 2357, 2312, 2331,
		2383, 2357, 2353, 2346, 2356, 2344, 2381, 2323, 2322, 2353, 2304, 2376, 2361, 2353, 2322, 2344,
		2306, 2385, 2361, 2328, 2347, 2332, 2350, 2370, 2363, 2349, 2350, 2315, 2366, 2380, 2382, 2354,
		2336, 2332, 2320, 2318, 2322, 2364, 2329, 2375, 1607, 1559, 1651, 1655, 1616, 1610, 1627, 1636,
		1653, 1655, 1617, 1654, 1550, 1558, 1625, 1623, 1546, 1608, 1615, 1612, 1647, 1648, 1564, 1564,
		2184, 2214, 2302, 2274, 2233, 2292, 2206, 2232, 2298, 2206, 2212, 2297, 2228, 2303, 2302, 2202,
		2301, 2296, 2214, 2229, 2218, 2181, 2236, 2229, 2232, 2233, 2196, 2300, 2188, 2181, 2297, 2236,
		2213, 2214, 2229, 2231, 2205, 2178, 2188, 2212, 2186, 2302, 2184, 2288, 2222, 2246, 2207, 2203,
		2209, 2208, 2236, 2247, 2229, 2240, 2229, 2183, 2180, 2255, 2228, 2194, 2205, 2238, 2203, 2232,
		2222, 2220, 2199, 2223, 2229, 2220, 2200, 2239, 2242, 2255, 2215, 2202, 2193, 2222, 2244, 2181,
		2269, 2182, 2231, 2246, 2247, 2245, 2205, 2251, 2634, 2631, 2628, 2672, 2617, 2626, 2628, 2639,
		2634, 2666, 2608, 2682, 2634, 2661, 2612, 2664, 2603, 2668, 2672, 2662, 2610, 2634, 2612, 2608,
		2673, 2638, 2676, 2616, 2627, 2646, 2631, 2648, 2640, 2629, 2603, 2635, 2674, 2657, 2608, 2648,
		2648, 2607, 2637, 2621, 747, 738, 762, 765, 733, 720, 721, 736, 746, 766, 737, 753,
		679, 754, 713, 729, 707, 736, 747, 676, 739, 756, 686, 686, 2159, 2148, 2128, 2138,
		2163, 2175, 2049, 2174, 2131, 2062, 2141, 2125, 2119, 2051, 2145, 2143, 2131, 2144, 2148, 2147,
		2126, 2055, 2150, 2169, 2166, 2140, 2172, 2158, 2163, 2165, 2172, 2129, 2129, 2062, 2051, 2133,
		2173, 2137, 2132, 2170, 2173, 2146, 2174, 2058, 1318, 1280, 1315, 1305, 1336, 1369, 1314, 1290,
		1311, 1329, 1284, 1329, 1318, 1309, 1347, 1346, 1344, 1339, 1348, 1331, 1344, 1310, 1369, 1354,
		1322, 1320, 1311, 1297, 1323, 1335, 1287, 1320, 1328, 1328, 1306, 1320, 1288, 1284, 1311, 1342,
		1343, 1312, 1354, 1359, 1900, 1860, 1880, 1819, 1866, 1913, 1823, 1916, 1879, 1797, 1793, 1860,
		1913, 1815, 1823, 1860, 1898, 1883, 1919, 1860, 1908, 1888, 1858, 1860, 1901, 1868, 1793, 1876,
		1883, 1857, 1880, 1908, 1856, 1871, 1862, 1817, 1891, 1814, 1918, 1820, 1793, 1797, 1915, 1811,
		1825, 1820, 1819, 1817, 1834, 1819, 1840, 1850, 1794, 1855, 1819, 1827, 1831, 1831, 1912, 1893,
		1821, 1846, 1821, 1826, 1852, 1794, 1902, 1902, 2382, 2413, 2404, 2333, 2400, 2391, 2406, 2333,
		2334, 2334, 2425, 2377, 2411, 2397, 2397, 2370, 2428, 2392, 2332, 2431, 2377, 2376, 2322, 2322,
		1649, 1618, 1627, 1570, 1631, 1640, 1625, 1570, 1569, 1569, 1606, 1654, 1620, 1634, 1634, 1661,
		1603, 1639, 1571, 1600, 1654, 1655, 1581, 1581, 2859, 2824, 2817, 2936, 2821, 2866, 2819, 2936,
		2939, 2939, 2844, 2860, 2830, 2872, 2872, 2855, 2841, 2877, 2937, 2842, 2860, 2861, 2935, 2935,
		853, 841, 841, 857, 840, 849, 770, 791, 791, 859, 857, 842, 860, 791, 843, 848,
		855, 847, 871, 840, 843, 852, 859, 857, 842, 860, 775, 843, 842, 859, 871, 844,
		833, 840, 861, 773, 849, 854, 844, 861, 842, 854, 857, 852, 798, 843, 855, 845,
		842, 859, 861, 773, 843, 848, 857, 842, 861, 859, 857, 842, 860, 798, 846, 861,
		842, 843, 849, 855, 854, 773, 777, 798, 845, 849, 854, 773, 392, 391, 397, 411,
		390, 384, 397, 455, 384, 391, 413, 396, 391, 413, 455, 392, 394, 413, 384, 390,
		391, 455, 447, 416, 428, 446, 490, 448, 463, 430, 495, 457, 455, 463, 488, 444,
		439, 438, 495, 434, 470, 503, 480, 498, 499, 467, 452, 470, 482, 468, 490, 435,
		433, 500, 481, 500, 491, 498, 477, 481, 466, 430, 436, 489, 461, 430, 488, 491,
		460, 440, 3264, 3288, 3315, 3326, 3314, 3275, 3266, 3315, 3293, 3268, 3303, 3325, 3287, 3270,
		3324, 3270, 3264, 3233, 3241, 3291, 3324, 3302, 3244, 3244, 2639, 2668, 2661, 2588, 2657, 2646,
		2663, 2588, 2591, 2591, 2680, 2632, 2666, 2652, 2652, 2627, 2685, 2649, 2589, 2686, 2632, 2633,
		2579, 2579, 540, 575, 566, 591, 562, 517, 564, 591, 588, 588, 555, 539, 569, 527,
		527, 528, 558, 522, 590, 557, 539, 538, 576, 576, 2314, 2345, 2336, 2393, 2340, 2323,
		2338, 2393, 2394, 2394, 2365, 2317, 2351, 2329, 2329, 2310, 2360, 2332, 2392, 2363, 2317, 2316,
		2390, 2390, 774, 794, 794, 778, 795, 770, 849, 836, 836, 776, 778, 793, 783, 836,
		792, 771, 772, 796, 820, 795, 792, 775, 776, 778, 793, 783, 852, 792, 793, 776,
		820, 799, 786, 795, 782, 854, 770, 773, 799, 782, 793, 773, 778, 775, 845, 797,
		782, 793, 792, 770, 772, 773, 854, 858, 845, 798, 770, 773, 854, 2125, 2056, 2058,
		2073, 2063, 2100, 2079, 2066, 2075, 2062, 2134, 2060, 2073, 2052, 2078, 2075, 2125, 2072, 2052,
		2078, 2073, 2056, 2062, 2134, 2074, 2073, 2056, 2052, 2063, 2062, 3196, 3187, 3193, 3183, 3186,
		3188, 3193, 3123, 3188, 3187, 3177, 3192, 3187, 3177, 3123, 3196, 3198, 3177, 3188, 3186, 3187,
		3123, 3147, 3156, 3160, 3146, 2925, 2887, 2888, 2857, 2920, 2894, 2880, 2888, 2927, 2875,
		2864, 2865, 2920, 2869, 2897, 2928, 2919, 2933, 2932, 2900, 2883, 2897, 2917, 2899, 2925,
		2868, 2870, 2931, 2918, 2931, 2924, 2933, 2906, 2918, 2901, 2857, 2867, 2926, 2890, 2857,
		2927, 2924, 2891, 2879, 1241, 1241, 1157, 1161, 1236, 1173, 1195, 1195, 1186, 1167, 1205,
		1194, 1203, 1171, 1202, 1192, 1168, 1164, 1193, 1185, 1186, 1159, 1245, 1245, 607, 636,
		629, 524, 625, 582, 631, 524, 527, 527, 616, 600, 634, 588, 588, 595, 621, 585,
		525, 622, 600, 601, 515, 515, 1842, 1809, 1816, 1889, 1820, 1835, 1818, 1889, 1890, 1890,
		1797, 1845, 1815, 1825, 1825, 1854, 1792, 1828, 1888, 1795, 1845, 1844, 1902, 1902, 1588, 1559,
		1566, 1639, 1562, 1581, 1564, 1639, 1636, 1636, 1539, 1587, 1553, 1575, 1575, 1592, 1542, 1570,
		1638, 1541, 1587, 1586, 1640, 1640, 1074, 1070, 1070, 1064, 1071, 1086, 1125, 1136, 1136, 1078,
		1074, 1136, 1084, 1079, 1086, 1067, 1120, 1084, 1079, 1086, 1067, 1024, 1067, 1062, 1071, 1082,
		1122, 1064, 1071, 1086, 1145, 1066, 1078, 1073, 1122, 483, 435, 416, 439, 438, 428, 426,
		427, 504, 500, 483, 438, 439, 422, 410, 433, 444, 437, 416, 504, 434, 416, 423,
		1825, 1838, 1828, 1842, 1839, 1833, 1828, 1902, 1833, 1838, 1844, 1829, 1838, 1844, 1902, 1825,
		1827, 1844, 1833, 1839, 1838, 1902, 1814, 1801, 1797, 1815, 3157, 3199, 3184, 3089, 3152, 3190,
		3192, 3184, 3159, 3075, 3080, 3081, 3152, 3085, 3177, 3144, 3167, 3149, 3148, 3180, 3195, 3177,
		3165, 3179, 3157, 3084, 3086, 3147, 3166, 3147, 3156, 3149, 3170, 3166, 3181, 3089, 3083,
		3158, 3186, 3089, 3159, 3156, 3187, 3079, 1828, 1846, 1855, 1840, 1842, 1862, 1827, 1821,
		1792, 1820, 1852, 1817, 1813, 1815, 1831, 1852, 1845, 1861, 1911, 1919, 1899, 1895, 765,
		736, 682, 744, 674, 738, 744, 657, 3043, 3042, 3056, 2971, 2958, 2781, 2777, 2767,
		1800, 1804, 1818, 1894, 1802, 1803, 1802, 1894, 1817, 1794, 1802, 1818, 1916, 1817, 1832, 1837,
		1837, 1824, 1831, 1838, 2223, 2244, 2260, 2268, 2248, 2267, 2228, 2246, 2256, 2222, 2241, 2261,
		2241, 2260, 2204, 2224, 2291, 2290, 2272, 2187, 2206, 14464, 14208, 15511, 3248, 15377, 2526, 2524,
		2509, 2785, 2759, 2769, 2758, 2713, 2805, 2771, 2769, 2778, 2752, 2366, 2332, 2313, 2330, 2335,
		2335, 2322, 2396, 2374, 2397, 2371, 2387, 2395, 2330, 2339, 2331, 2332, 2333, 2326, 2376, 2387,
		2342, 2376, 2387, 2352, 2339, 2342, 2387, 2330, 2339, 2331, 2332, 2333, 2326, 2387, 2364, 2336,
		2387, 2375, 2348, 2371, 2387, 2335, 2330, 2328, 2326, 2387, 2366, 2322, 2320, 2387, 2364, 2336,
		2387, 2347, 2376, 2387, 2326, 2333, 2398, 2310, 2304, 2394, 2387, 2354, 2307, 2307, 2335, 2326,
		2340, 2326, 2321, 2360, 2330, 2311, 2396, 2374, 2368, 2369, 2397, 2378, 2387, 2395, 2360, 2363,
		2343, 2366, 2367, 2399, 2387, 2335, 2330, 2328, 2326, 2387, 2356, 2326, 2320, 2328, 2332, 2394,
		2387, 2341, 2326, 2305, 2304, 2330, 2332, 2333, 2396, 2375, 2397, 2371, 2397, 2374, 2387, 2366,
		2332, 2321, 2330, 2335, 2326, 2396, 2379, 2354, 2369, 2378, 2368, 2387, 2336, 2322, 2325, 2322,
		2305, 2330, 2396, 2373, 2374, 2368, 2370, 2397, 2369, 2369, 2397, 2372, 306, 307, 289, 330,
		351, 1646, 1651, 1606, 1541, 1635, 1645, 1646, 1635, 1663, 1612, 1613, 1541, 1618, 1563, 1541,
		1655, 1607, 1630, 1624, 1543, 1540, 1653, 1545, 1545, 1455, 1425, 1450, 1453, 1461, 1451, 1452,
		1445, 2030, 2021, 2015, 2039, 2045, 2034, 2035, 2035, 2046, 2033, 2019, 2013, 1990, 2035, 1928,
		1992, 1936, 1932, 2037, 2021, 1984, 2038, 1946, 1946, 2678, 2655, 2674, 2653, 2634, 2642,
		2666, 2641, 2624, 2570, 2682, 2676, 2683, 2686, 2638, 2571, 2647, 2670, 2647, 2686, 2650,
		2655, 2565, 2565, 2151, 2116, 2125, 2100, 2121, 2174, 2127, 2100, 2103, 2103, 2128, 2144,
		2114, 2164, 2164, 2155, 2133, 2161, 2101, 2134, 2144, 2145, 2107, 2107, 1747, 1776, 1785,
		1664, 1789, 1738, 1787, 1664, 1667, 1667, 1764, 1748, 1782, 1728, 1728, 1759, 1761, 1733,
		1665, 1762, 1748, 1749, 1679, 1679, 1014, 1019, 1011, 1022, 1021, 1013, 964, 1015, 992,
		882, 844, 887, 880, 872, 886, 881, 888, 2013, 1985, 2005, 2035, 1962, 2037,
		1994, 2041, 1994, 2000, 1952, 2010, 1995, 1992, 2017, 2002, 2004, 2033, 2014, 2003, 1952,
		2009, 1957, 1957, 1531, 1496, 1489, 1448, 1493, 1506, 1491, 1448, 1451, 1451, 1484, 1532,
		1502, 1512, 1512, 1527, 1481, 1517, 1449, 1482, 1532, 1533, 1447, 1447, 1946, 1977, 1968,
		1993, 1972, 1923, 1970, 1993, 1994, 1994, 1965, 1949, 1983, 1929, 1929, 1942, 1960, 1932,
		1992, 1963, 1949, 1948, 1990, 1990, 2948, 2983, 2990, 3031, 2986, 2973, 2988, 3031, 3028,
		3028, 2995, 2947, 2977, 2967, 2967, 2952, 2998, 2962, 3030, 2997, 2947, 2946, 3032, 3032, 1127,
		1149, 1130, 1129, 1074, 3284, 3291, 3281, 3271, 3290, 3292, 3281, 3227, 3292, 3291, 3265, 3280,
		3291, 3265, 3227, 3284, 3286, 3265, 3292, 3290, 3291, 3227, 3299, 3324, 3312, 3298, 1487, 1491,
		1527, 1508, 1450, 1525, 1662, 1629, 1620, 1581, 1616, 1639, 1622, 1581, 1582, 1582, 1609, 1657,
		1627, 1645, 1645, 1650, 1612, 1640, 1580, 1615, 1657, 1656, 1570, 1570, 954, 954, 2466, 2466,
		405, 392, 445, 510, 408, 406, 405, 408, 388, 439, 438, 510, 425, 480, 510, 396,
		444, 421, 419, 508, 511, 398, 498, 498, 493, 467, 488, 495, 503, 489, 494, 487,
		2797, 2790, 2780, 2804, 2814, 2801, 2800, 2800, 2813, 2802, 2784, 2782, 2757, 2800, 2699, 2763,
		2707, 2703, 2806, 2790, 2755, 2805, 2713, 2713, 2516, 2557, 2512, 2559, 2536, 2544, 2504, 2547,
		2530, 2472, 2520, 2518, 2521, 2524, 2540, 2473, 2549, 2508, 2549, 2524, 2552, 2557, 2471, 2471,
		2485, 2454, 2463, 2534, 2459, 2476, 2461, 2534, 2533, 2533, 2434, 2482, 2448, 2470, 2470, 2489,
		2439, 2467, 2535, 2436, 2482, 2483, 2537, 2537, 1742, 1773, 1764, 1693, 1760, 1751, 1766, 1693,
		1694, 1694, 1785, 1737, 1771, 1757, 1757, 1730, 1788, 1752, 1692, 1791, 1737, 1736, 1682, 1682,
		1477, 1480, 1472, 1485, 1486, 1478, 1527, 1476, 1491, 1447, 1433, 1442, 1445, 1469, 1443, 1444,
		1453, 2384, 2380, 2392, 2430, 2343, 2424, 2375, 2420, 2375, 2397, 2349, 2391, 2374, 2373, 2412,
		2399, 2393, 2428, 2387, 2398, 2349, 2388, 2344, 2344, 751, 716, 709, 700, 705, 758, 711,
		700, 703, 703, 728, 744, 714, 764, 764, 739, 733, 761, 701, 734, 744, 745, 691,
		691, 2295, 2260, 2269, 2212, 2265, 2286, 2271, 2212, 2215, 2215, 2240, 2288, 2258, 2276, 2276,
		2299, 2245, 2273, 2213, 2246, 2288, 2289, 2219, 2219, 416, 387, 394, 499, 398, 441, 392,
		499, 496, 496, 407, 423, 389, 435, 435, 428, 402, 438, 498, 401, 423, 422,
		508, 508, 930, 952, 943, 940, 1015, 1459, 1468, 1462, 1440, 1469, 1467, 1462, 1532, 1467,
		1468, 1446, 1463, 1468, 1446, 1532, 1459, 1457, 1446, 1467, 1469, 1468, 1532, 1412, 1435, 1431,
		1413, 2090, 2102, 1551, 1564, 1618, 1549, 1212, 1183, 1174, 1263, 1170, 1189, 1172, 1263,
		1260, 1260, 1163, 1211, 1177, 1199, 1199, 1200, 1166, 1194, 1262, 1165, 1211, 1210, 1248, 1248,
		2511, 2511, 1814, 1814, 3321, 3300, 3281, 3218, 3316, 3322, 3321, 3316, 3304, 3291, 3290, 3218,
		3269, 3212, 3218, 3296, 3280, 3273, 3279, 3216, 3219, 3298, 3230, 3230, 3019, 3061, 3022, 3017,
		3025, 3023, 3016, 3009, 2810, 2801, 2763, 2787, 2793, 2790, 2791, 2791, 2794, 2789, 2807,
		2761, 2770, 2791, 2716, 2780, 2692, 2712, 2785, 2801, 2772, 2786, 2702, 2702, 1048, 1073,
		1052, 1075, 1060, 1084, 1028, 1087, 1070, 1124, 1044, 1050, 1045, 1040, 1056, 1125, 1081, 1024,
		1081, 1040, 1076, 1073, 1131, 1131, 405, 438, 447, 454, 443, 396, 445, 454, 453, 453,
		418, 402, 432, 390, 390, 409, 423, 387, 455, 420, 402, 403, 457, 457, 1822, 1853,
		1844, 1869, 1840, 1799, 1846, 1869, 1870, 1870, 1833, 1817, 1851, 1805, 1805, 1810, 1836, 1800,
		1868, 1839, 1817, 1816, 1858, 1858, 2845, 2832, 2840, 2837, 2838, 2846, 2863, 2844, 2827, 2293,
		2251, 2288, 2295, 2287, 2289, 2294, 2303, 513, 541, 521, 559, 630, 553, 534, 549, 534,
		524, 636, 518, 535, 532, 573, 526, 520, 557, 514, 527, 636, 517, 633, 633, 1419,
		1448, 1441, 1496, 1445, 1426, 1443, 1496, 1499, 1499, 1468, 1420, 1454, 1432, 1432, 1415, 1465,
		1437, 1497, 1466, 1420, 1421, 1495, 1495, 1584, 1555, 1562, 1635, 1566, 1577, 1560, 1635, 1632,
		1632, 1543, 1591, 1557, 1571, 1571, 1596, 1538, 1574, 1634, 1537, 1591, 1590, 1644, 1644, 1608,
		1643, 1634, 1563, 1638, 1617, 1632, 1563, 1560, 1560, 1663, 1615, 1645, 1627, 1627, 1604, 1658,
		1630, 1562, 1657, 1615, 1614, 1556, 1556, 541, 519, 528, 531, 584, 2908, 2899, 2905,
		2895, 2898, 2900, 2905, 2835, 2900, 2899, 2889, 2904, 2899, 2889, 2835, 2908, 2910, 2889, 2900,
		2898, 2899, 2835, 2923, 2932, 2936, 2922, 616, 628, 2995, 2976, 3054, 2993, 2270, 2301,
		2292, 2189, 2288, 2247, 2294, 2189, 2190, 2190, 2281, 2265, 2299, 2253, 2253, 2258, 2284, 2248,
		2188, 2287, 2265, 2264, 2178, 2178, 2400, 2400, 1863, 1863, 21507, 23035, 3278, 3302, 3306,
		3208, 3315, 3271, 3210, 3289, 3306, 3284, 3206, 3212, 3312, 3270, 3321, 3303, 3283, 3213,
		3304, 3305, 3212, 3273, 3203, 3203, 23171, 23503, 21770, 23156, 22103, 22759, 2428, 2370, 2425,
		2430, 2406, 2424, 2431, 2422, 824, 788, 825, 816, 807, 801, 2826, 2867, 2830, 2835,
		2827, 2818, 2865, 2830, 2818, 2832, 2077, 2109, 2069, 2051, 2051, 2065, 2071, 2069, 2086,
		2073, 2069, 2055, 1903, 1903, 1863, 1903, 1908, 1902, 1870, 1876, 1882, 1899, 1892, 1872,
		1909, 1866, 1868, 1883, 1881, 1898, 1908, 1895, 1874, 1897, 1827, 1827, 2365, 2304, 2430,
		2431, 2345, 2331, 2403, 2333, 2365, 2319, 2308, 2321, 2360, 2305, 2361, 2308, 2317, 2363,
		2318, 2316, 2407, 2351, 2421, 2421, 2000, 2029, 2016, 1985, 2047, 2012, 2011, 1956, 1958,
		2014, 1984, 1958, 1988, 2013, 2006, 1990, 2034, 1987, 1999, 1952, 1989, 2018, 1960, 1960,
		1778, 1782, 1759, 1790, 1732, 1698, 1734, 1736, 1753, 1783, 1757, 1782, 1753, 1728, 1786, 1705,
		1765, 1744, 1699, 1746, 1771, 1728, 1708, 1708, 2325, 2332, 2325, 2366, 2361, 2361, 2327,
		2329, 2304, 2408, 2405, 2356, 2310, 2401, 2332, 2313, 2345, 2304, 2323, 2335, 2364, 2304, 2412,
		2412, 23639, 22380, 23456, 26110
	};

	static {
		// Runs once when the class is first initialised and writes a debug-level log entry built
		// from two decoded strings. It must stay below the array declaration because static
		// initialisers run in textual order, and stringData would still be null above it.
		Log.d(XorStringTableAlt.decode(stringData, 0, 1, 1631), XorStringTable.decode(stringData, 1, 3, 2860));
	}

	/**
	 * Runs on the UI thread before doInBackground and only delegates to AsyncTask.
	 */
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Runs on a worker thread: it validates the URL, downloads and decrypts the page, then fills a
	 * NoticeResult from tagged values. Each failure is passed to publishProgress and null is
	 * returned. onPostExecute treats null as showing nothing.
	 */
	@Override
	public Object doInBackground(Object[] parts) {
		// Read first because the version lookup below needs a Context. If the activity has been
		// collected, the resulting NullPointerException is caught and reported like any parse
		// failure.
		Activity currentActivity = getActivity();

		// parts is the String array built in show or showAlways, and only element 0 is used.
		String url = ((String[]) parts)[0];

		// Null, blank or marker-less URLs are rejected before any network access. The reported
		// message is decrypted text with the URL appended, so the bad value appears in the debug
		// dialog.
		if (url == null || url.trim().isEmpty() || !url.contains(XorStringTableAlt.decode(stringData, 92, 3, 2540))) {
			publishProgress(new Exception[] { new Exception(decryptString(XorStringTable.decode(stringData, 95, 44, 2752)) + url) });
			return null;
		}

		// Keeps a non-null value if fetchUrl returns normally. fetchUrl itself returns an empty
		// string for every status other than 200.
		String content = "";

		try {
			// Network and decryption errors propagate to here, are reported, and the task ends
			// with null.
			content = fetchUrl(url);
		} catch (Exception ex) {
			publishProgress(new Exception[] { ex });
			return null;
		}

		// This check also catches non-200 responses, since those come back as an empty string.
		if (content == null || content.trim().isEmpty()) {
			publishProgress(new Exception[] { new Exception(decryptString(StringDecoder.decode(stringData, 139, 64, 3047))) });
			return null;
		}

		try {

			// Both markers must appear somewhere in the page. The exception thrown here is caught
			// below and reported, so a malformed page never reaches the dialog code.
			if (!content.contains(decryptString(XorStringTable.decode(stringData, 203, 44, 523))) || !content.contains(decryptString(XorStringTable.decode(stringData, 247, 44, 2051)))) {
				throw new Exception(decryptString(jp.galrenia.StringDecoder.decode(stringData, 291, 64, 2240)));
			}

			// Values are assigned through this instance but read through the NoticeResult class in
			// extract, onPostExecute and onClick. That works because content, version,
			// savedVersion and the three action fields are static, so a second task running later
			// overwrites them for everyone.
			NoticeResult notice = new NoticeResult();

			// The last occurrence of the closing marker ends the block, so when the page holds
			// several blocks only the final one is parsed.
			int end = content.lastIndexOf(decryptString(XorStringTableAlt.decode(stringData, 355, 44, 2566)));

			// Searches backwards from end, so start is the opening marker nearest before that
			// closing marker. The substring below keeps the opening marker and drops the closing
			// one.
			int start = content.lastIndexOf(decryptString(StringDecoder.decode(stringData, 399, 44, 1222)), end);

			// A value of -1 means no opening marker comes before the closing one. The exception
			// carries a short decoded message to the catch below.
			if (start == -1) {
				throw new Exception(XorStringTableAlt.decode(stringData, 443, 8, 724));
			}

			// Eight replacements run in sequence on the cut block, each on the output of the one
			// before. Reordering them can change which substrings get rewritten. The result goes
			// into the static content field that extract searches.
			notice.content = content
					.substring(start, end)
					.replace(StringDecoder.decode(stringData, 451, 2, 2898), XorStringTable.decode(stringData, 453, 1, 1651))
					.replace(XorStringTableAlt.decode(stringData, 454, 4, 648), StringDecoder.decode(stringData, 458, 1, 368))
					.replace(XorStringTableAlt.decode(stringData, 459, 4, 1310), jp.galrenia.StringDecoder.decode(stringData, 463, 1, 1885))
					.replace(XorStringTableAlt.decode(stringData, 464, 7, 2304), XorStringTable.decode(stringData, 471, 4, 2966))
					.replace(XorStringTable.decode(stringData, 475, 6, 2058), XorStringTableAlt.decode(stringData, 481, 1, 1755))
					.replace(XorStringTableAlt.decode(stringData, 482, 11, 1784), jp.galrenia.StringDecoder.decode(stringData, 493, 7, 815))
					.replace(StringDecoder.decode(stringData, 500, 11, 397), XorStringTableAlt.decode(stringData, 511, 4, 2556))
					.replace(jp.galrenia.StringDecoder.decode(stringData, 515, 7, 2024), jp.galrenia.StringDecoder.decode(stringData, 522, 4, 1793));

			// Each setting is the text between a start tag and an end tag built from a decrypted
			// tag name. If a tag is missing, extract reports the exception and returns an empty
			// string, and parsing continues with the next field.
			notice.kind = extract(decryptString(StringDecoder.decode(stringData, 526, 24, 1543)));

			// Used in onPostExecute: when it starts with a certain value, a notice whose version
			// was already saved is not shown again.
			notice.dismissMode = extract(decryptString(jp.galrenia.StringDecoder.decode(stringData, 550, 24, 860)));

			// Compared with savedVersion in onPostExecute and written to preferences by the button
			// actions that remember the notice.
			notice.version = extract(decryptString(StringDecoder.decode(stringData, 574, 24, 2795)));

			// The running app's versionName becomes the fallback for the saved version.
			// getPackageInfo can throw NameNotFoundException, which the catch below reports.
			String versionName = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0).versionName;

			// Turns a null name into an empty string, so the default passed to getString below is
			// never null.
			if (versionName == null || versionName.isEmpty()) {
				versionName = "";
			}

			// Until a button action stores a version under this key, savedVersion equals the app's
			// own versionName. So a notice whose version equals that versionName already counts as
			// seen.
			notice.savedVersion = prefs.getString(jp.galrenia.StringDecoder.decode(stringData, 598, 9, 1837), versionName);

			// Read later as a one-character switch: on a match, touches outside the dialog no
			// longer cancel it.
			notice.cancelOnOutside = extract(decryptString(jp.galrenia.StringDecoder.decode(stringData, 607, 24, 2390)));

			// Decides whether onPostExecute clears a private field of the dialog after showing it.
			notice.dialogShowing = extract(decryptString(XorStringTable.decode(stringData, 631, 44, 588)));

			// Matched against five decrypted theme names in onPostExecute; any other value uses
			// the builder's default theme.
			notice.style = extract(decryptString(XorStringTableAlt.decode(stringData, 675, 24, 2266)));

			// On a one-character match, the dim amount is set to 0 so the activity behind the
			// dialog is not darkened.
			notice.dimBackground = extract(decryptString(XorStringTableAlt.decode(stringData, 699, 44, 1324)));

			// Title and message are passed through Html.fromHtml, so they may contain simple
			// markup.
			notice.title = extract(decryptString(StringDecoder.decode(stringData, 743, 24, 501)));

			// Colour strings are later parsed with Color.parseColor. An invalid value only skips
			// that colouring step.
			notice.titleColor = extract(decryptString(StringDecoder.decode(stringData, 767, 24, 1049)));

			notice.message = extract(decryptString(XorStringTableAlt.decode(stringData, 791, 24, 3262)));

			notice.messageColor = extract(decryptString(XorStringTableAlt.decode(stringData, 815, 24, 911)));

			// Each button has a visibility switch, a label, a colour and an action string. onClick
			// reads the action string's prefix to decide what the button does.
			notice.showPositive = extract(decryptString(StringDecoder.decode(stringData, 839, 24, 1628)));

			notice.positiveText = extract(decryptString(XorStringTable.decode(stringData, 863, 44, 2163)));

			notice.positiveColor = extract(decryptString(jp.galrenia.StringDecoder.decode(stringData, 907, 44, 3262)));

			// Stored in a static field that onClick trims and inspects when the positive button is
			// pressed.
			notice.positiveAction = extract(decryptString(XorStringTableAlt.decode(stringData, 951, 44, 2426)));

			notice.showNegative = extract(decryptString(XorStringTableAlt.decode(stringData, 995, 24, 1569)));

			notice.negativeText = extract(decryptString(jp.galrenia.StringDecoder.decode(stringData, 1019, 44, 2253)));

			notice.negativeColor = extract(decryptString(XorStringTable.decode(stringData, 1063, 44, 2294)));

			notice.negativeAction = extract(decryptString(XorStringTableAlt.decode(stringData, 1107, 44, 2560)));

			notice.showNeutral = extract(decryptString(StringDecoder.decode(stringData, 1151, 24, 659)));

			notice.neutralText = extract(decryptString(jp.galrenia.StringDecoder.decode(stringData, 1175, 44, 2103)));

			notice.neutralColor = extract(decryptString(XorStringTableAlt.decode(stringData, 1219, 44, 1394)));

			notice.neutralAction = extract(decryptString(XorStringTableAlt.decode(stringData, 1263, 44, 1838)));

			// Reached only when every step above succeeded. Failures inside extract have already
			// been reported but do not stop this return.
			return notice;

		} catch (Exception ex) {
			// Reported from the worker thread; onProgressUpdate shows it on the UI thread, and
			// only in debug mode.
			publishProgress(new Exception[] { ex });
		}

		// A null result tells onPostExecute to show nothing.
		return null;
	}

	/**
	 * Receives the single exception passed to publishProgress and, in debug mode, shows its stack
	 * trace in a dialog. The dialog's positive button hands the trace to ReportClickListener, and
	 * its negative button only closes it.
	 */
	@Override
	public void onProgressUpdate(Object[] parts) {

		// Every publishProgress call in this class passes an Exception array, so this cast holds.
		Exception[] params = (Exception[]) parts;

		super.onProgressUpdate(params);

		// Each call publishes exactly one exception, so only element 0 is read.
		Exception ex = params[0];

		// Log.getStackTraceString can return an empty string, and an empty trace is not shown.
		String errorTrace = Log.getStackTraceString(ex);

		// Outside debug mode, errors are dropped here without being logged.
		if (debugMode == false || params == null || ex == null || errorTrace.isEmpty()) {
			return;
		}

		// Built on whatever activity getActivity returns at this moment, which is the last one
		// given to show or showAlways.
		new AlertDialog.Builder(getActivity())
			.setTitle(decryptString(XorStringTable.decode(stringData, 3357, 24, 2385)))
			.setMessage(errorTrace)
			.setPositiveButton(XorStringTable.decode(stringData, 3381, 2, 1370), new ReportClickListener(NoticeTask.this, errorTrace))
			.setNegativeButton(jp.galrenia.StringDecoder.decode(stringData, 3383, 2, 2166), null).create()
			.show();
	}

	// Returns the text between the opening and closing tag in the notice content
	private final String extract(String tag) {

		// Fallback returned for blank tags and for any failure below.
		String result = "";

		try {

			// Rejects an empty tag name, which would make the start and end tags consist of
			// delimiters only.
			if (tag == null || tag.trim().isEmpty()) {
				return result;
			}

			// The start tag wraps the name in two one-character delimiters; the end tag uses a
			// two-character opener and a one-character closer.
			String startTag = jp.galrenia.StringDecoder.decode(stringData, 2107, 1, 2184) + tag + jp.galrenia.StringDecoder.decode(stringData, 2108, 1, 1929);
			String endTag = XorStringTableAlt.decode(stringData, 2109, 2, 3231) + tag + jp.galrenia.StringDecoder.decode(stringData, 2111, 1, 3096);

			// Returns the text from just after the first start tag up to the first end tag in the
			// static content. For a 6-character start tag at index 10 and an end tag at index 20,
			// the result is characters 16 to 19. A missing end tag, or one placed before the start
			// tag, makes substring throw.
			return NoticeResult.content.substring(NoticeResult.content.indexOf(startTag) + startTag.length(), NoticeResult.content.indexOf(endTag));

		} catch (Exception ex) {

			// extract is only called from doInBackground, so this report goes through the normal
			// progress path to the UI thread.
			publishProgress(new Exception[] { ex });

		}

		return result;
	}

	/**
	 * Downloads the page with a single request and returns its decrypted text. It returns an empty
	 * string when the status is not 200. Exceptions from connecting, reading or decrypting are
	 * passed on to doInBackground.
	 */
	private static String fetchUrl(String url) throws Exception {

		try {

			URL data = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) data.openConnection();
			// The request method comes from a decoded string.
			connection.setRequestMethod(XorStringTableAlt.decode(stringData, 2112, 3, 2457));
			// Caching is off, so each run asks the server again instead of reusing an earlier
			// response.
			connection.setUseCaches(false);
			// Both timeouts are 20000 ms. A stalled server can hold the worker for up to 20 s
			// while connecting, and up to 20 s for each blocked read.
			connection.setReadTimeout(20000);
			connection.setConnectTimeout(20000);
			// Redirects are not followed: a 3xx response fails the 200 check below and produces an
			// empty string.
			connection.setInstanceFollowRedirects(false);
			// Sets one request header, whose name and value both come from decoded strings.
			connection.setRequestProperty(StringDecoder.decode(stringData, 2115, 10, 2740), StringDecoder.decode(stringData, 2125, 145, 2419));
			
			// getResponseCode sends the request and throws IOException on network failure, which
			// reaches the catch below.
			int responseCode = connection.getResponseCode();
			
			if (responseCode == HttpURLConnection.HTTP_OK) {

				// The body is read with an explicit charset decoded from stringData rather than
				// the platform default.
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), jp.galrenia.StringDecoder.decode(stringData, 2270, 5, 359)));

				StringBuffer content = new StringBuffer();
				String line;

				try {
					while ((line = reader.readLine()) != null) {
						// readLine strips line terminators, so the lines are joined with no
						// separator and decryption receives the body as one continuous string.
						content.append(line);
					}
				} finally {
					// The finally block closes the reader and disconnects even when reading fails,
					// before the exception propagates.
					reader.close();
					connection.disconnect();
				}

				// The joined body passes through AES.getContent and then AES.decryptData.
				// Exceptions from either propagate to the caller.
				return AES.decryptData(AES.getContent(content.toString()));
			}

			// On the non-200 path the method only disconnects and falls through to the empty
			// result.
			connection.disconnect();
		} catch (final Throwable e) {

			// Rethrown unchanged, so doInBackground reports the original exception.
			throw e;

		}

		// An empty result means a non-200 response, which doInBackground reports as empty content.
		return "";
	}

	/**
	 * Runs on the UI thread with doInBackground's result and builds the dialog. Each colouring
	 * step after show() has its own try, so a failure is reported through publishProgress without
	 * stopping the remaining steps.
	 */
	@Override
	public void onPostExecute(Object result) {

		NoticeResult notice = (NoticeResult) result;

		super.onPostExecute(notice);

		// Nothing is shown if parsing failed, if kind equals a one-character off value, or if
		// dismissMode starts with a given value and the notice version equals the saved one. For
		// example, with no saved value and versionName "1.2", a notice in that mode with version
		// "1.2" is skipped before any button was ever pressed.
		if (notice == null || notice.kind.equals(XorStringTableAlt.decode(stringData, 3193, 1, 1392)) || (notice.dismissMode.startsWith(StringDecoder.decode(stringData, 3194, 1, 1787)) && NoticeResult.version.equals(NoticeResult.savedVersion))) {
			return;
		}

		AlertDialog.Builder builder;
		
		Activity activity = getActivity();
		
		// The first two theme names and the last one are compared with equals, which is
		// case-sensitive; the middle two are compared ignoring case. The first match wins.
		if (notice.style.equals(decryptString(StringDecoder.decode(stringData, 3195, 24, 3262)))) {
			builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		} else if (notice.style.equals(decryptString(StringDecoder.decode(stringData, 3261, 24, 1822)))) {
			builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		} else if (notice.style.equalsIgnoreCase(decryptString(StringDecoder.decode(stringData, 3285, 24, 2376)))) {
			builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
		} else if (notice.style.equalsIgnoreCase(decryptString(XorStringTable.decode(stringData, 3309, 24, 1941)))) {
			builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
		} else if (notice.style.equals(decryptString(XorStringTable.decode(stringData, 3333, 24, 1681)))) {
			builder = new AlertDialog.Builder(activity, AlertDialog.THEME_TRADITIONAL);
		} else {
			// Any unmatched style, including an empty one from a missing tag, uses the activity's
			// default dialog theme.
			builder = new AlertDialog.Builder(activity);
		}

		// Title and message are rendered from markup; empty strings give an empty title and
		// message.
		builder.setTitle(Html.fromHtml(notice.title)).setMessage(Html.fromHtml(notice.message));

		// A button is added unless its switch equals a one-character value. Each added button
		// reports to this task's onClick.
		if (!notice.showPositive.equals(XorStringTableAlt.decode(stringData, 3219, 1, 3056))) {
			builder.setPositiveButton(notice.positiveText, NoticeTask.this);
		}

		if (!notice.showNegative.equals(jp.galrenia.StringDecoder.decode(stringData, 3220, 1, 2748))) {
			builder.setNegativeButton(notice.negativeText, NoticeTask.this);
		}

		if (!notice.showNeutral.equals(jp.galrenia.StringDecoder.decode(stringData, 3221, 1, 1145))) {
			builder.setNeutralButton(notice.neutralText, NoticeTask.this);
		}

		// create() is needed before the canceled-on-touch-outside and window settings below can be
		// applied.
		AlertDialog dialog = builder.create();

		if (notice.cancelOnOutside.equals(StringDecoder.decode(stringData, 3222, 1, 2823))) {
			// This setting is only ever turned off; otherwise the platform default for outside
			// touches applies.
			dialog.setCanceledOnTouchOutside(false);
		}
		if (notice.dimBackground.equals(StringDecoder.decode(stringData, 3223, 1, 2391))) {
			// setDimAmount(0) leaves the activity behind the dialog fully visible.
			dialog.getWindow().setDimAmount(0);
		}

		// show() must come before the colouring steps, because the title, message and button views
		// are created when the dialog is first shown. Before that, getButton and the controller
		// fields would return null.
		dialog.show();

		// Runs after show(). The field set to false here is set back to true by the matching
		// actions in onClick.
		if (notice.dialogShowing.equals(StringDecoder.decode(stringData, 3224, 1, 2023))) {
			try {
				// clears a private flag of the dialog's superclass via reflection
				Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(stringData, 3225, 8, 2321));
				// setAccessible allows a private field of the framework class to be written. If
				// the platform lacks that field, getDeclaredField throws and the error is reported
				// instead.
				field.setAccessible(true);
				field.set(dialog, false);
			} catch (Exception ex) {
				// Visible to the user only in debug mode.
				publishProgress(new Exception[] { ex });
			}
		}

		try {
			// title and message views are reached through the dialog's private controller
			Field field = AlertDialog.class.getDeclaredField(XorStringTableAlt.decode(stringData, 3233, 6, 853));
			field.setAccessible(true);

			// field.get returns the controller object held by the AlertDialog. Its class is then
			// searched by name for the title view field and the message view field.
			Object alert = field.get(dialog);

			// getDeclaredField looks only at the controller's own class, not at its superclasses.
			field = alert.getClass().getDeclaredField(jp.galrenia.StringDecoder.decode(stringData, 3239, 10, 2919));
			field.setAccessible(true);

			TextView title = (TextView) field.get(alert);

			if (title != null) {
				// Color.parseColor throws IllegalArgumentException for an unknown colour string,
				// which jumps to the catch below and also skips the message colour.
				title.setTextColor(Color.parseColor(notice.titleColor));
			}

			field = alert.getClass().getDeclaredField(XorStringTableAlt.decode(stringData, 3249, 12, 2160));
			field.setAccessible(true);

			// Null when the dialog has no message view, in which case the colour is skipped.
			TextView contentView = (TextView) field.get(alert);

			if (contentView != null) {
				contentView.setTextColor(Color.parseColor(notice.messageColor));
			}
		} catch (Exception ex) {
			// A single catch covers both views, so a bad title colour also leaves the message
			// uncoloured.
			publishProgress(new Exception[] { ex });
		}

		try {
			// getButton returns null for a button that was never added, so a hidden button leads
			// to a NullPointerException that is reported here. Each button has its own try, so the
			// other buttons are still coloured.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(notice.positiveColor));
		} catch (Exception ex) {
			publishProgress(new Exception[] { ex });
		}

		try {
			// Same pattern for the negative button; a bad or empty colour string only affects this
			// button.
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(notice.negativeColor));
		} catch (Exception ex) {
			publishProgress(new Exception[] { ex });
		}

		try {
			// Same pattern for the neutral button, the last step of the method.
			dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor(notice.neutralColor));
		} catch (Exception ex) {
			publishProgress(new Exception[] { ex });
		}
	}

	/**
	 * Called for each of the three dialog buttons. Each case reads that button's action string and
	 * runs the first branch whose prefix matches, so branch order decides the winner when prefixes
	 * overlap. The three cases repeat the same branches and must be changed together.
	 */
	@Override
	public void onClick(DialogInterface dialog, int option) {
		// Taken from the weak reference when the click happens, not when the task started.
		Activity currentActivity = getActivity();

		// The action strings come from static NoticeResult fields, so they belong to the most
		// recently parsed notice. Trimming removes surrounding whitespace left inside the tags.
		String positiveAction = NoticeResult.positiveAction.trim();
		String negativeAction = NoticeResult.negativeAction.trim();
		String neutralAction = NoticeResult.neutralAction.trim();

		switch (option) {

		case DialogInterface.BUTTON_POSITIVE: {

			// Sets back to true the same private superclass field that onPostExecute may have
			// cleared.
			if (positiveAction.startsWith(decryptString(StringDecoder.decode(stringData, 2275, 24, 1588)))) {

				try {

					Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(stringData, 2299, 8, 1474));
					field.setAccessible(true);
					field.set(dialog, true);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (positiveAction.startsWith(decryptString(XorStringTable.decode(stringData, 2307, 24, 1959)))) {

				try {
					// finish is called first, then the process is killed, and System.exit(0)
					// follows.
					currentActivity.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (positiveAction.startsWith(decryptString(jp.galrenia.StringDecoder.decode(stringData, 2331, 24, 2616)))) {

				try {

					// If the action holds the separator marker, the text starting two characters
					// after the marker is shown as a toast. For example, with the marker at index
					// 5 of a 20-character action, characters 7 to 19 are shown.
					if (positiveAction.contains(decryptString(StringDecoder.decode(stringData, 2355, 24, 2054)))) {
						Toast.makeText(currentActivity, positiveAction.substring(positiveAction.indexOf(decryptString(XorStringTable.decode(stringData, 2379, 24, 1714))) + 2), Toast.LENGTH_LONG).show();
					}

					// Stores this notice's version. If this is the key doInBackground reads, then
					// on a later run savedVersion equals version, and onPostExecute can suppress
					// the same notice.
					prefs.edit().putString(StringDecoder.decode(stringData, 2403, 9, 914), NoticeResult.version).apply();

					// After saving, the same private field is set to true as in the first branch.
					Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(stringData, 2412, 8, 799));
					field.setAccessible(true);
					field.set(dialog, true);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (positiveAction.startsWith(decryptString(XorStringTable.decode(stringData, 2420, 24, 1944)))) {

				try {

					// When the separator is present, its trailing text is shown and the action is
					// then cut back to the part before it, so only that part is used for the URI.
					if (positiveAction.contains(decryptString(XorStringTable.decode(stringData, 2444, 24, 1434)))) {
						Toast.makeText(currentActivity, positiveAction.substring(positiveAction.indexOf(decryptString(jp.galrenia.StringDecoder.decode(stringData, 2468, 24, 2043))) + 2), Toast.LENGTH_LONG).show();
						positiveAction = positiveAction.substring(0, positiveAction.indexOf(decryptString(StringDecoder.decode(stringData, 2492, 24, 3045))));
					}

					// Without the second marker, the URI is everything after the two-character
					// prefix. With it, the URI starts two characters past the last occurrence of
					// one short marker and ends at the last occurrence of another. For markers at
					// 8 and 30, the URI is characters 10 to 29.
					Uri uri = Uri.parse(!positiveAction.contains(XorStringTable.decode(stringData, 2516, 5, 1039)) ? positiveAction.substring(2) : positiveAction
							.substring(positiveAction.lastIndexOf(jp.galrenia.StringDecoder.decode(stringData, 2547, 2, 1517)) + 2, positiveAction.lastIndexOf(StringDecoder.decode(stringData, 2549, 4, 1483))));
					// The Intent action comes from a decoded 26-character string. If nothing can
					// handle the Intent, startActivity throws, and the catch shows the exception
					// text as a toast.
					Intent intent = new Intent(XorStringTableAlt.decode(stringData, 2521, 26, 3253), uri);
					currentActivity.startActivity(intent);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}
			} else if (positiveAction.startsWith(decryptString(jp.galrenia.StringDecoder.decode(stringData, 2553, 24, 1567)))) {

				try {
					// Shows the action after its two-character prefix as a long toast.
					Toast.makeText(currentActivity, positiveAction.substring(2), Toast.LENGTH_LONG).show();
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}
			} else if (positiveAction.startsWith(StringDecoder.decode(stringData, 2577, 2, 1003)) || positiveAction.startsWith(XorStringTableAlt.decode(stringData, 2579, 2, 2515))) {

				// Any other action with one of the two link prefixes goes to openLink. An action
				// that matches no branch does nothing.
				openLink(positiveAction);
			}
		}
			break;

		case DialogInterface.BUTTON_NEGATIVE: {

			// Same branches as the positive case, applied to negativeAction and using separate
			// slices of stringData for every marker.
			if (negativeAction.startsWith(decryptString(XorStringTableAlt.decode(stringData, 2581, 24, 463)))) {

				try {

					Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(stringData, 2605, 8, 384));
					field.setAccessible(true);
					field.set(dialog, true);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (negativeAction.startsWith(decryptString(StringDecoder.decode(stringData, 2613, 24, 2724)))) {

				try {
					// Ends the app in the same order as the positive case: finish, killProcess,
					// then System.exit(0).
					currentActivity.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (negativeAction.startsWith(decryptString(jp.galrenia.StringDecoder.decode(stringData, 2637, 24, 2458)))) {

				try {

					if (negativeAction.contains(decryptString(XorStringTable.decode(stringData, 2661, 24, 2516)))) {
						Toast.makeText(currentActivity, negativeAction.substring(negativeAction.indexOf(decryptString(XorStringTableAlt.decode(stringData, 2685, 24, 1711))) + 2), Toast.LENGTH_LONG).show();
					}

					// Remembers the notice version exactly as the positive case does, so either
					// button can mark the notice as seen.
					prefs.edit().putString(jp.galrenia.StringDecoder.decode(stringData, 2709, 9, 1441), NoticeResult.version).apply();

					Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(stringData, 2718, 8, 1482));
					field.setAccessible(true);
					field.set(dialog, true);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (negativeAction.startsWith(decryptString(XorStringTableAlt.decode(stringData, 2726, 24, 2325)))) {

				try {

					if (negativeAction.contains(decryptString(jp.galrenia.StringDecoder.decode(stringData, 2750, 24, 654)))) {
						Toast.makeText(currentActivity, negativeAction.substring(negativeAction.indexOf(decryptString(jp.galrenia.StringDecoder.decode(stringData, 2774, 24, 2198))) + 2), Toast.LENGTH_LONG).show();
						// Cuts the action back to the part before the separator once its trailing
						// text has been shown.
						negativeAction = negativeAction.substring(0, negativeAction.indexOf(decryptString(XorStringTable.decode(stringData, 2798, 24, 449))));
					}

					// URI selection mirrors the positive case: either everything after the
					// two-character prefix, or the span between the last occurrences of two
					// markers.
					Uri uri = Uri.parse(!negativeAction.contains(XorStringTable.decode(stringData, 2822, 5, 970)) ? negativeAction.substring(2) : negativeAction.substring(negativeAction.lastIndexOf(XorStringTableAlt
							.decode(stringData, 2853, 2, 2056)) + 2, negativeAction.lastIndexOf(XorStringTableAlt.decode(stringData, 2855, 4, 1587))));
					Intent intent = new Intent(XorStringTable.decode(stringData, 2827, 26, 1490), uri);
					currentActivity.startActivity(intent);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (negativeAction.startsWith(decryptString(StringDecoder.decode(stringData, 2859, 24, 1245)))) {

				try {
					Toast.makeText(currentActivity, negativeAction.substring(2), Toast.LENGTH_LONG).show();
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (negativeAction.startsWith(XorStringTable.decode(stringData, 2883, 2, 2462)) || negativeAction.startsWith(jp.galrenia.StringDecoder.decode(stringData, 2885, 2, 1895))) {

				// Link actions on the negative button are also resolved by openLink.
				openLink(negativeAction);

			}
		}

			break;

		case DialogInterface.BUTTON_NEUTRAL: {

			// Same branches again for neutralAction; the neutral button is only present if
			// showNeutral did not hide it.
			if (neutralAction.startsWith(decryptString(XorStringTableAlt.decode(stringData, 2887, 24, 3235)))) {

				try {

					Field field = dialog.getClass().getSuperclass().getDeclaredField(jp.galrenia.StringDecoder.decode(stringData, 2911, 8, 2982));
					field.setAccessible(true);
					field.set(dialog, true);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (neutralAction.startsWith(decryptString(jp.galrenia.StringDecoder.decode(stringData, 2919, 24, 2739)))) {

				try {
					// Ends the app with the same three calls as the other buttons.
					currentActivity.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (neutralAction.startsWith(decryptString(XorStringTable.decode(stringData, 2943, 24, 1110)))) {

				try {

					if (neutralAction.contains(decryptString(StringDecoder.decode(stringData, 2967, 24, 500)))) {
						Toast.makeText(currentActivity, neutralAction.substring(neutralAction.indexOf(decryptString(XorStringTableAlt.decode(stringData, 2991, 24, 1919))) + 2), Toast.LENGTH_LONG).show();
					}

					// Remembers the version for the neutral button as well.
					prefs.edit().putString(XorStringTable.decode(stringData, 3015, 9, 2937), NoticeResult.version).apply();

					Field field = dialog.getClass().getSuperclass().getDeclaredField(jp.galrenia.StringDecoder.decode(stringData, 3024, 8, 2200));
					field.setAccessible(true);
					field.set(dialog, true);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (neutralAction.startsWith(decryptString(XorStringTable.decode(stringData, 3032, 24, 580)))) {

				try {

					if (neutralAction.contains(decryptString(XorStringTableAlt.decode(stringData, 3056, 24, 1514)))) {
						Toast.makeText(currentActivity, neutralAction.substring(neutralAction.indexOf(decryptString(jp.galrenia.StringDecoder.decode(stringData, 3080, 24, 1617))) + 2), Toast.LENGTH_LONG).show();
						// Cuts the action back to the part before the separator before building
						// the URI.
						neutralAction = neutralAction.substring(0, neutralAction.indexOf(decryptString(XorStringTableAlt.decode(stringData, 3104, 24, 1577))));
					}

					// Uses the same two-way URI selection as the positive and negative cases.
					Uri uri = Uri.parse(!neutralAction.contains(XorStringTableAlt.decode(stringData, 3128, 5, 629)) ? neutralAction.substring(2) : neutralAction.substring(neutralAction
							.lastIndexOf(StringDecoder.decode(stringData, 3159, 2, 586)) + 2, neutralAction.lastIndexOf(StringDecoder.decode(stringData, 3161, 4, 2959))));
					Intent intent = new Intent(jp.galrenia.StringDecoder.decode(stringData, 3133, 26, 2877), uri);
					currentActivity.startActivity(intent);
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (neutralAction.startsWith(decryptString(jp.galrenia.StringDecoder.decode(stringData, 3165, 24, 2239)))) {

				try {
					Toast.makeText(currentActivity, neutralAction.substring(2), Toast.LENGTH_LONG).show();
				} catch (Exception ex) {

					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}

			} else if (neutralAction.startsWith(jp.galrenia.StringDecoder.decode(stringData, 3189, 2, 2353)) || neutralAction.startsWith(jp.galrenia.StringDecoder.decode(stringData, 3191, 2, 1846))) {

				// Link actions on the neutral button also go through openLink.
				openLink(neutralAction);
			}

		}

			break;
		}
	}

	/**
	 * Turns a link action into a URI by checking three markers in order. Each branch may first
	 * show trailing text as a toast and trim it off, then wraps the remainder in decoded strings
	 * and starts an activity. When no app can handle the Intent, a short decrypted message is
	 * shown instead of the exception text.
	 */
	private final void openLink(String url) {
		// Read again here, so the link opens on the latest activity.
		Activity currentActivity = getActivity();

		// Uses contains rather than startsWith, so a marker found anywhere in the string selects
		// this branch over the later ones. A link matching none of the three markers does nothing.
		if (url.contains(decryptString(XorStringTableAlt.decode(stringData, 1307, 24, 1875)))) {

			try {

				if (url.contains(decryptString(StringDecoder.decode(stringData, 1331, 24, 2351)))) {
					Toast.makeText(currentActivity, url.substring(url.indexOf(decryptString(StringDecoder.decode(stringData, 1355, 24, 1552))) + 2), Toast.LENGTH_LONG).show();
					// Keeps only the part before the separator, so the toast text does not end up
					// in the URI.
					url = url.substring(0, url.indexOf(decryptString(StringDecoder.decode(stringData, 1379, 24, 2890))));
				}

				// substring(4) drops the first four characters: the two-character prefix checked
				// in onClick plus two more. The remainder is appended to a 76-character decoded
				// base.
				Uri uri = Uri.parse(XorStringTable.decode(stringData, 1403, 76, 824) + url.substring(4));
				Intent intent = new Intent(StringDecoder.decode(stringData, 1479, 26, 489), uri);
				currentActivity.startActivity(intent);
			} catch (Exception ex) {

				// ActivityNotFoundException gets a short decrypted message; any other failure
				// shows the exception text for longer.
				if (ex instanceof ActivityNotFoundException) {
					Toast.makeText(currentActivity, decryptString(StringDecoder.decode(stringData, 1505, 44, 389)), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}
			}

		} else if (url.contains(decryptString(jp.galrenia.StringDecoder.decode(stringData, 1549, 24, 3217)))) {

			try {

				if (url.contains(decryptString(XorStringTable.decode(stringData, 1573, 24, 2606)))) {
					Toast.makeText(currentActivity, url.substring(url.indexOf(decryptString(XorStringTable.decode(stringData, 1597, 24, 637))) + 2), Toast.LENGTH_LONG).show();
					url = url.substring(0, url.indexOf(decryptString(XorStringTable.decode(stringData, 1621, 24, 2411))));
				}

				// Drops three characters and places the remainder between a 59-character decoded
				// prefix and a 30-character decoded suffix.
				Uri uri = Uri.parse(StringDecoder.decode(stringData, 1645, 59, 875) + url.substring(3) + jp.galrenia.StringDecoder.decode(stringData, 1704, 30, 2155));
				Intent intent = new Intent(StringDecoder.decode(stringData, 1734, 26, 3101), uri);
				currentActivity.startActivity(intent);
			} catch (Exception ex) {

				// Same handling of failure as the first branch, with its own decrypted message.
				if (ex instanceof ActivityNotFoundException) {
					Toast.makeText(currentActivity, decryptString(jp.galrenia.StringDecoder.decode(stringData, 1760, 44, 2818)), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}
			}

		} else if (url.contains(decryptString(StringDecoder.decode(stringData, 1804, 24, 1248)))) {

			try {

				if (url.contains(decryptString(jp.galrenia.StringDecoder.decode(stringData, 1828, 24, 574)))) {
					Toast.makeText(currentActivity, url.substring(url.indexOf(decryptString(XorStringTable.decode(stringData, 1852, 24, 1875))) + 2), Toast.LENGTH_LONG).show();
					url = url.substring(0, url.indexOf(decryptString(XorStringTable.decode(stringData, 1876, 24, 1621))));
				}

				// Drops four characters and places the remainder between a 35-character decoded
				// prefix and a 23-character decoded suffix.
				Uri uri = Uri.parse(StringDecoder.decode(stringData, 1900, 35, 1119) + url.substring(4) + XorStringTable.decode(stringData, 1935, 23, 453));
				Intent intent = new Intent(StringDecoder.decode(stringData, 1958, 26, 1856), uri);
				currentActivity.startActivity(intent);
			} catch (Exception ex) {

				if (ex instanceof ActivityNotFoundException) {
					// Same handling of failure as the other branches, with this branch's own
					// message.
					Toast.makeText(currentActivity, decryptString(XorStringTableAlt.decode(stringData, 1984, 44, 3130)), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(currentActivity, ex.toString(), Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Returns the activity from the last show or showAlways call, or null when none has been given
	 * yet or it has been garbage-collected.
	 */
	public static Activity getActivity() {
		return activityRef.get();
	}

	// Decrypts a Base64 string; on failure the input is returned unchanged
	private static String decryptString(String encrypted) {

		// Starts as the input, so a failed decryption returns the text unchanged.
		String result = encrypted;

		byte[] data = null;

		try {

			// Derives the key from a decoded password and a salt encoded in a decoded charset,
			// with 5 iterations and a 256-bit key length. The derivation runs again on every call,
			// because nothing is cached.
			PBEKeySpec pbeKeySpec = new PBEKeySpec(XorStringTableAlt.decode(stringData, 2046, 4, 1798).toCharArray(), jp.galrenia.StringDecoder.decode(stringData, 2050, 8, 729).getBytes(XorStringTable.decode(stringData, 2058, 5, 2998)), 5, 256);
			// The derived bytes are wrapped in a SecretKeySpec for the algorithm named by a
			// decoded string.
			SecretKeySpec secret = new SecretKeySpec(SecretKeyFactory.getInstance(XorStringTable.decode(stringData, 2028, 18, 1908)).generateSecret(pbeKeySpec).getEncoded(), XorStringTableAlt.decode(stringData, 2063, 3, 2716));

			Cipher cipher = Cipher.getInstance(XorStringTable.decode(stringData, 2066, 20, 1865));
			// The IV is the bytes of a 16-character decoded string; if init rejects it, the
			// exception leaves data null.
			cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(XorStringTable.decode(stringData, 2086, 16, 2281).getBytes(jp.galrenia.StringDecoder.decode(stringData, 2102, 5, 2214))));

			// Base64 decoding or doFinal throws on input that is not valid ciphertext, such as
			// plain text; data then stays null.
			data = cipher.doFinal(Base64.decode(result, Base64.DEFAULT));

		} catch (Exception ex) {
		}

		if (data != null) {
			// new String(data) uses the platform default charset, which is UTF-8 on Android.
			result = new String(data);
		}

		// Either the decrypted text or the original input; callers cannot tell the two apart.
		return result;
	}
}
