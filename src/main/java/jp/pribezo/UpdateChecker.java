/*
 * Fetches an encrypted text document over HTTP on a background thread, cuts named sections out of
 * it, and shows an AlertDialog whose theme, texts, colors and three buttons come from those
 * sections. show or showAlways must run first: they store the activity and default preferences in
 * static fields, settle the URL and the debug flag, and then start the AsyncTask. The task's
 * doInBackground goes through parseUpdate, fetchUpdate, decrypt and extractSection, and
 * onPostExecute then builds the dialog on the UI thread. onClick later runs the action text chosen
 * for the pressed button. Errors on either thread go through publishProgress to onProgressUpdate,
 * which shows them only in debug mode.
 */
package jp.pribezo;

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
import java.io.InputStream;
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
import jp.strings.StringDecoder;

/**
 * The task's String parameter is the URL, its progress values are the exceptions it reports, and
 * its result is the parsed UpdateInfo or null. The same object is the click listener for all three
 * dialog buttons, so onClick switches on the which code to tell them apart.
 */
public class UpdateChecker extends AsyncTask<String, Exception, UpdateInfo> implements DialogInterface.OnClickListener {

    /**
     * Starts as an empty reference, so getActivity returns null until show or showAlways runs.
     * Holding the activity weakly lets it be collected while a check is still pending;
     * parseUpdate's catch then reports the exception that the null activity causes.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Set by show and showAlways. parseUpdate reads the saved version from it and some onClick
     * actions write the latest version into it. It is still null if neither entry point has run.
     */
    private static SharedPreferences preferences;
    /**
     * Source of every string literal in this class: each decode call passes this table together
     * with three numbers. Neighbouring calls read adjacent runs, with each call's second argument
     * equal to the previous call's second plus third (1 and 3, then 4 and 5, then 9 and 5). Those
     * two arguments therefore work as a start index and a count. Changing any value alters the
     * text of whichever call reads it.
     */
    private static final short[] encodedStrings = {2846, 3153, 3145, 3154, 3292, 3293, 3279, 3236, 3249, 3296, 3297,
            3315, 3224, 3213, 2335, 2335, 2331, 2461, 2480, 2686, 2673, 2683, 2669, 2672, 2678, 2683, 2609, 2672, 2668,
            2609, 2654, 2668, 2662, 2673, 2684, 2635, 2686, 2668, 2676, 1606, 1643, 1655, 1655, 1651, 2661, 2681, 2681,
            2685, 2312, 2313, 2331, 2416, 2405, 421, 420, 438, 477, 456, 641, 641, 645, 1170, 1215, 1873, 1886, 1876,
            1858, 1887, 1881, 1876, 1822, 1887, 1859, 1822, 1905, 1859, 1865, 1886, 1875, 1892, 1873, 1859, 1883, 1094,
            1131, 1143, 1143, 1139, 1437, 1409, 1409, 1413, 2503, 2503, 2499, 822, 816, 813, 789, 802, 777, 854, 773,
            768, 770, 863, 829, 810, 788, 816, 799, 769, 849, 849, 780, 773, 788, 863, 811, 783, 790, 808, 806, 820,
            810, 771, 840, 789, 770, 818, 844, 781, 844, 808, 801, 802, 812, 806, 858, 1910, 1888, 1881, 1846, 1869,
            1910, 1899, 1880, 1893, 1863, 1901, 1879, 1902, 1881, 1896, 1889, 1850, 1879, 1868, 1846, 1910, 1857, 1889,
            1853, 1855, 1894, 1867, 1856, 1915, 1882, 1866, 1911, 1909, 1848, 1862, 1894, 1856, 1863, 1824, 1889, 1899,
            1899, 1910, 1915, 1868, 1902, 1889, 1883, 1877, 1885, 1860, 1880, 1859, 1863, 1916, 1902, 1866, 1859, 1891,
            1902, 1902, 1868, 1855, 1879, 2805, 2754, 2809, 2810, 2807, 2779, 2770, 2780, 2755, 2777, 2786, 2773, 2779,
            2805, 2813, 2804, 2762, 2783, 2778, 2720, 2789, 2722, 2788, 2755, 2779, 2753, 2793, 2731, 2781, 2804, 2781,
            2786, 2774, 2758, 2813, 2774, 2757, 2781, 2722, 2759, 2811, 2812, 2723, 2734, 2286, 2253, 2240, 2233, 2267,
            2278, 2286, 2245, 2237, 2246, 2293, 2241, 2242, 2279, 2286, 2260, 2272, 2278, 2255, 2237, 2277, 2278, 2282,
            2240, 2247, 2211, 2250, 2249, 2270, 2294, 2262, 2228, 2294, 2260, 2279, 2294, 2248, 2245, 2299, 2241, 2280,
            2270, 2232, 2225, 2815, 2801, 2791, 2764, 2788, 2802, 2716, 2794, 2764, 2704, 2718, 2695, 2753, 2704, 2796,
            2802, 2715, 2787, 2705, 2812, 2815, 2719, 2770, 2801, 2785, 2783, 2715, 2782, 2714, 2754, 2691, 2712, 2713,
            2758, 2766, 2795, 2808, 2815, 2763, 2808, 2797, 2757, 2762, 2695, 2813, 2761, 2770, 2798, 2790, 2795, 2812,
            2809, 2777, 2781, 2715, 2695, 2782, 2695, 2765, 2757, 2780, 2715, 2704, 2782, 563, 516, 575, 572, 561, 541,
            532, 538, 517, 543, 548, 531, 541, 563, 571, 562, 524, 537, 540, 614, 547, 612, 546, 517, 541, 519, 559,
            621, 539, 562, 539, 548, 528, 512, 571, 528, 515, 539, 612, 513, 573, 570, 613, 616, 2130, 2161, 2172, 2053,
            2151, 2138, 2130, 2169, 2049, 2170, 2121, 2173, 2174, 2139, 2130, 2152, 2140, 2138, 2163, 2049, 2137, 2138,
            2134, 2172, 2171, 2079, 2166, 2165, 2146, 2122, 2154, 2056, 2122, 2152, 2139, 2122, 2164, 2169, 2119, 2173,
            2132, 2146, 2052, 2061, 31006, 30996, 1505, -27508, 31407, 19404, 24141, 24757, 2749, 2755, 1788, 2723,
            2793, 2801, 2750, 562, 2051, 2114, 2129, 2078, 2193, 2509, 2451, 2435, 2513, 2513, 2526, 2511, 2103, 2153,
            2169, 2101, 1174, 1215, 1274, 1274, 1273, 1161, 1154, 1917, 1841, 1919, 1917, 1827, 1843, 1919, 1917, 1902,
            1841, 1919, 3247, 3299, 3245, 3247, 3260, 3299, 3245, 482, 497, 442, 439, 424, 480, 482, 442, 439, 424,
            480, 1830, 1912, 1896, 1828, 1711, 1724, 1763, 1709, 1711, 1763, 1709, 2153, 2103, 2087, 2155, 2184, 2197,
            2284, 2229, 2200, 2279, 2193, 2218, 2182, 2207, 2233, 2199, 2236, 2284, 2283, 2212, 2283, 2204, 2224, 2183,
            2230, 2191, 2275, 2275, 2034, 2024, 2021, 2033, 1974, 2004, 2037, 1998, 1961, 2004, 2008, 1962, 2032, 1992,
            2012, 2031, 2008, 2029, 2007, 1999, 2001, 2042, 1952, 1952, 1193, 1241, 1233, 1258, 1235, 1200, 1200, 1251,
            1218, 1259, 1269, 1269, 1199, 1279, 1268, 1238, 1194, 1229, 1198, 1270, 1273, 1226, 1190, 1190, 2146, 2159,
            2151, 2154, 2153, 2145, 2128, 2147, 2164, 1465, 1486, 1490, 1412, 1418, 1416, 1460, 1495, 1431, 1433, 1431,
            1440, 1492, 1459, 1428, 1492, 1432, 1446, 1493, 1427, 1417, 1414, 1500, 1500, 1753, 1734, 1770, 1760, 1693,
            1735, 1767, 1692, 1691, 1772, 1786, 1688, 1754, 1754, 1740, 1752, 1786, 1733, 1764, 1694, 1790, 1694, 1754,
            1763, 1735, 1758, 1748, 1692, 1762, 1767, 1761, 1783, 1770, 1733, 1728, 1732, 1739, 1767, 1666, 1732, 1770,
            1766, 1760, 1680, 487, 473, 392, 392, 457, 455, 484, 500, 392, 485, 500, 463, 485, 458, 410, 403, 454, 496,
            407, 499, 453, 498, 414, 414, 3169, 3101, 3192, 3107, 3119, 3115, 3196, 3080, 3122, 3105, 3123, 3117, 3098,
            3096, 3199, 3075, 3113, 3110, 3072, 3169, 3128, 3098, 3096, 3102, 3110, 3105, 3196, 3101, 3120, 3112, 3187,
            3084, 3102, 3081, 3109, 3173, 3098, 3101, 3118, 3173, 3111, 3096, 3091, 3191, 2910, 2819, 2908, 2904, 2911,
            2853, 2846, 2878, 2857, 2834, 2840, 2821, 2874, 2829, 2826, 2817, 2863, 2830, 2817, 2873, 2826, 2844, 2902,
            2902, 1665, 1712, 1778, 1707, 1676, 1667, 1779, 1719, 1669, 1684, 1775, 1667, 1685, 1713, 1709, 1705, 1682,
            1705, 1707, 1665, 1785, 1703, 1789, 1789, 1216, 1222, 1265, 1268, 1201, 1216, 1248, 1262, 1222, 1279, 1254,
            1258, 1202, 1262, 1207, 1213, 1212, 1232, 1238, 1231, 1205, 1220, 1208, 1208, 2852, 2848, 2909, 2880, 2839,
            2870, 2887, 2856, 2909, 2851, 2858, 2876, 2816, 2891, 2847, 2890, 2882, 2823, 2856, 2870, 2824, 2837, 2895,
            2895, 2255, 2288, 2297, 2281, 2300, 2264, 2258, 2257, 2293, 2225, 2240, 2286, 2216, 2271, 2258, 2296, 2217,
            2267, 2250, 2280, 2296, 2251, 2215, 2215, 2344, 2368, 2384, 2412, 2416, 2411, 2377, 2426, 2346, 2399, 2402,
            2347, 2344, 2391, 2349, 2418, 2383, 2413, 2336, 2400, 2429, 2396, 2401, 2389, 2398, 2414, 2430, 2428, 2379,
            2346, 2400, 2346, 2387, 2379, 2359, 2421, 2409, 2393, 2344, 2387, 2349, 2377, 2431, 2341, 2529, 2475, 2539,
            2492, 2463, 2452, 2482, 2434, 2538, 2470, 2473, 2441, 2474, 2474, 2486, 2487, 2539, 2441, 2449, 2490, 2529,
            2473, 2457, 2470, 2443, 2435, 2459, 2452, 2494, 2436, 2533, 2435, 2531, 2463, 2534, 2481, 2556, 2492, 2492,
            2474, 2489, 2484, 2488, 2542, 1224, 1269, 1224, 1243, 1167, 1269, 1265, 1258, 1268, 1256, 1165, 1235, 1234,
            1265, 1216, 1160, 1273, 1265, 1234, 1256, 1218, 1169, 1273, 1240, 1259, 1244, 1262, 1154, 1275, 1261, 1262,
            1227, 1278, 1164, 1166, 1266, 1248, 1244, 1232, 1230, 1234, 1276, 1241, 1159, 2220, 2300, 2200, 2204, 2235,
            2209, 2224, 2191, 2206, 2204, 2234, 2205, 2277, 2301, 2226, 2236, 2273, 2211, 2212, 2215, 2180, 2203, 2295,
            2295, 1398, 1368, 1280, 1308, 1351, 1290, 1376, 1350, 1284, 1376, 1370, 1287, 1354, 1281, 1280, 1380, 1283,
            1286, 1368, 1355, 1364, 1403, 1346, 1355, 1350, 1351, 1386, 1282, 1394, 1403, 1287, 1346, 1371, 1368, 1355,
            1353, 1379, 1404, 1394, 1370, 1396, 1280, 1398, 1294, 2087, 2127, 2070, 2066, 2088, 2089, 2101, 2126, 2108,
            2121, 2108, 2062, 2061, 2118, 2109, 2075, 2068, 2103, 2066, 2097, 2087, 2085, 2078, 2086, 2108, 2085, 2065,
            2102, 2123, 2118, 2094, 2067, 2072, 2087, 2125, 2060, 2132, 2063, 2110, 2127, 2126, 2124, 2068, 2114, 2567,
            2570, 2569, 2621, 2676, 2575, 2569, 2562, 2567, 2599, 2685, 2615, 2567, 2600, 2681, 2597, 2662, 2593, 2621,
            2603, 2687, 2567, 2681, 2685, 2620, 2563, 2617, 2677, 2574, 2587, 2570, 2581, 2589, 2568, 2662, 2566, 2623,
            2604, 2685, 2581, 2581, 2658, 2560, 2672, 2026, 2019, 2043, 2044, 2012, 2001, 2000, 2017, 2027, 2047, 2016,
            2032, 1958, 2035, 1992, 2008, 1986, 2017, 2026, 1957, 2018, 2037, 1967, 1967, 1902, 1893, 1873, 1883, 1906,
            1918, 1792, 1919, 1874, 1807, 1884, 1868, 1862, 1794, 1888, 1886, 1874, 1889, 1893, 1890, 1871, 1798, 1895,
            1912, 1911, 1885, 1917, 1903, 1906, 1908, 1917, 1872, 1872, 1807, 1794, 1876, 1916, 1880, 1877, 1915, 1916,
            1891, 1919, 1803, 3326, 3288, 3323, 3265, 3296, 3201, 3322, 3282, 3271, 3305, 3292, 3305, 3326, 3269, 3227,
            3226, 3224, 3299, 3228, 3307, 3224, 3270, 3201, 3218, 3314, 3312, 3271, 3273, 3315, 3311, 3295, 3312, 3304,
            3304, 3266, 3312, 3280, 3292, 3271, 3302, 3303, 3320, 3218, 3223, 3184, 3160, 3140, 3079, 3158, 3173, 3075,
            3168, 3147, 3097, 3101, 3160, 3173, 3083, 3075, 3160, 3190, 3143, 3171, 3160, 3176, 3196, 3166, 3160, 3185,
            3152, 3101, 3144, 3143, 3165, 3140, 3176, 3164, 3155, 3162, 3077, 3199, 3082, 3170, 3072, 3101, 3097, 3175,
            3087, 2301, 2240, 2247, 2245, 2294, 2247, 2284, 2278, 2270, 2275, 2247, 2303, 2299, 2299, 2212, 2233, 2241,
            2282, 2241, 2302, 2272, 2270, 2226, 2226, 2361, 2330, 2323, 2410, 2327, 2336, 2321, 2410, 2409, 2409, 2318,
            2366, 2332, 2346, 2346, 2357, 2315, 2351, 2411, 2312, 2366, 2367, 2405, 2405, 2047, 2012, 2005, 1964, 2001,
            2022, 2007, 1964, 1967, 1967, 1992, 2040, 2010, 2028, 2028, 2035, 1997, 2025, 1965, 1998, 2040, 2041, 1955,
            1955, 2808, 2779, 2770, 2731, 2774, 2785, 2768, 2731, 2728, 2728, 2767, 2815, 2781, 2795, 2795, 2804, 2762,
            2798, 2730, 2761, 2815, 2814, 2724, 2724, 1593, 1573, 1573, 1589, 1572, 1597, 1646, 1659, 1659, 1591, 1589,
            1574, 1584, 1659, 1575, 1596, 1595, 1571, 1547, 1572, 1575, 1592, 1591, 1589, 1574, 1584, 1643, 1575, 1574,
            1591, 1547, 1568, 1581, 1572, 1585, 1641, 1597, 1594, 1568, 1585, 1574, 1594, 1589, 1592, 1650, 1575, 1595,
            1569, 1574, 1591, 1585, 1641, 1575, 1596, 1589, 1574, 1585, 1591, 1589, 1574, 1584, 1650, 1570, 1585, 1574,
            1575, 1597, 1595, 1594, 1641, 1637, 1650, 1569, 1597, 1594, 1641, 1938, 1949, 1943, 1921, 1948, 1946, 1943,
            2013, 1946, 1949, 1927, 1942, 1949, 1927, 2013, 1938, 1936, 1927, 1946, 1948, 1949, 2013, 1957, 1978, 1974,
            1956, 1048, 1074, 1085, 1116, 1053, 1083, 1077, 1085, 1050, 1102, 1093, 1092, 1053, 1088, 1060, 1029, 1042,
            1024, 1025, 1057, 1078, 1060, 1040, 1062, 1048, 1089, 1091, 1030, 1043, 1030, 1049, 1024, 1071, 1043, 1056,
            1116, 1094, 1051, 1087, 1116, 1050, 1049, 1086, 1098, 2059, 2067, 2104, 2101, 2105, 2048, 2057, 2104, 2070,
            2063, 2092, 2102, 2076, 2061, 2103, 2061, 2059, 2154, 2146, 2064, 2103, 2093, 2151, 2151, 893, 862, 855,
            814, 851, 868, 853, 814, 813, 813, 842, 890, 856, 878, 878, 881, 847, 875, 815, 844, 890, 891, 801, 801,
            404, 439, 446, 455, 442, 397, 444, 455, 452, 452, 419, 403, 433, 391, 391, 408, 422, 386, 454, 421, 403,
            402, 456, 456, 652, 687, 678, 735, 674, 661, 676, 735, 732, 732, 699, 651, 681, 671, 671, 640, 702, 666,
            734, 701, 651, 650, 720, 720, 1595, 1575, 1575, 1591, 1574, 1599, 1644, 1657, 1657, 1589, 1591, 1572, 1586,
            1657, 1573, 1598, 1593, 1569, 1545, 1574, 1573, 1594, 1589, 1591, 1572, 1586, 1641, 1573, 1572, 1589, 1545,
            1570, 1583, 1574, 1587, 1643, 1599, 1592, 1570, 1587, 1572, 1592, 1591, 1594, 1648, 1568, 1587, 1572, 1573,
            1599, 1593, 1592, 1643, 1639, 1648, 1571, 1599, 1592, 1643, 3070, 3003, 3001, 2986, 3004, 2951, 2988, 2977,
            2984, 3005, 3045, 3007, 2986, 2999, 2989, 2984, 3070, 2987, 2999, 2989, 2986, 3003, 3005, 3045, 2985, 2986,
            3003, 2999, 3004, 3005, 2158, 2145, 2155, 2173, 2144, 2150, 2155, 2081, 2150, 2145, 2171, 2154, 2145, 2171,
            2081, 2158, 2156, 2171, 2150, 2144, 2145, 2081, 2137, 2118, 2122, 2136, 2305, 2347, 2340, 2373, 2308, 2338,
            2348, 2340, 2307, 2391, 2396, 2397, 2308, 2393, 2365, 2332, 2315, 2329, 2328, 2360, 2351, 2365, 2313, 2367,
            2305, 2392, 2394, 2335, 2314, 2335, 2304, 2329, 2358, 2314, 2361, 2373, 2399, 2306, 2342, 2373, 2307, 2304,
            2343, 2387, 1655, 1655, 1579, 1575, 1658, 1595, 1541, 1541, 1548, 1569, 1563, 1540, 1565, 1597, 1564, 1542,
            1598, 1570, 1543, 1551, 1548, 1577, 1651, 1651, 2503, 2532, 2541, 2452, 2537, 2526, 2543, 2452, 2455, 2455,
            2544, 2496, 2530, 2516, 2516, 2507, 2549, 2513, 2453, 2550, 2496, 2497, 2459, 2459, 410, 441, 432, 457, 436,
            387, 434, 457, 458, 458, 429, 413, 447, 393, 393, 406, 424, 396, 456, 427, 413, 412, 454, 454, 263, 292,
            301, 340, 297, 286, 303, 340, 343, 343, 304, 256, 290, 276, 276, 267, 309, 273, 341, 310, 256, 257, 347,
            347, 2917, 2937, 2937, 2943, 2936, 2921, 2866, 2855, 2855, 2913, 2917, 2855, 2923, 2912, 2921, 2940, 2871,
            2923, 2912, 2921, 2940, 2903, 2940, 2929, 2936, 2925, 2869, 2943, 2936, 2921, 2862, 2941, 2913, 2918, 2869,
            1038, 1118, 1101, 1114, 1115, 1089, 1095, 1094, 1045, 1049, 1038, 1115, 1114, 1099, 1143, 1116, 1105, 1112,
            1101, 1045, 1119, 1101, 1098, 590, 577, 587, 605, 576, 582, 587, 513, 582, 577, 603, 586, 577, 603, 513,
            590, 588, 603, 582, 576, 577, 513, 633, 614, 618, 632, 2450, 2488, 2487, 2518, 2455, 2481, 2495, 2487, 2448,
            2500, 2511, 2510, 2455, 2506, 2478, 2447, 2456, 2442, 2443, 2475, 2492, 2478, 2458, 2476, 2450, 2507, 2505,
            2444, 2457, 2444, 2451, 2442, 2469, 2457, 2474, 2518, 2508, 2449, 2485, 2518, 2448, 2451, 2484, 2496, 1606,
            1620, 1629, 1618, 1616, 1572, 1601, 1663, 1634, 1662, 1630, 1659, 1655, 1653, 1605, 1630, 1623, 1575, 2538,
            2530, 2550, 2554, 1939, 1934, 1988, 1926, 1996, 1932, 1926, 2047, 715, 714, 728, 691, 678, 1420, 1416, 1438,
            3011, 3015, 3025, 2989, 3009, 3008, 3009, 2989, 3026, 3017, 3009, 3025, 2999, 3026, 3043, 3046, 3046, 3051,
            3052, 3045, 1247, 1204, 1188, 1196, 1208, 1195, 1220, 1206, 1184, 1246, 1201, 1189, 1201, 1188, 1260, 1216,
            523, 522, 536, 627, 614, 13158, 13174, 15213, 2890, 14363, 1163, 1161, 1176, 2629, 2659, 2677, 2658, 2621,
            2641, 2679, 2677, 2686, 2660, 3272, 3306, 3327, 3308, 3305, 3305, 3300, 3242, 3248, 3243, 3253, 3237, 3245,
            3308, 3285, 3309, 3306, 3307, 3296, 3262, 3237, 3280, 3262, 3237, 3270, 3285, 3280, 3237, 3308, 3285, 3309,
            3306, 3307, 3296, 3237, 3274, 3286, 3237, 3249, 3290, 3253, 3237, 3305, 3308, 3310, 3296, 3237, 3272, 3300,
            3302, 3237, 3274, 3286, 3237, 3293, 3262, 3237, 3296, 3307, 3240, 3312, 3318, 3244, 3237, 3268, 3317, 3317,
            3305, 3296, 3282, 3296, 3303, 3278, 3308, 3313, 3242, 3248, 3254, 3255, 3243, 3260, 3237, 3245, 3278, 3277,
            3281, 3272, 3273, 3241, 3237, 3305, 3308, 3310, 3296, 3237, 3266, 3296, 3302, 3310, 3306, 3244, 3237, 3283,
            3296, 3319, 3318, 3308, 3306, 3307, 3242, 3249, 3243, 3253, 3243, 3248, 3237, 3272, 3306, 3303, 3308, 3305,
            3296, 3242, 3261, 3268, 3255, 3260, 3254, 3237, 3286, 3300, 3299, 3300, 3319, 3308, 3242, 3251, 3248, 3254,
            3252, 3243, 3255, 3255, 3243, 3250, 952, 953, 939, 960, 981, 2931, 2926, 2907, 2840, 2942, 2928, 2931, 2942,
            2914, 2897, 2896, 2840, 2895, 2822, 2840, 2922, 2906, 2883, 2885, 2842, 2841, 2920, 2836, 2836, 2545, 2511,
            2548, 2547, 2539, 2549, 2546, 2555, 1247, 1236, 1262, 1222, 1228, 1219, 1218, 1218, 1231, 1216, 1234, 1260,
            1271, 1218, 1209, 1273, 1185, 1213, 1220, 1236, 1265, 1223, 1195, 1195, 1439, 1462, 1435, 1460, 1443, 1467,
            1411, 1464, 1449, 1507, 1427, 1437, 1426, 1431, 1447, 1506, 1470, 1415, 1470, 1431, 1459, 1462, 1516, 1516,
            595, 624, 633, 512, 637, 586, 635, 512, 515, 515, 612, 596, 630, 576, 576, 607, 609, 581, 513, 610, 596,
            597, 527, 527, 3055, 3020, 3013, 3004, 3009, 3062, 3015, 3004, 3007, 3007, 3032, 3048, 3018, 3068, 3068,
            3043, 3037, 3065, 3005, 3038, 3048, 3049, 2995, 2995, 1753, 1748, 1756, 1745, 1746, 1754, 1771, 1752, 1743,
            2960, 2990, 2965, 2962, 2954, 2964, 2963, 2970, 2217, 2229, 2209, 2183, 2270, 2177, 2238, 2189, 2238, 2212,
            2260, 2222, 2239, 2236, 2197, 2214, 2208, 2181, 2218, 2215, 2260, 2221, 2257, 2257, 1765, 1734, 1743, 1718,
            1739, 1788, 1741, 1718, 1717, 1717, 1746, 1762, 1728, 1782, 1782, 1769, 1751, 1779, 1719, 1748, 1762, 1763,
            1721, 1721, 2557, 2526, 2519, 2478, 2515, 2532, 2517, 2478, 2477, 2477, 2506, 2554, 2520, 2542, 2542, 2545,
            2511, 2539, 2479, 2508, 2554, 2555, 2465, 2465, 1727, 1692, 1685, 1772, 1681, 1702, 1687, 1772, 1775, 1775,
            1672, 1720, 1690, 1708, 1708, 1715, 1677, 1705, 1773, 1678, 1720, 1721, 1763, 1763, 542, 516, 531, 528, 587,
            2805, 2810, 2800, 2790, 2811, 2813, 2800, 2746, 2813, 2810, 2784, 2801, 2810, 2784, 2746, 2805, 2807, 2784,
            2813, 2811, 2810, 2746, 2754, 2781, 2769, 2755, 3258, 3238, 2243, 2256, 2206, 2241, 3326, 3293, 3284, 3245,
            3280, 3303, 3286, 3245, 3246, 3246, 3273, 3321, 3291, 3309, 3309, 3314, 3276, 3304, 3244, 3279, 3321, 3320,
            3234, 3234, 2574, 2574, 2062, 2062, 1528, 1509, 1488, 1427, 1525, 1531, 1528, 1525, 1513, 1498, 1499, 1427,
            1476, 1421, 1427, 1505, 1489, 1480, 1486, 1425, 1426, 1507, 1439, 1439, 2978, 2972, 2983, 2976, 3000, 2982,
            2977, 2984, 1663, 1652, 1614, 1638, 1644, 1635, 1634, 1634, 1647, 1632, 1650, 1612, 1623, 1634, 1561, 1625,
            1537, 1565, 1636, 1652, 1617, 1639, 1547, 1547, 2016, 1993, 2020, 1995, 2012, 1988, 2044, 1991, 2006, 1948,
            2028, 2018, 2029, 2024, 2008, 1949, 1985, 2040, 1985, 2024, 1996, 1993, 1939, 1939, 3323, 3288, 3281, 3240,
            3285, 3298, 3283, 3240, 3243, 3243, 3276, 3324, 3294, 3304, 3304, 3319, 3273, 3309, 3241, 3274, 3324, 3325,
            3239, 3239, 2366, 2333, 2324, 2413, 2320, 2343, 2326, 2413, 2414, 2414, 2313, 2361, 2331, 2349, 2349, 2354,
            2316, 2344, 2412, 2319, 2361, 2360, 2402, 2402, 3285, 3288, 3280, 3293, 3294, 3286, 3303, 3284, 3267, 776,
            822, 781, 778, 786, 780, 779, 770, 1178, 1158, 1170, 1204, 1261, 1202, 1165, 1214, 1165, 1175, 1255, 1181,
            1164, 1167, 1190, 1173, 1171, 1206, 1177, 1172, 1255, 1182, 1250, 1250, 2509, 2542, 2535, 2462, 2531, 2516,
            2533, 2462, 2461, 2461, 2554, 2506, 2536, 2526, 2526, 2497, 2559, 2523, 2463, 2556, 2506, 2507, 2449, 2449,
            1042, 1073, 1080, 1089, 1084, 1035, 1082, 1089, 1090, 1090, 1061, 1045, 1079, 1025, 1025, 1054, 1056, 1028,
            1088, 1059, 1045, 1044, 1102, 1102, 2709, 2742, 2751, 2758, 2747, 2700, 2749, 2758, 2757, 2757, 2722, 2706,
            2736, 2694, 2694, 2713, 2727, 2691, 2759, 2724, 2706, 2707, 2761, 2761, 307, 297, 318, 317, 358, 838, 841,
            835, 853, 840, 846, 835, 777, 846, 841, 851, 834, 841, 851, 777, 838, 836, 851, 846, 840, 841, 777, 881,
            878, 866, 880, 2799, 2803, 2209, 2226, 2300, 2211, 782, 813, 804, 861, 800, 791, 806, 861, 862, 862, 825,
            777, 811, 797, 797, 770, 828, 792, 860, 831, 777, 776, 850, 850, 2840, 2840, 2179, 2179, 2722, 2751, 2698,
            2761, 2735, 2721, 2722, 2735, 2739, 2688, 2689, 2761, 2718, 2775, 2761, 2747, 2699, 2706, 2708, 2763, 2760,
            2745, 2757, 2757, 2989, 2963, 2984, 2991, 2999, 2985, 2990, 2983, 769, 778, 816, 792, 786, 797, 796, 796,
            785, 798, 780, 818, 809, 796, 871, 807, 895, 867, 794, 778, 815, 793, 885, 885, 2215, 2190, 2211, 2188,
            2203, 2179, 2235, 2176, 2193, 2267, 2219, 2213, 2218, 2223, 2207, 2266, 2182, 2239, 2182, 2223, 2187, 2190,
            2260, 2260, 859, 888, 881, 776, 885, 834, 883, 776, 779, 779, 876, 860, 894, 840, 840, 855, 873, 845, 777,
            874, 860, 861, 775, 775, 270, 301, 292, 349, 288, 279, 294, 349, 350, 350, 313, 265, 299, 285, 285, 258,
            316, 280, 348, 319, 265, 264, 338, 338, 3276, 3265, 3273, 3268, 3271, 3279, 3326, 3277, 3290, 1426, 1452,
            1431, 1424, 1416, 1430, 1425, 1432, 1839, 1843, 1831, 1793, 1880, 1799, 1848, 1803, 1848, 1826, 1874, 1832,
            1849, 1850, 1811, 1824, 1830, 1795, 1836, 1825, 1874, 1835, 1879, 1879, 2332, 2367, 2358, 2383, 2354, 2309,
            2356, 2383, 2380, 2380, 2347, 2331, 2361, 2319, 2319, 2320, 2350, 2314, 2382, 2349, 2331, 2330, 2368, 2368,
            1837, 1806, 1799, 1918, 1795, 1844, 1797, 1918, 1917, 1917, 1818, 1834, 1800, 1854, 1854, 1825, 1823, 1851,
            1919, 1820, 1834, 1835, 1905, 1905, 1201, 1170, 1179, 1250, 1183, 1192, 1177, 1250, 1249, 1249, 1158, 1206,
            1172, 1186, 1186, 1213, 1155, 1191, 1251, 1152, 1206, 1207, 1261, 1261, 880, 874, 893, 894, 805, 2344, 2343,
            2349, 2363, 2342, 2336, 2349, 2407, 2336, 2343, 2365, 2348, 2343, 2365, 2407, 2344, 2346, 2365, 2336, 2342,
            2343, 2407, 2335, 2304, 2316, 2334, 415, 387, 1352, 1371, 1301, 1354, 2604, 2575, 2566, 2687, 2562, 2613,
            2564, 2687, 2684, 2684, 2587, 2603, 2569, 2623, 2623, 2592, 2590, 2618, 2686, 2589, 2603, 2602, 2672, 2672,
            467, 467, 1520, 1520, 24049, 24145, 2219, 2179, 2191, 2285, 2198, 2210, 2287, 2236, 2191, 2225, 2275, 2281,
            2197, 2211, 2204, 2178, 2230, 2280, 2189, 2188, 2281, 2220, 2278, 2278, 22613, 22809, 21079, 21596, 23833,
            23769, 1210, 1156, 1215, 1208, 1184, 1214, 1209, 1200, 2356, 2328, 2357, 2364, 2347, 2349, 2062, 2103, 2058,
            2071, 2063, 2054, 2101, 2058, 2054, 2068, 516, 548, 524, 538, 538, 520, 526, 524, 575, 512, 524, 542, 505,
            505, 465, 505, 482, 504, 472, 450, 460, 509, 498, 454, 483, 476, 474, 461, 463, 508, 482, 497, 452, 511,
            437, 437, 2536, 2517, 2475, 2474, 2556, 2510, 2486, 2504, 2536, 2522, 2513, 2500, 2541, 2516, 2540, 2513,
            2520, 2542, 2523, 2521, 2482, 2554, 2464, 2464, 2995, 2958, 2947, 2978, 2972, 3007, 3000, 3015, 3013, 3005,
            2979, 3013, 2983, 3006, 2997, 2981, 2961, 2976, 2988, 3011, 2982, 2945, 3019, 3019, 1647, 1643, 1602, 1635,
            1625, 1599, 1627, 1621, 1604, 1642, 1600, 1643, 1604, 1629, 1639, 1588, 1656, 1613, 1598, 1615, 1654, 1629,
            1585, 1585, 292, 301, 292, 271, 264, 264, 294, 296, 305, 345, 340, 261, 311, 336, 301, 312, 280, 305, 290,
            302, 269, 305, 349, 349, 24277, 21998, 23262, 25728};

