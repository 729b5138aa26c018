/*
 * Fetches a remote page on a background thread, pulls tagged values out of its decoded content
 * into an UpdateInfo, and then shows a configurable AlertDialog whose buttons run actions named in
 * that content. show or showAlways stores the activity and preferences in static fields and starts
 * the task. doInBackground hands the URL to fetchUpdateInfo, which calls fetchText and then uses
 * extract and decrypt for each value. onPostExecute builds and styles the dialog on the UI thread,
 * and onClick and openLink act on a button press. Failures at every stage go to publishProgress,
 * and onProgressUpdate shows them only when debugMode was set from the URL.
 */
package jp.weltator;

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
import jp.text.TextDecoder;

/**
 * The raw AsyncTask leaves the String[], Exception[] and UpdateInfo contracts between
 * doInBackground, onProgressUpdate and onPostExecute to hand-written casts, not to the compiler.
 * The class is also the OnClickListener for each button it adds, which is why onClick reads the
 * button actions from static UpdateInfo fields rather than from the dialog it receives.
 */
public class UpdateChecker extends AsyncTask implements DialogInterface.OnClickListener {
    /**
     * Every literal string in the class is recovered from this table by decoder calls that take an
     * offset, a length and a key. The slices must stay where they are, because each call names its
     * own offset. Many decoded slices are passed on to decrypt, which Base64-decodes its input
     * before deciphering it.
     */
    private static final short[] codes = {1619,3216,3208,3219,1637,1636,1654,1565,
    	1544,2020,2021,2039,1948,1929,407,407,403,1871,1890,3272,3271,3277,3291,3270,
    	3264,3277,3207,3270,3290,3207,3304,3290,3280,3271,3274,3325,3272,3290,3266,
    	2652,2673,2669,2669,2665,1173,1161,1161,1165,576,577,595,568,557,2657,2656,2674,
    	2585,2572,421,421,417,1754,1783,901,906,896,918,907,909,896,970,907,919,970,933,
    	919,925,906,903,944,901,919,911,1134,1091,1119,1119,1115,2763,2775,2775,2771,1475,
    	1475,1479,497,503,490,466,485,462,401,450,455,453,408,506,493,467,503,472,454,
    	406,406,459,450,467,408,492,456,465,495,481,499,493,452,399,466,453,501,395,
    	458,395,495,486,485,491,481,413,1569,1591,1550,1633,1562,1569,1596,1551,1586,
    	1552,1594,1536,1593,1550,1599,1590,1645,1536,1563,1633,1569,1558,1590,1642,1640,
    	1585,1564,1559,1580,1549,1565,1568,1570,1647,1553,1585,1559,1552,1655,1590,1596,
    	1596,1569,1580,1563,1593,1590,1548,1538,1546,1555,1551,1556,1552,1579,1593,1565,
    	1556,1588,1593,1593,1563,1640,1536,2762,2813,2758,2757,2760,2788,2797,2787,2812,
    	2790,2781,2794,2788,2762,2754,2763,2805,2784,2789,2719,2778,2717,2779,2812,2788,
    	2814,2774,2708,2786,2763,2786,2781,2793,2809,2754,2793,2810,2786,2717,2808,2756,
    	2755,2716,2705,1336,1307,1302,1391,1293,1328,1336,1299,1387,1296,1315,1303,1300,
    	1329,1336,1282,1334,1328,1305,1387,1331,1328,1340,1302,1297,1397,1308,1311,1288,
    	1312,1280,1378,1312,1282,1329,1312,1310,1299,1325,1303,1342,1288,1390,1383,1716,
    	1722,1708,1671,1711,1721,1751,1697,1671,1755,1749,1740,1674,1755,1703,1721,1744,
    	1704,1754,1719,1716,1748,1689,1722,1706,1684,1744,1685,1745,1673,1736,1747,1746,
    	1677,1669,1696,1715,1716,1664,1715,1702,1678,1665,1740,1718,1666,1689,1701,1709,
    	1696,1719,1714,1682,1686,1744,1740,1685,1740,1670,1678,1687,1744,1755,1685,2530,
    	2517,2542,2541,2528,2508,2501,2507,2516,2510,2549,2498,2508,2530,2538,2531,2525,
    	2504,2509,2487,2546,2485,2547,2516,2508,2518,2558,2492,2506,2531,2506,2549,2497,
    	2513,2538,2497,2514,2506,2485,2512,2540,2539,2484,2489,2889,2922,2919,2846,2940,
    	2881,2889,2914,2842,2913,2898,2918,2917,2880,2889,2931,2887,2881,2920,2842,2882,
    	2881,2893,2919,2912,2820,2925,2926,2937,2897,2929,2835,2897,2931,2880,2897,2927,
    	2914,2908,2918,2895,2937,2847,2838,30652,30646,2883,-26066,29709,17774,20719,
    	28183,2661,2587,3050,2975,3029,3021,2946,3324,1269,1204,1191,1256,2767,2212,2298,
    	2282,2232,2232,2231,2214,1428,1482,1498,1430,2519,2558,2491,2491,2488,2504,2466,
    	2641,2589,2643,2641,2575,2591,2643,2641,2626,2589,2643,1767,1707,1765,1767,1780,
    	1707,1765,1268,1255,1196,1185,1214,1270,1268,1196,1185,1214,1270,905,983,967,907,
    	1411,1424,1487,1409,1411,1487,1409,3187,3117,3133,3185,2273,2300,2181,2268,2289,
    	2190,2296,2243,2287,2294,2256,2302,2261,2181,2178,2253,2178,2293,2265,2286,2271,
    	2278,2186,2186,1373,1351,1354,1374,1305,1403,1370,1377,1286,1403,1399,1285,1375,
    	1383,1395,1344,1399,1346,1400,1376,1406,1365,1295,1295,2045,1933,1925,1982,1927,
    	2020,2020,1975,1942,1983,1953,1953,2043,1963,1952,1922,2046,1945,2042,1954,1965,
    	1950,2034,2034,2093,2080,2088,2085,2086,2094,2079,2092,2107,3231,3304,3316,3234,
    	3244,3246,3218,3313,3249,3263,3249,3206,3314,3221,3250,3314,3262,3200,3315,3253,
    	3247,3232,3322,3322,1865,1878,1914,1904,1805,1879,1911,1804,1803,1916,1898,1800,
    	1866,1866,1884,1864,1898,1877,1908,1806,1902,1806,1866,1907,1879,1870,1860,1804,
    	1906,1911,1905,1895,1914,1877,1872,1876,1883,1911,1810,1876,1914,1910,1904,1792,
    	2535,2521,2440,2440,2505,2503,2532,2548,2440,2533,2548,2511,2533,2506,2458,2451,
    	2502,2544,2455,2547,2501,2546,2462,2462,1810,1902,1803,1872,1884,1880,1807,1915,
    	1857,1874,1856,1886,1897,1899,1804,1904,1882,1877,1907,1810,1867,1897,1899,1901,
    	1877,1874,1807,1902,1859,1883,1792,1919,1901,1914,1878,1814,1897,1902,1885,1814,
    	1876,1899,1888,1796,1552,1613,1554,1558,1553,1643,1616,1648,1639,1628,1622,1611,
    	1652,1603,1604,1615,1633,1600,1615,1655,1604,1618,1560,1560,446,399,461,404,435,
    	444,460,392,442,427,464,444,426,398,402,406,429,406,404,446,454,408,450,450,901,
    	899,948,945,1012,901,933,939,899,954,931,943,1015,939,1010,1016,1017,917,915,906,
    	1008,897,1021,1021,1306,1310,1379,1406,1321,1288,1401,1302,1379,1309,1300,1282,
    	1342,1397,1313,1396,1404,1337,1302,1288,1334,1323,1393,1393,1839,1808,1817,1801,
    	1820,1848,1842,1841,1813,1873,1824,1806,1864,1855,1842,1816,1865,1851,1834,1800,
    	1816,1835,1863,1863,2103,2143,2127,2163,2159,2164,2134,2149,2101,2112,2173,2100,
    	2103,2120,2098,2157,2128,2162,2111,2175,2146,2115,2174,2122,2113,2161,2145,2147,
    	2132,2101,2175,2101,2124,2132,2088,2154,2166,2118,2103,2124,2098,2134,2144,2106,
    	1152,1226,1162,1245,1278,1269,1235,1251,1163,1223,1224,1256,1227,1227,1239,1238,
    	1162,1256,1264,1243,1152,1224,1272,1223,1258,1250,1274,1269,1247,1253,1156,1250,
    	1154,1278,1159,1232,1181,1245,1245,1227,1240,1237,1241,1167,550,539,550,565,609,
    	539,543,516,538,518,611,573,572,543,558,614,535,543,572,518,556,639,535,566,517,
    	562,512,620,533,515,512,549,528,610,608,540,526,562,574,544,572,530,567,617,2899,
    	2819,2919,2915,2884,2910,2895,2928,2913,2915,2885,2914,2842,2818,2893,2883,2846,
    	2908,2907,2904,2939,2916,2824,2824,1789,1747,1675,1687,1740,1665,1771,1741,1679,
    	1771,1745,1676,1729,1674,1675,1775,1672,1677,1747,1728,1759,1776,1737,1728,1741,
    	1740,1761,1673,1785,1776,1676,1737,1744,1747,1728,1730,1768,1783,1785,1745,1791,
    	1675,1789,1669,1714,1754,1667,1671,1725,1724,1696,1755,1705,1756,1705,1691,1688,
    	1747,1704,1678,1665,1698,1671,1700,1714,1712,1675,1715,1705,1712,1668,1699,1758,
    	1747,1723,1670,1677,1714,1752,1689,1729,1690,1707,1754,1755,1753,1665,1751,
    	1456,1469,1470,1418,1475,1464,1470,1461,1456,1424,1482,1408,1456,1439,1486,1426,
    	1489,1430,1418,1436,1480,1456,1486,1482,1419,1460,1422,1474,1465,1452,1469,1442,
    	1450,1471,1489,1457,1416,1435,1482,1442,1442,1493,1463,1479,970,963,987,988,1020,
    	1009,1008,961,971,991,960,976,902,979,1000,1016,994,961,970,901,962,981,911,911,
    	619,608,596,606,631,635,517,634,599,522,601,585,579,519,613,603,599,612,608,615,
    	586,515,610,637,626,600,632,618,631,625,632,597,597,522,519,593,633,605,592,638,
    	633,614,634,526,1486,1512,1483,1521,1488,1457,1482,1506,1527,1497,1516,1497,1486,
    	1525,1451,1450,1448,1491,1452,1499,1448,1526,1457,1442,1474,1472,1527,1529,1475,
    	1503,1519,1472,1496,1496,1522,1472,1504,1516,1527,1494,1495,1480,1442,1447,2923,
    	2883,2911,2844,2893,2942,2840,2939,2896,2818,2822,2883,2942,2832,2840,2883,2925,
    	2908,2936,2883,2931,2919,2885,2883,2922,2891,2822,2899,2908,2886,2911,2931,2887,
    	2888,2881,2846,2916,2833,2937,2843,2822,2818,2940,2836,2178,2239,2232,2234,2185,
    	2232,2195,2201,2209,2204,2232,2176,2180,2180,2267,2246,2238,2197,2238,2177,2207,
    	2209,2253,2253,1298,1329,1336,1345,1340,1291,1338,1345,1346,1346,1317,1301,1335,
    	1281,1281,1310,1312,1284,1344,1315,1301,1300,1358,1358,2762,2793,2784,2713,2788,
    	2771,2786,2713,2714,2714,2813,2765,2799,2777,2777,2758,2808,2780,2712,2811,2765,
    	2764,2710,2710,2108,2079,2070,2159,2066,2085,2068,2159,2156,2156,2059,2107,2073,
    	2095,2095,2096,2062,2090,2158,2061,2107,2106,2144,2144,2164,2152,2152,2168,2153,
    	2160,2083,2102,2102,2170,2168,2155,2173,2102,2154,2161,2166,2158,2118,2153,2154,
    	2165,2170,2168,2155,2173,2086,2154,2155,2170,2118,2157,2144,2153,2172,2084,2160,
    	2167,2157,2172,2155,2167,2168,2165,2111,2154,2166,2156,2155,2170,2172,2084,2154,
    	2161,2168,2155,2172,2170,2168,2155,2173,2111,2159,2172,2155,2154,2160,2166,2167,
    	2084,2088,2111,2156,2160,2167,2084,2778,2773,2783,2761,2772,2770,2783,2709,2770,
    	2773,2767,2782,2773,2767,2709,2778,2776,2767,2770,2772,2773,2709,2797,2802,2814,
    	2796,1162,1184,1199,1230,1167,1193,1191,1199,1160,1244,1239,1238,1167,1234,1206,
    	1175,1152,1170,1171,1203,1188,1206,1154,1204,1162,1235,1233,1172,1153,1172,1163,
    	1170,1213,1153,1202,1230,1236,1161,1197,1230,1160,1163,1196,1240,1598,1574,1549,
    	1536,1548,1589,1596,1549,1571,1594,1561,1539,1577,1592,1538,1592,1598,1631,1623,
    	1573,1538,1560,1618,1618,1589,1558,1567,1638,1563,1580,1565,1638,1637,1637,1538,
    	1586,1552,1574,1574,1593,1543,1571,1639,1540,1586,1587,1641,1641,1594,1561,1552,
    	1641,1556,1571,1554,1641,1642,1642,1549,1597,1567,1577,1577,1590,1544,1580,1640,
    	1547,1597,1596,1638,1638,2020,1991,1998,1975,1994,2045,1996,1975,1972,1972,2003,
    	2019,1985,2039,2039,2024,2006,2034,1974,2005,2019,2018,1976,1976,986,966,966,982,
    	967,990,909,920,920,980,982,965,979,920,964,991,984,960,1000,967,964,987,980,982,
    	965,979,904,964,965,980,1000,963,974,967,978,906,990,985,963,978,965,985,982,987,
    	913,961,978,965,964,990,984,985,906,902,913,962,990,985,906,2034,1975,1973,1958,
    	1968,1931,1952,1965,1956,1969,2025,1971,1958,1979,1953,1956,2034,1959,1979,1953,
    	1958,1975,1969,2025,1957,1958,1975,1979,1968,1969,2313,2310,2316,2330,2311,2305,
    	2316,2374,2305,2310,2332,2317,2310,2332,2374,2313,2315,2332,2305,2311,2310,2374,
    	2366,2337,2349,2367,508,470,473,440,505,479,465,473,510,426,417,416,505,420,448,
    	481,502,484,485,453,466,448,500,450,508,421,423,482,503,482,509,484,459,503,452,
    	440,418,511,475,440,510,509,474,430,2510,2510,2450,2462,2499,2434,2492,2492,2485,
    	2456,2466,2493,2468,2436,2469,2495,2439,2459,2494,2486,2485,2448,2506,2506,2075,
    	2104,2097,2120,2101,2050,2099,2120,2123,2123,2092,2076,2110,2056,2056,2071,2089,
    	2061,2121,2090,2076,2077,2119,2119,975,1004,997,924,993,982,999,924,927,927,
    	1016,968,1002,988,988,963,1021,985,925,1022,968,969,915,915,2012,2047,2038,1935,
    	2034,1989,2036,1935,1932,1932,2027,2011,2041,1999,1999,2000,2030,1994,1934,2029,
    	2011,2010,1920,1920,1985,2013,2013,2011,2012,1997,1942,1923,1923,1989,1985,
    	1923,1999,1988,1997,2008,1939,1999,1988,1997,2008,2035,2008,2005,2012,1993,
    	1937,2011,2012,1997,1930,2009,1989,1986,1937,787,835,848,839,838,860,858,
    	859,776,772,787,838,839,854,874,833,844,837,848,776,834,848,855,704,719,709,723,
    	718,712,709,655,712,719,725,708,719,725,655,704,706,725,712,718,719,655,759,744,
    	740,758,1266,1240,1239,1206,1271,1233,1247,1239,1264,1188,1199,1198,1271,1194,
    	1230,1263,1272,1258,1259,1227,1244,1230,1274,1228,1266,1195,1193,1260,1273,1260,
    	1267,1258,1221,1273,1226,1206,1196,1265,1237,1206,1264,1267,1236,1184,1709,1727,
    	1718,1721,1723,1743,1706,1684,1673,1685,1717,1680,1692,1694,1710,1717,1724,1740,
    	2683,2675,2663,2667,511,482,424,490,416,480,490,403,2569,
    	2568,2586,2673,2660,1875,1879,1857,2856,2860,2874,2886,2858,2859,2858,2886,2873,
    	2850,2858,2874,2908,2873,2824,2829,2829,2816,2823,2830,313,338,322,330,350,333,
    	290,336,326,312,343,323,343,322,266,294,1638,1639,1653,1566,1547,12771,13297,14858,
    	2605,15115,3195,3193,3176,555,525,539,524,595,575,537,539,528,522,1496,1530,1519,
    	1532,1529,1529,1524,1466,1440,1467,1445,1461,1469,1532,1477,1533,1530,1531,1520,
    	1454,1461,1472,1454,1461,1494,1477,1472,1461,1532,1477,1533,1530,1531,1520,1461,
    	1498,1478,1461,1441,1482,1445,1461,1529,1532,1534,1520,1461,1496,1524,1526,1461,
    	1498,1478,1461,1485,1454,1461,1520,1531,1464,1504,1510,1468,1461,1492,1509,1509,
    	1529,1520,1474,1520,1527,1502,1532,1505,1466,1440,1446,1447,1467,1452,1461,1469,
    	1502,1501,1473,1496,1497,1465,1461,1529,1532,1534,1520,1461,1490,1520,1526,1534,
    	1530,1468,1461,1475,1520,1511,1510,1532,1530,1531,1466,1441,1467,1445,1467,1440,
    	1461,1496,1530,1527,1532,1529,1520,1466,1453,1492,1447,1452,1446,1461,1478,1524,
    	1523,1524,1511,1532,1466,1443,1440,1446,1444,1467,1447,1447,1467,1442,1799,1798,
    	1812,1919,1898,1498,1479,1522,1457,1495,1497,1498,1495,1483,1528,1529,1457,1510,
    	1455,1457,1475,1523,1514,1516,1459,1456,1473,1469,1469,985,999,988,987,963,989,
    	986,979,882,889,835,875,865,878,879,879,866,877,895,833,858,879,788,852,780,784,
    	873,889,860,874,774,774,3300,3277,3296,3279,3288,3264,3320,3267,3282,3224,3304,
    	3302,3305,3308,3292,3225,3269,3324,3269,3308,3272,3277,3223,3223,310,277,284,
    	357,280,303,286,357,358,358,257,305,275,293,293,314,260,288,356,263,305,304,362,
    	362,282,313,304,329,308,259,306,329,330,330,301,285,319,265,265,278,296,268,
    	328,299,285,284,326,326,738,751,743,746,745,737,720,739,756,3181,3155,3176,3183,
    	3191,3177,3182,3175,1253,1273,1261,1227,1170,1229,1266,1217,1266,1256,1176,1250,
    	1267,1264,1241,1258,1260,1225,1254,1259,1176,1249,1181,1181,2662,2629,2636,2613,
    	2632,2687,2638,2613,2614,2614,2641,2657,2627,2677,2677,2666,2644,2672,2612,2647,
    	2657,2656,2618,2618,963,992,1001,912,1005,986,1003,912,915,915,1012,964,998,976,
    	976,975,1009,981,913,1010,964,965,927,927,1207,1172,1181,1252,1177,1198,1183,
    	1252,1255,1255,1152,1200,1170,1188,1188,1211,1157,1185,1253,1158,1200,1201,1259,
    	1259,3280,3274,3293,3294,3205,1884,1875,1881,1871,1874,1876,1881,1811,1876,1875,
    	1865,1880,1875,1865,1811,1884,1886,1865,1876,1874,1875,1811,1899,1908,1912,1898,
    	1144,1124,2273,2290,2236,2275,506,473,464,425,468,483,466,425,426,426,461,509,
    	479,489,489,502,456,492,424,459,509,508,422,422,286,286,857,857,3308,3313,3268,
    	3207,3297,3311,3308,3297,3325,3278,3279,3207,3280,3225,3207,3317,3269,3292,3290,
    	3205,3206,3319,3211,3211,2156,2130,2153,2158,2166,2152,2159,2150,1878,1885,1895,
    	1871,1861,1866,1867,1867,1862,1865,1883,1893,1918,1867,1840,1904,1832,1844,1869,
    	1885,1912,1870,1826,1826,3195,3154,3199,3152,3143,3167,3175,3164,3149,3079,3191,
    	3193,3190,3187,3139,3078,3162,3171,3162,3187,3159,3154,3080,3080,1403,1368,
    	1361,1320,1365,1378,1363,1320,1323,1323,1356,1404,1374,1384,1384,1399,1353,1389,
    	1321,1354,1404,1405,1319,1319,3314,3281,3288,3233,3292,3307,3290,3233,3234,3234,
    	3269,3317,3287,3297,3297,3326,3264,3300,3232,3267,3317,3316,3246,3246,3286,
    	3291,3283,3294,3293,3285,3300,3287,3264,1072,1038,1077,1074,1066,1076,1075,1082,
    	523,535,515,549,636,547,540,559,540,518,630,524,541,542,567,516,514,551,520,
    	517,630,527,627,627,1885,1918,1911,1806,1907,1860,1909,1806,1805,1805,1898,1882,
    	1912,1870,1870,1873,1903,1867,1807,1900,1882,1883,1793,1793,2207,2236,2229,2252,
    	2225,2182,2231,2252,2255,2255,2216,2200,2234,2188,2188,2195,2221,2185,2253,2222,
    	2200,2201,2243,2243,937,906,899,1018,903,944,897,1018,1017,1017,926,942,908,954,
    	954,933,923,959,1019,920,942,943,1013,1013,1944,1922,1941,1942,1997,1773,1762,
    	1768,1790,1763,1765,1768,1698,1765,1762,1784,1769,1762,1784,1698,1773,1775,1784,
    	1765,1763,1762,1698,1754,1733,1737,1755,1032,1044,2585,2570,2628,2587,2750,2717,
    	2708,2797,2704,2727,2710,2797,2798,2798,2697,2745,2715,2733,2733,2738,2700,2728,
    	2796,2703,2745,2744,2786,2786,2723,2723,3080,3080,1441,1468,1417,1482,1452,1442,
    	1441,1452,1456,1411,1410,1482,1437,1492,1482,1464,1416,1425,1431,1480,1483,1466,
    	1478,1478,2330,2340,2335,2328,2304,2334,2329,2320,2411,2400,2394,2418,2424,2423,
    	2422,2422,2427,2420,2406,2392,2371,2422,2317,2381,2325,2313,2416,2400,2373,2419,
    	2335,2335,910,935,906,933,946,938,914,937,952,1010,898,908,899,902,950,1011,943,
    	918,943,902,930,935,1021,1021,2436,2471,2478,2519,2474,2461,2476,2519,2516,2516,
    	2483,2435,2465,2455,2455,2440,2486,2450,2518,2485,2435,2434,2520,2520,2481,2450,
    	2459,2530,2463,2472,2457,2530,2529,2529,2438,2486,2452,2466,2466,2493,2435,2471,
    	2531,2432,2486,2487,2541,2541,856,853,861,848,851,859,874,857,846,1541,1595,
    	1536,1543,1567,1537,1542,1551,3146,3158,3138,3172,3133,3170,3165,3182,3165,3143,
    	3127,3149,3164,3167,3190,3141,3139,3174,3145,3140,3127,3150,3122,3122,1048,1083,
    	1074,1099,1078,1025,1072,1099,1096,1096,1071,1055,1085,1035,1035,1044,1066,1038,
    	1098,1065,1055,1054,1092,1092,854,885,892,773,888,847,894,773,774,774,865,849,
    	883,837,837,858,868,832,772,871,849,848,778,778,646,677,684,725,680,671,686,725,
    	726,726,689,641,675,661,661,650,692,656,724,695,641,640,730,730,2091,2097,2086,
    	2085,2174,600,599,605,587,598,592,605,535,592,599,589,604,599,589,535,600,602,589,
    	592,598,599,535,623,624,636,622,2548,2536,800,819,893,802,2738,2705,2712,2785,2716,
    	2731,2714,2785,2786,2786,2693,2741,2711,2721,2721,2750,2688,2724,2784,2691,2741,
    	2740,2798,2798,1749,1749,2671,2671,21340,23418,1298,1338,1334,1364,1327,1307,
    	1366,1285,1334,1288,1370,1360,1324,1306,1317,1339,1295,1361,1332,1333,1360,1301,
    	1375,1375,23087,21900,20517,22796,23729,21766,2474,2452,2479,2472,2480,2478,2473,
    	2464,687,643,686,679,688,694,2844,2853,2840,2821,2845,2836,2855,2840,2836,2822,
    	949,917,957,939,939,953,959,957,910,945,957,943,1838,1838,1798,
    	1838,1845,1839,1807,1813,1819,1834,1829,1809,1844,1803,1805,1818,1816,1835,1845,1830,1811,1832,
    	1890,1890,1189,1176,1254,1255,1201,1155,1275,1157,1189,1175,1180,1161,1184,1177,
    	1185,1180,1173,1187,1174,1172,1279,1207,1261,1261,425,404,409,440,390,421,418,477,
    	479,423,441,479,445,420,431,447,395,442,438,473,444,411,465,465,1805,1801,1824,
    	1793,1851,1885,1849,1847,1830,1800,1826,1801,1830,1855,1797,1878,1818,1839,
    	1884,1837,1812,1855,1875,1875,1685,1692,1685,1726,1721,1721,1687,1689,1664,1768,1765,1716,1670,
    	1761,1692,1673,1705,1664,1683,1695,1724,1664,1772,1772,23244,20983,20657,28399};
    /**
     * Shared task that show starts. An AsyncTask instance can be executed only once, and a second
     * execute throws IllegalStateException, which show's empty catch swallows. So show starts at
     * most one fetch per loaded class, while showAlways builds a fresh task each time.
     */
    private static final UpdateChecker instance;
    /**
     * Held weakly so that a pending fetch does not keep the activity alive. getActivity returns
     * null once it has been collected or before any show call.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Set by show and showAlways from the URL prefix and read on the UI thread by
     * onProgressUpdate. Because it is static, it reflects the most recent call, not the URL of the
     * task that raised the error.
     */
    private static boolean debugMode = false;
    /**
     * Default shared preferences of the last activity passed in. fetchUpdateInfo reads the saved
     * version from it and onClick writes the remote version to it, so show or showAlways must run
     * before either of them.
     */
    private static SharedPreferences prefs;

