/*
 * Fetches a notice page on a background thread, cuts a marked block out of it and shows its
 * settings as an AlertDialog on the caller's activity. show reuses one shared task, while
 * showAlways starts a new one each time. Both first store the activity weakly and its default
 * preferences in static fields that fetchNotice, onClick and openLink read later. doInBackground
 * passes the URL to fetchNotice, which downloads it through fetch and fills a NoticeData via
 * extractBetween; onPostExecute builds, styles and shows the dialog, and onClick runs the pressed
 * button's action text. Errors go through publishProgress to onProgressUpdate, which shows them
 * only in debug mode.
 */
package jp.galrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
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
 * 参照先から通知内容を取得し、ダイアログとして表示する
 */
public class NoticeTask extends AsyncTask implements DialogInterface.OnClickListener {

    // 暗号化されている文字列テーブル
    private static final short[] encodedStrings = {2913, 606, 582, 605, 2727, 2726, 2740, 2783, 2762, 2847, 2846, 2828, 2919,
            2930, 2970, 2970, 2974, 2289, 2268, 1747, 1756, 1750, 1728, 1757, 1755, 1750, 1692, 1757, 1729, 1692, 1779,
            1729, 1739, 1756, 1745, 1766, 1747, 1729, 1753, 1555, 1598, 1570, 1570, 1574, 1186, 1214, 1214, 1210, 1453,
            1452, 1470, 1493, 1472, 2167, 2166, 2148, 2063, 2074, 2035, 2035, 2039, 1771, 1734, 753, 766, 756, 738, 767,
            761, 756, 702, 767, 739, 702, 721, 739, 745, 766, 755, 708, 753, 739, 763, 2195, 2238, 2210, 2210, 2214,
            627, 623, 623, 619, 2773, 2773, 2769, 2537, 2543, 2546, 2506, 2557, 2518, 2441, 2522, 2527, 2525, 2432,
            2530, 2549, 2507, 2543, 2496, 2526, 2446, 2446, 2515, 2522, 2507, 2432, 2548, 2512, 2505, 2551, 2553, 2539,
            2549, 2524, 2455, 2506, 2525, 2541, 2451, 2514, 2451, 2551, 2558, 2557, 2547, 2553, 2437, 473, 463, 502,
            409, 482, 473, 452, 503, 458, 488, 450, 504, 449, 502, 455, 462, 405, 504, 483, 409, 473, 494, 462, 402,
            400, 457, 484, 495, 468, 501, 485, 472, 474, 407, 489, 457, 495, 488, 399, 462, 452, 452, 473, 468, 483,
            449, 462, 500, 506, 498, 491, 503, 492, 488, 467, 449, 485, 492, 460, 449, 449, 483, 400, 504, 395, 444,
            391, 388, 393, 421, 428, 418, 445, 423, 412, 427, 421, 395, 387, 394, 436, 417, 420, 478, 411, 476, 410,
            445, 421, 447, 407, 469, 419, 394, 419, 412, 424, 440, 387, 424, 443, 419, 476, 441, 389, 386, 477, 464,
            1480, 1515, 1510, 1439, 1533, 1472, 1480, 1507, 1435, 1504, 1491, 1511, 1508, 1473, 1480, 1522, 1478, 1472,
            1513, 1435, 1475, 1472, 1484, 1510, 1505, 1413, 1516, 1519, 1528, 1488, 1520, 1426, 1488, 1522, 1473, 1488,
            1518, 1507, 1501, 1511, 1486, 1528, 1438, 1431, 1314, 1324, 1338, 1297, 1337, 1327, 1345, 1335, 1297, 1357,
            1347, 1370, 1308, 1357, 1329, 1327, 1350, 1342, 1356, 1313, 1314, 1346, 1295, 1324, 1340, 1282, 1350, 1283,
            1351, 1311, 1374, 1349, 1348, 1307, 1299, 1334, 1317, 1314, 1302, 1317, 1328, 1304, 1303, 1370, 1312, 1300,
            1295, 1331, 1339, 1334, 1313, 1316, 1284, 1280, 1350, 1370, 1283, 1370, 1296, 1304, 1281, 1350, 1357, 1283,
            1243, 1260, 1239, 1236, 1241, 1269, 1276, 1266, 1261, 1271, 1228, 1275, 1269, 1243, 1235, 1242, 1252, 1265,
            1268, 1166, 1227, 1164, 1226, 1261, 1269, 1263, 1223, 1157, 1267, 1242, 1267, 1228, 1272, 1256, 1235, 1272,
            1259, 1267, 1164, 1257, 1237, 1234, 1165, 1152, 1835, 1800, 1797, 1916, 1822, 1827, 1835, 1792, 1912, 1795,
            1840, 1796, 1799, 1826, 1835, 1809, 1829, 1827, 1802, 1912, 1824, 1827, 1839, 1797, 1794, 1894, 1807, 1804,
            1819, 1843, 1811, 1905, 1843, 1809, 1826, 1843, 1805, 1792, 1854, 1796, 1837, 1819, 1917, 1908, 28907,
            28897, 3092, -25223, 29530, 16953, 22456, 26944, 2757, 2747, 871, 2145, 2091, 2099, 2172, 880, 1043, 1106,
            1089, 1038, 2714, 1674, 1748, 1732, 1686, 1686, 1689, 1672, 2120, 2070, 2054, 2122, 2206, 2231, 2290, 2290,
            2289, 2177, 1904, 1093, 1033, 1095, 1093, 1051, 1035, 1095, 1093, 1110, 1033, 1095, 2960, 3036, 2962, 2960,
            2947, 3036, 2962, 1869, 1886, 1813, 1816, 1799, 1871, 1869, 1813, 1816, 1799, 1871, 1002, 948, 932, 1000,
            3321, 3306, 3253, 3323, 3321, 3253, 3323, 2975, 3009, 3025, 2973, 1569, 1596, 1605, 1564, 1585, 1614, 1592,
            1539, 1583, 1590, 1552, 1598, 1557, 1605, 1602, 1549, 1602, 1589, 1561, 1582, 1567, 1574, 1610, 1610, 1171,
            1161, 1156, 1168, 1239, 1205, 1172, 1199, 1224, 1205, 1209, 1227, 1169, 1193, 1213, 1166, 1209, 1164, 1206,
            1198, 1200, 1179, 1217, 1217, 939, 987, 979, 1000, 977, 946, 946, 993, 960, 1001, 1015, 1015, 941, 1021,
            1014, 980, 936, 975, 940, 1012, 1019, 968, 932, 932, 3154, 3167, 3159, 3162, 3161, 3153, 3168, 3155, 3140,
            1184, 1239, 1227, 1181, 1171, 1169, 1197, 1230, 1166, 1152, 1166, 1209, 1229, 1194, 1165, 1229, 1153, 1215,
            1228, 1162, 1168, 1183, 1221, 1221, 2052, 2075, 2103, 2109, 2112, 2074, 2106, 2113, 2118, 2097, 2087, 2117,
            2055, 2055, 2065, 2053, 2087, 2072, 2105, 2115, 2083, 2115, 2055, 2110, 2074, 2051, 2057, 2113, 2111, 2106,
            2108, 2090, 2103, 2072, 2077, 2073, 2070, 2106, 2143, 2073, 2103, 2107, 2109, 2125, 2431, 2369, 2320, 2320,
            2385, 2399, 2428, 2412, 2320, 2429, 2412, 2391, 2429, 2386, 2306, 2315, 2398, 2408, 2319, 2411, 2397, 2410,
            2310, 2310, 895, 771, 870, 829, 817, 821, 866, 790, 812, 831, 813, 819, 772, 774, 865, 797, 823, 824, 798,
            895, 806, 772, 774, 768, 824, 831, 866, 771, 814, 822, 877, 786, 768, 791, 827, 891, 772, 771, 816, 891,
            825, 774, 781, 873, 690, 751, 688, 692, 691, 713, 754, 722, 709, 766, 756, 745, 726, 737, 742, 749, 707,
            738, 749, 725, 742, 752, 698, 698, 3283, 3298, 3232, 3321, 3294, 3281, 3233, 3301, 3287, 3270, 3261, 3281,
            3271, 3299, 3327, 3323, 3264, 3323, 3321, 3283, 3243, 3317, 3247, 3247, 3046, 3040, 3031, 3026, 2967, 3046,
            3014, 3016, 3040, 3033, 3008, 3020, 2964, 3016, 2961, 2971, 2970, 3062, 3056, 3049, 2963, 3042, 2974, 2974,
            2930, 2934, 2827, 2838, 2881, 2912, 2833, 2942, 2827, 2933, 2940, 2922, 2902, 2845, 2889, 2844, 2836, 2897,
            2942, 2912, 2910, 2883, 2841, 2841, 1350, 1401, 1392, 1376, 1397, 1361, 1371, 1368, 1404, 1336, 1353, 1383,
            1313, 1366, 1371, 1393, 1312, 1362, 1347, 1377, 1393, 1346, 1326, 1326, 1652, 1564, 1548, 1584, 1580, 1591,
            1557, 1574, 1654, 1539, 1598, 1655, 1652, 1547, 1649, 1582, 1555, 1585, 1660, 1596, 1569, 1536, 1597, 1545,
            1538, 1586, 1570, 1568, 1559, 1654, 1596, 1654, 1551, 1559, 1643, 1577, 1589, 1541, 1652, 1551, 1649, 1557,
            1571, 1657, 1134, 1060, 1124, 1075, 1040, 1051, 1085, 1037, 1125, 1065, 1062, 1030, 1061, 1061, 1081, 1080,
            1124, 1030, 1054, 1077, 1134, 1062, 1046, 1065, 1028, 1036, 1044, 1051, 1073, 1035, 1130, 1036, 1132, 1040,
            1129, 1086, 1139, 1075, 1075, 1061, 1078, 1083, 1079, 1121, 803, 798, 803, 816, 868, 798, 794, 769, 799,
            771, 870, 824, 825, 794, 811, 867, 786, 794, 825, 771, 809, 890, 786, 819, 768, 823, 773, 873, 784, 774,
            773, 800, 789, 871, 869, 793, 779, 823, 827, 805, 825, 791, 818, 876, 1090, 1042, 1142, 1138, 1109, 1103,
            1118, 1121, 1136, 1138, 1108, 1139, 1035, 1043, 1116, 1106, 1039, 1101, 1098, 1097, 1130, 1141, 1049, 1049,
            3128, 3094, 3150, 3154, 3081, 3140, 3118, 3080, 3146, 3118, 3092, 3145, 3076, 3151, 3150, 3114, 3149, 3144,
            3094, 3077, 3098, 3125, 3084, 3077, 3080, 3081, 3108, 3148, 3132, 3125, 3145, 3084, 3093, 3094, 3077, 3079,
            3117, 3122, 3132, 3092, 3130, 3150, 3128, 3136, 2496, 2472, 2545, 2549, 2511, 2510, 2514, 2473, 2523, 2478,
            2523, 2537, 2538, 2465, 2522, 2556, 2547, 2512, 2549, 2518, 2496, 2498, 2553, 2497, 2523, 2498, 2550, 2513,
            2476, 2465, 2505, 2548, 2559, 2496, 2474, 2539, 2483, 2536, 2521, 2472, 2473, 2475, 2547, 2469, 559, 546,
            545, 533, 604, 551, 545, 554, 559, 527, 597, 543, 559, 512, 593, 525, 590, 521, 533, 515, 599, 559, 593,
            597, 532, 555, 529, 605, 550, 563, 546, 573, 565, 544, 590, 558, 535, 516, 597, 573, 573, 586, 552, 600,
            817, 824, 800, 807, 775, 778, 779, 826, 816, 804, 827, 811, 893, 808, 787, 771, 793, 826, 817, 894, 825,
            814, 884, 884, 924, 919, 931, 937, 896, 908, 1010, 909, 928, 1021, 942, 958, 948, 1008, 914, 940, 928, 915,
            919, 912, 957, 1012, 917, 906, 901, 943, 911, 925, 896, 902, 911, 930, 930, 1021, 1008, 934, 910, 938, 935,
            905, 910, 913, 909, 1017, 1927, 1953, 1922, 1976, 1945, 2040, 1923, 1963, 1982, 1936, 1957, 1936, 1927,
            1980, 2018, 2019, 2017, 1946, 2021, 1938, 2017, 1983, 2040, 2027, 1931, 1929, 1982, 1968, 1930, 1942, 1958,
            1929, 1937, 1937, 1979, 1929, 1961, 1957, 1982, 1951, 1950, 1921, 2027, 2030, 1646, 1606, 1626, 1561, 1608,
            1659, 1565, 1662, 1621, 1543, 1539, 1606, 1659, 1557, 1565, 1606, 1640, 1625, 1661, 1606, 1654, 1634, 1600,
            1606, 1647, 1614, 1539, 1622, 1625, 1603, 1626, 1654, 1602, 1613, 1604, 1563, 1633, 1556, 1660, 1566, 1539,
            1543, 1657, 1553, 2175, 2114, 2117, 2119, 2164, 2117, 2158, 2148, 2140, 2145, 2117, 2173, 2169, 2169, 2086,
            2107, 2115, 2152, 2115, 2172, 2146, 2140, 2096, 2096, 1206, 1173, 1180, 1253, 1176, 1199, 1182, 1253, 1254,
            1254, 1153, 1201, 1171, 1189, 1189, 1210, 1156, 1184, 1252, 1159, 1201, 1200, 1258, 1258, 969, 1002, 995,
            922, 999, 976, 993, 922, 921, 921, 1022, 974, 1004, 986, 986, 965, 1019, 991, 923, 1016, 974, 975, 917, 917,
            460, 495, 486, 415, 482, 469, 484, 415, 412, 412, 507, 459, 489, 479, 479, 448, 510, 474, 414, 509, 459,
            458, 400, 400, 3048, 3060, 3060, 3044, 3061, 3052, 3007, 2986, 2986, 3046, 3044, 3063, 3041, 2986, 3062,
            3053, 3050, 3058, 3034, 3061, 3062, 3049, 3046, 3044, 3063, 3041, 3002, 3062, 3063, 3046, 3034, 3057, 3068,
            3061, 3040, 3000, 3052, 3051, 3057, 3040, 3063, 3051, 3044, 3049, 2979, 3062, 3050, 3056, 3063, 3046, 3040,
            3000, 3062, 3053, 3044, 3063, 3040, 3046, 3044, 3063, 3041, 2979, 3059, 3040, 3063, 3062, 3052, 3050, 3051,
            3000, 2996, 2979, 3056, 3052, 3051, 3000, 2359, 2360, 2354, 2340, 2361, 2367, 2354, 2424, 2367, 2360, 2338,
            2355, 2360, 2338, 2424, 2359, 2357, 2338, 2367, 2361, 2360, 2424, 2304, 2335, 2323, 2305, 911, 933, 938,
            971, 906, 940, 930, 938, 909, 985, 978, 979, 906, 983, 947, 914, 901, 919, 918, 950, 929, 947, 903, 945,
            911, 982, 980, 913, 900, 913, 910, 919, 952, 900, 951, 971, 977, 908, 936, 971, 909, 910, 937, 989, 1496,
            1472, 1515, 1510, 1514, 1491, 1498, 1515, 1477, 1500, 1535, 1509, 1487, 1502, 1508, 1502, 1496, 1465, 1457,
            1475, 1508, 1534, 1460, 1460, 3163, 3192, 3185, 3080, 3189, 3138, 3187, 3080, 3083, 3083, 3180, 3164, 3198,
            3144, 3144, 3159, 3177, 3149, 3081, 3178, 3164, 3165, 3079, 3079, 1768, 1739, 1730, 1723, 1734, 1777, 1728,
            1723, 1720, 1720, 1759, 1775, 1741, 1787, 1787, 1764, 1754, 1790, 1722, 1753, 1775, 1774, 1716, 1716, 3005,
            2974, 2967, 3054, 2963, 2980, 2965, 3054, 3053, 3053, 2954, 3002, 2968, 2990, 2990, 2993, 2959, 2987, 3055,
            2956, 3002, 3003, 3041, 3041, 2229, 2217, 2217, 2233, 2216, 2225, 2274, 2295, 2295, 2235, 2233, 2218, 2236,
            2295, 2219, 2224, 2231, 2223, 2183, 2216, 2219, 2228, 2235, 2233, 2218, 2236, 2279, 2219, 2218, 2235, 2183,
            2220, 2209, 2216, 2237, 2277, 2225, 2230, 2220, 2237, 2218, 2230, 2233, 2228, 2302, 2222, 2237, 2218, 2219,
            2225, 2231, 2230, 2277, 2281, 2302, 2221, 2225, 2230, 2277, 1671, 1730, 1728, 1747, 1733, 1790, 1749, 1752,
            1745, 1732, 1692, 1734, 1747, 1742, 1748, 1745, 1671, 1746, 1742, 1748, 1747, 1730, 1732, 1692, 1744, 1747,
            1730, 1742, 1733, 1732, 3099, 3092, 3102, 3080, 3093, 3091, 3102, 3156, 3091, 3092, 3086, 3103, 3092, 3086,
            3156, 3099, 3097, 3086, 3091, 3093, 3092, 3156, 3116, 3123, 3135, 3117, 267, 289, 302, 335, 270, 296, 294,
            302, 265, 349, 342, 343, 270, 339, 311, 278, 257, 275, 274, 306, 293, 311, 259, 309, 267, 338, 336, 277,
            256, 277, 266, 275, 316, 256, 307, 335, 341, 264, 300, 335, 265, 266, 301, 345, 846, 846, 786, 798, 835,
            770, 828, 828, 821, 792, 802, 829, 804, 772, 805, 831, 775, 795, 830, 822, 821, 784, 842, 842, 2804, 2775,
            2782, 2727, 2778, 2797, 2780, 2727, 2724, 2724, 2755, 2803, 2769, 2791, 2791, 2808, 2758, 2786, 2726, 2757,
            2803, 2802, 2728, 2728, 412, 447, 438, 463, 434, 389, 436, 463, 460, 460, 427, 411, 441, 399, 399, 400, 430,
            394, 462, 429, 411, 410, 448, 448, 2998, 2965, 2972, 3045, 2968, 2991, 2974, 3045, 3046, 3046, 2945, 2993,
            2963, 2981, 2981, 3002, 2948, 2976, 3044, 2951, 2993, 2992, 3050, 3050, 954, 934, 934, 928, 935, 950, 1005,
            1016, 1016, 958, 954, 1016, 948, 959, 950, 931, 1000, 948, 959, 950, 931, 904, 931, 942, 935, 946, 1002,
            928, 935, 950, 1009, 930, 958, 953, 1002, 2791, 2743, 2724, 2739, 2738, 2728, 2734, 2735, 2812, 2800, 2791,
            2738, 2739, 2722, 2718, 2741, 2744, 2737, 2724, 2812, 2742, 2724, 2723, 604, 595, 601, 591, 594, 596, 601,
            531, 596, 595, 585, 600, 595, 585, 531, 604, 606, 585, 596, 594, 595, 531, 619, 628, 632, 618, 1996, 2022,
            2025, 1928, 1993, 2031, 2017, 2025, 1998, 1946, 1937, 1936, 1993, 1940, 2032, 2001, 1990, 2004, 2005, 2037,
            2018, 2032, 1988, 2034, 1996, 1941, 1943, 2002, 1991, 2002, 1997, 2004, 2043, 1991, 2036, 1928, 1938, 1999,
            2027, 1928, 1998, 1997, 2026, 1950, 1047, 1029, 1036, 1027, 1025, 1141, 1040, 1070, 1075, 1071, 1039, 1066,
            1062, 1060, 1044, 1039, 1030, 1142, 1197, 1189, 1201, 1213, 1874, 1871, 1797, 1863, 1805, 1869, 1863, 1854,
            2341, 2340, 2358, 2397, 2376, 929, 933, 947, 2190, 2186, 2204, 2272, 2188, 2189, 2188, 2272, 2207, 2180,
            2188, 2204, 2298, 2207, 2222, 2219, 2219, 2214, 2209, 2216, 400, 507, 491, 483, 503, 484, 395, 505, 495,
            401, 510, 490, 510, 491, 419, 399, 3230, 3231, 3213, 3302, 3315, 15198, 15295, 14570, 2253, 14729, 600, 602,
            587, 1976, 1950, 1928, 1951, 1984, 1964, 1930, 1928, 1923, 1945, 887, 853, 832, 851, 854, 854, 859, 789,
            783, 788, 778, 794, 786, 851, 874, 850, 853, 852, 863, 769, 794, 879, 769, 794, 889, 874, 879, 794, 851,
            874, 850, 853, 852, 863, 794, 885, 873, 794, 782, 869, 778, 794, 854, 851, 849, 863, 794, 887, 859, 857,
            794, 885, 873, 794, 866, 769, 794, 863, 852, 791, 847, 841, 787, 794, 891, 842, 842, 854, 863, 877, 863,
            856, 881, 851, 846, 789, 783, 777, 776, 788, 771, 794, 786, 881, 882, 878, 887, 886, 790, 794, 854, 851,
            849, 863, 794, 893, 863, 857, 849, 853, 787, 794, 876, 863, 840, 841, 851, 853, 852, 789, 782, 788, 778,
            788, 783, 794, 887, 853, 856, 851, 854, 863, 789, 770, 891, 776, 771, 777, 794, 873, 859, 860, 859, 840,
            851, 789, 780, 783, 777, 779, 788, 776, 776, 788, 781, 3305, 3304, 3322, 3217, 3204, 1718, 1707, 1694, 1757,
            1723, 1717, 1718, 1723, 1703, 1684, 1685, 1757, 1674, 1731, 1757, 1711, 1695, 1670, 1664, 1759, 1756, 1709,
            1745, 1745, 3237, 3227, 3232, 3239, 3263, 3233, 3238, 3247, 2130, 2137, 2147, 2123, 2113, 2126, 2127, 2127,
            2114, 2125, 2143, 2145, 2170, 2127, 2100, 2164, 2092, 2096, 2121, 2137, 2172, 2122, 2086, 2086, 954, 915,
            958, 913, 902, 926, 934, 925, 908, 966, 950, 952, 951, 946, 898, 967, 923, 930, 923, 946, 918, 915, 969,
            969, 2001, 2034, 2043, 1922, 2047, 1992, 2041, 1922, 1921, 1921, 2022, 2006, 2036, 1986, 1986, 2013, 2019,
            1991, 1923, 2016, 2006, 2007, 1933, 1933, 1392, 1363, 1370, 1315, 1374, 1385, 1368, 1315, 1312, 1312, 1351,
            1399, 1365, 1379, 1379, 1404, 1346, 1382, 1314, 1345, 1399, 1398, 1324, 1324, 3319, 3322, 3314, 3327, 3324,
            3316, 3269, 3318, 3297, 1540, 1594, 1537, 1542, 1566, 1536, 1543, 1550, 1226, 1238, 1218, 1252, 1213, 1250,
            1245, 1262, 1245, 1223, 1207, 1229, 1244, 1247, 1270, 1221, 1219, 1254, 1225, 1220, 1207, 1230, 1202, 1202,
            1800, 1835, 1826, 1883, 1830, 1809, 1824, 1883, 1880, 1880, 1855, 1807, 1837, 1819, 1819, 1796, 1850, 1822,
            1882, 1849, 1807, 1806, 1876, 1876, 1791, 1756, 1749, 1708, 1745, 1766, 1751, 1708, 1711, 1711, 1736, 1784,
            1754, 1772, 1772, 1779, 1741, 1769, 1709, 1742, 1784, 1785, 1699, 1699, 747, 712, 705, 696, 709, 754, 707,
            696, 699, 699, 732, 748, 718, 760, 760, 743, 729, 765, 697, 730, 748, 749, 695, 695, 2105, 2083, 2100, 2103,
            2156, 2456, 2455, 2461, 2443, 2454, 2448, 2461, 2519, 2448, 2455, 2445, 2460, 2455, 2445, 2519, 2456, 2458,
            2445, 2448, 2454, 2455, 2519, 2479, 2480, 2492, 2478, 2715, 2695, 1611, 1624, 1558, 1609, 953, 922, 915,
            1002, 919, 928, 913, 1002, 1001, 1001, 910, 958, 924, 938, 938, 949, 907, 943, 1003, 904, 958, 959, 997,
            997, 1236, 1236, 2860, 2860, 2201, 2180, 2225, 2290, 2196, 2202, 2201, 2196, 2184, 2235, 2234, 2290, 2213,
            2284, 2290, 2176, 2224, 2217, 2223, 2288, 2291, 2178, 2302, 2302, 2607, 2577, 2602, 2605, 2613, 2603, 2604,
            2597, 992, 1003, 977, 1017, 1011, 1020, 1021, 1021, 1008, 1023, 1005, 979, 968, 1021, 902, 966, 926, 898,
            1019, 1003, 974, 1016, 916, 916, 1271, 1246, 1267, 1244, 1227, 1235, 1259, 1232, 1217, 1163, 1275, 1269,
            1274, 1279, 1231, 1162, 1238, 1263, 1238, 1279, 1243, 1246, 1156, 1156, 2068, 2103, 2110, 2119, 2106, 2061,
            2108, 2119, 2116, 2116, 2083, 2067, 2097, 2055, 2055, 2072, 2086, 2050, 2118, 2085, 2067, 2066, 2120, 2120,
            1630, 1661, 1652, 1549, 1648, 1607, 1654, 1549, 1550, 1550, 1641, 1625, 1659, 1613, 1613, 1618, 1644, 1608,
            1548, 1647, 1625, 1624, 1538, 1538, 1662, 1651, 1659, 1654, 1653, 1661, 1612, 1663, 1640, 1402, 1348, 1407,
            1400, 1376, 1406, 1401, 1392, 2115, 2143, 2123, 2157, 2100, 2155, 2132, 2151, 2132, 2126, 2110, 2116, 2133,
            2134, 2175, 2124, 2122, 2159, 2112, 2125, 2110, 2119, 2107, 2107, 2314, 2345, 2336, 2393, 2340, 2323, 2338,
            2393, 2394, 2394, 2365, 2317, 2351, 2329, 2329, 2310, 2360, 2332, 2392, 2363, 2317, 2316, 2390, 2390, 1187,
            1152, 1161, 1264, 1165, 1210, 1163, 1264, 1267, 1267, 1172, 1188, 1158, 1200, 1200, 1199, 1169, 1205, 1265,
            1170, 1188, 1189, 1279, 1279, 1714, 1681, 1688, 1761, 1692, 1707, 1690, 1761, 1762, 1762, 1669, 1717, 1687,
            1697, 1697, 1726, 1664, 1700, 1760, 1667, 1717, 1716, 1774, 1774, 459, 465, 454, 453, 414, 2932, 2939, 2929,
            2919, 2938, 2940, 2929, 2875, 2940, 2939, 2913, 2928, 2939, 2913, 2875, 2932, 2934, 2913, 2940, 2938, 2939,
            2875, 2883, 2908, 2896, 2882, 1798, 1818, 1905, 1890, 1836, 1907, 1392, 1363, 1370, 1315, 1374, 1385, 1368,
            1315, 1312, 1312, 1351, 1399, 1365, 1379, 1379, 1404, 1346, 1382, 1314, 1345, 1399, 1398, 1324, 1324, 1932,
            1932, 2720, 2720, 1192, 1205, 1152, 1219, 1189, 1195, 1192, 1189, 1209, 1162, 1163, 1219, 1172, 1245, 1219,
            1201, 1153, 1176, 1182, 1217, 1218, 1203, 1231, 1231, 2467, 2461, 2470, 2465, 2489, 2471, 2464, 2473, 1067,
            1056, 1050, 1074, 1080, 1079, 1078, 1078, 1083, 1076, 1062, 1048, 1027, 1078, 1101, 1037, 1109, 1097, 1072,
            1056, 1029, 1075, 1119, 1119, 2370, 2411, 2374, 2409, 2430, 2406, 2398, 2405, 2420, 2366, 2382, 2368, 2383,
            2378, 2426, 2367, 2403, 2394, 2403, 2378, 2414, 2411, 2353, 2353, 1616, 1651, 1658, 1539, 1662, 1609, 1656,
            1539, 1536, 1536, 1639, 1623, 1653, 1603, 1603, 1628, 1634, 1606, 1538, 1633, 1623, 1622, 1548, 1548, 2906,
            2937, 2928, 2825, 2932, 2883, 2930, 2825, 2826, 2826, 2925, 2909, 2943, 2889, 2889, 2902, 2920, 2892, 2824,
            2923, 2909, 2908, 2822, 2822, 2084, 2089, 2081, 2092, 2095, 2087, 2070, 2085, 2098, 1254, 1240, 1251, 1252,
            1276, 1250, 1253, 1260, 488, 500, 480, 454, 415, 448, 511, 460, 511, 485, 405, 495, 510, 509, 468, 487, 481,
            452, 491, 486, 405, 492, 400, 400, 2025, 1994, 1987, 1978, 1991, 2032, 1985, 1978, 1977, 1977, 2014, 2030,
            1996, 2042, 2042, 2021, 2011, 2047, 1979, 2008, 2030, 2031, 1973, 1973, 2079, 2108, 2101, 2124, 2097, 2054,
            2103, 2124, 2127, 2127, 2088, 2072, 2106, 2060, 2060, 2067, 2093, 2057, 2125, 2094, 2072, 2073, 2115, 2115,
            2753, 2786, 2795, 2706, 2799, 2776, 2793, 2706, 2705, 2705, 2806, 2758, 2788, 2770, 2770, 2765, 2803, 2775,
            2707, 2800, 2758, 2759, 2717, 2717, 476, 454, 465, 466, 393, 1676, 1667, 1673, 1695, 1666, 1668, 1673, 1731,
            1668, 1667, 1689, 1672, 1667, 1689, 1731, 1676, 1678, 1689, 1668, 1666, 1667, 1731, 1723, 1700, 1704, 1722,
            2858, 2870, 1783, 1764, 1706, 1781, 1543, 1572, 1581, 1620, 1577, 1566, 1583, 1620, 1623, 1623, 1584, 1536,
            1570, 1556, 1556, 1547, 1589, 1553, 1621, 1590, 1536, 1537, 1627, 1627, 2502, 2502, 2770, 2770, 21656,
            21284, 400, 440, 436, 470, 429, 409, 468, 391, 436, 394, 472, 466, 430, 408, 423, 441, 397, 467, 438, 439,
            466, 407, 477, 477, 23487, 23401, 22283, 22403, 24007, 21435, 1357, 1395, 1352, 1359, 1367, 1353, 1358,
            1351, 319, 275, 318, 311, 288, 294, 765, 708, 761, 740, 764, 757, 710, 761, 757, 743, 2872, 2840, 2864,
            2854, 2854, 2868, 2866, 2864, 2819, 2876, 2864, 2850, 420, 420, 396, 420, 447, 421, 389, 415, 401, 416, 431,
            411, 446, 385, 391, 400, 402, 417, 447, 428, 409, 418, 488, 488, 706, 767, 641, 640, 726, 740, 668, 738,
            706, 752, 763, 750, 711, 766, 710, 763, 754, 708, 753, 755, 664, 720, 650, 650, 2661, 2648, 2645, 2676,
            2634, 2665, 2670, 2577, 2579, 2667, 2677, 2579, 2673, 2664, 2659, 2675, 2631, 2678, 2682, 2581, 2672, 2647,
            2589, 2589, 2912, 2916, 2893, 2924, 2902, 2864, 2900, 2906, 2891, 2917, 2895, 2916, 2891, 2898, 2920, 2875,
            2935, 2882, 2865, 2880, 2937, 2898, 2878, 2878, 2807, 2814, 2807, 2780, 2779, 2779, 2805, 2811, 2786, 2698,
            2695, 2774, 2788, 2691, 2814, 2795, 2763, 2786, 2801, 2813, 2782, 2786, 2702, 2702, 20983, 23244, 21125,
            27867};