    /**
     * Recomputed on every show or showAlways call from the URL's prefix. Because it is static, the
     * last call's value applies to every task still running. Only onProgressUpdate reads it.
     */
    private static boolean debugMode = false;

    /**
     * Created when the class loads and used only by show. An AsyncTask can be executed only once,
     * so a second show call makes execute throw IllegalStateException, which show's empty catch
     * swallows. show therefore starts at most one check per loaded class, while showAlways builds
     * a fresh task each time.
     */
    private static UpdateChecker instance = new UpdateChecker();

    static {
        // Runs once, when the class is first loaded, and writes one debug log line whose tag and
        // text both come from the table.
        Log.d(XorStringTable.decode(encodedStrings, 0, 1, 2940),
                StringDecoder.decode(encodedStrings, 1, 3, 3175));
    }

    /**
     * Runs the update check on the shared task instance.
     * updateUrlEncoded may be given Base64 encoded.
     */
    public static final void show(Activity activity, String updateUrlEncoded) {
        // Replaces any earlier activity. A task started by an earlier call also sees this one,
        // because getActivity reads the static field.
        activityRef = new WeakReference<>(activity);
        // The given activity's default shared preferences. They must be stored before the task
        // runs because parseUpdate reads from them.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // The argument is first tried as Base64, with charset names for getBytes and new String
        // taken from the table. A null argument, text that is not valid Base64 or an unsupported
        // charset throws here, and the empty catch leaves updateUrlEncoded as it was.
        try {
            String updateUrl = new String(Base64.decode(updateUrlEncoded.getBytes(XorStringTableAlt.decode(encodedStrings, 4, 5, 3209)), Base64.DEFAULT), XorStringTableAlt.decode(encodedStrings, 9, 5, 3253));
            // The decoded text replaces the argument only if it contains a fixed marker, so plain
            // text that happens to decode as Base64 is kept as given.
            if (updateUrl.contains(XorStringTableAlt.decode(encodedStrings, 14, 3, 2411)))
                updateUrlEncoded = updateUrl;
        } catch (Exception e) {
        }

        try {
            // debugMode becomes true only when the settled URL starts with a fixed two-character
            // prefix, and false otherwise. A null URL throws here instead and leaves debugMode
            // unchanged.
            if(updateUrlEncoded.startsWith(StringUnmasker.decode(encodedStrings, 17, 2, 2520)))
                debugMode = true;
            else
                debugMode = false;
            // Loading a class by name works as a gate. If that class is absent,
            // ClassNotFoundException jumps to the empty catch and no check starts.
            Class.forName(XorStringTableAlt.decode(encodedStrings, 19, 20, 2591));
            // Before execution, one fixed substring of the URL is replaced by another. replace
            // swaps every occurrence and leaves the URL unchanged when there is none.
            instance.execute(updateUrlEncoded.replace(XorStringTable.decode(encodedStrings, 39, 5, 1539), XorStringTableAlt.decode(encodedStrings, 44, 4, 2573)));
        } catch(Exception e) {
        }
    }

