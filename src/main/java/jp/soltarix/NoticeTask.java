/*
 * Fetches a remote notice over HTTP on a background thread and shows it as a configurable
 * AlertDialog on the stored activity. show or showAlways records the activity and the default
 * preferences in static fields, picks the URL and starts the task. doInBackground downloads and
 * decodes the text, slices a body out of it and fills a NoticeResult from tagged sections.
 * onPostExecute builds and styles the dialog, and onClick runs the action text of the pressed
 * button. Failures go through publishProgress to onProgressUpdate, which shows them only while
 * debug is set.
 */
package jp.soltarix;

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
import jp.pribezo.StringDecoder;
import jp.text.TableStringDecoder;

/**
 * The parameter is the URL, progress values are exceptions to report, and the result is the parsed
 * notice or null. The task is also the click listener of every button it adds, so onClick runs on
 * the main thread after the dialog is shown. Body, notice id, saved value and the three actions
 * live in static NoticeResult fields, so the latest task overwrites them for any dialog still
 * open.
 */
public class NoticeTask extends AsyncTask<String, Exception, NoticeResult> implements DialogInterface.OnClickListener {

    /**
     * Default preferences of the last activity passed to show or showAlways. It is null until one
     * of them runs; after that doInBackground reads from it and onClick writes the ignored notice
     * id into it.
     */
    private static SharedPreferences prefs;
    /**
     * Held weakly so a running task does not keep a finished activity alive. The initial null
     * referent makes getActivity return null until show or showAlways replaces it.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Every text constant of the class is read from a slice of this table by one of four decode
     * helpers. Each call gives a start index, a length and a numeric key. Slices are addressed by
     * absolute position, so inserting or removing entries moves every later slice and breaks each
     * call that points past the change.
     */
    private static final short[] encryptedStrings = {1530, 2194, 2186, 2193, 1148, 1149, 1135, 1028, 1041, 3218, 3219, 3201, 3306,
            3327, 1232, 1232, 1236, 2605, 2560, 2352, 2367, 2357, 2339, 2366, 2360, 2357, 2431, 2366, 2338, 2431, 2320,
            2338, 2344, 2367, 2354, 2309, 2352, 2338, 2362, 1105, 1148, 1120, 1120, 1124, 1311, 1283, 1283, 1287, 508,
            509, 495, 388, 401, 292, 293, 311, 348, 329, 893, 893, 889, 2049, 2092, 661, 666, 656, 646, 667, 669, 656,
            730, 667, 647, 730, 693, 647, 653, 666, 663, 672, 661, 647, 671, 1090, 1135, 1139, 1139, 1143, 1251, 1279,
            1279, 1275, 1306, 1306, 1310, 2517, 2515, 2510, 2550, 2497, 2538, 2485, 2534, 2531, 2529, 2492, 2526, 2505,
            2551, 2515, 2556, 2530, 2482, 2482, 2543, 2534, 2551, 2492, 2504, 2540, 2549, 2507, 2501, 2519, 2505, 2528,
            2475, 2550, 2529, 2513, 2479, 2542, 2479, 2507, 2498, 2497, 2511, 2501, 2489, 3281, 3271, 3326, 3217, 3306,
            3281, 3276, 3327, 3266, 3296, 3274, 3312, 3273, 3326, 3279, 3270, 3229, 3312, 3307, 3217, 3281, 3302, 3270,
            3226, 3224, 3265, 3308, 3303, 3292, 3325, 3309, 3280, 3282, 3231, 3297, 3265, 3303, 3296, 3207, 3270, 3276,
            3276, 3281, 3292, 3307, 3273, 3270, 3324, 3314, 3322, 3299, 3327, 3300, 3296, 3291, 3273, 3309, 3300, 3268,
            3273, 3273, 3307, 3224, 3312, 642, 693, 654, 653, 640, 684, 677, 683, 692, 686, 661, 674, 684, 642, 650,
            643, 701, 680, 685, 727, 658, 725, 659, 692, 684, 694, 670, 732, 682, 643, 682, 661, 673, 689, 650, 673,
            690, 682, 725, 688, 652, 651, 724, 729, 266, 297, 292, 349, 319, 258, 266, 289, 345, 290, 273, 293, 294,
            259, 266, 304, 260, 258, 299, 345, 257, 258, 270, 292, 291, 327, 302, 301, 314, 274, 306, 336, 274, 304,
            259, 274, 300, 289, 287, 293, 268, 314, 348, 341, 495, 481, 503, 476, 500, 482, 396, 506, 476, 384, 398,
            407, 465, 384, 508, 482, 395, 499, 385, 492, 495, 399, 450, 481, 497, 463, 395, 462, 394, 466, 403, 392,
            393, 470, 478, 507, 488, 495, 475, 488, 509, 469, 474, 407, 493, 473, 450, 510, 502, 507, 492, 489, 457,
            461, 395, 407, 462, 407, 477, 469, 460, 395, 384, 462, 632, 591, 628, 631, 634, 598, 607, 593, 590, 596,
            623, 600, 598, 632, 624, 633, 583, 594, 599, 557, 616, 559, 617, 590, 598, 588, 612, 550, 592, 633, 592,
            623, 603, 587, 624, 603, 584, 592, 559, 586, 630, 625, 558, 547, 606, 637, 624, 521, 619, 598, 606, 629,
            525, 630, 581, 625, 626, 599, 606, 612, 592, 598, 639, 525, 597, 598, 602, 624, 631, 531, 634, 633, 622,
            582, 614, 516, 582, 612, 599, 582, 632, 629, 587, 625, 600, 622, 520, 513, 32388, 32398, 635, -27882, 32053,
            19542, 22999, 26415, 1769, 1687, 3018, 1007, 933, 957, 1010, 385, 3135, 3198, 3181, 3106, 2611, 521, 599,
            583, 533, 533, 538, 523, 2105, 2151, 2167, 2107, 816, 793, 860, 860, 863, 815, 1971, 3323, 3255, 3321, 3323,
            3237, 3253, 3321, 3323, 3304, 3255, 3321, 1591, 1659, 1589, 1591, 1572, 1659, 1589, 3188, 3175, 3116, 3105,
            3134, 3190, 3188, 3116, 3105, 3134, 3190, 2835, 2893, 2909, 2833, 346, 329, 278, 344, 346, 278, 344, 2754,
            2716, 2700, 2752, 1159, 1178, 1251, 1210, 1175, 1256, 1182, 1189, 1161, 1168, 1206, 1176, 1203, 1251, 1252,
            1195, 1252, 1171, 1215, 1160, 1209, 1152, 1260, 1260, 1147, 1121, 1132, 1144, 1087, 1117, 1148, 1095, 1056,
            1117, 1105, 1059, 1145, 1089, 1109, 1126, 1105, 1124, 1118, 1094, 1112, 1139, 1065, 1065, 2520, 2472, 2464,
            2459, 2466, 2497, 2497, 2450, 2483, 2458, 2436, 2436, 2526, 2446, 2437, 2471, 2523, 2492, 2527, 2439, 2440,
            2491, 2519, 2519, 433, 444, 436, 441, 442, 434, 387, 432, 423, 444, 459, 471, 385, 399, 397, 433, 466, 402,
            412, 402, 421, 465, 438, 401, 465, 413, 419, 464, 406, 396, 387, 473, 473, 2317, 2322, 2366, 2356, 2377,
            2323, 2355, 2376, 2383, 2360, 2350, 2380, 2318, 2318, 2328, 2316, 2350, 2321, 2352, 2378, 2346, 2378, 2318,
            2359, 2323, 2314, 2304, 2376, 2358, 2355, 2357, 2339, 2366, 2321, 2324, 2320, 2335, 2355, 2390, 2320, 2366,
            2354, 2356, 2372, 1785, 1735, 1686, 1686, 1751, 1753, 1786, 1770, 1686, 1787, 1770, 1745, 1787, 1748, 1668,
            1677, 1752, 1774, 1673, 1773, 1755, 1772, 1664, 1664, 1102, 1074, 1111, 1036, 1024, 1028, 1107, 1063, 1053,
            1038, 1052, 1026, 1077, 1079, 1104, 1068, 1030, 1033, 1071, 1102, 1047, 1077, 1079, 1073, 1033, 1038, 1107,
            1074, 1055, 1031, 1116, 1059, 1073, 1062, 1034, 1098, 1077, 1074, 1025, 1098, 1032, 1079, 1084, 1112, 2126,
            2067, 2124, 2120, 2127, 2101, 2062, 2094, 2105, 2050, 2056, 2069, 2090, 2077, 2074, 2065, 2111, 2078, 2065,
            2089, 2074, 2060, 2118, 2118, 2575, 2622, 2684, 2597, 2562, 2573, 2685, 2617, 2571, 2586, 2657, 2573, 2587,
            2623, 2595, 2599, 2588, 2599, 2597, 2575, 2679, 2601, 2675, 2675, 700, 698, 653, 648, 717, 700, 668, 658,
            698, 643, 666, 662, 718, 658, 715, 705, 704, 684, 682, 691, 713, 696, 708, 708, 2325, 2321, 2412, 2417,
            2342, 2311, 2422, 2329, 2412, 2322, 2331, 2317, 2353, 2426, 2350, 2427, 2419, 2358, 2329, 2311, 2361, 2340,
            2430, 2430, 650, 693, 700, 684, 697, 669, 663, 660, 688, 756, 645, 683, 749, 666, 663, 701, 748, 670, 655,
            685, 701, 654, 738, 738, 1975, 2015, 1999, 2035, 2031, 2036, 2006, 2021, 1973, 1984, 2045, 1972, 1975, 1992,
            1970, 2029, 2000, 2034, 1983, 2047, 2018, 1987, 2046, 1994, 1985, 2033, 2017, 2019, 2004, 1973, 2047, 1973,
            1996, 2004, 1960, 2026, 2038, 1990, 1975, 1996, 1970, 2006, 2016, 1978, 2145, 2091, 2155, 2108, 2079, 2068,
            2098, 2050, 2154, 2086, 2089, 2057, 2090, 2090, 2102, 2103, 2155, 2057, 2065, 2106, 2145, 2089, 2073, 2086,
            2059, 2051, 2075, 2068, 2110, 2052, 2149, 2051, 2147, 2079, 2150, 2097, 2172, 2108, 2108, 2090, 2105, 2100,
            2104, 2158, 1427, 1454, 1427, 1408, 1492, 1454, 1450, 1457, 1455, 1459, 1494, 1416, 1417, 1450, 1435, 1491,
            1442, 1450, 1417, 1459, 1433, 1482, 1442, 1411, 1456, 1415, 1461, 1497, 1440, 1462, 1461, 1424, 1445, 1495,
            1493, 1449, 1467, 1415, 1419, 1429, 1417, 1447, 1410, 1500, 619, 571, 607, 603, 636, 614, 631, 584, 601,
            603, 637, 602, 546, 570, 629, 635, 550, 612, 611, 608, 579, 604, 560, 560, 2464, 2446, 2518, 2506, 2449,
            2524, 2486, 2448, 2514, 2486, 2444, 2513, 2460, 2519, 2518, 2482, 2517, 2512, 2446, 2461, 2434, 2477, 2452,
            2461, 2448, 2449, 2492, 2516, 2468, 2477, 2513, 2452, 2445, 2446, 2461, 2463, 2485, 2474, 2468, 2444, 2466,
            2518, 2464, 2520, 870, 782, 855, 851, 873, 872, 884, 783, 893, 776, 893, 847, 844, 775, 892, 858, 853, 886,
            851, 880, 870, 868, 863, 871, 893, 868, 848, 887, 778, 775, 879, 850, 857, 870, 780, 845, 789, 846, 895,
            782, 783, 781, 853, 771, 1642, 1639, 1636, 1616, 1561, 1634, 1636, 1647, 1642, 1610, 1552, 1626, 1642, 1605,
            1556, 1608, 1547, 1612, 1616, 1606, 1554, 1642, 1556, 1552, 1617, 1646, 1620, 1560, 1635, 1654, 1639, 1656,
            1648, 1637, 1547, 1643, 1618, 1601, 1552, 1656, 1656, 1551, 1645, 1565, 262, 271, 279, 272, 304, 317, 316,
            269, 263, 275, 268, 284, 330, 287, 292, 308, 302, 269, 262, 329, 270, 281, 323, 323, 440, 435, 391, 397,
            420, 424, 470, 425, 388, 473, 394, 410, 400, 468, 438, 392, 388, 439, 435, 436, 409, 464, 433, 430, 417,
            395, 427, 441, 420, 418, 427, 390, 390, 473, 468, 386, 426, 398, 387, 429, 426, 437, 425, 477, 3198, 3160,
            3195, 3137, 3168, 3073, 3194, 3154, 3143, 3177, 3164, 3177, 3198, 3141, 3099, 3098, 3096, 3171, 3100, 3179,
            3096, 3142, 3073, 3090, 3186, 3184, 3143, 3145, 3187, 3183, 3167, 3184, 3176, 3176, 3138, 3184, 3152, 3164,
            3143, 3174, 3175, 3192, 3090, 3095, 589, 613, 633, 570, 619, 600, 574, 605, 630, 548, 544, 613, 600, 566,
            574, 613, 587, 634, 606, 613, 597, 577, 611, 613, 588, 621, 544, 629, 634, 608, 633, 597, 609, 622, 615,
            568, 578, 567, 607, 573, 544, 548, 602, 562, 1404, 1345, 1350, 1348, 1399, 1350, 1389, 1383, 1375, 1378,
            1350, 1406, 1402, 1402, 1317, 1336, 1344, 1387, 1344, 1407, 1377, 1375, 1331, 1331, 2073, 2106, 2099, 2122,
            2103, 2048, 2097, 2122, 2121, 2121, 2094, 2078, 2108, 2058, 2058, 2069, 2091, 2063, 2123, 2088, 2078, 2079,
            2117, 2117, 3177, 3146, 3139, 3130, 3143, 3184, 3137, 3130, 3129, 3129, 3166, 3182, 3148, 3194, 3194, 3173,
            3163, 3199, 3131, 3160, 3182, 3183, 3125, 3125, 304, 275, 282, 355, 286, 297, 280, 355, 352, 352, 263, 311,
            277, 291, 291, 316, 258, 294, 354, 257, 311, 310, 364, 364, 3028, 3016, 3016, 3032, 3017, 3024, 2947, 2966,
            2966, 3034, 3032, 3019, 3037, 2966, 3018, 3025, 3030, 3022, 3046, 3017, 3018, 3029, 3034, 3032, 3019, 3037,
            2950, 3018, 3019, 3034, 3046, 3021, 3008, 3017, 3036, 2948, 3024, 3031, 3021, 3036, 3019, 3031, 3032, 3029,
            2975, 3018, 3030, 3020, 3019, 3034, 3036, 2948, 3018, 3025, 3032, 3019, 3036, 3034, 3032, 3019, 3037, 2975,
            3023, 3036, 3019, 3018, 3024, 3030, 3031, 2948, 2952, 2975, 3020, 3024, 3031, 2948, 410, 405, 415, 393, 404,
            402, 415, 469, 402, 405, 399, 414, 405, 399, 469, 410, 408, 399, 402, 404, 405, 469, 429, 434, 446, 428,
            3174, 3148, 3139, 3106, 3171, 3141, 3147, 3139, 3172, 3120, 3131, 3130, 3171, 3134, 3162, 3195, 3180, 3198,
            3199, 3167, 3144, 3162, 3182, 3160, 3174, 3135, 3133, 3192, 3181, 3192, 3175, 3198, 3153, 3181, 3166, 3106,
            3128, 3173, 3137, 3106, 3172, 3175, 3136, 3124, 1489, 1481, 1506, 1519, 1507, 1498, 1491, 1506, 1484, 1493,
            1526, 1516, 1478, 1495, 1517, 1495, 1489, 1456, 1464, 1482, 1517, 1527, 1469, 1469, 842, 873, 864, 793, 868,
            851, 866, 793, 794, 794, 893, 845, 879, 857, 857, 838, 888, 860, 792, 891, 845, 844, 790, 790, 722, 753,
            760, 641, 764, 715, 762, 641, 642, 642, 741, 725, 759, 705, 705, 734, 736, 708, 640, 739, 725, 724, 654,
            654, 2986, 2953, 2944, 3065, 2948, 2995, 2946, 3065, 3066, 3066, 2973, 2989, 2959, 3001, 3001, 2982, 2968,
            3004, 3064, 2971, 2989, 2988, 3062, 3062, 2368, 2396, 2396, 2380, 2397, 2372, 2327, 2306, 2306, 2382, 2380,
            2399, 2377, 2306, 2398, 2373, 2370, 2394, 2418, 2397, 2398, 2369, 2382, 2380, 2399, 2377, 2322, 2398, 2399,
            2382, 2418, 2393, 2388, 2397, 2376, 2320, 2372, 2371, 2393, 2376, 2399, 2371, 2380, 2369, 2315, 2395, 2376,
            2399, 2398, 2372, 2370, 2371, 2320, 2332, 2315, 2392, 2372, 2371, 2320, 702, 763, 761, 746, 764, 711, 748,
            737, 744, 765, 677, 767, 746, 759, 749, 744, 702, 747, 759, 749, 746, 763, 765, 677, 745, 746, 763, 759,
            764, 765, 2465, 2478, 2468, 2482, 2479, 2473, 2468, 2542, 2473, 2478, 2484, 2469, 2478, 2484, 2542, 2465,
            2467, 2484, 2473, 2479, 2478, 2542, 2454, 2441, 2437, 2455, 2968, 2994, 3005, 3036, 2973, 3003, 2997, 3005,
            2970, 3022, 3013, 3012, 2973, 3008, 2980, 2949, 2962, 2944, 2945, 2977, 2998, 2980, 2960, 2982, 2968, 3009,
            3011, 2950, 2963, 2950, 2969, 2944, 2991, 2963, 2976, 3036, 3014, 2971, 3007, 3036, 2970, 2969, 3006, 3018,
            3061, 3061, 2985, 2981, 3064, 3001, 2951, 2951, 2958, 2979, 2969, 2950, 2975, 3007, 2974, 2948, 3004, 2976,
            2949, 2957, 2958, 2987, 3057, 3057, 2268, 2303, 2294, 2191, 2290, 2245, 2292, 2191, 2188, 2188, 2283, 2267,
            2297, 2255, 2255, 2256, 2286, 2250, 2190, 2285, 2267, 2266, 2176, 2176, 1025, 1058, 1067, 1106, 1071, 1048,
            1065, 1106, 1105, 1105, 1078, 1030, 1060, 1042, 1042, 1037, 1075, 1047, 1107, 1072, 1030, 1031, 1117, 1117,
            786, 817, 824, 833, 828, 779, 826, 833, 834, 834, 805, 789, 823, 769, 769, 798, 800, 772, 832, 803, 789,
            788, 846, 846, 2910, 2882, 2882, 2884, 2883, 2898, 2825, 2844, 2844, 2906, 2910, 2844, 2896, 2907, 2898,
            2887, 2828, 2896, 2907, 2898, 2887, 2924, 2887, 2890, 2883, 2902, 2830, 2884, 2883, 2898, 2837, 2886, 2906,
            2909, 2830, 459, 411, 392, 415, 414, 388, 386, 387, 464, 476, 459, 414, 415, 398, 434, 409, 404, 413, 392,
            464, 410, 392, 399, 777, 774, 780, 794, 775, 769, 780, 838, 769, 774, 796, 781, 774, 796, 838, 777, 779,
            796, 769, 775, 774, 838, 830, 801, 813, 831, 472, 498, 509, 412, 477, 507, 501, 509, 474, 398, 389, 388,
            477, 384, 484, 453, 466, 448, 449, 481, 502, 484, 464, 486, 472, 385, 387, 454, 467, 454, 473, 448, 495,
            467, 480, 412, 390, 475, 511, 412, 474, 473, 510, 394, 2388, 2374, 2383, 2368, 2370, 2358, 2387, 2413, 2416,
            2412, 2380, 2409, 2405, 2407, 2391, 2380, 2373, 2357, 543, 535, 515, 527, 1749, 1736, 1666, 1728, 1674,
            1738, 1728, 1721, 1082, 1083, 1065, 1090, 1111, 2577, 2581, 2563, 800, 804, 818, 846, 802, 803, 802, 846,
            817, 810, 802, 818, 852, 817, 768, 773, 773, 776, 783, 774, 2442, 2529, 2545, 2553, 2541, 2558, 2449, 2531,
            2549, 2443, 2532, 2544, 2532, 2545, 2489, 2453, 1822, 1823, 1805, 1894, 1907, 13422, 15547, 13564, 1243,
            13091, 2860, 2862, 2879, 2198, 2224, 2214, 2225, 2286, 2178, 2212, 2214, 2221, 2231, 2926, 2892, 2905, 2890,
            2895, 2895, 2882, 2828, 2838, 2829, 2835, 2819, 2827, 2890, 2931, 2891, 2892, 2893, 2886, 2840, 2819, 2934,
            2840, 2819, 2912, 2931, 2934, 2819, 2890, 2931, 2891, 2892, 2893, 2886, 2819, 2924, 2928, 2819, 2839, 2940,
            2835, 2819, 2895, 2890, 2888, 2886, 2819, 2926, 2882, 2880, 2819, 2924, 2928, 2819, 2939, 2840, 2819, 2886,
            2893, 2830, 2902, 2896, 2826, 2819, 2914, 2899, 2899, 2895, 2886, 2932, 2886, 2881, 2920, 2890, 2903, 2828,
            2838, 2832, 2833, 2829, 2842, 2819, 2827, 2920, 2923, 2935, 2926, 2927, 2831, 2819, 2895, 2890, 2888, 2886,
            2819, 2916, 2886, 2880, 2888, 2892, 2826, 2819, 2933, 2886, 2897, 2896, 2890, 2892, 2893, 2828, 2839, 2829,
            2835, 2829, 2838, 2819, 2926, 2892, 2881, 2890, 2895, 2886, 2828, 2843, 2914, 2833, 2842, 2832, 2819, 2928,
            2882, 2885, 2882, 2897, 2890, 2828, 2837, 2838, 2832, 2834, 2829, 2833, 2833, 2829, 2836, 1131, 1130, 1144,
            1043, 1030, 1629, 1600, 1653, 1590, 1616, 1630, 1629, 1616, 1612, 1663, 1662, 1590, 1633, 1576, 1590, 1604,
            1652, 1645, 1643, 1588, 1591, 1606, 1594, 1594, 1068, 1042, 1065, 1070, 1078, 1064, 1071, 1062, 3296, 3307,
            3281, 3321, 3315, 3324, 3325, 3325, 3312, 3327, 3309, 3283, 3272, 3325, 3206, 3270, 3230, 3202, 3323, 3307,
            3278, 3320, 3220, 3220, 1981, 1940, 1977, 1942, 1921, 1945, 1953, 1946, 1931, 1985, 1969, 1983, 1968, 1973,
            1925, 1984, 1948, 1957, 1948, 1973, 1937, 1940, 1998, 1998, 802, 769, 776, 881, 780, 827, 778, 881, 882,
            882, 789, 805, 775, 817, 817, 814, 784, 820, 880, 787, 805, 804, 894, 894, 959, 924, 917, 1004, 913, 934,
            919, 1004, 1007, 1007, 904, 952, 922, 940, 940, 947, 909, 937, 1005, 910, 952, 953, 995, 995, 604, 593, 601,
            596, 599, 607, 622, 605, 586, 1500, 1506, 1497, 1502, 1478, 1496, 1503, 1494, 1406, 1378, 1398, 1360, 1289,
            1366, 1385, 1370, 1385, 1395, 1283, 1401, 1384, 1387, 1346, 1393, 1399, 1362, 1405, 1392, 1283, 1402, 1286,
            1286, 1311, 1340, 1333, 1356, 1329, 1286, 1335, 1356, 1359, 1359, 1320, 1304, 1338, 1292, 1292, 1299, 1325,
            1289, 1357, 1326, 1304, 1305, 1347, 1347, 690, 657, 664, 737, 668, 683, 666, 737, 738, 738, 645, 693, 663,
            673, 673, 702, 640, 676, 736, 643, 693, 692, 750, 750, 1155, 1184, 1193, 1232, 1197, 1178, 1195, 1232, 1235,
            1235, 1204, 1156, 1190, 1168, 1168, 1167, 1201, 1173, 1233, 1202, 1156, 1157, 1247, 1247, 1763, 1785, 1774,
            1773, 1718, 1267, 1276, 1270, 1248, 1277, 1275, 1270, 1212, 1275, 1276, 1254, 1271, 1276, 1254, 1212, 1267,
            1265, 1254, 1275, 1277, 1276, 1212, 1220, 1243, 1239, 1221, 1038, 1042, 1950, 1933, 1987, 1948, 3031, 3060,
            3069, 2948, 3065, 3022, 3071, 2948, 2951, 2951, 3040, 3024, 3058, 3012, 3012, 3035, 3045, 3009, 2949, 3046,
            3024, 3025, 2955, 2955, 499, 499, 2668, 2668, 2136, 2117, 2160, 2099, 2133, 2139, 2136, 2133, 2121, 2170,
            2171, 2099, 2148, 2093, 2099, 2113, 2161, 2152, 2158, 2097, 2098, 2115, 2111, 2111, 1873, 1903, 1876, 1875,
            1867, 1877, 1874, 1883, 1058, 1065, 1043, 1083, 1073, 1086, 1087, 1087, 1074, 1085, 1071, 1041, 1034, 1087,
            1092, 1028, 1116, 1088, 1081, 1065, 1036, 1082, 1110, 1110, 559, 518, 555, 516, 531, 523, 563, 520, 537,
            595, 547, 557, 546, 551, 535, 594, 526, 567, 526, 551, 515, 518, 604, 604, 1720, 1691, 1682, 1771, 1686,
            1697, 1680, 1771, 1768, 1768, 1679, 1727, 1693, 1707, 1707, 1716, 1674, 1710, 1770, 1673, 1727, 1726, 1764,
            1764, 2516, 2551, 2558, 2439, 2554, 2509, 2556, 2439, 2436, 2436, 2531, 2515, 2545, 2503, 2503, 2520, 2534,
            2498, 2438, 2533, 2515, 2514, 2440, 2440, 2398, 2387, 2395, 2390, 2389, 2397, 2412, 2399, 2376, 769, 831,
            772, 771, 795, 773, 770, 779, 1877, 1865, 1885, 1915, 1826, 1917, 1858, 1905, 1858, 1880, 1832, 1874, 1859,
            1856, 1897, 1882, 1884, 1913, 1878, 1883, 1832, 1873, 1837, 1837, 1313, 1282, 1291, 1394, 1295, 1336, 1289,
            1394, 1393, 1393, 1302, 1318, 1284, 1330, 1330, 1325, 1299, 1335, 1395, 1296, 1318, 1319, 1405, 1405, 2407,
            2372, 2381, 2356, 2377, 2430, 2383, 2356, 2359, 2359, 2384, 2400, 2370, 2420, 2420, 2411, 2389, 2417, 2357,
            2390, 2400, 2401, 2363, 2363, 830, 797, 788, 877, 784, 807, 790, 877, 878, 878, 777, 825, 795, 813, 813,
            818, 780, 808, 876, 783, 825, 824, 866, 866, 2829, 2839, 2816, 2819, 2904, 1397, 1402, 1392, 1382, 1403,
            1405, 1392, 1338, 1405, 1402, 1376, 1393, 1402, 1376, 1338, 1397, 1399, 1376, 1405, 1403, 1402, 1338, 1346,
            1373, 1361, 1347, 3297, 3325, 2163, 2144, 2094, 2161, 1863, 1892, 1901, 1812, 1897, 1886, 1903, 1812, 1815,
            1815, 1904, 1856, 1890, 1876, 1876, 1867, 1909, 1873, 1813, 1910, 1856, 1857, 1819, 1819, 963, 963, 1979,
            1979, 1746, 1743, 1786, 1721, 1759, 1745, 1746, 1759, 1731, 1776, 1777, 1721, 1774, 1703, 1721, 1739, 1787,
            1762, 1764, 1723, 1720, 1737, 1717, 1717, 932, 922, 929, 934, 958, 928, 935, 942, 3288, 3283, 3305, 3265,
            3275, 3268, 3269, 3269, 3272, 3271, 3285, 3307, 3312, 3269, 3262, 3326, 3238, 3258, 3267, 3283, 3318, 3264,
            3244, 3244, 985, 1008, 989, 1010, 997, 1021, 965, 1022, 1007, 933, 981, 987, 980, 977, 993, 932, 1016, 961,
            1016, 977, 1013, 1008, 938, 938, 1172, 1207, 1214, 1223, 1210, 1165, 1212, 1223, 1220, 1220, 1187, 1171,
            1201, 1159, 1159, 1176, 1190, 1154, 1222, 1189, 1171, 1170, 1224, 1224, 1586, 1553, 1560, 1633, 1564, 1579,
            1562, 1633, 1634, 1634, 1541, 1589, 1559, 1569, 1569, 1598, 1536, 1572, 1632, 1539, 1589, 1588, 1646, 1646,
            2135, 2138, 2130, 2143, 2140, 2132, 2149, 2134, 2113, 786, 812, 791, 784, 776, 790, 785, 792, 2514, 2510,
            2522, 2556, 2469, 2554, 2501, 2550, 2501, 2527, 2479, 2517, 2500, 2503, 2542, 2525, 2523, 2558, 2513, 2524,
            2479, 2518, 2474, 2474, 2658, 2625, 2632, 2609, 2636, 2683, 2634, 2609, 2610, 2610, 2645, 2661, 2631, 2673,
            2673, 2670, 2640, 2676, 2608, 2643, 2661, 2660, 2622, 2622, 2541, 2510, 2503, 2494, 2499, 2548, 2501, 2494,
            2493, 2493, 2522, 2538, 2504, 2558, 2558, 2529, 2527, 2555, 2495, 2524, 2538, 2539, 2481, 2481, 1663, 1628,
            1621, 1580, 1617, 1638, 1623, 1580, 1583, 1583, 1608, 1656, 1626, 1644, 1644, 1651, 1613, 1641, 1581, 1614,
            1656, 1657, 1571, 1571, 1251, 1273, 1262, 1261, 1206, 974, 961, 971, 989, 960, 966, 971, 897, 966, 961, 987,
            970, 961, 987, 897, 974, 972, 987, 966, 960, 961, 897, 1017, 998, 1002, 1016, 1364, 1352, 785, 770, 844,
            787, 753, 722, 731, 674, 735, 744, 729, 674, 673, 673, 710, 758, 724, 738, 738, 765, 707, 743, 675, 704,
            758, 759, 685, 685, 503, 503, 841, 841, 23115, 23315, 961, 1001, 997, 903, 1020, 968, 901, 982, 997, 987,
            905, 899, 1023, 969, 1014, 1000, 988, 898, 999, 998, 899, 966, 908, 908, 21660, 23045, 22675, 21504, 22630,
            22721, 3070, 3008, 3067, 3068, 3044, 3066, 3069, 3060, 1611, 1639, 1610, 1603, 1620, 1618, 2364, 2309, 2360,
            2341, 2365, 2356, 2311, 2360, 2356, 2342, 1108, 1140, 1116, 1098, 1098, 1112, 1118, 1116, 1135, 1104, 1116,
            1102, 1182, 1182, 1206, 1182, 1157, 1183, 1215, 1189, 1195, 1178, 1173, 1185, 1156, 1211, 1213, 1194, 1192,
            1179, 1157, 1174, 1187, 1176, 1234, 1234, 1344, 1405, 1283, 1282, 1364, 1382, 1310, 1376, 1344, 1394, 1401,
            1388, 1349, 1404, 1348, 1401, 1392, 1350, 1395, 1393, 1306, 1362, 1288, 1288, 2521, 2532, 2537, 2504, 2550,
            2517, 2514, 2477, 2479, 2519, 2505, 2479, 2509, 2516, 2527, 2511, 2555, 2506, 2502, 2473, 2508, 2539, 2465,
            2465, 496, 500, 477, 508, 454, 416, 452, 458, 475, 501, 479, 500, 475, 450, 504, 427, 487, 466, 417, 464,
            489, 450, 430, 430, 3114, 3107, 3114, 3073, 3078, 3078, 3112, 3110, 3135, 3159, 3162, 3083, 3129, 3166,
            3107, 3126, 3094, 3135, 3116, 3104, 3075, 3135, 3155, 3155, 23146, 20817, 22896, 26414};
    /**
     * Set on every show or showAlways call from the prefix of the chosen URL, and read on the main
     * thread by onProgressUpdate. While it is false, published exceptions are dropped without any
     * visible trace.
     */
    private static boolean debug = false;
    /**
     * Shared task used only by show. An AsyncTask can be executed once, so a second show call
     * makes execute throw IllegalStateException, which the catch in show swallows. showAlways
     * avoids this by creating a new task on each call.
     */
    private static NoticeTask instance = new NoticeTask();

