/*
 * Downloads a notice over HTTP on a background thread, parses it into a NoticeData, and shows it
 * as an AlertDialog whose buttons run configurable actions. show or showAlways stores the activity
 * and its preferences in static fields and starts the AsyncTask. doInBackground calls fetchNotice,
 * which uses fetchContent to download and decode the body and then extractSection to read each
 * setting out of the shared NoticeData.content. Errors go through publishProgress to
 * onProgressUpdate, which shows them only in debug mode. onPostExecute builds and styles the
 * dialog on the UI thread, and onClick, helped by openLink, carries out the pressed button's
 * action. Nearly all string values are produced at run time from encodedStrings by the decoder
 * classes, and many are then passed through decrypt.
 */
package jp.garvira;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import jp.pribezo.StringDecoder;

/**
 * Serves both as the AsyncTask that loads the notice and as the click listener for all three
 * buttons of the dialog it builds, so onClick runs on the same object whose onPostExecute created
 * that dialog. The generics are raw, so doInBackground, onProgressUpdate and onPostExecute take
 * Object or Object[] and cast the values themselves.
 */
public class NoticeTask extends AsyncTask implements DialogInterface.OnClickListener {
    
    /**
     * Holds the activity from the latest show or showAlways call without keeping it alive. It
     * starts as an empty reference, so getActivity returns null rather than throwing before either
     * method has run. Because it is static, each new call replaces the activity for every task,
     * including one whose fetch is still running.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Default shared preferences of the latest activity, set by show and showAlways. fetchNotice
     * reads the saved version from it and onClick writes the latest version to it. It stays null
     * until one of those two methods has run.
     */
    private static SharedPreferences preferences;

