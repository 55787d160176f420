/*
 * Builds and shows a styled, non-cancelable AlertDialog. Its texts, colors, sizes and link all
 * come from ComponentActivity, and a counter in the default SharedPreferences limits how often it
 * appears. showDialog2 checks the counter, assembles a vertical layout holding a title and a
 * message, adds a positive button that opens the link and a neutral button that dismisses, and
 * registers a show listener that styles both buttons. Callers are this activity's onCreate and
 * ComponentActivity.showPromptIfEnabled. The three nested listeners keep only the Context or
 * Typeface they were built with.
 */
package com.activity;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sponge.app.R;

public class PromptDialogActivity extends Activity {
    /**
     * The counter is read before anything is built, and it is written back only after a dialog is
     * actually shown, so a suppressed call leaves the stored value unchanged.
     */
    public static void showDialog2(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int count = preferences.getInt("dialog_count", 0);

        boolean alwaysShow = ComponentActivity.isAlwaysShow();
        int showTime = ComponentActivity.getShowTime();
        if (alwaysShow || count < showTime) {
            // All three font assets are loaded on every showing call. Each one must exist in the
            // app's assets, or Typeface.createFromAsset fails before the dialog is created.
            Typeface titleFont = Typeface.createFromAsset(context.getAssets(), "qq.ttf");
            Typeface contentFont = Typeface.createFromAsset(context.getAssets(), "dd.ttf");
            Typeface buttonFont = Typeface.createFromAsset(context.getAssets(), "oo.ttf");

            // 创建一个LinearLayout，用于包装标题和消息文本
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Padding and margins here are in raw pixels, while setTextSize below treats its float
            // as scaled sp. The title is therefore 22 sp and the message 15 sp.
            layout.setPadding(20, 20, 20, 20);
            layout.setElevation(10);

            // 标题文本
            TextView titleView = new TextView(context);
            titleView.setText(ComponentActivity.getTitle());
            titleView.setTextColor(ComponentActivity.getTitleColor()); // 设置标题颜色
			titleView.setTextSize(ComponentActivity.getTitleTextSize());
            titleView.setTypeface(titleFont);
            titleView.setGravity(Gravity.CENTER); // 居中显示
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.setMargins(0, 40, 0, 0);
            titleView.setLayoutParams(titleLayoutParams);

            // 设置消息文本
            TextView messageView = new TextView(context);
            messageView.setText(ComponentActivity.getMesg());
            messageView.setTextColor(ComponentActivity.getMesgColor()); // 设置消息文本的颜色
			messageView.setTypeface(contentFont);
            messageView.setTextSize(ComponentActivity.getMesgTextSize());
            messageView.setGravity(Gravity.CENTER); // 居中显示
            LinearLayout.LayoutParams messageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            messageLayoutParams.setMargins(10, 30, 10, 0);
            messageView.setLayoutParams(messageLayoutParams);

            // 将标题和消息文本添加到LinearLayout
            layout.addView(titleView);
            layout.addView(messageView);

            // 设置背景圆角
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // The rounded, colored background is a separate drawable that replaces the window's
            // default background after create(). Without that replacement the default background
            // would hide the rounded corners. The radius of 25 is in pixels.
            gradientDrawable.setColor(ComponentActivity.getDialogBackgroundColor());
            gradientDrawable.setCornerRadius(ComponentActivity.getDialogRadius()); // 设置圆角半径

            // 创建弹窗
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
			
            // The negative title is placed on the neutral button slot. ButtonStyleListener looks
            // that button up as BUTTON_NEUTRAL, so both places must change together.
            builder.setView(layout)
                    .setPositiveButton(ComponentActivity.getPositiveBtnTitle(), new OpenLinkListener(context))
                    .setNeutralButton(ComponentActivity.getNegativeTitle(), new DismissListener());
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(gradientDrawable);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT); // 设置弹窗的宽度和高度

            // 调整按钮样式
            dialog.setOnShowListener(new ButtonStyleListener(buttonFont));

            // Non-cancelable also stops the back key from closing the dialog. The only ways out
            // are the two buttons.
            dialog.setCancelable(false); // 设置弹窗不可点击外部关闭

            dialog.show();

            // 记录弹窗提示次数
            count++;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("dialog_count", count);
            editor.apply();

            // 设置弹窗占满整个展示页面的80%宽度
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes keeps the window's other settings while overriding
            // only the size. This replaces the WRAP_CONTENT width set earlier. For example, a
            // display 1080 px wide gives 1080 × 0.8 = 864 px.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this,"com.aide.pro");
		super.onCreate(savedInstanceState);
		setContentView(R.attr.SharedValue);

		// Opening this activity goes through the same counter check, so after the limit it shows
		// an empty content view with no dialog.
		showDialog2(this);
	}

    /**
     * The link is decoded again on every click rather than stored. It is handed to an ACTION_VIEW
     * intent, so whichever app handles that URI scheme opens it.
     */
    private static class OpenLinkListener implements DialogInterface.OnClickListener {
        private final Context context;

        public OpenLinkListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            String link = ComponentActivity.getLink();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            context.startActivity(intent);
        }
    }

    /**
     * The dismiss is called explicitly, although the dialog would also close on its own after a
     * button click.
     */
    private static class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    }

    private static class ButtonStyleListener implements DialogInterface.OnShowListener {
        private final Typeface buttonFont;

        public ButtonStyleListener(Typeface buttonFont) {
            this.buttonFont = buttonFont;
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            // "Left" is the positive (link) button and "right" is the neutral (close) button. The
            // cast assumes the listener is only attached to an AlertDialog.
            Button leftButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
            Button rightButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEUTRAL);
            leftButton.setTextColor(ComponentActivity.getPositiveBtnTextColor()); // 设置左按钮文本颜色
            leftButton.setTextSize(ComponentActivity.getPositiveBtnTextSize()); // 设置左按钮文本字号
            // Turning off all-caps keeps the button titles in the case the getters return, instead
            // of the theme's uppercase button style.
            leftButton.setAllCaps(false);
            leftButton.setElevation(10); // 设置左按钮的阴影大小

            rightButton.setElevation(10); // 设置右按钮的阴影大小

            // 设置按钮字体
            leftButton.setTypeface(buttonFont);
            rightButton.setTypeface(buttonFont);

            rightButton.setTextColor(ComponentActivity.getNegativeBtnTextColor()); // 设置右按钮文本颜色
            rightButton.setTextSize(ComponentActivity.getNegativeBtnTextSize()); // 设置右按钮文本字号
            rightButton.setAllCaps(false);
        }
    }
}