    static {
        // Runs once when the class is loaded and writes one debug log line whose tag and message
        // both come from the table.
        Log.d(StringDecoder.decode(encryptedStrings, 0, 1, 1432), XorStringTable.decode(encryptedStrings, 1, 3, 2212));
    }

    /**
     * Starts the shared task for url, so within one process at most one fetch runs through this
     * entry point. Every failure before execute is swallowed without any report; a null url, for
     * example, throws in the inner and then in the outer step, and both are caught.
     */
    public final static void show(Activity activity, String url) {
        // Both statics are replaced before anything can fail. Even a call that ends in the catch
        // still changes the activity and preferences that later tasks and clicks see.
        NoticeTask.activityRef = new WeakReference<>(activity);
        NoticeTask.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        try {
            try {
                // The argument may be a plain URL or Base64 text of one. It is decoded using
                // charsets from the table, and the decoded form is kept only when it contains the
                // marker literal. Invalid Base64 throws IllegalArgumentException, which is caught
                // just below and leaves url unchanged.
                String decodeUrl = new String(Base64.decode(url.getBytes(TableStringDecoder.decode(encryptedStrings, 4, 5, 1065)), Base64.DEFAULT), XorStringTableAlt.decode(encryptedStrings, 9, 5, 3271));
                if (decodeUrl.contains(XorStringTableAlt.decode(encryptedStrings, 14, 3, 1188))) {
                    url = decodeUrl;
                }
            } catch (Exception ignored) {
            }
            // The debug flag follows the prefix of the URL actually used, after the Base64 step,
            // so the same call form can switch the error dialogs on or off.
            if (url.startsWith(StringDecoder.decode(encryptedStrings, 17, 2, 2664))) {
                debug = true;
            } else {
                debug = false;
            }
            // Class.forName throws ClassNotFoundException when the named class cannot be loaded.
            // That jumps to the outer catch and skips execute, so the task only starts when that
            // class is present.
            Class.forName(TableStringDecoder.decode(encryptedStrings, 19, 20, 2385));
            // execute must be called on the main thread. The literal replacement on the URL
            // happens here, so doInBackground receives the replaced form and runs its own validity
            // check on it.
            instance.execute(url.replace(XorStringTableAlt.decode(encryptedStrings, 39, 5, 1044), XorStringTableAlt.decode(encryptedStrings, 44, 4, 1399)));
        } catch (Exception ignored) {
        }
    }