    // Encoded string table read by the string decoders
    private static final short[] encodedStrings = {1394, 754, 746, 753, 559, 558, 572, 599, 578, 1393, 1392, 1378, 1289, 1308,
            3305, 3305, 3309, 2729, 2692, 899, 908, 902, 912, 909, 907, 902, 972, 909, 913, 972, 931, 913, 923, 908,
            897, 950, 899, 913, 905, 3200, 3245, 3249, 3249, 3253, 1396, 1384, 1384, 1388, 2945, 2944, 2962, 3065, 3052,
            1385, 1384, 1402, 1297, 1284, 2171, 2171, 2175, 2998, 2971, 416, 431, 421, 435, 430, 424, 421, 495, 430,
            434, 495, 384, 434, 440, 431, 418, 405, 416, 434, 426, 2199, 2234, 2214, 2214, 2210, 512, 540, 540, 536,
            2182, 2182, 2178, 1108, 1106, 1103, 1143, 1088, 1131, 1076, 1127, 1122, 1120, 1085, 1119, 1096, 1142, 1106,
            1149, 1123, 1075, 1075, 1134, 1127, 1142, 1085, 1097, 1133, 1140, 1098, 1092, 1110, 1096, 1121, 1066, 1143,
            1120, 1104, 1070, 1135, 1070, 1098, 1091, 1088, 1102, 1092, 1080, 1691, 1677, 1716, 1755, 1696, 1691, 1670,
            1717, 1672, 1706, 1664, 1722, 1667, 1716, 1669, 1676, 1751, 1722, 1697, 1755, 1691, 1708, 1676, 1744, 1746,
            1675, 1702, 1709, 1686, 1719, 1703, 1690, 1688, 1749, 1707, 1675, 1709, 1706, 1741, 1676, 1670, 1670, 1691,
            1686, 1697, 1667, 1676, 1718, 1720, 1712, 1705, 1717, 1710, 1706, 1681, 1667, 1703, 1710, 1678, 1667, 1667,
            1697, 1746, 1722, 2998, 2945, 3002, 3001, 2996, 2968, 2961, 2975, 2944, 2970, 2977, 2966, 2968, 2998, 3006,
            2999, 2953, 2972, 2969, 3043, 2982, 3041, 2983, 2944, 2968, 2946, 2986, 3048, 2974, 2999, 2974, 2977, 2965,
            2949, 3006, 2965, 2950, 2974, 3041, 2948, 3000, 3007, 3040, 3053, 1806, 1837, 1824, 1881, 1851, 1798, 1806,
            1829, 1885, 1830, 1813, 1825, 1826, 1799, 1806, 1844, 1792, 1798, 1839, 1885, 1797, 1798, 1802, 1824, 1831,
            1859, 1834, 1833, 1854, 1814, 1846, 1876, 1814, 1844, 1799, 1814, 1832, 1829, 1819, 1825, 1800, 1854, 1880,
            1873, 1332, 1338, 1324, 1287, 1327, 1337, 1367, 1313, 1287, 1371, 1365, 1356, 1290, 1371, 1319, 1337, 1360,
            1320, 1370, 1335, 1332, 1364, 1305, 1338, 1322, 1300, 1360, 1301, 1361, 1289, 1352, 1363, 1362, 1293, 1285,
            1312, 1331, 1332, 1280, 1331, 1318, 1294, 1281, 1356, 1334, 1282, 1305, 1317, 1325, 1312, 1335, 1330, 1298,
            1302, 1360, 1356, 1301, 1356, 1286, 1294, 1303, 1360, 1371, 1301, 2842, 2861, 2838, 2837, 2840, 2868, 2877,
            2867, 2860, 2870, 2829, 2874, 2868, 2842, 2834, 2843, 2853, 2864, 2869, 2895, 2826, 2893, 2827, 2860, 2868,
            2862, 2822, 2884, 2866, 2843, 2866, 2829, 2873, 2857, 2834, 2873, 2858, 2866, 2893, 2856, 2836, 2835, 2892,
            2881, 839, 868, 873, 784, 882, 847, 839, 876, 788, 879, 860, 872, 875, 846, 839, 893, 841, 847, 870, 788,
            844, 847, 835, 873, 878, 778, 867, 864, 887, 863, 895, 797, 863, 893, 846, 863, 865, 876, 850, 872, 833,
            887, 785, 792, 28891, 28881, 3108, -25271, 29546, 16905, 22408, 26992, 2915, 2845, 2926, 1117, 1047, 1039,
            1088, 370, 1340, 1405, 1390, 1313, 2622, 2604, 2674, 2658, 2608, 2608, 2623, 2606, 3234, 3324, 3308, 3232,
            2025, 1984, 1925, 1925, 1926, 2038, 1738, 2929, 2877, 2931, 2929, 2863, 2879, 2931, 2929, 2914, 2877, 2931,
            1792, 1868, 1794, 1792, 1811, 1868, 1794, 1034, 1049, 1106, 1119, 1088, 1032, 1034, 1106, 1119, 1088, 1032,
            2872, 2918, 2934, 2874, 636, 623, 560, 638, 636, 560, 638, 2097, 2159, 2175, 2099, 938, 951, 974, 919, 954,
            965, 947, 904, 932, 957, 923, 949, 926, 974, 969, 902, 969, 958, 914, 933, 916, 941, 961, 961, 2448, 2442,
            2439, 2451, 2516, 2486, 2455, 2476, 2507, 2486, 2490, 2504, 2450, 2474, 2494, 2445, 2490, 2447, 2485, 2477,
            2483, 2456, 2498, 2498, 1301, 1381, 1389, 1366, 1391, 1292, 1292, 1375, 1406, 1367, 1353, 1353, 1299, 1347,
            1352, 1386, 1302, 1393, 1298, 1354, 1349, 1398, 1306, 1306, 432, 445, 437, 440, 443, 435, 386, 433, 422,
            669, 746, 758, 672, 686, 684, 656, 755, 691, 701, 691, 644, 752, 663, 688, 752, 700, 642, 753, 695, 685,
            674, 760, 760, 3010, 3037, 3057, 3067, 2950, 3036, 3068, 2951, 2944, 3063, 3041, 2947, 3009, 3009, 3031,
            3011, 3041, 3038, 3071, 2949, 3045, 2949, 3009, 3064, 3036, 3013, 3023, 2951, 3065, 3068, 3066, 3052, 3057,
            3038, 3035, 3039, 3024, 3068, 2969, 3039, 3057, 3069, 3067, 2955, 1664, 1726, 1775, 1775, 1710, 1696, 1667,
            1683, 1775, 1666, 1683, 1704, 1666, 1709, 1789, 1780, 1697, 1687, 1776, 1684, 1698, 1685, 1785, 1785, 968,
            948, 977, 906, 902, 898, 981, 929, 923, 904, 922, 900, 947, 945, 982, 938, 896, 911, 937, 968, 913, 947,
            945, 951, 911, 904, 981, 948, 921, 897, 986, 933, 951, 928, 908, 972, 947, 948, 903, 972, 910, 945, 954,
            990, 1277, 1184, 1279, 1275, 1276, 1158, 1213, 1181, 1162, 1201, 1211, 1190, 1177, 1198, 1193, 1186, 1164,
            1197, 1186, 1178, 1193, 1215, 1269, 1269, 2360, 2313, 2379, 2322, 2357, 2362, 2378, 2318, 2364, 2349, 2390,
            2362, 2348, 2312, 2324, 2320, 2347, 2320, 2322, 2360, 2368, 2334, 2372, 2372, 2112, 2118, 2161, 2164, 2097,
            2112, 2144, 2158, 2118, 2175, 2150, 2154, 2098, 2158, 2103, 2109, 2108, 2128, 2134, 2127, 2101, 2116, 2104,
            2104, 2662, 2658, 2591, 2562, 2645, 2676, 2565, 2666, 2591, 2657, 2664, 2686, 2626, 2569, 2653, 2568, 2560,
            2629, 2666, 2676, 2634, 2647, 2573, 2573, 541, 546, 555, 571, 558, 522, 512, 515, 551, 611, 530, 572, 634,
            525, 512, 554, 635, 521, 536, 570, 554, 537, 629, 629, 586, 546, 562, 526, 530, 521, 555, 536, 584, 573,
            512, 585, 586, 565, 591, 528, 557, 527, 578, 514, 543, 574, 515, 567, 572, 524, 540, 542, 553, 584, 514,
            584, 561, 553, 597, 535, 523, 571, 586, 561, 591, 555, 541, 583, 2176, 2250, 2186, 2269, 2302, 2293, 2259,
            2275, 2187, 2247, 2248, 2280, 2251, 2251, 2263, 2262, 2186, 2280, 2288, 2267, 2176, 2248, 2296, 2247, 2282,
            2274, 2298, 2293, 2271, 2277, 2180, 2274, 2178, 2302, 2183, 2256, 2205, 2269, 2269, 2251, 2264, 2261, 2265,
            2191, 2764, 2801, 2764, 2783, 2699, 2801, 2805, 2798, 2800, 2796, 2697, 2775, 2774, 2805, 2756, 2700, 2813,
            2805, 2774, 2796, 2758, 2709, 2813, 2780, 2799, 2776, 2794, 2694, 2815, 2793, 2794, 2767, 2810, 2696, 2698,
            2806, 2788, 2776, 2772, 2762, 2774, 2808, 2781, 2691, 2383, 2335, 2427, 2431, 2392, 2370, 2387, 2412, 2429,
            2431, 2393, 2430, 2310, 2334, 2385, 2399, 2306, 2368, 2375, 2372, 2407, 2424, 2324, 2324, 2064, 2110, 2150,
            2170, 2081, 2156, 2054, 2080, 2146, 2054, 2108, 2145, 2092, 2151, 2150, 2050, 2149, 2144, 2110, 2093, 2098,
            2077, 2084, 2093, 2080, 2081, 2060, 2148, 2068, 2077, 2145, 2084, 2109, 2110, 2093, 2095, 2053, 2074, 2068,
            2108, 2066, 2150, 2064, 2152, 2167, 2079, 2118, 2114, 2168, 2169, 2149, 2078, 2156, 2073, 2156, 2142, 2141,
            2070, 2157, 2123, 2116, 2151, 2114, 2145, 2167, 2165, 2126, 2166, 2156, 2165, 2113, 2150, 2075, 2070, 2174,
            2115, 2120, 2167, 2077, 2140, 2052, 2143, 2158, 2079, 2078, 2076, 2116, 2066, 1859, 1870, 1869, 1913, 1840,
            1867, 1869, 1862, 1859, 1891, 1849, 1907, 1859, 1900, 1853, 1889, 1826, 1893, 1913, 1903, 1851, 1859, 1853,
            1849, 1912, 1863, 1917, 1841, 1866, 1887, 1870, 1873, 1881, 1868, 1826, 1858, 1915, 1896, 1849, 1873, 1873,
            1830, 1860, 1844, 596, 605, 581, 578, 610, 623, 622, 607, 597, 577, 606, 590, 536, 589, 630, 614, 636, 607,
            596, 539, 604, 587, 529, 529, 387, 392, 444, 438, 415, 403, 493, 402, 447, 482, 433, 417, 427, 495, 397,
            435, 447, 396, 392, 399, 418, 491, 394, 405, 410, 432, 400, 386, 415, 409, 400, 445, 445, 482, 495, 441,
            401, 437, 440, 406, 401, 398, 402, 486, 3151, 3177, 3146, 3184, 3153, 3120, 3147, 3171, 3190, 3160, 3181,
            3160, 3151, 3188, 3114, 3115, 3113, 3154, 3117, 3162, 3113, 3191, 3120, 3107, 3139, 3137, 3190, 3192, 3138,
            3166, 3182, 3137, 3161, 3161, 3187, 3137, 3169, 3181, 3190, 3159, 3158, 3145, 3107, 3110, 1534, 1494, 1482,
            1417, 1496, 1515, 1421, 1518, 1477, 1431, 1427, 1494, 1515, 1413, 1421, 1494, 1528, 1481, 1517, 1494, 1510,
            1522, 1488, 1494, 1535, 1502, 1427, 1478, 1481, 1491, 1482, 1510, 1490, 1501, 1492, 1419, 1521, 1412, 1516,
            1422, 1427, 1431, 1513, 1409, 1017, 964, 963, 961, 1010, 963, 1000, 994, 986, 999, 963, 1019, 1023, 1023,
            928, 957, 965, 1006, 965, 1018, 996, 986, 950, 950, 3301, 3270, 3279, 3254, 3275, 3324, 3277, 3254, 3253,
            3253, 3282, 3298, 3264, 3318, 3318, 3305, 3287, 3315, 3255, 3284, 3298, 3299, 3257, 3257, 1916, 1887, 1878,
            1839, 1874, 1893, 1876, 1839, 1836, 1836, 1867, 1915, 1881, 1903, 1903, 1904, 1870, 1898, 1838, 1869, 1915,
            1914, 1824, 1824, 643, 672, 681, 720, 685, 666, 683, 720, 723, 723, 692, 644, 678, 656, 656, 655, 689, 661,
            721, 690, 644, 645, 735, 735, 3280, 3276, 3276, 3292, 3277, 3284, 3207, 3218, 3218, 3294, 3292, 3279, 3289,
            3218, 3278, 3285, 3282, 3274, 3298, 3277, 3278, 3281, 3294, 3292, 3279, 3289, 3202, 3278, 3279, 3294, 3298,
            3273, 3268, 3277, 3288, 3200, 3284, 3283, 3273, 3288, 3279, 3283, 3292, 3281, 3227, 3278, 3282, 3272, 3279,
            3294, 3288, 3200, 3278, 3285, 3292, 3279, 3288, 3294, 3292, 3279, 3289, 3227, 3275, 3288, 3279, 3278, 3284,
            3282, 3283, 3200, 3212, 3227, 3272, 3284, 3283, 3200, 1255, 1256, 1250, 1268, 1257, 1263, 1250, 1192, 1263,
            1256, 1266, 1251, 1256, 1266, 1192, 1255, 1253, 1266, 1263, 1257, 1256, 1192, 1232, 1231, 1219, 1233, 1937,
            1979, 1972, 2005, 1940, 1970, 1980, 1972, 1939, 1991, 1996, 1997, 1940, 1993, 1965, 1932, 1947, 1929, 1928,
            1960, 1983, 1965, 1945, 1967, 1937, 1992, 1994, 1935, 1946, 1935, 1936, 1929, 1958, 1946, 1961, 2005, 1999,
            1938, 1974, 2005, 1939, 1936, 1975, 1987, 1707, 1715, 1688, 1685, 1689, 1696, 1705, 1688, 1718, 1711, 1676,
            1686, 1724, 1709, 1687, 1709, 1707, 1738, 1730, 1712, 1687, 1677, 1735, 1735, 706, 737, 744, 657, 748, 731,
            746, 657, 658, 658, 757, 709, 743, 721, 721, 718, 752, 724, 656, 755, 709, 708, 670, 670, 2821, 2854, 2863,
            2902, 2859, 2844, 2861, 2902, 2901, 2901, 2866, 2818, 2848, 2838, 2838, 2825, 2871, 2835, 2903, 2868, 2818,
            2819, 2905, 2905, 921, 954, 947, 970, 951, 896, 945, 970, 969, 969, 942, 926, 956, 906, 906, 917, 939, 911,
            971, 936, 926, 927, 965, 965, 724, 712, 712, 728, 713, 720, 643, 662, 662, 730, 728, 715, 733, 662, 714,
            721, 726, 718, 742, 713, 714, 725, 730, 728, 715, 733, 646, 714, 715, 730, 742, 717, 704, 713, 732, 644,
            720, 727, 717, 732, 715, 727, 728, 725, 671, 719, 732, 715, 714, 720, 726, 727, 644, 648, 671, 716, 720,
            727, 644, 2152, 2093, 2095, 2108, 2090, 2065, 2106, 2103, 2110, 2091, 2163, 2089, 2108, 2081, 2107, 2110,
            2152, 2109, 2081, 2107, 2108, 2093, 2091, 2163, 2111, 2108, 2093, 2081, 2090, 2091, 854, 857, 851, 837, 856,
            862, 851, 793, 862, 857, 835, 850, 857, 835, 793, 854, 852, 835, 862, 856, 857, 793, 865, 894, 882, 864,
            574, 532, 539, 634, 571, 541, 531, 539, 572, 616, 611, 610, 571, 614, 514, 547, 564, 550, 551, 519, 528,
            514, 566, 512, 574, 615, 613, 544, 565, 544, 575, 550, 521, 565, 518, 634, 608, 573, 537, 634, 572, 575,
            536, 620, 934, 934, 1018, 1014, 939, 1002, 980, 980, 989, 1008, 970, 981, 972, 1004, 973, 983, 1007, 1011,
            982, 990, 989, 1016, 930, 930, 2437, 2470, 2479, 2518, 2475, 2460, 2477, 2518, 2517, 2517, 2482, 2434, 2464,
            2454, 2454, 2441, 2487, 2451, 2519, 2484, 2434, 2435, 2521, 2521, 2552, 2523, 2514, 2475, 2518, 2529, 2512,
            2475, 2472, 2472, 2511, 2559, 2525, 2539, 2539, 2548, 2506, 2542, 2474, 2505, 2559, 2558, 2468, 2468, 2479,
            2444, 2437, 2556, 2433, 2486, 2439, 2556, 2559, 2559, 2456, 2472, 2442, 2492, 2492, 2467, 2461, 2489, 2557,
            2462, 2472, 2473, 2547, 2547, 2117, 2137, 2137, 2143, 2136, 2121, 2066, 2055, 2055, 2113, 2117, 2055, 2123,
            2112, 2121, 2140, 2071, 2123, 2112, 2121, 2140, 2167, 2140, 2129, 2136, 2125, 2069, 2143, 2136, 2121, 2062,
            2141, 2113, 2118, 2069, 931, 1011, 992, 1015, 1014, 1004, 1002, 1003, 952, 948, 931, 1014, 1015, 998, 986,
            1009, 1020, 1013, 992, 952, 1010, 992, 999, 3158, 3161, 3155, 3141, 3160, 3166, 3155, 3097, 3166, 3161,
            3139, 3154, 3161, 3139, 3097, 3158, 3156, 3139, 3166, 3160, 3161, 3097, 3169, 3198, 3186, 3168, 921, 947,
            956, 989, 924, 954, 948, 956, 923, 975, 964, 965, 924, 961, 933, 900, 915, 897, 896, 928, 951, 933, 913,
            935, 921, 960, 962, 903, 914, 903, 920, 897, 942, 914, 929, 989, 967, 922, 958, 989, 923, 920, 959, 971,
            1645, 1663, 1654, 1657, 1659, 1551, 1642, 1620, 1609, 1621, 1653, 1616, 1628, 1630, 1646, 1653, 1660, 1548,
            2522, 2514, 2502, 2506, 1515, 1526, 1468, 1534, 1460, 1524, 1534, 1415, 2976, 2977, 2995, 3032, 3021, 2440,
            2444, 2458, 2901, 2897, 2887, 2875, 2903, 2902, 2903, 2875, 2884, 2911, 2903, 2887, 2849, 2884, 2933, 2928,
            2928, 2941, 2938, 2931, 2661, 2574, 2590, 2582, 2562, 2577, 2686, 2572, 2586, 2660, 2571, 2591, 2571, 2590,
            2646, 2682, 1173, 1172, 1158, 1261, 1272, 13220, 14023, 14038, 1777, 14404, 1473, 1475, 1490, 621, 587, 605,
            586, 533, 633, 607, 605, 598, 588, 1671, 1701, 1712, 1699, 1702, 1702, 1707, 1765, 1791, 1764, 1786, 1770,
            1762, 1699, 1690, 1698, 1701, 1700, 1711, 1777, 1770, 1695, 1777, 1770, 1673, 1690, 1695, 1770, 1699, 1690,
            1698, 1701, 1700, 1711, 1770, 1669, 1689, 1770, 1790, 1685, 1786, 1770, 1702, 1699, 1697, 1711, 1770, 1671,
            1707, 1705, 1770, 1669, 1689, 1770, 1682, 1777, 1770, 1711, 1700, 1767, 1727, 1721, 1763, 1770, 1675, 1722,
            1722, 1702, 1711, 1693, 1711, 1704, 1665, 1699, 1726, 1765, 1791, 1785, 1784, 1764, 1779, 1770, 1762, 1665,
            1666, 1694, 1671, 1670, 1766, 1770, 1702, 1699, 1697, 1711, 1770, 1677, 1711, 1705, 1697, 1701, 1763, 1770,
            1692, 1711, 1720, 1721, 1699, 1701, 1700, 1765, 1790, 1764, 1786, 1764, 1791, 1770, 1671, 1701, 1704, 1699,
            1702, 1711, 1765, 1778, 1675, 1784, 1779, 1785, 1770, 1689, 1707, 1708, 1707, 1720, 1699, 1765, 1788, 1791,
            1785, 1787, 1764, 1784, 1784, 1764, 1789, 2505, 2504, 2522, 2481, 2468, 1500, 1473, 1524, 1463, 1489, 1503,
            1500, 1489, 1485, 1534, 1535, 1463, 1504, 1449, 1463, 1477, 1525, 1516, 1514, 1461, 1462, 1479, 1467, 1467,
            2332, 2338, 2329, 2334, 2310, 2328, 2335, 2326, 1789, 1782, 1740, 1764, 1774, 1761, 1760, 1760, 1773, 1762,
            1776, 1742, 1749, 1760, 1691, 1755, 1667, 1695, 1766, 1782, 1747, 1765, 1673, 1673, 2126, 2151, 2122, 2149,
            2162, 2154, 2130, 2153, 2168, 2098, 2114, 2124, 2115, 2118, 2166, 2099, 2159, 2134, 2159, 2118, 2146, 2151,
            2109, 2109, 2948, 2983, 2990, 3031, 2986, 2973, 2988, 3031, 3028, 3028, 2995, 2947, 2977, 2967, 2967, 2952,
            2998, 2962, 3030, 2997, 2947, 2946, 3032, 3032, 1825, 1794, 1803, 1906, 1807, 1848, 1801, 1906, 1905, 1905,
            1814, 1830, 1796, 1842, 1842, 1837, 1811, 1847, 1907, 1808, 1830, 1831, 1917, 1917, 1747, 1758, 1750, 1755,
            1752, 1744, 1761, 1746, 1733, 2153, 2135, 2156, 2155, 2163, 2157, 2154, 2147, 961, 989, 969, 1007, 950,
            1001, 982, 997, 982, 972, 956, 966, 983, 980, 1021, 974, 968, 1005, 962, 975, 956, 965, 953, 953, 707, 736,
            745, 656, 749, 730, 747, 656, 659, 659, 756, 708, 742, 720, 720, 719, 753, 725, 657, 754, 708, 709, 671,
            671, 1500, 1535, 1526, 1423, 1522, 1477, 1524, 1423, 1420, 1420, 1515, 1499, 1529, 1487, 1487, 1488, 1518,
            1482, 1422, 1517, 1499, 1498, 1408, 1408, 806, 773, 780, 885, 776, 831, 782, 885, 886, 886, 785, 801, 771,
            821, 821, 810, 788, 816, 884, 791, 801, 800, 890, 890, 1645, 1655, 1632, 1635, 1592, 1582, 1569, 1579, 1597,
            1568, 1574, 1579, 1633, 1574, 1569, 1595, 1578, 1569, 1595, 1633, 1582, 1580, 1595, 1574, 1568, 1569, 1633,
            1561, 1542, 1546, 1560, 1290, 1302, 332, 351, 273, 334, 919, 948, 957, 964, 953, 910, 959, 964, 967, 967,
            928, 912, 946, 900, 900, 923, 933, 897, 965, 934, 912, 913, 971, 971, 2162, 2162, 1139, 1139, 2283, 2294,
            2243, 2176, 2278, 2280, 2283, 2278, 2298, 2249, 2248, 2176, 2263, 2206, 2176, 2290, 2242, 2267, 2269, 2178,
            2177, 2288, 2188, 2188, 1379, 1373, 1382, 1377, 1401, 1383, 1376, 1385, 971, 960, 1018, 978, 984, 983, 982,
            982, 987, 980, 966, 1016, 995, 982, 941, 1005, 949, 937, 976, 960, 997, 979, 959, 959, 778, 803, 782, 801,
            822, 814, 790, 813, 828, 886, 774, 776, 775, 770, 818, 887, 811, 786, 811, 770, 806, 803, 889, 889, 2116,
            2151, 2158, 2071, 2154, 2141, 2156, 2071, 2068, 2068, 2163, 2115, 2145, 2135, 2135, 2120, 2166, 2130, 2070,
            2165, 2115, 2114, 2072, 2072, 1406, 1373, 1364, 1325, 1360, 1383, 1366, 1325, 1326, 1326, 1353, 1401, 1371,
            1389, 1389, 1394, 1356, 1384, 1324, 1359, 1401, 1400, 1314, 1314, 2172, 2161, 2169, 2164, 2167, 2175, 2126,
            2173, 2154, 545, 543, 548, 547, 571, 549, 546, 555, 2919, 2939, 2927, 2889, 2832, 2895, 2928, 2883, 2928,
            2922, 2842, 2912, 2929, 2930, 2907, 2920, 2926, 2891, 2916, 2921, 2842, 2915, 2847, 2847, 1151, 1116, 1109,
            1068, 1105, 1126, 1111, 1068, 1071, 1071, 1096, 1144, 1114, 1132, 1132, 1139, 1101, 1129, 1069, 1102, 1144,
            1145, 1059, 1059, 1651, 1616, 1625, 1568, 1629, 1642, 1627, 1568, 1571, 1571, 1604, 1652, 1622, 1632, 1632,
            1663, 1601, 1637, 1569, 1602, 1652, 1653, 1583, 1583, 785, 818, 827, 834, 831, 776, 825, 834, 833, 833, 806,
            790, 820, 770, 770, 797, 803, 775, 835, 800, 790, 791, 845, 845, 3182, 3188, 3171, 3168, 3131, 1146, 1141,
            1151, 1129, 1140, 1138, 1151, 1077, 1138, 1141, 1135, 1150, 1141, 1135, 1077, 1146, 1144, 1135, 1138, 1140,
            1141, 1077, 1101, 1106, 1118, 1100, 967, 987, 3107, 3120, 3198, 3105, 1308, 1343, 1334, 1359, 1330, 1285,
            1332, 1359, 1356, 1356, 1323, 1307, 1337, 1295, 1295, 1296, 1326, 1290, 1358, 1325, 1307, 1306, 1344, 1344,
            1117, 1117, 2344, 2344, 2666, 2679, 2626, 2561, 2663, 2665, 2666, 2663, 2683, 2632, 2633, 2561, 2646, 2591,
            2561, 2675, 2627, 2650, 2652, 2563, 2560, 2673, 2573, 2573, 2424, 2374, 2429, 2426, 2402, 2428, 2427, 2418,
            3272, 3267, 3321, 3281, 3291, 3284, 3285, 3285, 3288, 3287, 3269, 3323, 3296, 3285, 3246, 3310, 3254, 3242,
            3283, 3267, 3302, 3280, 3260, 3260, 2694, 2735, 2690, 2733, 2746, 2722, 2714, 2721, 2736, 2810, 2698, 2692,
            2699, 2702, 2750, 2811, 2727, 2718, 2727, 2702, 2730, 2735, 2805, 2805, 2144, 2115, 2122, 2099, 2126, 2169,
            2120, 2099, 2096, 2096, 2135, 2151, 2117, 2163, 2163, 2156, 2130, 2166, 2098, 2129, 2151, 2150, 2108, 2108,
            1445, 1414, 1423, 1526, 1419, 1468, 1421, 1526, 1525, 1525, 1426, 1442, 1408, 1462, 1462, 1449, 1431, 1459,
            1527, 1428, 1442, 1443, 1529, 1529, 1076, 1081, 1073, 1084, 1087, 1079, 1030, 1077, 1058, 2083, 2077, 2086,
            2081, 2105, 2087, 2080, 2089, 1743, 1747, 1735, 1761, 1720, 1767, 1752, 1771, 1752, 1730, 1714, 1736, 1753,
            1754, 1779, 1728, 1734, 1763, 1740, 1729, 1714, 1739, 1719, 1719, 1396, 1367, 1374, 1319, 1370, 1389, 1372,
            1319, 1316, 1316, 1347, 1395, 1361, 1383, 1383, 1400, 1350, 1378, 1318, 1349, 1395, 1394, 1320, 1320, 1780,
            1751, 1758, 1703, 1754, 1773, 1756, 1703, 1700, 1700, 1731, 1779, 1745, 1767, 1767, 1784, 1734, 1762, 1702,
            1733, 1779, 1778, 1704, 1704, 1141, 1110, 1119, 1062, 1115, 1132, 1117, 1062, 1061, 1061, 1090, 1138, 1104,
            1126, 1126, 1145, 1095, 1123, 1063, 1092, 1138, 1139, 1065, 1065, 1156, 1182, 1161, 1162, 1233, 409, 406,
            412, 394, 407, 401, 412, 470, 401, 406, 396, 413, 406, 396, 470, 409, 411, 396, 401, 407, 406, 470, 430,
            433, 445, 431, 1723, 1703, 2034, 2017, 1967, 2032, 1102, 1133, 1124, 1053, 1120, 1111, 1126, 1053, 1054,
            1054, 1145, 1097, 1131, 1117, 1117, 1090, 1148, 1112, 1052, 1151, 1097, 1096, 1042, 1042, 1126, 1126, 3021,
            3021, 22848, 23615, 442, 402, 414, 508, 391, 435, 510, 429, 414, 416, 498, 504, 388, 434, 397, 403, 423,
            505, 412, 413, 504, 445, 503, 503, 23485, 22974, 22410, 23895, 22538, 23156, 1621, 1643, 1616, 1623, 1615,
            1617, 1622, 1631, 1547, 1575, 1546, 1539, 1556, 1554, 2307, 2362, 2311, 2330, 2306, 2315, 2360, 2311, 2315,
            2329, 2612, 2580, 2620, 2602, 2602, 2616, 2622, 2620, 2575, 2608, 2620, 2606, 1509, 1509, 1485, 1509, 1534,
            1508, 1476, 1502, 1488, 1505, 1518, 1498, 1535, 1472, 1478, 1489, 1491, 1504, 1534, 1517, 1496, 1507, 1449,
            1449, 2671, 2642, 2604, 2605, 2683, 2633, 2609, 2639, 2671, 2653, 2646, 2627, 2666, 2643, 2667, 2646, 2655,
            2665, 2652, 2654, 2613, 2685, 2599, 2599, 415, 418, 431, 398, 432, 403, 404, 491, 489, 401, 399, 489, 395,
            402, 409, 393, 445, 396, 384, 495, 394, 429, 487, 487, 3192, 3196, 3157, 3188, 3150, 3112, 3148, 3138, 3155,
            3197, 3159, 3196, 3155, 3146, 3184, 3107, 3183, 3162, 3113, 3160, 3169, 3146, 3110, 3110, 2600, 2593, 2600,
            2563, 2564, 2564, 2602, 2596, 2621, 2645, 2648, 2569, 2619, 2652, 2593, 2612, 2580, 2621, 2606, 2594, 2561,
            2621, 2641, 2641, 23938, 22201, 23091, 25709};
    