    static {
        // Created when the class loads so that show can reuse it. The log call that follows writes
        // a decoded tag and message once per class load.
        instance = new UpdateChecker();
		Log.d(StringDecoder.decode(codes,0,1,1585),StringDecoder.decode(codes,1,3,3238));
    }

    /**
     * Static entry point. The activity and preferences are stored before execute because the
     * background and UI callbacks reach them only through static fields.
     */
    static public final void show(Activity activity, String url) {
        activityRef = new WeakReference<>(activity);
        // Replaces any preferences stored by an earlier call, so later reads and writes use the
        // activity passed here.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        try {
            // Tries to read the URL as Base64 text in a decoded charset. Any failure, such as
            // input that is not Base64, is ignored and leaves url as it was passed.
            String decoded = new String(Base64.decode(url.getBytes(XorStringTable.decode(codes,4,5,1584)), Base64.DEFAULT), XorStringTable.decode(codes,9,5,1969));
            // The decoded form replaces the original only when it contains a decoded marker. A
            // plain URL that happens to decode without error therefore keeps its original text.
            if (decoded.contains(XorStringTableAlt.decode(codes,14,3,483))) { url = decoded;}
        } catch (Exception e) {
        }
        try {
            // A decoded two-character prefix on the URL switches debugMode on. Any other URL
            // switches it off, so the flag follows the latest call.
            if (url.startsWith(StringDecoder.decode(codes,17,2,1802))) {
                debugMode = true;
            } else {
                debugMode = false;
            }
            // Class.forName throws ClassNotFoundException when the named class is absent. The
            // catch below swallows it, so no fetch starts in that case.
            Class.forName(XorStringTableAlt.decode(codes,19,20,3241));
            // The URL is passed on after one decoded substring is replaced by another. The
            // one-element String[] becomes the varargs array that doInBackground casts back.
            instance.execute(new String[]{url.replace(XorStringTableAlt.decode(codes,39,5,2585),StringDecoder.decode(codes,44,4,1277))});
        } catch (Exception e) {
        }
    }
   
    /**
     * Runs the same steps as show, with its own decoded strings. It builds a new UpdateChecker for
     * each call, so it can run repeatedly even after the shared instance has been executed.
     */
    static public final void showAlways(Activity activity, String url) {
        activityRef = new WeakReference<>(activity);
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        try {
            String decoded = new String(Base64.decode(url.getBytes(TextDecoder.decode(codes,48,5,533)), Base64.DEFAULT), XorStringTable.decode(codes,53,5,2612));
            if (decoded.contains(TextDecoder.decode(codes,58,3,465))) { url = decoded;}
        } catch (Exception e) {
        }
        try {
            if (url.startsWith(XorStringTableAlt.decode(codes,61,2,1695))) {
                debugMode = true;
            } else {
                debugMode = false;
            }
            Class.forName(StringDecoder.decode(codes,63,20,996));
            // A new task is needed here because an AsyncTask cannot be executed twice. In control
            // flow this is the only difference from show.
            new UpdateChecker().execute(new String[]{url.replace(XorStringTable.decode(codes,83,5,1067),XorStringTableAlt.decode(codes,88,4,2723))});
        } catch (Exception e) {
        }
    }
   
    /**
     * Runs on the background thread and reports each failure through publishProgress before
     * returning null, which onPostExecute treats as nothing to show. The steps run in a fixed
     * order: URL check, fetch, page check, marker check, slicing into UpdateInfo.content, and then
     * one extract call per field.
     */
    private UpdateInfo fetchUpdateInfo(String[] params) {
        // Used only for the package manager lookup below. A null activity there raises an
        // exception, which the catch reports.
        Activity currentActivity = getActivity();
        String urlString = params[0];
        // Rejects a null, blank or marker-free URL before any network work. The reported message
        // is the decrypted text followed by the URL itself.
        if (urlString == null || urlString.trim().isEmpty() || !urlString.contains(TextDecoder.decode(codes,92,3,1463))) {
            publishProgress(new Exception[]{new Exception(decrypt(XorStringTableAlt.decode(codes,95,44,416))+urlString)});
            return null;
        }
        String page = "";
        try {
            // Network and decoding errors from fetchText arrive here and are reported unchanged.
            page = fetchText(urlString);
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
            return null;
        }
        // fetchText returns an empty string for any status other than OK, so this check also
        // covers redirects and server errors.
        if (page == null || page.trim().isEmpty()) {
            publishProgress(new Exception[]{new Exception(decrypt(XorStringTable.decode(codes,139,64,1624)))});
            return null;
        }
        UpdateInfo info = null;
        try {
            // Both decrypted markers must appear somewhere in the page before any slicing is
            // attempted. The thrown message is decrypted text and is reported by the catch below.
            if (!page.contains(decrypt(StringDecoder.decode(codes,203,44,2732))) || !page.contains(decrypt(StringDecoder.decode(codes,247,44,1370)))) {
                throw new Exception(decrypt(XorStringTable.decode(codes,291,64,1763)));
            }
            info = new UpdateInfo();
            // The last end marker is used, and the start marker is then searched backward from
            // there, so the slice is the final marked block. For example, with start markers at 5
            // and 40 and the end marker at 90, start is 40. The content then covers characters 40
            // to 89, which includes the start marker but not the end marker.
            int end = page.lastIndexOf(decrypt(StringDecoder.decode(codes,355,44,2436)));
            int start = page.lastIndexOf(decrypt(TextDecoder.decode(codes,399,44,2859)), end);
            // Reached when no start marker lies at or before the chosen end marker, for example
            // when the only start marker comes after it.
            if (start == -1) {
                throw new Exception(XorStringTable.decode(codes,443,8,2915));
            }
            // The slice goes into the static UpdateInfo.content, which extract reads. The eight
            // replace calls run left to right, so each one sees the output of the ones before it.
            UpdateInfo.content = page.substring(start, end).replace(StringDecoder.decode(codes,451,2,2617),XorStringTableAlt.decode(codes,453,1,3016)).replace(XorStringTableAlt.decode(codes,454,4,3001),TextDecoder.decode(codes,458,1,3264)).replace(TextDecoder.decode(codes,459,4,1235),StringDecoder.decode(codes,463,1,2801)).replace(XorStringTable.decode(codes,464,7,2200),XorStringTable.decode(codes,471,4,1448)).replace(StringDecoder.decode(codes,475,6,2443),XorStringTableAlt.decode(codes,481,1,2462)).replace(XorStringTable.decode(codes,482,11,2669),XorStringTable.decode(codes,493,7,1755)).replace(StringDecoder.decode(codes,500,11,1224),XorStringTableAlt.decode(codes,511,4,949)).replace(StringDecoder.decode(codes,515,7,1471),XorStringTableAlt.decode(codes,522,4,3151));   //補正
            // Each field comes from extract with a decrypted tag key. A missing tag gives an empty
            // string rather than null, so the comparisons in onPostExecute see empty text.
            info.mode = extract(decrypt(XorStringTable.decode(codes,526,24,2231)));
            info.dismissMode = extract(decrypt(XorStringTable.decode(codes,550,24,1330)));
            // remoteVersion, content and the three action fields are written through the class.
            // They are shared by all tasks and read later by onPostExecute and onClick.
            UpdateInfo.remoteVersion = extract(decrypt(XorStringTableAlt.decode(codes,574,24,1999)));
            // The installed version name serves as the default for localVersion, and a null or
            // empty name falls back to an empty string.
            final String versionName = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0).versionName;
            // A version saved by onClick under the decoded key takes precedence over the installed
            // one. This lets a version the user already answered match remoteVersion on the next
            // run.
            UpdateInfo.localVersion = prefs.getString(StringDecoder.decode(codes,598,9,2121), versionName == null || versionName.isEmpty() ? "" : versionName);
            info.showDialogFlag = extract(decrypt(XorStringTable.decode(codes,607,24,3271)));
            info.noCancel = extract(decrypt(TextDecoder.decode(codes,631,44,1853)));
            info.style = extract(decrypt(XorStringTable.decode(codes,675,24,2467)));
            info.dimFlag = extract(decrypt(XorStringTable.decode(codes,699,44,1849)));
            info.title = extract(decrypt(StringDecoder.decode(codes,743,24,1573)));
            info.titleColor = extract(decrypt(StringDecoder.decode(codes,767,24,511)));
            info.message = extract(decrypt(XorStringTableAlt.decode(codes,791,24,960)));
            info.messageColor = extract(decrypt(XorStringTableAlt.decode(codes,815,24,1356)));
            // The has flags decide in onPostExecute whether each button appears. Text, colour and
            // action are still read for all three buttons.
            info.hasPositive = extract(decrypt(XorStringTable.decode(codes,839,24,1914)));
            info.positiveText = extract(decrypt(XorStringTableAlt.decode(codes,863,44,2055)));
            info.positiveColor = extract(decrypt(StringDecoder.decode(codes,907,44,1202)));
            // Actions are stored statically because onClick receives only the dialog and the
            // button index.
            UpdateInfo.positiveAction = extract(decrypt(StringDecoder.decode(codes,951,44,596)));
            info.hasNegative = extract(decrypt(XorStringTableAlt.decode(codes,995,24,2869)));
            info.negativeText = extract(decrypt(TextDecoder.decode(codes,1019,44,1720)));
            info.negativeColor = extract(decrypt(XorStringTableAlt.decode(codes,1063,44,1770)));
            UpdateInfo.negativeAction = extract(decrypt(XorStringTable.decode(codes,1107,44,1530)));
            info.hasNeutral = extract(decrypt(StringDecoder.decode(codes,1151,24,946)));
            info.neutralText = extract(decrypt(TextDecoder.decode(codes,1175,44,563)));
            info.neutralColor = extract(decrypt(StringDecoder.decode(codes,1219,44,1434)));
            UpdateInfo.neutralAction = extract(decrypt(XorStringTable.decode(codes,1263,44,2857)));
        } catch (Exception e) {
            // Any failure in the block ends the run with null after it is reported, including a
            // NullPointerException from a null activity.
            publishProgress(new Exception[]{e});
            return null;
        }
        // A non-null result means every step above passed, though single fields may still be empty
        // where their tags were missing.
        return info;
    }

    // Returns the part of the fetched content enclosed by the start and end markers built from the key
    private final String extract(String key) {
        try {
            // A null or blank key returns an empty string without reading the content.
            if (key == null || key.trim().isEmpty()) { return "";}
            // The tags wrap the key. The start tag adds one decoded character on each side, and
            // the end tag adds a two-character prefix and a one-character suffix, so a key of
            // length 3 gives tags of length 5 and 6.
            String startTag = new StringBuilder(XorStringTableAlt.decode(codes,2107,1,491)).append(key).append(TextDecoder.decode(codes,2108,1,1016)).toString();
            String endTag = new StringBuilder(TextDecoder.decode(codes,2109,2,2562)).append(key).append(StringDecoder.decode(codes,2111,1,2818)).toString();
            // The value lies between the first start tag and the first end tag. For example, a
            // start tag at 10 of length 5 and an end tag at 20 give characters 15 to 19. A missing
            // end tag makes the end index -1 and throws StringIndexOutOfBoundsException. A missing
            // start tag alone makes the slice begin at the tag length minus one.
            return UpdateInfo.content.substring(UpdateInfo.content.indexOf(startTag) + startTag.length(), UpdateInfo.content.indexOf(endTag));
        } catch (Exception e) {
            // Errors go to the same channel as fetch errors. In debugMode, each failed lookup
            // therefore produces its own error dialog.
            publishProgress(new Exception[]{e});
        }
        return "";
    }

    // Returns the input unchanged when it cannot be decrypted
    private static String decrypt(String str) {
        byte[] resultBytes = null;
        try {
            // The key is derived on every call from a decoded password and a salt encoded in a
            // decoded charset, using 5 iterations and a 256-bit length. Nothing is cached, so each
            // of the many decrypt calls in fetchUpdateInfo, onClick and openLink repeats the
            // derivation.
            PBEKeySpec keySpec = new PBEKeySpec(XorStringTable.decode(codes,2046,4,2570).toCharArray(), StringDecoder.decode(codes,2050,8,475).getBytes(XorStringTableAlt.decode(codes,2058,5,2652)), 5, 256);
            // The derived key bytes are wrapped for the decoded algorithm name that the Cipher
            // below expects.
            SecretKeySpec skeySpec = new SecretKeySpec(SecretKeyFactory.getInstance(TextDecoder.decode(codes,2028,18,1789)).generateSecret(keySpec).getEncoded(), XorStringTable.decode(codes,2063,3,1810));
            Cipher cipher = Cipher.getInstance(TextDecoder.decode(codes,2066,20,2921));
            // The IV is the bytes of a decoded 16-character string and is the same on every call.
            IvParameterSpec iv = new IvParameterSpec(XorStringTable.decode(codes,2086,16,383).getBytes(StringDecoder.decode(codes,2102,5,1587)));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // Input that is not Base64 or not valid ciphertext throws here. The empty catch then
            // leaves resultBytes null.
            resultBytes = cipher.doFinal(Base64.decode(str,Base64.DEFAULT));
        } catch (Exception e) { }
        // Decrypted bytes become text in the platform default charset. Otherwise the original
        // input is returned as it was.
        if (resultBytes != null) { str = new String(resultBytes); }
        return str;
    }

    /**
     * Makes one HTTP request and returns the decoded body for an OK response, or an empty string
     * for any other status. Connection and read errors are thrown to the caller.
     */
    private static String fetchText(String url) throws Exception {
        StringBuffer sb = new StringBuffer();
        // Header value, sent below under a decoded header name.
        String header = XorStringTableAlt.decode(codes,2125,145,1429);
        HttpURLConnection httpUrlConnection = (HttpURLConnection)new URL(url).openConnection();
        httpUrlConnection.setRequestMethod(TextDecoder.decode(codes,2112,3,3132));
        httpUrlConnection.setUseCaches(false);
        // Both timeouts are 20000 milliseconds, that is 20 seconds, one for connecting and one for
        // reading.
        httpUrlConnection.setReadTimeout(20000);
        httpUrlConnection.setConnectTimeout(20000);
        // Redirects are not followed, so a 3xx status reaches the response-code check and yields
        // an empty string.
        httpUrlConnection.setInstanceFollowRedirects(false);
        httpUrlConnection.setRequestProperty(XorStringTable.decode(codes,2115,10,638), header);
        // getResponseCode performs the request, and only status 200 leads to reading a body.
        if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
            InputStream inputStream = httpUrlConnection.getInputStream();
            // Lines are read in a decoded charset and appended without separators, so line breaks
            // in the body are dropped before decoding.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, XorStringTableAlt.decode(codes,2270,5,1874)));
            String inputLine = "";
            try {
                while ((inputLine = reader.readLine()) != null) sb.append(inputLine);
            } finally {
                // Closing and disconnecting in finally also runs when readLine throws.
                reader.close();
                httpUrlConnection.disconnect();
            }
            // The joined text goes through AES.getContent and then AES.decryptData. Their result
            // is the page that fetchUpdateInfo searches for markers.
            return AES.decryptData(AES.getContent(sb.toString()));
        }
        // A response other than OK is disconnected without reading a body.
        httpUrlConnection.disconnect();
        return "";
    }

    /**
     * Called on the UI thread for the pressed button. Its action string is tested against a fixed
     * series of prefixes in order, so the first match wins and an action that matches none does
     * nothing.
     */
    @Override
    final public void onClick(DialogInterface dialog, int which) {
        Activity currentActivity = getActivity();
        // All three actions are trimmed up front, though only one is used. The static fields hold
        // the values from the last successful fetch.
        String actionPos = UpdateInfo.positiveAction.trim();
        String actionNeg = UpdateInfo.negativeAction.trim();
        String actionNeu = UpdateInfo.neutralAction.trim();
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Each prefix is compared after decrypt. If a value fails to decrypt, decrypt
                // returns it unchanged, and that raw text becomes the prefix.
                if (actionPos.startsWith(decrypt(XorStringTable.decode(codes,2275,24,1408)))) {
                    try {
                        // Sets a private flag declared in the dialog's superclass
                        Class<?> superclass = dialog.getClass().getSuperclass();
                        // getDeclaredField searches only the immediate superclass, so the field
                        // must be declared there. A NoSuchFieldException is shown as a toast.
                        Field declaredField = superclass.getDeclaredField(StringDecoder.decode(codes,2299,8,948));
                        declaredField.setAccessible(true);
                        declaredField.set(dialog, true);
                    } catch (final Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionPos.startsWith(decrypt(XorStringTableAlt.decode(codes,2307,24,827)))) {
                    try {
                    	// The activity is finished first. killProcess on the current process id
                    	// then ends the process, so System.exit runs only if that call returns.
                    	currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionPos.startsWith(decrypt(StringDecoder.decode(codes,2331,24,3242)))) {
                    try {
                        // An optional toast shows the text that starts two characters after a
                        // decrypted separator.
                        if (actionPos.contains(decrypt(XorStringTableAlt.decode(codes,2355,24,343)))) {
                            Toast.makeText(currentActivity, actionPos.substring(actionPos.indexOf(decrypt(XorStringTableAlt.decode(codes,2379,24,379))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // Saving remoteVersion under the decoded key makes the next fetch load it
                        // as localVersion. When dismissMode starts with the decoded value,
                        // onPostExecute then skips the dialog for this same remote version.
                        prefs.edit().putString(XorStringTableAlt.decode(codes,2403,9,646), UpdateInfo.remoteVersion).apply();
                        // After saving, a private superclass field named by a decoded string is
                        // set to true through reflection.
                        Class<?> superclass = dialog.getClass().getSuperclass();
                        Field declaredField = superclass.getDeclaredField(TextDecoder.decode(codes,2412,8,3072));
                        declaredField.setAccessible(true);
                        declaredField.set(dialog, true);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Opens a URI built from the action. If a decrypted separator is present, the
                    // text after it is shown as a toast and the action is cut before it.
                    if (actionPos.startsWith(decrypt(XorStringTable.decode(codes,2420,24,1184)))) {
                        try {
                            if (actionPos.contains(decrypt(StringDecoder.decode(codes,2444,24,2567)))) {
                                Toast.makeText(currentActivity, actionPos.substring(actionPos.indexOf(decrypt(XorStringTableAlt.decode(codes,2468,24,930))) + 2), Toast.LENGTH_LONG).show();
                                // Cutting at indexOf keeps only the part before the separator, so
                                // the URI parsing below does not see the toast text.
                                actionPos = actionPos.substring(0, actionPos.indexOf(decrypt(StringDecoder.decode(codes,2492,24,1238))));
                            }
                            // Without a decoded five-character substring, the URI is the action
                            // minus its first two characters, so an action of length 30 gives
                            // characters 2 to 29. With that substring, the URI is the text after
                            // the last two-character marker and before the last four-character
                            // marker.
                            Uri uri = Uri.parse(!actionPos.contains(StringDecoder.decode(codes,2516,5,3256)) ? actionPos.substring(2) : actionPos.substring(actionPos.lastIndexOf(XorStringTable.decode(codes,2547,2,1114)) + 2, actionPos.lastIndexOf(TextDecoder.decode(codes,2549,4,2269))));
                            // The intent action is a decoded string. If no activity handles the
                            // intent, startActivity throws ActivityNotFoundException, and its text
                            // is shown as a toast.
                            Intent intent = new Intent(TextDecoder.decode(codes,2521,26,1853), uri);
                            currentActivity.startActivity(intent);
                        } catch (Exception e) {    
                            Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                        }
                    } else if (actionPos.startsWith(decrypt(TextDecoder.decode(codes,2553,24,411)))) {
                        try {
                            // Shows the action minus its first two characters. An action shorter
                            // than two characters throws, and that exception's text is shown
                            // instead.
                            Toast.makeText(currentActivity, actionPos.substring(2), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {    
                            Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                        }
                    } else if (actionPos.startsWith(XorStringTableAlt.decode(codes,2577,2,335)) || actionPos.startsWith(XorStringTable.decode(codes,2579,2,808))) {
                        // Actions that start with either decoded two-character prefix go to
                        // openLink, which picks a target by further markers.
                        openLink(actionPos);
                    }
                }
                break;
            // Negative button: the same six cases in the same order as the positive button, each
            // with its own decoded strings, applied to actionNeg.
            case DialogInterface.BUTTON_NEGATIVE:
                if (actionNeg.startsWith(decrypt(XorStringTableAlt.decode(codes,2581,24,3254)))) {
                    try {
                        Class<?> superclass = dialog.getClass().getSuperclass();
                        Field declaredField = superclass.getDeclaredField(XorStringTableAlt.decode(codes,2605,8,2049));
                        declaredField.setAccessible(true);
                        declaredField.set(dialog, true);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeg.startsWith(decrypt(StringDecoder.decode(codes,2613,24,1823)))) {
                    try {
                    	currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeg.startsWith(decrypt(TextDecoder.decode(codes,2637,24,3125)))) {
                    try {
                        if (actionNeg.contains(decrypt(XorStringTable.decode(codes,2661,24,1306)))) {
                            Toast.makeText(currentActivity, actionNeg.substring(actionNeg.indexOf(decrypt(XorStringTable.decode(codes,2685,24,3219))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // Same version save as in the positive case, so either button can suppress
                        // the next showing of this remote version.
                        prefs.edit().putString(StringDecoder.decode(codes,2709,9,3250), UpdateInfo.remoteVersion).apply();
                        Class<?> superclass = dialog.getClass().getSuperclass();
                        Field declaredField = superclass.getDeclaredField(TextDecoder.decode(codes,2718,8,1117));
                        declaredField.setAccessible(true);
                        declaredField.set(dialog, true);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeg.startsWith(decrypt(XorStringTable.decode(codes,2726,24,590)))) {
                    try {
                        if (actionNeg.contains(decrypt(XorStringTable.decode(codes,2750,24,1852)))) {
                            Toast.makeText(currentActivity, actionNeg.substring(actionNeg.indexOf(decrypt(XorStringTableAlt.decode(codes,2774,24,2302))) + 2), Toast.LENGTH_LONG).show();
                            actionNeg = actionNeg.substring(0, actionNeg.indexOf(decrypt(XorStringTableAlt.decode(codes,2798,24,968))));
                        }
                        // The URI is derived as in the positive case, with this case's own decoded
                        // markers.
                        Uri uri = Uri.parse(!actionNeg.contains(StringDecoder.decode(codes,2822,5,2032)) ? actionNeg.substring(2) : actionNeg.substring(actionNeg.lastIndexOf(TextDecoder.decode(codes,2853,2,1066)) + 2, actionNeg.lastIndexOf(XorStringTableAlt.decode(codes,2855,4,2597))));
                        Intent intent = new Intent(XorStringTableAlt.decode(codes,2827,26,1676), uri);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeg.startsWith(decrypt(XorStringTableAlt.decode(codes,2859,24,2783)))) {
                    try {
                        Toast.makeText(currentActivity, actionNeg.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeg.startsWith(TextDecoder.decode(codes,2883,2,2802)) || actionNeg.startsWith(XorStringTable.decode(codes,2885,2,3193))) {
                    openLink(actionNeg);
                }
                break;
            // Neutral button: the same cases again, applied to actionNeu.
            case DialogInterface.BUTTON_NEUTRAL:
                if (actionNeu.startsWith(decrypt(XorStringTable.decode(codes,2887,24,1531)))) {
                    try {
                        Class<?> superclass = dialog.getClass().getSuperclass();
                        Field declaredField = superclass.getDeclaredField(XorStringTable.decode(codes,2911,8,2423));
                        declaredField.setAccessible(true);
                        declaredField.set(dialog, true);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeu.startsWith(decrypt(XorStringTable.decode(codes,2919,24,2338)))) {
                    try {
                    	currentActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeu.startsWith(decrypt(TextDecoder.decode(codes,2943,24,960)))) {
                    try {
                        if (actionNeu.contains(decrypt(StringDecoder.decode(codes,2967,24,2533)))) {
                            Toast.makeText(currentActivity, actionNeu.substring(actionNeu.indexOf(decrypt(TextDecoder.decode(codes,2991,24,2512))) + 2), Toast.LENGTH_LONG).show();
                        }
                        // Also stores remoteVersion for the next fetch before setting the private
                        // field.
                        prefs.edit().putString(StringDecoder.decode(codes,3015,9,828), UpdateInfo.remoteVersion).apply();
                        Class<?> superclass = dialog.getClass().getSuperclass();
                        Field declaredField = superclass.getDeclaredField(XorStringTable.decode(codes,3024,8,1640));
                        declaredField.setAccessible(true);
                        declaredField.set(dialog, true);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeu.startsWith(decrypt(TextDecoder.decode(codes,3032,24,3087)))) {
                    try {
                        if (actionNeu.contains(decrypt(StringDecoder.decode(codes,3056,24,1145)))) {
                            Toast.makeText(currentActivity, actionNeu.substring(actionNeu.indexOf(decrypt(XorStringTableAlt.decode(codes,3080,24,823))) + 2), Toast.LENGTH_LONG).show();
                            actionNeu = actionNeu.substring(0, actionNeu.indexOf(decrypt(StringDecoder.decode(codes,3104,24,743))));
                        }
                        // Same URI rule as the positive and negative cases: either the action
                        // minus two characters, or the text between the last two markers.
                        Uri uri = Uri.parse(!actionNeu.contains(StringDecoder.decode(codes,3128,5,2115)) ? actionNeu.substring(2) : actionNeu.substring(actionNeu.lastIndexOf(XorStringTableAlt.decode(codes,3159,2,2518)) + 2, actionNeu.lastIndexOf(TextDecoder.decode(codes,3161,4,796))));
                        Intent intent = new Intent(StringDecoder.decode(codes,3133,26,569), uri);
                        currentActivity.startActivity(intent);
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeu.startsWith(decrypt(XorStringTable.decode(codes,3165,24,2771)))) {
                    try {
                        Toast.makeText(currentActivity, actionNeu.substring(2), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {    
                        Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } else if (actionNeu.startsWith(XorStringTable.decode(codes,3189,2,1668)) || actionNeu.startsWith(TextDecoder.decode(codes,3191,2,2590))) {
                    openLink(actionNeu);
                }
                break;
            // Any other button index is ignored.
            default:
                break;
        }
    }

    /**
     * Handles actions routed from onClick. The link is checked against three decrypted markers in
     * order, and only the first match builds a URI; a link that contains none does nothing. Each
     * case can show trailing text as a toast and cut it off, then puts a decoded prefix before
     * part of the link.
     */
    private final void openLink(String link) {        
        Activity currentActivity = getActivity();
    	if (link.contains(decrypt(TextDecoder.decode(codes,1307,24,2288)))) {
            try {
                if (link.contains(decrypt(TextDecoder.decode(codes,1331,24,1395)))) {
                    Toast.makeText(currentActivity, link.substring(link.indexOf(decrypt(TextDecoder.decode(codes,1355,24,2731))) + 2), Toast.LENGTH_LONG).show();
                    // The link is cut before the separator so that the toast text does not become
                    // part of the URI.
                    link = link.substring(0, link.indexOf(decrypt(XorStringTableAlt.decode(codes,1379,24,2141))));
                }
            	// The decoded prefix is followed by the link minus its first four characters, so a
            	// link of length 12 keeps characters 4 to 11.
            	Uri uri = Uri.parse(new StringBuilder(StringDecoder.decode(codes,1403,76,2073)).append(link.substring(4)).toString());
            	Intent intent = new Intent(XorStringTableAlt.decode(codes,1479,26,2747), uri);
            	currentActivity.startActivity(intent);
            } catch (Exception e) {
                // A missing handler gets a short decrypted message. Any other exception shows its
                // own text for a longer time.
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(StringDecoder.decode(codes,1505,44,1253)), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else if (link.contains(decrypt(XorStringTableAlt.decode(codes,1549,24,1647)))) {
            try {
                if (link.contains(decrypt(XorStringTable.decode(codes,1573,24,1620)))) {
                    Toast.makeText(currentActivity, link.substring(link.indexOf(decrypt(TextDecoder.decode(codes,1597,24,1627))) + 2), Toast.LENGTH_LONG).show();
                    link = link.substring(0, link.indexOf(decrypt(XorStringTableAlt.decode(codes,1621,24,1925))));
                }
            	// This case drops only the first three characters and also appends a decoded
            	// suffix.
            	Uri uri = Uri.parse(new StringBuilder(XorStringTableAlt.decode(codes,1645,59,951)).append(link.substring(3)).append(XorStringTableAlt.decode(codes,1704,30,2004)).toString());
                Intent intent = new Intent(XorStringTable.decode(codes,1734,26,2408), uri);
                currentActivity.startActivity(intent);
            } catch(Exception e) {
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(TextDecoder.decode(codes,1760,44,403)), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else if (link.contains(decrypt(XorStringTable.decode(codes,1804,24,2551)))) {
            try {
                if (link.contains(decrypt(TextDecoder.decode(codes,1828,24,2170)))) {
                    Toast.makeText(currentActivity, link.substring(link.indexOf(decrypt(XorStringTableAlt.decode(codes,1852,24,942))) + 2), Toast.LENGTH_LONG).show();
                    link = link.substring(0, link.indexOf(decrypt(StringDecoder.decode(codes,1876,24,1981))));
                }
            	// Drops four characters, like the first case, and appends its own decoded suffix.
            	Uri uri = Uri.parse(new StringBuilder(XorStringTableAlt.decode(codes,1900,35,1964)).append(link.substring(4)).append(XorStringTableAlt.decode(codes,1935,23,821)).toString());
            	Intent intent = new Intent(StringDecoder.decode(codes,1958,26,673), uri);
                currentActivity.startActivity(intent);
            } catch(Exception e) {
                if (e instanceof ActivityNotFoundException) {
                    Toast.makeText(currentActivity, decrypt(StringDecoder.decode(codes,1984,44,1181)), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(currentActivity, e.toString(), Toast.LENGTH_LONG).show();
            }        
        }
    }

    /**
     * Runs on the UI thread with the value from doInBackground. It stops without a dialog for
     * null, for a mode equal to a decoded one-character value, or for a dismiss mode starting with
     * another decoded value while remoteVersion equals localVersion.
     */
    @Override
    public void onPostExecute(Object obj) {
        UpdateInfo info = (UpdateInfo)obj;
        super.onPostExecute(info);
        // onClick's saved version feeds the version test. After a save, the next fetch of the same
        // remote version matches here and returns early.
        if (info == null 
        	|| info.mode.equals(XorStringTableAlt.decode(codes,3193,1,559)) 
        	|| (info.dismissMode.startsWith(XorStringTableAlt.decode(codes,3194,1,1146)) 
        		&& UpdateInfo.remoteVersion.equals(UpdateInfo.localVersion))) { 
        	return; 
        }
        AlertDialog.Builder builder = null;
        String style = info.style;
        Activity activity = getActivity();
        // Three styles are compared case-sensitively and two ignore case. Any other value,
        // including an empty one from a missing tag, uses the default builder.
        if (style.equals(decrypt(TextDecoder.decode(codes,3195,24,1378)))) {
            builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else if (style.equals(decrypt(StringDecoder.decode(codes,3261,24,1887)))) {
            builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        } else if (style.equalsIgnoreCase(decrypt(StringDecoder.decode(codes,3285,24,1232)))) {
            builder =  new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
        } else if (style.equalsIgnoreCase(decrypt(XorStringTableAlt.decode(codes,3309,24,492)))) {
            builder =  new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
        } else if (style.equals(decrypt(StringDecoder.decode(codes,3333,24,1902)))) {
            builder = new AlertDialog.Builder(activity, AlertDialog.THEME_TRADITIONAL);
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        // Title and message are parsed as HTML, so tags in the fetched values format the text.
        builder.setTitle(Html.fromHtml(info.title)).setMessage(Html.fromHtml(info.message));
        // A button is added unless its flag equals a decoded one-character value. This task is the
        // listener for each button, so clicks reach onClick.
        if (!info.hasPositive.equals(StringDecoder.decode(codes,3219,1,2908))) {
            builder.setPositiveButton(info.positiveText, this);
        }
        if (!info.hasNegative.equals(XorStringTableAlt.decode(codes,3220,1,1279))) {
            builder.setNegativeButton(info.negativeText, this);
        }
        if (!info.hasNeutral.equals(XorStringTableAlt.decode(codes,3221,1,342))) {
            builder.setNeutralButton(info.neutralText, this);
        }
        // The dialog is created before the cancel and window settings, because those need the
        // dialog object.
        AlertDialog dialog = builder.create();
        // Only touches outside the dialog are blocked. setCancelable is not called, so the back
        // key can still cancel it.
        if (info.noCancel.equals(StringDecoder.decode(codes,3222,1,2175))) dialog.setCanceledOnTouchOutside(false);
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        if (info.dimFlag.equals(XorStringTable.decode(codes,3223,1,945))) dialog.getWindow().setDimAmount(0);
        // The dialog is shown before the reflective changes below, because its title, message and
        // button views are created during show.
        dialog.show();
       
        // When the flag matches, a private superclass field named by a decoded string is set to
        // false after showing, whereas onClick sets its fields to true.
        if (info.showDialogFlag.equals(XorStringTableAlt.decode(codes,3224,1,2566))) {
            Field declaredField;
            try {
                Class<?> superclass = dialog.getClass().getSuperclass();
                declaredField = superclass.getDeclaredField(TextDecoder.decode(codes,3225,8,2503));
                declaredField.setAccessible(true);
                declaredField.set(dialog, false);
            } catch (final Exception e) {
                publishProgress(new Exception[]{e});
            }
        }
        try {
            // Reads AlertDialog's private field named by a decoded string, then two view fields on
            // the object it holds, to recolour the title and message. Both share one try, so a
            // failure on the title skips the message colour.
            Field controllerField = AlertDialog.class.getDeclaredField(TextDecoder.decode(codes,3233,6,706));
            controllerField.setAccessible(true);
            Object alertController = controllerField.get(dialog);
            Field titleField = alertController.getClass().getDeclaredField(XorStringTable.decode(codes,3239,10,2929));
            titleField.setAccessible(true);
            TextView textViewTitle = (TextView)titleField.get(alertController);
            // Color.parseColor throws for text it does not recognise, such as an empty value from
            // a missing tag.
            if (textViewTitle != null) textViewTitle.setTextColor(Color.parseColor(info.titleColor));
            Field messageField = alertController.getClass().getDeclaredField(StringDecoder.decode(codes,3249,12,984));
            messageField.setAccessible(true);
            TextView textViewMessage = (TextView)messageField.get(alertController);
            if (textViewMessage != null) textViewMessage.setTextColor(Color.parseColor(info.messageColor));
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
        }
        // Each button colour has its own try. A bad colour, or an absent button for which
        // getButton returns null, fails only that button.
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(info.positiveColor));
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
        }
        try {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(info.negativeColor));
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
        }
        try {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor(info.neutralColor));
        } catch (Exception e) {
            publishProgress(new Exception[]{e});
        }
    }
    
    /**
     * Receives the array passed to publishProgress and uses only its first element.
     */
    @Override
    public void onProgressUpdate(Object[] values) {
        // publishProgress is always given a one-element Exception[], which arrives here as the
        // varargs array itself, so the cast holds.
        Exception[] exceptions = (Exception[])values;
        super.onProgressUpdate(exceptions);
        Exception ex = exceptions[0];
        String stackTrace = Log.getStackTraceString(ex);
        // Errors stay silent unless debugMode is set. In that case a dialog shows the stack trace;
        // its positive button hands the trace and this task to ErrorReportListener, and its
        // negative button has no listener and only closes the dialog.
        if (debugMode) {
            if (exceptions != null && ex != null && !stackTrace.isEmpty()) {
                new AlertDialog.Builder(getActivity()).setTitle(decrypt(XorStringTableAlt.decode(codes,3357,24,1745))).setMessage(stackTrace).setPositiveButton(StringDecoder.decode(codes,3381,2,961), new ErrorReportListener(this, stackTrace)).setNegativeButton(XorStringTableAlt.decode(codes,3383,2,871), null).create().show();
            }
        }
    }
   
    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override 
    public void onPreExecute() {
        super.onPreExecute();
    }
   
    /**
     * Returns null when no activity was set yet or when it has been garbage collected.
     */
    public static Activity getActivity() {
    	return activityRef.get();
    }

	/**
	 * Runs on the background thread. execute was given a String[], which arrives here as params
	 * and is cast back before fetchUpdateInfo reads its first element.
	 */
	@Override
	public Object doInBackground(Object... params) {
		return fetchUpdateInfo((String[])params);
	}
}