    /**
     * Same steps as show, except that a new task is created for each call. Repeated calls
     * therefore each fetch, and each may show its own dialog.
     */
    public final static void showAlways(Activity activity, String url) {
        NoticeTask.activityRef = new WeakReference<>(activity);
        NoticeTask.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        try {
            try {
                // Reads its charsets and marker from different table slices than show does, so the
                // two entry points are configured separately even though the steps match.
                String decodeUrl = new String(Base64.decode(url.getBytes(XorStringTableAlt.decode(encryptedStrings, 48, 5, 425)), Base64.DEFAULT), XorStringTableAlt.decode(encryptedStrings, 53, 5, 369));
                if (decodeUrl.contains(TableStringDecoder.decode(encryptedStrings, 58, 3, 777))) {
                    url = decodeUrl;
                }
            } catch (Exception ignored) {
            }
            // As in show, the debug flag is set from the prefix of the URL that will be fetched.
            // It is shared, so a later call changes error reporting for tasks that are still
            // running.
            if (url.startsWith(XorStringTableAlt.decode(encryptedStrings, 61, 2, 2116))) {
                debug = true;
            } else {
                debug = false;
            }
            // A class-presence check like the one in show, through a different decoder and slice.
            // A class that cannot be loaded prevents the new task from starting.
            Class.forName(XorStringTable.decode(encryptedStrings, 63, 20, 756));
            (new NoticeTask()).execute(url.replace(XorStringTableAlt.decode(encryptedStrings, 83, 5, 1031), XorStringTableAlt.decode(encryptedStrings, 88, 4, 1163)));
        } catch (Exception ignored) {
        }
    }

