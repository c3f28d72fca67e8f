/*
 * Shows a title and an HTML message. When the primary button is clicked, it downloads fileName
 * into FileUtils.rootDir and passes the file to AppUtils.installApk once the download completes.
 * During the download, updateProgress hides both buttons and shows a percentage and a progress
 * bar. On error a toast appears and the dialog closes. mode 1 blocks outside touches, consumes
 * back presses and hides the secondary button; mode 2 allows outside touches and shows the
 * secondary button.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.downloader.Progress;
import com.briviria.appsj.R;

import download.DownloadCallback;
import download.DownloadError;
import download.DownloadRequest;

import java.io.File;

import app.desktop.tools.AppUtils;
import app.desktop.tools.FileUtils;
import app.desktop.tools.MemoryCleaner;

public class DownloadDialog extends AlertDialog
{
    public String title;
    public String fileName;
    public String messageHtml;
    public String downloadUrl;
    /**
     * onCreate handles only 1 and 2. Any other value sets no key listener and leaves outside-touch
     * behaviour and the secondary button's visibility at their defaults.
     */
    public int mode;
    public Context context;

    public DownloadDialog(Context context, String title, String messageHtml, String fileName, String downloadUrl, int mode) {
        super(context);
        this.context = context;
        this.title = title;
        this.messageHtml = messageHtml;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        this.mode = mode;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_download_dialog);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTitle = findViewById(R.id.textView_title);
        TextView tvMessage = findViewById(R.id.textView);
        TextView btnPrimary = findViewById(R.id.primary_button);
        TextView btnSecondary = findViewById(R.id.secondary_button);
        TextView tvProgress = findViewById(R.id.progress_text);
        ProgressBar progressBar = findViewById(R.id.progress);
        btnPrimary.setOnFocusChangeListener((v, hasFocus) -> {
           if (hasFocus) {
               btnPrimary.setTextColor(Color.WHITE);
               btnPrimary.setBackgroundResource(R.drawable.icon_bar_focus);
           } else {
               btnPrimary.setTextColor(Color.parseColor("#ffaaaaaa"));
               btnPrimary.setBackground(null);
           }
        });
        btnSecondary.setOnFocusChangeListener((v, hasFocus) -> {
           if (hasFocus) {
               btnSecondary.setTextColor(Color.WHITE);
               btnSecondary.setBackgroundResource(R.drawable.icon_bar_focus);
           } else {
               btnSecondary.setTextColor(Color.parseColor("#ffaaaaaa"));
               btnSecondary.setBackground(null);
           }
        });
        tvMessage.setText(Html.fromHtml(messageHtml));
        tvTitle.setText(title);

        btnPrimary.setOnClickListener(v -> {
            startDownload(btnPrimary, btnSecondary, tvProgress, progressBar, v);
        });
        btnSecondary.setOnClickListener(v -> {
            onCancelClicked(v);
        });

        // In mode 1 neither an outside touch nor a first back press closes the dialog, and the
        // secondary button is gone, so the primary button is the only control left.
        if (mode == 1) {
            setCanceledOnTouchOutside(false);
            setOnKeyListener(keyListener);
            btnSecondary.setVisibility(View.GONE);
        } else if (mode == 2) {
            setCanceledOnTouchOutside(true);
            btnSecondary.setVisibility(View.VISIBLE);
        }
    }

    public static void updateProgress(TextView btnPrimary, TextView btnSecondary, TextView tvProgress, ProgressBar progressBar, Progress progress) {
        btnPrimary.setVisibility(View.GONE);
        btnSecondary.setVisibility(View.GONE);
        tvProgress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Multiplies before dividing, in long arithmetic: 512000 of 2048000 bytes gives 51200000 /
        // 2048000 = 25. A total of 0 or less shows 0 instead of dividing by zero.
        long progressPercent = progress.totalBytes > 0 ? progress.currentBytes * 100 / progress.totalBytes : 0;
        tvProgress.setText("正在下载安装中..." + progressPercent + "%");
        // The bar is scaled in raw bytes. The casts to int keep only the low 32 bits, so counts
        // above Integer.MAX_VALUE come out as other values.
        progressBar.setMax((int) progress.totalBytes);
        progressBar.setProgress((int) progress.currentBytes);
    }

    private void startDownload(TextView btnPrimary, TextView btnSecondary, TextView tvProgress, ProgressBar progressBar, View v) {
        // dirPath is joined to fileName without a separator, so FileUtils.rootDir must end with
        // one for the file to land inside it. mkdir creates only the last directory, and its
        // result is ignored.
        String dirPath = FileUtils.rootDir;
        new File(dirPath).mkdir();
        File file = new File(dirPath + fileName);
        // Deletes any earlier file of the same name, so the download starts with no file at the
        // target path.
        if (file.exists()) {
            file.delete();
        }
        // Every progress update receives the same view references, so both buttons are hidden
        // again on each update.
        DownloadRequest.download(downloadUrl, dirPath, fileName).build().setOnProgressListener(progress -> updateProgress(btnPrimary, btnSecondary, tvProgress, progressBar, progress))
                .start(new DownloadCallback() {
                    @Override
                    public void onComplete() {
                        // Dismisses first, then installs from the file built from dirPath and
                        // fileName, the same pair passed to the download.
                        dismiss();
                        AppUtils.installApk(context, file);
                    }

                    @Override
                    public void onError(DownloadError error) {
                        // Shows a toast, closes the dialog and hides the progress views; no retry
                        // is offered.
                        MemoryCleaner.showToast("下载失败");
                        dismiss();
                        tvProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * True only for the first event of a back press, when the repeat count is 0; dialog is unused.
     * When the key listener returns true, the event counts as consumed.
     */
    public static boolean isBackKeyPress(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    /**
     * Installed only in mode 1, where it consumes first back presses so they do not close the
     * dialog.
     */
    public DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> isBackKeyPress(dialog, keyCode, event);

    private void onCancelClicked(View v) {
        dismiss();
    }
}
