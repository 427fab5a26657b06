/*
 * Runs one of two background jobs for the background list screen, chosen by which constructor
 * built the task: mode 0 loads background categories and shows them in a picker dialog, and mode 1
 * copies a picked video from a content URI into app storage and returns its path as the activity
 * result. The value doInBackground returns is what onPostExecute receives, so both methods switch
 * on the same mode and must agree on the type: a List for mode 0, a String path for mode 1. Both
 * paths hide the activity's loading indicator and skip all UI work once the activity is finishing.
 */
package app.background;

import kotlin.io.CloseableKt;

import app.base.BaseSuspendTask;
import app.call.TextInputCallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.rendanex.myphotodialer.dialcolor.R;
import com.rendanex.ui.bg.BackgroundListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ApplyBackgroundTask extends BaseSuspendTask {
    /**
     * Selects the job: 0 loads categories, and any other value, including the 1 set by the data
     * constructor, takes the copy path in both switches.
     */
    public final int mode;
    public final BackgroundListActivity activity;

    /**
     * Builds a copy task; doInBackground reads its argument as the URI string of the video to
     * copy.
     */
    public ApplyBackgroundTask(String data, BackgroundListActivity activity) {
        super(data);
        this.mode = 1;
        this.activity = activity;
    }

    public ApplyBackgroundTask(BackgroundListActivity activity) {
        super(null);
        this.mode = 0;
        this.activity = activity;
    }

    @Override
    public void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                BackgroundListActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    activity.hideLoading();
                    // A null list only clears the loading indicator, and no dialog appears.
                    if (list != null) {
                        // The picker gets its list and a TextInputCallback built with 5 and the
                        // activity before create and show.
                        TextInputCallback callback = new TextInputCallback(5, activity);
                        PickerDialog pickerDialog = new PickerDialog(activity, 0);
                        pickerDialog.list = list;
                        pickerDialog.selection = callback;
                        pickerDialog.create();
                        pickerDialog.show();
                    }
                }
                break;
            default:
                // A null path means the copy failed; the user sees a short error toast and the
                // screen stays open.
                String result = (String) obj;
                BackgroundListActivity context = this.activity;
                if (!context.isFinishing()) {
                    context.hideLoading();
                    if (result != null) {
                        // The result carries the copied path, an empty thumbnail and background
                        // type 2, and RESULT_OK lets the caller read them as the screen closes.
                        Intent i = new Intent();
                        i.putExtra("arg_result_path", result);
                        i.putExtra("arg_result_thumb", "");
                        i.putExtra("arg_bg_type", 2);
                        context.setResult(-1, i);
                        context.finish();
                    } else {
                        Toast.makeText(context, R.string.msg_unknow_error, 0).show();
                    }
                }
                break;
        }
    }

    @Override
    public Object doInBackground(Object obj) {
        Object obj2 = obj;
        switch (this.mode) {
            case 0:
                // Category loading is left entirely to the activity's loader, and its return
                // value, possibly null, goes straight to onPostExecute.
                return this.activity.getBgLoader().loadBgCats();
            default:
                String uri = (String) obj2;
                Context context = this.activity;
                Log.d("BackgroundListActivity", "task: pr " + uri);
                File videoFile;
                InputStream inputStream;
                try {
                    // The copy always lands at files/style/bg_video.mp4, so each new pick replaces
                    // the previous video.
                    File stylePath = new File(context.getFilesDir(), "style");
                    if (!stylePath.exists()) {
                        stylePath.mkdirs();
                    }
                    videoFile = new File(stylePath, "bg_video.mp4");
                    // If the provider yields no stream, the task returns null and onPostExecute
                    // shows the error toast.
                    inputStream = context.getContentResolver().openInputStream(Uri.parse(uri));
                    if (inputStream == null) {
                        CloseableKt.closeFinally(inputStream, null);
                        return null;
                    }
                } catch (IOException e) {
                    // A URI that cannot be opened also yields null instead of throwing.
                    Log.d("BackgroundListActivity", "task: eror ", e);
                    return null;
                }
                try {
                    if (videoFile.exists()) {
                        videoFile.delete();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(videoFile);
                    try {
                        // Copies in 1 KB chunks until read returns -1 at end of stream; a
                        // zero-length read also ends the loop.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int length = inputStream.read(buffer);
                            if (length <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, length);
                        }
                        fileOutputStream.close();
                    } catch (Throwable th2) {
                        // On a write failure the output stream is closed with the error attached,
                        // and the error is rethrown to the outer handler.
                        CloseableKt.closeFinally(fileOutputStream, th2);
                        throw th2;
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    CloseableKt.closeFinally(inputStream, null);
                    return videoFile.getPath();
                } catch (Throwable th3) {
                    try {
                        // The input stream is closed before rethrowing; an IOException is caught,
                        // logged and turned into a null result, while any other Throwable leaves
                        // the task.
                        CloseableKt.closeFinally(inputStream, th3);
                        throw th3;
                    } catch (IOException e) {
                        Log.d("BackgroundListActivity", "task: eror ", e);
                        return null;
                    }
                }
        }
    }
}