    /**
     * May return null when no show call has happened yet or the activity has been collected.
     * Callers in this class dereference the result directly and rely on their surrounding catch
     * blocks, where they have one.
     */
    public static Activity getActivity() {
        return activityRef.get();
    }

    @Override
    public void onPreExecute() {
        // No set-up is done before the fetch, and nothing is shown while it runs.
        super.onPreExecute();
    }

    /**
     * Runs on a worker thread. Each failure is published as an exception and answered with null,
     * which onPostExecute treats as showing nothing. A non-null result means the body was found,
     * though single sections may still be empty.
     */
    @Override
    public NoticeResult doInBackground(String... params) {
        // Fetched here because the package lookup below needs it. If it is null, that lookup
        // throws, and the shared catch turns this into a published error and a null result.
        Activity activity = getActivity();
        String url = params[0];
        // Rejects a null URL, a blank one and one lacking the marker literal before any network
        // access. The published message is the decrypted text with the URL appended.
        if (url == null || url.trim().isEmpty() || !url.contains(XorStringTable.decode(encryptedStrings, 92, 3, 1390))) {
            publishProgress(new Exception(decrypt(TableStringDecoder.decode(encryptedStrings, 95, 44, 2436)) + url));
            return null;
        }
        String data;
        try {
            // fetchUrl returns an empty string for any status other than 200, which lands in the
            // empty-data check below. Network and decoding exceptions are published unchanged.
            data = fetchUrl(url);
        } catch (Exception e) {
            publishProgress(e);
            return null;
        }
        // Whitespace-only content also counts as empty because of the trim.
        if (data == null || data.trim().isEmpty()) {
            // 空のデータが帰ってきた
            publishProgress(new Exception(decrypt(TableStringDecoder.decode(encryptedStrings, 139, 64, 3240))));
            return null;
        }
        // Style, text and flag fields go into this instance. Body, notice id, saved value and
        // actions go into static NoticeResult fields that the next task overwrites.
        NoticeResult result = new NoticeResult();
        try {
            // Both marker literals must appear somewhere in the data; otherwise the decrypted
            // error text is thrown into the shared catch.
            if (!data.contains(decrypt(XorStringTableAlt.decode(encryptedStrings, 203, 44, 740))) || !data.contains(decrypt(StringDecoder.decode(encryptedStrings, 247, 44, 360)))) {
                throw new Exception(decrypt(TableStringDecoder.decode(encryptedStrings, 291, 64, 440)));
            }
            // The body runs from the last end marker back to the last start marker before it.
            // Example: with start markers at 5 and 40 and end markers at 30 and 70, endIndex is 70
            // and startIndex is 40. The body is data[40, 70), which includes the start marker but
            // not the end marker.
            int endIndex = data.lastIndexOf(decrypt(XorStringTable.decode(encryptedStrings, 355, 44, 542)));
            int startIndex = data.lastIndexOf(decrypt(XorStringTableAlt.decode(encryptedStrings, 399, 44, 572)), endIndex);
            // No start marker appears at or before the last end marker. This message is a plain
            // table literal and is not passed through decrypt.
            if (startIndex == -1) {
                throw new Exception(TableStringDecoder.decode(encryptedStrings, 443, 8, 603));
            }
            // Eight literal replacements are applied left to right to the body slice. Each one
            // works on the output of the one before, so reordering them can change the result when
            // one replacement produces text that a later one matches.
            NoticeResult.body = data.substring(startIndex, endIndex).replace(StringDecoder.decode(encryptedStrings, 451, 2, 1717), XorStringTableAlt.decode(encryptedStrings, 453, 1, 3048)).replace(TableStringDecoder.decode(encryptedStrings, 454, 4, 969), TableStringDecoder.decode(encryptedStrings, 458, 1, 445)).replace(XorStringTable.decode(encryptedStrings, 459, 4, 3097), XorStringTable.decode(encryptedStrings, 463, 1, 2573)).replace(XorStringTableAlt.decode(encryptedStrings, 464, 7, 565), XorStringTable.decode(encryptedStrings, 471, 4, 2053)).replace(TableStringDecoder.decode(encryptedStrings, 475, 6, 876), StringDecoder.decode(encryptedStrings, 481, 1, 1935)).replace(XorStringTable.decode(encryptedStrings, 482, 11, 3271), StringDecoder.decode(encryptedStrings, 493, 7, 1547)).replace(StringDecoder.decode(encryptedStrings, 500, 11, 3144), XorStringTableAlt.decode(encryptedStrings, 511, 4, 2863)).replace(XorStringTable.decode(encryptedStrings, 515, 7, 358), XorStringTableAlt.decode(encryptedStrings, 522, 4, 2814));
            // extractSection reads NoticeResult.body, so every section lookup must come after the
            // assignment above. A missing section gives an empty string and a published exception
            // rather than failing the task.
            result.type = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 526, 24, 1233)));
            result.condition = extractSection(decrypt(TableStringDecoder.decode(encryptedStrings, 550, 24, 1044)));
            // Kept static because onPostExecute and onClick read the notice id from NoticeResult
            // rather than from result.
            NoticeResult.noticeId = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 574, 24, 2538)));
            // getPackageInfo throws NameNotFoundException when the lookup fails, and a null
            // activity throws here as well; both end in the shared catch.
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // A null version name becomes the empty string, so the preference default below is
            // never null.
            if (versionName == null || versionName.isEmpty()) {
                versionName = "";
            }
            // Holds the stored preference string, or the app version name when nothing is stored
            // under that key. onPostExecute compares it with noticeId.
            NoticeResult.savedVersion = prefs.getString(StringDecoder.decode(encryptedStrings, 598, 9, 469), versionName);
            // The remaining sections are all kept as strings. Flags and colours stay unparsed
            // until onPostExecute compares or parses them.
            result.forceFlag = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 607, 24, 484)));
            result.outsideCancelable = extractSection(decrypt(StringDecoder.decode(encryptedStrings, 631, 44, 2425)));
            result.style = extractSection(decrypt(XorStringTable.decode(encryptedStrings, 675, 24, 1725)));
            result.dimBackground = extractSection(decrypt(TableStringDecoder.decode(encryptedStrings, 699, 44, 1125)));
            result.title = extractSection(decrypt(XorStringTable.decode(encryptedStrings, 743, 24, 2171)));
            result.titleColor = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 767, 24, 2638)));
            result.message = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 791, 24, 761)));
            result.messageColor = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 815, 24, 2371)));
            result.hasPositive = extractSection(decrypt(TableStringDecoder.decode(encryptedStrings, 839, 24, 735)));
            result.positiveText = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 863, 44, 1927)));
            result.positiveColor = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 907, 44, 2131)));
            // Button actions are stored statically because onClick reads them from NoticeResult. A
            // later task overwrites them even while an earlier dialog is still open.
            NoticeResult.positiveAction = extractSection(decrypt(TableStringDecoder.decode(encryptedStrings, 951, 44, 1505)));
            result.hasNegative = extractSection(decrypt(TableStringDecoder.decode(encryptedStrings, 995, 24, 525)));
            result.negativeText = extractSection(decrypt(StringDecoder.decode(encryptedStrings, 1019, 44, 2533)));
            result.negativeColor = extractSection(decrypt(StringDecoder.decode(encryptedStrings, 1063, 44, 830)));
            NoticeResult.negativeAction = extractSection(decrypt(TableStringDecoder.decode(encryptedStrings, 1107, 44, 1568)));
            result.hasNeutral = extractSection(decrypt(XorStringTableAlt.decode(encryptedStrings, 1151, 24, 382)));
            result.neutralText = extractSection(decrypt(TableStringDecoder.decode(encryptedStrings, 1175, 44, 480)));
            result.neutralColor = extractSection(decrypt(TableStringDecoder.decode(encryptedStrings, 1219, 44, 3114)));
            NoticeResult.neutralAction = extractSection(decrypt(StringDecoder.decode(encryptedStrings, 1263, 44, 527)));
        } catch (Exception e) {
            // Covers the marker checks, a failed package lookup and a null activity. A partly
            // filled result is dropped and null is returned, so nothing is shown.
            publishProgress(e);
            return null;
        }
        return result;
    }

    /**
     * Runs on the main thread with the value from doInBackground. Everything after the null check
     * assumes each result field is non-null. This holds because a non-null result has every field
     * set by extractSection, which returns an empty string on failure.
     */
    @Override
    public void onPostExecute(NoticeResult result) {
        super.onPostExecute(result);
        if (result == null) {
            return;
        }
        // A type equal to this short literal means the notice was received but is not displayed.
        if (result.type.equals(XorStringTable.decode(encryptedStrings, 3193, 1, 2872))) {
            // なにもしない
        } else if (!(result.condition.startsWith(StringDecoder.decode(encryptedStrings, 3194, 1, 1043)) && NoticeResult.noticeId.equals(NoticeResult.savedVersion))) {
            // Reached unless the condition starts with the literal and the notice id equals the
            // saved value. A matching stored id therefore suppresses the notice only when its
            // condition has that prefix; any other condition shows the dialog on every run.
            android.app.AlertDialog.Builder builder;

            String style = result.style;
            Activity activity = getActivity();
            // Theme choice: the first, second and fifth style names must match exactly, while the
            // two holo names are compared ignoring case. Anything else, including an empty style,
            // uses the activity's default dialog theme.
            if (style.equals(decrypt(XorStringTable.decode(encryptedStrings, 3195, 24, 945)))) {
                builder = new android.app.AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            } else if (style.equals(decrypt(XorStringTable.decode(encryptedStrings, 3261, 24, 1263)))) {
                builder = new android.app.AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            } else if (style.equalsIgnoreCase(decrypt(TableStringDecoder.decode(encryptedStrings, 3285, 24, 1333)))) {
                builder = new android.app.AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
            } else if (style.equalsIgnoreCase(decrypt(XorStringTableAlt.decode(encryptedStrings, 3309, 24, 2460)))) {
                builder = new android.app.AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
            } else if (style.equals(decrypt(XorStringTableAlt.decode(encryptedStrings, 3333, 24, 403)))) {
                builder = new android.app.AlertDialog.Builder(activity, AlertDialog.THEME_TRADITIONAL);
            } else {
                builder = new android.app.AlertDialog.Builder(activity);
            }
            // Title and message are parsed as HTML, so markup in those sections is rendered and
            // plain text passes through as it is.
            builder.setTitle(Html.fromHtml(result.title)).setMessage(Html.fromHtml(result.message));
            // A button is added whenever its flag differs from the literal. The task itself is
            // passed as listener, so every press reaches onClick, which looks up the action for
            // that button.
            if (!result.hasPositive.equals(XorStringTable.decode(encryptedStrings, 3219, 1, 1519))) {
                builder.setPositiveButton(result.positiveText, this);
            }
            if (!result.hasNegative.equals(StringDecoder.decode(encryptedStrings, 3220, 1, 2934))) {
                builder.setNegativeButton(result.negativeText, this);
            }
            if (!result.hasNeutral.equals(TableStringDecoder.decode(encryptedStrings, 3221, 1, 2528))) {
                builder.setNeutralButton(result.neutralText, this);
            }
            // The dialog is created before show so its window and outside-touch setting can be
            // adjusted. The button colours further down must wait until after show, because
            // getButton returns null until the dialog has been shown.
            AlertDialog dialog = builder.create();
            if (result.outsideCancelable.equals(XorStringTableAlt.decode(encryptedStrings, 3222, 1, 1395))) {
                dialog.setCanceledOnTouchOutside(false);
            }
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            if (result.dimBackground.equals(XorStringTable.decode(encryptedStrings, 3223, 1, 1894))) {
                dialog.getWindow().setDimAmount(0.0f);
            }
            dialog.show();
            // When the force flag matches, a boolean field is set to false after show. The field
            // is declared in the superclass of the dialog's runtime class and found by name
            // through reflection. Several actions in onClick set a field found the same way back
            // to true. Failures here are published, not thrown.
            if (result.forceFlag.equals(XorStringTable.decode(encryptedStrings, 3224, 1, 1985))) {
                try {
                    Field flagField = dialog.getClass().getSuperclass().getDeclaredField(TableStringDecoder.decode(encryptedStrings, 3225, 8, 2963));
                    flagField.setAccessible(true);
                    flagField.set(dialog, false);
                } catch (Exception e) {
                    publishProgress(e);
                }
            }
            // タイトルとメッセージの色を変更する
            try {
                // The title and message views are reached through a field declared on AlertDialog,
                // then through fields declared on the class of that object, all by name through
                // reflection. Any missing field, null object or bad colour string ends the whole
                // block, so a failed title colour also skips the message colour.
                Field delegateField = AlertDialog.class.getDeclaredField(XorStringTable.decode(encryptedStrings, 3233, 6, 1574));
                delegateField.setAccessible(true);
                Object delegate = delegateField.get(dialog);
                Field titleViewField = delegate.getClass().getDeclaredField(StringDecoder.decode(encryptedStrings, 3239, 10, 2385));
                titleViewField.setAccessible(true);
                TextView titleView = (TextView) titleViewField.get(delegate);
                if (titleView != null) {
                    // Color.parseColor throws on an empty or malformed string, which is what a
                    // missing colour section produces.
                    titleView.setTextColor(Color.parseColor(result.titleColor));
                }
                Field messageViewField = delegate.getClass().getDeclaredField(XorStringTableAlt.decode(encryptedStrings, 3249, 12, 1081));
                messageViewField.setAccessible(true);
                TextView messageView = (TextView) messageViewField.get(delegate);
                if (messageView != null) {
                    messageView.setTextColor(Color.parseColor(result.messageColor));
                }
            } catch (Exception e) {
                publishProgress(e);
            }
            // 正ボタンの色を変更する
            try {
                // Each button has its own try block. A missing button, for which getButton returns
                // null, or a bad colour only skips that one button and publishes the exception.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(result.positiveColor));
            } catch (Exception e) {
                publishProgress(e);
            }
            // 負ボタンの色を変更する
            try {
                // Same step for the negative button. When hasNegative kept it off the dialog, the
                // NullPointerException from the null button is published and the neutral colour is
                // still attempted.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(result.negativeColor));
            } catch (Exception e) {
                publishProgress(e);
            }
            // 中立ボタンの色を変更する
            try {
                // Same step for the neutral button, which is the last styling step. Nothing after
                // it depends on whether it succeeds.
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor(result.neutralColor));
            } catch (Exception e) {
                publishProgress(e);
            }
        }
    }

    /**
     * Runs on the main thread for each publishProgress call, both those made from doInBackground
     * and extractSection and those made from onPostExecute.
     */
    @Override
    public void onProgressUpdate(Exception... values) {
        super.onProgressUpdate(values);
        // Only the first value is used. For a null exception Log.getStackTraceString returns an
        // empty string, which the condition below treats as nothing to show.
        Exception e = values[0];
        String stackTrace = Log.getStackTraceString(e);
        // デバッグ用
        if (debug && values != null && e != null && !stackTrace.isEmpty()) {
            // The debug dialog puts the full stack trace in its message. Its positive button hands
            // this task and the trace to ErrorReportListener; the negative button has no listener,
            // so it only closes the dialog. getActivity must still return a live activity here.
            new AlertDialog.Builder(getActivity()).setTitle(decrypt(XorStringTable.decode(encryptedStrings, 3357, 24, 3182))).setMessage(stackTrace)
                    .setPositiveButton(TableStringDecoder.decode(encryptedStrings, 3381, 2, 871), (new ErrorReportListener(this, stackTrace)))
                    .setNegativeButton(TableStringDecoder.decode(encryptedStrings, 3383, 2, 2726), null).create().show();
        }
    }

    /**
     * Returns the text between the first start tag and the first end tag built around key, or an
     * empty string after publishing the exception. Example: with the start tag found at 10 and 6
     * characters long and the end tag at 20, the result is body[16, 20). With no end tag, indexOf
     * gives -1 and substring throws. With no start tag, the slice begins at startTag.length() - 1.
     */
    private String extractSection(String key) {
        try {
            // A null or blank key gives an empty section without touching body.
            if (key == null || key.trim().isEmpty()) {
                return "";
            }
            // Both tags wrap the key in short literals. Only the first occurrence of each is used,
            // so a repeated section yields the text of its first copy.
            String startTag = TableStringDecoder.decode(encryptedStrings, 2107, 1, 1126) + key + TableStringDecoder.decode(encryptedStrings, 2108, 1, 3250);
            String endTag = XorStringTable.decode(encryptedStrings, 2109, 2, 1268) + key + XorStringTableAlt.decode(encryptedStrings, 2111, 1, 810);
            return NoticeResult.body.substring(NoticeResult.body.indexOf(startTag) + startTag.length(), NoticeResult.body.indexOf(endTag));
        } catch (Exception e) {
            publishProgress(e);
            return "";
        }
    }

    /**
     * Handles actions that begin with one of the two link prefixes. The first branch runs when the
     * first decrypted marker is absent and one of two others is present; the final else runs when
     * that marker is present. Each case can toast a message carried after a separator, builds a
     * URI from literals around the trimmed url and starts an activity for it. A url matching none
     * of the cases does nothing.
     */
    private void openLink(String url) {
        Activity activity = getActivity();
        if (!url.contains(decrypt(StringDecoder.decode(encryptedStrings, 1307, 24, 1294)))) {
            if (url.contains(decrypt(XorStringTableAlt.decode(encryptedStrings, 1549, 24, 1408)))) {
                try {
                    if (url.contains(decrypt(TableStringDecoder.decode(encryptedStrings, 1573, 24, 811)))) {
                        // The toast text starts two characters after the separator, and url is
                        // then cut before it, so only the part before the separator becomes a URI.
                        // Example: with the separator at 15 in a 30-character url, the toast shows
                        // url[17, 30) and url becomes url[0, 15).
                        Toast.makeText(activity, url.substring(url.indexOf(decrypt(XorStringTableAlt.decode(encryptedStrings, 1597, 24, 691))) + 2), Toast.LENGTH_LONG).show();
                        url = url.substring(0, url.indexOf(decrypt(XorStringTableAlt.decode(encryptedStrings, 1621, 24, 3019))));
                    }
                    // The first three characters are dropped, and the rest is placed between a
                    // prefix literal and a suffix literal. A url shorter than three characters
                    // throws StringIndexOutOfBoundsException, which is shown as a long toast.
                    Uri uri = Uri.parse(XorStringTableAlt.decode(encryptedStrings, 1645, 59, 2349) + url.substring(3) + XorStringTableAlt.decode(encryptedStrings, 1704, 30, 664));
                    Intent intent = new Intent(XorStringTableAlt.decode(encryptedStrings, 1734, 26, 2496), uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // ActivityNotFoundException, thrown when no installed activity handles the
                    // intent, gets a short toast with a decrypted fixed message. Every other
                    // failure toasts the exception text for longer.
                    if (e instanceof ActivityNotFoundException) {
                        Toast.makeText(activity, decrypt(TableStringDecoder.decode(encryptedStrings, 1760, 44, 3063)), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            } else if (url.contains(decrypt(StringDecoder.decode(encryptedStrings, 1804, 24, 3020)))) {
                try {
                    if (url.contains(decrypt(XorStringTableAlt.decode(encryptedStrings, 1828, 24, 2237)))) {
                        Toast.makeText(activity, url.substring(url.indexOf(decrypt(XorStringTable.decode(encryptedStrings, 1852, 24, 1120))) + 2), Toast.LENGTH_LONG).show();
                        url = url.substring(0, url.indexOf(decrypt(XorStringTableAlt.decode(encryptedStrings, 1876, 24, 883))));
                    }
                    // In this case four leading characters are dropped before the prefix and
                    // suffix literals are added, and the intent action comes from its own table
                    // slice.
                    Uri uri = Uri.parse(XorStringTable.decode(encryptedStrings, 1900, 35, 2867) + url.substring(4) + XorStringTable.decode(encryptedStrings, 1935, 23, 493));
                    Intent intent = new Intent(TableStringDecoder.decode(encryptedStrings, 1958, 26, 872), uri);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    if (e instanceof ActivityNotFoundException) {
                        Toast.makeText(activity, decrypt(XorStringTable.decode(encryptedStrings, 1984, 44, 439)), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            // Taken when the url contains the first marker. The same toast-and-cut step runs
            // first.
            try {
                if (url.contains(decrypt(XorStringTable.decode(encryptedStrings, 1331, 24, 2168)))) {
                    Toast.makeText(activity, url.substring(url.indexOf(decrypt(StringDecoder.decode(encryptedStrings, 1355, 24, 3080))) + 2), Toast.LENGTH_LONG).show();
                    url = url.substring(0, url.indexOf(decrypt(XorStringTable.decode(encryptedStrings, 1379, 24, 337))));
                }
                // Four leading characters are dropped and only a prefix literal is added, with no
                // suffix.
                Uri uri = Uri.parse(XorStringTable.decode(encryptedStrings, 1403, 76, 3001) + url.substring(4));
                Intent intent = new Intent(StringDecoder.decode(encryptedStrings, 1479, 26, 507), uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(activity, decrypt(XorStringTable.decode(encryptedStrings, 1505, 44, 3081)), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Decrypts Base64 text with a key derived from a password and salt taken from the table, using
     * 5 iterations and a 256-bit length, and an IV also taken from the table. Any failure, such as
     * text that is not Base64 or does not decrypt, returns the input unchanged, so callers get the
     * literal back and cannot tell which case happened. The key is derived again on every call.
     */
    private static String decrypt(String str) {
        String result = str;
        byte[] decrypted = null;
        try {
            // The factory algorithm, password, salt, salt charset and key algorithm names all come
            // from table slices. The derived bytes are wrapped as a SecretKeySpec for the named
            // key algorithm.
            SecretKeySpec skeySpec = new SecretKeySpec(SecretKeyFactory.getInstance(XorStringTable.decode(encryptedStrings, 2028, 18, 2308)).generateSecret(new PBEKeySpec(XorStringTableAlt.decode(encryptedStrings, 2046, 4, 622).toCharArray(), StringDecoder.decode(encryptedStrings, 2050, 8, 1777).getBytes(StringDecoder.decode(encryptedStrings, 2058, 5, 1135)), 5, 256)).getEncoded(), StringDecoder.decode(encryptedStrings, 2063, 3, 2640));
            Cipher cipher = Cipher.getInstance(XorStringTableAlt.decode(encryptedStrings, 2066, 20, 865));
            // The IV bytes are a table literal encoded with a charset from the table. The named
            // transformation must accept an IvParameterSpec, or init throws into the catch.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(XorStringTable.decode(encryptedStrings, 2086, 16, 2508).getBytes(StringDecoder.decode(encryptedStrings, 2102, 5, 1867))));
            decrypted = cipher.doFinal(Base64.decode(str, Base64.DEFAULT));
        } catch (Exception ignored) {
        }
        if (decrypted != null) {
            // new String without a charset uses the platform default, which on Android is UTF-8.
            result = new String(decrypted);
        }
        return result;
    }

    /**
     * Downloads urlStr and returns the decoded notice text, or an empty string for any status
     * other than 200. Connection, timeout and read errors are thrown to doInBackground, which
     * publishes them.
     */
    private static String fetchUrl(String urlStr) throws Exception {
        // 文字列からURLオブジェクトを作成
        URL url = new URL(urlStr);
        // 接続用HttpURLConnectionオブジェクト作成
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        // リクエストメソッドの設定
        con.setRequestMethod(XorStringTable.decode(encryptedStrings, 2112, 3, 2923));
        // リダイレクトを自動で許可しない設定
        con.setInstanceFollowRedirects(false);
        // Connect and read timeouts are 20000 ms each. A stalled connect or read throws
        // SocketTimeoutException, which ends the task through doInBackground's catch.
        con.setReadTimeout(20000);
        con.setConnectTimeout(20000);
        // Caching is off, so each call contacts the server rather than reusing a stored response.
        con.setUseCaches(false);
        // Sets one request header whose name and value both come from the table.
        con.setRequestProperty(StringDecoder.decode(encryptedStrings, 2115, 10, 2243), TableStringDecoder.decode(encryptedStrings, 2125, 145, 2851));
        // getResponseCode performs the request. Since redirects are not followed, a redirect
        // status also counts as not 200 and yields an empty string.
        if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // レスポンスを読み込む
            InputStream is = con.getInputStream();
            // The response is decoded with a charset named in the table rather than one taken from
            // the response headers.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, TableStringDecoder.decode(encryptedStrings, 2270, 5, 1086)));
            String lineStr;
            StringBuffer sb = new StringBuffer();
            try {
                // readLine drops line terminators and the lines are joined without any separator,
                // so markers and tags are later matched against one continuous string.
                while ((lineStr = reader.readLine()) != null) {
                    sb.append(lineStr);
                }
            } finally {
                // The finally block closes the reader and disconnects even when reading throws,
                // before the exception reaches the caller.
                reader.close();
                con.disconnect();
            }
            // The joined text goes through AES.getContent and then AES.decryptData. That result is
            // what doInBackground checks for markers and parses.
            return AES.decryptData(AES.getContent(sb.toString()));
        }
        // Non-200 path: the connection is released, and the empty string tells doInBackground that
        // no data came back.
        con.disconnect();
        return "";
    }

    /**
     * Dispatches the pressed button to its action text, read from the static NoticeResult fields
     * and trimmed. For each button the prefixes are tried in a fixed order and the first match
     * wins: set a dialog field to true, end the process, store the notice id, start an intent,
     * show a toast, or open a link. Failures inside an action become a long toast of the exception
     * text and are not published.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = getActivity();
        // Because these fields are static, if another task has run since this dialog was shown,
        // these are that task's actions, not the ones this dialog was built from.
        String actionPositive = NoticeResult.positiveAction.trim();
        String actionNegative = NoticeResult.negativeAction.trim();
        String actionNeutral = NoticeResult.neutralAction.trim();
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Sets a boolean field to true; the field is declared in the superclass of the
                // dialog's runtime class and found by name. onPostExecute sets a field found the
                // same way to false when the force flag matches.
                if (actionPositive.startsWith(decrypt(XorStringTable.decode(encryptedStrings, 2275, 24, 1543)))) {
                    try {
                        Field flagField = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(encryptedStrings, 2299, 8, 1089));
                        flagField.setAccessible(true);
                        flagField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionPositive.startsWith(decrypt(TableStringDecoder.decode(encryptedStrings, 2307, 24, 3241)))) {
                    try {
                        // finish is called first, then the process is killed. System.exit runs
                        // only if killProcess returns, and the catch only toasts if a step throws.
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionPositive.startsWith(decrypt(TableStringDecoder.decode(encryptedStrings, 2331, 24, 2035)))) {
                    try {
                        // An optional message after the separator is toasted. Unlike the intent
                        // case, the action text is not cut here.
                        if (actionPositive.contains(decrypt(XorStringTableAlt.decode(encryptedStrings, 2355, 24, 835)))) {
                            Toast.makeText(activity, actionPositive.substring(actionPositive.indexOf(decrypt(StringDecoder.decode(encryptedStrings, 2379, 24, 990))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // 知らせ無視
                        prefs.edit().putString(XorStringTableAlt.decode(encryptedStrings, 2403, 9, 568), NoticeResult.noticeId).apply();
                        // The preference write above uses apply, which commits asynchronously. The
                        // dialog field is then set to true as in the first case.
                        Field flagField = dialog.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(encryptedStrings, 2412, 8, 1457));
                        flagField.setAccessible(true);
                        flagField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionPositive.startsWith(decrypt(XorStringTableAlt.decode(encryptedStrings, 2420, 24, 1339)))) {
                    try {
                        if (actionPositive.contains(decrypt(XorStringTable.decode(encryptedStrings, 2444, 24, 1406)))) {
                            Toast.makeText(activity, actionPositive.substring(actionPositive.indexOf(decrypt(TableStringDecoder.decode(encryptedStrings, 2468, 24, 723))) + 2), Toast.LENGTH_LONG).show();
                            // As in openLink, the toast starts two characters past the separator,
                            // and the action is cut before the separator so it cannot reach the
                            // URI.
                            actionPositive = actionPositive.substring(0, actionPositive.indexOf(decrypt(TableStringDecoder.decode(encryptedStrings, 2492, 24, 1250))));
                        }
                        // If the action contains the five-character literal, the URI is the text
                        // after the last two-character marker and before the last four-character
                        // marker; otherwise it is everything after the first two characters.
                        // Example: with the two-character marker last at 5 and the four-character
                        // marker last at 25, the URI text is action[7, 25).
                        Uri uri = Uri.parse(actionPositive.contains(XorStringTableAlt.decode(encryptedStrings, 2516, 5, 1675)) ? actionPositive.substring(actionPositive.lastIndexOf(TableStringDecoder.decode(encryptedStrings, 2547, 2, 1068)) + 2, actionPositive.lastIndexOf(TableStringDecoder.decode(encryptedStrings, 2549, 4, 1954))) : actionPositive.substring(2));
                        // The intent action comes from the table. A missing handler throws
                        // ActivityNotFoundException, which the catch below shows as a toast.
                        Intent intent = new Intent(TableStringDecoder.decode(encryptedStrings, 2521, 26, 1170), uri);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionPositive.startsWith(decrypt(StringDecoder.decode(encryptedStrings, 2553, 24, 2998)))) {
                    try {
                        // Everything after the first two characters of the action becomes a long
                        // toast. An action of fewer than two characters cannot reach here, since
                        // it must start with the matched prefix.
                        Toast.makeText(activity, actionPositive.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionPositive.startsWith(TableStringDecoder.decode(encryptedStrings, 2577, 2, 418)) || actionPositive.startsWith(TableStringDecoder.decode(encryptedStrings, 2579, 2, 2589))) {
                    // The two link prefixes are plain table literals and are not decrypted. The
                    // whole action, prefix included, goes to openLink, which drops the leading
                    // characters itself.
                    openLink(actionPositive);
                }
                // An action matching no prefix, including an empty one, does nothing.
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // The negative button repeats the positive checks in the same order, each with its
                // own table slices, so any button can carry any kind of action.
                if (actionNegative.startsWith(decrypt(StringDecoder.decode(encryptedStrings, 2581, 24, 2050)))) {
                    try {
                        // Sets the same kind of superclass field to true as the positive case,
                        // found by a name from a separate slice.
                        Field flagField = dialog.getClass().getSuperclass().getDeclaredField(TableStringDecoder.decode(encryptedStrings, 2605, 8, 1852));
                        flagField.setAccessible(true);
                        flagField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNegative.startsWith(decrypt(XorStringTable.decode(encryptedStrings, 2613, 24, 1131)))) {
                    try {
                        // Same exit sequence as for the positive button: finish, then kill the
                        // process, then System.exit if that returns.
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNegative.startsWith(decrypt(XorStringTableAlt.decode(encryptedStrings, 2637, 24, 609)))) {
                    try {
                        if (actionNegative.contains(decrypt(XorStringTable.decode(encryptedStrings, 2661, 24, 1753)))) {
                            // Only the toast is shown here; the action text is kept whole before
                            // the notice id is stored.
                            Toast.makeText(activity, actionNegative.substring(actionNegative.indexOf(decrypt(XorStringTable.decode(encryptedStrings, 2685, 24, 2485))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // 知らせ無視
                        prefs.edit().putString(XorStringTableAlt.decode(encryptedStrings, 2709, 9, 2362), NoticeResult.noticeId).apply();
                        // Runs after the asynchronous preference write above, again setting the
                        // superclass field to true.
                        Field flagField = dialog.getClass().getSuperclass().getDeclaredField(XorStringTableAlt.decode(encryptedStrings, 2718, 8, 876));
                        flagField.setAccessible(true);
                        flagField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNegative.startsWith(decrypt(StringDecoder.decode(encryptedStrings, 2726, 24, 1808)))) {
                    try {
                        if (actionNegative.contains(decrypt(XorStringTable.decode(encryptedStrings, 2750, 24, 1344)))) {
                            Toast.makeText(activity, actionNegative.substring(actionNegative.indexOf(decrypt(XorStringTable.decode(encryptedStrings, 2774, 24, 2310))) + 2), Toast.LENGTH_LONG).show();
                            // The action is cut before the separator so that only the part before
                            // it feeds the URI.
                            actionNegative = actionNegative.substring(0, actionNegative.indexOf(decrypt(XorStringTableAlt.decode(encryptedStrings, 2798, 24, 863))));
                        }
                        // Same URI choice as the positive case: the text between the last markers
                        // when the five-character literal is present, otherwise everything after
                        // the first two characters.
                        Uri uri = Uri.parse(actionNegative.contains(XorStringTable.decode(encryptedStrings, 2822, 5, 2917)) ? actionNegative.substring(actionNegative.lastIndexOf(StringDecoder.decode(encryptedStrings, 2853, 2, 3267)) + 2, actionNegative.lastIndexOf(StringDecoder.decode(encryptedStrings, 2855, 4, 2127))) : actionNegative.substring(2));
                        // The intent uses an action string from its own table slice; a missing
                        // handler is shown as a toast.
                        Intent intent = new Intent(XorStringTableAlt.decode(encryptedStrings, 2827, 26, 1300), uri);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNegative.startsWith(decrypt(XorStringTableAlt.decode(encryptedStrings, 2859, 24, 1830)))) {
                    try {
                        // The toast text is everything after the two leading characters.
                        Toast.makeText(activity, actionNegative.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNegative.startsWith(XorStringTableAlt.decode(encryptedStrings, 2883, 2, 914)) || actionNegative.startsWith(XorStringTable.decode(encryptedStrings, 2885, 2, 1994))) {
                    // The whole trimmed action goes to openLink, which picks the URI form from its
                    // markers.
                    openLink(actionNegative);
                }
                // Unmatched negative actions fall through here without any effect.
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                // The neutral button repeats the same ordered checks, again with separate table
                // slices.
                if (actionNeutral.startsWith(decrypt(XorStringTable.decode(encryptedStrings, 2887, 24, 1672)))) {
                    try {
                        // Sets the superclass field to true, as in the other two buttons.
                        Field flagField = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(encryptedStrings, 2911, 8, 969));
                        flagField.setAccessible(true);
                        flagField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeutral.startsWith(decrypt(TableStringDecoder.decode(encryptedStrings, 2919, 24, 3217)))) {
                    try {
                        // Ends the activity and then the process, as for the other buttons.
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeutral.startsWith(decrypt(TableStringDecoder.decode(encryptedStrings, 2943, 24, 919)))) {
                    try {
                        if (actionNeutral.contains(decrypt(XorStringTableAlt.decode(encryptedStrings, 2967, 24, 1269)))) {
                            // The optional message is toasted without cutting the action, since
                            // the action is not used afterwards.
                            Toast.makeText(activity, actionNeutral.substring(actionNeutral.indexOf(decrypt(XorStringTableAlt.decode(encryptedStrings, 2991, 24, 1619))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // 知らせ無視
                        prefs.edit().putString(XorStringTableAlt.decode(encryptedStrings, 3015, 9, 2099), NoticeResult.noticeId).apply();
                        // After the notice id is written with apply, the superclass field is set
                        // to true.
                        Field flagField = dialog.getClass().getSuperclass().getDeclaredField(XorStringTable.decode(encryptedStrings, 3024, 8, 895));
                        flagField.setAccessible(true);
                        flagField.set(dialog, true);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeutral.startsWith(decrypt(XorStringTableAlt.decode(encryptedStrings, 3032, 24, 2455)))) {
                    try {
                        if (actionNeutral.contains(decrypt(XorStringTable.decode(encryptedStrings, 3056, 24, 2563)))) {
                            Toast.makeText(activity, actionNeutral.substring(actionNeutral.indexOf(decrypt(StringDecoder.decode(encryptedStrings, 3080, 24, 2444))) + 2), Toast.LENGTH_LONG).show();
                            // The cut keeps only the text before the separator for the URI step
                            // below.
                            actionNeutral = actionNeutral.substring(0, actionNeutral.indexOf(decrypt(XorStringTableAlt.decode(encryptedStrings, 3104, 24, 1566))));
                        }
                        // Picks the URI either from between the last two markers or from
                        // everything after the first two characters, as in the other buttons.
                        Uri uri = Uri.parse(actionNeutral.contains(XorStringTableAlt.decode(encryptedStrings, 3128, 5, 1163)) ? actionNeutral.substring(actionNeutral.lastIndexOf(XorStringTable.decode(encryptedStrings, 3159, 2, 1398)) + 2, actionNeutral.lastIndexOf(TableStringDecoder.decode(encryptedStrings, 3161, 4, 813))) : actionNeutral.substring(2));
                        // Starts the intent; failures, including a missing handler, become a long
                        // toast.
                        Intent intent = new Intent(XorStringTableAlt.decode(encryptedStrings, 3133, 26, 943), uri);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeutral.startsWith(decrypt(StringDecoder.decode(encryptedStrings, 3165, 24, 656)))) {
                    try {
                        // Everything after the first two characters is shown as a long toast.
                        Toast.makeText(activity, actionNeutral.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeutral.startsWith(XorStringTableAlt.decode(encryptedStrings, 3189, 2, 422)) || actionNeutral.startsWith(XorStringTableAlt.decode(encryptedStrings, 3191, 2, 824))) {
                    // Link actions are handed to openLink with their prefix still attached.
                    openLink(actionNeutral);
                }
                // Unmatched neutral actions also do nothing, and the dialog's own dismissal
                // behaviour is left as set up in onPostExecute.
                break;
        }
    }

}