    /**
     * Set on every show or showAlways call from whether the address starts with a decoded prefix.
     * onProgressUpdate shows error dialogs only while it is true. Because it is static, the most
     * recent call decides this for all tasks, including ones started earlier.
     */
    private static boolean debugMode = false;
    /**
     * Single task object used by show. An AsyncTask can execute only once, so a second show call
     * makes execute throw IllegalStateException, which show's empty catch swallows; as this field
     * is never reassigned, show starts a fetch at most once per process.
     */
    private static NoticeTask instance = new NoticeTask();

    static {
        // Runs once, when the class is first loaded, and writes one debug log line whose tag and
        // message come from the table. The message is decoded by jp.galrenia.StringDecoder, a
        // different class from the imported jp.pribezo.StringDecoder that decodes the tag.
        Log.d(StringDecoder.decode(encodedStrings, 0, 1, 1296), jp.galrenia.StringDecoder.decode(encodedStrings, 1, 3, 708));
    }

    /**
     * Fetches the notice from the given address, which may also be passed Base64-encoded, and shows it.
     * Runs on the shared task instance.
     */
    public static final void show(Activity activity, String url) {
        // Static state is replaced first, so a task already running from an earlier call will also
        // use this activity and these preferences from now on, both in its callbacks and in
        // onClick.
        activityRef = new WeakReference<>(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        try {
            // Tries to read the address as Base64 text, with decoded charset names for both the
            // input bytes and the result. If any step throws, such as Base64.decode rejecting the
            // text with IllegalArgumentException, the empty catch leaves the address exactly as it
            // was passed.
            String checkUrl = new String(
                Base64.decode(url.getBytes(XorStringTable.decode(encodedStrings, 4, 5, 634)), Base64.DEFAULT),
                StringDecoder.decode(encodedStrings, 9, 5, 1316)
            );
            // Only decoded text containing this marker replaces the address, so input that happens
            // to be valid Base64 but decodes to unrelated text is ignored and the original address
            // is used.
            if (checkUrl.contains(XorStringTable.decode(encodedStrings, 14, 3, 3229))) {
                url = checkUrl;
            }
        } catch (Exception e) {}
        // Any failure in this block, including a null address, a failed class check or a refused
        // execute, ends the call silently: nothing is fetched and nothing reaches
        // onProgressUpdate.
        try {
            // debugMode changes here, before the class check, so it is updated even when the fetch
            // never starts.
            debugMode = url.startsWith(XorStringTable.decode(encodedStrings, 17, 2, 2796));
            // The fetch goes ahead only if the class named by the decoded string can be loaded;
            // otherwise ClassNotFoundException jumps straight to the empty catch.
            Class.forName(StringDecoder.decode(encodedStrings, 19, 20, 994));
            // Every occurrence of one decoded substring in the address is replaced with another
            // before the address becomes the task's single parameter, which fetchNotice reads as
            // urls[0].
            instance.execute(new String[]{
                url.replace(StringDecoder.decode(encodedStrings, 39, 5, 3269), 
                           XorStringTableAlt.decode(encodedStrings, 44, 4, 1308))
            });
        } catch (Exception e) {}
    }

    /**
     * Fetches the notice from the given address, which may also be passed Base64-encoded, and shows it.
     * Runs on a new task on every call.
     */
    public static final void showAlways(Activity activity, String url) {
        // Same static setup as show; the newest call's activity and preferences serve every
        // running task and every dialog's onClick from here on.
        activityRef = new WeakReference<>(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        try {
            // As in show, the address is first tried as Base64 text, here with its own decoded
            // charset names; any exception leaves the address unchanged.
            String checkUrl = new String(
                Base64.decode(url.getBytes(XorStringTableAlt.decode(encodedStrings, 48, 5, 3028)), Base64.DEFAULT),
                jp.galrenia.StringDecoder.decode(encodedStrings, 53, 5, 1340)
            );
            // The decoded text replaces the address only when it contains this decoded marker.
            if (checkUrl.contains(jp.galrenia.StringDecoder.decode(encodedStrings, 58, 3, 2063))) {
                url = checkUrl;
            }
        } catch (Exception e) {}
        // As in show, every failure below is swallowed without a report.
        try {
            // Sets the shared debugMode before the class check, from the current address's prefix.
            debugMode = url.startsWith(XorStringTable.decode(encodedStrings, 61, 2, 3059));
            // A class named by a decoded string must load for the fetch to start;
            // ClassNotFoundException otherwise ends the call.
            Class.forName(XorStringTableAlt.decode(encodedStrings, 63, 20, 449));
            // Unlike show, each call builds a fresh NoticeTask, so repeated calls each fetch and
            // may each open a dialog; those dialogs then share the static NoticeData fields
            // written by whichever task parsed last.
            new NoticeTask().execute(new String[]{
                url.replace(XorStringTableAlt.decode(encodedStrings, 83, 5, 2258), 
                           XorStringTableAlt.decode(encodedStrings, 88, 4, 616))
            });
        } catch (Exception e) {}
    }

    /**
     * Returns null before any show or showAlways call and after the referenced activity has been
     * garbage-collected.
     */
    public static Activity getActivity() { 
        return activityRef.get(); 
    }

    /**
     * Runs on AsyncTask's worker thread. execute is always given a String[] in this class, so the
     * varargs array really is a String[] and the cast holds; the returned NoticeData, or null, is
     * passed to onPostExecute.
     */
    @Override
    public Object doInBackground(Object[] params) {
        return fetchNotice((String[]) params);
    }

    /**
     * Downloads and parses one notice, returning null after reporting any problem through
     * publishProgress, so onPostExecute sees either a filled NoticeData or nothing. Checks run in
     * order: address shape, download, empty body, required markers, then section extraction.
     * Several NoticeData fields are static; they are written here on the worker thread and read
     * later on the UI thread by onPostExecute and onClick.
     */
    private NoticeData fetchNotice(String[] urls) {
        // Captured once at the start. The version lookup below dereferences it, so if no activity
        // is available the NullPointerException is caught by the parsing block, reported, and the
        // method returns null.
        Activity currentActivity = getActivity();
        String url = urls[0];
        NoticeData notice;

        // A null, blank or marker-free address is rejected before any network work. The reported
        // message is the decrypted text followed by the address, and string concatenation turns a
        // null address into the text "null".
        if (url == null || url.trim().isEmpty() || !url.contains(StringDecoder.decode(encodedStrings, 92, 3, 2290))) {
            publishProgress(new Exception[]{new Exception(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 95, 44, 1029)) + url)});
            return null;
        }

        String encoded;
        try {
            // Exceptions thrown while connecting, reading or decoding are reported unchanged, not
            // wrapped.
            encoded = fetchContent(url);
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
            return null;
        }

        // fetchContent returns an empty string for every status other than HTTP_OK, so a redirect
        // or server error is reported here with a decrypted message rather than by the catch
        // above.
        if (encoded == null || encoded.trim().isEmpty()) {
            publishProgress(new Exception[]{new Exception(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 139, 64, 1762)))});
            return null;
        }

        try {
            // Both decrypted markers must occur somewhere in the body; otherwise the else branch
            // throws an exception carrying a decrypted message, which the catch below reports.
            if (encoded.contains(decrypt(StringDecoder.decode(encodedStrings, 203, 44, 3024))) &&
                encoded.contains(decrypt(XorStringTableAlt.decode(encodedStrings, 247, 44, 1900)))) {
                
                notice = new NoticeData();
                // Both searches use lastIndexOf: end is the last occurrence of one marker, and
                // start is the last occurrence of the other at or before end, so when the body
                // holds several blocks the final one is used. end cannot be -1 here because
                // contains has already found that marker.
                int end = encoded.lastIndexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 355, 44, 2940)));
                int start = encoded.lastIndexOf(decrypt(XorStringTableAlt.decode(encodedStrings, 399, 44, 805)), end);
                
                // start can still be -1 when the second marker occurs only after the last
                // occurrence of the first; this throws with a short decoded message instead of
                // letting substring fail.
                if (start == -1) throw new Exception(XorStringTableAlt.decode(encodedStrings, 443, 8, 3076));
                
                // The block keeps its opening marker, since substring begins at start, and drops
                // the closing one. The replacements run in the listed order over the whole block,
                // each replacing every occurrence, so a later pair also sees text produced by an
                // earlier one and reordering them can change the result. The result is stored in
                // the static NoticeData.content, which extractSection reads, so this assignment
                // must come before every extractSection call.
                NoticeData.content = encoded.substring(start, end)
                    .replace(jp.galrenia.StringDecoder.decode(encodedStrings, 451, 2, 2879), XorStringTable.decode(encodedStrings, 453, 1, 2892))
                    .replace(StringDecoder.decode(encodedStrings, 454, 4, 1147), XorStringTable.decode(encodedStrings, 458, 1, 334))
                    .replace(XorStringTableAlt.decode(encodedStrings, 459, 4, 1306), jp.galrenia.StringDecoder.decode(encodedStrings, 463, 1, 2560))
                    .replace(XorStringTableAlt.decode(encodedStrings, 464, 7, 2576), XorStringTable.decode(encodedStrings, 471, 4, 3230))
                    .replace(StringDecoder.decode(encodedStrings, 475, 6, 1973), jp.galrenia.StringDecoder.decode(encodedStrings, 481, 1, 1782))
                    .replace(StringDecoder.decode(encodedStrings, 482, 11, 2893), StringDecoder.decode(encodedStrings, 493, 7, 1852))
                    .replace(XorStringTableAlt.decode(encodedStrings, 500, 11, 1078), jp.galrenia.StringDecoder.decode(encodedStrings, 511, 4, 2820))
                    .replace(StringDecoder.decode(encodedStrings, 515, 7, 576), StringDecoder.decode(encodedStrings, 522, 4, 2061));
                
                // Each setting is the text between a start tag and an end tag built from a
                // decrypted key; a section that cannot be cut out comes back as an empty string,
                // so later equals and startsWith checks compare against an empty string, never
                // against null.
                notice.noticeType = extractSection(decrypt(StringDecoder.decode(encodedStrings, 526, 24, 1020)));
                notice.dismissMode = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 550, 24, 2559)));
                // latestVersion is static, so it outlives this task and is still available when
                // onClick writes it to preferences after the dialog has been shown.
                NoticeData.latestVersion = extractSection(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 574, 24, 1319)));
                
                // versionName of the running app, used only as the fallback below. getPackageInfo
                // can throw NameNotFoundException, which the surrounding catch reports like any
                // parsing error.
                String version = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0).versionName;
                // The saved version defaults to the installed versionName, or to an empty string
                // when that is null or empty. So before anything has been stored, a notice whose
                // latest version equals the installed one already passes the version half of the
                // skip test in onPostExecute.
                NoticeData.savedVersion = preferences.getString(StringDecoder.decode(encodedStrings, 598, 9, 468), version == null || version.isEmpty() ? "" : version);
                
                // These flags are kept as plain strings; onPostExecute compares them with
                // one-character decoded values, and the color settings are parsed there with
                // Color.parseColor.
                notice.dialogShowing = extractSection(decrypt(StringDecoder.decode(encodedStrings, 607, 24, 709)));
                notice.cancelable = extractSection(decrypt(StringDecoder.decode(encodedStrings, 631, 44, 2998)));
                notice.style = extractSection(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 675, 24, 1732)));
                notice.dimBehind = extractSection(decrypt(XorStringTableAlt.decode(encodedStrings, 699, 44, 995)));
                notice.title = extractSection(decrypt(StringDecoder.decode(encodedStrings, 743, 24, 1224)));
                notice.titleColor = extractSection(decrypt(XorStringTable.decode(encodedStrings, 767, 24, 2425)));
                notice.message = extractSection(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 791, 24, 2053)));
                notice.messageColor = extractSection(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 815, 24, 2608)));
                notice.positiveEnabled = extractSection(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 839, 24, 584)));
                notice.positiveText = extractSection(decrypt(StringDecoder.decode(encodedStrings, 863, 44, 634)));
                notice.positiveColor = extractSection(decrypt(XorStringTable.decode(encodedStrings, 907, 44, 2226)));
                // The three actions are static so that onClick can read them after the task has
                // finished. Every task that parses a notice overwrites them, so any open dialog
                // acts on the actions of the notice parsed last.
                NoticeData.positiveAction = extractSection(decrypt(StringDecoder.decode(encodedStrings, 951, 44, 2750)));
                notice.negativeEnabled = extractSection(decrypt(StringDecoder.decode(encodedStrings, 995, 24, 2345)));
                notice.negativeText = extractSection(decrypt(StringDecoder.decode(encodedStrings, 1019, 44, 2133)));
                notice.negativeColor = extractSection(decrypt(XorStringTable.decode(encodedStrings, 1063, 44, 2095)));
                NoticeData.negativeAction = extractSection(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1107, 44, 1801)));
                notice.neutralEnabled = extractSection(decrypt(XorStringTable.decode(encodedStrings, 1151, 24, 556)));
                notice.neutralText = extractSection(decrypt(XorStringTable.decode(encodedStrings, 1175, 44, 475)));
                notice.neutralColor = extractSection(decrypt(XorStringTable.decode(encodedStrings, 1219, 44, 3099)));
                NoticeData.neutralAction = extractSection(decrypt(StringDecoder.decode(encodedStrings, 1263, 44, 1468)));
                
            } else {
                // Reached when the body lacks at least one of the two required markers; the
                // exception text is decrypted from the table.
                throw new Exception(decrypt(XorStringTable.decode(encodedStrings, 291, 64, 1379)));
            }
        } catch (Exception e) {
            // Any failure in parsing, from a missing activity to a bad index, is reported and the
            // method returns null, so onPostExecute shows no dialog.
            publishProgress(new Exception[]{e});
            notice = null;
        }
        return notice;
    }

    /**
     * Sends one request and returns the decoded body, or an empty string for any status other than
     * HTTP_OK. I/O and decoding exceptions propagate to fetchNotice, which reports them.
     */
    private static String fetchContent(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The request method, and below the header name and its value, are decoded from the table.
        conn.setRequestMethod(XorStringTableAlt.decode(encodedStrings, 2112, 3, 1414));
        // Caches are off, so every call asks the server afresh instead of reusing a stored
        // response.
        conn.setUseCaches(false);
        // Both timeouts are 20000 ms, that is 20 seconds; a slow server raises
        // SocketTimeoutException, which fetchNotice reports.
        conn.setReadTimeout(20000);
        conn.setConnectTimeout(20000);
        // Redirects are not followed, so a 301 or 302 answer is not HTTP_OK and the method returns
        // an empty string.
        conn.setInstanceFollowRedirects(false);
        conn.setRequestProperty(XorStringTable.decode(encodedStrings, 2115, 10, 568), 
                               XorStringTable.decode(encodedStrings, 2125, 145, 1738));
        
        // getResponseCode sends the request and waits for the status; only 200 leads to reading
        // the body.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream is = conn.getInputStream();
            // The body is read as text in a charset whose name is decoded from the table.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, 
                                                  XorStringTableAlt.decode(encodedStrings, 2270, 5, 2460)));
            StringBuffer sb = new StringBuffer();
            String line;
            try {
                // readLine strips line terminators and the lines are appended with nothing between
                // them, so a body of "ab" and "cd" on two lines becomes "abcd".
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                // The finally block closes the reader and disconnects even when reading fails; the
                // exception then still propagates to the caller.
                reader.close();
                conn.disconnect();
            }
            // The joined text is passed through AES.getContent and then AES.decryptData, and that
            // result is what fetchNotice checks and parses.
            return AES.decryptData(AES.getContent(sb.toString()));
        }
        // Non-OK path: the connection is released and the empty result makes fetchNotice report an
        // empty body.
        conn.disconnect();
        return "";
    }

    /**
     * Runs on the UI thread once for each publishProgress call, which comes from fetchNotice on
     * the worker and also from extractSection and onPostExecute. Only the first element of the
     * array is used.
     */
    @Override
    public void onProgressUpdate(Object[] values) {
        Exception[] progress = (Exception[]) values;
        super.onProgressUpdate(progress);
        Exception e = progress[0];
        // Log.getStackTraceString returns an empty string for a null throwable and also for any
        // chain containing UnknownHostException, so such errors never open a dialog even in debug
        // mode.
        String stackTrace = Log.getStackTraceString(e);
        // Outside debug mode errors are dropped here without being logged or shown.
        if (debugMode && progress != null && e != null && !stackTrace.isEmpty()) {
            // The dialog shows the full stack trace. The positive button hands that trace and this
            // task to ErrorReportListener; the negative button has no listener and only closes the
            // dialog. It uses getActivity, so it appears on the activity from the latest show or
            // showAlways call.
            new AlertDialog.Builder(getActivity())
                .setTitle(decrypt(StringDecoder.decode(encodedStrings, 3357, 24, 2668)))
                .setMessage(stackTrace)
                .setPositiveButton(XorStringTableAlt.decode(encodedStrings, 3381, 2, 1167), 
                                 new ErrorReportListener(this, stackTrace))
                .setNegativeButton(jp.galrenia.StringDecoder.decode(encodedStrings, 3383, 2, 2533), null)
                .create()
                .show();
        }
    }

    /**
     * Runs on the UI thread with the value returned by doInBackground; null means an error was
     * already reported, and nothing is shown.
     */
    @Override
    public void onPostExecute(Object result) {
        Activity currentActivity = getActivity();
        NoticeData notice = (NoticeData) result;
        super.onPostExecute(notice);
        
        if (notice != null) {
            // Skip on the type flag, or when the stored version already matches this notice's version
            if (notice.noticeType.equals(XorStringTable.decode(encodedStrings, 3193, 1, 2099)) || 
                (notice.dismissMode.startsWith(jp.galrenia.StringDecoder.decode(encodedStrings, 3194, 1, 831)) && 
                 NoticeData.latestVersion.equals(NoticeData.savedVersion))) {
                // The version half of this test matches when an onClick action has stored this
                // notice's latest version, or, before anything was stored, when it equals the
                // installed versionName.
                return;
            }
            
            AlertDialog.Builder builder;
            // Compared with decrypted names in order: the first, second and fifth comparisons are
            // case-sensitive and the third and fourth ignore case. Any other value, including an
            // empty string, falls through to the activity's default theme.
            String style = notice.style;
            
            if (style.equals(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 3195, 24, 458)))) {
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            } else if (style.equals(decrypt(StringDecoder.decode(encodedStrings, 3261, 24, 1428)))) {
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            } else if (style.equalsIgnoreCase(decrypt(XorStringTableAlt.decode(encodedStrings, 3285, 24, 2586)))) {
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_HOLO_LIGHT);
            } else if (style.equalsIgnoreCase(decrypt(StringDecoder.decode(encodedStrings, 3309, 24, 474)))) {
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_HOLO_DARK);
            } else if (style.equals(decrypt(StringDecoder.decode(encodedStrings, 3333, 24, 3099)))) {
                builder = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_TRADITIONAL);
            } else {
                builder = new AlertDialog.Builder(currentActivity);
            }
            // Html.fromHtml renders markup in the title and message, so tags in those settings
            // become formatting instead of showing as text.
            builder.setTitle(Html.fromHtml(notice.title)).setMessage(Html.fromHtml(notice.message));
            // Each button is added unless its enabled setting equals a one-character decoded
            // value, so an empty or missing setting still adds the button, even with empty text.
            // This task is the listener of all three, which routes every press to onClick.
            if (!notice.positiveEnabled.equals(jp.galrenia.StringDecoder.decode(encodedStrings, 3219, 1, 2766))) {
                builder.setPositiveButton(notice.positiveText, this);
            }
            if (!notice.negativeEnabled.equals(XorStringTableAlt.decode(encodedStrings, 3220, 1, 2253))) {
                builder.setNegativeButton(notice.negativeText, this);
            }
            if (!notice.neutralEnabled.equals(StringDecoder.decode(encodedStrings, 3221, 1, 1785))) {
                builder.setNeutralButton(notice.neutralText, this);
            }
            
            // The dialog is created before show so that the window settings below apply from its
            // first appearance.
            AlertDialog dialog = builder.create();
            // Only touching outside the dialog is disabled; setCancelable is never called, so the
            // Back key can still cancel it.
            if (notice.cancelable.equals(jp.galrenia.StringDecoder.decode(encodedStrings, 3222, 1, 3108))) {
                dialog.setCanceledOnTouchOutside(false);
            }
            // A dim amount of 0 leaves whatever is behind the dialog undimmed.
            if (notice.dimBehind.equals(StringDecoder.decode(encodedStrings, 3223, 1, 1802))) {
                dialog.getWindow().setDimAmount(0.0f);
            }
            dialog.show();
            
            // After show, a boolean field declared by the dialog's superclass, named by a decoded
            // string, is set to false through reflection. onClick's first and third action kinds
            // set a superclass field named by their own decoded strings to true. A failure here is
            // reported through publishProgress.
            if (notice.dialogShowing.equals(XorStringTable.decode(encodedStrings, 3224, 1, 1396))) {
                try {
                    Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(encodedStrings, 3225, 8, 1592));
                    field.setAccessible(true);
                    field.set(dialog, false);
                } catch (Exception e) {
                    publishProgress(new Exception[]{e});
                }
            }
            
            // Reaches an object held in a private field of AlertDialog, then two TextView fields
            // of that object, to color the title and the message. A missing field, a null object
            // or a color that Color.parseColor rejects ends the whole block and is reported; if
            // the title was colored before the message step fails, the title keeps its new color.
            try {
                Field mAlertField = AlertDialog.class.getDeclaredField(XorStringTable.decode(encodedStrings, 3233, 6, 1638));
                mAlertField.setAccessible(true);
                Object mAlertValue = mAlertField.get(dialog);
                
                Field titleField = mAlertValue.getClass().getDeclaredField(XorStringTable.decode(encodedStrings, 3239, 10, 2414));
                titleField.setAccessible(true);
                TextView titleTextView = (TextView) titleField.get(mAlertValue);
                // The field may hold null, and the check then skips coloring instead of throwing.
                if (titleTextView != null) {
                    titleTextView.setTextColor(Color.parseColor(notice.titleColor));
                }
                
                Field msgField = mAlertValue.getClass().getDeclaredField(XorStringTableAlt.decode(encodedStrings, 3249, 12, 2649));
                msgField.setAccessible(true);
                TextView msgTextView = (TextView) msgField.get(mAlertValue);
                if (msgTextView != null) {
                    msgTextView.setTextColor(Color.parseColor(notice.messageColor));
                }
            } catch (Exception e) {
                publishProgress(new Exception[]{e});
            }
            
            // Each button is colored in its own try, so a bad or empty color string for one button
            // is reported, and shown in debug mode, without stopping the other two.
            try {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(notice.positiveColor));
            } catch (Exception e) {
                publishProgress(new Exception[]{e});
            }
            
            try {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(notice.negativeColor));
            } catch (Exception e) {
                publishProgress(new Exception[]{e});
            }
            
            try {
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor(notice.neutralColor));
            } catch (Exception e) {
                publishProgress(new Exception[]{e});
            }
        }
    }

    /**
     * Adds nothing to the framework's default; all setup happens in show or showAlways before
     * execute.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Returns the text between the start and end tags built around key, or an empty string.
     * Example: if the start tag is 7 characters long and first occurs at index 10, the section
     * begins at 17; if the end tag first occurs at 25, the result is the 8 characters from 17 to
     * 24. indexOf finds first occurrences, so a repeated section yields its first copy. If the end
     * tag is missing, or comes before the section's start, substring throws and the error is
     * reported.
     */
    private final String extractSection(String key) {
        try {
            // An empty or blank key returns an empty string without reporting anything; because
            // decrypt returns its input when it fails, the key reaching here is either decrypted
            // text or the raw decoded string.
            if (key == null || key.trim().isEmpty()) return "";
            // The start tag is a one-character decoded prefix, the key and a one-character decoded
            // suffix; the end tag uses a two-character prefix and a one-character suffix, so the
            // two tags differ even for the same key.
            String start = new StringBuilder(StringDecoder.decode(encodedStrings, 2107, 1, 940)).append(key).append(XorStringTable.decode(encodedStrings, 2108, 1, 1742)).toString();
            String end = new StringBuilder(StringDecoder.decode(encodedStrings, 2109, 2, 1758)).append(key).append(XorStringTable.decode(encodedStrings, 2111, 1, 2125)).toString();
            // If the start tag is absent, indexOf gives -1 and the begin offset becomes
            // start.length() - 1; substring then throws only when that offset lies past the end
            // tag's position.
            return NoticeData.content.substring(
                NoticeData.content.indexOf(start) + start.length(), 
                NoticeData.content.indexOf(end)
            );
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
            return "";
        }
    }

    /**
     * Runs on the UI thread when any of the three buttons is pressed and reads the actions of the
     * notice parsed last. Each action is trimmed so leading spaces do not defeat the prefix tests,
     * which run in order; the first matching prefix wins and an action matching none does nothing.
     * Any button click still closes an AlertDialog after this listener returns, as the framework
     * does by default.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity currentActivity = getActivity();
        String positiveAction = NoticeData.positiveAction.trim();
        String negativeAction = NoticeData.negativeAction.trim();
        String neutralAction = NoticeData.neutralAction.trim();
        
        switch (which) {
            // The positive action is tested against six kinds in turn, each prefix decoded and
            // decrypted separately.
            case DialogInterface.BUTTON_POSITIVE:
                // First kind: sets a boolean field of the dialog's superclass, named by a decoded
                // string, to true through reflection; a failure is shown as a long toast with the
                // exception text, whether or not debug mode is on.
                if (positiveAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2275, 24, 1414)))) {
                    try {
                        Field field = dialog.getClass().getSuperclass().getDeclaredField(jp.galrenia.StringDecoder.decode(encodedStrings, 2299, 8, 2417));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positiveAction.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2307, 24, 1716)))) {
                    try {
                        currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positiveAction.startsWith(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2331, 24, 2048)))) {
                    try {
                        if (positiveAction.contains(decrypt(XorStringTableAlt.decode(encodedStrings, 2355, 24, 3045)))) {
                            Toast.makeText(currentActivity, positiveAction.substring(positiveAction.indexOf(decrypt(StringDecoder.decode(encodedStrings, 2379, 24, 1856))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // Stores the notice's latest version under a decoded key; when that key is
                        // the one fetchNotice reads, the next fetch of the same version is skipped
                        // by onPostExecute if dismissMode also matches.
                        preferences.edit().putString(jp.galrenia.StringDecoder.decode(encodedStrings, 2403, 9, 1719), NoticeData.latestVersion).apply();
                        Field field = dialog.getClass().getSuperclass().getDeclaredField(jp.galrenia.StringDecoder.decode(encodedStrings, 2412, 8, 2052));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positiveAction.startsWith(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2420, 24, 900)))) {
                    try {
                        if (positiveAction.contains(decrypt(StringDecoder.decode(encodedStrings, 2444, 24, 674)))) {
                            Toast.makeText(currentActivity, positiveAction.substring(positiveAction.indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2468, 24, 1469))) + 2), Toast.LENGTH_LONG).show();
                            // The action is cut just before the marker, so the toast text does not
                            // become part of the Uri.
                            positiveAction = positiveAction.substring(0, positiveAction.indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2492, 24, 839))));
                        }
                        // Without the five-character decoded marker the Uri is the action from
                        // index 2, so a 12-character action gives its last 10 characters. With it,
                        // the Uri runs from two characters past the last two-character marker to
                        // the last four-character marker; markers at 5 and 20 give characters 7
                        // through 19.
                        android.net.Uri uri = android.net.Uri.parse(!positiveAction.contains(jp.galrenia.StringDecoder.decode(encodedStrings, 2516, 5, 1541)) 
                            ? positiveAction.substring(2) 
                            : positiveAction.substring(positiveAction.lastIndexOf(XorStringTableAlt.decode(encodedStrings, 2547, 2, 1320)) + 2, positiveAction.lastIndexOf(StringDecoder.decode(encodedStrings, 2549, 4, 368))));
                        // The Intent action is a decoded string; if no app can handle it,
                        // startActivity throws ActivityNotFoundException, shown as a toast.
                        android.content.Intent intent = new android.content.Intent(XorStringTableAlt.decode(encodedStrings, 2521, 26, 1615), uri);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positiveAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2553, 24, 1014)))) {
                    try {
                        Toast.makeText(currentActivity, positiveAction.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positiveAction.startsWith(XorStringTableAlt.decode(encodedStrings, 2577, 2, 2083)) || 
                          positiveAction.startsWith(StringDecoder.decode(encodedStrings, 2579, 2, 1026))) {
                    openLink(positiveAction);
                }
                break;
            // The negative action follows the same six kinds in the same order, each with its own
            // decoded strings.
            case DialogInterface.BUTTON_NEGATIVE:
                if (negativeAction.startsWith(decrypt(XorStringTable.decode(encodedStrings, 2581, 24, 2225)))) {
                    try {
                        Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(encodedStrings, 2605, 8, 1294));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negativeAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2613, 24, 898)))) {
                    // Ends the app as in the positive case: finish, then killProcess, then
                    // System.exit as a fallback.
                    try {
                        currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negativeAction.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2637, 24, 836)))) {
                    try {
                        if (negativeAction.contains(decrypt(XorStringTableAlt.decode(encodedStrings, 2661, 24, 2085)))) {
                            Toast.makeText(currentActivity, negativeAction.substring(negativeAction.indexOf(decrypt(StringDecoder.decode(encodedStrings, 2685, 24, 1311))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // Stores latestVersion in preferences under a decoded key, as the positive
                        // branch does.
                        preferences.edit().putString(StringDecoder.decode(encodedStrings, 2709, 9, 2072), NoticeData.latestVersion).apply();
                        Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(encodedStrings, 2718, 8, 588));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negativeAction.startsWith(decrypt(XorStringTable.decode(encodedStrings, 2726, 24, 2850)))) {
                    try {
                        if (negativeAction.contains(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2750, 24, 1054)))) {
                            Toast.makeText(currentActivity, negativeAction.substring(negativeAction.indexOf(decrypt(XorStringTable.decode(encodedStrings, 2774, 24, 1554))) + 2), Toast.LENGTH_LONG).show();
                            // Cut before the marker, as in the positive branch, so the toast text
                            // is not parsed as part of the Uri.
                            negativeAction = negativeAction.substring(0, negativeAction.indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2798, 24, 880))));
                        }
                        // Same Uri rule as the positive branch: from index 2 without the marker,
                        // otherwise between the last two-character and four-character markers.
                        android.net.Uri uri = android.net.Uri.parse(!negativeAction.contains(XorStringTableAlt.decode(encodedStrings, 2822, 5, 3078)) 
                            ? negativeAction.substring(2) 
                            : negativeAction.substring(negativeAction.lastIndexOf(XorStringTableAlt.decode(encodedStrings, 2853, 2, 997)) + 2, negativeAction.lastIndexOf(jp.galrenia.StringDecoder.decode(encodedStrings, 2855, 4, 3103))));
                        android.content.Intent intent = new android.content.Intent(jp.galrenia.StringDecoder.decode(encodedStrings, 2827, 26, 1051), uri);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negativeAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2859, 24, 1405)))) {
                    try {
                        Toast.makeText(currentActivity, negativeAction.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negativeAction.startsWith(StringDecoder.decode(encodedStrings, 2883, 2, 1036)) || 
                          negativeAction.startsWith(XorStringTable.decode(encodedStrings, 2885, 2, 2393))) {
                    openLink(negativeAction);
                }
                break;
            // The neutral action repeats the same six kinds again, each with its own decoded
            // strings.
            case DialogInterface.BUTTON_NEUTRAL:
                if (neutralAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2887, 24, 2608)))) {
                    try {
                        Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(encodedStrings, 2911, 8, 2325));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutralAction.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2919, 24, 3201)))) {
                    try {
                        currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutralAction.startsWith(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2943, 24, 2760)))) {
                    try {
                        if (neutralAction.contains(decrypt(StringDecoder.decode(encodedStrings, 2967, 24, 2049)))) {
                            Toast.makeText(currentActivity, neutralAction.substring(neutralAction.indexOf(decrypt(StringDecoder.decode(encodedStrings, 2991, 24, 1476))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // Stores latestVersion in preferences under a decoded key, as the other
                        // two branches do.
                        preferences.edit().putString(jp.galrenia.StringDecoder.decode(encodedStrings, 3015, 9, 1104), NoticeData.latestVersion).apply();
                        Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(encodedStrings, 3024, 8, 2126));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutralAction.startsWith(decrypt(XorStringTable.decode(encodedStrings, 3032, 24, 1674)))) {
                    try {
                        if (neutralAction.contains(decrypt(XorStringTable.decode(encodedStrings, 3056, 24, 1301)))) {
                            Toast.makeText(currentActivity, neutralAction.substring(neutralAction.indexOf(decrypt(StringDecoder.decode(encodedStrings, 3080, 24, 1685))) + 2), Toast.LENGTH_LONG).show();
                            neutralAction = neutralAction.substring(0, neutralAction.indexOf(decrypt(XorStringTableAlt.decode(encodedStrings, 3104, 24, 1044))));
                        }
                        // Same Uri rule as the other branches: from index 2 without the marker,
                        // otherwise between the last two-character and four-character markers.
                        android.net.Uri uri = android.net.Uri.parse(!neutralAction.contains(XorStringTable.decode(encodedStrings, 3128, 5, 1260)) 
                            ? neutralAction.substring(2) 
                            : neutralAction.substring(neutralAction.lastIndexOf(XorStringTable.decode(encodedStrings, 3159, 2, 1689)) + 2, neutralAction.lastIndexOf(jp.galrenia.StringDecoder.decode(encodedStrings, 3161, 4, 1998))));
                        android.content.Intent intent = new android.content.Intent(StringDecoder.decode(encodedStrings, 3133, 26, 504), uri);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutralAction.startsWith(decrypt(XorStringTable.decode(encodedStrings, 3165, 24, 1071)))) {
                    try {
                        Toast.makeText(currentActivity, neutralAction.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutralAction.startsWith(StringDecoder.decode(encodedStrings, 3189, 2, 1079)) || 
                          neutralAction.startsWith(StringDecoder.decode(encodedStrings, 3191, 2, 3004))) {
                    openLink(neutralAction);
                }
                break;
        }
    }

    /**
     * Chooses one of three targets by whether the text contains one of three decrypted values,
     * tested in order; text matching none does nothing. Each branch may first show a toast and cut
     * the text at a marker, then builds a Uri from decoded pieces and the rest of the text and
     * starts an Intent. ActivityNotFoundException is shown as a short toast with a decrypted
     * message; any other exception as a long toast with its text.
     */
    private final void openLink(String url) {
        Activity currentActivity = getActivity();
        if (url.contains(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1307, 24, 907)))) {
            try {
                if (url.contains(decrypt(XorStringTable.decode(encodedStrings, 1331, 24, 3204)))) {
                    // The toast text starts two characters past the marker, and the link text is
                    // then cut just before that marker.
                    Toast.makeText(currentActivity, url.substring(url.indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1355, 24, 1821))) + 2), Toast.LENGTH_LONG).show();
                    url = url.substring(0, url.indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1379, 24, 738))));
                }
                // The Uri is a 76-character decoded prefix followed by the text after its first
                // four characters; for a 15-character text the last 11 characters are appended.
                android.net.Uri uri = android.net.Uri.parse(XorStringTable.decode(encodedStrings, 1403, 76, 3261) + url.substring(4));
                android.content.Intent intent = new android.content.Intent(XorStringTableAlt.decode(encodedStrings, 1479, 26, 1158), uri);
                currentActivity.startActivity(intent);
            } catch (Exception e) {
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(XorStringTable.decode(encodedStrings, 1505, 44, 2046)), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (url.contains(decrypt(XorStringTable.decode(encodedStrings, 1549, 24, 1786)))) {
            try {
                if (url.contains(decrypt(StringDecoder.decode(encodedStrings, 1573, 24, 675)))) {
                    Toast.makeText(currentActivity, url.substring(url.indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1597, 24, 2916))) + 2), Toast.LENGTH_LONG).show();
                    url = url.substring(0, url.indexOf(decrypt(XorStringTable.decode(encodedStrings, 1621, 24, 1016))));
                }
                // Here the text after its first three characters is wrapped between a decoded
                // prefix and a decoded suffix.
                android.net.Uri uri = android.net.Uri.parse(XorStringTable.decode(encodedStrings, 1645, 59, 697) + url.substring(3) + jp.galrenia.StringDecoder.decode(encodedStrings, 1704, 30, 2126));
                android.content.Intent intent = new android.content.Intent(StringDecoder.decode(encodedStrings, 1734, 26, 823), uri);
                currentActivity.startActivity(intent);
            } catch (Exception e) {
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(StringDecoder.decode(encodedStrings, 1760, 44, 593)), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (url.contains(decrypt(StringDecoder.decode(encodedStrings, 1804, 24, 927)))) {
            try {
                if (url.contains(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1828, 24, 2532)))) {
                    Toast.makeText(currentActivity, url.substring(url.indexOf(decrypt(XorStringTableAlt.decode(encodedStrings, 1852, 24, 2457))) + 2), Toast.LENGTH_LONG).show();
                    url = url.substring(0, url.indexOf(decrypt(StringDecoder.decode(encodedStrings, 1876, 24, 2510))));
                }
                // Here the text after its first four characters is wrapped between a decoded
                // prefix and a decoded suffix.
                android.net.Uri uri = android.net.Uri.parse(XorStringTableAlt.decode(encodedStrings, 1900, 35, 2088) + url.substring(4) + XorStringTable.decode(encodedStrings, 1935, 23, 901));
                android.content.Intent intent = new android.content.Intent(XorStringTable.decode(encodedStrings, 1958, 26, 3127), uri);
                // intent2 refers to the same Intent object as intent.
                android.content.Intent intent2 = intent;
                currentActivity.startActivity(intent2);
            } catch (Exception e) {
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(XorStringTableAlt.decode(encodedStrings, 1984, 44, 1014)), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Decrypts Base64 text with a key derived by SecretKeyFactory from a decoded password and the
     * bytes of a decoded salt, using 5 iterations and a 256-bit, that is 32-byte, key length. The
     * cipher transformation and key algorithm names are decoded, and the IV is the bytes of a
     * 16-character decoded string. Each call derives the key anew; nothing is kept between calls.
     */
    private static String decrypt(String input) {
        byte[] decrypted = null;
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(XorStringTable.decode(encodedStrings, 2028, 18, 1597));
            PBEKeySpec spec = new PBEKeySpec(XorStringTable.decode(encodedStrings, 2046, 4, 2475).toCharArray(), 
                                            jp.galrenia.StringDecoder.decode(encodedStrings, 2050, 8, 1487).getBytes(jp.galrenia.StringDecoder.decode(encodedStrings, 2058, 5, 3061)), 5, 256);
            SecretKeySpec key = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), XorStringTable.decode(encodedStrings, 2063, 3, 2505));
            Cipher cipher = Cipher.getInstance(XorStringTable.decode(encodedStrings, 2066, 20, 2836));
            IvParameterSpec iv = new IvParameterSpec(StringDecoder.decode(encodedStrings, 2086, 16, 2595).getBytes(XorStringTableAlt.decode(encodedStrings, 2102, 5, 1216)));
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // Base64.decode throws IllegalArgumentException on text it cannot read, and doFinal
            // throws on input that does not decrypt; either way decrypted stays null.
            decrypted = cipher.doFinal(Base64.decode(input, Base64.DEFAULT));
        } catch (Exception e) {
            // Input that cannot be decrypted is returned unchanged
        }
        // new String without a charset uses the platform default, which is UTF-8 on Android.
        // Callers cannot tell decrypted text from input passed back unchanged.
        return decrypted != null ? new String(decrypted) : input;
    }
}
