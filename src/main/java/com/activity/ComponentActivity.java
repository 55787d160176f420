/*
 * Supplies the text, colors, sizes and display limits used by the prompt dialog in
 * PromptDialogActivity. Each text getter passes the shared short table, obtained through table(),
 * with an offset, a length and a key to one of several decoder classes. Each color getter runs
 * such a decoded string through ColorDecoder.parseColor. Text sizes, corner radius, show count and
 * the always-show flag are fixed constants. showPrompt is the outside entry point, and it only
 * reaches the dialog when TextDecoder.guard() is negative.
 */
package com.activity;

import android.content.Context;

public class ComponentActivity {

// 编码后的字符表，按偏移、长度和密钥解码
private static final short[] encodedTable = {2175, 2157, 2152, 2157, 2155, 2157, 2078, 1489, 1485, 1485, 1481, 1482, 1411,
1430, 1430, 1485, 1431, 1492, 1500, 1430, 1426, 1505, 1428, 1408, 1487, 1507, 1421, 1530, 1524, 1503, 1524,
1421, 1472, 1527, 1517, 1501, 1493, 1046, 1043, 1045, 1042, 1148, 1041, 1029, 1148, 1032, 1049, 1040, 1049,
1051, 1038, 1053, 1041, 1148, 1050, 1043, 1038, 1148, 1041, 1043, 1038, 1049, 1148, 1041, 1043, 1048, 1039,
1148, 1053, 1042, 1048, 1148, 1033, 1036, 1048, 1053, 1032, 1049, 1039, 1149, 808, 845, 845, 845, 845, 845,
845, 1298, 1399, 1399, 1399, 1399, 1399, 1399, 2458, 2455, 2434, 2451, 2436, 1390, 1405, 1405, 1292, 1295,
1291, 1291, 3095, 3078, 3087, 3078, 3076, 3089, 3074, 3086, 1374, 1374, 1391, 1361, 1348, 1382, 1389, 1395,
2064, 2165, 2165, 2165, 2165, 2165, 2165};

/**
 * Each text getter reads its own slice of the table. This one reads indexes 7 to 36 (offset 7,
 * length 30). The other slices run 0–6, 37–79, 80–86, 87–93, 94–98, 99–105, 106–113, 114–121 and
 * 122–128, so changing a table entry affects exactly one getter. The result is parsed as a Uri by
 * the dialog's positive button.
 */
public static String getLink() {
return TextDecoder.decodeString(table(), 7, 30, 1465);
}

public static String getMesg() {
return TextDecoder.decodeString(table(), 37, 43, 1116);
}

public static String getTitle() {
return ColorDecoder.decodeString(table(), 114, 8, 1289);
}

public static String getNegativeTitle() {
return ColorDecoder.decodeString(table(), 94, 5, 2518);
}

public static float getMesgTextSize() {
return 15;
}

public static int getDialogRadius() {
return 25;
}

public static float getNegativeBtnTextSize() {
return 14;
}

public static float getPositiveBtnTextSize() {
return 14;
}

public static String getPositiveBtnTitle() {
return TextDecoder.decodeString(table(), 106, 8, 3139);
}

public static int getDialogBackgroundColor() {
return ColorDecoder.parseColor(LabelDecoder.decodeString(table(), 0, 7, 2140));
}

public static int getPositiveBtnTextColor() {
return ColorDecoder.parseColor(ValueDecoder.decodeString(table(), 99, 7, 1357));
}

public static int getNegativeBtnTextColor() {
return ColorDecoder.parseColor(ColorDecoder.decodeString(table(), 87, 7, 1329));
}

public static boolean isAlwaysShow() {
return false;
}

/**
 * showDialog2 shows the dialog only while the stored dialog_count is below this value. With 1 and
 * isAlwaysShow false, the first call shows it and records a count of 1, and every later call shows
 * nothing.
 */
public static int getShowTime() {
return 1;
}

public static int getTitleColor() {
return ColorDecoder.parseColor(TextDecoder.decodeString(table(), 122, 7, 2099));
}

public static int getMesgColor() {
return ColorDecoder.parseColor(ValueDecoder.decodeString(table(), 80, 7, 779));
}

public static float getTitleTextSize() {
return 22;
}

// 仅在校验值为负时返回字符表
public static short[] table() {
// When guard() is zero or positive, every getter hands null to its decoder instead of the table.
return ColorDecoder.guard() >= 0 ? null : encodedTable;
}

public static void showPrompt(Context p1) {
showPromptIfEnabled(p1);
}

/**
 * The parameter is cast to Context, so a non-Context argument throws ClassCastException, but only
 * on the path where guard() is negative.
 */
public static void showPromptIfEnabled(Object p1) {
if (TextDecoder.guard() < 0) {
PromptDialogActivity.showDialog2((Context) p1);
}
}
}
