/*
 * Lazily created singleton that shows a bottom dialog offering the photo album or the camera. It
 * reports the choice as PHOTOALLBUM (0) or CAMERA (1) to the listener passed to showDialog. Each
 * showDialog call inflates a fresh layout and stores the new dialog in pictureTypeDialog, and both
 * buttons close that dialog before calling back.
 */
package com.briradex.xunyan.customview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briradex.xunyan.R;

public class GetPictureDialog {
    public static final int PHOTOALLBUM=0;
    public static final int CAMERA=1;

    private static GetPictureDialog getPictureDialog;

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static GetPictureDialog get() {
        if (getPictureDialog == null) {
                synchronized (GetPictureDialog.class){
                    if (getPictureDialog == null) {
                        getPictureDialog = new GetPictureDialog();
                    }
                }
        }
        return getPictureDialog;
    }

    private ButtomDialogView pictureTypeDialog;

    public void showDialog(Activity activity, OnGetPictureTypeResultListenner listenner) {
        LayoutInflater factory = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout's root params take effect only once the
        // dialog sets it as content.
        View view = factory.inflate(R.layout.dialog_add_picture_way, null);
        TextView btn_photo_album = view.findViewById(R.id.btn_photo_album);
        TextView btn_camera = view.findViewById(R.id.btn_camera);
        // Click listeners attached after show still take effect, because they are set on the same
        // view objects the dialog displays.
        startShowDialog(activity, view);
        btn_photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pictureTypeDialog can still be null if constructing the dialog failed on the
                // first call.
                if (pictureTypeDialog != null) {
                    pictureTypeDialog.dismiss();
                    pictureTypeDialog.cancel();
                }
                // With a null listener the dialog just closes and the choice is dropped.
                if (listenner != null) {
                    listenner.onPictureTypeResult(PHOTOALLBUM);
                }
            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pictureTypeDialog != null) {
                    pictureTypeDialog.dismiss();
                    pictureTypeDialog.cancel();
                }
                if (listenner != null) {
                    listenner.onPictureTypeResult(CAMERA);
                }
            }
        });
    }

    private void startShowDialog(Activity activity, View view) {
        try {
            // Cancelable by the back key and by an outside tap, so the dialog can close without
            // either callback firing.
            pictureTypeDialog = new ButtomDialogView(activity, view, true, true);
            pictureTypeDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface OnGetPictureTypeResultListenner {
        void onPictureTypeResult(int type);
    }

    private OnGetPictureTypeResultListenner onGetPictureTypeResultListenner;

    public void setOnGetPictureTypeResultListenner(OnGetPictureTypeResultListenner listenner) {
        onGetPictureTypeResultListenner = listenner;
    }
}