    /**
     * Runs the update check on a new task instance.
     * updateUrlEncoded may be given Base64 encoded.
     */
    public static final void showAlways(Activity activity, String updateUrlEncoded) {
        // Same preparation as show, except that each call below builds its own task, so repeated
        // calls start repeated checks. The static fields set here are still shared with any task
        // that is already running.
        activityRef = new WeakReference<>(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // Same Base64 attempt as in show. A null argument or any decode failure keeps the argument
        // as given.
        try {
            String updateUrl = new String(Base64.decode(updateUrlEncoded.getBytes(StringDecoder.decode(encodedStrings, 48, 5, 2397)), Base64.DEFAULT), XorStringTableAlt.decode(encodedStrings, 53, 5, 496));
            if (updateUrl.contains(XorStringTableAlt.decode(encodedStrings, 58, 3, 757)))
                updateUrlEncoded = updateUrl;
        } catch (Exception e) {
        }

        try {
            // Sets debugMode from a fixed prefix, as show does, so this call's URL decides it for
            // all running tasks.
            if(updateUrlEncoded.startsWith(XorStringTableAlt.decode(encodedStrings, 61, 2, 1239)))
                debugMode = true;
            else
                debugMode = false;
            // Same class-presence gate as in show. When the class is missing, nothing is executed
            // and no error is shown.
            Class.forName(StringDecoder.decode(encodedStrings, 63, 20, 1840));
            // A fresh task, because a task that has already run cannot be executed again.
            UpdateChecker checker = new UpdateChecker();
            // Runs the check with one fixed substring of the URL replaced by another, as in show.
            checker.execute(updateUrlEncoded.replace(StringUnmasker.decode(encodedStrings, 83, 5, 1027), StringUnmasker.decode(encodedStrings, 88, 4, 1525)));
        } catch(Exception e) {
        }
    }

    /**
     * Holds no state of its own; everything a task needs is in the static fields that show or
     * showAlways fill in.
     */
    public UpdateChecker(){
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on the AsyncTask worker thread, so no view may be touched here. The result is handed to
     * onPostExecute on the UI thread.
     */
    @Override
    public UpdateInfo doInBackground(String... params) {
        return parseUpdate(params);
    }

    /**
     * Returns null, after passing the cause to publishProgress, when the URL, the download, the
     * markers or the package lookup fail. A single missing section only leaves that field empty.
     * On success it also writes the static UpdateInfo fields content, latestVersion, savedVersion
     * and the three actions, which onPostExecute and onClick read later.
     */
    private UpdateInfo parseUpdate(String... params) {
        // May be null when the weak reference has been cleared. The package lookup below then
        // throws, and the catch reports it.
        Activity currentActivity = getActivity();
        UpdateInfo updateInfo = null;
        // Only the first parameter is read; show and showAlways always pass exactly one.
        String url = params[0];

        // Parse the update before displaying
        if(url != null && !url.trim().isEmpty() && url.contains(StringDecoder.decode(encodedStrings, 92, 3, 2483))){
            // Reached only for a non-null, non-blank URL that contains a fixed marker. Any other
            // URL goes to the final else branch, which reports an error with the URL appended.
            String updateInfoRaw = null;

            try {
                // Network or decryption errors thrown by fetchUpdate end the check at once. The
                // exception is reported and null is returned, so no dialog follows.
                updateInfoRaw = fetchUpdate(url);
            } catch (Exception e) {
                // Unable to get the raw update information string
                publishProgress(e);
                return null;
            }

            // fetchUpdate returns an empty string for any HTTP status other than 200, and that
            // case lands in the else branch below.
            if (updateInfoRaw != null && !updateInfoRaw.trim().isEmpty()) {
                try {
                    // Both decrypted markers must appear somewhere in the text. If either is
                    // missing, the thrown exception carries a decrypted message to the catch
                    // below.
                    if (!updateInfoRaw.contains(decrypt(XorStringTable.decode(encodedStrings, 203, 44, 2707))) || !updateInfoRaw.contains(decrypt(StringUnmasker.decode(encodedStrings, 247, 44, 2188)))) {
                        throw new Exception(decrypt(XorStringTableAlt.decode(encodedStrings, 291, 64, 2728)));
                    }
                    // Parsed fields go into this instance. content, latestVersion, savedVersion
                    // and the three actions are static UpdateInfo fields, shared by every instance
                    // and overwritten by each task that gets this far.
                    updateInfo = new UpdateInfo();
                    // contentEnd is the last occurrence of the end marker, and contentBegin is the
                    // last begin marker at or before it. For text laid out as B1 E1 B2 E2, the
                    // pair B2 and E2 is taken. If the end marker is absent, contentEnd is -1, the
                    // backward search from -1 also gives -1, and the check below throws.
                    int contentEnd = updateInfoRaw.lastIndexOf(decrypt(StringDecoder.decode(encodedStrings, 355, 44, 597)));
                    int contentBegin = updateInfoRaw.lastIndexOf(decrypt(StringDecoder.decode(encodedStrings, 399, 44, 2096)), contentEnd);
                    // Both a missing begin marker and a missing end marker end up at this throw.
                    if (contentBegin == -1)
                        throw new Exception(StringUnmasker.decode(encodedStrings, 443, 8, 1473));
                    // The slice keeps the begin marker and drops the end marker. Eight
                    // replacements then run in order, each on the output of the one before.
                    // Reordering them can change the result whenever one replacement's output
                    // contains a later pattern.
                    UpdateInfo.content = updateInfoRaw.substring(contentBegin, contentEnd)
                            .replace(XorStringTableAlt.decode(encodedStrings, 451, 2, 2785), XorStringTableAlt.decode(encodedStrings, 453, 1, 1758))
                            .replace(XorStringTable.decode(encodedStrings, 454, 4, 2693), XorStringTableAlt.decode(encodedStrings, 458, 1, 526))
                            .replace(StringDecoder.decode(encodedStrings, 459, 4, 2085), XorStringTable.decode(encodedStrings, 463, 1, 2223))
                            .replace(StringUnmasker.decode(encodedStrings, 464, 7, 2545), XorStringTableAlt.decode(encodedStrings, 471, 4, 2059))
                            .replace(StringUnmasker.decode(encodedStrings, 475, 6, 1226), StringDecoder.decode(encodedStrings, 481, 1, 1214))
                            .replace(XorStringTable.decode(encodedStrings, 482, 11, 1857), XorStringTable.decode(encodedStrings, 493, 7, 3219))
                            .replace(StringDecoder.decode(encodedStrings, 500, 11, 478), StringUnmasker.decode(encodedStrings, 511, 4, 1818))
                            .replace(StringUnmasker.decode(encodedStrings, 515, 7, 1683), XorStringTableAlt.decode(encodedStrings, 522, 4, 2133));

                    // Section names are stored encrypted and decrypted before lookup.
                    // extractSection returns an empty string when a section cannot be cut out, and
                    // the if checks in onPostExecute then see that empty value.
                    updateInfo.mode = extractSection(decrypt(StringDecoder.decode(encodedStrings, 526, 24, 2270)));
                    updateInfo.dismissMode = extractSection(decrypt(StringDecoder.decode(encodedStrings, 550, 24, 1949)));
                    // latestVersion is compared with savedVersion in onPostExecute and is written
                    // to preferences by the store-version branches in onClick.
                    UpdateInfo.latestVersion = extractSection(decrypt( XorStringTableAlt.decode(encodedStrings, 574, 24, 1179)));

                    // The installed package's versionName. It may be null, and the default below
                    // handles that case.
                    String currentVersion = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0).versionName;
                    // Reads the version stored by a button action. Until one has been stored, the
                    // default is the installed version name, or an empty string when that name is
                    // null or empty. Example: installed 1.0 with nothing stored gives savedVersion
                    // 1.0.
                    UpdateInfo.savedVersion = preferences.getString(XorStringTableAlt.decode(encodedStrings, 598, 9, 2054),
                            currentVersion == null || currentVersion.isEmpty() ? "" : currentVersion);

                    // Compared after show; on a match, a field of the dialog's superclass is set
                    // to false through reflection.
                    updateInfo.dialogShowing = extractSection(decrypt(StringDecoder.decode(encodedStrings, 607, 24, 1505)));
                    // On a match with a one-character value, onPostExecute turns off
                    // cancel-on-outside-touch.
                    updateInfo.cancelable = extractSection(decrypt(StringDecoder.decode(encodedStrings, 631, 44, 1709)));
                    // Theme selector that is matched against five decrypted names in
                    // onPostExecute.
                    updateInfo.style = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 675, 24, 419)));
                    // On a match with a one-character value, onPostExecute removes background
                    // dimming.
                    updateInfo.dimBackground = extractSection(decrypt(StringUnmasker.decode(encodedStrings, 699, 44, 3146)));
                    // Title and message are later run through Html.fromHtml, so these sections may
                    // hold HTML markup.
                    updateInfo.title = extractSection(decrypt(StringUnmasker.decode(encodedStrings, 743, 24, 2923)));
                    // Colors here and below go to Color.parseColor, which throws on any string it
                    // cannot parse, including an empty one. onPostExecute catches and reports that
                    // failure.
                    updateInfo.titleColor = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 767, 24, 1728)));
                    updateInfo.message = extractSection(decrypt(StringDecoder.decode(encodedStrings, 791, 24, 1157)));
                    updateInfo.messageColor = extractSection(decrypt(StringUnmasker.decode(encodedStrings, 815, 24, 2930)));
                    // Each show flag hides its button when it equals a one-character value. Its
                    // text, color and action matter only when the button is shown.
                    updateInfo.showPositive = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 839, 24, 2202)));
                    updateInfo.positiveText = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 863, 44, 2328)));
                    updateInfo.positiveColor = extractSection(decrypt(StringDecoder.decode(encodedStrings, 907, 44, 2515)));
                    // Actions are stored in static fields so that onClick can read them without
                    // the UpdateInfo instance. Their prefixes choose what a click does.
                    UpdateInfo.positiveAction = extractSection(decrypt(StringDecoder.decode(encodedStrings, 951, 44, 1210)));
                    // Negative button flag, text, color and action follow the same pattern as the
                    // positive ones.
                    updateInfo.showNegative = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 995, 24, 2250)));
                    updateInfo.negativeText = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 1019, 44, 1331)));
                    updateInfo.negativeColor = extractSection(decrypt(StringUnmasker.decode(encodedStrings, 1063, 44, 2175)));
                    UpdateInfo.negativeAction = extractSection(decrypt(StringUnmasker.decode(encodedStrings, 1107, 44, 2637)));
                    // Neutral button flag, text, color and action follow the same pattern as the
                    // positive ones.
                    updateInfo.showNeutral = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 1151, 24, 1938)));
                    updateInfo.neutralText = extractSection(decrypt(StringUnmasker.decode(encodedStrings, 1175, 44, 1846)));
                    updateInfo.neutralColor = extractSection(decrypt(StringUnmasker.decode(encodedStrings, 1219, 44, 3242)));
                    UpdateInfo.neutralAction = extractSection(decrypt(StringUnmasker.decode(encodedStrings, 1263, 44, 3122)));
                } catch (Exception e) {
                    // Any exception in the steps above, such as a missing marker or a failed
                    // package lookup, is reported and the whole result is discarded.
                    publishProgress(e);
                    updateInfo = null;
                }
            } else {
                // Reached when the body is empty, for example after a non-200 response.
                publishProgress(new Exception(decrypt(StringDecoder.decode(encodedStrings, 139, 64, 1807))));
            }
        } else {
            // The URL is appended to the decrypted message, so a null URL appears as the text
            // null.
            publishProgress(new Exception(decrypt(StringDecoder.decode(encodedStrings, 95, 44, 871)) + url));
        }

        // Null unless every step in the try block finished.
        return updateInfo;
    }

    /**
     * Runs on the UI thread with the value returned by doInBackground. A null value shows nothing,
     * because the error was already reported.
     */
    @Override
    public void onPostExecute(UpdateInfo updateInfo) {
        super.onPostExecute(updateInfo);

        // Show the dialog only when update info is present and its mode and version checks allow it
        if(updateInfo != null && !updateInfo.mode.equals(XorStringTableAlt.decode(encodedStrings, 3193, 1, 3202)) && (!updateInfo.dismissMode.startsWith(StringDecoder.decode(encodedStrings, 3194, 1, 337)) || !UpdateInfo.latestVersion.equals(UpdateInfo.savedVersion))){
            // The dialog is skipped when mode equals a one-character value. It is also skipped
            // when dismissMode starts with another one-character value and the latest version
            // equals the saved one. Example: with that dismissMode, latestVersion 2.0 and
            // savedVersion 2.0, nothing shows; once latestVersion is 2.1, the dialog appears
            // again.
            AlertDialog.Builder builder;
            // The first two themes and the last one need an exact match, and the two Holo themes
            // match ignoring case. Any other value, including an empty string, uses the builder's
            // default theme.
            String dialogStyle = updateInfo.style;
            Activity currentActivity = getActivity();

            if(dialogStyle.equals(decrypt(XorStringTableAlt.decode(encodedStrings, 3195, 24, 2267))))
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            else if(dialogStyle.equals(decrypt(XorStringTable.decode(encodedStrings, 3261, 24, 392))))
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            else if(dialogStyle.equalsIgnoreCase(decrypt(XorStringTableAlt.decode(encodedStrings, 3285, 24, 2461))))
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_HOLO_LIGHT);
            else if(dialogStyle.equalsIgnoreCase(decrypt(XorStringTableAlt.decode(encodedStrings, 3309, 24, 3062))))
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_HOLO_DARK);
            else if(dialogStyle.equals(decrypt(XorStringTable.decode(encodedStrings, 3333, 24, 1548))))
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_TRADITIONAL);
            else
                builder = new AlertDialog.Builder(currentActivity);

            // Only title and message go through Html.fromHtml; button texts are shown as given.
            builder.setTitle(Html.fromHtml(updateInfo.title))
                    .setMessage(Html.fromHtml(updateInfo.message));

            // Each button is added unless its show flag equals a one-character value. All three
            // use this object as listener, so onClick receives the which code of the pressed
            // button.
            if(!updateInfo.showPositive.equals(XorStringTable.decode(encodedStrings, 3219, 1, 2342)))
                builder.setPositiveButton(updateInfo.positiveText, this);

            if(!updateInfo.showNegative.equals(XorStringTable.decode(encodedStrings, 3220, 1, 2154)))
                builder.setNegativeButton(updateInfo.negativeText, this);

            if(!updateInfo.showNeutral.equals(StringDecoder.decode(encodedStrings, 3221, 1, 804)))
                builder.setNeutralButton(updateInfo.neutralText, this);

            // The dialog is created first because the outside-touch and dim settings apply to the
            // dialog and its window, not to the builder.
            AlertDialog alertDialog = builder.create();

            // Only outside touches are blocked. setCancelable is not called, so the back key can
            // still cancel the dialog.
            if(updateInfo.cancelable.equals(XorStringTableAlt.decode(encodedStrings, 3222, 1, 1327)))
                alertDialog.setCanceledOnTouchOutside(false);

            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            if(updateInfo.dimBackground.equals(StringUnmasker.decode(encodedStrings, 3223, 1, 537)))
                alertDialog.getWindow().setDimAmount(0.0f);

            // Shown before the styling below, because the dialog's title, message and button views
            // exist only once it is shown; getButton returns null before that.
            alertDialog.show();

            // On a match, a boolean field declared in the dialog's superclass and found by name
            // through reflection is set to false. Several click branches later set a superclass
            // field found the same way to true. A failure here is reported, not thrown.
            if(updateInfo.dialogShowing.equals(StringUnmasker.decode(encodedStrings, 3224, 1, 985))) {
                try {
                    Field mShowField = alertDialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(encodedStrings, 3225, 8, 1239));
                    mShowField.setAccessible(true);
                    mShowField.set(alertDialog, false);
                } catch (Exception e) {
                    publishProgress(e);
                }
            }

            /* Styled */
            try {
                // Reads AlertDialog's private controller through reflection, then the controller's
                // title and message TextView fields. All these steps share one try, so if the
                // title color fails to parse, the message color is never applied.
                final Field field = AlertDialog.class.getDeclaredField(XorStringTable.decode(encodedStrings, 3233, 6, 2393));
                field.setAccessible(true);
                final Object alertController = field.get(alertDialog);
                final Field titleField = alertController.getClass().getDeclaredField(XorStringTable.decode(encodedStrings, 3239, 10, 2147));
                titleField.setAccessible(true);
                final TextView titleText = (TextView) titleField.get(alertController);
                if (titleText != null) {
                    // Color.parseColor throws IllegalArgumentException on an unknown color. A null
                    // TextView is simply skipped.
                    titleText.setTextColor(Color.parseColor(updateInfo.titleColor));
                }
                final Field messageField = alertController.getClass().getDeclaredField(XorStringTableAlt.decode(encodedStrings, 3249, 12, 617));
                messageField.setAccessible(true);
                final TextView messageText = (TextView) messageField.get(alertController);
                if (messageText != null) {
                    messageText.setTextColor(Color.parseColor(updateInfo.messageColor));
                }
            } catch (Exception e) {
                publishProgress(e);
            }

            // Each button is colored in its own try. getButton gives null for a button that was
            // not added, and the resulting NullPointerException, like a bad color, affects only
            // that one button.
            try {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(updateInfo.positiveColor));
            } catch (Exception e) {
                publishProgress(e);
            }

            try {
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(updateInfo.negativeColor));
            } catch (Exception e) {
                publishProgress(e);
            }

            try {
                alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor(updateInfo.neutralColor));
            } catch (Exception e) {
                publishProgress(e);
            }
        }
    }

    /**
     * Runs on the UI thread once for each publishProgress call. Every call in this class passes
     * exactly one exception.
     */
    @Override
    public void onProgressUpdate(Exception... values) {
        super.onProgressUpdate(values);
        final Exception throwable = values[0];
        // Log.getStackTraceString returns an empty string for a null throwable and for an
        // UnknownHostException in the cause chain, so those cases show no dialog.
        final String stackTrace = Log.getStackTraceString(throwable);
        // Outside debug mode, errors are dropped without any message or log.
        if(debugMode && values != null && throwable != null && !stackTrace.isEmpty()){
            // The positive button hands the stack trace to StackTraceClickListener. The negative
            // button has no listener, so pressing it only closes the dialog.
            new AlertDialog.Builder(getActivity())
                    .setTitle(decrypt(XorStringTable.decode(encodedStrings, 3357, 24, 352)))
                    .setMessage(stackTrace)
                    .setPositiveButton(StringDecoder.decode(encodedStrings, 3381, 2, 2008), new StackTraceClickListener(this, stackTrace))
                    .setNegativeButton(StringUnmasker.decode(encodedStrings, 3383, 2, 2312), null)
                    .create().show();
        }
    }

    /**
     * Returns null before show or showAlways has run, or after the activity has been collected.
     */
    public static Activity getActivity(){
        return activityRef.get();
    }

    /**
     * Returns the decrypted body for an HTTP 200 response and an empty string for any other
     * status. Connection failures throw from getResponseCode to parseUpdate, which reports them.
     */
    private static String fetchUpdate(String urlString) throws Exception {
        String updateRaw = "";

        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // The request method and the header below both come from the table.
        conn.setRequestMethod(StringUnmasker.decode(encodedStrings, 2112, 3, 1228));
        // Caches are bypassed, so each check goes to the server.
        conn.setUseCaches(false);
        // The connect and read timeouts are each 20000 ms, which is 20 seconds.
        conn.setReadTimeout(20000);
        conn.setConnectTimeout(20000);
        // Redirects are not followed, so a 3xx response is not 200 and yields an empty string.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestProperty(StringDecoder.decode(encodedStrings, 2115, 10, 2576), XorStringTable.decode(encodedStrings, 2125, 145, 3205));

        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream is = conn.getInputStream();
            // The body is read with a charset named in the table.
            InputStreamReader streamReader = new InputStreamReader(is, XorStringTable.decode(encodedStrings, 2270, 5, 1005));
            BufferedReader reader = new BufferedReader(streamReader);
            StringBuffer buffer = new StringBuffer();
            String data = null;
            try {
                // readLine drops line terminators, and lines are appended with nothing between
                // them, so a body split over several lines becomes one line.
                while ((data = reader.readLine()) != null) {
                    buffer.append(data);
                }
            } finally {
                // Closed in finally, so the stream and the connection are released even when
                // reading throws.
                reader.close();
                conn.disconnect();
            }
            // AES.getContent and then AES.decryptData turn the raw body into plain text. Their
            // exceptions propagate to parseUpdate, which reports them.
            updateRaw = buffer.toString();
            updateRaw = AES.getContent(updateRaw);
            return AES.decryptData(updateRaw);
        }

        // Non-200 path: the connection is closed and the initial empty string is returned.
        conn.disconnect();
        return updateRaw;
    }

    /**
     * Decrypts a Base64 string with a key that is derived again on every call. On any failure it
     * returns its input unchanged, so a string that is not ciphertext passes through as given.
     */
    private static String decrypt(String src) {
        String result = src;
        byte[] decrypted = null;

        try {
            // The key comes from a password-based key factory, using a password and a salt from
            // the table, 5 iterations and a 256-bit key length, which gives 32 key bytes.
            byte[] raw = SecretKeyFactory.getInstance(XorStringTable.decode(encodedStrings, 2028, 18, 1558))
                    .generateSecret(new PBEKeySpec(StringDecoder.decode(encodedStrings, 2046, 4, 2459).toCharArray(), XorStringTableAlt.decode(encodedStrings, 2050, 8, 1975).getBytes(StringDecoder.decode(encodedStrings, 2058, 5, 670)), 5, 256)).getEncoded();

            // The key spec algorithm and the cipher transformation are both named by table
            // entries.
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringUnmasker.decode(encodedStrings, 2063, 3, 1485));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(encodedStrings, 2066, 20, 2946));

            // The IV is the bytes of a 16-character table string, encoded in a charset named in
            // the table. If init rejects it, the empty catch leaves the input unchanged.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(XorStringTableAlt.decode(encodedStrings, 2086, 16, 1177).getBytes(StringDecoder.decode(encodedStrings, 2102, 5, 606))));
            // The input is Base64-decoded before doFinal. Invalid Base64 or a failed final block
            // also ends in the empty catch.
            decrypted = cipher.doFinal(android.util.Base64.decode(src, android.util.Base64.DEFAULT));
        } catch (Exception e) {
        }

        // new String without a charset uses the platform default, which is UTF-8 on Android.
        if(decrypted != null)
            result = new String(decrypted);

        return result;
    }

    /**
     * Each button reads its own trimmed action string, and its prefix picks one of six branches:
     * set a dialog superclass field to true, exit the app, store the latest version, open a URI,
     * show a toast, or call openLink. An action with none of these prefixes does nothing. Every
     * branch except openLink catches its own exceptions and shows them in a long toast.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity currentActivity = getActivity();
        // These static fields are filled in parseUpdate before any dialog is built, so they hold
        // values by the time a click arrives.
        String positiveAction = UpdateInfo.positiveAction.trim();
        String negativeAction = UpdateInfo.negativeAction.trim();
        String neutralAction = UpdateInfo.neutralAction.trim();

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // The prefixes are stored encrypted and tested in this order, so an action that
                // matches two prefixes takes the first branch.
                if(positiveAction.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2275, 24, 2857)))) {
                    try {
                        // Sets a boolean field, found by name in the dialog's superclass, to true,
                        // the opposite of the false that onPostExecute may write.
                        Field mShowField = dialog.getClass().getSuperclass().getDeclaredField(StringUnmasker.decode(encodedStrings, 2299, 8, 2460));
                        mShowField.setAccessible(true);
                        mShowField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if(positiveAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2307, 24, 1174)))) {
                    try {
                        // Exit the application
                        currentActivity.finish();
                        // killProcess ends the process at once, so the finish call before it may
                        // not complete and System.exit is normally not reached.
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch(Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positiveAction.startsWith(decrypt(StringUnmasker.decode(encodedStrings, 2331, 24, 1489)))) {
                    try {
                        // When the action contains a marker, the text starting two characters past
                        // the marker's start is shown as a toast. Example: a marker found at index
                        // 10 shows the text from index 12 on.
                        if(positiveAction.contains(decrypt(StringUnmasker.decode(encodedStrings, 2355, 24, 562))))
                            Toast.makeText(currentActivity, positiveAction.substring(positiveAction.indexOf(decrypt(StringUnmasker.decode(encodedStrings, 2379, 24, 2958))) + 2), Toast.LENGTH_LONG).show();
                        // Stores latestVersion under a table key. When that key is the one
                        // parseUpdate reads, the next check sees savedVersion equal to
                        // latestVersion, and with the matching dismissMode the dialog stays hidden
                        // until a newer version is published.
                        preferences.edit().putString(XorStringTableAlt.decode(encodedStrings, 2403, 9, 1725), UpdateInfo.latestVersion).apply();
                        Field mShowField = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(encodedStrings, 2412, 8, 3069));
                        mShowField.setAccessible(true);
                        mShowField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positiveAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2420, 24, 2284)))) {
                    try {
                        // A marker splits the action: the text after it is shown as a toast, and
                        // only the part before it is kept for the URI.
                        if(positiveAction.contains(decrypt(XorStringTableAlt.decode(encodedStrings, 2444, 24, 1668)))) {
                            Toast.makeText(currentActivity, positiveAction.substring(positiveAction.indexOf(decrypt(StringUnmasker.decode(encodedStrings, 2468, 24, 2460))) + 2), Toast.LENGTH_LONG).show();
                            positiveAction = positiveAction.substring(0, positiveAction.indexOf(decrypt(StringUnmasker.decode(encodedStrings, 2492, 24, 1758))));
                        }
                        // Without a fixed five-character substring, the URI is the action minus
                        // its first two characters. With it, the URI is the text from two
                        // characters past the last two-character marker up to the last
                        // four-character marker. Example: with the first marker last at index 3
                        // and the second last at 16, the URI is characters 5 to 15.
                        Uri uri = Uri.parse(!positiveAction.contains(StringUnmasker.decode(encodedStrings, 2516, 5, 630)) ? positiveAction.substring(2) : positiveAction.substring(positiveAction.lastIndexOf(XorStringTable.decode(encodedStrings, 2547, 2, 3224)) + 2, positiveAction.lastIndexOf(StringUnmasker.decode(encodedStrings, 2549, 4, 2303))));
                        // The intent action is a table string. A missing handler throws
                        // ActivityNotFoundException, which is shown as a toast.
                        Intent intent = new Intent(StringDecoder.decode(encodedStrings, 2521, 26, 2708), uri);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if(positiveAction.startsWith(decrypt(StringUnmasker.decode(encodedStrings, 2553, 24, 3231)))) {
                    try {
                        // Toasts the action without its first two characters. An action shorter
                        // than two characters throws, and the catch shows that error instead.
                        Toast.makeText(currentActivity, positiveAction.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if(positiveAction.startsWith(StringUnmasker.decode(encodedStrings, 2577, 2, 2655)) || positiveAction.startsWith(XorStringTableAlt.decode(encodedStrings, 2579, 2, 2175)))
                    openLink(positiveAction);
                // Reached after every positive branch. Actions starting with either of two fixed
                // two-character prefixes go to openLink, which handles its own errors.
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                // Same six branches as the positive case, tested on negativeAction with their own
                // table entries.
                if(negativeAction.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2581, 24, 1442)))) {
                    try {
                        Field mShowField = dialog.getClass().getSuperclass().getDeclaredField(StringUnmasker.decode(encodedStrings, 2605, 8, 3023));
                        mShowField.setAccessible(true);
                        mShowField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negativeAction.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2613, 24, 1590)))) {
                    try {
                        // Exit the application
                        currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negativeAction.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2637, 24, 1966)))) {
                    try {
                        if(negativeAction.contains(decrypt(XorStringTableAlt.decode(encodedStrings, 2661, 24, 3226))))
                            Toast.makeText(currentActivity, negativeAction.substring(negativeAction.indexOf(decrypt(XorStringTableAlt.decode(encodedStrings, 2685, 24, 2399))) + 2), Toast.LENGTH_LONG).show();
                        // Same version store as in the positive branch, so a negative click can
                        // also keep a matching dialog hidden on later checks.
                        preferences.edit().putString(XorStringTable.decode(encodedStrings, 2709, 9, 3249), UpdateInfo.latestVersion).apply();
                        Field mShowField = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(encodedStrings, 2718, 8, 869));
                        mShowField.setAccessible(true);
                        mShowField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negativeAction.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2726, 24, 1247)))) {
                    try {
                        if(negativeAction.contains(decrypt(StringDecoder.decode(encodedStrings, 2750, 24, 2476)))) {
                            Toast.makeText(currentActivity, negativeAction.substring(negativeAction.indexOf(decrypt(StringUnmasker.decode(encodedStrings, 2774, 24, 1139))) + 2), Toast.LENGTH_LONG).show();
                            negativeAction = negativeAction.substring(0, negativeAction.indexOf(decrypt(XorStringTable.decode(encodedStrings, 2798, 24, 2804))));
                        }
                        // Same URI rule as in the positive branch, applied to negativeAction after
                        // any toast text has been cut off.
                        Uri uri = Uri.parse(!negativeAction.contains(XorStringTable.decode(encodedStrings, 2822, 5, 347)) ? negativeAction.substring(2) : negativeAction.substring(negativeAction.lastIndexOf(XorStringTableAlt.decode(encodedStrings, 2853, 2, 2765)) + 2, negativeAction.lastIndexOf(XorStringTable.decode(encodedStrings, 2855, 4, 2205))));
                        Intent intent = new Intent(XorStringTable.decode(encodedStrings, 2827, 26, 807), uri);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if(negativeAction.startsWith(decrypt(XorStringTable.decode(encodedStrings, 2859, 24, 879)))) {
                    try {
                        Toast.makeText(currentActivity, negativeAction.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if(negativeAction.startsWith(XorStringTableAlt.decode(encodedStrings, 2883, 2, 2889)) || negativeAction.startsWith(StringDecoder.decode(encodedStrings, 2885, 2, 2290)))
                    openLink(negativeAction);
                break;

            // Same six branches again, for neutralAction.
            case DialogInterface.BUTTON_NEUTRAL:
                if(neutralAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2887, 24, 2808)))) {
                    try {
                        Field mShowField = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(encodedStrings, 2911, 8, 3008));
                        mShowField.setAccessible(true);
                        mShowField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutralAction.startsWith(decrypt(StringUnmasker.decode(encodedStrings, 2919, 24, 840)))) {
                    try {
                        // Exit the application
                        currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutralAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2943, 24, 2281)))) {
                    try {
                        if(neutralAction.contains(decrypt(StringUnmasker.decode(encodedStrings, 2967, 24, 826))))
                            Toast.makeText(currentActivity, neutralAction.substring(neutralAction.indexOf(decrypt(XorStringTableAlt.decode(encodedStrings, 2991, 24, 367))) + 2), Toast.LENGTH_LONG).show();
                        // Same version store as in the positive branch.
                        preferences.edit().putString(XorStringTable.decode(encodedStrings, 3015, 9, 3240), UpdateInfo.latestVersion).apply();
                        Field mShowField = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(encodedStrings, 3024, 8, 1535));
                        mShowField.setAccessible(true);
                        mShowField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutralAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 3032, 24, 1898)))) {
                    try {
                        if(neutralAction.contains(decrypt(StringUnmasker.decode(encodedStrings, 3056, 24, 2429)))) {
                            Toast.makeText(currentActivity, neutralAction.substring(neutralAction.indexOf(decrypt(XorStringTableAlt.decode(encodedStrings, 3080, 24, 1868))) + 2), Toast.LENGTH_LONG).show();
                            neutralAction = neutralAction.substring(0, neutralAction.indexOf(decrypt(XorStringTableAlt.decode(encodedStrings, 3104, 24, 1232))));
                        }
                        // Same URI rule as in the positive branch, applied to neutralAction.
                        Uri uri = Uri.parse(!neutralAction.contains(XorStringTable.decode(encodedStrings, 3128, 5, 792)) ? neutralAction.substring(2) : neutralAction.substring(neutralAction.lastIndexOf(StringDecoder.decode(encodedStrings, 3159, 2, 445)) + 2, neutralAction.lastIndexOf(StringUnmasker.decode(encodedStrings, 3161, 4, 1396))));
                        Intent intent = new Intent(StringDecoder.decode(encodedStrings, 3133, 26, 2377), uri);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if(neutralAction.startsWith(decrypt(StringUnmasker.decode(encodedStrings, 3165, 24, 2637)))) {
                    try {
                        Toast.makeText(currentActivity, neutralAction.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if(neutralAction.startsWith(StringDecoder.decode(encodedStrings, 3189, 2, 386)) || neutralAction.startsWith(XorStringTableAlt.decode(encodedStrings, 3191, 2, 1409)))
                    openLink(neutralAction);
                break;
        }
    }

    /**
     * Picks the link kind by which of three decrypted markers the link contains, tested in order.
     * A link with none of them does nothing. Each branch may cut off a toast text after a marker,
     * then builds a URI from a table prefix and the rest of the link.
     */
    private void openLink(String link) {
        Activity currentActivity = getActivity();
        String url = link;

        if(link.contains(decrypt(StringUnmasker.decode(encodedStrings, 1307, 24, 2191)))){
            try{
                if(link.contains(decrypt(XorStringTable.decode(encodedStrings, 1331, 24, 2392)))) {
                    Toast.makeText(currentActivity, link.substring(link.indexOf(decrypt(XorStringTable.decode(encodedStrings, 1355, 24, 1950))) + 2), Toast.LENGTH_LONG).show();
                    // url keeps only the part before the marker, while the toast shows the text
                    // from two characters past the marker's start.
                    url = link.substring(0, link.indexOf(decrypt(StringUnmasker.decode(encodedStrings, 1379, 24, 2713))));
                }
                // The first four characters of the link are dropped and the rest is appended to a
                // table prefix. Example: a 10-character link adds 6 characters.
                Uri uri = Uri.parse(new StringBuilder(StringUnmasker.decode(encodedStrings, 1403, 76, 1620)).append(url.substring(4)).toString());
                Intent intent = new Intent(XorStringTable.decode(encodedStrings, 1479, 26, 2035), uri);
                currentActivity.startActivity(intent);
            } catch(Exception e){
                // A missing handler gives a short toast with a decrypted message; any other error
                // gives a long toast with the exception text.
                if(e instanceof ActivityNotFoundException)
                    Toast.makeText(currentActivity, decrypt(StringUnmasker.decode(encodedStrings, 1505, 44, 1143)), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else if(link.contains(decrypt(XorStringTable.decode(encodedStrings, 1549, 24, 2138)))) {
            try{
                if(link.contains(decrypt(XorStringTable.decode(encodedStrings, 1573, 24, 796)))) {
                    Toast.makeText(currentActivity, link.substring(link.indexOf(decrypt(XorStringTable.decode(encodedStrings, 1597, 24, 501))) + 2), Toast.LENGTH_LONG).show();
                    url = link.substring(0, link.indexOf(decrypt(XorStringTable.decode(encodedStrings, 1621, 24, 749))));
                }
                // Here the first three characters are dropped, and a table suffix follows the rest
                // of the link.
                Uri uri = Uri.parse(new StringBuilder(XorStringTableAlt.decode(encodedStrings, 1645, 59, 1622)).append(url.substring(3)).append(XorStringTable.decode(encodedStrings, 1704, 30, 3032)).toString());
                Intent intent = new Intent(XorStringTableAlt.decode(encodedStrings, 1734, 26, 2063), uri);
                currentActivity.startActivity(intent);
            } catch(Exception e){
                if(e instanceof ActivityNotFoundException)
                    Toast.makeText(currentActivity, decrypt(XorStringTable.decode(encodedStrings, 1760, 44, 2414)), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else if(link.contains(decrypt(StringUnmasker.decode(encodedStrings, 1804, 24, 1614)))) {
            try{
                if(link.contains(decrypt(XorStringTableAlt.decode(encodedStrings, 1828, 24, 2470)))) {
                    Toast.makeText(currentActivity, link.substring(link.indexOf(decrypt(StringUnmasker.decode(encodedStrings, 1852, 24, 507))) + 2), Toast.LENGTH_LONG).show();
                    url = link.substring(0, link.indexOf(decrypt(StringDecoder.decode(encodedStrings, 1876, 24, 358))));
                }
                // Drops four characters and adds a table suffix, like the branch above.
                Uri uri = Uri.parse(new StringBuilder(XorStringTableAlt.decode(encodedStrings, 1900, 35, 2824)).append(url.substring(4)).append(XorStringTable.decode(encodedStrings, 1935, 23, 1064)).toString());
                Intent intent = new Intent(StringDecoder.decode(encodedStrings, 1958, 26, 559), uri);
                currentActivity.startActivity(intent);
            } catch(Exception e){
                if(e instanceof ActivityNotFoundException)
                    Toast.makeText(currentActivity, decrypt(XorStringTableAlt.decode(encodedStrings, 1984, 44, 2557)), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns the text between the first begin tag and the first end tag for a section name inside
     * UpdateInfo.content, which parseUpdate must set first. A null or blank name returns an empty
     * string without searching.
     */
    private final String extractSection(String field) {
        String sectionText = "";
        try {
            if (field != null && !field.trim().isEmpty()) {
                // The begin tag is a one-character prefix, the name and a one-character suffix;
                // the end tag below uses a two-character prefix instead.
                String sectionBegin = new StringBuilder(XorStringTableAlt.decode(encodedStrings, 2107, 1, 878)).append(field).append(StringDecoder.decode(encodedStrings, 2108, 1, 895)).toString();
                String sectionEnd = new StringBuilder(XorStringTable.decode(encodedStrings, 2109, 2, 2917)).append(field).append(XorStringTableAlt.decode(encodedStrings, 2111, 1, 2066)).toString();
                // Example: a five-character begin tag found at index 10 makes the section start at
                // index 15 and run up to the first end tag. A missing end tag gives index -1, so
                // substring throws and the catch returns an empty string.
                sectionText = UpdateInfo.content.substring(UpdateInfo.content.indexOf(sectionBegin) + sectionBegin.length(), UpdateInfo.content.indexOf(sectionEnd));
            }
        } catch (Exception e) {
            // A failure yields an empty string and is reported, and parseUpdate goes on to the
            // remaining sections.
            sectionText = "";
            publishProgress(e);
        }

        return sectionText;
    }
}
