/*
 * Fetches a remote notice page in the background, pulls a set of tagged settings out of it and, on
 * the UI thread, shows an AlertDialog built from those settings. show and showAlways store the
 * calling Activity in a weak reference and load its default SharedPreferences into static fields,
 * then start doInBackground. doInBackground downloads through download, checks and slices the
 * page, and fills a NoticeData through extractValue calls, with decryptString turning table text
 * into the markers and keys it needs. onPostExecute decides from the parsed flags and the stored
 * version whether to show the dialog and then styles it, while onClick runs the action string of
 * the pressed button, using openLink for link-style actions. Errors go to publishProgress and
 * appear only when debugMode was set, and because NoticeData's rawData, version and action fields
 * are static, they always hold the most recent parse shared by every task.
 */
package jp.selvarel;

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
 * Raw AsyncTask: parameters arrive as the String[] handed to execute, progress values as an
 * Exception[] and the result as a NoticeData or null. The task is also the click listener for all
 * three dialog buttons, so onClick runs on the same object that built the dialog.
 */
public class NoticeTask extends AsyncTask implements DialogInterface.OnClickListener {
	/**
	 * Every decode call in the class reads a run of this array by start offset and count, each
	 * with its own key. Reordering, inserting or removing entries shifts every later offset and
	 * breaks all the strings read after that point.
	 */
	private static final short[] stringTable = {2889, 2077, 2053, 2078, 2054, 2055, 2069, 2174, 2155, 2805, 2804, 2790, 2701, 2712, 2378, 2378, 2382, 662, 699, 708, 715, 705, 727, 714, 716, 705,
			651, 714, 726, 651, 740, 726, 732, 715, 710, 753, 708, 726, 718, 2525, 2544, 2540, 2540, 2536, 3315, 3311, 3311, 3307, 1741, 1740, 1758, 1717, 1696, 2226, 2227, 2209, 2250, 2271,
			2086, 2086, 2082, 1971, 1950, 1159, 1160, 1154, 1172, 1161, 1167, 1154, 1224, 1161, 1173, 1224, 1191, 1173, 1183, 1160, 1157, 1202, 1159, 1173, 1165, 2681, 2644, 2632, 2632, 2636,
			2369, 2397, 2397, 2393, 2563, 2563, 2567, 2628, 2626, 2655, 2663, 2640, 2683, 2596, 2679, 2674, 2672, 2605, 2639, 2648, 2662, 2626, 2669, 2675, 2595, 2595, 2686, 2679, 2662, 2605,
			2649, 2685, 2660, 2650, 2644, 2630, 2648, 2673, 2618, 2663, 2672, 2624, 2622, 2687, 2622, 2650, 2643, 2640, 2654, 2644, 2600, 491, 509, 452, 427, 464, 491, 502, 453, 504, 474, 496,
			458, 499, 452, 501, 508, 423, 458, 465, 427, 491, 476, 508, 416, 418, 507, 470, 477, 486, 455, 471, 490, 488, 421, 475, 507, 477, 474, 445, 508, 502, 502, 491, 486, 465, 499, 508,
			454, 456, 448, 473, 453, 478, 474, 481, 499, 471, 478, 510, 499, 499, 465, 418, 458, 2933, 2882, 2937, 2938, 2935, 2907, 2898, 2908, 2883, 2905, 2914, 2901, 2907, 2933, 2941, 2932,
			2890, 2911, 2906, 2848, 2917, 2850, 2916, 2883, 2907, 2881, 2921, 2859, 2909, 2932, 2909, 2914, 2902, 2886, 2941, 2902, 2885, 2909, 2850, 2887, 2939, 2940, 2851, 2862, 1363, 1392,
			1405, 1284, 1382, 1371, 1363, 1400, 1280, 1403, 1352, 1404, 1407, 1370, 1363, 1385, 1373, 1371, 1394, 1280, 1368, 1371, 1367, 1405, 1402, 1310, 1399, 1396, 1379, 1355, 1387, 1289,
			1355, 1385, 1370, 1355, 1397, 1400, 1350, 1404, 1365, 1379, 1285, 1292, 1701, 1707, 1725, 1686, 1726, 1704, 1734, 1712, 1686, 1738, 1732, 1757, 1691, 1738, 1718, 1704, 1729, 1721,
			1739, 1702, 1701, 1733, 1672, 1707, 1723, 1669, 1729, 1668, 1728, 1688, 1753, 1730, 1731, 1692, 1684, 1713, 1698, 1701, 1681, 1698, 1719, 1695, 1680, 1757, 1703, 1683, 1672, 1716,
			1724, 1713, 1702, 1699, 1667, 1671, 1729, 1757, 1668, 1757, 1687, 1695, 1670, 1729, 1738, 1668, 2864, 2823, 2876, 2879, 2866, 2846, 2839, 2841, 2822, 2844, 2855, 2832, 2846, 2864,
			2872, 2865, 2831, 2842, 2847, 2917, 2848, 2919, 2849, 2822, 2846, 2820, 2860, 2926, 2840, 2865, 2840, 2855, 2835, 2819, 2872, 2835, 2816, 2840, 2919, 2818, 2878, 2873, 2918, 2923,
			1511, 1476, 1481, 1456, 1490, 1519, 1511, 1484, 1460, 1487, 1532, 1480, 1483, 1518, 1511, 1501, 1513, 1519, 1478, 1460, 1516, 1519, 1507, 1481, 1486, 1450, 1475, 1472, 1495, 1535,
			1503, 1469, 1535, 1501, 1518, 1535, 1473, 1484, 1522, 1480, 1505, 1495, 1457, 1464, 31422, 31412, 1601, -26836, 30991, 18540, 24045, 25365, 953, 967, 415, 2696, 2754, 2778, 2709,
			1015, 984, 921, 906, 965, 2598, 2220, 2290, 2274, 2224, 2224, 2239, 2222, 1682, 1740, 1756, 1680, 2611, 2586, 2655, 2655, 2652, 2604, 566, 615, 555, 613, 615, 569, 553, 613, 615,
			628, 555, 613, 1690, 1750, 1688, 1690, 1673, 1750, 1688, 1672, 1691, 1744, 1757, 1730, 1674, 1672, 1744, 1757, 1730, 1674, 2709, 2763, 2779, 2711, 2256, 2243, 2204, 2258, 2256, 2204,
			2258, 1974, 2024, 2040, 1972, 971, 982, 943, 1014, 987, 932, 978, 1001, 965, 988, 1018, 980, 1023, 943, 936, 999, 936, 991, 1011, 964, 1013, 972, 928, 928, 3122, 3112, 3109, 3121,
			3190, 3092, 3125, 3086, 3177, 3092, 3096, 3178, 3120, 3080, 3100, 3119, 3096, 3117, 3095, 3087, 3089, 3130, 3168, 3168, 2317, 2429, 2421, 2382, 2423, 2324, 2324, 2375, 2406, 2383,
			2385, 2385, 2315, 2395, 2384, 2418, 2318, 2409, 2314, 2386, 2397, 2414, 2306, 2306, 1035, 1030, 1038, 1027, 1024, 1032, 1081, 1034, 1053, 3134, 3145, 3157, 3075, 3085, 3087, 3123,
			3152, 3088, 3102, 3088, 3111, 3155, 3124, 3091, 3155, 3103, 3105, 3154, 3092, 3086, 3073, 3163, 3163, 2361, 2342, 2314, 2304, 2429, 2343, 2311, 2428, 2427, 2316, 2330, 2424, 2362,
			2362, 2348, 2360, 2330, 2341, 2308, 2430, 2334, 2430, 2362, 2307, 2343, 2366, 2356, 2428, 2306, 2311, 2305, 2327, 2314, 2341, 2336, 2340, 2347, 2311, 2402, 2340, 2314, 2310, 2304,
			2416, 491, 469, 388, 388, 453, 459, 488, 504, 388, 489, 504, 451, 489, 454, 406, 415, 458, 508, 411, 511, 457, 510, 402, 402, 387, 511, 410, 449, 461, 457, 414, 490, 464, 451, 465,
			463, 504, 506, 413, 481, 459, 452, 482, 387, 474, 504, 506, 508, 452, 451, 414, 511, 466, 458, 401, 494, 508, 491, 455, 391, 504, 511, 460, 391, 453, 506, 497, 405, 1718, 1771,
			1716, 1712, 1719, 1741, 1782, 1750, 1729, 1786, 1776, 1773, 1746, 1765, 1762, 1769, 1735, 1766, 1769, 1745, 1762, 1780, 1726, 1726, 886, 839, 773, 860, 891, 884, 772, 832, 882,
			867, 792, 884, 866, 838, 858, 862, 869, 862, 860, 886, 782, 848, 778, 778, 1156, 1154, 1205, 1200, 1269, 1156, 1188, 1194, 1154, 1211, 1186, 1198, 1270, 1194, 1267, 1273, 1272, 1172,
			1170, 1163, 1265, 1152, 1276, 1276, 1780, 1776, 1677, 1680, 1735, 1766, 1687, 1784, 1677, 1779, 1786, 1772, 1744, 1691, 1743, 1690, 1682, 1751, 1784, 1766, 1752, 1733, 1695, 1695,
			1304, 1319, 1326, 1342, 1323, 1295, 1285, 1286, 1314, 1382, 1303, 1337, 1407, 1288, 1285, 1327, 1406, 1292, 1309, 1343, 1327, 1308, 1392, 1392, 2898, 2874, 2858, 2838, 2826, 2833,
			2867, 2816, 2896, 2853, 2840, 2897, 2898, 2861, 2903, 2824, 2869, 2839, 2906, 2842, 2823, 2854, 2843, 2863, 2852, 2836, 2820, 2822, 2865, 2896, 2842, 2896, 2857, 2865, 2893, 2831,
			2835, 2851, 2898, 2857, 2903, 2867, 2821, 2911, 403, 473, 409, 462, 493, 486, 448, 496, 408, 468, 475, 507, 472, 472, 452, 453, 409, 507, 483, 456, 403, 475, 491, 468, 505, 497,
			489, 486, 460, 502, 407, 497, 401, 493, 404, 451, 398, 462, 462, 472, 459, 454, 458, 412, 1036, 1073, 1036, 1055, 1099, 1073, 1077, 1070, 1072, 1068, 1097, 1047, 1046, 1077, 1028,
			1100, 1085, 1077, 1046, 1068, 1030, 1109, 1085, 1052, 1071, 1048, 1066, 1094, 1087, 1065, 1066, 1039, 1082, 1096, 1098, 1078, 1060, 1048, 1044, 1034, 1046, 1080, 1053, 1091, 2711,
			2759, 2723, 2727, 2688, 2714, 2699, 2740, 2725, 2727, 2689, 2726, 2782, 2758, 2697, 2695, 2778, 2712, 2719, 2716, 2751, 2720, 2764, 2764, 2884, 2922, 2866, 2862, 2933, 2872, 2898,
			2932, 2870, 2898, 2920, 2869, 2936, 2867, 2866, 2902, 2865, 2868, 2922, 2937, 2918, 2889, 2928, 2937, 2932, 2933, 2904, 2864, 2880, 2889, 2869, 2928, 2921, 2922, 2937, 2939, 2897,
			2894, 2880, 2920, 2886, 2866, 2884, 2876, 1515, 1411, 1498, 1502, 1508, 1509, 1529, 1410, 1520, 1413, 1520, 1474, 1473, 1418, 1521, 1495, 1496, 1531, 1502, 1533, 1515, 1513, 1490,
			1514, 1520, 1513, 1501, 1530, 1415, 1418, 1506, 1503, 1492, 1515, 1409, 1472, 1432, 1475, 1522, 1411, 1410, 1408, 1496, 1422, 987, 982, 981, 993, 936, 979, 981, 990, 987, 1019,
			929, 1003, 987, 1012, 933, 1017, 954, 1021, 993, 1015, 931, 987, 933, 929, 992, 991, 997, 937, 978, 967, 982, 969, 961, 980, 954, 986, 995, 1008, 929, 969, 969, 958, 988, 940,
			1190, 1199, 1207, 1200, 1168, 1181, 1180, 1197, 1191, 1203, 1196, 1212, 1258, 1215, 1156, 1172, 1166, 1197, 1190, 1257, 1198, 1209, 1251, 1251, 1569, 1578, 1566, 1556, 1597, 1585,
			1615, 1584, 1565, 1600, 1555, 1539, 1545, 1613, 1583, 1553, 1565, 1582, 1578, 1581, 1536, 1609, 1576, 1591, 1592, 1554, 1586, 1568, 1597, 1595, 1586, 1567, 1567, 1600, 1613, 1563,
			1587, 1559, 1562, 1588, 1587, 1580, 1584, 1604, 1145, 1119, 1148, 1094, 1127, 1030, 1149, 1109, 1088, 1134, 1115, 1134, 1145, 1090, 1052, 1053, 1055, 1124, 1051, 1132, 1055, 1089,
			1030, 1045, 1141, 1143, 1088, 1102, 1140, 1128, 1112, 1143, 1135, 1135, 1093, 1143, 1111, 1115, 1088, 1121, 1120, 1151, 1045, 1040, 1761, 1737, 1749, 1686, 1735, 1780, 1682, 1777,
			1754, 1672, 1676, 1737, 1780, 1690, 1682, 1737, 1767, 1750, 1778, 1737, 1785, 1773, 1743, 1737, 1760, 1729, 1676, 1753, 1750, 1740, 1749, 1785, 1741, 1730, 1739, 1684, 1774, 1691,
			1779, 1681, 1676, 1672, 1782, 1694, 1055, 1058, 1061, 1063, 1044, 1061, 1038, 1028, 1084, 1025, 1061, 1053, 1049, 1049, 1094, 1115, 1059, 1032, 1059, 1052, 1026, 1084, 1104, 1104,
			3161, 3194, 3187, 3082, 3191, 3136, 3185, 3082, 3081, 3081, 3182, 3166, 3196, 3146, 3146, 3157, 3179, 3151, 3083, 3176, 3166, 3167, 3077, 3077, 797, 830, 823, 846, 819, 772, 821, 846,
			845, 845, 810, 794, 824, 782, 782, 785, 815, 779, 847, 812, 794, 795, 833, 833, 2293, 2262, 2271, 2214, 2267, 2284, 2269, 2214, 2213, 2213, 2242, 2290, 2256, 2278, 2278, 2297, 2247,
			2275, 2215, 2244, 2290, 2291, 2217, 2217, 1752, 1732, 1732, 1748, 1733, 1756, 1679, 1690, 1690, 1750, 1748, 1735, 1745, 1690, 1734, 1757, 1754, 1730, 1770, 1733, 1734, 1753, 1750,
			1748, 1735, 1745, 1674, 1734, 1735, 1750, 1770, 1729, 1740, 1733, 1744, 1672, 1756, 1755, 1729, 1744, 1735, 1755, 1748, 1753, 1683, 1734, 1754, 1728, 1735, 1750, 1744, 1672, 1734,
			1757, 1748, 1735, 1744, 1750, 1748, 1735, 1745, 1683, 1731, 1744, 1735, 1734, 1756, 1754, 1755, 1672, 1668, 1683, 1728, 1756, 1755, 1672, 304, 319, 309, 291, 318, 312, 309, 383, 312,
			319, 293, 308, 319, 293, 383, 304, 306, 293, 312, 318, 319, 383, 263, 280, 276, 262, 2215, 2189, 2178, 2275, 2210, 2180, 2186, 2178, 2213, 2289, 2298, 2299, 2210, 2303, 2203, 2234,
			2221, 2239, 2238, 2206, 2185, 2203, 2223, 2201, 2215, 2302, 2300, 2233, 2220, 2233, 2214, 2239, 2192, 2220, 2207, 2275, 2297, 2212, 2176, 2275, 2213, 2214, 2177, 2293, 1455, 1463,
			1436, 1425, 1437, 1444, 1453, 1436, 1458, 1451, 1416, 1426, 1464, 1449, 1427, 1449, 1455, 1486, 1478, 1460, 1427, 1417, 1475, 1475, 566, 533, 540, 613, 536, 559, 542, 613, 614, 614,
			513, 561, 531, 549, 549, 570, 516, 544, 612, 519, 561, 560, 618, 618, 2562, 2593, 2600, 2641, 2604, 2587, 2602, 2641, 2642, 2642, 2613, 2565, 2599, 2577, 2577, 2574, 2608, 2580,
			2640, 2611, 2565, 2564, 2654, 2654, 1853, 1822, 1815, 1902, 1811, 1828, 1813, 1902, 1901, 1901, 1802, 1850, 1816, 1838, 1838, 1841, 1807, 1835, 1903, 1804, 1850, 1851, 1889, 1889,
			2021, 2041, 2041, 2025, 2040, 2017, 1970, 1959, 1959, 2027, 2025, 2042, 2028, 1959, 2043, 2016, 2023, 2047, 2007, 2040, 2043, 2020, 2027, 2025, 2042, 2028, 1975, 2043, 2042, 2027,
			2007, 2044, 2033, 2040, 2029, 1973, 2017, 2022, 2044, 2029, 2042, 2022, 2025, 2020, 1966, 2046, 2029, 2042, 2043, 2017, 2023, 2022, 1973, 1977, 1966, 2045, 2017, 2022, 1973, 2122,
			2063, 2061, 2078, 2056, 2099, 2072, 2069, 2076, 2057, 2129, 2059, 2078, 2051, 2073, 2076, 2122, 2079, 2051, 2073, 2078, 2063, 2057, 2129, 2077, 2078, 2063, 2051, 2056, 2057, 1164,
			1155, 1161, 1183, 1154, 1156, 1161, 1219, 1156, 1155, 1177, 1160, 1155, 1177, 1219, 1164, 1166, 1177, 1156, 1154, 1155, 1219, 1211, 1188, 1192, 1210, 1443, 1417, 1414, 1511, 1446,
			1408, 1422, 1414, 1441, 1525, 1534, 1535, 1446, 1531, 1439, 1470, 1449, 1467, 1466, 1434, 1421, 1439, 1451, 1437, 1443, 1530, 1528, 1469, 1448, 1469, 1442, 1467, 1428, 1448, 1435,
			1511, 1533, 1440, 1412, 1511, 1441, 1442, 1413, 1521, 467, 467, 399, 387, 478, 415, 417, 417, 424, 389, 447, 416, 441, 409, 440, 418, 410, 390, 419, 427, 424, 397, 471, 471, 2300,
			2271, 2262, 2223, 2258, 2277, 2260, 2223, 2220, 2220, 2251, 2299, 2265, 2287, 2287, 2288, 2254, 2282, 2222, 2253, 2299, 2298, 2208, 2208, 2352, 2323, 2330, 2403, 2334, 2345, 2328,
			2403, 2400, 2400, 2311, 2359, 2325, 2339, 2339, 2364, 2306, 2342, 2402, 2305, 2359, 2358, 2412, 2412, 2692, 2727, 2734, 2775, 2730, 2717, 2732, 2775, 2772, 2772, 2739, 2691, 2721,
			2711, 2711, 2696, 2742, 2706, 2774, 2741, 2691, 2690, 2776, 2776, 2027, 2039, 2039, 2033, 2038, 2023, 1980, 1961, 1961, 2031, 2027, 1961, 2021, 2030, 2023, 2034, 1977, 2021, 2030,
			2023, 2034, 2009, 2034, 2047, 2038, 2019, 1979, 2033, 2038, 2023, 1952, 2035, 2031, 2024, 1979, 922, 970, 985, 974, 975, 981, 979, 978, 897, 909, 922, 975, 974, 991, 995, 968, 965,
			972, 985, 897, 971, 985, 990, 2093, 2082, 2088, 2110, 2083, 2085, 2088, 2146, 2085, 2082, 2104, 2089, 2082, 2104, 2146, 2093, 2095, 2104, 2085, 2083, 2082, 2146, 2074, 2053, 2057,
			2075, 2345, 2307, 2316, 2413, 2348, 2314, 2308, 2316, 2347, 2431, 2420, 2421, 2348, 2417, 2325, 2356, 2339, 2353, 2352, 2320, 2311, 2325, 2337, 2327, 2345, 2416, 2418, 2359, 2338,
			2359, 2344, 2353, 2334, 2338, 2321, 2413, 2423, 2346, 2318, 2413, 2347, 2344, 2319, 2427, 304, 290, 299, 292, 294, 338, 311, 265, 276, 264, 296, 269, 257, 259, 307, 296, 289, 337,
			2876, 2868, 2848, 2860, 2981, 3000, 3058, 2992, 3066, 3002, 2992, 3017, 1692, 1693, 1679, 1764, 1777, 2450, 2454, 2432, 2758, 2754, 2772, 2728, 2756, 2757, 2756, 2728, 2775, 2764,
			2756, 2772, 2738, 2775, 2790, 2787, 2787, 2798, 2793, 2784, 658, 761, 745, 737, 757, 742, 649, 763, 749, 659, 764, 744, 764, 745, 673, 653, 2594, 2595, 2609, 2650, 2639, 13361,
			15402, 15370, 3117, 13669, 2694, 2692, 2709, 2495, 2457, 2447, 2456, 2503, 2475, 2445, 2447, 2436, 2462, 2604, 2574, 2587, 2568, 2573, 2573, 2560, 2638, 2644, 2639, 2641, 2625, 2633,
			2568, 2609, 2569, 2574, 2575, 2564, 2650, 2625, 2612, 2650, 2625, 2594, 2609, 2612, 2625, 2568, 2609, 2569, 2574, 2575, 2564, 2625, 2606, 2610, 2625, 2645, 2622, 2641, 2625, 2573,
			2568, 2570, 2564, 2625, 2604, 2560, 2562, 2625, 2606, 2610, 2625, 2617, 2650, 2625, 2564, 2575, 2636, 2580, 2578, 2632, 2625, 2592, 2577, 2577, 2573, 2564, 2614, 2564, 2563, 2602,
			2568, 2581, 2638, 2644, 2642, 2643, 2639, 2648, 2625, 2633, 2602, 2601, 2613, 2604, 2605, 2637, 2625, 2573, 2568, 2570, 2564, 2625, 2598, 2564, 2562, 2570, 2574, 2632, 2625, 2615,
			2564, 2579, 2578, 2568, 2574, 2575, 2638, 2645, 2639, 2641, 2639, 2644, 2625, 2604, 2574, 2563, 2568, 2573, 2564, 2638, 2649, 2592, 2643, 2648, 2642, 2625, 2610, 2560, 2567, 2560,
			2579, 2568, 2638, 2647, 2644, 2642, 2640, 2639, 2643, 2643, 2639, 2646, 1210, 1211, 1193, 1218, 1239, 2538, 2551, 2498, 2433, 2535, 2537, 2538, 2535, 2555, 2504, 2505, 2433, 2518,
			2463, 2433, 2547, 2499, 2522, 2524, 2435, 2432, 2545, 2445, 2445, 1567, 1569, 1562, 1565, 1541, 1563, 1564, 1557, 2304, 2315, 2353, 2329, 2323, 2332, 2333, 2333, 2320, 2335, 2317,
			2355, 2344, 2333, 2406, 2342, 2430, 2402, 2331, 2315, 2350, 2328, 2420, 2420, 1367, 1406, 1363, 1404, 1387, 1395, 1355, 1392, 1377, 1323, 1371, 1365, 1370, 1375, 1391, 1322, 1398,
			1359, 1398, 1375, 1403, 1406, 1316, 1316, 1212, 1183, 1174, 1263, 1170, 1189, 1172, 1263, 1260, 1260, 1163, 1211, 1177, 1199, 1199, 1200, 1166, 1194, 1262, 1165, 1211, 1210, 1248,
			1248, 3264, 3299, 3306, 3219, 3310, 3289, 3304, 3219, 3216, 3216, 3319, 3271, 3301, 3283, 3283, 3276, 3314, 3286, 3218, 3313, 3271, 3270, 3228, 3228, 1644, 1633, 1641, 1636, 1639,
			1647, 1630, 1645, 1658, 1320, 1302, 1325, 1322, 1330, 1324, 1323, 1314, 997, 1017, 1005, 971, 914, 973, 1010, 961, 1010, 1000, 920, 994, 1011, 1008, 985, 1002, 1004, 969, 998, 1003,
			920, 993, 925, 925, 434, 401, 408, 481, 412, 427, 410, 481, 482, 482, 389, 437, 407, 417, 417, 446, 384, 420, 480, 387, 437, 436, 494, 494, 1283, 1312, 1321, 1360, 1325, 1306, 1323,
			1360, 1363, 1363, 1332, 1284, 1318, 1296, 1296, 1295, 1329, 1301, 1361, 1330, 1284, 1285, 1375, 1375, 1180, 1215, 1206, 1231, 1202, 1157, 1204, 1231, 1228, 1228, 1195, 1179, 1209,
			1167, 1167, 1168, 1198, 1162, 1230, 1197, 1179, 1178, 1216, 1216, 1490, 1480, 1503, 1500, 1415, 2023, 2024, 2018, 2036, 2025, 2031, 2018, 1960, 2031, 2024, 2034, 2019, 2024, 2034,
			1960, 2023, 2021, 2034, 2031, 2025, 2024, 1960, 2000, 1999, 1987, 2001, 1111, 1099, 1519, 1532, 1458, 1517, 434, 401, 408, 481, 412, 427, 410, 481, 482, 482, 389, 437, 407, 417,
			417, 446, 384, 420, 480, 387, 437, 436, 494, 494, 1436, 1436, 2181, 2181, 2624, 2653, 2664, 2603, 2637, 2627, 2624, 2637, 2641, 2658, 2659, 2603, 2684, 2613, 2603, 2649, 2665, 2672,
			2678, 2601, 2602, 2651, 2599, 2599, 975, 1009, 970, 973, 981, 971, 972, 965, 2854, 2861, 2839, 2879, 2869, 2874, 2875, 2875, 2870, 2873, 2859, 2837, 2830, 2875, 2880, 2816, 2904, 2884,
			2877, 2861, 2824, 2878, 2898, 2898, 795, 818, 799, 816, 807, 831, 775, 828, 813, 871, 791, 793, 790, 787, 803, 870, 826, 771, 826, 787, 823, 818, 872, 872, 2437, 2470, 2479, 2518, 2475,
			2460, 2477, 2518, 2517, 2517, 2482, 2434, 2464, 2454, 2454, 2441, 2487, 2451, 2519, 2484, 2434, 2435, 2521, 2521, 1228, 1263, 1254, 1183, 1250, 1237, 1252, 1183, 1180, 1180, 1275,
			1227, 1257, 1247, 1247, 1216, 1278, 1242, 1182, 1277, 1227, 1226, 1168, 1168, 2914, 2927, 2919, 2922, 2921, 2913, 2896, 2915, 2932, 2747, 2693, 2750, 2745, 2721, 2751, 2744, 2737,
			1589, 1577, 1597, 1563, 1602, 1565, 1570, 1553, 1570, 1592, 1608, 1586, 1571, 1568, 1545, 1594, 1596, 1561, 1590, 1595, 1608, 1585, 1613, 1613, 2153, 2122, 2115, 2106, 2119, 2160,
			2113, 2106, 2105, 2105, 2142, 2158, 2124, 2170, 2170, 2149, 2139, 2175, 2107, 2136, 2158, 2159, 2101, 2101, 3004, 2975, 2966, 3055, 2962, 2981, 2964, 3055, 3052, 3052, 2955, 3003,
			2969, 2991, 2991, 2992, 2958, 2986, 3054, 2957, 3003, 3002, 3040, 3040, 1050, 1081, 1072, 1097, 1076, 1027, 1074, 1097, 1098, 1098, 1069, 1053, 1087, 1033, 1033, 1046, 1064, 1036,
			1096, 1067, 1053, 1052, 1094, 1094, 552, 562, 549, 550, 637, 1693, 1682, 1688, 1678, 1683, 1685, 1688, 1746, 1685, 1682, 1672, 1689, 1682, 1672, 1746, 1693, 1695, 1672, 1685, 1683,
			1682, 1746, 1706, 1717, 1721, 1707, 2613, 2601, 1332, 1319, 1385, 1334, 2486, 2453, 2460, 2533, 2456, 2479, 2462, 2533, 2534, 2534, 2433, 2481, 2451, 2469, 2469, 2490, 2436, 2464,
			2532, 2439, 2481, 2480, 2538, 2538, 2619, 2619, 2274, 2274, 1573, 1592, 1549, 1614, 1576, 1574, 1573, 1576, 1588, 1543, 1542, 1614, 1561, 1616, 1614, 1596, 1548, 1557, 1555, 1612,
			1615, 1598, 1602, 1602, 2923, 2901, 2926, 2921, 2929, 2927, 2920, 2913, 692, 703, 645, 685, 679, 680, 681, 681, 676, 683, 697, 647, 668, 681, 722, 658, 714, 726, 687, 703, 666, 684,
			704, 704, 1194, 1155, 1198, 1153, 1174, 1166, 1206, 1165, 1180, 1238, 1190, 1192, 1191, 1186, 1170, 1239, 1163, 1202, 1163, 1186, 1158, 1155, 1241, 1241, 917, 950, 959, 966, 955,
			908, 957, 966, 965, 965, 930, 914, 944, 902, 902, 921, 935, 899, 967, 932, 914, 915, 969, 969, 2055, 2084, 2093, 2132, 2089, 2078, 2095, 2132, 2135, 2135, 2096, 2048, 2082, 2068,
			2068, 2059, 2101, 2065, 2133, 2102, 2048, 2049, 2139, 2139, 469, 472, 464, 477, 478, 470, 487, 468, 451, 896, 958, 901, 898, 922, 900, 899, 906, 675, 703, 683, 653, 724, 651, 692,
			647, 692, 686, 734, 676, 693, 694, 671, 684, 682, 655, 672, 685, 734, 679, 731, 731, 1579, 1544, 1537, 1656, 1541, 1586, 1539, 1656, 1659, 1659, 1564, 1580, 1550, 1592, 1592, 1575,
			1561, 1597, 1657, 1562, 1580, 1581, 1655, 1655, 310, 277, 284, 357, 280, 303, 286, 357, 358, 358, 257, 305, 275, 293, 293, 314, 260, 288, 356, 263, 305, 304, 362, 362, 3283, 3312,
			3321, 3200, 3325, 3274, 3323, 3200, 3203, 3203, 3300, 3284, 3318, 3264, 3264, 3295, 3297, 3269, 3201, 3298, 3284, 3285, 3215, 3215, 2469, 2495, 2472, 2475, 2544, 527, 512, 522, 540,
			513, 519, 522, 576, 519, 512, 538, 523, 512, 538, 576, 527, 525, 538, 519, 513, 512, 576, 568, 551, 555, 569, 1487, 1491, 2789, 2806, 2744, 2791, 3044, 3015, 3022, 2999, 3018, 3069,
			3020, 2999, 2996, 2996, 3027, 3043, 3009, 3063, 3063, 3048, 3030, 3058, 2998, 3029, 3043, 3042, 3000, 3000, 687, 687, 1740, 1740, 21226, 21304, 3009, 3049, 3045, 2951, 3068, 3016,
			2949, 3030, 3045, 3035, 2953, 2947, 3071, 3017, 3062, 3048, 3036, 2946, 3047, 3046, 2947, 3014, 2956, 2956, 23934, 20703, 21029, 22516, 22109, 23432, 1972, 1930, 1969, 1974, 1966,
			1968, 1975, 1982, 2171, 2135, 2170, 2163, 2148, 2146, 311, 270, 307, 302, 310, 319, 268, 307, 319, 301, 588, 620, 580, 594, 594, 576, 582, 580, 631, 584, 580, 598, 2181, 2181,
			2221, 2181, 2206, 2180, 2212, 2238, 2224, 2177, 2190, 2234, 2207, 2208, 2214, 2225, 2227, 2176, 2206, 2189, 2232, 2179, 2249, 2249, 2397, 2400, 2334, 2335, 2377, 2427, 2307, 2429,
			2397, 2415, 2404, 2417, 2392, 2401, 2393, 2404, 2413, 2395, 2414, 2412, 2311, 2383, 2325, 2325, 3200, 3261, 3248, 3217, 3247, 3212, 3211, 3316, 3318, 3214, 3216, 3318, 3220, 3213,
			3206, 3222, 3234, 3219, 3231, 3312, 3221, 3250, 3320, 3320, 2403, 2407, 2382, 2415, 2389, 2355, 2391, 2393, 2376, 2406, 2380, 2407, 2376, 2385, 2411, 2360, 2420, 2369, 2354, 2371,
			2426, 2385, 2365, 2365, 1423, 1414, 1423, 1444, 1443, 1443, 1421, 1411, 1434, 1522, 1535, 1454, 1436, 1531, 1414, 1427, 1459, 1434, 1417, 1413, 1446, 1434, 1526, 1526, 22715, 21376,
			20825, 28423};
	