    /**
     * Default shared preferences of the activity last passed to show or showAlways; null until one
     * of them runs. fetchNotice reads the stored version from it, and onClick writes the latest
     * version into it.
     */
    private static SharedPreferences prefs;
    /**
     * Held weakly so the static field does not keep a finished activity alive. It starts with a
     * null referent, so getActivity returns null before the first show call or after the activity
     * is collected; code that uses the result, such as the package lookup in fetchNotice, then
     * throws.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Single task reused by every show call. An AsyncTask can be executed only once, so a second
     * show call makes execute throw IllegalStateException, which show's catch swallows; showAlways
     * avoids this by creating a fresh task each time.
     */
    private static NoticeTask instance = new NoticeTask();
    /*
     * デバッグ表示フラグ
     */
    private static boolean debugMode = false;

    static {
        // Runs once, when the class is initialized, and writes one debug-level log line whose tag
        // and message are both decoded from the string table.
        Log.d(StringDecoder.decode(encodedStrings, 0, 1, 2819), StringDecoder.decode(encodedStrings, 1, 3, 616));
    }

    /**
     * 通知を取得して表示する（共有インスタンスを使用）
     */
    public static final void show(final Activity activityObj, String url) {

        // Replaces the previously stored activity, so tasks that are already running will also get
        // the new one from getActivity when they next ask for it.
        activityRef = new WeakReference<>(activityObj);

        // Set before the task starts because fetchNotice reads prefs on the worker thread and
        // onClick writes it on the UI thread.
        prefs = PreferenceManager.getDefaultSharedPreferences(activityObj);

        // Keeps the caller's string as the fallback for when the Base64 step below fails or
        // produces text without the expected marker.
        String noticeUrl = url;
        try {
            // Treats the argument as possibly Base64 text: its bytes, taken in a charset named by
            // a decoded string, go through Base64.decode with DEFAULT flags. Malformed input makes
            // Base64.decode throw IllegalArgumentException, which lands in the empty catch and
            // leaves noticeUrl unchanged.
            byte[] decoded = Base64.decode(noticeUrl.getBytes(StringDecoder.decode(encodedStrings, 4, 5, 2802)),
                    Base64.DEFAULT);
            // Rebuilds text from the decoded bytes using a second decoded charset name; an
            // unsupported name also throws and falls back to the original string.
            String decodedUrl = new String(decoded, StringDecoder.decode(encodedStrings, 9, 5, 2890));

            // Accepts the decoded text only if it contains a 3-character decoded marker. A plain
            // URL that happens to be valid Base64 decodes to text without the marker, so the URL
            // is kept as given.
            noticeUrl = decodedUrl.contains(XorStringTableAlt.decode(encodedStrings, 14, 3, 3054)) ? decodedUrl : noticeUrl;
        } catch (Exception e) {
            // Base64 でなければ渡された文字列をそのまま使う
        }

        // Any exception from here on is swallowed and nothing is fetched or shown. That includes a
        // null url (which already failed the Base64 step), a missing class and a repeated execute.
        try {
            // debugMode is static, so this 2-character prefix test on the final URL decides for
            // every later task, including ones started by showAlways, whether onProgressUpdate
            // shows error dialogs.
            debugMode = noticeUrl.startsWith(jp.galrenia.StringDecoder.decode(encodedStrings, 17, 2, 2228));

            // 起動できるかテスト
            Class.forName(XorStringTable.decode(encodedStrings, 19, 20, 1714));
            // Reached only when Class.forName above finds the named class; a
            // ClassNotFoundException skips the fetch. Before the URL is passed on, every
            // occurrence of a 5-character decoded substring is replaced by a 4-character one. The
            // URL then goes in as a one-element String array, and execute runs doInBackground on a
            // worker thread.
            instance.execute(new String[]{noticeUrl.replace(jp.galrenia.StringDecoder.decode(encodedStrings, 39, 5, 1622),
                    StringDecoder.decode(encodedStrings, 44, 4, 1226))});
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * 通知を取得して表示する（毎回新しいタスクを使用）
     */
    public static final void showAlways(final Activity activityObj, String url) {

        // Same setup as in show. The only difference is the new NoticeTask created below, so
        // repeated calls each fetch and may each show a dialog.
        activityRef = new WeakReference<>(activityObj);

        prefs = PreferenceManager.getDefaultSharedPreferences(activityObj);

        // Fallback value, kept when the Base64 attempt fails or its result lacks the marker.
        String noticeUrl = url;
        try {
            // Same Base64 attempt as in show, with its own decoded charset name; any failure keeps
            // the argument as it is.
            byte[] decoded = Base64.decode(noticeUrl.getBytes(jp.galrenia.StringDecoder.decode(encodedStrings, 48, 5, 1528)),
                    Base64.DEFAULT);
            // Charset for turning the decoded bytes back into text; an unsupported name falls back
            // the same way.
            String decodedUrl = new String(decoded, StringDecoder.decode(encodedStrings, 53, 5, 2082));

            // Same 3-character marker test as in show, deciding whether the decoded text replaces
            // the argument.
            noticeUrl = decodedUrl.contains(XorStringTableAlt.decode(encodedStrings, 58, 3, 1927)) ? decodedUrl : noticeUrl;
        } catch (Exception e) {
            // Base64 でなければ渡された文字列をそのまま使う
        }

        // Exceptions from the prefix test, the class check or execute are swallowed here as in
        // show.
        try {
            // Overwrites the shared debugMode flag just as show does, so the most recent call
            // decides for all tasks.
            debugMode = noticeUrl.startsWith(XorStringTable.decode(encodedStrings, 61, 2, 1710));

            // 起動できるかテスト
            Class.forName(XorStringTable.decode(encodedStrings, 63, 20, 656));
            // A new task per call, so execute never hits the run-once limit. The URL gets the same
            // kind of substring replacement as in show before it is wrapped in a String array.
            new NoticeTask().execute(new String[]{noticeUrl.replace(jp.galrenia.StringDecoder.decode(encodedStrings, 83, 5, 2262),
                    StringDecoder.decode(encodedStrings, 88, 4, 539))});
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * 参照先から通知内容を取得して解析する
     */
    private NoticeData fetchNotice(String[] referenceUrl) {
        // Captured up front but used only for the package lookup below. If the weak reference is
        // already empty, that lookup throws inside the try and the method returns null.
        Activity currentActivity = getActivity();
        // null is the failure result; onPostExecute treats it as nothing to show.
        NoticeData notice = null;

        // nullか空であれば
        if (referenceUrl[0] == null || referenceUrl[0].trim().isEmpty() || !referenceUrl[0].contains(XorStringTable
                .decode(encodedStrings, 92, 3, 2721))) {
            // Rejects a null, blank or marker-less URL before any network work. The message is
            // decrypted table text with the URL appended, so a null URL appears as the text null.
            // The user sees it only in debug mode.
            publishProgress(new Exception[]{new Exception(decrypt(XorStringTable.decode(encodedStrings, 95, 44, 2488)) + referenceUrl[0])});
            // Returns the still-null notice, so the background result signals failure.
            return notice;
        }

        // Left null if fetch throws; the blank check further down covers a fetch that returns
        // normally but without content.
        String html = null;
        try {
            // 参照先 HTML の取得
            html = fetch(referenceUrl[0]);
        } catch (Exception e) {
            // Network, timeout and decryption errors from fetch are reported rather than rethrown,
            // so the task always finishes normally and onPostExecute still runs.
            publishProgress(new Exception[]{e});
            return notice;
        }

        // nullか空であれば
        if (html == null || html.trim().isEmpty()) {
            // fetch returns an empty string for any response other than HTTP 200, so this branch
            // also covers redirects and server errors.
            publishProgress(new Exception[]{new Exception(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 139, 64, 416)))});
            return notice;
        }

        try {
            // Both block markers must occur somewhere in the page; otherwise the exception thrown
            // here carries a decrypted message into the catch below.
            if (!html.contains(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 203, 44, 493))) || !html
                    .contains(decrypt(StringDecoder.decode(encodedStrings, 247, 44, 1450)))) {
                throw new Exception(decrypt(XorStringTableAlt.decode(encodedStrings, 291, 64, 1397)));
            }

            // The raw block, both versions and the three button actions go to static NoticeData
            // fields shared by every task, while the remaining settings live on this instance.
            notice = new NoticeData();

            // to is the last occurrence of the end marker. Example: with the end marker at 500 and
            // start markers at 40 and 300, from becomes 300, so only the last block counts. If the
            // end marker is absent, to is -1, lastIndexOf with -1 returns -1, and the check below
            // throws.
            int to = html.lastIndexOf(decrypt(StringDecoder.decode(encodedStrings, 355, 44, 1213)));
            // Searches backwards from to, so the start marker found is the one closest before the
            // end marker.
            int from = html.lastIndexOf(decrypt(XorStringTable.decode(encodedStrings, 399, 44, 1865)), to);

            // A missing start marker aborts parsing; the exception's message is a decoded
            // 8-character string rather than a decrypted one.
            if (from == -1) {
                throw new Exception(XorStringTable.decode(encodedStrings, 443, 8, 3124));
            }

            // The block runs from the start of the start marker up to, but not including, the end
            // marker, so the start marker stays in rawContent. Eight replace calls then swap
            // decoded sequences for other decoded ones in order, so each later pair also sees text
            // produced by earlier ones. extractBetween reads the static result.
            NoticeData.rawContent = html.substring(from, to)
                    .replace(StringDecoder.decode(encodedStrings, 451, 2, 2713),
                            StringDecoder.decode(encodedStrings, 453, 1, 837))
                    .replace(XorStringTable.decode(encodedStrings, 454, 4, 2119),
                            StringDecoder.decode(encodedStrings, 458, 1, 844))
                    .replace(jp.galrenia.StringDecoder.decode(encodedStrings, 459, 4, 1077),
                            XorStringTable.decode(encodedStrings, 463, 1, 2724))
                    .replace(XorStringTableAlt.decode(encodedStrings, 464, 7, 1718),
                            jp.galrenia.StringDecoder.decode(encodedStrings, 471, 4, 2164))
                    .replace(XorStringTable.decode(encodedStrings, 475, 6, 2242),
                            jp.galrenia.StringDecoder.decode(encodedStrings, 481, 1, 1868))
                    .replace(XorStringTable.decode(encodedStrings, 482, 11, 1145),
                            StringDecoder.decode(encodedStrings, 493, 7, 2988))
                    .replace(XorStringTableAlt.decode(encodedStrings, 500, 11, 1905),
                            XorStringTableAlt.decode(encodedStrings, 511, 4, 982))
                    .replace(jp.galrenia.StringDecoder.decode(encodedStrings, 515, 7, 3269),
                            StringDecoder.decode(encodedStrings, 522, 4, 2979))
                    ;

            // Each tag name is decrypted before extractBetween looks it up; a tag missing from the
            // block gives an empty string instead of stopping the parse. onPostExecute uses
            // showMode and dismissMode to decide whether anything is shown.
            notice.showMode = extractBetween(decrypt(StringDecoder.decode(encodedStrings, 526, 24, 1655)));
            notice.dismissMode = extractBetween(decrypt(XorStringTable.decode(encodedStrings, 550, 24, 1276)));
            // The notice's version text. It is static so that onClick can still save it after this
            // task has returned.
            NoticeData.latestVersion = extractBetween(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 574, 24, 921)));