	/**
	 * Set from the url's prefix on each show or showAlways call and read by onProgressUpdate. It
	 * is static, so the last call decides for every task still running.
	 */
	private static boolean debugMode = false;
	/**
	 * Weak so that a pending task does not keep a finished Activity alive. It starts empty, so
	 * getActivity returns null until show or showAlways has run.
	 */
	private static WeakReference<Activity> activityRef = new WeakReference<>(null);
	/**
	 * Loaded from the Activity in show or showAlways. doInBackground reads the saved version from
	 * it and onClick writes the latest version into it, so both depend on one of those entry
	 * points having run first.
	 */
	private static SharedPreferences prefs;
	/**
	 * Single task used by show. An AsyncTask can be executed only once, so after the first show in
	 * a process every further show call throws IllegalStateException inside show's catch and
	 * starts nothing; showAlways builds a fresh task each time instead.
	 */
	private static NoticeTask instance;

	static { 
		// Runs once when the class is loaded, so instance exists before any show call reaches
		// execute.
		instance = new NoticeTask(); 
		// Writes one debug log line at class load, with a table string as tag and another as
		// message.
		Log.d(XorStringTable.decode(stringTable, 0, 1, 2859), StringDecoder.decode(stringTable, 1, 3, 2091));
	}

	/**
	 * Entry point that starts a fetch on the shared instance. It never throws: every failure,
	 * including a missing class or a repeated execute, is swallowed by the outer catch.
	 */
	public static final void show(final Activity activity, String url) {
		// Stored before the fetch so that getActivity, used later from both the background and UI
		// callbacks, can find this Activity.
		activityRef = new WeakReference<>(activity);
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);

		try {
			// Holds the input unchanged unless the Base64 attempt below succeeds.
			String decoded = url;

			// Tries to treat url as Base64 text. Input that is not valid Base64 makes
			// Base64.decode throw, and the empty catch leaves url as given.
			try {
				decoded = new String(Base64.decode(url.getBytes(jp.galrenia.StringDecoder.decode(stringTable, 4, 5, 2131)), Base64.DEFAULT), XorStringTableAlt.decode(stringTable, 9, 5, 2720));
				
				// The decoded form replaces url only when it contains a table marker. A plain url
				// that happens to decode as Base64 into unrelated bytes is therefore still used as
				// passed.
				if(decoded.contains(XorStringTable.decode(stringTable, 14, 3, 2366))) 
					url = decoded;
			} catch(Exception e) { }
				
			// debugMode follows the url's own prefix on every call, so a later call without that
			// prefix turns error dialogs off again for all tasks.
			if(url.startsWith(XorStringTable.decode(stringTable, 17, 2, 723))) 
				debugMode = true;
			else 
				debugMode = false;
			
			// Class.forName throws ClassNotFoundException when the named class is absent. The
			// outer catch then returns before execute, so no fetch starts.
			Class.forName(StringDecoder.decode(stringTable, 19, 20, 677));
			// Sends the url, with one table substring replaced by another, as the single element
			// of a String[]. doInBackground casts its argument back to String[] and reads index 0.
			instance.execute(new String[] {url.replace(XorStringTable.decode(stringTable, 39, 5, 2456), XorStringTable.decode(stringTable, 44, 4, 3227))});
		} catch(Exception e) { }
	}

	/**
	 * Same flow as show, using its own table offsets, except that a new NoticeTask is created for
	 * each call, so it can run any number of times in one process.
	 */
	public static final void showAlways(final Activity activity, String url) {
		activityRef = new WeakReference<>(activity);
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		
		try {
			String decoded = url;

			try {
				decoded = new String(Base64.decode(url.getBytes(jp.galrenia.StringDecoder.decode(stringTable, 48, 5, 1688)), Base64.DEFAULT), jp.galrenia.StringDecoder.decode(stringTable, 53, 5, 2279));
				
				if(decoded.contains(XorStringTable.decode(stringTable, 58, 3, 2130))) 
					url = decoded;
			} catch(Exception e) { }
				
			if(url.startsWith(XorStringTableAlt.decode(stringTable, 61, 2, 2038))) 
				debugMode = true;
			else 
				debugMode = false;
			
			Class.forName(jp.galrenia.StringDecoder.decode(stringTable, 63, 20, 1254));
			// A new task per call sidesteps the one-execute limit that the shared instance has.
			new NoticeTask().execute(new String[] {url.replace(XorStringTable.decode(stringTable, 83, 5, 2620), jp.galrenia.StringDecoder.decode(stringTable, 88, 4, 2345))});
		} catch(Exception e) { }
	}

	@Override
	public Object doInBackground(Object[] objects) {
		// Read once at the start. If the Activity has been collected this is null, the package
		// lookup below then throws inside the try, and the error is reported in place of data.
		Activity currentActivity = getActivity();
		// The cast holds because execute received a String[], which becomes this varargs array
		// unchanged.
		String url = ((String[])objects)[0];
		// Stays null on every failure path, and onPostExecute treats null as nothing to show.
		NoticeData parsedData = null;
		
		// Requires a non-blank url that contains a table marker; anything else goes to the last
		// else branch, which reports an error carrying the url.
		if(url != null && !url.trim().isEmpty() && url.contains(XorStringTable.decode(stringTable, 92, 3, 2679))) {
			String fetchedData;
			try {
				// Network and stream errors thrown by download land here; the task reports them
				// and ends with a null result.
				fetchedData = download(url);
			} catch(Exception e) {
				publishProgress(new Exception[] {e}); 
				return null;
			}
			
			// download returns an empty string for any non-200 response, which falls to the else
			// branch and is reported there.
			if(fetchedData != null && !fetchedData.trim().isEmpty()) {
				try {
					// Both markers, each passed through decryptString, must appear somewhere in
					// the page before any parsing. If either is missing, the thrown exception
					// carries another decryptString message.
					if(!fetchedData.contains(decryptString(StringDecoder.decode(stringTable, 203, 44, 2835))) || !fetchedData.contains(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 247, 44, 1329)))) 
						throw new Exception(decryptString(XorStringTableAlt.decode(stringTable, 291, 64, 1778)));
					
					parsedData = new NoticeData();
					// Takes the last occurrence of the end marker, so when the page holds several
					// blocks only the last one is parsed.
					int latestEnd = fetchedData.lastIndexOf(decryptString(XorStringTableAlt.decode(stringTable, 355, 44, 2902)));
					// Searches backwards for the start marker from the end marker's position,
					// pairing it with that end. Example: an end marker at 500 and start markers at
					// 40 and 300 give latestStart 300. With no end marker, lastIndexOf from -1
					// also returns -1, so both cases throw below.
					int latestStart = fetchedData.lastIndexOf(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 399, 44, 1413)), latestEnd);

					// -1 means no start marker comes before the end marker.
					if(latestStart == -1) 
						throw new Exception(jp.galrenia.StringDecoder.decode(stringTable, 443, 8, 1633));
					
					// rawData keeps the slice from the start marker up to, but not including, the
					// end marker. Eight replace calls then each swap one table substring for
					// another, in this order, so each later call sees the output of the earlier
					// ones. The field is static and shared, and every extractValue call below
					// reads it.
					NoticeData.rawData = fetchedData.substring(latestStart, latestEnd)
							.replace(XorStringTableAlt.decode(stringTable, 451, 2, 997), XorStringTableAlt.decode(stringTable, 453, 1, 445)).replace(StringDecoder.decode(stringTable, 454, 4, 2734), 
									jp.galrenia.StringDecoder.decode(stringTable, 458, 1, 971)).replace(jp.galrenia.StringDecoder.decode(stringTable, 459, 4, 1022), XorStringTable.decode(stringTable, 463, 1, 2584)).replace(
											XorStringTable.decode(stringTable, 464, 7, 2192), XorStringTable.decode(stringTable, 471, 4, 1710)).replace(XorStringTableAlt.decode(stringTable, 475, 6, 2671), 
											XorStringTable.decode(stringTable, 481, 1, 522)).replace(jp.galrenia.StringDecoder.decode(stringTable, 482, 11, 603), XorStringTableAlt.decode(stringTable, 493, 7, 1702))
											.replace(StringDecoder.decode(stringTable, 500, 11, 1716), XorStringTable.decode(stringTable, 511, 4, 2729)).replace(jp.galrenia.StringDecoder.decode(stringTable, 515, 7, 2284), 
													XorStringTableAlt.decode(stringTable, 522, 4, 1930));
					
					// Each setting is looked up with a key passed through decryptString.
					// extractValue swallows its own failures, so a setting without a closing tag
					// comes back as an empty string rather than null, and the later equals and
					// startsWith calls still work.
					parsedData.display = extractValue(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 526, 24, 925)));
					parsedData.versionCheck = extractValue(decryptString(StringDecoder.decode(stringTable, 550, 24, 3165)));
					// latestVersion, like the three action strings below, goes into a static
					// NoticeData field so that onClick can still reach it after this task has
					// returned.
					NoticeData.latestVersion = extractValue(decryptString(XorStringTable.decode(stringTable, 574, 24, 2367)));
					// versionName can be null; the next line falls back to an empty string in that
					// case.
					String version = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0).versionName;
					// savedVersion is the version an earlier button action stored in preferences,
					// or the app's own versionName when nothing is stored yet. Example: app
					// version 1.0, nothing stored, and latestVersion 2.0 give savedVersion 1.0,
					// which differs, so a version-checked notice is shown.
					NoticeData.savedVersion = prefs.getString(XorStringTableAlt.decode(stringTable, 598, 9, 1135), (version != null && !version.isEmpty()) ? version : "");	
					parsedData.lockDialog = extractValue(decryptString(XorStringTableAlt.decode(stringTable, 607, 24, 3174)));
					parsedData.notCancelable = extractValue(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 631, 44, 2381)));
					parsedData.theme = extractValue(decryptString(StringDecoder.decode(stringTable, 675, 24, 431)));
					parsedData.noDim = extractValue(decryptString(StringDecoder.decode(stringTable, 699, 44, 424)));
					parsedData.title = extractValue(decryptString(StringDecoder.decode(stringTable, 743, 24, 1667)));
					parsedData.titleColor = extractValue(decryptString(XorStringTable.decode(stringTable, 767, 24, 823)));
					parsedData.message = extractValue(decryptString(StringDecoder.decode(stringTable, 791, 24, 1217)));
					parsedData.messageColor = extractValue(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 815, 24, 1698)));
					parsedData.positiveEnabled = extractValue(decryptString(XorStringTableAlt.decode(stringTable, 839, 24, 1357)));
					parsedData.positiveText = extractValue(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 863, 44, 2914)));
					parsedData.positiveColor = extractValue(decryptString(StringDecoder.decode(stringTable, 907, 44, 417)));
					// Action strings are stored statically; onClick trims them and chooses a
					// branch by their prefix.
					NoticeData.positiveAction = extractValue(decryptString(XorStringTable.decode(stringTable, 951, 44, 1150)));
					parsedData.negativeEnabled = extractValue(decryptString(StringDecoder.decode(stringTable, 995, 24, 2801)));
					parsedData.negativeText = extractValue(decryptString(StringDecoder.decode(stringTable, 1019, 44, 2817)));
					parsedData.negativeColor = extractValue(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 1063, 44, 1459)));
					NoticeData.negativeAction = extractValue(decryptString(XorStringTable.decode(stringTable, 1107, 44, 913)));
					parsedData.neutralEnabled = extractValue(decryptString(XorStringTable.decode(stringTable, 1151, 24, 1246)));
					parsedData.neutralText = extractValue(decryptString(StringDecoder.decode(stringTable, 1175, 44, 1657)));
					parsedData.neutralColor = extractValue(decryptString(XorStringTable.decode(stringTable, 1219, 44, 1069)));
					NoticeData.neutralAction = extractValue(decryptString(XorStringTableAlt.decode(stringTable, 1263, 44, 1699)));
				} catch(Exception e){
					publishProgress(new Exception[] {e});
					parsedData = null;
				}
			} else {
				// Empty page or non-200 response: reported with a decryptString message, and the
				// result stays null.
				publishProgress(new Exception[] {new Exception(decryptString(StringDecoder.decode(stringTable, 139, 64, 402)))});
			}
		} else {
			// The url is appended to the message so a debug dialog shows which address was
			// rejected.
			publishProgress(new Exception[] {new Exception(decryptString(XorStringTable.decode(stringTable, 95, 44, 2581)) + url)});
		}
		
		return parsedData;
	}

	// Returns the text of rawData enclosed by the opening and closing markers built from the given key
	private String extractValue(String value) {
		// Fallback returned for a blank key and after any exception.
		String extractedValue = ""; 
		
		try {
			// A blank key returns the empty fallback without touching rawData.
			if(value == null || value.trim().isEmpty()) 
				return extractedValue;
			
			// The opening tag is one table entry, the key, then one more entry. The closing tag on
			// the next line starts with two entries instead, so the two tags differ even for the
			// same key.
			String start = new StringBuilder(StringDecoder.decode(stringTable, 2107, 1, 1081)).append(value).append(jp.galrenia.StringDecoder.decode(stringTable, 2108, 1, 3107)).toString();
			String end = new StringBuilder(XorStringTable.decode(stringTable, 2109, 2, 3074)).append(value).append(XorStringTableAlt.decode(stringTable, 2111, 1, 1388)).toString();
			// Returns the text between the first opening tag and the first closing tag. Example:
			// an opening tag 8 characters long found at index 20 and a closing tag at 35 give the
			// 7 characters from 28 to 34. If the closing tag is missing, substring throws and the
			// empty fallback is kept.
			extractedValue = NoticeData.rawData.substring(NoticeData.rawData.indexOf(start) + start.length(), NoticeData.rawData.indexOf(end));
	    } catch(Exception e) {
	    	// Reported through progress so debug mode can show it, while the remaining settings
	    	// are still parsed.
	    	publishProgress(new Exception[] {e});
	    }
		
		return extractedValue;
	}

	@Override
	public void onPreExecute() {
	    super.onPreExecute();
	}

	@Override
	public void onPostExecute(Object result) {
		// Read before the dialog is built; every builder and toast below uses it as context.
		Activity currentActivity = getActivity();
		super.onPostExecute(result);
		
		// Null whenever doInBackground failed, which skips all UI work.
		NoticeData noticeData = (NoticeData)result;
		
		// A display value equal to a one-entry table string turns the notice off entirely.
		if(noticeData != null && !noticeData.display.equals(jp.galrenia.StringDecoder.decode(stringTable, 3193, 1, 921))) {
			// When versionCheck starts with a one-entry table flag, the dialog appears only while
			// latestVersion differs from savedVersion; without the flag it appears on every run.
			// Example: with the flag set, latestVersion 2.0 and savedVersion 2.0 give no dialog,
			// while savedVersion 1.0 gives one.
			if(!noticeData.versionCheck.startsWith(StringDecoder.decode(stringTable, 3194, 1, 3128)) || (noticeData.versionCheck.startsWith(StringDecoder.decode(stringTable, 3194, 1, 3128)) 
					&& !NoticeData.latestVersion.equals(NoticeData.savedVersion))) {
				final AlertDialog.Builder alert;
				
				// Picks a builder theme by comparing theme with decryptString names, the middle
				// two ignoring case. Any other value, including empty, gets the default builder.
				if(noticeData.theme.equals(decryptString(XorStringTableAlt.decode(stringTable, 3195, 24, 2993)))) 
					alert = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
				else if(noticeData.theme.equals(decryptString(XorStringTableAlt.decode(stringTable, 3261, 24, 2292)))) 
					alert = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				else if(noticeData.theme.equalsIgnoreCase(decryptString(XorStringTableAlt.decode(stringTable, 3285, 24, 2344)))) 
					alert = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_HOLO_LIGHT);
				else if(noticeData.theme.equalsIgnoreCase(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 3309, 24, 3269)))) 
					alert = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_HOLO_DARK);
				else if(noticeData.theme.equals(decryptString(StringDecoder.decode(stringTable, 3333, 24, 2304)))) 
					alert = new AlertDialog.Builder(currentActivity, AlertDialog.THEME_TRADITIONAL);
				else 
					alert = new AlertDialog.Builder(currentActivity);
				
				// Title and message are parsed as HTML, so the page can carry markup in both.
				alert.setTitle(Html.fromHtml(noticeData.title)).setMessage(Html.fromHtml(noticeData.message));
				
				// Each button is added unless its enabled flag equals a one-entry table value. All
				// three use this task as listener, so their clicks reach onClick.
				if(!noticeData.positiveEnabled.equals(XorStringTable.decode(stringTable, 3219, 1, 3085))) 
					alert.setPositiveButton(noticeData.positiveText, this);
				
				if(!noticeData.negativeEnabled.equals(XorStringTableAlt.decode(stringTable, 3220, 1, 428))) 
					alert.setNegativeButton(noticeData.negativeText, this);
				
				if(!noticeData.neutralEnabled.equals(XorStringTableAlt.decode(stringTable, 3221, 1, 854))) 
					alert.setNeutralButton(noticeData.neutralText, this);
				
				// The window and button calls below act on this created dialog, not on the
				// builder.
				final AlertDialog dialog = alert.create();
				
				// setCanceledOnTouchOutside(false) stops only touches outside the dialog; this
				// call does not affect the back key.
				if(noticeData.notCancelable.equals(StringDecoder.decode(stringTable, 3222, 1, 1671))) 
					dialog.setCanceledOnTouchOutside(false);
				
				// A dim amount of 0 leaves the screen behind the dialog undimmed.
				if(noticeData.noDim.equals(XorStringTable.decode(stringTable, 3223, 1, 2397))) 
					dialog.getWindow().setDimAmount(0.0f);
				
				// Shown before the view and button lookups, because AlertDialog installs its
				// content views, and getButton stops returning null, only once the dialog is
				// shown.
				dialog.show();
				
				// When lockDialog matches a one-entry value, a field declared on the dialog's
				// superclass, named by table entries, is set to false; several onClick branches
				// set a field found the same way back to true. A lookup failure is reported and
				// leaves the dialog as it is.
				if(noticeData.lockDialog.equals(jp.galrenia.StringDecoder.decode(stringTable, 3224, 1, 1160))) {
					try {
						Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(stringTable, 3225, 8, 2009));
						field.setAccessible(true);
						field.set(dialog, false);
					} catch(Exception e) {
						publishProgress(new Exception[] {e});
					}
				}
				
				try {
					// Reaches the dialog's controller through a private AlertDialog field, then
					// its title and message TextViews, to apply text colors that the builder has
					// no setter for.
					Field mAlert = AlertDialog.class.getDeclaredField(StringDecoder.decode(stringTable, 3233, 6, 2070));
					mAlert.setAccessible(true);
					Object mAlertController = mAlert.get(dialog);
					Field mTitleView = mAlertController.getClass().getDeclaredField(jp.galrenia.StringDecoder.decode(stringTable, 3239, 10, 346));
					mTitleView.setAccessible(true);
					TextView titleView = (TextView)mTitleView.get(mAlertController);
					// Colors are applied only to views that exist, since either field can hold
					// null.
					if(titleView != null) 
						titleView.setTextColor(Color.parseColor(noticeData.titleColor));
					Field mMessageView = mAlertController.getClass().getDeclaredField(StringDecoder.decode(stringTable, 3249, 12, 545));
					mMessageView.setAccessible(true);
					TextView messageView = (TextView)mMessageView.get(mAlertController);
					if(messageView != null) 
						messageView.setTextColor(Color.parseColor(noticeData.messageColor));
				} catch(Exception e) {
					publishProgress(new Exception[] {e});
				}
				
				// Each button has its own try, so a bad color, or a button that was never added
				// and makes getButton return null, affects only that button.
				try { 
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(noticeData.positiveColor)); 
				} catch(Exception e) { 
					publishProgress(new Exception[] {e}); 
				}
				
				try { 
					dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(noticeData.negativeColor)); 
				} catch(Exception e) { 
					publishProgress(new Exception[] {e}); 
				}
				
				try { 
					dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor(noticeData.neutralColor)); 
				} catch(Exception e) { 
					publishProgress(new Exception[] {e}); 
				}
			}
		}
	}
	
	/**
	 * Handles three link styles, each chosen by a marker passed through decryptString; a url that
	 * matches none does nothing. In every style an optional message marker splits the url: the
	 * text after it is shown as a toast and the url is cut off before it.
	 */
	private final void openLink(String url) {
		Activity currentActivity = getActivity();
		if(url.contains(decryptString(XorStringTable.decode(stringTable, 1307, 24, 1133)))) {
			try {
				if(url.contains(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 1331, 24, 3128)))) {
					// Shows the text starting two characters past the start of the message marker
					// as a long toast.
					Toast.makeText(currentActivity, url.substring(url.indexOf(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 1355, 24, 892))) + 2), Toast.LENGTH_LONG).show();
					// Cuts url just before the marker so the message never reaches the Uri.
					url = url.substring(0, url.indexOf(decryptString(XorStringTable.decode(stringTable, 1379, 24, 2196))));
				}
				
				// Drops the first four characters of url and puts a table prefix in front of the
				// rest. Example: a 10-character url contributes its last 6 characters after the
				// prefix.
				Uri uri = Uri.parse(new StringBuilder(jp.galrenia.StringDecoder.decode(stringTable, 1403, 76, 1717)).append(url.substring(4)).toString());
				// Starts an activity for the Uri with a table intent action; no chooser or flags
				// are added.
				Intent intent = new Intent(XorStringTable.decode(stringTable, 1479, 26, 337), uri);
				currentActivity.startActivity(intent);
			} catch(Exception e) {
			    // A missing handling activity gives a short toast from decryptString; any other
			    // failure shows the exception text.
			    if(e instanceof ActivityNotFoundException)
			    	Toast.makeText(currentActivity, decryptString(XorStringTableAlt.decode(stringTable, 1505, 44, 2248)), Toast.LENGTH_SHORT).show();
			    else 
			    	Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
			}
		} else if(url.contains(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 1549, 24, 1534)))) {
			try {
				if(url.contains(decryptString(XorStringTable.decode(stringTable, 1573, 24, 599)))) {
					Toast.makeText(currentActivity, url.substring(url.indexOf(decryptString(XorStringTableAlt.decode(stringTable, 1597, 24, 2659))) + 2), Toast.LENGTH_LONG).show();
					url = url.substring(0, url.indexOf(decryptString(StringDecoder.decode(stringTable, 1621, 24, 1884))));
				}
				
				// This style drops three leading characters and adds a table suffix as well as a
				// prefix.
				Uri uri = Uri.parse(new StringBuilder(XorStringTableAlt.decode(stringTable, 1645, 59, 1928)).append(url.substring(3)).append(StringDecoder.decode(stringTable, 1704, 30, 2156)).toString());
				Intent intent = new Intent(XorStringTable.decode(stringTable, 1734, 26, 1261), uri);
				currentActivity.startActivity(intent);
			} catch(Exception e) {
			    if(e instanceof ActivityNotFoundException) 
			    	Toast.makeText(currentActivity, decryptString(StringDecoder.decode(stringTable, 1760, 44, 1484)), Toast.LENGTH_SHORT).show();
			    else 
			    	Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
			}
		} else if(url.contains(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 1804, 24, 490)))) {
			try {
				if(url.contains(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 1828, 24, 2205)))) {
					Toast.makeText(currentActivity, url.substring(url.indexOf(decryptString(StringDecoder.decode(stringTable, 1852, 24, 2385))) + 2), Toast.LENGTH_LONG).show();
					url = url.substring(0, url.indexOf(decryptString(StringDecoder.decode(stringTable, 1876, 24, 2789))));
				}
				
				// This style drops four leading characters and wraps the rest between a table
				// prefix and a table suffix.
				Uri uri = Uri.parse(new StringBuilder(XorStringTableAlt.decode(stringTable, 1900, 35, 1926)).append(url.substring(4)).append(StringDecoder.decode(stringTable, 1935, 23, 956)).toString());
				Intent intent = new Intent(jp.galrenia.StringDecoder.decode(stringTable, 1958, 26, 2124), uri);
				currentActivity.startActivity(intent);
			    
			} catch(Exception e) {
			    if(e instanceof ActivityNotFoundException) 
			    	Toast.makeText(currentActivity, decryptString(jp.galrenia.StringDecoder.decode(stringTable, 1984, 44, 2374)), Toast.LENGTH_SHORT).show();
			    else 
			    	Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onProgressUpdate(Object[] errors) {
	    // The cast holds because every publishProgress call in this class passes an Exception[];
	    // only the first element is ever used.
	    super.onProgressUpdate((Exception[])errors);
	    // The trace text is built before the debugMode check, so it is produced even when nothing
	    // is shown.
	    String error = Log.getStackTraceString(((Exception[])errors)[0]);
	    // Error dialogs appear only in debug mode. Because onPostExecute also calls
	    // publishProgress, such a dialog can appear on top of the notice itself.
	    if(debugMode && ((Exception[])errors) != null && ((Exception[])errors)[0] != null && !error.isEmpty()) {
    		// The positive button passes this task and the trace text to StackTraceListener; the
    		// negative button has no listener and only closes the dialog.
    		new AlertDialog.Builder(getActivity()).setTitle(decryptString(XorStringTable.decode(stringTable, 3357, 24, 1483))).setMessage(error)
    			.setPositiveButton(XorStringTable.decode(stringTable, 3381, 2, 438), new StackTraceListener(this, error))
            		.setNegativeButton(StringDecoder.decode(stringTable, 3383, 2, 655), null).create().show();
		}
	}

	/**
	 * Derives a key with PBEKeySpec from a table password and salt, 5 iterations and a 256-bit
	 * length, then decrypts the Base64 input with a table cipher transform and IV. The key is
	 * derived again on every call, so each of the many calls in doInBackground and onClick pays
	 * that cost.
	 */
	private static String decryptString(String encrypted) {
		SecretKeySpec skeySpec = null;
		// Starts as the input, so any failure returns the input unchanged rather than null, and
		// callers go on with that text as it is.
		String decrypted = encrypted;
		byte[] original = null;
		
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance(StringDecoder.decode(stringTable, 2028, 18, 352));
			PBEKeySpec spec = new PBEKeySpec(XorStringTable.decode(stringTable, 2046, 4, 2893).toCharArray(), XorStringTable.decode(stringTable, 2050, 8, 2945).getBytes(XorStringTableAlt.decode(stringTable, 2058, 5, 1737)), 5, 256);
			// Only the derived bytes are kept, wrapped under a three-entry algorithm name.
			skeySpec = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), jp.galrenia.StringDecoder.decode(stringTable, 2063, 3, 2515));
			Cipher cipher = Cipher.getInstance(jp.galrenia.StringDecoder.decode(stringTable, 2066, 20, 2695));
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(StringDecoder.decode(stringTable, 2086, 16, 724).getBytes(XorStringTable.decode(stringTable, 2102, 5, 2679))));
			// Base64.decode throws on invalid text and doFinal on a wrong key or bad padding; both
			// leave original null.
			original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
		} catch (Exception e) { }
		if (original != null) 
			decrypted = new String(original);
		
		return decrypted;
	}

	// Fetches the page and returns its decrypted content, or "" when the response is not 200
	private static String download(String fetchUrl) throws Exception {
		// Lines are appended with no separator, because readLine strips line endings, so the whole
		// page becomes one line before any marker search.
		StringBuffer data = new StringBuffer();
		
		URL url = new URL(fetchUrl);
		HttpURLConnection conn = (HttpURLConnection)url.openConnection();
		// The request method comes from the table. Caches are off, connect and read timeouts are
		// 20000 ms each, and redirects are not followed, so a 3xx response counts as non-200.
		conn.setRequestMethod(XorStringTableAlt.decode(stringTable, 2112, 3, 2753));
		conn.setUseCaches(false);
		conn.setReadTimeout(20000);
		conn.setConnectTimeout(20000);
		conn.setInstanceFollowRedirects(false);
		// Sends one request header whose name and value both come from the table.
		conn.setRequestProperty(XorStringTableAlt.decode(stringTable, 2115, 10, 2538), jp.galrenia.StringDecoder.decode(stringTable, 2125, 145, 2657));

		// getResponseCode performs the request; timeouts and connection errors propagate out of
		// download to doInBackground.
		if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			// Reads with a table charset rather than the one the response declares.
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), XorStringTableAlt.decode(stringTable, 2270, 5, 1263)));
			String line;
			try {
				while ((line = reader.readLine()) != null) 
					data.append(line);
			} finally {
				// The finally block closes the reader and the connection even when reading fails
				// midway.
				reader.close();
				conn.disconnect();
			}
			
			// The joined body passes through AES.getContent and then AES.decryptData;
			// doInBackground runs its marker checks on the text returned here.
			return AES.decryptData(AES.getContent(data.toString()));
		}
		
		// On the non-200 path the connection is closed and "" is returned, which doInBackground
		// reports as an empty response.
		conn.disconnect();
		return "";
	}

	/**
	 * Returns null before any show call and once the Activity has been collected.
	 */
	public static Activity getActivity() { 
		return activityRef.get(); 
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Activity currentActivity = getActivity();
		// The actions are static, so they belong to the latest completed parse; trim removes
		// surrounding whitespace before the prefix tests.
		String positiveAction = NoticeData.positiveAction.trim(), negativeAction = NoticeData.negativeAction.trim(), neutralAction = NoticeData.neutralAction.trim();
		
		switch(which) {
			case DialogInterface.BUTTON_POSITIVE:
				// This prefix sets the superclass field to true, the opposite of the value
				// onPostExecute writes for locked dialogs.
				if(positiveAction.startsWith(decryptString(StringDecoder.decode(stringTable, 2275, 24, 2480)))) {
					try {
						Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(stringTable, 2299, 8, 1650));
						field.setAccessible(true);
						field.set(dialog, true);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(positiveAction.startsWith(decryptString(XorStringTableAlt.decode(stringTable, 2307, 24, 2377)))) {
					try {
						// Finishes the Activity, then kills the process by its own pid, then calls
						// System.exit(0).
						currentActivity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(positiveAction.startsWith(decryptString(XorStringTableAlt.decode(stringTable, 2331, 24, 1305)))) {
					try {
						// An optional message marker makes the text after it show as a long toast;
						// unlike the link branches, the action is not cut here because it is not
						// used afterwards.
						if(positiveAction.contains(decryptString(StringDecoder.decode(stringTable, 2355, 24, 1245)))) 
							Toast.makeText(currentActivity, positiveAction.substring(positiveAction.indexOf(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 2379, 24, 3233))) + 2), Toast.LENGTH_LONG).show();

						// Stores latestVersion under a table key, so on the next fetch
						// savedVersion equals latestVersion and a version-checked notice stays
						// hidden until the page's version changes. Example: stored 2.0 with the
						// page at 2.0 gives no dialog, while a page at 2.1 shows it again.
						prefs.edit().putString(jp.galrenia.StringDecoder.decode(stringTable, 2403, 9, 1544), NoticeData.latestVersion).apply();
						// Then sets the superclass field to true, as the first branch does.
						Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(stringTable, 2412, 8, 1349));
						field.setAccessible(true);
						field.set(dialog, true);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(positiveAction.startsWith(decryptString(XorStringTable.decode(stringTable, 2420, 24, 928)))) {
					try {
						// An optional message marker is shown as a toast and cut off, as in
						// openLink.
						if(positiveAction.contains(decryptString(XorStringTable.decode(stringTable, 2444, 24, 467)))) {
							Toast.makeText(currentActivity, positiveAction.substring(positiveAction.indexOf(decryptString(StringDecoder.decode(stringTable, 2468, 24, 1378))) + 2), Toast.LENGTH_LONG).show();
							positiveAction = positiveAction.substring(0, positiveAction.indexOf(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 2492, 24, 1277))));
						}
						
						// Without a five-entry marker the Uri is the action minus its first two
						// characters. With it, the Uri is the text from two past the last
						// two-entry marker up to the last four-entry marker. Example: those
						// markers at 10 and 30 give characters 12 to 29.
						Uri uri = Uri.parse(!positiveAction.contains(StringDecoder.decode(stringTable, 2516, 5, 1466)) ? positiveAction.substring(2) : positiveAction.substring(positiveAction.lastIndexOf(jp.galrenia.StringDecoder.decode(stringTable, 2547, 2, 1141)) + 2, positiveAction.lastIndexOf(StringDecoder.decode(stringTable, 2549, 4, 1491))));
						// The intent action comes from the table; a missing handler throws and is
						// shown as a toast.
						Intent intent = new Intent(StringDecoder.decode(stringTable, 2521, 26, 1926), uri);
						currentActivity.startActivity(intent);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(positiveAction.startsWith(decryptString(StringDecoder.decode(stringTable, 2553, 24, 467)))) {
					try { 
						// Shows everything after the first two characters as a long toast.
						Toast.makeText(currentActivity, positiveAction.substring(2), Toast.LENGTH_LONG).show(); 
					} catch(Exception e) { 
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show(); 
					}
				} else if(positiveAction.startsWith(XorStringTable.decode(stringTable, 2577, 2, 1485)) || positiveAction.startsWith(StringDecoder.decode(stringTable, 2579, 2, 2292))) { 						
					openLink(positiveAction); 
				}
			break;
			case DialogInterface.BUTTON_NEGATIVE:
				// Same six branches as the positive button, with their own table offsets; only the
				// action string read differs.
				if(negativeAction.startsWith(decryptString(XorStringTableAlt.decode(stringTable, 2581, 24, 2586)))) {
					try {
						Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(stringTable, 2605, 8, 930));
						field.setAccessible(true);
						field.set(dialog, true);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(negativeAction.startsWith(decryptString(StringDecoder.decode(stringTable, 2613, 24, 2927)))) {
					try {
						currentActivity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(negativeAction.startsWith(decryptString(XorStringTableAlt.decode(stringTable, 2637, 24, 853)))) {
					try {
						if(negativeAction.contains(decryptString(XorStringTable.decode(stringTable, 2661, 24, 2532)))) 
							Toast.makeText(currentActivity, negativeAction.substring(negativeAction.indexOf(decryptString(StringDecoder.decode(stringTable, 2685, 24, 1197))) + 2), Toast.LENGTH_LONG).show();
						
						// Stores latestVersion so a version-checked notice stays hidden on later
						// fetches, as in the positive branch.
						prefs.edit().putString(XorStringTableAlt.decode(stringTable, 2709, 9, 2822), NoticeData.latestVersion).apply();
						Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(stringTable, 2718, 8, 2774));
						field.setAccessible(true);
						field.set(dialog, true);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(negativeAction.startsWith(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 2726, 24, 1648)))) {
					try {
						if(negativeAction.contains(decryptString(StringDecoder.decode(stringTable, 2750, 24, 2056)))) {
							Toast.makeText(currentActivity, negativeAction.substring(negativeAction.indexOf(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 2774, 24, 3037))) + 2), Toast.LENGTH_LONG).show();
							negativeAction = negativeAction.substring(0, negativeAction.indexOf(decryptString(StringDecoder.decode(stringTable, 2798, 24, 1147))));
						}
						
						// Uri taken by the same rule as the positive button: from index 2, or
						// between the last two-entry and four-entry markers.
						Uri uri = Uri.parse(!negativeAction.contains(StringDecoder.decode(stringTable, 2822, 5, 576)) ? negativeAction.substring(2) : negativeAction.substring(negativeAction.lastIndexOf(XorStringTableAlt.decode(stringTable, 2853, 2, 2583)) + 2, negativeAction.lastIndexOf(jp.galrenia.StringDecoder.decode(stringTable, 2855, 4, 1288))));
						Intent intent = new Intent(StringDecoder.decode(stringTable, 2827, 26, 1788), uri);
						currentActivity.startActivity(intent);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(negativeAction.startsWith(decryptString(XorStringTable.decode(stringTable, 2859, 24, 2519)))) {
					try { 
						Toast.makeText(currentActivity, negativeAction.substring(2), Toast.LENGTH_LONG).show(); 
					} catch(Exception e) { 
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show(); 
					}
				} else if(negativeAction.startsWith(XorStringTable.decode(stringTable, 2883, 2, 2666)) || negativeAction.startsWith(jp.galrenia.StringDecoder.decode(stringTable, 2885, 2, 2195))) 
					openLink(negativeAction);
			break;
			case DialogInterface.BUTTON_NEUTRAL:
				// Same six branches again, read from the neutral action.
				if(neutralAction.startsWith(decryptString(XorStringTableAlt.decode(stringTable, 2887, 24, 1663)))) {
					try {
						Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(stringTable, 2911, 8, 2822));
						field.setAccessible(true);
						field.set(dialog, true);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(neutralAction.startsWith(decryptString(XorStringTable.decode(stringTable, 2919, 24, 765)))) {
					try {
						currentActivity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(neutralAction.startsWith(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 2943, 24, 1252)))) {
					try {
						if(neutralAction.contains(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 2967, 24, 1012)))) 
							Toast.makeText(currentActivity, neutralAction.substring(neutralAction.indexOf(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 2991, 24, 2150))) + 2), Toast.LENGTH_LONG).show();
						
						// Stores latestVersion, which hides a version-checked notice until the
						// page's version changes.
						prefs.edit().putString(XorStringTable.decode(stringTable, 3015, 9, 433), NoticeData.latestVersion).apply();
						Field field = dialog.getClass().getSuperclass().getDeclaredField(jp.galrenia.StringDecoder.decode(stringTable, 3024, 8, 1005));
						field.setAccessible(true);
						field.set(dialog, true);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(neutralAction.startsWith(decryptString(StringDecoder.decode(stringTable, 3032, 24, 742)))) {
					try {
						if(neutralAction.contains(decryptString(XorStringTable.decode(stringTable, 3056, 24, 1610)))) {
							Toast.makeText(currentActivity, neutralAction.substring(neutralAction.indexOf(decryptString(XorStringTableAlt.decode(stringTable, 3080, 24, 343))) + 2), Toast.LENGTH_LONG).show();
							neutralAction = neutralAction.substring(0, neutralAction.indexOf(decryptString(XorStringTable.decode(stringTable, 3104, 24, 3250))));
						}
						
						// Uri taken by the same rule as the other two buttons.
						Uri uri = Uri.parse(!neutralAction.contains(XorStringTableAlt.decode(stringTable, 3128, 5, 2509)) ? neutralAction.substring(2) : neutralAction.substring(neutralAction.lastIndexOf(jp.galrenia.StringDecoder.decode(stringTable, 3159, 2, 1517)) + 2, neutralAction.lastIndexOf(jp.galrenia.StringDecoder.decode(stringTable, 3161, 4, 2777))));
						Intent intent = new Intent(XorStringTable.decode(stringTable, 3133, 26, 622), uri);
						currentActivity.startActivity(intent);
					} catch(Exception e) {
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
					}
				} else if(neutralAction.startsWith(decryptString(jp.galrenia.StringDecoder.decode(stringTable, 3165, 24, 2949)))) {
					try { 
						Toast.makeText(currentActivity, neutralAction.substring(2), Toast.LENGTH_LONG).show(); 
					} catch(Exception e) { 
						Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show(); 
					}
				} else if(neutralAction.startsWith(jp.galrenia.StringDecoder.decode(stringTable, 3189, 2, 766)) || neutralAction.startsWith(StringDecoder.decode(stringTable, 3191, 2, 1725))) 
					openLink(neutralAction);
			break;
		}
	}
}