            // An empty default, so savedVersion is non-null even when the package has no
            // versionName.
            String nowVersion = "";
            // Looks up this app's own package; if getActivity returned null, this line throws into
            // the catch and the result becomes null.
            PackageInfo info = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0);
            if (info.versionName != null && !info.versionName.isEmpty()) {
                nowVersion = info.versionName;
            }

            // Reads the version stored by earlier runs under a decoded 9-character key. When
            // nothing is stored yet, the installed version is the default. So with the dismiss
            // rule active, a notice whose latestVersion equals the installed versionName is hidden
            // even on the first run.
            NoticeData.savedVersion = prefs.getString(XorStringTable.decode(encodedStrings, 598, 9, 3126), nowVersion);

            // dialogShowing, cancelable, style and dimBackground steer behaviour and look in
            // onPostExecute, where each is compared with a decoded or decrypted value.
            notice.dialogShowing = extractBetween(decrypt(XorStringTable.decode(encodedStrings, 607, 24, 1272)));
            notice.cancelable = extractBetween(decrypt(XorStringTableAlt.decode(encodedStrings, 631, 44, 2160)));
            notice.style = extractBetween(decrypt(XorStringTableAlt.decode(encodedStrings, 675, 24, 2363)));
            notice.dimBackground = extractBetween(decrypt(XorStringTableAlt.decode(encodedStrings, 699, 44, 852)));

            // Title and message are later passed through Html.fromHtml, so they may carry markup;
            // the two color strings go to Color.parseColor.
            notice.title = extractBetween(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 743, 24, 647)));
            notice.titleColor = extractBetween(decrypt(StringDecoder.decode(encodedStrings, 767, 24, 3218)));
            notice.message = extractBetween(decrypt(XorStringTableAlt.decode(encodedStrings, 791, 24, 2979)));
            notice.messageColor = extractBetween(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 815, 24, 2852)));

            // Each button has an enable flag, a label, a color and an action string. The action is
            // static because onClick reads it when the user presses the button, long after
            // doInBackground has returned.
            notice.positiveEnabled = extractBetween(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 839, 24, 1299)));
            notice.positiveText = extractBetween(decrypt(StringDecoder.decode(encodedStrings, 863, 44, 1604)));
            notice.positiveColor = extractBetween(decrypt(XorStringTable.decode(encodedStrings, 907, 44, 1116)));
            NoticeData.positiveAction = extractBetween(decrypt(XorStringTableAlt.decode(encodedStrings, 951, 44, 849)));

            // The negative button's fields follow the same layout as the positive ones.
            notice.negativeEnabled = extractBetween(decrypt(XorStringTable.decode(encodedStrings, 995, 24, 1060)));
            notice.negativeText = extractBetween(decrypt(StringDecoder.decode(encodedStrings, 1019, 44, 3197)));
            notice.negativeColor = extractBetween(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1063, 44, 2456)));
            NoticeData.negativeAction = extractBetween(decrypt(XorStringTableAlt.decode(encodedStrings, 1107, 44, 613)));

            // The neutral button's fields follow the same layout again.
            notice.neutralEnabled = extractBetween(decrypt(XorStringTableAlt.decode(encodedStrings, 1151, 24, 841)));
            notice.neutralText = extractBetween(decrypt(XorStringTableAlt.decode(encodedStrings, 1175, 44, 964)));
            notice.neutralColor = extractBetween(decrypt(StringDecoder.decode(encodedStrings, 1219, 44, 2003)));
            NoticeData.neutralAction = extractBetween(decrypt(XorStringTable.decode(encodedStrings, 1263, 44, 1580)));

        } catch (Exception e) {
            // Any parse failure is reported and turns the whole result into null. Static
            // NoticeData fields assigned before the failure keep their new values.
            publishProgress(new Exception[]{e});
            notice = null;
            return notice;
        }

        // Non-null only when every step above completed.
        return notice;
    }

    /**
     * リンク種別に応じた外部アプリを開く
     */
    private final void openLink(String link) {
        // onClick sends here actions that begin with one of two 2-character prefixes. The link
        // picks one of three branches by which decrypted marker it contains, tested in that order;
        // a link matching none of them does nothing.
        Activity currentActivity = getActivity();
        // First branch: on a match, the URI is built from a decoded prefix and the link minus its
        // first four characters.
        if (link.contains(decrypt(XorStringTable.decode(encodedStrings, 1307, 24, 2061)))) {
            try {
                // Optional note split off the link. Example: if the first index lookup returns 20,
                // the toast shows the text from index 22 on; if the cut lookup returns 20, the
                // link keeps indices 0 to 19. A lookup that finds nothing returns -1, so the toast
                // would start at index 1 and the cut would throw into the catch.
                if (link.contains(decrypt(XorStringTable.decode(encodedStrings, 1331, 24, 1239)))) {
                    Toast.makeText(currentActivity, link.substring(link
                            .indexOf(decrypt(StringDecoder.decode(encodedStrings, 1355, 24, 936))) + 2), Toast
                            .LENGTH_LONG).show();
                    link = link.substring(0, link.indexOf(decrypt(XorStringTableAlt.decode(encodedStrings,
                            1379, 24, 429))));
                }
                // Example: for a 30-character link, characters 4 to 29 are appended to the decoded
                // prefix; the intent action below is also a decoded string.
                Uri uri = Uri.parse(new StringBuilder(XorStringTable.decode(encodedStrings, 1403, 76,
                        2949)).append(link.substring(4)).toString());
                Intent i = new Intent(XorStringTable.decode(encodedStrings, 1479, 26,
                        2390), uri);
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent.
                currentActivity.startActivity(i);
            } catch (Exception e) {
                // That case gets a short toast with a decrypted message; any other exception is
                // shown as a long toast of its text.
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(StringDecoder.decode(encodedStrings, 1505, 44, 992)), Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (link.contains(decrypt(StringDecoder.decode(encodedStrings, 1549, 24, 1417)))) {
            // Second branch: the same note handling, but the URI drops three characters of the
            // link and adds both a decoded prefix and a decoded suffix.
            try {
                // Same optional note: the toast starts two characters past the looked-up index,
                // and the link is cut at the other lookup.
                if (link.contains(decrypt(XorStringTableAlt.decode(encodedStrings, 1573, 24, 3130)))) {
                    Toast.makeText(currentActivity, link.substring(link
                            .indexOf(decrypt(XorStringTable.decode(encodedStrings, 1597, 24, 1673))) + 2), Toast
                            .LENGTH_LONG).show();
                    link = link.substring(0, link.indexOf(decrypt(StringDecoder.decode(encodedStrings,
                            1621, 24, 3036))));
                }
                // Example: for the link "abcdef", "def" is placed between the decoded prefix and
                // suffix.
                Uri uri = Uri.parse(new StringBuilder(XorStringTableAlt.decode(encodedStrings,
                        1645, 59, 2264)).append(link.substring(3))
                        .append(XorStringTableAlt.decode(encodedStrings, 1704, 30, 1697)).toString());
                Intent i = new Intent(jp.galrenia.StringDecoder.decode(encodedStrings, 1734, 26,
                        3194), uri);
                currentActivity.startActivity(i);
            } catch (Exception e) {
                // Same two-way error handling as the first branch: a short decrypted toast when no
                // app is found, the exception text otherwise.
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1760, 44, 356)), Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (link.contains(decrypt(XorStringTable.decode(encodedStrings, 1804, 24, 887)))) {
            // Third branch: the same pattern, dropping four characters and wrapping the rest in
            // another decoded prefix and suffix.
            try {
                // Same optional note and cut as in the other branches.
                if (link.contains(decrypt(StringDecoder.decode(encodedStrings, 1828, 24, 2709)))) {
                    Toast.makeText(currentActivity, link.substring(link
                            .indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 1852, 24, 509))) + 2), Toast
                            .LENGTH_LONG).show();
                    link = link.substring(0, link.indexOf(decrypt(StringDecoder.decode(encodedStrings,
                            1876, 24, 3031))));
                }
                // Example: for the link "abcdefg", "efg" is placed between the decoded prefix and
                // suffix.
                Uri uri = Uri.parse(new StringBuilder(jp.galrenia.StringDecoder.decode(encodedStrings, 1900, 35,
                        983)).append(link.substring(4))
                        .append(XorStringTableAlt.decode(encodedStrings, 1935, 23, 2753)).toString());
                Intent i = new Intent(XorStringTableAlt.decode(encodedStrings, 1958, 26,
                        573), uri);
                currentActivity.startActivity(i);
            } catch (Exception e) {
                // Same two-way error handling as the other branches.
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(StringDecoder.decode(encodedStrings, 1984, 44, 1955)), Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * 復号化（失敗した場合は入力をそのまま返す）
     */
    private static String decrypt(String message) {
        // null marks failure. Returning the input unchanged lets callers pass strings that are not
        // ciphertext and still use them as they are.
        byte[] plainText = null;
        try {
            // The key is derived again on every call: a SecretKeyFactory for a decoded algorithm
            // name turns a 4-character password and an 8-character salt (bytes in a decoded
            // charset) into a 256-bit key using 5 iterations. The key bytes are then wrapped for a
            // decoded 3-character algorithm name. The inputs are fixed, so every call yields the
            // same key.
            SecretKeySpec skeySpec = new SecretKeySpec(SecretKeyFactory.getInstance(XorStringTable.decode(encodedStrings,
                    2028, 18, 1095)).generateSecret(new PBEKeySpec(XorStringTable.decode(encodedStrings, 2046, 4, 1244).toCharArray(),
                    XorStringTable.decode(encodedStrings, 2050, 8, 1910).getBytes(XorStringTable.decode(encodedStrings, 2058, 5, 2416)), 5, 256)).getEncoded(), XorStringTable.decode(encodedStrings, 2063, 3, 992));

            // Cipher transformation is a decoded string; the IV is the byte form of a 16-character
            // decoded string in another decoded charset.
            Cipher cipher = Cipher.getInstance(XorStringTable.decode(encodedStrings, 2066, 20, 2255));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(StringDecoder.decode(
                    encodedStrings, 2086, 16, 470).getBytes(XorStringTable.decode(
                    encodedStrings, 2102, 5, 3275))));
            // message is Base64-decoded first. Bad Base64, a wrong key or bad padding throws, and
            // the empty catch leaves plainText null.
            plainText = cipher.doFinal(Base64.decode(message, Base64.DEFAULT));

        } catch (Exception e) {
        }

        // Plain bytes become a String in the platform default charset. On failure the original
        // input comes back, so decrypt itself never throws.
        return plainText != null ? new String(plainText) : message;
    }

    /**
     * 参照先を取得して復号した内容を返す
     */
    private static String fetch(String url) throws Exception {
        // Collects the body lines before they are decoded.
        StringBuilder total = new StringBuilder();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The request method is a decoded 3-character string. Caches are off, so each call goes to
        // the server instead of reusing a stored response.
        connection.setRequestMethod(XorStringTableAlt.decode(encodedStrings, 2112, 3, 543));
        connection.setUseCaches(false);
        // 20,000 ms each for connecting and reading. A timeout throws SocketTimeoutException out
        // of this method into fetchNotice's catch.
        connection.setReadTimeout(20000);
        connection.setConnectTimeout(20000);
        // Redirects are not followed, so a 3xx answer fails the 200 check below and yields an
        // empty string.
        connection.setInstanceFollowRedirects(false);
        // Sets one request header whose name and 145-character value are both decoded strings.
        connection.setRequestProperty(XorStringTable.decode(encodedStrings, 2115, 10, 2029), StringDecoder.decode(
                encodedStrings, 2125, 145, 826));
        // getResponseCode sends the request. Only HTTP 200 reads a body.
        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // The body is read in a charset named by a decoded string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), XorStringTable.decode(
                    encodedStrings, 2270, 5, 3260)));
            String line;
            try {
                // readLine strips line terminators and the loop adds none back, so "a\nb" becomes
                // "ab". The joined text then goes through AES.getContent, that result through
                // AES.decryptData, and the outcome is what fetchNotice parses.
                while ((line = reader.readLine()) != null) {
                    total.append(line);
                }
            } finally {
                // The finally block closes the reader and disconnects even when reading throws;
                // the exception still propagates to the caller.
                reader.close();
                connection.disconnect();
            }

            // レスポンス準備完了
            return AES.decryptData(AES.getContent(total.toString()));
        }

        // Non-200 path: releases the connection and returns the empty string that fetchNotice
        // reports as an empty page.
        connection.disconnect();
        return "";
    }

    /*
     * -----------------------------------------------------------------------------
     * バックグランド処理
     * （リファレンスの取得）
     * -----------------------------------------------------------------------------
     */
    @Override
    public Object doInBackground(Object[] referenceUrl) {
        // Runs on the worker thread. The cast succeeds because show and showAlways pass a
        // String[], which execute hands over as the params array itself.
        return fetchNotice((String[]) referenceUrl);
    }

    /*
     * -----------------------------------------------------------------------------
     * 非同期処理前に実行
     * -----------------------------------------------------------------------------
     */
    @Override
    public void onPreExecute() {
        // No setup runs before the background step; only the superclass hook is called.
        super.onPreExecute();
    }

    /*
     * -----------------------------------------------------------------------------
     * 処理後の結果を利用
     * -----------------------------------------------------------------------------
     */
    @Override
    public void onPostExecute(Object obj) {
        // Runs on the UI thread with doInBackground's return value; null means the fetch or parse
        // failed.
        NoticeData result = (NoticeData) obj;
        super.onPostExecute(result);

        // 通知なし、または条件が満たされているなら実行しない
        if (result == null || result.showMode.equals(XorStringTableAlt.decode(encodedStrings, 3193, 1, 1515))
                || (result.dismissMode.startsWith(jp.galrenia.StringDecoder.decode(
                encodedStrings, 3194, 1, 3108)) && NoticeData
                .latestVersion.equals(NoticeData.savedVersion))) {
            // Skipped when the result is null, when showMode equals a decoded one-character value,
            // or when dismissMode starts with a decoded character and latestVersion equals
            // savedVersion. Example: after onClick saved version 2.0 and the notice still says
            // 2.0, the dismiss rule hides it; raising the notice to 2.1 shows it again.
            return;
        }

        AlertDialog.Builder builder;
        // style is compared with five decrypted names. The first, second and fifth comparisons are
        // case-sensitive, the third and fourth ignore case, and anything else falls through to the
        // default theme.
        String style = result.style;
        // Whatever the weak reference holds now; this can differ from the activity this task
        // started with if show was called again meanwhile.
        Activity activity = getActivity();
        if (style.equals(decrypt(StringDecoder.decode(encodedStrings, 3195, 24, 480)))) {
            builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else if (style.equals(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 3261, 24, 469)))) {
            builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        } else if (style.equalsIgnoreCase(decrypt(XorStringTableAlt.decode(encodedStrings, 3285, 24, 695)))) {
            builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
        } else if (style.equalsIgnoreCase(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 3309, 24, 2592)))) {
            builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
        } else if (style.equals(decrypt(StringDecoder.decode(encodedStrings, 3333, 24, 2819)))) {
            builder = new AlertDialog.Builder(activity, AlertDialog.THEME_TRADITIONAL);
        } else {
            // Fallback branch: the builder takes the activity's own dialog theme.
            builder = new AlertDialog.Builder(activity);
        }

        // Title and message are parsed as HTML, so markup in the notice renders as formatting.
        builder.setTitle(Html.fromHtml(result.title))
                .setMessage(Html.fromHtml(result.message));

        // A button is added unless its enable flag equals a decoded one-character value, so an
        // empty flag still adds it. Every button uses this task as its listener, which routes
        // clicks to onClick.
        if (!result.positiveEnabled.equals(XorStringTable.decode(encodedStrings, 3219, 1, 2764))) {
            builder.setPositiveButton(result.positiveText, this);
        }
        // Same rule for the negative button.
        if (!result.negativeEnabled.equals(XorStringTableAlt.decode(encodedStrings, 3220, 1, 2586))) {
            builder.setNegativeButton(result.negativeText, this);
        }
        // Same rule for the neutral button.
        if (!result.neutralEnabled.equals(XorStringTableAlt.decode(encodedStrings, 3221, 1, 1656))) {
            builder.setNeutralButton(result.neutralText, this);
        }

        // Created before show so that the touch and dim settings below apply to the dialog's
        // window.
        final AlertDialog dialog = builder.create();

        // Only touches outside the dialog are blocked; the back key can still cancel it because
        // setCancelable is never called.
        if (result.cancelable.equals(StringDecoder.decode(encodedStrings, 3222, 1, 1776))) {
            dialog.setCanceledOnTouchOutside(false);
        }

        if (result.dimBackground.equals(XorStringTable.decode(encodedStrings, 3223, 1, 711))) {
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            dialog.getWindow().setDimAmount(0);
        }

        // Shown before the colors are set, because the button views that getButton returns exist
        // only once the dialog has been shown.
        dialog.show();

        // When dialogShowing equals a decoded value, a private field declared by the dialog's
        // superclass, found by a decoded 8-character name, is set to false through reflection. The
        // button handlers in onClick later set a field found the same way to true. Failures are
        // only reported.
        if (result.dialogShowing.equals(XorStringTableAlt.decode(encodedStrings, 3224, 1, 3259))) {
            try {
                java.lang.reflect.Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable
                        .decode(encodedStrings, 3225, 8, 1312));
                field.setAccessible(true);
                field.set(dialog, false);
            } catch (Exception e) {
                publishProgress(new Exception[]{e});
            }
        }

        // Title and message colors are set through reflection: a private AlertDialog field holds a
        // controller object, and two of its declared fields are read as TextViews. If a name does
        // not exist on the running platform, NoSuchFieldException lands in the catch and both
        // colors stay at their defaults.
        try {
            // メッセージとタイトルの文字色設定
            java.lang.reflect.Field controllerField = AlertDialog.class.getDeclaredField(jp.galrenia.StringDecoder.decode(
                    encodedStrings, 3233, 6, 338));
            controllerField.setAccessible(true);
            Object alertController = controllerField.get(dialog);

            java.lang.reflect.Field titleField = alertController.getClass().getDeclaredField(jp.galrenia.StringDecoder.decode(encodedStrings, 3239, 10, 656));
            titleField.setAccessible(true);
            TextView titleView = (TextView) titleField.get(alertController);
            // parseColor throws IllegalArgumentException on an empty or unknown color string.
            // Because both colors share one try, a bad title color also skips the message color.
            if (titleView != null) titleView.setTextColor(Color.parseColor(result.titleColor));

            java.lang.reflect.Field messageField = alertController.getClass().getDeclaredField(jp.galrenia.StringDecoder.decode(encodedStrings, 3249, 12, 2901));
            messageField.setAccessible(true);
            TextView messageView = (TextView) messageField.get(alertController);
            // A null view is skipped silently rather than reported.
            if (messageView != null) messageView.setTextColor(Color.parseColor(result.messageColor));
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
        }

        // ボタンの文字色設定
        try {
            // Each button has its own try, so one bad color or missing button does not stop the
            // others. getButton returns null for a button that was never added, and the resulting
            // NullPointerException is reported.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(result.positiveColor));
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
        }
        try {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(result.negativeColor));
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
        }
        try {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor(result.neutralColor));
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
        }
    }

    /*
     * -----------------------------------------------------------------------------
     * 処理中に発生した例外の表示（デバッグ時のみ）
     * -----------------------------------------------------------------------------
     */
    @Override
    public void onProgressUpdate(Object[] exceptionObj) {
        // Runs on the UI thread for each publishProgress call; every call in this class passes
        // exactly one exception in element 0.
        Exception[] result = (Exception[]) exceptionObj;
        super.onProgressUpdate(result);

        Exception e = result[0];

        // Log.getStackTraceString returns an empty string for a null throwable and also for one
        // whose cause chain holds an UnknownHostException, so those cases show no dialog.
        String trace = Log.getStackTraceString(e);
        // Errors reach the user only when the URL that last set debugMode carried the debug
        // prefix.
        if (debugMode && result != null && e != null && !trace.isEmpty()) {
            // Error dialog: a decrypted title and the full trace as the message. The positive
            // button passes this task and the trace to ErrorCopyListener; the negative button has
            // no listener and just closes the dialog.
            new AlertDialog.Builder(getActivity())
                    .setTitle(decrypt(StringDecoder.decode(encodedStrings, 3357, 24, 2739)))
                    .setMessage(trace)
                    .setPositiveButton(XorStringTableAlt.decode(encodedStrings, 3381, 2, 2298), new
                            ErrorCopyListener(this, trace))
                    .setNegativeButton(jp.galrenia.StringDecoder.decode(encodedStrings, 3383, 2, 339), null)
                    .create().show();
        }
    }

    /**
     * ダイアログのボタン押下時の処理
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs on the UI thread for whichever of the three buttons was pressed.
        Activity currentActivity = getActivity();
        // ボタンの種類毎の処理
        String positive = NoticeData.positiveAction.trim();
        String negative = NoticeData.negativeAction.trim();
        String neutral = NoticeData.neutralAction.trim();

        // For each button, the action is tested against six prefixes in order and only the first
        // match runs: toggle a dialog field, close the app, save the version, open a URI, show a
        // toast, or hand off to openLink. An action that matches none does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // First kind: sets a private field of the dialog's superclass, found by a decoded
                // name, to true through reflection. Errors become a long toast.
                if (positive.startsWith(decrypt(XorStringTable.decode(encodedStrings, 2275, 24,
                        1772)))) {
                    try {
                        java.lang.reflect.Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(encodedStrings, 2299, 8, 3272));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positive.startsWith(decrypt(XorStringTable.decode(encodedStrings, 2307, 24,
                        2075)))) {
                    try {
                        // Finishes the activity and then ends the process; System.exit follows in
                        // case the process is still running after killProcess.
                        currentActivity.finish();
                        Process.killProcess(Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positive.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2331, 24,
                        1012)))) {
                    try {
                        // Optional note: the toast shows the text from two characters past the
                        // looked-up index.
                        if (positive.contains(decrypt(XorStringTableAlt.decode(encodedStrings, 2355, 24,
                                1968)))) {
                            Toast.makeText(currentActivity, positive.substring(positive
                                    .indexOf(decrypt(StringDecoder.decode(encodedStrings, 2379, 24, 1297))) + 2),
                                    Toast.LENGTH_LONG).show();
                        }
                        // Saves latestVersion under a decoded 9-character key with apply, which
                        // writes asynchronously. When this is the key fetchNotice reads, the next
                        // fetch gets savedVersion equal to latestVersion, and the dismiss rule in
                        // onPostExecute can hide the notice.
                        prefs.edit().putString(jp.galrenia.StringDecoder.decode(encodedStrings, 2403, 9,
                                3219), NoticeData.latestVersion).apply();
                        // After saving, the same reflective field toggle as the first kind.
                        java.lang.reflect.Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(encodedStrings, 2412, 8, 1641));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positive.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2420, 24,
                        1167)))) {
                    try {
                        // Optional note as in openLink; the action is then cut at the looked-up
                        // index, so the note is not part of the URI.
                        if (positive.contains(decrypt(XorStringTableAlt.decode(encodedStrings,
                                2444, 24, 1897)))) {
                            Toast.makeText(currentActivity, positive.substring(positive
                                    .indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2468, 24, 1694))) + 2),
                                    Toast.LENGTH_LONG).show();
                            positive = positive.substring(0, positive.indexOf(decrypt(XorStringTable.decode(encodedStrings,
                                    2492, 24, 650))));
                        }

                        // Without a decoded 5-character marker, the URI is the action minus its
                        // first two characters. Otherwise it is the text between the last
                        // 2-character decoded marker (plus two) and the last 4-character one.
                        // Example: markers at 10 and 40 give characters 12 to 39; an end before
                        // the start makes substring throw into the catch.
                        Uri uri = Uri.parse(!positive.contains(XorStringTable.decode(encodedStrings, 2516, 5, 2129)) ?
                                positive.substring(2) :
                                positive.substring(positive.lastIndexOf(XorStringTable.decode(encodedStrings,
                                        2547, 2, 2745)) + 2, positive.lastIndexOf(StringDecoder.decode(encodedStrings, 2549, 4, 1655)))
                        );

                        // The intent action is a decoded string. If no app handles it, the
                        // exception text appears as a long toast.
                        Intent i = new Intent(XorStringTableAlt.decode(encodedStrings, 2521, 26,
                                2553), uri);
                        currentActivity.startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positive.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2553, 24, 984)))) {
                    try {
                        // Shows everything after the action's first two characters.
                        Toast.makeText(currentActivity, positive.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (positive.startsWith(StringDecoder.decode(encodedStrings, 2577, 2, 1157)) || positive
                        .startsWith(XorStringTable.decode(encodedStrings, 2579, 2, 2909))) {
                    openLink(positive);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // The negative button runs the same six kinds of action as the positive one, each
                // matched with its own decoded strings.
                if (negative.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2581, 24, 2243)))) {
                    try {
                        java.lang.reflect.Field field = dialog.getClass().getSuperclass().getDeclaredField(jp.galrenia.StringDecoder.decode(encodedStrings, 2605, 8, 2626));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negative.startsWith(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2613, 24,
                        937)))) {
                    try {
                        // Same shutdown sequence: finish, killProcess, then System.exit.
                        currentActivity.finish();
                        Process.killProcess(Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negative.startsWith(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2637, 24,
                        1209)))) {
                    try {
                        if (negative.contains(decrypt(StringDecoder.decode(encodedStrings, 2661, 24,
                                2165)))) {
                            Toast.makeText(currentActivity, negative.substring(negative
                                    .indexOf(decrypt(XorStringTable.decode(encodedStrings, 2685, 24, 1599))) + 2),
                                    Toast.LENGTH_LONG).show();
                        }
                        // Stores latestVersion under a decoded 9-character key, as the positive
                        // branch does.
                        prefs.edit().putString(StringDecoder.decode(encodedStrings, 2709, 9,
                                1562), NoticeData.latestVersion).apply();
                        java.lang.reflect.Field field = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(encodedStrings, 2718, 8, 1303));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negative.startsWith(decrypt(XorStringTable.decode(encodedStrings, 2726, 24,
                        2054)))) {
                    try {
                        if (negative.contains(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings,
                                2750, 24, 2411)))) {
                            Toast.makeText(currentActivity, negative.substring(negative
                                    .indexOf(decrypt(XorStringTableAlt.decode(encodedStrings, 2774, 24,
                                            1218))) + 2), Toast.LENGTH_LONG).show();
                            negative = negative.substring(0, negative.indexOf(decrypt(XorStringTable.decode(encodedStrings,
                                    2798, 24, 1747))));
                        }

                        // Same URI extraction as the positive branch: two leading characters
                        // dropped, or the text between the last two decoded markers.
                        Uri uri = Uri.parse(!negative.contains(StringDecoder.decode(encodedStrings, 2822, 5, 419)) ?
                                negative.substring(2) :
                                negative.substring(negative.lastIndexOf(jp.galrenia.StringDecoder.decode(encodedStrings,
                                        2853, 2, 1828)) + 2, negative.lastIndexOf(StringDecoder.decode(encodedStrings, 2855, 4, 1869)))
                        );

                        Intent i = new Intent(XorStringTable.decode(encodedStrings, 2827, 26,
                                2837), uri);
                        currentActivity.startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negative.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2859, 24,
                        1297)))) {
                    try {
                        // Toast of the action without its first two characters.
                        Toast.makeText(currentActivity, negative.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (negative.startsWith(XorStringTable.decode(encodedStrings, 2883, 2, 2013)) || negative
                        .startsWith(jp.galrenia.StringDecoder.decode(encodedStrings, 2885, 2, 2769))) {
                    // Hands the action to openLink, as the positive branch does.
                    openLink(negative);
                }
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                // The neutral button follows the same six-way dispatch with its own decoded
                // strings.
                if (neutral.startsWith(decrypt(StringDecoder.decode(encodedStrings, 2887, 24, 1266)))) {
                    try {
                        java.lang.reflect.Field field = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(encodedStrings, 2911, 8, 2510));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutral.startsWith(decrypt(XorStringTableAlt.decode(encodedStrings, 2919, 24,
                        1122)))) {
                    try {
                        // Same shutdown sequence as the other buttons.
                        currentActivity.finish();
                        Process.killProcess(Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutral.startsWith(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2943, 24,
                        2316)))) {
                    try {
                        if (neutral.contains(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings,
                                2967, 24, 1585)))) {
                            Toast.makeText(currentActivity, neutral.substring(neutral
                                    .indexOf(decrypt(jp.galrenia.StringDecoder.decode(encodedStrings, 2991, 24, 2875))) + 2),
                                    Toast.LENGTH_LONG).show();
                        }
                        // Stores latestVersion under a decoded 9-character key, as the other
                        // buttons do.
                        prefs.edit().putString(XorStringTable.decode(encodedStrings, 3015, 9,
                                2112), NoticeData.latestVersion).apply();
                        java.lang.reflect.Field field = dialog.getClass().getSuperclass().getDeclaredField(jp.galrenia.StringDecoder.decode(encodedStrings, 3024, 8, 1163));
                        field.setAccessible(true);
                        field.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutral.startsWith(decrypt(XorStringTable.decode(encodedStrings, 3032, 24,
                        429)))) {
                    try {
                        if (neutral.contains(decrypt(StringDecoder.decode(encodedStrings,
                                3056, 24, 1928)))) {
                            Toast.makeText(currentActivity, neutral.substring(neutral
                                    .indexOf(decrypt(XorStringTable.decode(encodedStrings, 3080, 24, 2174))) + 2),
                                    Toast.LENGTH_LONG).show();
                            neutral = neutral.substring(0, neutral.indexOf(decrypt(StringDecoder.decode(encodedStrings,
                                    3104, 24, 2720))));
                        }

                        // Same URI extraction rule as for the other buttons.
                        Uri uri = Uri.parse(!neutral.contains(jp.galrenia.StringDecoder.decode(encodedStrings, 3128, 5, 436)) ?
                                neutral.substring(2) :
                                neutral.substring(neutral.lastIndexOf(jp.galrenia.StringDecoder.decode(encodedStrings,
                                        3159, 2, 2824)) + 2, neutral.lastIndexOf(StringDecoder.decode(encodedStrings, 3161, 4, 1739)))
                        );

                        Intent i = new Intent(XorStringTable.decode(encodedStrings, 3133, 26,
                                1773), uri);
                        currentActivity.startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutral.startsWith(decrypt(XorStringTable.decode(encodedStrings, 3165, 24,
                        1638)))) {
                    try {
                        Toast.makeText(currentActivity, neutral.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (neutral.startsWith(XorStringTable.decode(encodedStrings, 3189, 2, 2455)) || neutral
                        .startsWith(jp.galrenia.StringDecoder.decode(encodedStrings, 3191, 2, 2723))) {
                    // Link actions go through openLink as for the other buttons.
                    openLink(neutral);
                }
                break;
            default:
        }
    }

    /**
     * 表示に使用している Activity を返す
     */
    public static Activity getActivity() {
        // null until show or showAlways has run, and again once the activity has been collected.
        return activityRef.get();
    }

    /**
     * 開始タグと終了タグに挟まれた値を取り出す
     */
    private final String extractBetween(final String tagName) {
        String between;
        try {
            // A null or blank tag name yields an empty string without searching rawContent.
            if (tagName == null || tagName.trim().isEmpty()) {
                between = "";
            } else {
                // The start tag is a decoded one-character string, the tag name, and another
                // decoded one-character string.
                String start = new StringBuilder(XorStringTableAlt.decode(encodedStrings, 2107, 1,
                        2902)).append(tagName).append(XorStringTableAlt.decode(encodedStrings,
                        2108, 1, 2998)).toString();
                // The end tag has the same shape but opens with a decoded two-character string.
                String end = new StringBuilder(jp.galrenia.StringDecoder.decode(encodedStrings, 2109, 2,
                        2274)).append(tagName).append(XorStringTableAlt.decode(encodedStrings,
                        2111, 1, 2432)).toString();
                // Only first occurrences count. Example: start found at 10 with length 6 and end
                // at 20 gives characters 16 to 19. A missing end returns -1 and substring throws;
                // a missing start turns into index length minus 1. A null rawContent throws a
                // NullPointerException.
                between = NoticeData.rawContent.substring(NoticeData.rawContent.indexOf(start) + start.length(),
                        NoticeData.rawContent.indexOf(end));
            }
        } catch (Exception e) {
            // Reported through publishProgress, so it is visible only in debug mode, and the field
            // becomes empty instead of aborting the whole parse.
            publishProgress(new Exception[]{e});
            between = "";
        }
        // Never null, so the equals and startsWith calls in onPostExecute and onClick can use the
        // value directly.
        return between;
    }
}
